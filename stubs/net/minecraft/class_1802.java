// Stand-in for Minecraft's Items (class_1802): the items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8301 = of("end_crystal"), field_8786 = of("cobweb"), field_8705 = of("water_bucket"),
            field_8802 = of("diamond_sword"), field_22022 = of("netherite_sword"), field_8556 = of("diamond_axe"),
            field_22025 = of("netherite_axe"), field_49814 = of("mace"), field_49098 = of("wind_charge"), field_8833 = of("elytra"),
            field_8233 = of("chorus_fruit"), field_8377 = of("diamond_pickaxe"), field_8255 = of("shield"),
            field_8399 = of("crossbow"), field_8102 = of("bow");

    /**
     * Looks the item up instead of registering it, as Minecraft's Items does.
     */
    private static class_1792 of(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", path));
    }
}
