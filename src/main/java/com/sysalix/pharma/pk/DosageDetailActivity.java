/*
 * Shows the adult, neonatal and paediatric dosage rows for one drug code in an expandable list,
 * with one group per age category. onCreate reads the "code" extra and queries each of the three
 * tables on its CODE column. It then maps the group names in type to the matching result lists in
 * dosage_type, which DosageExpandAdapter reads. The same results are also appended as text to a
 * TextView. The menu's search item returns to SearchActivity and clears the activities above it.
 */
package com.sysalix.pharma.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.DosageExpandAdapter;
import com.sysalix.pharma.pk.models.Adult;
import com.sysalix.pharma.pk.models.Neonatal;
import com.sysalix.pharma.pk.models.Paedriatic;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DosageDetailActivity extends MainActivity {
	Dao<Adult, Integer> adult;
	Dao<Neonatal, Integer> neonatal;
	Dao<Paedriatic, Integer> paedriatic;
	TextView tv;
	ExpandableListView expandableListView;
	/**
	 * Group titles in display order; positions 0, 1 and 2 serve both as keys into dosage_type and,
	 * through expandGroup(0), as the group opened first.
	 */
	List<String> type = new ArrayList<String>();
	/**
	 * The values are raw Lists because each category holds a different model type.
	 */
	HashMap<String, List > dosage_type;
	List<Adult> adultList;
	List<Neonatal> neonatalList;
	List<Paedriatic> paedriaticList;
	DosageExpandAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("Dosage");
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_dosage_detail, null);
		container.addView(layout);
		loadAd();
	
		dosage_type = new HashMap<String, List >();
		expandableListView = (ExpandableListView)findViewById(R.id.dosageExpandList);
		type.add("Adult");
		type.add("Neonatal");
		type.add("Paedriatic");
		
		tv = (TextView)findViewById(R.id.hello);
		helper = getHelper();
		String code = getIntent().getStringExtra("code");
		try {
			adult = helper.getAdultDao();
			neonatal = helper.getNeonatalDao();
			paedriatic = helper.getPaedriaticDao();
			
		
				
			QueryBuilder<Adult, Integer> qbAdult = adult.queryBuilder();
			Where<Adult, Integer> wAdult = qbAdult.where();
			wAdult.eq("CODE", code);
			PreparedQuery<Adult> preAdult=qbAdult.prepare();
			adultList=adult.query(preAdult);
			
			// Each query's result is added to this TextView through toString, so after the three
			// steps it holds the adult, neonatal and paediatric lists in that order.
			tv.setText(adultList.toString()); 
					
			QueryBuilder<Neonatal, Integer> qbNeonatal = neonatal.queryBuilder();
			Where<Neonatal, Integer> wNeonatal = qbNeonatal.where();
			wNeonatal.eq("CODE", code);
			PreparedQuery<Neonatal> preNeonatal=qbNeonatal.prepare();
			neonatalList= neonatal.query(preNeonatal);

			tv.setText(tv.getText()+neonatalList.toString());
			
			QueryBuilder<Paedriatic, Integer> qbPaedriatic = paedriatic.queryBuilder();
			Where<Paedriatic, Integer> wPaedriatic = qbPaedriatic.where();
			wPaedriatic.eq("CODE", code);
			PreparedQuery<Paedriatic> prePaedriatic=qbPaedriatic.prepare();
			paedriaticList=paedriatic.query(prePaedriatic);	
			
			tv.setText(tv.getText()+paedriaticList.toString());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// If a SQLException stopped the block above, any list it had not yet fetched is still null
		// when it is stored here.
		dosage_type.put(type.get(0),adultList);
		dosage_type.put(type.get(1),neonatalList);
		dosage_type.put(type.get(2),paedriaticList);
		
		
		adapter = new DosageExpandAdapter(DosageDetailActivity.this,type,dosage_type);
		expandableListView.setAdapter(adapter);
		// Opens the Adult group, index 0 of type, when the screen appears.
		expandableListView.expandGroup(0);
	}
	
	@Override
	protected void Initialization() {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_dosage_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_search) {
			intent = new Intent(this, SearchActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing SearchActivity in the back stack forward
			// and finishes every activity above it, this one included.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   startActivity(intent);
		}


		// This also runs after the search screen is started, so MainActivity still sees every
		// item, action_search included.
		return super.onOptionsItemSelected(item);
	}
	

}
