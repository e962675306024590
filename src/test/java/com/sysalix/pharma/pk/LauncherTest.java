package com.sysalix.pharma.pk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher opens the home screen; prints what it shows (the start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOpensHome() {
		SearchActivity home = AppRun.home();
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = ((Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
		StringBuilder shown = new StringBuilder("title: " + home.getSupportActionBar().getTitle() + "\n");
		for (int i = 0; i < menu.size(); i++) {
			shown.append("menu: ").append(menu.getItem(i).getTitle()).append('\n');
		}
		texts(home.findViewById(R.id.container), shown);
		System.out.println("Home screen shows:\n" + shown);

		assertNotNull(menu.findItem(R.id.search).getActionView());
		assertTrue(shown.toString().contains(home.getString(R.string.home_search_drugs)));
	}

	static void texts(View view, StringBuilder shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			shown.append("text: ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}
}
