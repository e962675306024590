/*
 * Robolectric tests that open a drug from home through the drug search. They check how the
 * monograph sections toggle, the favourite heart and recent row, the brand list of a drug with one
 * icon per form, and the dosage groups. Each call to drug starts from a new home built from the
 * launcher intent, and each screen after it is built from the intent the previous one started.
 */
package com.sysalix.pharma.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.models.RecentDrugs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

/** A drug's monograph, its brands and its dosage, reached from home. */
@RunWith(RobolectricTestRunner.class)
public class DrugScreensTest {

	@Test
	public void monographSectionsToggleFavouriteAndRecent() throws Exception {
		GenericDrugNameActivity drug = drug("Paracet");
		assertEquals("Paracetamol", text(drug, R.id.title_head));
		assertEquals("Analgesic and antipyretic.", text(drug, R.id.overview_content));
		View overview = drug.findViewById(R.id.overview_content);
		// The clickable header is the parent of the overview image; each click flips the section's
		// visibility.
		View header = (View) drug.findViewById(R.id.overview_img).getParent();
		// isShown checks the whole ancestor chain, so the section counts as collapsed even though
		// its text is already set.
		assertFalse(overview.isShown());
		header.performClick();
		assertTrue(overview.isShown());
		header.performClick();
		assertFalse(overview.isShown());

		MenuItem heart = heart(drug);
		assertEquals(R.drawable.heart, icon(heart));
		drug.onOptionsItemSelected(heart);
		assertEquals(R.drawable.heart_selected, icon(heart));
		assertEquals("Paracetamol", drug.getHelper().getFavouriteDrugsDao().queryForAll().get(0).getName());
		// A freshly built menu also shows the filled heart, so the state is not only held on the
		// clicked item.
		assertEquals(R.drawable.heart_selected, icon(heart(drug)));
		drug.onOptionsItemSelected(heart);
		assertEquals(R.drawable.heart, icon(heart));
		assertEquals(0, drug.getHelper().getFavouriteDrugsDao().countOf());

		// Opening Paracetamol a second time still leaves a single recent row, keyed by its CODE 1.
		drug("Paracet");
		List<RecentDrugs> recent = drug.getHelper().getRecentDrugsDao().queryForAll();
		assertEquals(1, recent.size());
		assertEquals(1L, (long) recent.get(0).getId());
		assertEquals("Paracetamol", recent.get(0).getName());
	}

	@Test
	public void brandsOfADrugShowFormIconsAndATapOpensTheBrand() {
		GenericDrugNameActivity drug = drug("Paracet");
		// button2 starts the brands screen for this drug.
		drug.findViewById(R.id.button2).performClick();
		Activity brands = AppRun.follow(drug);
		ListView list = brands.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.append(((TextView) row.findViewById(R.id.bname)).getText()).append('|')
					.append(((TextView) row.findViewById(R.id.cname)).getText());
			ViewGroup icons = row.findViewById(R.id.iconLayout);
			for (int k = 0; k < icons.getChildCount(); k++) {
				// Each icon is written as its drawable's resource entry name, so the expected text
				// names the form images.
				int res = shadowOf(((ImageView) icons.getChildAt(k)).getDrawable()).getCreatedFromResId();
				rows.append(' ').append(brands.getResources().getResourceEntryName(res));
			}
			rows.append('\n');
		}
		// Alphadol shows one tablet and one syrup icon; each other brand shows a single tablet
		// icon.
		assertEquals("Alphadol|Northwind Pharmaceuticals International Ltd tablet syrup\n"
				+ "Cafadol Plus|Northwind Pharmaceuticals International Ltd tablet\n"
				+ "Caffix|Pinecrest Pharma tablet\n"
				+ "Deltamol|Orchid Labs tablet\n"
				+ "Migradol|Pinewood Health tablet\n", rows.toString());

		// Row 1 is Cafadol Plus; its item id, BID 3, reaches the brand screen as the string extra
		// "id".
		list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
		Activity brand = AppRun.follow(brands);
		assertEquals("3", brand.getIntent().getStringExtra("id"));
		assertEquals("Cafadol Plus", text(brand, R.id.title_head));
	}

	@Test
	public void dosageGroupsOfADrugWithRowsAndOfOneWithout() {
		// Each group is written as its name and child count; Paracetamol adds the texts of its
		// first adult row, while all three groups of the drug found by Omep are empty.
		assertEquals("Adult 2 Dose: 0.5-1 g Frequency: Every 4-6 hours Route: Oral"
				+ " Instruction: Maximum 4 g a day. Single dose: 1 g; Neonatal 1; Paedriatic 1; ",
				dosage("Paracet"));
		assertEquals("Adult 0; Neonatal 0; Paedriatic 0; ", dosage("Omep"));
	}

	/** Types the name on home, opens the drug search and taps the first drug found. */
	private static GenericDrugNameActivity drug(String name) {
		SearchActivity home = AppRun.home();
		home.onQueryTextChange(name);
		// drug_search is called directly with a null view, as a button's onClick would call it.
		home.drug_search(null);
		Activity search = AppRun.follow(home);
		ListView list = search.findViewById(R.id.list);
		// The first drug found is tapped with its adapter id, so the drug screen gets that drug's
		// CODE.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		return (GenericDrugNameActivity) AppRun.follow(search);
	}

	/** Each group with its child count, and the texts of the first adult row. */
	private static String dosage(String name) {
		GenericDrugNameActivity drug = drug(name);
		// button opens the dosage screen for this drug.
		drug.findViewById(R.id.button).performClick();
		ExpandableListView list = AppRun.follow(drug).findViewById(R.id.dosageExpandList);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder groups = new StringBuilder();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			groups.append(adapter.getGroup(g)).append(' ').append(adapter.getChildrenCount(g));
			// The first child is read only for group 0 and only when it has rows, so an empty
			// dosage adds no texts.
			if (g == 0 && adapter.getChildrenCount(0) > 0) {
				// The row's direct children are read as TextViews in layout order.
				ViewGroup row = (ViewGroup) adapter.getChildView(0, 0, false, null, list);
				for (int k = 0; k < row.getChildCount(); k++) {
					groups.append(' ').append(((TextView) row.getChildAt(k)).getText());
				}
			}
			groups.append("; ");
		}
		return groups.toString();
	}

	/** The heart of a freshly built options menu. */
	private static MenuItem heart(Activity screen) {
		Menu menu = new RoboMenu(screen);
		// The real menu callback fills a fresh RoboMenu, so the heart reflects what the screen
		// sets up at that moment.
		screen.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.action_favourite);
	}

	private static int icon(MenuItem item) {
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
