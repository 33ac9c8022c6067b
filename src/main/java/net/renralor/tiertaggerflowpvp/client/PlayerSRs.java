/*
 * Holds one player's rating per kit, keyed by the Kits strings; APIFetcher fills it and
 * StatsScreen reads it.
 */
package net.renralor.tiertaggerflowpvp.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PlayerSRs {

    public Map<String, Integer> SRs = new HashMap<>();
    public String playerName;

    /**
     * Every kit starts at -1, so a kit the API omits keeps -1 rather than being absent.
     */
    public PlayerSRs() {
        SRs.put(Kits.SWORD, -1);
        SRs.put(Kits.AXE, -1);
        SRs.put(Kits.UHC, -1);
        SRs.put(Kits.MACE, -1);
        SRs.put(Kits.NETHERITE_OP, -1);
        SRs.put(Kits.DIAMOND_POT, -1);
        SRs.put(Kits.NETHERITE_SMP, -1);
        SRs.put(Kits.DIAMOND_SMP, -1);
        SRs.put(Kits.VANILLA, -1);
    }
}
