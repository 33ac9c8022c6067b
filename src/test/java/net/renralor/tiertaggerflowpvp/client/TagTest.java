/*
 * Checks the tier tag after a name in the tab list and label once ranks are cached, and the SR
 * colour at each band edge.
 */
package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

class TagTest {
    @Test
    void tagFollowsTheNameInTheTabListAndAboveAPlayerWhileTheShownKitIsRated() throws Exception {
        TestGame.config().set("shownKit", Kits.SWORD);
        String tab = "tab Alice " + TestGame.ALICE;
        String see = "see Alice " + TestGame.ALICE;
        TestGame.run(tab);
        TestGame.tickUntil(printed -> APIFetcher.getCachedTiers(TestGame.ALICE) != null);
        // Tab list then name label, each tagged with Alice's SWORD SR of 1450.
        assertEquals("Alice \uE0011450\nAlice \uE0011450\n", TestGame.run(tab, see));
        assertEquals("(no name shown)\n", TestGame.run(see + " hidden"));

        TestGame.config().set("shownKit", Kits.DIAMOND_POT);
        // Ranks stay cached, yet with DIAMOND_POT shown both names come back bare.
        assertEquals("Alice\nAlice\n", TestGame.run(tab, see));
    }

    @Test
    void colourBandsChangeAtTheirLowerEdges() {
        Map<Integer, class_124> bands = Map.of(-1, class_124.field_1063, 299, class_124.field_1063, 300, class_124.field_1061,
                599, class_124.field_1061, 899, class_124.field_1080, 1274, class_124.field_1065, 1649, class_124.field_1060,
                2024, class_124.field_1075, 2025, class_124.field_1068, 9000, class_124.field_1068);
        // Sibling 2 of the tag carries the colour: 299 gives dark gray but 300 red, so each band
        // begins at its lower value.
        bands.forEach((sr, colour) -> assertEquals(colour, ((class_5250) Tag.of(sr, Kits.SWORD).siblings.get(2)).style.color(), "SR " + sr));
    }
}
