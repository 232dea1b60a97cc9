// Stand-in for Minecraft's class, not the real one.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** Pixels packed as the game packs them: alpha in bits 24-31, then blue, green, red. */
public class NativeImage {
    private final Format format;
    private final int width;
    private final int height;
    private final int[] pixels;

    /**
     * The game's class allocates native memory, zeroed when useCalloc is true. This stub ignores
     * that flag and keeps the pixels in a Java int array.
     */
    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        NativeImage result = new NativeImage(Format.RGBA, image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                result.m_84988_(x, y, (argb & 0xFF00FF00) | (argb & 0xFF) << 16 | (argb >> 16) & 0xFF);
            }
        }
        return result;
    }

    public int m_84982_() {
        return width;
    }

    public int m_85084_() {
        return height;
    }

    public Format m_85102_() {
        return format;
    }

    public int m_84985_(int x, int y) {
        return pixels[y * width + x];
    }

    public void m_84988_(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    public enum Format {
        RGBA
    }
}
