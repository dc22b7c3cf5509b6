// Stand-in for Minecraft's Biome.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {

    public enum Precipitation { NONE, RAIN, SNOW }

    private final boolean precipitation, cold;

    public Biome(boolean precipitation, boolean cold) {
        this.precipitation = precipitation;
        this.cold = cold;
    }

    public boolean m_264473_() {
        return precipitation;
    }

    public Precipitation m_264600_(BlockPos pos) {
        if (!precipitation) return Precipitation.NONE;
        // Ignores pos; the game's choice varies with the temperature at the position.
        return cold ? Precipitation.SNOW : Precipitation.RAIN;
    }
}
