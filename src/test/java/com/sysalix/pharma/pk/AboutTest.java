/*
 * Runs the app under Robolectric, whose package manager resolves no outside intents until handle
 * registers one. The first test starts from the launcher, opens About through the home menu and
 * checks the intents its taps start. The other two start their screens directly with an empty
 * intent and check only their own views.
 */
package com.sysalix.pharma.pk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About/Contact from home's menu, and the two screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutTapsStartTheLinkAndTheFeedbackChooser() {
		SearchActivity home = AppRun.home();
		shadowOf(home).clickMenuItem(R.id.action_about);
		Activity about = AppRun.follow(home);
		Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"));

		// Nothing handles the link yet, so the tap starts nothing.
		about.findViewById(R.id.facebook).performClick();
		assertNull(shadowOf(about).getNextStartedActivity());

		// These two registrations give the link and a send of any type a handler, so both later
		// taps go through.
		handle(fb);
		handle(new Intent(Intent.ACTION_SEND).setType("*/*"));
		about.findViewById(R.id.facebook).performClick();
		assertEquals(fb.getData(), shadowOf(about).getNextStartedActivity().getData());

		about.findViewById(R.id.feedback).performClick();
		// The feedback tap starts a chooser, and the send intent travels inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] {"feedback@example.com"},
				send.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void drugDetailSectionsExpandAndCollapse() {
		Activity a = AppRun.start(DrugDetailActivity.class, new Intent());
		// Each row lists a section's text, its line and its icon; the header that takes the click
		// is the icon's parent.
		int[][] sections = {{R.id.textView1, R.id.accline, R.id.accimg},
				{R.id.textView2, R.id.accline2, R.id.accimg2}};
		for (int[] s : sections) {
			View text = a.findViewById(s[0]), line = a.findViewById(s[1]);
			View header = (View) a.findViewById(s[2]).getParent();
			// Each section starts collapsed, and two clicks must bring both the text and the line
			// back to GONE.
			assertEquals(View.GONE, text.getVisibility());
			header.performClick();
			assertEquals(View.VISIBLE, text.getVisibility());
			assertEquals(View.VISIBLE, line.getVisibility());
			header.performClick();
			assertEquals(View.GONE, text.getVisibility());
			assertEquals(View.GONE, line.getVisibility());
		}
	}

	@Test
	public void dosagePriceOpensWithItsLayout() {
		Activity a = AppRun.start(DosagePriceActivity.class, new Intent());
		// Passes as long as the layout inflates with an empty intent.
		assertNotNull(a.findViewById(R.id.dosageExpandList));
	}

	private static void handle(Intent intent) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		// The package and class names are made up; a handler only has to be reported, never
		// started.
		info.activityInfo.packageName = "handler";
		info.activityInfo.name = "handler.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(intent, info);
	}
}
