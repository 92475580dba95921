/*
 * A dashboard activity of device facts: hotspot, language, time zone, screen size, battery,
 * running tasks and free memory, installed apps, and external storage. Tapping a row or its
 * settings icon opens the matching system settings screen or a store page. onCreate inflates the
 * layout, binds every view in refInit, starts loading a banner and an interstitial ad, registers
 * the battery receiver and reads internal storage once through DeviceMemory. onResume refills the
 * text rows each time the activity comes to the front, and onPause unregisters the battery
 * receiver. The view fields are shared state: refInit must fill them before any helper or the
 * receiver writes into them.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements OnClickListener so that the single onClick serves every view registered in refInit,
 * branching on the view id.
 */
public class SecondActivity extends Activity implements View.OnClickListener
{
	private Context contxt;
	Button butnPrev;
	TextView tv_WFhotSpot, tv_laguage, tv_dateTme, tv_background, tv_battryInfo;

	ImageView WFhotSpot, laguage, dateTme, background, battryInfo, task, apps,
			files, WFhotSpotSeting, laguageSeting, dateTmeSeting,	backgroundSeting, 
			battryInfoSeting,im_anim;
	RelativeLayout layoutHotSpot, layoutLanguage, layoutTimeDate,
			layoutBackground, layoutBatryInfo, layoutTask, layoutApps,
			layoutFiles, layoutMain,layoutHid,layoutLie,layoutSmoke,layoutMore;
	/**
	 * These figures are read once in onCreate, so the text built in onResume shows storage as it
	 * was when the activity was created, not a fresh reading.
	 */
	float totalSpace;
	private float occupiedSpace, freeSpace;
	/**
	 * The pattern "#.##" prints at most two decimals and drops trailing zeros; for example,
	 * 1234.5678 prints as 1234.57 and 12.0 prints as 12.
	 */
	DecimalFormat outputFormat;
	protected WifiManager wifi_manager;
	protected String batLevl;
	static AnimationDrawable anim;
	 WifiApManager wfApManager;
	 TextView tv_apps, tv_task, tv_files;
	AdView mAdView;
	private InterstitialAd interstitial;
	// Get battery level
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			// Each extra falls back to 0 if the broadcast does not carry it.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			batLevl = String.valueOf(level) + "%";

