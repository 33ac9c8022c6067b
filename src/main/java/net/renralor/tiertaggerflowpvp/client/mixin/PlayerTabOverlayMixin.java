/*
 * Appends the rating tag to names in the player list by replacing the value method_1918 returns.
 * Each entry's profile UUID triggers a fetch request and a cache read. When a rating for the kit
 * from Kits.prefered exists, the returned name is followed by Tag.of's output.
 */
package net.renralor.tiertaggerflowpvp.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_5250;
import net.minecraft.class_640;
import net.renralor.tiertaggerflowpvp.client.APIFetcher;
import net.renralor.tiertaggerflowpvp.client.Kits;
import net.renralor.tiertaggerflowpvp.client.PlayerSRs;
import net.renralor.tiertaggerflowpvp.client.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public class PlayerTabOverlayMixin {
    @Inject(
            method = "method_1918", // getPlayerName
            at = @At("RETURN"),
            cancellable = true
    )
    private void onGetPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        var uuid = entry.method_2966().id();

        // A fetch is requested on every call; until the cache holds this UUID, the name is
        // returned unchanged.
        APIFetcher.fetchIfAbsent(uuid);

        PlayerSRs SRs = APIFetcher.getCachedTiers(uuid);
        if (SRs == null) return;

        String kit = Kits.prefered();

        Integer sr = SRs.SRs.get(kit);
        if (sr == null || sr == -1) return;

        // Safely get original display name
        class_2561 original = cir.getReturnValue();
        // A null result falls back to plain text of the profile name, so the tag still has a name
        // to follow.
        if (original == null) {
            original = class_2561.method_43470(entry.method_2966().name());
        }

        // Copy the original component so the original is not modified
        class_5250 finalName = original.method_27661();

        // Append the tier tag
        finalName.method_10852(Tag.of(sr, kit));

        // Replacing the return value is why the injection is declared cancellable.
        cir.setReturnValue(finalName);
    }
}
