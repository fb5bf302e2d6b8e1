/*
 * Keeps the application context statically and reads settings from the private "config"
 * preferences file, so init must run before any getter or setter.
 */
package mns.phototo.video.system;

import android.content.Context;
import android.content.SharedPreferences;

/** The application context and the app's settings, kept in its shared preferences. */
public class Config {

	public static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	static SharedPreferences prefs() {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/** Seconds each photo stays on screen; 1.0 until one is chosen. */
	public static float getSecondsPerFrame() {
		return prefs().getFloat("seconds_per_frame", 1.0f);
	}

	public static void setSecondsPerFrame(float seconds) {
		// apply saves later but updates memory at once, so a following get sees the value.
		prefs().edit().putFloat("seconds_per_frame", seconds).apply();
	}
}
