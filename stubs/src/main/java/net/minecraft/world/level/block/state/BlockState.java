// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {

    private final boolean air, solid;

    public BlockState(boolean air, boolean solid) {
        this.air = air;
        this.solid = solid;
    }

    public boolean m_60795_() {
        return air;
    }

    public boolean m_280296_() {
        return solid;
    }

    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return new VoxelShape(!solid);
    }

    public boolean m_60838_(Level level, BlockPos pos) {
        return solid;
    }
}
