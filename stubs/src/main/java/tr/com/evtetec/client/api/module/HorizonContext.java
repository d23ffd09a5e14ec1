// Stand-in for the client's module API: the context the client hands to a module on load.
package tr.com.evtetec.client.api.module;

import org.slf4j.Logger;

import tr.com.evtetec.client.api.input.HorizonInput;
import tr.com.evtetec.client.api.network.HorizonNetwork;

public interface HorizonContext {
    HorizonInput input();

    Logger logger();

    HorizonNetwork network();
}
