/*
 * Posts and removes one ongoing status-bar notification that opens MainActivity when tapped.
 * triggerNotification stores the NotificationManager in the static notifyMgr, and
 * clearNotification reuses that field, so triggerNotification must run first.
 */
package hipi.tech.smart.quick.setting.shortcut;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationCls {
	private static int count = 0;
	
	public static final int NOTIFY_ME_ID = 1337;
	
	public static NotificationManager notifyMgr = null;

	@SuppressWarnings("deprecation")
	public static void triggerNotification (Context ctx) {
		notifyMgr = (NotificationManager)
		ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification updateComplete = new Notification(R.drawable.ic_launcher, "",
		System.currentTimeMillis());
		PendingIntent checkIt = PendingIntent.getActivity(ctx, 0,
		new Intent(ctx, MainActivity.class), 0);
		updateComplete.setLatestEventInfo(ctx, "Quick Smart Settting",
		"Go To Setting >>, hide Shortcut From Status Bar.", checkIt);
		updateComplete.flags=Notification.FLAG_ONGOING_EVENT;
		// count is static, so repeated calls show 1, 2, 3 and so on for the life of the process.
		updateComplete.number=++count;

		updateComplete.flags |= Notification.FLAG_ONGOING_EVENT;//cant delete notification
		
		// The fixed id makes each call replace the earlier notification instead of adding another.
		notifyMgr.notify(NOTIFY_ME_ID, updateComplete);
	}
	
	public static void clearNotification () {
		
		notifyMgr.cancel(NOTIFY_ME_ID);

	}
}
