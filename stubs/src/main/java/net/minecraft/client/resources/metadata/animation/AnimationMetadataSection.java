// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.resources.metadata.animation;

/** A sprite's animation frames; -1 where the .mcmeta gives no frame size. */
public class AnimationMetadataSection {
    public static final AnimationMetadataSectionSerializer f_119011_ = new AnimationMetadataSectionSerializer();
    public static final AnimationMetadataSection f_119012_ = new AnimationMetadataSection(-1, -1);

    private final int frameWidth;
    private final int frameHeight;

    public AnimationMetadataSection(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** The given sizes, else the image's other side, else square frames of the image's smaller side. */
    public FrameSize m_245821_(int width, int height) {
        if (frameWidth != -1) {
            return new FrameSize(frameWidth, frameHeight != -1 ? frameHeight : height);
        }
        if (frameHeight != -1) {
            return new FrameSize(width, frameHeight);
        }
        int side = Math.min(width, height);
        return new FrameSize(side, side);
    }
}
