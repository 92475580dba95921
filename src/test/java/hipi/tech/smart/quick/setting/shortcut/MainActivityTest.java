/*
 * Drives MainActivity under Robolectric. Each test seeds device state through the application's
 * system services and Settings tables, opens the activity, clicks controls by id and checks both
 * the device state and the row texts. Started screens are read back one intent at a time from the
 * activity's shadow. Row texts are matched exactly, so any change to the activity's wording must
 * be made here too.
 */
package hipi.tech.smart.quick.setting.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Seeds state before open() and reads it back after clicks, through system services and the
	 * Settings tables.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private MainActivity activity;

	/**
	 * setup() runs create, start and resume and makes the view visible, so onResume has already
	 * read device state. The helpers below use the stored activity, so open() must run first.
	 */
	private MainActivity open() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity;
	}

	private String label(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean checked(int id) {
		return ((CompoundButton) activity.findViewById(id)).isChecked();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Pops the next queued intent, or gives null if there is none; each call consumes one intent,
	 * so each click's intent must be read before the next click.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private AudioManager audio() {
		return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	}

	private WifiManager wifi() {
		return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
	}

	private int system(String name) {
		return Settings.System.getInt(app.getContentResolver(), name, -1);
	}

	/**
	 * Every seeded value is written before open(), so this checks what onResume reads; airplane
	 * mode and mobile data are not seeded and are expected off.
	 */
	@Test
	public void opensWithEveryRowFromDeviceState() {
		wifi().setWifiEnabled(false);
		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		open();

		assertEquals("Airplan Mode is Disabled.", label(R.id.tv_airplainNF));
		assertFalse(checked(R.id.im_airplan));
		assertEquals("WiFi is Turned OF", label(R.id.tv_wifiND));
		assertFalse(checked(R.id.im_wifi));
		assertEquals("GPS is Disabled", label(R.id.tv_GpsND));
		assertEquals("Mobile data is OFF", label(R.id.tv_mobileED));
		assertEquals("Blutooth is turned ON", label(R.id.tv_tv_bluetoothNF));
		assertEquals("Silent Mode selected", label(R.id.tv_ringerED));
		assertFalse(checked(R.id.im_ringer));
		assertEquals("Rotation On", label(R.id.tv_rotationED));
		assertTrue(checked(R.id.im_rotation));
		assertEquals("Auto Brightness turned On", label(R.id.tv_brightnesED));
		assertTrue(checked(R.id.im_brightnes));
	}

	/**
	 * Nothing is seeded and the first click is expected to turn the radio off, so the test relies
	 * on Wi-Fi starting enabled.
	 */
	@Test
	public void wifiSwitchTurnsRadioOffAndOn() {
		open();
		click(R.id.im_wifi);
		assertFalse(wifi().isWifiEnabled());
		assertEquals("WiFi is Turned OFF", label(R.id.tv_wifiND));
		click(R.id.im_wifi);
		assertTrue(wifi().isWifiEnabled());
		assertEquals("WiFi is Turned ON", label(R.id.tv_wifiND));
	}

	/**
	 * Only the label is checked: the click must not throw, and the text must flip to On and then
	 * to OFF.
	 */
	@Test
	public void mobileDataSwitchSurvivesMissingHiddenMethod() {
		open();
		click(R.id.im_mbldata);
		assertEquals("Mobile data is On", label(R.id.tv_mobileED));
		click(R.id.im_mbldata);
		assertEquals("Mobile data is OFF", label(R.id.tv_mobileED));
	}

	/**
	 * With the adapter off, the click asks the system to enable it through startActivityForResult
	 * rather than switching it directly. The row already reads ON before any result comes back.
	 */
	@Test
	public void bluetoothButtonAsksToEnableWhenOff() {
		open();
		click(R.id.im_bluetooth);
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		assertEquals("Blutooth is turned ON", label(R.id.tv_tv_bluetoothNF));
	}

	@Test
	public void bluetoothButtonDoesNotCrashWithoutAdapter() {
		// Without Bluetooth support the default adapter is null; the click must neither crash nor
		// start a request.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		open();
		click(R.id.im_bluetooth);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void bluetoothButtonDisablesAdapterWhenOn() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		open();
		// An enabled adapter is switched off by the click itself, with no request screen.
		click(R.id.im_bluetooth);
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals("Blutooth is turned OFF", label(R.id.tv_tv_bluetoothNF));
	}

	@Test
	public void gpsButtonRedrawsRowAndOpensLocationSettings() {
		open();
		// The click only redraws the row, which still reads Disabled, and opens location settings.
		click(R.id.im_gps);
		assertEquals("GPS is Disabled", label(R.id.tv_GpsND));
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());
	}

	@Test
	public void airplaneSwitchFlipsFlagBroadcastsAndRedrawsRadios() {
		open();
		// Turning airplane mode on writes the System flag and redraws every radio row as off.
		// Turning it off brings back Wi-Fi's switch and the mobile data text, while Bluetooth
		// stays off.
		click(R.id.im_airplan);
		assertEquals(1, system(Settings.System.AIRPLANE_MODE_ON));
		assertEquals("Airplan mode ON", label(R.id.tv_airplainNF));
		assertEquals("WiFi is Turned OFF", label(R.id.tv_wifiND));
		assertFalse(checked(R.id.im_wifi));
		assertEquals("Blutooth is turned OFF", label(R.id.tv_tv_bluetoothNF));
		assertEquals("Mobile data is OFF", label(R.id.tv_mobileED));
		click(R.id.im_airplan);
		assertEquals(0, system(Settings.System.AIRPLANE_MODE_ON));
		assertEquals("Airplan mode OFF", label(R.id.tv_airplainNF));
		assertTrue(checked(R.id.im_wifi));
		assertEquals("Blutooth is turned OFF", label(R.id.tv_tv_bluetoothNF));
		assertEquals("Mobile data is ON", label(R.id.tv_mobileED));

		// The list holds every broadcast the application has sent, so intents that are not about
		// airplane mode are dropped before counting; exactly one broadcast per click is expected.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		sent.removeIf(intent -> !Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction()));
		assertEquals(2, sent.size());
		// Each default is the opposite of the expected value, so a missing state extra fails: true
		// is expected for switching on, false for off.
		assertTrue(sent.get(0).getBooleanExtra("state", false));
		assertFalse(sent.get(1).getBooleanExtra("state", true));
	}

	@Test
	public void resumeShowsAirplaneModeWithoutSwitchingItOff() {
		// Both the Global and System keys are set, so the check holds whichever table the activity
		// reads; the last assertion proves that resume did not write 0.
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		open();
		assertTrue(checked(R.id.im_airplan));
		assertEquals("Airplan Mode is Enabled", label(R.id.tv_airplainNF));
		assertEquals(1, system(Settings.System.AIRPLANE_MODE_ON));
	}

	@Test
	public void ringerSwitchSelectsSilentThenNormal() {
		open();
		// Ringer and vibration both drive the single ringer mode. From normal, one click selects
		// silent and a second returns to normal.
		click(R.id.im_ringer);
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio().getRingerMode());
		assertEquals("Silent Mode selected", label(R.id.tv_ringerED));
		click(R.id.im_ringer);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
		assertEquals("Normal Mode selected", label(R.id.tv_ringerED));
	}

	@Test
	public void vibrationSwitchSelectsVibrateThenNormal() {
		open();
		click(R.id.im_vibration);
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio().getRingerMode());
		assertEquals("Vibration is turned ON", label(R.id.tv_vibrationED));
		click(R.id.im_vibration);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
		assertEquals("Vibration is turned OFF", label(R.id.tv_vibrationED));
	}

	@Test
	public void rotationSwitchWritesAccelerometerRotation() {
		open();
		// On an unseeded device the first click writes 1 and the second writes 0, and the label
		// follows the written value.
		click(R.id.im_rotation);
		assertEquals(1, system(Settings.System.ACCELEROMETER_ROTATION));
		assertEquals("Rotation On", label(R.id.tv_rotationED));
		click(R.id.im_rotation);
		assertEquals(0, system(Settings.System.ACCELEROMETER_ROTATION));
		assertEquals("Rotation Off", label(R.id.tv_rotationED));
	}

	@Test
	public void brightnessSwitchWritesBrightnessMode() {
		open();
		click(R.id.im_brightnes);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
				system(Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals("Auto Brightness turned ON", label(R.id.tv_brightnesED));
		click(R.id.im_brightnes);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
				system(Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals("Auto Brightness turned Off", label(R.id.tv_brightnesED));
	}

	@Test
	public void rowsAndSettingsIconsOpenTheirSystemScreens() {
		open();
		String sound = Settings.ACTION_SOUND_SETTINGS;
		String display = Settings.ACTION_DISPLAY_SETTINGS;
		// Each entry is the row layout id, the gear icon id and the expected settings action.
		// Ringer and vibration share the sound screen; rotation and brightness share the display
		// screen.
		Object[][] shortcuts = {
				{ R.id.layoutWiFi, R.id.im_wfSeting, Settings.ACTION_WIFI_SETTINGS },
				{ R.id.layoutBluetooth, R.id.im_bluetoothSetting, Settings.ACTION_BLUETOOTH_SETTINGS },
				{ R.id.layoutGPS, R.id.im_gpsSeting, Settings.ACTION_LOCATION_SOURCE_SETTINGS },
				{ R.id.layoutAirplan, R.id.im_airplanSetting, Settings.ACTION_AIRPLANE_MODE_SETTINGS },
				{ R.id.layoutRinger, R.id.im_ringerSeting, sound },
				{ R.id.layoutVibration, R.id.im_vibrationSeting, sound },
				{ R.id.layoutRotation, R.id.im_rotationSetting, display },
				{ R.id.layoutBrightness, R.id.im_brightnesSeting, display } };
		for (Object[] shortcut : shortcuts) {
			for (int i = 0; i < 2; i++) {
				// The id is boxed in the Object array, so it is cast back to Integer. If a click
				// starts nothing, started() is null and getAction throws, which fails the test.
				click((Integer) shortcut[i]);
				assertEquals(shortcut[2], started().getAction());
			}
		}
		for (int id : new int[] { R.id.layoutMobileData, R.id.im_mbldataSeting }) {
			click(id);
			assertEquals(new ComponentName("com.android.phone", "com.android.phone.NetworkSetting"),
					started().getComponent());
		}
	}

	@Test
	public void nextButtonOpensSecondScreen() {
		open();
		click(R.id.buttonNext);
		assertEquals(SecondActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void settingsMenuItemOpensMySetting() {
		open();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(MySetting.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void resumePostsOngoingShortcutThatCountsPosts() {
		// setup() has already run onResume once, and that must have posted the shortcut under
		// NOTIFY_ME_ID.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		NotificationManager manager = (NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification first = shadowOf(manager).getNotification(NotificationCls.NOTIFY_ME_ID);
		assertTrue((first.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(MainActivity.class.getName(), shadowOf(first.contentIntent)
				.getSavedIntent().getComponent().getClassName());
		// A second resume posts again under the same id, so the manager still holds one
		// notification, now numbered one higher.
		controller.pause().resume();
		Notification second = shadowOf(manager).getNotification(NotificationCls.NOTIFY_ME_ID);
		assertEquals(first.number + 1, second.number);
		assertEquals(1, shadowOf(manager).size());
	}

	@Test
	public void adBannerLoadsThroughStandInAndNoInterstitialShows() {
		open();
		// The banner must inflate as AdView and be the same object as mAdView. A null from
		// started() shows that setup() launched no screen.
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertTrue(activity.mAdView == activity.findViewById(R.id.adView));
		assertNull(started());
	}
}
