/*
 * Fetches per-kit ratings from the ranked API in background tasks and caches them by UUID. A
 * second path first resolves a player name to a UUID through a player-lookup service, then chains
 * into the rating fetch. Both paths return at once and fill shared concurrent maps later, so
 * callers check getCachedTiers or nameUUID until an entry appears. The pending sets allow at most
 * one in-flight request per UUID or name.
 */
package net.renralor.tiertaggerflowpvp.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class APIFetcher {
    public static final Map<UUID, PlayerSRs> tierCache = new ConcurrentHashMap<>();
    private static final Set<UUID> pending = ConcurrentHashMap.newKeySet();

    private static final Set<String> namePending = ConcurrentHashMap.newKeySet();
    public static final Map<String, UUID> nameUUID = new ConcurrentHashMap<>();

    private static final String BASE_URL = "https://flowpvp.gg/api";
    private static final HttpClient client = HttpClient.newHttpClient();

    /**
     * Returns at once when a result is already cached or a request for this UUID is running;
     * pending.add checks for and claims the slot in one atomic step.
     */
    public static void fetchIfAbsent(UUID uuid) {
        if (tierCache.containsKey(uuid)) return;
        if (!pending.add(uuid)) return;

        // Any failure, whether a network error, a non-JSON body, a missing perLadder or a ladder
        // without totalRating, is swallowed and caches nothing. The finally clause clears pending,
        // so a later call retries.
        CompletableFuture.runAsync(() -> {
            try {
                // The tiertags.rankedApi system property, when set, replaces BASE_URL as the
                // prefix of the request address.
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(System.getProperty("tiertags.rankedApi", BASE_URL) + "/ranked/" + uuid))
                        .GET()
                        .build();

                HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
                PlayerSRs playerSRs = new PlayerSRs();
                JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
                JsonObject perLadder = json.getAsJsonObject("perLadder");
                // Only the kits preset in PlayerSRs are looked up, so the Kits string values must
                // match the API's ladder names; ladders absent from the response keep -1.
                for (String kit : playerSRs.SRs.keySet()) {
                    JsonObject ladderStats = perLadder.getAsJsonObject(kit);
                    if (ladderStats != null) {
                        playerSRs.SRs.put(kit, ladderStats.get("totalRating").getAsInt());
                    }
                }
                tierCache.put(uuid, playerSRs);
            } catch (Exception ignored) {
            } finally {
                pending.remove(uuid);
            }
        });
    }

    public static void fetchByNameIfAbsent(String name) {
        if (nameUUID.containsKey(name)) return;
        if (!namePending.add(name)) return;

        // Resolve the player name to a UUID first, then fetch the ratings for it
        CompletableFuture.runAsync(() -> {
            try {
                HttpClient c = HttpClient.newHttpClient();
                HttpRequest req = HttpRequest.newBuilder()
                    .uri(URI.create(System.getProperty("tiertags.playerApi", "https://playerdb.co/api/player/minecraft") + "/" + name))
                    .build();
                String body = c.send(req, HttpResponse.BodyHandlers.ofString()).body();
                // The body is matched as text rather than parsed; when the lookup is unsuccessful
                // nothing is stored and the name stays retryable.
                if (body.contains("\"success\":true")) {
                    // Takes the text between the first "id":" and the next quote; UUID.fromString
                    // throws on anything malformed, which lands in the catch.
                    UUID uuid = UUID.fromString(body.split("\"id\":\"")[1].split("\"")[0]);
                    nameUUID.put(name, uuid);
                    // Chaining here means one name call ends with the ratings cached under the
                    // resolved UUID.
                    fetchIfAbsent(uuid);
                }
            } catch (Exception ignored) {
            } finally {
                namePending.remove(name);
            }
        });
    }

    /**
     * Returns null until a fetch for this UUID has completed successfully.
     */
    public static PlayerSRs getCachedTiers(UUID uuid) {
        return tierCache.get(uuid);
    }
}
