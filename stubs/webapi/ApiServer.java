// Stand-in for the two web APIs that APIFetcher asks: the ranked ladder (GET {base}/ranked/{uuid}) and the name
// lookup (GET {base}/player/minecraft/{name}), a small HTTP server on loopback that answers from players.json.
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

public class ApiServer {
    /** Starts the server, then the stand-in game with these arguments. */
    public static void main(String[] args) throws Exception {
        start();
        Main.main(args);
    }

    /** Serves the players in the file named by the setting players.file, and points APIFetcher's settings here. */
    public static void start() throws IOException {
        JsonArray players = JsonParser.parseString(Files.readString(Path.of(System.getProperty("players.file", "stubs/webapi/players.json")))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/ranked/", exchange -> {
            JsonObject player = find(players, "id", exchange);
            JsonObject ratings = new JsonObject();
            if (player != null) ratings.add("perLadder", player.get("perLadder"));
            reply(exchange, player == null ? 404 : 200, ratings);
        });
        server.createContext("/api/player/minecraft/", exchange -> {
            JsonObject player = find(players, "name", exchange);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", player != null);
            if (player != null) {
                JsonObject profile = new JsonObject();
                profile.add("username", player.get("name"));
                profile.add("id", player.get("id"));
                JsonObject data = new JsonObject();
                data.add("player", profile);
                answer.add("data", data);
            }
            reply(exchange, 200, answer);
        });
        server.start();
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api";
        System.setProperty("tiertags.rankedApi", base);
        System.setProperty("tiertags.playerApi", base + "/player/minecraft");
    }

    /** The player whose field equals the request path's last part, ignoring case. */
    private static JsonObject find(JsonArray players, String field, HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String wanted = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement player : players) {
            if (player.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(wanted)) return player.getAsJsonObject();
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
