// Stand-in for Minecraft's Registries (class_7923): the item registry only.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_7923 {
    public static final Items field_41178 = new Items();

    public static class Items {
        private final Map<String, class_1792> byPath = new ConcurrentHashMap<>();

        public class_2960 method_10221(class_1792 item) {
            return class_2960.method_60655("minecraft", item.path);
        }

        /** The item with that id, made on first ask; "potion" is a class_1812. */
        public class_1792 method_10223(class_2960 id) {
            return byPath.computeIfAbsent(id.path(), path -> path.equals("potion") ? new class_1812(path) : new class_1792(path));
        }
    }
}
