// Stand-in for the game: Minecraft's client with Fabric Loader, only as far as this mod needs them. It loads the
// mods whose fabric.mod.json is on the classpath, keeps a local player in a world, and takes the player's input
// from standard input, one line at a time (README.md lists the lines).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_10017;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_4185;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_9334;

public class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final List<String> ARMOUR = List.of("helmet", "chestplate", "leggings", "boots");
    private static final Map<String, class_6880<class_1291>> EFFECTS = Map.of("instant_health", class_1294.field_5915, "strength", class_1294.field_5910, "speed", class_1294.field_5904);

    /** Arguments: the player's name and UUID; by default the setting player.name, or Player, with its offline UUID. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        String name = args.length > 0 ? args[0] : System.getProperty("player.name", "Player");
        start(name, args.length > 1 ? UUID.fromString(args[1]) : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && handle(line.strip()); line = in.readLine()) {
        }
        System.exit(0);
    }

    /** Loads the mods' client entrypoints, registers their commands and puts the local player in a world. */
    public static void start(String name, UUID uuid) throws Exception {
        // Only client entrypoints run here; Fabric Loader runs each mod's main entrypoints before
        // them.
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        // The callback fires once, at start-up, with an empty registry access; in the game Fabric
        // API fires it whenever the client joins a world.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(DISPATCHER, new class_7157() {}));
        CLIENT.field_1724 = new class_746(name, uuid);
    }

    /** Every fabric.mod.json on the classpath. */
    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL file : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    /** A new instance of each entrypoint of that kind that the mods name. */
    static List<Object> entrypoints(String kind) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject named = mod.getAsJsonObject("entrypoints");
            if (named == null || !named.has(kind)) continue;
            for (JsonElement type : named.getAsJsonArray(kind)) entrypoints.add(Class.forName(type.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    /** Runs one line of input; false for quit. */
    public static boolean handle(String line) throws Exception {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).strip();
        class_746 player = CLIENT.field_1724;
        if (line.startsWith("/")) {
            try {
                // Commands get a null source here, where in the game Fabric API passes a
                // FabricClientCommandSource.
                DISPATCHER.execute(line.substring(1), null);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            return true;
        }
        switch (words[0]) {
            case "quit" -> {
                return false;
            }
            case "key" -> KeyBindingHelper.KEYS.stream().filter(key -> key.translationKey.equals(rest)).forEach(class_304::press);
            case "tick" -> {
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) tick();
            }
            case "give" -> give(new class_1799(item(rest)));
            // The slot is the one that the id's last word names.
            case "wear" -> player.equipment.put(class_1304.values()[ARMOUR.indexOf(rest.substring(rest.lastIndexOf('_') + 1))], new class_1799(item(rest)));
            case "potion" -> {
                class_1799 potion = new class_1799(item("potion"));
                // The level is given as shown, II for amplifier 1.
                potion.components.put(class_9334.field_49651, new class_1844(List.of(new class_1293(EFFECTS.get(words[1]), Integer.parseInt(words[2]) - 1))));
                give(potion);
            }
            case "click" -> {
                if (CLIENT.field_1755 != null) CLIENT.field_1755.children.stream().filter(widget -> widget.message.getString().startsWith(rest)).findFirst().ifPresent(class_4185::method_25306);
                render();
            }
            case "tab" -> System.out.println(new class_355().method_1918(new class_640(new GameProfile(UUID.fromString(words[2]), words[1]))).getString());
            case "see" -> {
                boolean hidden = words[words.length - 1].equals("hidden");
                class_1297 entity = words.length > (hidden ? 3 : 2) ? new class_1657(words[1], UUID.fromString(words[2])) : new class_1297(words[1], UUID.randomUUID());
                entity.nameHidden = hidden;
                class_10017 state = new class_10017();
                new class_897<>() {}.method_62354(entity, state, 0);
                System.out.println(state.field_53337 == null ? "(no name shown)" : state.field_53337.getString());
            }
            case "mods" -> {
                // Each modmenu entrypoint's config screen opens at once, with the previous screen
                // as its parent, so the last one stays shown; Mod Menu opens one only when that
                // mod's config button is pressed.
                for (Object api : entrypoints("modmenu")) CLIENT.method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(CLIENT.field_1755));
                render();
            }
            default -> System.out.println("Unknown input: " + line);
        }
        return true;
    }

    /** One client tick, a twentieth of a second as in the game. */
    public static void tick() throws InterruptedException {
        // The sleep is a fixed 50 ms that does not count the tick's own work, where the game times
        // its ticks against the clock.
        Thread.sleep(50);
        CLIENT.field_1724.field_6012++;
        for (Runnable task = CLIENT.tasks.poll(); task != null; task = CLIENT.tasks.poll()) task.run();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(CLIENT));
        render();
    }

    private static void render() {
        if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25394(new class_332(), 0, 0, 0);
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", id.substring(id.indexOf(':') + 1)));
    }

    /** Puts the stack into the first free inventory slot. */
    private static void give(class_1799 stack) {
        class_1799[] slots = CLIENT.field_1724.method_31548().slots;
        // With no free slot, indexOf gives -1 and the store throws ArrayIndexOutOfBoundsException;
        // the game's inventory first merges into matching stacks and leaves the stack out when
        // full.
        slots[Arrays.asList(slots).indexOf(class_1799.field_8037)] = stack;
    }
}
