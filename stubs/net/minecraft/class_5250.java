// Stand-in for Minecraft's MutableText (class_5250): literal or translatable content, a style, and the parts
// appended to it.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    public final String literal;
    public final String key;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_27692(class_124 formatting) {
        style = formatting == class_124.field_1067 ? new class_2583(style.color(), true, style.font()) : style.method_10977(formatting);
        return this;
    }

    public class_5250 method_54663(int rgb) {
        style = new class_2583(rgb, style.bold(), style.font());
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        // Translatable text here takes no arguments, so placeholders stay as written, unlike
        // Minecraft, which fills them.
        StringBuilder text = new StringBuilder(literal != null ? literal : translate(key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    /** Reads assets/{mod id}/lang/en_us.json of each mod on the classpath once, as the game loads its language. */
    private static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (var mod : Main.mods()) {
                    // Only the mods' en_us files are read, whatever the chosen language; the game
                    // also loads its own translations and those of the selected language.
                    URL file = class_5250.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                    if (file == null) continue;
                    try (var reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language.getOrDefault(key, key);
    }
}
