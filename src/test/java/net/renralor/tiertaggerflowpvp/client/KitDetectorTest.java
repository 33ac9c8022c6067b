package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class KitDetectorTest {
    /**
     * Each piece ends in ; so further lines can be appended directly.
     */
    private static final String DIAMOND = "wear diamond_helmet;wear diamond_chestplate;wear diamond_leggings;wear diamond_boots;";
    private static final String NETHERITE = DIAMOND.replace("diamond", "netherite");

    /** Gives a new local player what the ;-separated input lines give, and detects the kit. */
    private static String kit(String lines) throws Exception {
        // A new player each time, so no gear carries over from the previous case.
        class_310.method_1551().field_1724 = new class_746("Alice", TestGame.ALICE);
        TestGame.run(lines.split(";"));
        return KitDetector.detectKit();
    }

    @Test
    void eachRuleGivesItsKitAndTheFirstMatchWins() throws Exception {
        TestGame.config().set("shownKit", Kits.UHC);
        TestGame.config().set("autoKit", true);
        kit(DIAMOND + "give diamond_sword");
        // With auto detection on, a tick announces the kit on the action bar and saves it,
        // replacing the UHC set above.
        String printed = TestGame.tickUntil(text -> text.contains("Detected kit"));
        assertTrue(printed.contains("[action bar] Detected kit: SWORD\n"), printed);
        assertEquals(Kits.SWORD, TestGame.saved().getString("shownKit"));

        // An end crystal added to the SWORD gear gives VANILLA, the first-match case.
        assertEquals(Kits.VANILLA, kit(DIAMOND + "give diamond_sword;give end_crystal"));
        assertEquals(Kits.MACE, kit(NETHERITE + "give mace;give mace;give elytra;give wind_charge;give netherite_axe;give netherite_sword"));
        assertEquals(Kits.NETHERITE_OP, kit(NETHERITE + "give netherite_sword;potion instant_health 2"));
        assertEquals(Kits.DIAMOND_POT, kit(DIAMOND + "give diamond_sword;potion instant_health 2"));
        assertEquals(Kits.DIAMOND_SMP, kit(DIAMOND + "give water_bucket;give cobweb;give chorus_fruit"));
        assertEquals(Kits.NETHERITE_SMP, kit(NETHERITE + "give netherite_sword;give netherite_sword;potion strength 2;potion speed 2"));
        assertEquals(Kits.UHC, kit(DIAMOND + "give diamond_axe;give diamond_pickaxe;give diamond_sword"));
        assertEquals(Kits.AXE, kit(DIAMOND + "give diamond_sword;give diamond_axe;give shield;give crossbow;give bow"));
        // Instant health I matches no rule, so the stored kit stays.
        assertEquals(Kits.SWORD, kit(NETHERITE + "give netherite_sword;potion instant_health 1"));

        TestGame.config().set("autoKit", false);
        // With auto detection off, even an end crystal leaves SWORD in place.
        assertEquals(Kits.SWORD, kit(DIAMOND + "give end_crystal"));
        // Leaves an empty-handed local player to the other tests.
        kit("tick");
    }
}
