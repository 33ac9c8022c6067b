/*
 * Appends a rating tag to entity name labels once method_62354 has filled the render state.
 * Players are keyed by their own UUID, and other entities by display name through
 * APIFetcher.nameUUID. The rating comes from APIFetcher's cache for the kit Kits.prefered returns,
 * and the label gets Tag.of's output only when such a rating exists.
 */
package net.renralor.tiertaggerflowpvp.client.mixin;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_897;
import net.renralor.tiertaggerflowpvp.client.APIFetcher;
import net.renralor.tiertaggerflowpvp.client.Kits;
import net.renralor.tiertaggerflowpvp.client.PlayerSRs;
import net.renralor.tiertaggerflowpvp.client.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public abstract class EntityRenderMixin<
        T extends class_1297,
        S extends class_10017>
{
    /**
     * Injecting at RETURN means the state has already been filled by the target method, so the tag
     * goes after the final label text.
     */
    @Inject(method = "method_62354", at = @At("RETURN"))
    public void onUpdateRenderState(T entity, S state, float partialTicks, CallbackInfo ci) {
        UUID uuid;
        if (entity instanceof class_1657 player) {
            uuid = player.method_5667();
        } else {
            // Non-player entities are resolved by display name. An unknown name starts a lookup
            // and skips the tag until a later frame finds its UUID cached.
            var name = entity.method_5477().getString();
            uuid = APIFetcher.nameUUID.get(name);
            if (uuid == null) {
                APIFetcher.fetchByNameIfAbsent(name);
                return;
            }
        }

		APIFetcher.fetchIfAbsent(uuid);

        PlayerSRs SRs = APIFetcher.getCachedTiers(uuid);
        if (SRs == null) return;

        String kit = Kits.prefered();
        Integer sr = SRs.SRs.get(kit);
        // A missing entry and -1 are both treated as having no rating for this kit.
        if (sr == null || sr == -1) return;

        // A null name means the label is hidden, so no tag is drawn either.
        class_2561 currentName = state.field_53337;
        if (currentName == null) return;

        // The tag is appended to a copy, leaving the component the state held untouched.
        class_5250 newName = currentName.method_27661();
        newName.method_10852(Tag.of(sr, kit));
        state.field_53337 = newName;
    }
}
