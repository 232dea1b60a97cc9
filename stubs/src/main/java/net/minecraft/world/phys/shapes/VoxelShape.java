// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

/** Boxes in block units (0 to 1), each {x1, y1, z1, x2, y2, z2}. */
public class VoxelShape {
    private final List<double[]> boxes = new ArrayList<>();

    public VoxelShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        boxes.add(new double[] {x1, y1, z1, x2, y2, z2});
    }

    VoxelShape(List<double[]> boxes) {
        this.boxes.addAll(boxes);
    }

    public List<double[]> toAabbs() {
        return boxes;
    }
}
