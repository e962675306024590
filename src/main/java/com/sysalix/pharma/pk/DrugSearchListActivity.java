/*
 * Searches drugs by name prefix and lists them, refreshing on every keystroke in the menu's search
 * box, and opens generic drug details when a row is tapped. Initialization builds the view, reads
 * the "query" extra and binds a SearchDrugAdapter to SearchList, and onCreate then runs the first
 * search. Two public View handlers, dosage_intent and brand_intent, read the drug code from the
 * row holding the tapped button. They pass it as the "code" extra to the dosage screen or to the
 * brand list.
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

import com.sysalix.pharma.pk.adapter.SearchDrugAdapter;
import com.sysalix.pharma.pk.models.Drug;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DrugSearchListActivity extends MainActivity implements SearchView.OnQueryTextListener{

	private ListView listView;
	private SearchDrugAdapter adapter;
	private List<Drug> SearchList = new ArrayList<Drug>();
	/**
	 * This field shadows the intent field that other screens inherit from MainActivity, so the
	 * assignments in this class change only this copy.
	 */
	Intent intent;
	String query;
    String idforbrandlist;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run first, because it creates listView and adapter and sets query, which both the
		// search below and the click listener use.
		Initialization();
		loadAd();
	
		findDrugsByMatchingString(query);
		
		listView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> list, View view,
					int position, long id) 
			{
				
				startActivityWithId(id, DrugSearchListActivity.this, GenericDrugNameActivity.class );
			
			}
		 });
	}
	
	@Override
	protected void Initialization() {
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_search_list, null);
		container.addView(layout);
		listView = (ListView) findViewById(R.id.list);
		TextView empty=(TextView)findViewById(R.id.empty);
		listView.setEmptyView(empty);
		
		 helper = getHelper();
		intent= getIntent();
        query = intent.getStringExtra("query");
        SearchList = new ArrayList<Drug>();
        adapter = new SearchDrugAdapter(this,SearchList);
        listView.setAdapter(adapter);
        
        getSupportActionBar().setTitle("Drug Results");
		
	}
	
	// The drug code is the first child of the row that holds the clicked button's layout.
	public void dosage_intent(View v){
		// Expects the button to sit in a LinearLayout that is itself a child of the row's
		// LinearLayout; any other nesting fails at these casts.
		LinearLayout parent_view=(LinearLayout)v.getParent();	
		LinearLayout ln = (LinearLayout) parent_view.getParent();
		TextView view_NdcCode = (TextView)ln.getChildAt(0);
		intent = new Intent(this,DosageDetailActivity.class);
		intent.putExtra("code", view_NdcCode.getText());
		startActivity(intent);
	}
	
	//....Brand Intent....//
	public void brand_intent(View v){
		
		LinearLayout parent_view=(LinearLayout)v.getParent();
		LinearLayout ln = (LinearLayout) parent_view.getParent();
		TextView view_NdcCode = (TextView)ln.getChildAt(0);
		
		// Uses the same row lookup as dosage_intent; only the target, BrandsListActivity, is
		// different.
		intent = new Intent(this,BrandsListActivity.class);
		intent.putExtra("code", view_NdcCode.getText());
		 startActivity(intent);
		
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present
            getMenuInflater().inflate(R.menu.menu_search_list, menu);
            MenuItem searchItem = menu.findItem(R.id.search);
    		SearchView searchView = (SearchView)searchItem.getActionView();
    		searchView.setIconifiedByDefault(false);
    		searchView.setQueryHint("Search for Drugs");
    		// Passing true submits the query, but the listener is attached only afterwards, so
    		// prefilling the box does not repeat the search made in onCreate.
    		searchView.setQuery(query, true);
    		searchView.clearFocus(); 
    		searchView.setOnQueryTextListener(this);
    		return true;
    		
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
            return super.onOptionsItemSelected(item);
    }
	
	@Override
	public boolean onQueryTextSubmit(String query) {
		findDrugsByMatchingString(query);	
		return false;
	}
	@Override
	public boolean onQueryTextChange(String query) {
			
		findDrugsByMatchingString(query);
		return false;
	}
	
	private void findDrugsByMatchingString(String query){
    	try
    	{
    		// An empty string skips the query, so the rows from the previous search stay in
    		// SearchList.
    		if ( !query.equals("") )
	    	{
	    		Dao<Drug, Integer> dao = helper.getDrugDao();
	    		QueryBuilder<Drug, Integer> qb = dao.queryBuilder();
	    		// Prefix match: typing par gives the pattern par%, which matches names that begin
	    		// with par.
	    		qb.where().like("NAME", query+"%");
	    		qb.orderBy("NAME", true);
	        	PreparedQuery<Drug> preparedQ = qb.prepare();
	        	// The list is cleared and refilled, not replaced, because the adapter was built
	        	// with this same list object.
	        	SearchList.clear();
	        	SearchList.addAll( dao.query(preparedQ) );
        	}
    	}
    	catch (SQLException e) 
    	{
    		e.printStackTrace();
    	}
    	// This call sits outside both the if and the catch, so the adapter is notified even when
    	// the query was skipped or failed, and it redraws the unchanged list.
    	adapter.notifyDataSetChanged();
    }
	
	
}
