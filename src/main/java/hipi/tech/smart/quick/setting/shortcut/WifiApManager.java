package hipi.tech.smart.quick.setting.shortcut;

/**
 * Portable hotspot manager. SecondActivity holds a field of this type and calls nothing on it; the
 * hotspot itself is opened in the system's tether settings.
 */
public class WifiApManager {
}
