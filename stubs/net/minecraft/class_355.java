// Stand-in for Minecraft's PlayerListHud (class_355), the tab list; the mixins that target it run through the
// stand-in Mixin host when method_1918 returns.
package net.minecraft;

import net.minecraft.client.main.MixinHost;

public class class_355 {
    public class_2561 method_1918(class_640 entry) {
        return (class_2561) MixinHost.onReturn(class_355.class, "method_1918", class_2561.method_43470(entry.method_2966().name()), entry);
    }
}
