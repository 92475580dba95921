/*
 * Reads the data partition through a StatFs built fresh on each call and turns block counts into
 * float megabytes; used space is total minus available.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.os.Environment;
import android.os.StatFs;

/**
 * Internal (data) storage figures in MB of 1,048,576 bytes.
 */
public class DeviceMemory {

	private static StatFs dataStat() {
		return new StatFs(Environment.getDataDirectory().getPath());
	}

	public static float getInternalStorageSpace() {
		StatFs stat = dataStat();
		// Example: 25600 blocks of 4096 bytes give 104857600 / 1048576 = 100.
		return (float) stat.getBlockCountLong() * stat.getBlockSizeLong() / 1048576;
	}

	public static float getInternalFreeSpace() {
		StatFs stat = dataStat();
		return (float) stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1048576;
	}

	public static float getInternalUsedSpace() {
		return getInternalStorageSpace() - getInternalFreeSpace();
	}
}
