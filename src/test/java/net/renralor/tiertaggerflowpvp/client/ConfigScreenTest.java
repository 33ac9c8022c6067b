/*
 * Opens the Mod Menu config screen over a parent, then checks its lines, that clicking Kit or Auto
 * is saved at once, and that Done restores the parent.
 */
package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    @Test
    void modMenuOpensItOverTheOpenScreenAndEachChangeIsSavedAtOnce() throws Exception {
        TestGame.config().set("shownKit", Kits.MACE);
        TestGame.config().set("autoKit", false);
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {};
        class_310.method_1551().method_1507(parent);
        String shown = TestGame.run("mods");
        assertEquals("Kit: MACE\nAuto kit detection: OFF\nDone\nTier Tagger Options\n", shown);

        TestGame.run("click Kit");
        // Kit steps from MACE to DIAMOND_POT, and the file on disk already holds it without a save
        // call here.
        assertEquals(Kits.DIAMOND_POT, TestGame.saved().getString("shownKit"));
        assertTrue(TestGame.run("click Auto").contains("Auto kit detection: ON\n"));
        assertTrue(TestGame.saved().getBoolean("autoKit"));
        TestGame.run("click Done");
        assertSame(parent, class_310.method_1551().field_1755);
        // The config is shared by the tests through TestGame, so auto detection goes back off.
        TestGame.config().set("autoKit", false);
    }
}