			int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			// Temperature is reported in tenths of a degree
			float temC = temp / 10f;
			// For example, a raw value of 325 gives temC 32.5, which the conversion turns into
			// 90.5 °F.
			float temF = convertCelciusToFahrenheit(temC);
			// The receiver writes straight into tv_battryInfo, so it must be registered only after
			// refInit has bound that view.
			tv_battryInfo.setText("Charge rate: " + String.valueOf(level)
					+ "%, Temp:" + temC + " °C| " + temF + " °F");
		}
	};

	@Override
	public void onClick(View v) {
		// Every branch compares against R.id constants. The Task, Apps and Files rows match an
		// explicit empty branch, and plain icons such as WFhotSpot match no branch, so clicks on
		// them do nothing.
		int id = v.getId();

		// Buttons actions
		if (id == R.id.buttonPrev) {
			finish(); // back to previous activity
		} else if (id == R.id.imageViewWiFiHotSpotSeting) {
			portableHotSpot();
		} else if (id == R.id.imageViewLanguageSeting) {
			// The language screen is named by an explicit settings class. If no such activity
			// exists, startActivity throws ActivityNotFoundException, which is caught here and
			// printed.
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClassName("com.android.settings",
						"com.android.settings.LanguageSettings");
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.imageViewDateTimeSeting) {
			Intent dateSetting = new Intent(Settings.ACTION_DATE_SETTINGS);
			startActivityForResult(dateSetting, 0);
		} else if (id == R.id.imageViewBackgroundSeting) {
			Intent brightness = new Intent();
			// This uses an explicit class with no try/catch, so a missing DisplaySettings activity
			// throws out of onClick.
			brightness.setClassName("com.android.settings",
					"com.android.settings.DisplaySettings");
			startActivity(brightness);
		} else if (id == R.id.imageViewBatryInfoSeting) {
			// ACTION_POWER_USAGE_SUMMARY opens the system's battery usage screen.
			Intent intentBatteryUsage = new Intent(
					Intent.ACTION_POWER_USAGE_SUMMARY);
			startActivity(intentBatteryUsage);
		}

		// layout actions
		else if (id == R.id.layoutHotSpot) {
			portableHotSpot();
		} else if (id == R.id.layoutLanguage) {
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClassName("com.android.settings",
						"com.android.settings.LanguageSettings");
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.layoutBackground) {
			Intent brightness = new Intent();
			brightness.setClassName("com.android.settings",
					"com.android.settings.DisplaySettings");
			startActivity(brightness);
		} else if (id == R.id.layoutBatryInfo) {
			Intent intentBatteryUsage = new Intent(
					Intent.ACTION_POWER_USAGE_SUMMARY);
			startActivity(intentBatteryUsage);
		}

		else if (id == R.id.layoutTimeDate) {
			Intent dateSetting = new Intent(Settings.ACTION_DATE_SETTINGS);
			startActivityForResult(dateSetting, 0);
		}

		else if (id == R.id.layoutTask || id == R.id.layoutApps
				|| id == R.id.layoutFiles) {
		}
		else if(id == R.id.layoutHidenCam)
		{
			// ACTION_VIEW on an https URI is handled by whichever installed app claims it, such as
			// a browser or the store app.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=hipitechnologies.tools.spy.hidden.camera.free"));
			startActivity(browserIntent);
			
		}
		else if(id == R.id.layoutLie)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=hipitech.fingerprint.liedetector.scanner.voice"));
			startActivity(browserIntent);
		}
		else if(id == R.id.layoutSmoke)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.finger.scanner.smoker.detector"));
			startActivity(browserIntent);
		}
		else if(id == R.id.layoutMore)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(browserIntent);
		}

	}

	private float convertFahrenheitToCelcius(float f) {
		// For example, 212 °F gives (212 - 32) * 5 / 9 = 100 °C.
		return ((f - 32) * 5 / 9);
	}

	// Convert temperature to Fahrenheit
	private float convertCelciusToFahrenheit(float f) {
		// For example, 32.5 °C gives 9 * 32.5 = 292.5, then / 5 = 58.5, then + 32 = 90.5 °F.
		return (((9 * f) / 5) + 32);
	}
	
	public void displayInterstitial() {
		  // isLoaded stays false until the asynchronous load finishes; until then the call returns
		  // without showing anything.
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Placed right after super.onCreate so the slide-in animation applies to this activity's
		// entrance while the previous screen holds still.
		overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);

		contxt = this;

		setContentView(R.layout.activity_second);

		// Must follow setContentView, because findViewById searches only the inflated layout;
		// called earlier, every lookup would return null and the listener setup would throw.
		refInit(); // Initialize
		  // Create the adView
		 mAdView = (AdView) findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		// Load an ad into the AdMob banner view.
		 mAdView.loadAd(adRequest);
		 // Create an ad.
		  interstitial = new InterstitialAd(this);
		  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		  // Create ad request.
		  AdRequest adRequest1 = new AdRequest.Builder().build();
		  // Begin loading your interstitial.
		  interstitial.loadAd(adRequest1);
		 // Invoke displayInterstitial() when you are ready to display an interstitial.
		  displayInterstitial();

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
		// state at once and fills the battery row without waiting for a change.
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		
		// ------------- for Getting Free Space
		totalSpace = DeviceMemory.getInternalStorageSpace();
		occupiedSpace = DeviceMemory.getInternalUsedSpace();
		freeSpace =DeviceMemory.getInternalFreeSpace();
		outputFormat = new DecimalFormat("#.##");
	}

	
	public void BannerAdmob() {

	
	AdView adView = (AdView) this.findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
	}
	
	/**
	 * Each cast must match the view type in activity_second; a wrong type throws
	 * ClassCastException. Every field assigned here is dereferenced below or in onResume, so an id
	 * missing from the layout fails with a NullPointerException.
	 */
	private void refInit() {
		layoutHotSpot = (RelativeLayout) findViewById(R.id.layoutHotSpot);
		layoutLanguage = (RelativeLayout) findViewById(R.id.layoutLanguage);
		layoutTimeDate = (RelativeLayout) findViewById(R.id.layoutTimeDate);
		layoutBackground = (RelativeLayout) findViewById(R.id.layoutBackground);
		layoutBatryInfo = (RelativeLayout) findViewById(R.id.layoutBatryInfo);
		layoutTask = (RelativeLayout) findViewById(R.id.layoutTask);
		layoutApps = (RelativeLayout) findViewById(R.id.layoutApps);
		layoutFiles = (RelativeLayout) findViewById(R.id.layoutFiles);
		layoutMain = (RelativeLayout) findViewById(R.id.main);
		layoutHid=(RelativeLayout) findViewById(R.id.layoutHidenCam);
		layoutLie=(RelativeLayout) findViewById(R.id.layoutLie);
		layoutSmoke=(RelativeLayout) findViewById(R.id.layoutSmoke);
		layoutMore=(RelativeLayout) findViewById(R.id.layoutMore);

		butnPrev = (Button) findViewById(R.id.buttonPrev);
		WFhotSpot = (ImageView) findViewById(R.id.imageViewWiFiHotSpot);
		laguage = (ImageView) findViewById(R.id.imageViewLanguage);
		dateTme = (ImageView) findViewById(R.id.imageViewDateTime);
		background = (ImageView) findViewById(R.id.imageViewBackground);
		battryInfo = (ImageView) findViewById(R.id.imageViewBatryInfo);
		task = (ImageView) findViewById(R.id.imageViewTask);
		apps = (ImageView) findViewById(R.id.imageViewApps);
		files = (ImageView) findViewById(R.id.imageViewFile);
		im_anim = (ImageView) findViewById(R.id.im_anim);

		WFhotSpotSeting = (ImageView) findViewById(R.id.imageViewWiFiHotSpotSeting);
		laguageSeting = (ImageView) findViewById(R.id.imageViewLanguageSeting);
		dateTmeSeting = (ImageView) findViewById(R.id.imageViewDateTimeSeting);
		backgroundSeting = (ImageView) findViewById(R.id.imageViewBackgroundSeting);
		battryInfoSeting = (ImageView) findViewById(R.id.imageViewBatryInfoSeting);

	
		// These rows are written later by the onResume helpers and by the battery receiver, not
		// here.
		tv_WFhotSpot = (TextView) findViewById(R.id.tv_hotspotED);
		tv_laguage = (TextView) findViewById(R.id.tv_LanguageName);
		tv_dateTme = (TextView) findViewById(R.id.tv_dateName);
		tv_background = (TextView) findViewById(R.id.tv_backgroundNames);
		tv_battryInfo = (TextView) findViewById(R.id.tv_bateryInfoName);
		tv_task = (TextView) findViewById(R.id.tv_taskName);
		tv_apps = (TextView) findViewById(R.id.tv_appsName);
		tv_files = (TextView) findViewById(R.id.tv_filesName);

		// Add click listener
		layoutHotSpot.setOnClickListener(this);
		layoutLanguage.setOnClickListener(this);
		layoutTimeDate.setOnClickListener(this);
		layoutBackground.setOnClickListener(this);
		layoutBatryInfo.setOnClickListener(this);
		layoutTask.setOnClickListener(this);
		layoutHid.setOnClickListener(this);
		layoutLie.setOnClickListener(this);
		layoutSmoke.setOnClickListener(this);
		layoutMore.setOnClickListener(this);
		layoutApps.setOnClickListener(this);
		layoutFiles.setOnClickListener(this);

		WFhotSpot.setOnClickListener(this);
		butnPrev.setOnClickListener(this);
		laguage.setOnClickListener(this);
		dateTme.setOnClickListener(this);
		background.setOnClickListener(this);
		battryInfo.setOnClickListener(this);
		task.setOnClickListener(this);
		apps.setOnClickListener(this);
		files.setOnClickListener(this);

		WFhotSpotSeting.setOnClickListener(this);
		laguageSeting.setOnClickListener(this);
		dateTmeSeting.setOnClickListener(this);
		backgroundSeting.setOnClickListener(this);
		battryInfoSeting.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.second, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		switch (item.getItemId()) {
		case R.id.action_settings:
			// The settings menu item opens MySetting; returning true marks the click as handled.
			Intent i = new Intent(this, MySetting.class);
			startActivity(i);
			return true;
		default:
			// Any other item, including Home/Up, goes to the framework's default handling.
			return super.onOptionsItemSelected(item);
		}
	}

	// -----------------------------------portableWiFiHotSpot
	public void portableHotSpot() {
		Intent tetherSettings = new Intent();
		// TetherSettings is an explicit class with no try/catch, so if it is missing,
		// ActivityNotFoundException reaches onClick.
		tetherSettings.setClassName("com.android.settings",
				"com.android.settings.TetherSettings");
		startActivity(tetherSettings);
	}

	@SuppressLint("NewApi")
	private long memoryAndRuningTask() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Integer.MAX_VALUE is the cap on the list length, so no task is cut off; newer platform
		// versions limit the result to the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tkInfo = am
				.getRunningTasks(Integer.MAX_VALUE);
		// Shows the number of running tasks: three tasks show 3.
		int numOfTks = tkInfo.size();
		for (int i = 0; i < tkInfo.size(); i++) {
			Log.d("Executed app",
					"Application executed : "
							+ tkInfo.get(i).baseActivity.toShortString()
							+ "\t\t ID: " + tkInfo.get(i).id);
		}

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// 1048576 is bytes per MiB, and long division truncates: 2147483648 bytes gives 2048, and
		// 2147483647 gives 2047.
		long availableMegs = mi.availMem / 1048576L;

		tv_task.setText("Tasks: " + numOfTks + ", Free Memory: " + availableMegs
				+ "MB");
		return availableMegs;

	}

	// Animation
	protected void onPause() {
		// Sets the exit animation while the activity is leaving.
		overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left);
		// onResume registers the battery receiver again
		unregisterReceiver(mBatInfoReceiver);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// mAdView is assigned in onCreate; the null check covers the case where creation did not
		// get that far. The ad is destroyed before super.onDestroy tears the activity down.
		if (mAdView != null) {
		  mAdView.destroy();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {

		// Each helper below overwrites one text row, so values changed elsewhere, such as language
		// or time zone, show up whenever the user returns.
		super.onResume();
		
		if (mAdView != null) {
			  mAdView.resume();
			}
	
		// ---------------------------Language
		this.languageSet();

		// ----------------------------Timezone
		this.timeZoneState();

		// -----------------------------Resolution
		this.screeenResolutio();

		// ------------------------------BatteryInfo
		this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// ------------------Get total memory and running tasks

		this.memoryAndRuningTask();

		// The installed-apps count is queried fresh on each resume, but occupiedSpace is the value
		// read in onCreate, formatted by outputFormat.
		tv_apps.setText("Installs: " + numbrOfInstalledApp()
				+ ", Internal Use: " + outputFormat.format(occupiedSpace)
				+ " MB");

		this.sdcardSize();
	}

	// -------------------------------------ScreenResolution
	private void screeenResolutio() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// widthPixels and heightPixels follow the current orientation, so rotating the device
		// swaps them, for example 720*1280 becomes 1280*720.
		getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		int densitiy = displaymetrics.densityDpi;// 240=hdpi, 160=mdpi, 120=ldpi
		tv_background.setText(width + "*" + height + " (" + densitiy + " dpi)");
	}

	// --------------------------------------Timezone
	private void timeZoneState() {
		// getDisplayName(false, SHORT) asks for the standard-time short name even during daylight
		// saving; the no-argument getDisplayName gives the long name in the default locale.
		TimeZone tz = TimeZone.getDefault();
		System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezon id :: " +tz.getID());
		tv_dateTme.setText(tz.getDisplayName(false, TimeZone.SHORT) + ", " + tz.getDisplayName());
	}

	// --------------------------------------Language
	private void languageSet() {
		// This is the default locale's name in its own display language, for example "English
		// (United States)".
		String langue = Locale.getDefault().getDisplayName();
		tv_laguage.setText(langue);
	}

	@SuppressWarnings("deprecation")
	private void sdcardSize() {
		//Checks whether a medium is present in the device
		boolean isSDPresent=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		
		if(isSDPresent)
		{
		//Retrieve stat values for the external storage file system
		StatFs  stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long totalBlocks = stat.getBlockCount();
		// The cast makes the multiplication use long arithmetic, so large cards do not overflow
		// int. For example, 4096 * 262144 = 1073741824, and / 1048576 gives 1024 MB.
		long megAvailable = (long) stat.getBlockSize()*stat.getAvailableBlocks()/1048576;
		// totalBlocks is already long, so this product is also computed in long arithmetic.
		long megTotal = stat.getBlockSize() * totalBlocks / 1048576;
		System.out.println("Megs :" + megAvailable);

		 tv_files.setText("SD total:" + megTotal + ", Free: " + megAvailable);	
		}
		else
		{
			// When no medium is mounted, both figures are shown as zero instead of reading the
			// file system.
			tv_files.setText("SD total:" + 0 + "MB, Free: " + 0 +" MB");	
		}
	}

	private int numbrOfInstalledApp() {
		final PackageManager pm = getPackageManager();
		String TAG = "**Intalled Apps**";
		// The list includes system packages as well as user-installed ones, so the count is larger
		// than the number of apps in the launcher.
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		Log.d(TAG, "Installed package :" + packages.size());
		for (ApplicationInfo packageInfo : packages) {
			Log.d(TAG, "Installed package :" + packageInfo.packageName);
			Log.d(TAG, "Source dir : " + packageInfo.sourceDir);
			// getLaunchIntentForPackage returns null for packages with no launcher activity, and
			// string concatenation logs that as "null".
			Log.d(TAG,
					"Launch Activity :"
							+ pm.getLaunchIntentForPackage(packageInfo.packageName));
		}
		// --------number of intalled app
		return packages.size();
	}
}
