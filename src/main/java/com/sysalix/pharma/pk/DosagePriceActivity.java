/*
 * Shows the dosage-detail layout inside the inherited container and inflates its own menu, loading
 * no data and leaving item handling to MainActivity.
 */
package com.sysalix.pharma.pk;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class DosagePriceActivity extends MainActivity {

	@Override
	protected void Initialization() {		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses activity_dosage_detail, so the views in that layout get no data and no adapter
		// here.
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_dosage_detail, null);
		container.addView(layout);
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_dosage_price, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
