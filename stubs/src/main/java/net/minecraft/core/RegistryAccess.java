// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {

    public Registry m_175515_(ResourceKey<Registry> key) {
        // A fresh Registry each call, with no check that the key exists.
        return new Registry(key);
    }
}
