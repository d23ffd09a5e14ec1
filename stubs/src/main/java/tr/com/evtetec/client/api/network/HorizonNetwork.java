// Stand-in for the client's module API: the client's network access, of which the module calls nothing.
package tr.com.evtetec.client.api.network;

public interface HorizonNetwork {
}
