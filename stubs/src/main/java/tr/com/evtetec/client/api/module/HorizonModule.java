// Stand-in for the client's module API: what the client calls on each module it loads.
package tr.com.evtetec.client.api.module;

public interface HorizonModule {
    String id();

    String version();

    void onLoad(HorizonContext context);
}
