// Example host: does the client's and the game's part, loading the module and driving the inventory layout from typed commands.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.com.evtetec.client.api.input.HorizonInput;
import tr.com.evtetec.client.api.input.MouseClickEvent;
import tr.com.evtetec.client.api.module.HorizonContext;
import tr.com.evtetec.client.api.network.HorizonNetwork;
import tr.com.evtetec.client.api.screen.ScreenRef;
import tr.com.evtetec.client.api.screen.ScreenType;
import tr.com.evtetec.client.inventory.HorizonInventoryPanelModule;

public final class ExampleHost implements HorizonContext {
    private final List<Consumer<MouseClickEvent>> listeners = new ArrayList<>();
    private final Logger logger = LoggerFactory.getLogger(HorizonInventoryPanelModule.class);
    private final HorizonNetwork network = new HorizonNetwork() {
    };

    public record Screen(ScreenType type, String title, int width, int height, String className) implements ScreenRef {
    }

    @Override
    public HorizonInput input() {
        return listeners::add;
    }

    @Override
    public Logger logger() {
        return logger;
    }

    @Override
    public HorizonNetwork network() {
        return network;
    }

    public static void main(String[] args) throws IOException {
        final LocalPlayer player = new LocalPlayer(new dim());
        for (int[] slot : new int[][]{{154, 28}, {98, 18}, {116, 18}, {98, 36}, {116, 36}}) {
            player.cm.k.add(new dji(slot[0], slot[1]));
        }
        gfj.V().s = player;
        final ExampleHost host = new ExampleHost();
        final HorizonInventoryPanelModule module = new HorizonInventoryPanelModule();
        System.out.println("module " + module.id() + " " + module.version());
        module.onLoad(host);

        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Screen screen = null;
        for (String line; (line = in.readLine()) != null; ) {
            final String[] words = line.trim().split("\\s+");
            final String command = String.join(" ", words);
            if (command.matches("server (skyblock|lobby)")) {
                HorizonServerContext.skyblock(words[1].equals("skyblock"));
            } else if (command.matches("mode (survival|creative)")) {
                player.creative = words[1].equals("creative");
            } else if (command.matches("open [1-9]\\d* [1-9]\\d*")) {
                final int width = Integer.parseInt(words[1]);
                final int height = Integer.parseInt(words[2]);
                screen = new Screen(ScreenType.INVENTORY, "Inventory", width, height, player.gv() ? "gua" : "gul");
                HorizonInventoryLayout.move();
                final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                HorizonInventoryLayout.background(new gir(image), new amo(), (width - 176) / 2, (height - 166) / 2);
                ImageIO.write(image, "png", new File("inventory.png"));
                System.out.println("opened " + screen.className() + " " + width + "x" + height + ", painted inventory.png");
                slots(player.cm);
            } else if (command.matches("click \\d+ \\d+( right)?")) {
                final MouseClickEvent event = new MouseClickEvent(screen, Integer.parseInt(words[1]), Integer.parseInt(words[2]), words.length == 3);
                host.listeners.forEach(listener -> listener.accept(event));
                System.out.println(event.isConsumed() ? "click consumed" : "click passed on to the game's screen");
            } else if (command.equals("close")) {
                screen = null;
                HorizonInventoryLayout.restore();
                slots(player.cm);
            } else {
                System.out.println("commands: server skyblock|lobby, mode survival|creative, open W H, click X Y [right], close");
            }
        }
    }

    private static void slots(dim menu) {
        System.out.println("slots 0-4: " + menu.k.subList(0, 5).stream().map(slot -> "(" + slot.e + "," + slot.f + ")").collect(Collectors.joining(" ")));
    }
}
