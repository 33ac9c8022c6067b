/*
 * Checks the client entrypoint: config defaults and persistence across separate game processes,
 * the cycle-kits key, the /tiertags command with its stats screen and unknown-name message, and
 * the show-stats key while the player's own ranks load. Process tests get a temporary game
 * directory each, the others share TestGame and its config.
 */
package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TierTaggerForFlowPVPClientTest {
    /**
     * Input line pressing the cycle-kits key binding.
     */
    private static final String CYCLE = "key key.tier-tagger-for-flow-pvp.cycle-kits";

    /** Starts the stand-in game in its own process, as the README does, and feeds it the lines. */
    private static void play(Path game, String input) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dgame.dir=" + game,
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main").inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin completes the input; waitFor then blocks until exit, and any code but 0
        // fails.
        process.getOutputStream().close();
        assertEquals(0, process.waitFor());
    }

    @Test
    void firstStartWritesTheDefaultsAndARestartKeepsTheSavedKit(@TempDir Path game) throws Exception {
        String path = game.resolve("config/TierTaggerForFlowPVP/config.json").toString();
        play(game, "quit\n");
        // A first start with no file writes SWORD and auto detection off.
        assertEquals(Kits.SWORD, new CustomConfig(path).getString("shownKit"));
        assertTrue(new CustomConfig(path).has("autoKit"));
        assertFalse(new CustomConfig(path).getBoolean("autoKit"));

        // One press from SWORD gives AXE; the tick lets it be handled before quit, and a plain
        // restart checks it was saved.
        play(game, CYCLE + "\ntick\nquit\n");
        play(game, "quit\n");
        assertEquals(Kits.AXE, new CustomConfig(path).getString("shownKit"));
    }

    @Test
    void aSavedConfigWithoutAKitKeepsTheGameTickingAndTheKitUnset(@TempDir Path game) throws Exception {
        Path config = Files.createDirectories(game.resolve("config/TierTaggerForFlowPVP")).resolve("config.json");
        // An empty object is a saved config with no kit; the ticks must end with exit 0 and no kit
        // written.
        Files.writeString(config, "{}");
        play(game, "tick 20\nquit\n");
        assertFalse(new CustomConfig(config.toString()).has("shownKit"));
    }

    @Test
    void cycleKitsKeyMovesToTheNextKitWrappingAroundAndSavesIt() throws Exception {
        TestGame.config().set("shownKit", Kits.DIAMOND_SMP);
        // Two presses from DIAMOND_SMP give SWORD then AXE, wrapping past the end of the cycle.
        String printed = TestGame.run(CYCLE, CYCLE, "tick");
        assertTrue(printed.contains("[action bar] Shown kit: SWORD\n[action bar] Shown kit: AXE\n"), printed);
        assertEquals(Kits.AXE, TestGame.saved().getString("shownKit"));
    }

    @Test
    void tiertagsOpensTheStatsOfAListedNameAndTellsOfAnUnknownOne() throws Exception {
        class_310 client = class_310.method_1551();
        // Closes any screen so the checks below see only what the command opens.
        client.method_1507(null);
        TestGame.run("/tiertags Bob");
        String screen = TestGame.tickUntil(printed -> printed.contains("Diamond SMP"));
        assertTrue(screen.contains("Stats of Bob\nOnly Sword:  \uE001640\nAxe:  \uE002-1\n"), screen);
        assertTrue(screen.contains("Diamond SMP:  \uE0091700\n"), screen);
        // The data's extra BEDWARS ladder is not read.
        assertEquals(new PlayerSRs().SRs.keySet(), APIFetcher.getCachedTiers(UUID.fromString("2045501f-4542-44ad-bfe2-8091fb38d841")).SRs.keySet());
        assertTrue(TestGame.run("click Open").startsWith("[open url] https://flowpvp.gg/user/Bob\n"));

        client.method_1507(null);
        TestGame.run("/tiertags Nobody");
        String printed = TestGame.tickUntil(text -> text.contains("Couldn't find that player"));
        assertTrue(printed.contains("[action bar] Couldn't find that player\n"), printed);
        assertNull(client.field_1755);
        // With no name the command is incomplete and the dispatcher rejects it.
        assertTrue(TestGame.run("/tiertags").startsWith("Unknown or incomplete command"));
    }

    @Test
    void showStatsKeyAsksToPressAgainUntilTheOwnStatsAreFetched() throws Exception {
        // Dropping Alice's cached ranks sends the first press down the loading path.
        APIFetcher.tierCache.remove(TestGame.ALICE);
        String show = "key key.tier-tagger-for-flow-pvp.show_stats";
        assertTrue(TestGame.run(show, "tick").contains("[action bar] Loading your stats, press again in a moment\n"));
        TestGame.tickUntil(printed -> APIFetcher.getCachedTiers(TestGame.ALICE) != null);
        assertTrue(TestGame.run(show, "tick", "tick").contains("Stats of Alice\nOnly Sword:  \uE0011450\n"));
        assertInstanceOf(StatsScreen.class, class_310.method_1551().field_1755);
    }
}
