// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public class Shapes {
    public static VoxelShape block() {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<double[]> boxes = new ArrayList<>(a.toAabbs());
        // Boxes are appended; Minecraft merges overlaps.
        boxes.addAll(b.toAabbs());
        return new VoxelShape(boxes);
    }
}
