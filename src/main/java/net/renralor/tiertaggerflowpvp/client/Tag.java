/*
 * Builds the rating tag that is appended after a name. It is a leading space, the kit icon from
 * Kits.icon, then the SR number coloured by one of seven SR bands.
 */
package net.renralor.tiertaggerflowpvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class Tag {
    public static class_5250 of(int SR, String kit) {
        class_124 color;

        // The bands are half-open and checked in ascending order, so the first upper bound above
        // SR wins. For example, 1000 fails < 900 and passes < 1275; negative values take the first
        // colour and 2025 or more the last.
        if (SR < 300) {
            color = class_124.field_1063;
        } else if (SR < 600) {
            color = class_124.field_1061;
        } else if (SR < 900) {
            color = class_124.field_1080;
        } else if (SR < 1275) {
            color = class_124.field_1065;
        } else if (SR < 1650) {
            color = class_124.field_1060;
        } else if (SR < 2025) {
            color = class_124.field_1075;
        } else {
            color = class_124.field_1068;
        }

        var component = class_2561.method_43473();
        component.method_27693(" ");
        component.method_10852(Kits.icon(kit));
        component.method_10852(class_2561.method_43470(SR + "").method_27692(color));

        return component;
    }
}
