/*
 * Checks the show/hide flag end to end. MySetting is built from the exact intent that
 * MainActivity's menu started, and its checkbox is then compared with the stored int, the posted
 * notification, a later MainActivity resume and a fresh MySetting.
 */
package hipi.tech.smart.quick.setting.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MySettingTest {

	@Test
	public void showHideControlStoresFlagAndPostsOrCancelsShortcut() {
		Context app = RuntimeEnvironment.getApplication();
		// This uses the same file and mode as MySetting, so it reads what the checkbox writes.
		SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		NotificationManager manager = (NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(main.get()).clickMenuItem(R.id.action_settings);
		Intent opened = shadowOf(main.get()).getNextStartedActivity();
		MySetting setting = Robolectric.buildActivity(MySetting.class, opened).setup().get();
		CheckBox control = (CheckBox) setting.findViewById(R.id.checkBoxShowHide);
		assertTrue(control.isChecked());

		control.performClick();
		// Using -1 as the default makes a missing key fail instead of passing as 0.
		assertEquals(0, prefs.getInt("ShowHide", -1));
		assertNull(shadowOf(manager).getNotification(NotificationCls.NOTIFY_ME_ID));
		// A resume with the flag at 0 must not post the shortcut again.
		main.pause().resume();
		assertNull(shadowOf(manager).getNotification(NotificationCls.NOTIFY_ME_ID));
		// A new MySetting reads the stored 0 and starts unchecked.
		assertFalse(Robolectric.buildActivity(MySetting.class).setup().get().chkShowHide.isChecked());

		// Checking the box again posts the shortcut at once, with no MainActivity resume in
		// between.
		control.performClick();
		assertEquals(1, prefs.getInt("ShowHide", -1));
		assertNotNull(shadowOf(manager).getNotification(NotificationCls.NOTIFY_ME_ID));
	}
}
