/*
 * Keeps one JSON object per config file in the loader's config directory, loaded once in the
 * constructor. Getters read from memory and give per-type defaults for absent keys. Setters change
 * memory only, so callers must call save to persist them. existed tells whether the file was
 * already present before this instance was created.
 */
package net.renralor.tiertaggerflowpvp.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class CustomConfig {
    private final Path path;
    private final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private JsonObject data;

    public boolean existed;

    public CustomConfig(String relativePath) {
        this.path = FabricLoader.getInstance().getConfigDir().resolve(relativePath);
        load();
    }

    private void load() {
        if (Files.exists(path)) {
            existed = true;
            try (BufferedReader reader = Files.newBufferedReader(path)) {
                // An empty file parses to null and is replaced with an empty object.
                data = GSON.fromJson(reader, JsonObject.class);
                if (data == null) {
                    data = new JsonObject();
                }
            } catch (Exception e) {
                // Unreadable or malformed JSON also yields an empty object, and the bad file stays
                // on disk until the next save overwrites it.
                data = new JsonObject();
            }
        } else {
            existed = false;
            data = new JsonObject();
            // A missing file is written straight away as an empty object, so later runs find it
            // and set existed to true.
            save();
        }
    }

    public void save() {
        try {
            // Creates the directory first; write failures are printed and not rethrown, so
            // in-memory values remain but are not persisted.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent keys give null, 0, false or the supplied default; a present value of the wrong JSON
     * type makes Gson throw instead.
     */
    public String getString(String key) {
        return data.has(key) ? data.get(key).getAsString() : null;
    }

    public int getInt(String key) {
        return data.has(key) ? data.get(key).getAsInt() : 0;
    }

    public boolean getBoolean(String key) {
        return data.has(key) ? data.get(key).getAsBoolean() : false;
    }

    public double getDouble(String key, double defaultValue) {
        return data.has(key) ? data.get(key).getAsDouble() : defaultValue;
    }

    public void set(String key, String value) {
        data.addProperty(key, value);
    }

    public void set(String key, int value) {
        data.addProperty(key, value);
    }

    public void set(String key, boolean value) {
        data.addProperty(key, value);
    }

    public void set(String key, double value) {
        data.addProperty(key, value);
    }

    public void set(String key, List<String> value) {
        data.add(key, GSON.toJsonTree(value));
    }

    public <T> List<T> getList(String key, Class<T> elementType) {
        if (!data.has(key)) return new ArrayList<>();
        // TypeToken builds List<elementType> so Gson converts each element; a missing key gives a
        // fresh empty list that is not stored.
        Type type = TypeToken.getParameterized(List.class, elementType).getType();
        return GSON.fromJson(data.get(key), type);
    }

    public void remove(String key) {
        data.remove(key);
    }

    public boolean has(String key) {
        return data.has(key);
    }
}
