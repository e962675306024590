package com.sysalix.pharma.pk;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts screens as Android does, from the manifest's launcher on, and follows the intents that
 * the screens start.
 */
public class AppRun {

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static SearchActivity home() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sysalix.pharma.pk");
		assertNotNull("the manifest names a launcher", launch);
		return (SearchActivity) follow(launch);
	}

	/** Opens the screen that from started last, with the intent it was given. */
	public static Activity follow(Activity from) {
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started a screen", next);
		return follow(next);
	}

	@SuppressWarnings("unchecked")
	static Activity follow(Intent intent) {
		try {
			return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
