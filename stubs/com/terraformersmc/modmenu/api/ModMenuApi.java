// Stand-in for Mod Menu's ModMenuApi: the type of a mod's `modmenu` entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
