/*
 * Picks the kit whose rating should be shown by checking the local player's four equipment slots
 * and inventory against fixed loadout rules. When autoKit is off, no player exists or no rule
 * matches, it returns the stored shownKit, which is null if it was never set. Rules run in a fixed
 * priority order, so the first match wins and later, looser rules only see loadouts the earlier
 * ones rejected. The inventory helpers scan every slot index from 0 up to the inventory size.
 */
package net.renralor.tiertaggerflowpvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1844;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class KitDetector {
    // Guesses the current kit from the local player's armor and inventory, falling back to the configured kit
    public static String detectKit() {
        if (!TierTaggerForFlowPVPClient.config.getBoolean("autoKit")) {
            return TierTaggerForFlowPVPClient.config.getString("shownKit");
        }

        class_746 player = class_310.method_1551().field_1724;

        if (player == null) return TierTaggerForFlowPVPClient.config.getString("shownKit");

        class_1661 inv = player.method_31548();

        // Checked before any armour test, so a single slot holding this item forces VANILLA
        // whatever else is carried.
        if (hasItem(inv, class_1802.field_8301)) return Kits.VANILLA;

        boolean fullDiamond = hasFullArmor(player, "diamond");
        boolean fullNetherite = hasFullArmor(player, "netherite");

        boolean hasCobwebs = hasItem(inv, class_1802.field_8786);
        boolean hasWater = hasItem(inv, class_1802.field_8705);

        boolean hasDiaSword = hasItem(inv, class_1802.field_8802);
        boolean hasNetheriteSword = hasItem(inv, class_1802.field_22022);

        boolean hasDiaAxe = hasItem(inv, class_1802.field_8556);
        boolean hasNetheriteAxe = hasItem(inv, class_1802.field_22025);

        // MACE needs full netherite plus at least two separate slots of one item; countItem counts
        // slots, not stack sizes, so one stack of 16 counts as 1. Both netherite weapons are also
        // required.
        if (fullNetherite && countItem(inv, class_1802.field_49814) >= 2 && hasItem(inv, class_1802.field_8833) && hasItem(inv, class_1802.field_49098) && hasNetheriteAxe && hasNetheriteSword) {
            return Kits.MACE;
        }
        // With a threshold of 1, an effect at amplifier 0 does not satisfy this check.
        boolean hasHeal2 = hasSpecificPotion(inv, class_1294.field_5915, 1);
        // Netherite is tried before diamond; holding this potion without either armour-and-sword
        // pairing falls through to the later rules.
        if (hasHeal2) {
            if (fullNetherite && hasNetheriteSword) return Kits.NETHERITE_OP;
            if (fullDiamond && hasDiaSword) return Kits.DIAMOND_POT;
        }

        // Combines the hasWater and hasCobwebs results with one further item and full diamond.
        if (fullDiamond && hasWater && hasCobwebs && hasItem(inv, class_1802.field_8233)) return Kits.DIAMOND_SMP;

        // Requires at least two slots of the item hasNetheriteSword looks for, no slot matching
        // hasCobwebs, and two potion effects each at amplifier 1 or higher.
        if (fullNetherite && countItem(inv, class_1802.field_22022) >= 2 && !hasCobwebs && hasSpecificPotion(inv, class_1294.field_5910, 1) && hasSpecificPotion(inv, class_1294.field_5904, 1)) return Kits.NETHERITE_SMP;

        boolean hasAxe = hasDiaAxe || hasNetheriteAxe;
        // Has no armour requirement and runs before AXE. Any loadout that meets AXE also has an
        // axe and the field_8802 item, so AXE is reached only when no slot holds field_8377.
        if (hasAxe && hasItem(inv, class_1802.field_8377) && hasItem(inv, class_1802.field_8802)) return Kits.UHC;

        if (fullDiamond && hasDiaSword && hasDiaAxe && hasItem(inv, class_1802.field_8255) && hasItem(inv, class_1802.field_8399) && hasItem(inv, class_1802.field_8102)) return Kits.AXE;

        // The loosest rule, reached only when nothing above matched: full diamond armour with the
        // diamond sword item.
        if (fullDiamond && hasDiaSword) return Kits.SWORD;
        return TierTaggerForFlowPVPClient.config.getString("shownKit");
    }

    /**
     * Only stacks whose item is a class_1812 are examined; an effect counts when it equals the
     * requested one and its amplifier is at least the given value.
     */
    private static boolean hasSpecificPotion(class_1661 inv, class_6880<class_1291> effect, int amplifier) {
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);

            if (stack.method_7909() instanceof class_1812) {
                class_1844 contents = stack.method_58694(class_9334.field_49651);

                if (contents != null) {
                    for (class_1293 instance : contents.method_57397()) {
                        if (instance.method_5579().equals(effect) && instance.method_5578() >= amplifier) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean hasItem(class_1661 inv, class_1792 item) {
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(item)) return true;
        }
        return false;
    }

    private static int countItem(class_1661 inv, class_1792 item) {
        int count = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(item)) count++;
        }
        return count;
    }

    /**
     * All four slots must match; && stops at the first slot that fails.
     */
    private static boolean hasFullArmor(class_1657 player, String material) {
        return isMaterial(player.method_6118(class_1304.field_6169), material) &&
                isMaterial(player.method_6118(class_1304.field_6174), material) &&
                isMaterial(player.method_6118(class_1304.field_6172), material) &&
                isMaterial(player.method_6118(class_1304.field_6166), material);
    }

    private static boolean isMaterial(class_1799 stack, String material) {
        if (stack.method_7960()) return false;
        // Matches by substring of the item's registry path, so any item whose path contains the
        // word counts, such as diamond_boots for "diamond".
        String itemName = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return itemName.contains(material);
    }
}
