package rensano.kaleidoscope_sauce;

import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the mod through the stand-in launcher once per JVM, before JUnit loads any test class, so
 * the mixins are woven into their targets before those load.
 */
public class BootOnce implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (getClass().getClassLoader() != ClassLoader.getSystemClassLoader()) {
            return;
        }
        try {
            StandInLauncher.boot();
        } catch (Exception e) {
            throw new IllegalStateException("The mod did not boot", e);
        }
    }
}
