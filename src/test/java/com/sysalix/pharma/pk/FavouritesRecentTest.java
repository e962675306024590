/*
 * Robolectric tests for the favourites and recent screens, opened through home's options menu
 * after brands and drugs are visited from the same home. They check which list shows first, which
 * ids each list holds, that taps open the right screen, that the recycle dialog empties only the
 * checked table, and that Recent orders visits newest first.
 */
package com.sysalix.pharma.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites and Recent, opened from home's menu after visits made from home. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesRecentTest {

	@Test
	public void favouritesShowInTheirOwnListsAndATapOpensEach() {
		SearchActivity home = favourBrandAndDrug();
		FavoritesActivity fav = open(home, R.id.action_favourites);
		// Drugs show first; the brand toggle swaps which list is visible.
		assertEquals(View.VISIBLE, fav.findViewById(R.id.listFavDrug).getVisibility());
		assertEquals(View.GONE, fav.findViewById(R.id.listFavBrand).getVisibility());
		fav.findViewById(R.id.FavToggleBrand).performClick();
		assertEquals(View.VISIBLE, fav.findViewById(R.id.listFavBrand).getVisibility());
		assertEquals(View.GONE, fav.findViewById(R.id.listFavDrug).getVisibility());
		// The item ids are the entries' BIDs or CODEs: the Alph brand is 1 and the Amox drug is 3.
		assertEquals("1", ids(fav, R.id.listFavBrand));
		assertEquals("3", ids(fav, R.id.listFavDrug));
		assertTrue(tap(fav, R.id.listFavBrand, 0) instanceof BrandNameActivity);
		Activity drug = tap(fav, R.id.listFavDrug, 0);
		assertTrue(drug instanceof GenericDrugNameActivity);
		assertEquals("3", drug.getIntent().getStringExtra("id"));
	}

	@Test
	public void clearingEmptiesOnlyTheCheckedListAndCancelChangesNothing() throws Exception {
		SearchActivity home = favourBrandAndDrug();
		FavoritesActivity fav = open(home, R.id.action_favourites);
		recycle(fav, DialogInterface.BUTTON_NEGATIVE);
		// Cancel starts no screen and deletes nothing.
		assertNull(shadowOf(fav).getNextStartedActivity());
		assertEquals(1, fav.getHelper().getFavouriteBrandsDao().countOf());

		recycle(fav, DialogInterface.BUTTON_POSITIVE);
		// Confirming starts a fresh favourites screen, so the lists are read from the new one.
		Activity cleared = AppRun.follow(fav);
		assertEquals("", ids(cleared, R.id.listFavBrand));
		assertEquals("3", ids(cleared, R.id.listFavDrug));
	}

	@Test
	public void recentShowsVisitsNewestFirstAndATapOpensEach() {
		SearchActivity home = AppRun.home();
		brand(home, "Alph");
		brand(home, "Brav");
		drug(home, "Para");
		drug(home, "Amox");
		FavoritesActivity recent = open(home, R.id.action_recent);
		assertTrue(recent instanceof RecentActivity);
		// Brav (2) was opened after Alph (1) and Amox (3) after Para (1), so each list runs newest
		// first.
		assertEquals("2 1", ids(recent, R.id.listFavBrand));
		assertEquals("3 1", ids(recent, R.id.listFavDrug));
		assertEquals("2", tap(recent, R.id.listFavBrand, 0).getIntent().getStringExtra("id"));
		assertTrue(tap(recent, R.id.listFavDrug, 1) instanceof GenericDrugNameActivity);

		// Coming back restarts the screen as Recent, Paracetamol now first.
		recent.onResume();
		// The tap on the second drug row reopened Paracetamol and gave it a newer time, which puts
		// its id 1 ahead of 3.
		assertEquals("1 3", ids(AppRun.follow(recent), R.id.listFavDrug));
	}

	private static SearchActivity favourBrandAndDrug() {
		SearchActivity home = AppRun.home();
		// clickMenuItem selects the heart on the opened screen itself, so the favourite is stored
		// without building a menu by hand.
		shadowOf(brand(home, "Alph")).clickMenuItem(R.id.action_favourite);
		shadowOf(drug(home, "Amox")).clickMenuItem(R.id.action_favourite);
		return home;
	}

	private static Activity brand(SearchActivity home, String text) {
		home.onQueryTextChange(text);
		return tap(home, R.id.list, 0);
	}

	private static Activity drug(SearchActivity home, String text) {
		home.onQueryTextChange(text);
		home.drug_search(null);
		return tap(AppRun.follow(home), R.id.list, 0);
	}

	private static FavoritesActivity open(Activity home, int menuId) {
		shadowOf(home).clickMenuItem(menuId);
		return (FavoritesActivity) AppRun.follow(home);
	}

	/** Opens the recycle dialog, checks only its brand box and presses the given button. */
	private static void recycle(FavoritesActivity fav, int button) {
		// Idling the main looper before and after the menu click lets the dialog fragment be
		// shown, so getDialog returns it; the last idle lets the host handle the button.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(fav).clickMenuItem(R.id.action_clear);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) fav.recycleFrag.getDialog();
		((CheckBox) dialog.findViewById(R.id.BrandCheckBox)).setChecked(true);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Activity tap(Activity screen, int listId, int pos) {
		ListView list = (ListView) screen.findViewById(listId);
		ListAdapter a = list.getAdapter();
		list.performItemClick(a.getView(pos, null, list), pos, a.getItemId(pos));
		return AppRun.follow(screen);
	}

	private static String ids(Activity screen, int listId) {
		ListAdapter a = ((ListView) screen.findViewById(listId)).getAdapter();
		String ids = "";
		for (int i = 0; i < a.getCount(); i++) {
			// Ids are joined by spaces and trimmed, so an empty list gives the empty string.
			ids += " " + a.getItemId(i);
		}
		return ids.trim();
	}
}
