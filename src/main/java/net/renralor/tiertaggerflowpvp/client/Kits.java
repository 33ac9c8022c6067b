/*
 * Defines the kit key strings shared across the client code and turns a kit key into a
 * one-character icon. The keys are the map keys in PlayerSRs, the ladder names APIFetcher looks
 * up, the values ConfigScreen offers and the shownKit value stored in config. Changing one string
 * therefore changes all of these at once.
 */
package net.renralor.tiertaggerflowpvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11719;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class Kits {
    /**
     * A style pointing text at the identifier tiertags:tiertags; resettedMainStyle adds one
     * formatting on top and is the style every icon uses.
     */
    private static final class_2583 mainStyle = class_2583.field_24360.method_27704(new class_11719.class_11721(class_2960.method_60655("tiertags", "tiertags")));
    private static final class_2583 resettedMainStyle = mainStyle.method_10977(class_124.field_1068);
    public static final String SWORD = "SWORD";
    public static final String AXE = "AXE";
    public static final String UHC = "UHC";
    public static final String MACE = "MACE";
    public static final String NETHERITE_OP = "NETHERITE_OP";
    public static final String DIAMOND_POT = "DIAMOND_POT";
    /**
     * The value is "SMP", not the constant's name, and that string is what the API lookup and the
     * config use.
     */
    public static final String NETHERITE_SMP = "SMP";
    public static final String DIAMOND_SMP = "DIAMOND_SMP";
    public static final String VANILLA = "VANILLA";

    /**
     * Returns the configured kit unchecked, so the result may be null or a value outside these
     * constants.
     */
    public static String prefered() {
        return TierTaggerForFlowPVPClient.config.getString("shownKit");
    }

    public static class_5250 icon(String kit) {
        class_5250 text;
        // Each known kit gets its own private-use character in resettedMainStyle; any other
        // string, such as an outdated shownKit, renders as a plain unstyled "|".
        switch (kit){
            case SWORD -> text = class_2561.method_43470("\uE001").method_10862(resettedMainStyle);
            case AXE -> text = class_2561.method_43470("\uE002").method_10862(resettedMainStyle);
            case UHC -> text = class_2561.method_43470("\uE003").method_10862(resettedMainStyle);
            case VANILLA -> text = class_2561.method_43470("\uE004").method_10862(resettedMainStyle);
            case MACE -> text = class_2561.method_43470("\uE005").method_10862(resettedMainStyle);
            case DIAMOND_POT -> text = class_2561.method_43470("\uE006").method_10862(resettedMainStyle);
            case NETHERITE_OP -> text = class_2561.method_43470("\uE007").method_10862(resettedMainStyle);
            case NETHERITE_SMP -> text = class_2561.method_43470("\uE008").method_10862(resettedMainStyle);
            case DIAMOND_SMP -> text = class_2561.method_43470("\uE009").method_10862(resettedMainStyle);
            default -> text = class_2561.method_43470("|");
        }
        return text;
    }
}
