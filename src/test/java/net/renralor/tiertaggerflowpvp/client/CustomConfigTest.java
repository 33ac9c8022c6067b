/*
 * Checks CustomConfig against disk: a new path gets its file written, saved values load back in a
 * new instance, and a malformed file still counts as existing but yields no values.
 */
package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomConfigTest {
    /** An absolute path resolves to itself under the config directory, so each case gets a file of its own. */
    @Test
    void fileIsWrittenAtOnceKeepsSavedValuesAndSurvivesBeingMalformed(@TempDir Path dir) throws Exception {
        String path = dir.resolve("mod/config.json").toString();
        // This first instance finds no file, yet the next one sees it, so construction alone
        // writes the file.
        assertFalse(new CustomConfig(path).existed);
        CustomConfig config = new CustomConfig(path);
        assertTrue(config.existed);

        config.set("shownKit", Kits.MACE);
        config.set("autoKit", true);
        config.save();
        CustomConfig restarted = new CustomConfig(path);
        assertEquals(Kits.MACE, restarted.getString("shownKit"));
        assertTrue(restarted.getBoolean("autoKit"));

        // Broken JSON must not stop the constructor; the earlier values are simply gone.
        Files.writeString(Path.of(path), "{ not json");
        CustomConfig malformed = new CustomConfig(path);
        assertTrue(malformed.existed);
        assertNull(malformed.getString("shownKit"));
    }
}
