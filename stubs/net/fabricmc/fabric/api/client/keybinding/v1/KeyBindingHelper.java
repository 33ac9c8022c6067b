// Stand-in for Fabric API's KeyBindingHelper: makes a key binding known to the game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_304;

public class KeyBindingHelper {
    public static final List<class_304> KEYS = new CopyOnWriteArrayList<>();

    public static class_304 registerKeyBinding(class_304 key) {
        KEYS.add(key);
        return key;
    }
}
