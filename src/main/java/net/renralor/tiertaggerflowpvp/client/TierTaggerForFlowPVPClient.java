/*
 * Sets up the client side of the mod: it loads or seeds the shared config, registers two key
 * bindings and the tiertags command, and hooks a per-tick handler. The command and the stats key
 * both read ratings through APIFetcher's caches and open StatsScreen once data is cached. After
 * requesting a fetch, the code polls the cache or asks the player to retry rather than expecting a
 * result at once. The tick handler also rewrites the config's shownKit, either from key presses or
 * from periodic kit detection, and saves after each change.
 */
package net.renralor.tiertaggerflowpvp.client;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.renralor.tiertaggerflowpvp.TierTaggerForFlowPVP;

@Environment(EnvType.CLIENT)
public class TierTaggerForFlowPVPClient implements ClientModInitializer {
	/**
	 * Public and static so other code can read it; it stays null until onInitializeClient assigns
	 * it.
	 */
	public static CustomConfig config;

	// Define a category ID
	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(TierTaggerForFlowPVP.MOD_ID, "main_category"));

	@Override
	public void onInitializeClient() {
		config = new CustomConfig("TierTaggerForFlowPVP/config.json");

		// Defaults are written only when the config file did not exist before, so settings saved
		// earlier are left as they are.
		if (!config.existed) {
			config.set("shownKit", Kits.SWORD);
			config.set("autoKit", false);
			config.save();
		}

		// Both bindings share CATEGORY and start with key code -1; their presses are handled in
		// the tick callback below.
		class_304 cycleKitsKey = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.tier-tagger-for-flow-pvp.cycle-kits",
						class_3675.class_307.field_1668,
						-1,
						CATEGORY
				)
		);

		class_304 showStats = KeyBindingHelper.registerKeyBinding(
				new class_304(
						"key.tier-tagger-for-flow-pvp.show_stats",
						class_3675.class_307.field_1668,
						-1,
						CATEGORY
				)
		);

		// All commands are handled using Brigadier api
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("tiertags")
			.then(RequiredArgumentBuilder.<FabricClientCommandSource, String>argument("name", StringArgumentType.string())
					.executes(ctx -> {
                    String name = StringArgumentType.getString(ctx, "name");
                    // The work moves off the command's thread so the sleeps below don't block the
                    // game, and the command returns 1 straight away.
                    CompletableFuture.runAsync(() -> {
                            // Fetch UUID if not present
                            if (!APIFetcher.nameUUID.containsKey(name)) {
                                APIFetcher.fetchByNameIfAbsent(name);
                                int tries = 0;
                                // Polls up to 50 times at 100 ms each, about five seconds, showing
                                // the loading message each pass. The post-increment compares
                                // before counting, so tries 0 through 49 pass.
                                while (!APIFetcher.nameUUID.containsKey(name) && tries++ < 50) {
                                    try {
										class_310.method_1551().field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.loading").method_27692(class_124.field_1065),true);
                                        Thread.sleep(100);
                                    } catch (InterruptedException ignored) {
                                    	class_310.method_1551().field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.failed-to-load-data").method_27692(class_124.field_1061),true);
                                    }
                                }
                            }

                            // A null here means no UUID reached the cache within the polling
                            // window.
                            var uuid = APIFetcher.nameUUID.get(name);
                            if (uuid == null) {
								class_310.method_1551().field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.couldnt-find-player"),true);
                                return;
                            }

                            // Fetch stats if not cached
                            if (APIFetcher.getCachedTiers(uuid) == null) {
                                APIFetcher.fetchIfAbsent(uuid);
                                int tries = 0;
                                // Same bounded wait as above, this time for the stats, but without
                                // progress messages.
                                while (APIFetcher.getCachedTiers(uuid) == null && tries++ < 50) {
                                    try { Thread.sleep(100); } catch (InterruptedException ignored) {}
                                }
                            }

                            var srs = APIFetcher.getCachedTiers(uuid);
                            // If the stats never arrive, the command ends without telling the
                            // player.
                            if (srs == null) return;

                            // Open custom Stats Screen
                            StatsScreen.open(name, srs);
                    });
                    return 1;
                    })
            )
			));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops while method_1436 returns true, advancing one kit per true result.
			while (cycleKitsKey.method_1436()) {
				// Cycle kits when key is pressed
				var kits = ConfigScreen.KITS;
				String current = config.getString("shownKit");
				// An unset stored kit, or one not in the list, is replaced with Kits.SWORD before
				// its index is looked up.
				if (current == null || !kits.contains(current)) current = Kits.SWORD;
				int idx = kits.indexOf(current);
				// Wraps to the start of the list: with five kits and idx 4, (4 + 1) % 5 gives 0.
				String next = kits.get((idx + 1) % kits.size());
				config.set("shownKit", next);
				config.save();

				// The kit change is saved even without a player; only the message needs one.
				if (client.field_1724 != null) {
					client.field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.cycled_kit").method_54663(0x6CE4FD).method_27692(class_124.field_1067).method_10852(class_2561.method_43470(next).method_54663(0xDF80FE)),true);
				}
			}

			while (showStats.method_1436()) {
				var uuid = client.field_1724.method_5667();
				var SRs = APIFetcher.getCachedTiers(uuid);
				if (SRs != null) {
					StatsScreen.open(client.field_1724.method_5477().getString(), SRs);
				} else {
					// This runs on the tick thread, so it does not wait for the fetch; it requests
					// one and asks the player to press the key again later.
					APIFetcher.fetchIfAbsent(uuid);
					client.field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.stats.loading-try-again").method_54663(0xDF80FE),true);
				}
			}

			// Kit detection runs only when the player's field_6012 counter is a multiple of 20,
			// not on every tick.
			if (client.field_1724 != null && client.field_1724.field_6012 % 20 == 0) {
				var old = config.getString("shownKit");
				var detected = KitDetector.detectKit();
				// With no kit stored and none detected, the kit stays unset.
				if (detected != null) config.set("shownKit", detected);

				// Comparing the values before and after means the config is saved and the player
				// notified only when detection actually changed the kit.
				if (!Objects.equals(old, config.getString("shownKit"))) {
					config.save();
					class_310.method_1551().field_1724.method_7353(class_2561.method_43471("tier-tagger-for-flow-pvp.auto_changed_kit").method_54663(0x6CE4FD).method_27692(class_124.field_1067).method_10852(class_2561.method_43470(config.getString("shownKit")).method_54663(0xDF80FE)),true);
				}
			}
		});
	}
}
