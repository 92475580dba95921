/*
 * Prints the resumed MainActivity's screen by walking its decor view depth-first, one line per
 * visible leaf.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would (MainActivity created, started and resumed, with Robolectric as
 * the host) and prints what its screen shows. Run with the README's start command; it asserts
 * nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// This check comes before TextView because CompoundButton extends it, so switches print
		// [ON] or [OFF] rather than their label.
		if (view instanceof CompoundButton) {
			System.out.println("  [" + (((CompoundButton) view).isChecked() ? "ON" : "OFF") + "]");
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
