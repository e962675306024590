/*
 * Robolectric tests that reach a brand through the launcher, by typing on home and tapping the
 * first result. They check the brand's forms and included-drugs lists, the favourite heart, the
 * recent row and the alternative-brands list. Every path starts from AppRun.home, so each screen
 * is built from the intent the previous one started, including its "id" extra. The expected names,
 * companies, prices and ids are the app's data for these brands.
 */
package com.sysalix.pharma.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.models.Brand_Drug;
import com.sysalix.pharma.pk.models.RecentBrands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Brand screen (forms, drugs, favourite, recent) and alternative brands, reached from home. */
@RunWith(RobolectricTestRunner.class)
public class BrandScreensTest {

	/** Types the text on the home screen and taps the first brand found. */
	static BrandNameActivity brand(String typed) {
		SearchActivity home = AppRun.home();
		// The query goes straight to the listener method instead of being typed into a search
		// view.
		home.onQueryTextChange(typed);
		return (BrandNameActivity) tap(home, R.id.list, 0);
	}

	static Activity tap(Activity a, int listId, int pos) {
		ListView list = a.findViewById(listId);
		ListAdapter ad = list.getAdapter();
		// Passing the adapter's item id gives the click listener what a real tap would, so the
		// screen opened gets a BID or CODE.
		list.performItemClick(ad.getView(pos, null, list), pos, ad.getItemId(pos));
		// Robolectric only records the started intent; follow builds the screen it names.
		return AppRun.follow(a);
	}

	static View child(ExpandableListView v, int group, int child) {
		// The child row comes straight from the adapter with no convertView, so the group need not
		// be expanded on screen.
		return v.getExpandableListAdapter().getChildView(group, child, false, null, v);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static MenuItem heart(BrandNameActivity a) {
		// A fresh menu on each call shows the icon as onCreateOptionsMenu sets it now, not only on
		// the item that was selected.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.action_favourite);
	}

	static int icon(MenuItem item) {
		// Icons are compared by the drawable resource they were loaded from.
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	@Test
	public void brandShowsFormsAndDrugsTogglesFavouriteAndIsRecent() throws Exception {
		BrandNameActivity a = brand("Cafa");
		assertEquals("Cafadol Plus", text(a.getWindow().getDecorView(), R.id.title_head));
		assertEquals("Northwind Pharmaceuticals International Ltd",
				text(a.getWindow().getDecorView(), R.id.comp_head));

		ExpandableListView forms = (ExpandableListView) a.findViewById(R.id.expandableListView2);
		ExpandableListView drugs = (ExpandableListView) a.findViewById(R.id.expandableListView);
		ExpandableListAdapter fa = forms.getExpandableListAdapter();
		// Cafadol Plus has one form, Tabs, and one combination, whose row puts strengths, packing,
		// trade price and retail price on separate lines.
		assertEquals(1, fa.getGroupCount());
		assertEquals("Tabs", fa.getGroup(0));
		assertEquals("Paracetamol : 500 mg , Caffeine : 65 mg\nPacking: 10x10\nTrade price: 150.00"
				+ "\nRetail price: 176.00", text(child(forms, 0, 0), R.id.child_name));
		// The forms list shows first; the drugs list stays hidden until the included-drug toggle
		// is pressed.
		assertEquals(View.VISIBLE, forms.getVisibility());
		assertEquals(View.GONE, drugs.getVisibility());

		a.findViewById(R.id.ToggleIncludedDrug).performClick();
		assertEquals(View.GONE, forms.getVisibility());
		assertEquals(View.VISIBLE, drugs.getVisibility());
		assertEquals(2, drugs.getExpandableListAdapter().getChildrenCount(0));
		assertEquals("Paracetamol", text(child(drugs, 0, 0), R.id.child_name));
		View caffeine = child(drugs, 0, 1);
		assertEquals("Caffeine", text(caffeine, R.id.child_name));
		a.findViewById(R.id.ToggleAvailableFrom).performClick();
		assertEquals(View.VISIBLE, forms.getVisibility());
		assertEquals(View.GONE, drugs.getVisibility());

		MenuItem heart = heart(a);
		assertEquals(R.drawable.heart, icon(heart));
		a.onOptionsItemSelected(heart);
		assertEquals(R.drawable.heart_selected, icon(heart));
		assertEquals(R.drawable.heart_selected, icon(heart(a)));
		// The favourite row's id is the brand's BID, 3 for Cafadol Plus.
		assertEquals(3L, (long) a.getHelper().getFavouriteBrandsDao().queryForAll().get(0).getId());
		a.onOptionsItemSelected(heart);
		assertEquals(R.drawable.heart, icon(heart));
		assertEquals(0, a.getHelper().getFavouriteBrandsDao().countOf());

		List<RecentBrands> recent = a.getHelper().getRecentBrandsDao().queryForAll();
		// Opening the brand wrote exactly one recent row, with its name and BID.
		assertEquals(1, recent.size());
		assertEquals("Cafadol Plus", recent.get(0).getName());
		assertEquals(3L, (long) recent.get(0).getId());

		// The Caffeine child row is passed as the clicked view, and the screen that opens must
		// show Caffeine.
		drugs.performItemClick(caffeine, 2, 1);
		Activity drug = AppRun.follow(a);
		assertTrue(drug instanceof GenericDrugNameActivity);
		assertEquals("Caffeine", text(drug.getWindow().getDecorView(), R.id.title_head));

		// Two strengths of one combination in one form, rows stored drug by drug.
		ExpandableListView two = (ExpandableListView) brand("Migra").findViewById(R.id.expandableListView2);
		// Only the first line of each child, the last string of its DUMB, is compared; the 1000 mg
		// combination must come first.
		assertEquals("Paracetamol : 1000 mg , Caffeine : 130 mg|Paracetamol : 500 mg , Caffeine : 65 mg",
				text(child(two, 0, 0), R.id.child_name).split("\n")[0] + "|"
						+ text(child(two, 0, 1), R.id.child_name).split("\n")[0]);
	}

	static List<String> alternatives(Activity alt) {
		ListAdapter ad = ((ListView) alt.findViewById(R.id.list)).getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < ad.getCount(); i++) {
			names.add(((Brand_Drug) ad.getItem(i)).getNAME());
		}
		// Sorting keeps the assertions independent of the order in which the screen lists the
		// alternatives.
		Collections.sort(names);
		return names;
	}

	static Activity alternativesOf(String typed) {
		BrandNameActivity a = brand(typed);
		a.findViewById(R.id.alternative).performClick();
		return AppRun.follow(a);
	}

	@Test
	public void alternativesOfOneAndTwoDrugBrandsOpenABrand() {
		// Alphadol's alternatives are the same five brands listed for Paracetamol, Alphadol among
		// them; Cafadol Plus gets three of them.
		assertEquals("[Alphadol, Cafadol Plus, Caffix, Deltamol, Migradol]",
				alternatives(alternativesOf("Alpha")).toString());
		Activity alt = alternativesOf("Cafa");
		List<String> names = alternatives(alt);
		assertEquals("[Cafadol Plus, Caffix, Migradol]", names.toString());
		ListAdapter ad = ((ListView) alt.findViewById(R.id.list)).getAdapter();
		int caffix = 0;
		// The position of Caffix is searched for, since the list's own order is not asserted.
		while (!((Brand_Drug) ad.getItem(caffix)).getNAME().equals("Caffix")) {
			caffix++;
		}
		assertEquals("Caffix", ((TextView) tap(alt, R.id.list, caffix).findViewById(R.id.title_head))
				.getText().toString());
	}
}
