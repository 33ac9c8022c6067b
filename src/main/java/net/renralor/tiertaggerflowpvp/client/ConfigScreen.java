/*
 * Settings screen with two options persisted through CustomConfig: which kit's rating to show and
 * whether kits are detected automatically. Setup reads the stored values and builds both buttons
 * plus a done button in a centered column 200 pixels wide. Each button change writes its key and
 * saves to disk at once. Closing returns to the screen that opened this one.
 */
package net.renralor.tiertaggerflowpvp.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;
import net.renralor.tiertaggerflowpvp.TierTaggerForFlowPVP;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * This order is the order the kit button steps through its values; a stored kit missing from
     * this list is not offered.
     */
    public static final List<String> KITS = List.of(
        Kits.SWORD,
        Kits.AXE,
        Kits.UHC,
        Kits.VANILLA,
        Kits.MACE,
        Kits.DIAMOND_POT,
        Kits.NETHERITE_OP,
        Kits.NETHERITE_SMP,
        Kits.DIAMOND_SMP
    );
    private final class_437 parent;
    private final CustomConfig config;

    public ConfigScreen(class_437 parent, CustomConfig config) {
        super(class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".config.title"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        String current = config.getString("shownKit");
        // A missing or unrecognised shownKit, for example a hand-edited value, starts the button
        // on SWORD; the fallback is not written back until the player picks a value.
        if (current == null || !KITS.contains(current)) {
            current = Kits.SWORD;
        }

        // Copied into a final local so that the lambda supplying the initial value can capture it.
        final String initialKit = current;
        var kitButton = class_5676.method_75345(
                (String v) -> class_2561.method_43470(v), () -> initialKit)
            .method_32620(KITS)
            .method_32618(v -> class_7919.method_47407(class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".cycle_kits_button.tooltip")))
            .method_32617(
                this.field_22789 / 2 - 100,
                this.field_22790 / 2 - 30,
                200,
                20,
                class_2561.method_43470("Kit"),
                (btn, v) -> {
                    // Saving on every change means no separate apply step is needed before leaving
                    // the screen.
                    config.set("shownKit", v);
                    config.save();
                }
            );

        // Starts from autoKit, which reads as false when the key is absent.
        var autoKitButton = class_5676.method_32614(config.getBoolean("autoKit"))
            .method_32618(v -> class_7919.method_47407(class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".auto_kit_detection.tooltip")))
            .method_32617(
                this.field_22789 / 2 - 100,
                this.field_22790 / 2,
                200,
                20,
                class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".auto_kit_detection"),
                (btn, v) -> {
                    config.set("autoKit", v);
                    config.save();
                }
            );

        kitButton.method_46421(this.field_22789 / 2 - 100);
        autoKitButton.method_46421(this.field_22789 / 2 - 100);

        this.method_37063(kitButton);
        this.method_37063(autoKitButton);

        // The done button sits 40 pixels below centre. With a width of 400, every control starts
        // at x = 100 and ends at 300.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, btn -> method_25419())
            .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 40, 200, 20)
            .method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super so it is painted over the screen, 30 pixels above the kit button.
        context.method_27534(
            field_22793,
            class_2561.method_43471(TierTaggerForFlowPVP.MOD_ID + ".config.title"),
            this.field_22789 / 2,
            this.field_22790 / 2 - 60,
            0xFFFFFF
        );
    }

    @Override
    public void method_25419() {
        // Passes parent to method_1507, the same call StatsScreen.open uses to show a screen, so
        // the opener reappears.
        this.field_22787.method_1507(parent);
    }
}
