/*
 * Shows one player's per-kit ratings as a centered list, with a button that opens that player's
 * page on the flowpvp site. open is the entry point and queues the screen change on the client.
 * The screen then renders from the PlayerSRs it was given, without fetching again. Kits missing
 * from the API arrive as -1 and are passed to Tag.of like any other rating.
 */
package net.renralor.tiertaggerflowpvp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.renralor.tiertaggerflowpvp.TierTaggerForFlowPVP;

@Environment(EnvType.CLIENT)
public class StatsScreen extends class_437 {
    private final String name;
    private final PlayerSRs SRs;

    protected StatsScreen(String name, PlayerSRs SRs) {
        // The title is the translated stats title with the name appended as literal text; render
        // builds the same heading again with colour and formatting.
        super(class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".stats.title").method_27693(name));
        this.name = name;
        this.SRs = SRs;
    }

    @Override
    public void method_25426() {
        // The button sits 150 pixels below the list top; with a list top of 60 it lands at 210,
        // which is 60 pixels under the last rating row at 150.
        method_37063(
            class_4185.method_46430(class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".stats.open_in_web"), button -> {
                // The page address is built by appending the raw player name to the site's user
                // path.
                class_156.method_668().method_670("https://flowpvp.gg/user/" + name);
            }).method_46434(field_22789 / 2 - 50, (int)(field_22790 / 4.5) + 150, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);

        class_327 tr = class_310.method_1551().field_1772;
        int cx = field_22789 / 2;
        // Height divided by 4.5 and truncated sets the list top; a height of 270 gives 60.
        int y = (int) (field_22790 / 4.5);

        // The heading comes first, then nine rows 10 pixels apart from y + 10 to y + 90, in the
        // same order as ConfigScreen.KITS.
        ctx.method_27534(tr,
                class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".stats.title").method_27693(name).method_27692(class_124.field_1067).method_54663(0x6CE4FD),
                cx, y, -1);

        // Each row is a coloured label followed by the text Tag.of builds from that kit's rating
        // and key.
        ctx.method_27534(tr,
                class_2561.method_43470("Only Sword: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.SWORD), Kits.SWORD)),
                cx, y + 10, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Axe: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.AXE), Kits.AXE)),
                cx, y + 20, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("UHC: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.UHC), Kits.UHC)),
                cx, y + 30, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Vanilla: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.VANILLA), Kits.VANILLA)),
                cx, y + 40, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Mace: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.MACE), Kits.MACE)),
                cx, y + 50, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Diamond Pot: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.DIAMOND_POT), Kits.DIAMOND_POT)),
                cx, y + 60, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Netherite OP: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.NETHERITE_OP), Kits.NETHERITE_OP)),
                cx, y + 70, -1);

        // Labelled SMP to match the value of the NETHERITE_SMP key.
        ctx.method_27534(tr,
                class_2561.method_43470("SMP: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.NETHERITE_SMP), Kits.NETHERITE_SMP)),
                cx, y + 80, -1);

        ctx.method_27534(tr,
                class_2561.method_43470("Diamond SMP: ").method_54663(0xDF80FE).method_10852(Tag.of(SRs.SRs.get(Kits.DIAMOND_SMP), Kits.DIAMOND_SMP)),
                cx, y + 90, -1);

    }

    @Override
    public boolean method_25421() {
        return true;
    }

    public static void open(String name, PlayerSRs SRs) {
        // Goes through the client's execute rather than setting the screen directly, so callers on
        // other threads can use it.
        class_310.method_1551().execute(() -> class_310.method_1551().method_1507(new StatsScreen(name, SRs)));
    }
}
