/*
 * Builds the home screen in order: onCreate runs MainActivity's setup, then Initialization fills
 * the shared frame, then the click listener is attached to the list that Initialization found.
 * Each change to the search text runs a prefix query on brands and refills the list and form map
 * that the adapter shares. The latest text is then handed on to the drug and company screens. A
 * separate helper is given to FeaturedSync, which closes it when the server answers, so that the
 * screen's own connection stays open.
 */
package com.sysalix.pharma.pk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.SearchAdapter;
import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Brand;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home screen and launcher. Searches brands by name prefix, and tapping a row opens
 * BrandNameActivity. The two buttons look the same text up among drugs and companies; the menu
 * opens the favourites, recent, featured and about screens.
 */
public class SearchActivity extends MainActivity implements SearchView.OnQueryTextListener{

	private ListView listView;
	private SearchAdapter adapter;
	/**
	 * The adapter holds this very list, so it is cleared and refilled but never replaced; a new
	 * list would leave the adapter showing the old rows.
	 */
	private List<Brand> SearchList = new ArrayList<Brand>();
	/**
	 * The adapter keeps this map, so each search refills it in place together with SearchList.
	 */
	private HashMap<Brand, List<Brand_Drug>> allForms = new HashMap<Brand, List<Brand_Drug>>();
	/**
	 * The text last typed, handed on as the "query" extra; never null.
	 */
	String query = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the listener below, since it is what assigns listView.
		Initialization();
		loadAd();
		// FeaturedSync closes the helper it is given once the answer is handled, so it gets a
		// fresh one rather than getHelper's.
		FeaturedSync.fetch(this, new PharmaOpenHelper(this));

		listView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> list, View view,
					int position, long id)
			{
				// id is the row id that SearchAdapter reports for the tapped row; it goes on as
				// the "id" string extra.
				startActivityWithId(id, SearchActivity.this, BrandNameActivity.class );
			}
		 });
	}

	@Override
	protected void Initialization() {
		// container is set in MainActivity.onCreate, so super.onCreate has to have run before
		// this.
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_search, null);
		container.addView(layout);
		// The activity-wide lookup finds the list only because addView has already put the layout
		// into the content view.
		listView = (ListView) findViewById(R.id.list);
		TextView empty=(TextView)findViewById(R.id.empty);
		listView.setEmptyView(empty);

		// Storing it in the field lets MainActivity.onDestroy close it.
		helper = getHelper();
		// The adapter receives the same list and map objects that findBrandsByMatchingString
		// refills.
		adapter = new SearchAdapter(this, SearchList, helper, allForms);
		listView.setAdapter(adapter);
	}

	public void drug_search(View v){
		intent = new Intent(this, DrugSearchListActivity.class);
		// Holds "" if nothing has been typed yet.
		intent.putExtra("query", query);
		startActivity(intent);
	}

	public void company_search(View v){
		intent = new Intent(this, CompanySearchList.class);
		intent.putExtra("query", query);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView)searchItem.getActionView();
		searchView.setIconifiedByDefault(false);
		searchView.setQueryHint("Search for Brands");
		searchView.setOnQueryTextListener(this);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_favourites) {
			startActivity(new Intent(this, FavoritesActivity.class));
			return true;
		}
		if (id == R.id.action_recent) {
			startActivity(new Intent(this, RecentActivity.class));
			return true;
		}
		if (id == R.id.action_featured) {
			startActivity(new Intent(this, FeaturedActivity.class));
			return true;
		}
		if (id == R.id.action_about) {
			startActivity(new Intent(this, AboutActvity.class));
			return true;
		}

		// Any other item, such as Up, is left to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		findBrandsByMatchingString(query);
		// False lets SearchView also carry out its default submit action.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String query) {
		findBrandsByMatchingString(query);
		// False lets SearchView go on with its default handling of the change.
		return false;
	}

	/**
	 * Typing "Pan" runs BNAME LIKE 'Pan%' in ascending BNAME order.
	 */
	private void findBrandsByMatchingString(String query){
		this.query = query;
		try
		{
			// An empty string keeps the previous results.
			if ( !query.equals("") )
			{
				Dao<Brand, Integer> dao = helper.getBrandDao();
				QueryBuilder<Brand, Integer> qb = dao.queryBuilder();
				// Prefix match, the text given as a parameter. % or _ in it act as LIKE wildcards.
				qb.where().like("BNAME", new SelectArg(query+"%"));
				qb.orderBy("BNAME", true);
				PreparedQuery<Brand> preparedQ = qb.prepare();
				List<Brand> brands = dao.query(preparedQ);
				// Both lookups finish before either collection is touched, so an SQLException
				// leaves the earlier rows and their forms still matching.
				HashMap<Brand, List<Brand_Drug>> forms = SearchAdapter.formsOf(brands, helper);
				SearchList.clear();
				SearchList.addAll(brands);
				allForms.clear();
				allForms.putAll(forms);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		// Runs even after an empty query or a failure; the data is then unchanged and the redraw
		// shows the same rows.
		adapter.notifyDataSetChanged();
	}
}
