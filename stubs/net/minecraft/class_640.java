// Stand-in for Minecraft's PlayerListEntry (class_640); method_2966() gives its profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile method_2966) {
}
