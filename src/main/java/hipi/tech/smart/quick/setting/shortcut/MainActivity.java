/*
 * Presents a quick-settings screen where each row shows and changes one device setting: Wi-Fi,
 * mobile data, Bluetooth, GPS, airplane mode, ringer, vibration, auto-rotation and
 * auto-brightness. onCreate wires every view to this activity as a click or checked-change
 * listener and starts banner and interstitial ad loading. onResume then reads the live system
 * state into the toggles, labels and icons through refreshStates. Row and gear clicks open the
 * matching system settings screen, while toggle changes land in onCheckedChanged, which writes the
 * setting and redraws the row. Because setChecked fires onCheckedChanged whenever the checked
 * state changes, the refresh methods and the airplane handler also write settings through those
 * same handlers.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The activity is its own listener: row layouts, gear icons and the Bluetooth and GPS buttons
 * report to onClick, and the seven ToggleButtons report to onCheckedChanged.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * btnbluetoth and btnGPS are plain Buttons with no checked state, so their on/off look is
	 * drawn by swapping the switch0n and switch0ff background drawables.
	 */
	Button btnNext, btnGPS, btnbluetoth;
	ToggleButton btnWF, btnmbldata, btnAirplan, btnRinger, btnVibration,
			btnRotation, btnBrightnes;
	/**
	 * The *Seting views are gear icons that open a system settings screen; the img* views are
	 * status icons whose drawable is swapped to match each setting.
	 */
	ImageView im_anim_main, btnWFseting, btnmbldataSeting, btnbluetothSeting,
			btnGPSseting, btnAirplanSeting, btnRingerSeting,
			btnVibrationSeting, btnRotationSeting, btnBrightnesSeting,
			imgWiFi, imgMblData, imgBluetooth, imgGPS, imgAirPlan, imgRinger,
			imgVibration, imgRotation, imgBrightness;
	/**
	 * Status labels; each handler and refresh method rewrites both the text and the color of its
	 * own label.
	 */
	TextView tv_WF, tv_mbledata, tv_bluetooth, tv_gps, tv_airplan, tv_ringer,
			tv_vib, tv_rotation, tv_brightnes;
	private Context context;
	private static final int SETTINGS_RESULT = 1;
	public static final int NOTIFY_ME_ID = 1337;// identifier for the notification
	public static NotificationManager notifyMgr = null;
	/**
	 * Holds the "ShowHide" preference read on every onResume; the value 1, which is also the
	 * default when the key is missing, triggers the notification.
	 */
	private int iconState;
	SharedPreferences sharedPrefs;
	Notification.Builder builder;
	RelativeLayout layoutWiFi, layoutMobileData, layoutBluetooth, layoutGPS,
			layoutAirplan, layoutRinger, layoutVibration, layoutRotation,
			layoutBrightness;
	// ads
	AdView mAdView;

	/**
	 * Ad unit for the interstitial only; the banner AdView comes from the layout and gets just a
	 * request.
	 */
	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitial;
	private int count = 0;

	/**
	 * Shows the interstitial only if loading has already finished; otherwise nothing is shown and
	 * no retry is scheduled from this class.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Builds the UI and starts ad loading; no device state is read here, since onResume follows
	 * and redraws every row.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run after setContentView, because findViewById needs the inflated layout; it also
		// registers the listeners before onResume's refresh calls setChecked, so those calls reach
		// onCheckedChanged.
		intiRefrences();
		// ads
		// Create the adView.
		mAdView = (AdView) findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Banner Ads
		mAdView.loadAd(adRequest);

		// Create an ad.
		interstitial = new InterstitialAd(this);

		// Set the adUnitId.
		interstitial.setAdUnitId(MY_AD_UNIT_ID);

		// Create ad request.
		AdRequest ar = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(ar);

		// Displaying an ad
		displayInterstitial();

		// ctx is set last in onCreate. chckingGPS, mobileDataState and refreshStates read it, and
		// they run from onResume, which always follows onCreate.
		ctx = this;
	}

	/**
	 * Looks up every view by id and registers this activity on it; a view only acts if its id has
	 * a case in onClick or onCheckedChanged. An id missing from the layout returns null, and the
	 * listener registration below would then throw NullPointerException.
	 */
	private void intiRefrences() {
		btnNext = (Button) findViewById(R.id.buttonNext);
		btnWF = (ToggleButton) findViewById(R.id.im_wifi);
		btnmbldata = (ToggleButton) findViewById(R.id.im_mbldata);
		btnbluetoth = (Button) findViewById(R.id.im_bluetooth);
		btnGPS = (Button) findViewById(R.id.im_gps);
		btnAirplan = (ToggleButton) findViewById(R.id.im_airplan);
		btnRinger = (ToggleButton) findViewById(R.id.im_ringer);
		btnVibration = (ToggleButton) findViewById(R.id.im_vibration);
		btnRotation = (ToggleButton) findViewById(R.id.im_rotation);
		btnBrightnes = (ToggleButton) findViewById(R.id.im_brightnes);
		btnWFseting = (ImageView) findViewById(R.id.im_wfSeting);
		btnmbldataSeting = (ImageView) findViewById(R.id.im_mbldataSeting);
		btnbluetothSeting = (ImageView) findViewById(R.id.im_bluetoothSetting);
		btnGPSseting = (ImageView) findViewById(R.id.im_gpsSeting);
		btnAirplanSeting = (ImageView) findViewById(R.id.im_airplanSetting);
		btnRingerSeting = (ImageView) findViewById(R.id.im_ringerSeting);
		btnVibrationSeting = (ImageView) findViewById(R.id.im_vibrationSeting);
		btnRotationSeting = (ImageView) findViewById(R.id.im_rotationSetting);
		btnBrightnesSeting = (ImageView) findViewById(R.id.im_brightnesSeting);
		im_anim_main = (ImageView) findViewById(R.id.im_anim_main);
		imgWiFi = (ImageView) findViewById(R.id.imageViewWiFi);
		imgMblData = (ImageView) findViewById(R.id.imageViewMobiledata);
		imgBluetooth = (ImageView) findViewById(R.id.imageViewBluetooth);
		imgGPS = (ImageView) findViewById(R.id.imageViewGPs);
		imgAirPlan = (ImageView) findViewById(R.id.imageViewAirPlan);
		imgRinger = (ImageView) findViewById(R.id.imageViewRinger);
		imgVibration = (ImageView) findViewById(R.id.imageViewVibration);
		imgRotation = (ImageView) findViewById(R.id.imageViewRotation);
		imgBrightness = (ImageView) findViewById(R.id.imageViewBrightness);
		tv_WF = (TextView) findViewById(R.id.tv_wifiND);
		tv_mbledata = (TextView) findViewById(R.id.tv_mobileED);
		tv_bluetooth = (TextView) findViewById(R.id.tv_tv_bluetoothNF);
		tv_gps = (TextView) findViewById(R.id.tv_GpsND);
		tv_airplan = (TextView) findViewById(R.id.tv_airplainNF);
		tv_ringer = (TextView) findViewById(R.id.tv_ringerED);
		tv_vib = (TextView) findViewById(R.id.tv_vibrationED);
		tv_rotation = (TextView) findViewById(R.id.tv_rotationED);
		tv_brightnes = (TextView) findViewById(R.id.tv_brightnesED);
		layoutWiFi = (RelativeLayout) findViewById(R.id.layoutWiFi);
		layoutMobileData = (RelativeLayout) findViewById(R.id.layoutMobileData);
		layoutBluetooth = (RelativeLayout) findViewById(R.id.layoutBluetooth);
		layoutGPS = (RelativeLayout) findViewById(R.id.layoutGPS);
		layoutAirplan = (RelativeLayout) findViewById(R.id.layoutAirplan);
		layoutRinger = (RelativeLayout) findViewById(R.id.layoutRinger);
		layoutVibration = (RelativeLayout) findViewById(R.id.layoutVibration);
		layoutRotation = (RelativeLayout) findViewById(R.id.layoutRotation);
		layoutBrightness = (RelativeLayout) findViewById(R.id.layoutBrightness);

		layoutWiFi.setOnClickListener(this);
		layoutMobileData.setOnClickListener(this);
		layoutBluetooth.setOnClickListener(this);
		layoutGPS.setOnClickListener(this);
		layoutAirplan.setOnClickListener(this);
		layoutRinger.setOnClickListener(this);
		layoutVibration.setOnClickListener(this);
		layoutRotation.setOnClickListener(this);
		layoutBrightness.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnWF.setOnCheckedChangeListener(this);
		btnmbldata.setOnCheckedChangeListener(this);
		btnAirplan.setOnCheckedChangeListener(this);
		btnRinger.setOnCheckedChangeListener(this);
		btnVibration.setOnCheckedChangeListener(this);
		btnRotation.setOnCheckedChangeListener(this);
		btnBrightnes.setOnCheckedChangeListener(this);
		btnWFseting.setOnClickListener(this);
		btnmbldataSeting.setOnClickListener(this);
		btnbluetothSeting.setOnClickListener(this);
		btnGPSseting.setOnClickListener(this);
		btnAirplanSeting.setOnClickListener(this);
		btnRingerSeting.setOnClickListener(this);
		btnVibrationSeting.setOnClickListener(this);
		btnGPS.setOnClickListener(this);
		btnRotationSeting.setOnClickListener(this);
		btnBrightnesSeting.setOnClickListener(this);
		btnbluetoth.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Only action_settings is handled, opening MySetting; every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.action_settings:
			
			Intent i=new Intent(this,MySetting.class);
			startActivity(i);
			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Each row layout and its gear icon open the same settings screen. Only im_bluetooth and
	 * im_gps act as switches here, since they are Buttons; ToggleButton taps never come through
	 * this method.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.buttonNext:
			// Creating Instance of intent
			Intent i = new Intent(this, SecondActivity.class);
			startActivity(i);
			break;
		
		case R.id.layoutWiFi:
			
			wifiSeting();
			break;
		case R.id.im_wfSeting:

			wifiSeting();

			break;
		case R.id.layoutMobileData:
			mobileDataSetting();
			break;
		case R.id.im_mbldataSeting:

			mobileDataSetting();

			break;
		case R.id.layoutBluetooth:

			blueToothSeting();
			break;
		case R.id.im_bluetooth:

			blueTooth();
			break;
		case R.id.im_bluetoothSetting:

			blueToothSeting();

			break;
		case R.id.layoutGPS:

			gpsSettign();
			break;
		case R.id.im_gps:

			gps();
			break;
		case R.id.im_gpsSeting:

			gpsSettign();

			break;
		case R.id.layoutAirplan:

			airplanSeting();
			break;
		case R.id.im_airplanSetting:

			airplanSeting();

			break;
		case R.id.layoutRinger:

			ringerSeting();
			break;
		case R.id.im_ringerSeting:

			ringerSeting();

			break;
		case R.id.layoutVibration:
			vibrationSeting();
			break;
		case R.id.im_vibrationSeting:

			vibrationSeting();

			break;
		case R.id.layoutRotation:
			rotationSeting();
			break;
		case R.id.im_rotationSetting:

			rotationSeting();

			break;
		case R.id.layoutBrightness:
			brightnesSeting();
			break;
		case R.id.im_brightnesSeting:

			brightnesSeting();

			break;
		default:
			break;
		}

	}

	private void vibrationSeting() {
		Intent intent = new Intent();

		// The ringer shortcut opens the same screen.
		intent.setAction(Settings.ACTION_SOUND_SETTINGS);

		startActivity(intent);

	}

	/**
	 * Works through the ringer mode rather than a separate vibrate flag: true sets
	 * RINGER_MODE_VIBRATE, false sets RINGER_MODE_NORMAL, so turning vibration off also lands in
	 * normal mode even from silent. Only the vibration row is redrawn; the ringer row catches up
	 * on the next refreshStates.
	 */
	private void vibration(boolean enabled) {
		AudioManager am = (AudioManager) getBaseContext().getSystemService(
				Context.AUDIO_SERVICE);

		if (enabled) {
	
			am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

			tv_vib.setText("Vibration is turned ON");
			tv_vib.setTextColor(Color.parseColor("#A901DB"));
			imgVibration.setImageResource(R.drawable.vibon);

		} else {
			am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

			tv_vib.setText("Vibration is turned OFF");
			tv_vib.setTextColor(Color.parseColor("#000000"));
			imgVibration.setImageResource(R.drawable.viboff);
		}
	}

	/**
	 * Reads whether the GPS provider is enabled, redraws the GPS button, label and icon to match,
	 * and returns that state so gps() can invert it.
	 */
	public boolean chckingGPS() {
		LocationManager service = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		boolean statusOfGPS = service
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!statusOfGPS) {
			btnGPS.setBackgroundResource(R.drawable.switch0ff);
			tv_gps.setText("GPS is Disabled");
			tv_gps.setTextColor(Color.parseColor("#000000"));
			imgGPS.setImageResource(R.drawable.gpsoff);
		} else {
			btnGPS.setBackgroundResource(R.drawable.switch0n);
			tv_gps.setText("GPS is Enabled");
			tv_gps.setTextColor(Color.parseColor("#A901DB"));
			imgGPS.setImageResource(R.drawable.gpson);
		}
		return statusOfGPS;
	}

	/**
	 * Rotation and brightness gears both open the display settings screen.
	 */
	private void rotationSeting() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_DISPLAY_SETTINGS);

		startActivity(intent);

	}

	/**
	 * Writes ACCELEROMETER_ROTATION as 1 or 0; rotationState treats only 1 as on. Writing
	 * Settings.System needs the WRITE_SETTINGS permission granted to the app.
	 */
	private void rotation(boolean enabled) {
		if (!enabled) {
			Settings.System.putInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0);

		} else {
			Settings.System.putInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 1);
		}

	}

	private void ringerSeting() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_SOUND_SETTINGS);

		startActivity(intent);

	}

	/**
	 * Returns the label text instead of setting it, so onCheckedChanged puts it on tv_ringer: true
	 * gives normal mode, false gives silent mode.
	 */
	private String ringer(boolean enabled) {

		AudioManager am = (AudioManager) getBaseContext().getSystemService(
				Context.AUDIO_SERVICE);
		String s = "";
		if (enabled) {
			am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			s = "Normal Mode selected";
		} else {
			am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			s = "Silent Mode selected";
		}

		return s;
	}

	/**
	 * Targets an explicit component in the phone package; startActivity throws
	 * ActivityNotFoundException on a device that has no such component.
	 */
	private void mobileDataSetting() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClassName("com.android.phone",
				"com.android.phone.NetworkSetting");
		startActivity(intent);
	}

	/**
	 * Both branches look up the same hidden method and differ only in the argument and the row
	 * drawn afterwards.
	 */
	private void mobileData(boolean enabled) {
		ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// setMobileDataEnabled is a hidden API, so it is reached through reflection
		Method dataMtd = null;
		if (enabled) {
			try {
				dataMtd = ConnectivityManager.class.getDeclaredMethod(
						"setMobileDataEnabled", boolean.class);
				dataMtd.setAccessible(true);
				dataMtd.invoke(mgr, true);
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// The row shows On even when reflection failed, because each exception is only
			// printed; a SecurityException raised inside the call arrives wrapped in
			// InvocationTargetException.
			tv_mbledata.setText("Mobile data is On");
			tv_mbledata.setTextColor(Color.parseColor("#A901DB"));
			imgMblData.setImageResource(R.drawable.mob_dataon);

		} else {
			try {
				dataMtd = ConnectivityManager.class.getDeclaredMethod(
						"setMobileDataEnabled", boolean.class);
				dataMtd.setAccessible(true);
				dataMtd.invoke(mgr, false);
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			tv_mbledata.setText("Mobile data is OFF");
			tv_mbledata.setTextColor(Color.parseColor("#000000"));
			imgMblData.setImageResource(R.drawable.mob_dataoff);

		}
	}

	private void gpsSettign() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		startActivity(intent);

	}

	/**
	 * chckingGPS first draws the current state, then this method draws the opposite, for example
	 * showing Enabled when GPS is off. This anticipates the user's change in the location screen;
	 * the real state is read again by refreshStates on the next onResume.
	 */
	private void gps() {
		boolean gpsState = chckingGPS();
		if (!gpsState) {
			// Only the button and label are inverted here; the icon keeps what chckingGPS set.
			btnGPS.setBackgroundResource(R.drawable.switch0n);
			tv_gps.setText("GPS is Enabled");
			tv_gps.setTextColor(Color.parseColor("#A901DB"));

		} else {
			btnGPS.setBackgroundResource(R.drawable.switch0ff);
			tv_gps.setText("GPS is Disabled");
			tv_gps.setTextColor(Color.parseColor("#000000"));

		}
		// GPS can only be switched by the user in the location settings screen
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		startActivity(intent);

	}

	private void brightnesSeting() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_DISPLAY_SETTINGS);

		startActivity(intent);

	}

	/**
	 * Switches between automatic and manual brightness mode, not the brightness level. It has the
	 * same WRITE_SETTINGS requirement as rotation.
	 */
	@SuppressLint("ShowToast")
	private void brightnes(boolean enabled) {
		if (enabled) {
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

			tv_brightnes.setText("Auto Brightness turned ON");
			tv_brightnes.setTextColor(Color.parseColor("#A901DB"));
			imgBrightness.setImageResource(R.drawable.brightnesson);

		} else {
			Settings.System
					.putInt(getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			tv_brightnes.setText("Auto Brightness turned Off");
			tv_brightnes.setTextColor(Color.parseColor("#000000"));
			imgBrightness.setImageResource(R.drawable.brightnessoff);
		}

	}

	private void blueToothSeting() {
		Intent intentBluetooth = new Intent();

		intentBluetooth.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

		startActivity(intentBluetooth);
	}

	/**
	 * Taken once when the activity is constructed; it is null on a device without Bluetooth, which
	 * both blueTooth and the airplane-off branch check.
	 */
	final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

	@SuppressLint("ShowToast")
	private void blueTooth() {
		if (bluetooth == null) {
			// no Bluetooth on this device; onResume's bluetoothState reports it
			return;
		}
		// Enabling goes through the system request dialog with request code 0, but the row is
		// drawn ON right away, before the user answers. When the dialog closes, onResume runs
		// refreshStates, which redraws the row from the adapter.
		if (!bluetooth.isEnabled()) {
			// bluetooth is off, ask the user to enable it
			Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enabler, 0);
			tv_bluetooth.setText("Blutooth is turned ON");
			btnbluetoth.setBackgroundResource(R.drawable.switch0n);
			tv_bluetooth.setTextColor(Color.parseColor("#A901DB"));
			imgBluetooth.setImageResource(R.drawable.bluetoothon);
		} else {
			// Disabling happens directly, with no prompt; the boolean result is not checked and
			// the row is drawn OFF at once.
			bluetooth.disable();
			btnbluetoth.setBackgroundResource(R.drawable.switch0ff);
			tv_bluetooth.setText("Blutooth is turned OFF");
			tv_bluetooth.setTextColor(Color.parseColor("#000000"));
			imgBluetooth.setImageResource(R.drawable.bluetoothoff);
		}

	}

	private void airplanSeting() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);

		startActivity(intent);
	}

	private void airplanMode() {
		// Write the toggle's checked state, so restoring the toggle on resume keeps the stored
		// flag: checked writes 1 and broadcasts state true; unchecked writes 0 and broadcasts
		// state false.
		boolean isEnabled = btnAirplan.isChecked();
		Settings.System.putInt(getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, isEnabled ? 1 : 0);

		// Post an intent to reload
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// Receivers of ACTION_AIRPLANE_MODE_CHANGED read the "state" extra as the mode just
		// written.
		intent.putExtra("state", isEnabled);
		sendBroadcast(intent);
	}

	private void wifiSeting() {
		Intent intent = new Intent();

		intent.setAction(Settings.ACTION_WIFI_SETTINGS);

		startActivity(intent);
	}

	/**
	 * The row is redrawn only when the radio is actually switched; if Wi-Fi is already in the
	 * requested state, nothing is written and the label keeps what wifiState drew. The result of
	 * setWifiEnabled is not checked.
	 */
	private void wifi(boolean status) {
		WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		if (status) {

			if (!wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(true);
				tv_WF.setText("WiFi is Turned ON");
				tv_WF.setTextColor(Color.parseColor("#A901DB"));
				imgWiFi.setImageResource(R.drawable.wifion);
			}

		} else {

			if (wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(false);
				tv_WF.setText("WiFi is Turned OFF");
				tv_WF.setTextColor(Color.parseColor("#000000"));
				imgWiFi.setImageResource(R.drawable.wifoff);
			}

		}

	}

	/**
	 * Runs both for user taps and for setChecked calls made by refreshStates and by the airplane
	 * branch below. Each case reads the toggle's own isChecked, which matches the isChecked
	 * argument.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		switch (id) {
		case R.id.im_wifi:

			if (btnWF.isChecked()) {
				wifi(true);

			} else {
				// turn off wifi

				wifi(false);
			}

			break;
		case R.id.im_mbldata:
			if (btnmbldata.isChecked()) {

				mobileData(true);

			} else {
				// turn off the data

				mobileData(false);
			}
			break;

		case R.id.im_airplan:
			// In both branches the setChecked calls on btnWF and btnmbldata re-enter this method
			// for im_wifi and im_mbldata when the value changes. So turning airplane on also runs
			// wifi(false) and mobileData(false), while the Bluetooth row is only redrawn and the
			// adapter is left alone.
			if (btnAirplan.isChecked()) {
				airplanMode();
				tv_airplan.setText("Airplan mode ON");
				tv_airplan.setTextColor(Color.parseColor("#A901DB"));
				imgAirPlan.setImageResource(R.drawable.airon);

				// if airplane mode is on then wifi, bluetooth and mobile data
				// are shown as off
				btnWF.setChecked(false);
				tv_WF.setText("WiFi is Turned OFF");
				tv_WF.setTextColor(Color.parseColor("#000000"));
				imgWiFi.setImageResource(R.drawable.wifoff);
						
				tv_bluetooth.setText("Blutooth is turned OFF");
				btnbluetoth.setBackgroundResource(R.drawable.switch0ff);
				tv_bluetooth.setTextColor(Color.parseColor("#000000"));
				imgBluetooth.setImageResource(R.drawable.bluetoothoff);
				
				// mobile data is OFF
				btnmbldata.setChecked(false);
				tv_mbledata.setText("Mobile data is OFF");
				tv_mbledata.setTextColor(Color.parseColor("#000000"));
				imgMblData.setImageResource(R.drawable.mob_dataoff);

			} else {
				// Turning airplane mode off checks the Wi-Fi and data toggles again, which runs
				// wifi(true) and mobileData(true) whenever they had been unchecked.
				airplanMode();
				tv_airplan.setText("Airplan mode OFF");
				tv_airplan.setTextColor(Color.parseColor("#000000"));
				imgAirPlan.setImageResource(R.drawable.airoff);

				// turn the wifi back on
				btnWF.setChecked(true);
				tv_WF.setText("WiFi is Turned ON");
				tv_WF.setTextColor(Color.parseColor("#000000"));
				imgWiFi.setImageResource(R.drawable.wifion);

				// The adapter was not touched, so the row shows ON only when it is on.
				if (bluetooth != null && bluetooth.isEnabled()) {
					btnbluetoth.setBackgroundResource(R.drawable.switch0n);
					tv_bluetooth.setText("Blutooth is turned ON");
					tv_bluetooth.setTextColor(Color.parseColor("#000000"));
					imgBluetooth.setImageResource(R.drawable.bluetoothon);
				}
				
				btnmbldata.setChecked(true);
				tv_mbledata.setText("Mobile data is ON");
				tv_mbledata.setTextColor(Color.parseColor("#000000"));
				imgMblData.setImageResource(R.drawable.mob_dataon);

			}
			break;
		// Checked means normal ringing and unchecked means silent; the vibrate mode is reached
		// only through the vibration toggle.
		case R.id.im_ringer:
			if (btnRinger.isChecked()) {
				tv_ringer.setText(ringer(true));
				tv_ringer.setTextColor(Color.parseColor("#A901DB"));
				imgRinger.setImageResource(R.drawable.ringer2);
			} else {
				tv_ringer.setText(ringer(false));
				tv_ringer.setTextColor(Color.parseColor("#000000"));
				imgRinger.setImageResource(R.drawable.ringer);

			}
			break;
			
		case R.id.im_vibration:
			if (btnVibration.isChecked()) {
				vibration(true);
			} else {
			
				vibration(false);
			}
			break;
		// Labels and icon change even if the settings write above throws, because nothing here
		// catches it.
		case R.id.im_rotation:
			if (btnRotation.isChecked()) {
				
				rotation(true);

				tv_rotation.setText("Rotation On");
				tv_rotation.setTextColor(Color.parseColor("#A901DB"));
				imgRotation.setImageResource(R.drawable.rotationon);

			} else {
				rotation(false);

				tv_rotation.setText("Rotation Off");
				tv_rotation.setTextColor(Color.parseColor("#000000"));
				imgRotation.setImageResource(R.drawable.rotationoff);

			}
			break;

		// The row is redrawn inside brightnes, not in this case.
		case R.id.im_brightnes:
			if (btnBrightnes.isChecked()) {
				// call the method
				brightnes(true);

			} else {
				// call the method
				
				brightnes(false);
			}
			break;

		}

	}

	private Context ctx;

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Runs after onCreate and after each return from a settings screen or dialog opened here, so
	 * changes the user made elsewhere are shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// ads
		// Resume Adview
		if (mAdView != null) {
			mAdView.resume();
		}

		// A private preferences file; a missing "ShowHide" key counts as 1, so the notification
		// shows by default.
		sharedPrefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		// retrieve icon value
		iconState = sharedPrefs.getInt("ShowHide", 1); // default is 1
		// load notification according to flag value
		if (iconState == 1)
			NotificationCls.triggerNotification(this);
		// Refreshing last means each toggle is set after the listeners exist, so mismatched
		// toggles write through their handlers.
		refreshStates();

	}

	// ads
	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Airplane mode is refreshed first. If its toggle changes, the airplane branch of
	 * onCheckedChanged runs and redraws the Wi-Fi, data and Bluetooth rows. The per-setting
	 * refreshes that follow then redraw those rows from the live state.
	 */
	private void refreshStates() {
		boolean airState = isAirplaneModeOn(ctx);
		if (airState) {
			// turnedOn
			btnAirplan.setChecked(true);
			tv_airplan.setText("Airplan Mode is Enabled");
			imgAirPlan.setImageResource(R.drawable.airon);
		} else {
			// turnedOFF
			btnAirplan.setChecked(false);
			tv_airplan.setText("Airplan Mode is Disabled.");
			imgAirPlan.setImageResource(R.drawable.airoff);
		}

		// wifiState may flip btnWF, which calls wifi() with the value just read; wifi() then finds
		// the radio already in that state and writes nothing.
		wifiState();
		chckingGPS();

		mobileDataStatus();
		bluetoothState();
		ringVibMode();
		rotationState();
		brightnesState();
	}

	/**
	 * Check Mobile Data State
	 */
	private void mobileDataStatus() {
		// If the toggle differs from the value read, setChecked fires mobileData with that same
		// value, so the hidden setter is called again with the current setting.
		if (mobileDataState()) {
			// turnedOn
			btnmbldata.setChecked(true);
			tv_mbledata.setText("Mobile data is On");
			tv_mbledata.setTextColor(Color.parseColor("#A901DB"));
			imgMblData.setImageResource(R.drawable.mob_dataon);
		} else {
			// turnedOFF
			btnmbldata.setChecked(false);
			tv_mbledata.setText("Mobile data is OFF");
			tv_mbledata.setTextColor(Color.parseColor("#000000"));
			imgMblData.setImageResource(R.drawable.mob_dataoff);
		}

	}

	/**
	 * Fetches the WifiManager from the activity context, unlike wifi(), which fetches it from the
	 * same method without the Context prefix; both give the system Wi-Fi service.
	 */
	private void wifiState() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (wifi.isWifiEnabled()) {
			btnWF.setChecked(true);
			tv_WF.setText("WiFi is Turned ON");
			tv_WF.setTextColor(Color.parseColor("#A901DB"));
			imgWiFi.setImageResource(R.drawable.wifion);
		}

		else {
			btnWF.setChecked(false);

			tv_WF.setText("WiFi is Turned OF");
			tv_WF.setTextColor(Color.parseColor("#000000"));
			imgWiFi.setImageResource(R.drawable.wifoff);
		}
	}

	/**
	 * Calls the hidden getMobileDataEnabled on the runtime class of the ConnectivityManager.
	 * getDeclaredMethod only finds a method declared directly on that class, not an inherited one.
	 * Any failure leaves the result false, so an unreadable state shows as off.
	 */
	private boolean mobileDataState() {
		boolean mobileDataEnabled = false; // Assume disabled
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			Class<?> cmClass = Class.forName(cm.getClass().getName());
			Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
			method.setAccessible(true); // Make the method callable
			// get the setting for "mobile data"
			mobileDataEnabled = (Boolean) method.invoke(cm);
		} catch (Exception e) {
			// Some problem accessible private API
		}
		return mobileDataEnabled;
	}

	/**
	 * Airplan mode State
	 */
	@SuppressLint("NewApi")
	public static boolean isAirplaneModeOn(Context context) {

		// Reads Settings.System before API 17 and Settings.Global from API 17 on; a missing value
		// defaults to 0 and counts as off. It is static and takes its context explicitly, so it
		// needs no activity state.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(
				context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,
				0) != 0 : Settings.Global.getInt(context.getContentResolver(),
				Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

	}

	/**
	 * Bluetooth state
	 */
	@SuppressLint("ShowToast")
	private void bluetoothState() {
		// Gets a fresh adapter instead of the bluetooth field; on a device without Bluetooth it
		// only shows a toast and leaves the row as drawn.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			Toast.makeText(getApplicationContext(),
					"Device Not support Blutooth", 1000).show();

		} else if (!mBluetoothAdapter.isEnabled()) {

			btnbluetoth.setBackgroundResource(R.drawable.switch0ff);
			tv_bluetooth.setText("Blutooth is turned Off");
			tv_bluetooth.setTextColor(Color.parseColor("#000000"));
			imgBluetooth.setImageResource(R.drawable.bluetoothoff);
		} else {
			btnbluetoth.setBackgroundResource(R.drawable.switch0n);
			tv_bluetooth.setText("Blutooth is turned ON");
			tv_bluetooth.setTextColor(Color.parseColor("#A901DB"));
			imgBluetooth.setImageResource(R.drawable.bluetoothon);
		}
	}

	/**
	 * enabled starts at the manual value, so when the setting is missing, the trace is printed and
	 * the row shows Off. A value that matches neither mode leaves the toggle and row unchanged.
	 */
	private void brightnesState() {
		int enabled = 0;

		try {
			enabled = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Settings.SettingNotFoundException e1) {
			e1.printStackTrace();
		}

		if (enabled == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) { // 0
			// turned off
			btnBrightnes.setChecked(false);
			tv_brightnes.setText("Auto Brightness turned Off");
			tv_brightnes.setTextColor(Color.parseColor("#000000"));
			imgBrightness.setImageResource(R.drawable.brightnessoff);

		} else if (enabled == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) { // 1
			// turned on
			btnBrightnes.setChecked(true);
			tv_brightnes.setText("Auto Brightness turned On");
			tv_brightnes.setTextColor(Color.parseColor("#A901DB"));
			imgBrightness.setImageResource(R.drawable.brightnesson);

		}
	}

	private void rotationState() {
		// A missing setting defaults to 0, and only exactly 1 shows as on.
		if (Settings.System.getInt(getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			btnRotation.setChecked(true);
			tv_rotation.setText("Rotation On");
			tv_rotation.setTextColor(Color.parseColor("#A901DB"));
			imgRotation.setImageResource(R.drawable.rotationon);

		} else {
			btnRotation.setChecked(false);
			
			tv_rotation.setText("Rotation Off");
			tv_rotation.setTextColor(Color.parseColor("#000000"));
			imgRotation.setImageResource(R.drawable.rotationoff);

		}

	}

	/**
	 * Maps one ringer mode onto both the ringer and the vibration rows. Any setChecked that
	 * changes a toggle also writes the ringer mode again through onCheckedChanged.
	 */
	private void ringVibMode() {
		AudioManager audio = (AudioManager) getBaseContext().getSystemService(
				Context.AUDIO_SERVICE);
		switch (audio.getRingerMode()) {
		// Silent mode touches only the ringer row; the vibration toggle keeps its previous state.
		case AudioManager.RINGER_MODE_SILENT:

			btnRinger.setChecked(false);

			tv_ringer.setText("Silent Mode selected");
			tv_ringer.setTextColor(Color.parseColor("#000000"));
			imgRinger.setImageResource(R.drawable.ringer);

			break;
		case AudioManager.RINGER_MODE_VIBRATE:

			// Ringer is cleared before vibration is checked. When both listeners fire,
			// ringer(false) writes silent and then vibration(true) writes vibrate, so vibrate is
			// the mode left in place.
			btnRinger.setChecked(false);
			btnVibration.setChecked(true);

			tv_ringer.setText("Silent Mode selected");
			tv_ringer.setTextColor(Color.parseColor("#000000"));
			imgRinger.setImageResource(R.drawable.ringer);

			tv_vib.setText("Vibration is turned On");
			tv_vib.setTextColor(Color.parseColor("#A901DB"));
			imgVibration.setImageResource(R.drawable.vibon);

			break;
		case AudioManager.RINGER_MODE_NORMAL:

			// Both possible listener calls here, ringer(true) and vibration(false), write
			// RINGER_MODE_NORMAL, so the order does not matter.
			btnRinger.setChecked(true);
			btnVibration.setChecked(false);

			tv_ringer.setText("Normal Mode selected");
			tv_ringer.setTextColor(Color.parseColor("#A901DB"));
			imgRinger.setImageResource(R.drawable.ringer2);

			tv_vib.setText("Vibration is turned Off");
			tv_vib.setTextColor(Color.parseColor("#000000"));
			imgVibration.setImageResource(R.drawable.viboff);
			break;
		// Any other ringer mode value leaves both rows as they were.
		default:
			break;
		}

	}

}
