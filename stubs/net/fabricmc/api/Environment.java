// Stand-in for Fabric Loader's Environment: marks the side a class is for.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
