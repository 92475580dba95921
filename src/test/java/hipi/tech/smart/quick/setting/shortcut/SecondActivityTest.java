/*
 * Drives SecondActivity under Robolectric. One test seeds locale, time zone, screen size, storage,
 * memory, tasks, packages and a battery broadcast, then checks each info row against numbers
 * worked out from those seeds. The other tests click rows and gear icons and read back the started
 * intent, check the open and close animations, and check the settings menu.
 */
package hipi.tech.smart.quick.setting.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	private SecondActivity activity;

	private SecondActivity open() {
		activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
		return activity;
	}

	private String label(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Intent clickAndGetStarted(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void resumeShowsDeviceInformation() {
		// These are JVM-wide defaults, and the expected texts below are built from the same
		// defaults.
		Locale.setDefault(Locale.FRANCE);
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		// 4096-byte blocks: 25600 blocks are 100 MB, 12800 available leave 50 MB used.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 12800, 12800);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 51200 and 2560 blocks of 4096 bytes are 200 MB total and 10 MB free, which matches SD
		// total:200, Free: 10.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 2560, 2560);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 1,500,000,000 / 1,048,576 is 1430.5, and the expected Free Memory: 1430MB shows that the
		// fraction is dropped, not rounded.
		memory.availMem = 1500000000L;
		ShadowActivityManager activityManager = shadowOf((ActivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
		activityManager.setMemoryInfo(memory);
		// This adds one package beside the app's own, which together make Installs: 2.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.example.other");
		List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			tasks.add(new ActivityManager.RunningTaskInfo());
			tasks.get(i).baseActivity = new ComponentName("com.example.other", "Task" + i);
		}
		// Three running tasks give Tasks: 3.
		activityManager.setTasks(tasks);
		ActivityController<SecondActivity> controller = Robolectric
				.buildActivity(SecondActivity.class).setup();
		activity = controller.get();
		// Temperature is in tenths of a degree: 315 is 31.5 °C, and 31.5 × 9 / 5 + 32 = 88.7 °F.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 57)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
		// Broadcasts reach the receiver through the main looper, so the battery row reflects this
		// one only after the looper is idled.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertEquals(Locale.FRANCE.getDisplayName(), label(R.id.tv_LanguageName));
		assertEquals("JST, " + TimeZone.getTimeZone("Asia/Tokyo").getDisplayName(),
				label(R.id.tv_dateName));
		// The xhdpi qualifier means density 2 and 320 dpi, so 360 × 640 dp becomes 720*1280
		// pixels.
		assertEquals("720*1280 (320 dpi)", label(R.id.tv_backgroundNames));
		assertEquals("Charge rate: 57%, Temp:31.5 °C| 88.7 °F", label(R.id.tv_bateryInfoName));
		assertEquals("Tasks: 3, Free Memory: 1430MB", label(R.id.tv_taskName));
		assertEquals("Installs: 2, Internal Use: 50 MB", label(R.id.tv_appsName));
		assertEquals("SD total:200, Free: 10", label(R.id.tv_filesName));

		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		controller.pause().resume();
		// After pause and resume exactly one battery receiver is registered, so resuming does not
		// stack a second one; after destroy none remains.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
		controller.pause().stop().destroy();
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).size());
	}

	@Test
	public void rowsAndSettingsIconsOpenTheirScreens() {
		open();
		// Rows and gear icons map, index by index, onto explicit screens of the system settings
		// app.
		int[][] pairs = { { R.id.layoutHotSpot, R.id.imageViewWiFiHotSpotSeting },
				{ R.id.layoutLanguage, R.id.imageViewLanguageSeting },
				{ R.id.layoutBackground, R.id.imageViewBackgroundSeting } };
		String[] screens = { "TetherSettings", "LanguageSettings", "DisplaySettings" };
		for (int i = 0; i < pairs.length; i++) {
			for (int id : pairs[i]) {
				assertEquals(new ComponentName("com.android.settings",
						"com.android.settings." + screens[i]), clickAndGetStarted(id).getComponent());
			}
		}
		for (int id : new int[] { R.id.layoutBatryInfo, R.id.imageViewBatryInfoSeting }) {
			assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, clickAndGetStarted(id).getAction());
		}
		// Date settings are started for a result, so the intent is read from the for-result queue
		// instead of through clickAndGetStarted.
		for (int id : new int[] { R.id.layoutTimeDate, R.id.imageViewDateTimeSeting }) {
			activity.findViewById(id).performClick();
			assertEquals(Settings.ACTION_DATE_SETTINGS,
					shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		}
	}

	@Test
	public void storeRowsOpenTheirStorePages() {
		open();
		int[] rows = { R.id.layoutHidenCam, R.id.layoutLie, R.id.layoutSmoke, R.id.layoutMore };
		// This list lines up with rows by index; each click must open an ACTION_VIEW of that Play
		// Store web page.
		String[] pages = { "details?id=hipitechnologies.tools.spy.hidden.camera.free",
				"details?id=hipitech.fingerprint.liedetector.scanner.voice",
				"details?id=com.finger.scanner.smoker.detector", "developer?id=Example+Developer" };
		for (int i = 0; i < rows.length; i++) {
			Intent intent = clickAndGetStarted(rows[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse("https://play.google.com/store/apps/" + pages[i]), intent.getData());
		}
	}

	@Test
	public void backButtonClosesScreenWithItsAnimations() {
		ActivityController<SecondActivity> controller = Robolectric
				.buildActivity(SecondActivity.class).setup();
		activity = controller.get();
		// The enter animation is already pending right after setup(), before any click.
		assertEquals(R.anim.pull_in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		activity.findViewById(R.id.buttonPrev).performClick();
		assertTrue(activity.isFinishing());
		// The exit animation is checked only after pause(), by which point the finishing activity
		// has set it.
		controller.pause();
		assertEquals(R.anim.pull_out_to_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void settingsMenuItemOpensMySetting() {
		open();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(MySetting.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
