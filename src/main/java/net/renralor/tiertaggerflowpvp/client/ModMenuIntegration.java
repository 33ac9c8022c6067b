/*
 * Gives Mod Menu a factory that opens ConfigScreen over the calling screen, bound to the client's
 * shared config.
 */
package net.renralor.tiertaggerflowpvp.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ConfigScreen(parent, TierTaggerForFlowPVPClient.config);
    }
}
