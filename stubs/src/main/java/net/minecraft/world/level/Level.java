// Stand-in for Minecraft's Level: blocks over flat stone, weather, day time, biomes by x and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level {

    private static final Holder<Biome> DESERT = new Holder<>(new Biome(false, false));
    private static final Holder<Biome> PLAINS = new Holder<>(new Biome(true, false));
    private static final Holder<Biome> SNOWY = new Holder<>(new Biome(true, true));

    public final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities = new ArrayList<>();
    protected boolean raining, thundering;
    public long dayTime;
    private int top = 63;

    public Level(Map<BlockPos, BlockState> blocks) {
        this.blocks = blocks;
    }

    public boolean m_5776_() {
        return false;
    }

    public boolean m_46471_() {
        return raining;
    }

    public boolean m_46470_() {
        return thundering;
    }

    public long m_46468_() {
        return dayTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.y() <= 63 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        if (!state.m_60795_()) top = Math.max(top, pos.y());
        return true;
    }

    public int m_151558_() {
        return 320;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // Every heightmap type gives the first non-air block from the top, where the game's types
        // differ, for example on leaves or fluids.
        int y = top;
        while (m_8055_(new BlockPos(pos.x(), y, pos.z())).m_60795_()) y--;
        return new BlockPos(pos.x(), y + 1, pos.z());
    }

    public boolean m_45527_(BlockPos pos) {
        return m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).y() <= pos.y() + 1;
    }

    public boolean m_46758_(BlockPos pos) {
        // the heightmap at or below pos also means the sky is seen from pos
        return m_46471_()
                && m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).y() <= pos.y()
                && m_204166_(pos).m_203334_().m_264600_(pos) == Biome.Precipitation.RAIN;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return pos.x() < -8 ? DESERT : pos.x() > 8 ? SNOWY : PLAINS;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream()
                .filter(entity -> type.isInstance(entity) && box.contains(entity.m_20182_()))
                .map(type::cast)
                .toList();
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_45976_(Entity.class, box).stream()
                .filter(entity -> entity != except && filter.test(entity))
                .toList();
    }
}
