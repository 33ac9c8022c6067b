/*
 * Checks that a failed ranked-API fetch caches nothing and leaves a later fetch of the same player
 * free to cache its ranks.
 */
package net.renralor.tiertaggerflowpvp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class APIFetcherTest {
    @Test
    void failedFetchStoresNothingAndALaterCallFetchesAgain() throws Exception {
        UUID carol = UUID.fromString("b5102dac-685b-4ba5-a8d3-9aec74e27365");
        TestGame.run(); // starts the stand-in web APIs
        String api = System.getProperty("tiertags.rankedApi");
        System.setProperty("tiertags.rankedApi", api + "/missing");
        APIFetcher.fetchIfAbsent(carol);
        // A fixed wait, as a failed fetch leaves no result to poll for.
        Thread.sleep(1000);
        assertNull(APIFetcher.getCachedTiers(carol));

        System.setProperty("tiertags.rankedApi", api);
        APIFetcher.fetchIfAbsent(carol);
        TestGame.tickUntil(printed -> APIFetcher.getCachedTiers(carol) != null);
        assertEquals(-1, APIFetcher.getCachedTiers(carol).SRs.get(Kits.SWORD));
    }
}
