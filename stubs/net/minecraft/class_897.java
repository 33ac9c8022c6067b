// Stand-in for Minecraft's EntityRenderer (class_897): fills an entity's render state, with no name for a hidden
// label; the mixins that target it run through the stand-in Mixin host when method_62354 returns.
package net.minecraft;

import net.minecraft.client.main.MixinHost;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53337 = entity.nameHidden ? null : entity.method_5476();
        MixinHost.onReturn(class_897.class, "method_62354", null, entity, state, tickDelta);
    }
}
