// Stand-in for the B4A Notification library (no registry serves it): a notification on its own
// channel whose tap opens an activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Notification.Builder builder;
	private boolean sound = true, vibrate = true, light = true;
	private int importance;

	public void Initialize2(int importance) {
		this.importance = importance;
		builder = new Notification.Builder(BA.applicationContext, "channel_" + importance);
	}

	public void setIcon(String drawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.packageName));
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public void setLight(boolean light) {
		this.light = light;
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		// A module passed by name as a string throws ClassCastException here, whereas the B4A
		// Notification library also accepts the module's name.
		Intent intent = new Intent(BA.applicationContext, (Class<?>) activity);
		builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, intent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/** The notification, its channel made with the sound, vibration and light settings. */
	public Notification getObject() {
		NotificationChannel channel = new NotificationChannel("channel_" + importance, "Notifications", importance);
		if (!sound)
			channel.setSound(null, null);
		channel.enableVibration(vibrate);
		channel.enableLights(light);
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		return builder.build();
	}
}
