// Stand-in for the client's module API: where a module registers its input listeners.
package tr.com.evtetec.client.api.input;

import java.util.function.Consumer;

public interface HorizonInput {
    void onMouseClick(Consumer<MouseClickEvent> listener);
}
