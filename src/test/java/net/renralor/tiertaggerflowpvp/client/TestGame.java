package net.renralor.tiertaggerflowpvp.client;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.client.main.Main;
import webapi.ApiServer;

/**
 * The stand-in web APIs and game, started once for all tests in a new game directory as the README's start command
 * starts them, with Alice from stubs/webapi/players.json as the local player.
 */
final class TestGame {
    static final UUID ALICE = UUID.fromString("c4c9a879-f780-4d6d-b1b2-d9b455b66eb7");
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        try {
            System.setProperty("game.dir", Files.createTempDirectory("game").toString());
            ApiServer.start();
            Main.start("Alice", ALICE);
            System.setOut(new PrintStream(PRINTED, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the input lines and returns what the game has printed since. */
    static String run(String... lines) throws Exception {
        PRINTED.reset();
        for (String line : lines) Main.handle(line);
        return PRINTED.toString(StandardCharsets.UTF_8);
    }

    /** Ticks, for ten seconds at most, until the text printed since the last run passes the check; returns it. */
    static String tickUntil(Predicate<String> done) throws Exception {
        for (int i = 0; i < 200 && !done.test(PRINTED.toString(StandardCharsets.UTF_8)); i++) Main.tick();
        return PRINTED.toString(StandardCharsets.UTF_8);
    }

    /** The config that the client entrypoint loaded. */
    static CustomConfig config() {
        return TierTaggerForFlowPVPClient.config;
    }

    /** The config as saved. */
    static CustomConfig saved() {
        return new CustomConfig("TierTaggerForFlowPVP/config.json");
    }
}
