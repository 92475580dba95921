package hipi.tech.smart.quick.setting.shortcut;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
