/*
 * Lists the companies whose names start with the typed text, re-running the database query on
 * every keystroke and submit, and opens the chosen company's brand list. onCreate calls
 * Initialization first, which builds the view, creates the shared SearchList and adapter and reads
 * the "query" extra; only then does findCompanyByMatchingString run with that first query. The
 * menu's search box is prefilled with the same query and sends later edits through the
 * OnQueryTextListener callbacks, which refill SearchList in place and notify the adapter.
 */
package com.sysalix.pharma.pk;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.CompanyListAdapter;
import com.sysalix.pharma.pk.models.Company;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CompanySearchList extends MainActivity implements SearchView.OnQueryTextListener{
    
	ListView listView;
	List<Company> SearchList;
	String query;
	CompanyListAdapter adapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		// Must run before the search, because it creates listView, SearchList and adapter and sets
		// query, all of which findCompanyByMatchingString uses.
		Initialization();
		
		try {
			findCompanyByMatchingString(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		listView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> list, View view,
					int position, long id) 
			{
				
				startActivityWithId(id, CompanySearchList.this, CompanyBrandsDrugs.class );
			
			}
		 });
	}
	@Override
	protected void Initialization() {
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_company_search_list, null);
		container.addView(layout);
		listView = (ListView) findViewById(R.id.list);
		TextView empty=(TextView)findViewById(R.id.empty);
		listView.setEmptyView(empty);
		
		helper = getHelper();
		SearchList = new ArrayList<Company>();
		adapter = new CompanyListAdapter(this, SearchList);
		listView.setAdapter(adapter);
		intent=getIntent();
		query = intent.getStringExtra("query");
		getSupportActionBar().setTitle("Company Results");
		
		
	}
private void findCompanyByMatchingString(String query) throws SQLException{
    	
    	// An empty string skips the query, so the list keeps its last results instead of being
    	// emptied.
    	if ( !query.equals("") )
    	{
    		Dao<Company, Integer> dao = helper.getCompanyDao();
    		QueryBuilder<Company, Integer> qb = dao.queryBuilder();
    		Where<Company, Integer> whe = qb.where();
    		// Prefix match: typing ab gives the pattern ab%, which matches names that begin with
    		// ab.
    		whe.like("NAME", query+"%");
    		qb.orderBy("NAME", true);
        	PreparedQuery<Company> preparedQ = qb.prepare();
        	// The list is cleared and refilled, not replaced, because the adapter holds this same
        	// list object; assigning a new list would leave the adapter showing the old rows.
        	SearchList.clear();
        	SearchList.addAll(dao.query(preparedQ));
        	adapter.notifyDataSetChanged();
    	}
    }
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_company_search_list, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView)searchItem.getActionView();
		searchView.setIconifiedByDefault(false);
		searchView.setQueryHint("Search for Company");
		// The listener is attached only after this call, so prefilling and submitting the query
		// here does not start a second search; the rows shown come from the search made in
		// onCreate.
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
public boolean onQueryTextSubmit(String arg0) {
	
	try {
		findCompanyByMatchingString(arg0);
	} catch (SQLException e) {
		e.printStackTrace();
	}
	
	// Returning false lets the SearchView also run its default submit handling after the list is
	// refreshed.
	return false;
}
@Override
public boolean onQueryTextChange(String arg0) {
		
	try {
		findCompanyByMatchingString(arg0);
	} catch (SQLException e) {
		e.printStackTrace();
	}
	
	// Each change to the text, including every deleted character, triggers a new database query.
	return false;
}

}
