/*
 * Shows the brands of one company, read from the database by the "id" extra and sorted by brand
 * name, and opens a brand's detail screen when a row is tapped. All the work happens in onCreate.
 * The layout is inflated into the inherited container, the query fills SearchList, and a
 * SearchAdapter built from that list and the helper backs the ListView. Initialization is empty,
 * so no setup runs outside onCreate.
 */
package com.sysalix.pharma.pk;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sysalix.pharma.pk.adapter.SearchAdapter;
import com.sysalix.pharma.pk.models.Brand;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CompanyBrandsDrugs extends MainActivity {
Dao<Brand, Integer> dao;
private ListView listViewBrands;
Button brandbtn;
Button drugbtn;
SearchAdapter brandsAdapter;

private List<Brand> SearchList = new ArrayList<Brand>();
int check;
	@Override
	protected void Initialization() {
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout is inflated into the container from MainActivity instead of being set with
		// setContentView, so findViewById can only find listFavDrug after this addView.
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.activity_company_brands_drugs, null);
		container.addView(layout);
		 String id = getIntent().getStringExtra("id");
       	getSupportActionBar().setTitle("Company Brands");
	 
		helper = getHelper();
		
		listViewBrands = (ListView) findViewById(R.id.listFavDrug);
		
		check=1;
		try {
			
			dao = helper.getBrandDao();
			QueryBuilder<Brand,Integer> qb = dao.queryBuilder();
			Where<Brand,Integer> whe = qb.where();
			// Filters on the CID column with the id passed in the intent; if no brand matches, the
			// query returns an empty list and the ListView shows no rows.
			whe.eq("CID", id);
		
			
			qb.orderBy("BNAME", true);
			PreparedQuery<Brand> preparedQ = qb.prepare();
			SearchList=dao.query(preparedQ);
			 
			 brandsAdapter = new SearchAdapter(this,SearchList,helper,SearchAdapter.formsOf(SearchList, helper));
			 
		} catch (SQLException e) {
			e.printStackTrace();
		}
		 
		listViewBrands.setAdapter(brandsAdapter);

		// ListView passes the adapter's item id for the tapped row, and that id is forwarded
		// unchanged to BrandNameActivity.
		listViewBrands.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> list, View view,
					int position, long id) 
			{
				
				startActivityWithId(id, CompanyBrandsDrugs.this, BrandNameActivity.class );
			
			}
		 });
				
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_company_brands_drugs, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Returning true marks action_settings as handled without doing anything else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
		
}
