package com.sysalix.pharma.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void brandSearchFromHomeOpensTheBrand() {
		SearchActivity home = AppRun.home();
		home.onQueryTextChange("caf");
		ListView list = (ListView) home.findViewById(R.id.list);
		assertEquals("Cafadol Plus|Northwind Pharmaceutic...,Caffix|Pinecrest Pharma", rows(list));
		// Cafadol Plus has two Tabs rows, one per drug: one icon per form.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(1, ((ViewGroup) row.findViewById(R.id.iconLayout)).getChildCount());

		Activity brand = tap(list, 1);
		assertTrue(brand instanceof BrandNameActivity);
		assertEquals("8", brand.getIntent().getStringExtra("id"));
	}

	@Test
	public void anEmptySearchTextKeepsThePreviousResults() {
		SearchActivity home = AppRun.home();
		home.onQueryTextChange("ga");
		home.onQueryTextChange("");
		assertEquals("Gastrazol|Pinecrest Pharma", rows((ListView) home.findViewById(R.id.list)));
	}

	@Test
	public void drugSearchFromHomeWithTheRowButtons() {
		SearchActivity home = AppRun.home();
		home.onQueryTextChange("p");
		home.findViewById(R.id.drug_search_btn).performClick();
		Activity drugs = AppRun.follow(home);
		assertEquals("p", drugs.getIntent().getStringExtra("query"));
		ListView list = drugs.findViewById(R.id.list);
		assertEquals("Paracetamol,Prednisolone", rows(list));

		Activity drug = tap(list, 1);
		assertTrue(drug instanceof GenericDrugNameActivity);
		assertEquals("6", drug.getIntent().getStringExtra("id"));

		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.dosage_btn).performClick();
		Activity dosage = AppRun.follow(drugs);
		assertTrue(dosage instanceof DosageDetailActivity);
		assertEquals("6", dosage.getIntent().getCharSequenceExtra("code").toString());
		row.findViewById(R.id.brand_btn).performClick();
		Activity brands = AppRun.follow(drugs);
		assertTrue(brands instanceof BrandsListActivity);
		assertEquals("6", brands.getIntent().getCharSequenceExtra("code").toString());
	}

	@Test
	public void companySearchFromHomeListsItsBrandsAndOpensOne() {
		SearchActivity home = AppRun.home();
		home.onQueryTextChange("pine");
		home.findViewById(R.id.company_search_btn).performClick();
		Activity companies = AppRun.follow(home);
		ListView list = companies.findViewById(R.id.list);
		assertEquals("Pinecrest Pharma,Pinewood Health", rows(list));

		Activity brandsOf = tap(list, 0);
		assertTrue(brandsOf instanceof CompanyBrandsDrugs);
		assertEquals("3", brandsOf.getIntent().getStringExtra("id"));
		ListView brands = brandsOf.findViewById(R.id.listFavDrug);
		assertEquals("Caffix|Pinecrest Pharma,Gastrazol|Pinecrest Pharma,Inhalex|Pinecrest Pharma",
				rows(brands));

		Activity brand = tap(brands, 1);
		assertTrue(brand instanceof BrandNameActivity);
		assertEquals("7", brand.getIntent().getStringExtra("id"));
	}

	/** Each row's bname, and its cname where the row has one, as the list would show them. */
	private static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			TextView cname = row.findViewById(R.id.cname);
			s.append(i > 0 ? "," : "").append(((TextView) row.findViewById(R.id.bname)).getText());
			if (cname != null && cname.length() > 0) {
				s.append("|").append(cname.getText());
			}
		}
		return s.toString();
	}

	/** Taps row pos as a user would and opens the screen that starts. */
	private static Activity tap(ListView list, int pos) {
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos,
				list.getAdapter().getItemId(pos));
		return AppRun.follow((Activity) list.getContext());
	}
}
