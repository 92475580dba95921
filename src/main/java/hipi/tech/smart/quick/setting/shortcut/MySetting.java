/*
 * Binds one checkbox to the ShowHide flag. The box is loaded from the preference on create, and
 * every later change both stores the new int and posts or cancels the shortcut notification at
 * once.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Settings screen. Shows or hides the status-bar shortcut: "ShowHide" in "SettingPreference" is 1
 * when shown and 0 when hidden, and MainActivity.onResume reads it.
 */
public class MySetting extends Activity implements
		CompoundButton.OnCheckedChangeListener {
	CheckBox chkShowHide;
	SharedPreferences sharedPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		sharedPrefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		chkShowHide = (CheckBox) findViewById(R.id.checkBoxShowHide);
		// A missing key reads as 1, so the box starts checked on a fresh install.
		chkShowHide.setChecked(sharedPrefs.getInt("ShowHide", 1) == 1);
		// The listener is attached after setChecked, so loading the stored state fires no write
		// and no notification.
		chkShowHide.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		sharedPrefs.edit().putInt("ShowHide", isChecked ? 1 : 0).apply();
		if (isChecked) {
			NotificationCls.triggerNotification(this);
		} else {
			NotificationCls.clearNotification();
		}
	}
}
