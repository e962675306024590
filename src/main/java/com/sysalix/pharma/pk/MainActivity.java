package com.sysalix.pharma.pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sysalix.pharma.pk.db.PharmaOpenHelper;

import ads.AdStandIn;

/**
 * Base of every screen: its layout holds the one frame that each screen fills with its own body,
 * reachable as f and as container.
 */
public abstract class MainActivity extends AppCompatActivity {

	protected FrameLayout f;
	protected FrameLayout container;
	protected LayoutInflater inflater;
	protected PharmaOpenHelper helper;
	protected Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		f = (FrameLayout) findViewById(R.id.container);
		container = f;
		inflater = getLayoutInflater();
	}

	public PharmaOpenHelper getHelper() {
		if (helper == null) {
			helper = new PharmaOpenHelper(this);
		}
		return helper;
	}

	/**
	 * Closes the screen's helper, whether getHelper or the screen itself opened it, so each screen
	 * releases its database connection.
	 */
	@Override
	protected void onDestroy() {
		if (helper != null) {
			helper.close();
		}
		super.onDestroy();
	}

	public void loadAd() {
		AdStandIn.load(this);
	}

	/**
	 * Every target screen reads the id with getStringExtra("id").
	 */
	public void startActivityWithId(long id, Activity from, Class to) {
		Intent i = new Intent(from, to);
		i.putExtra("id", "" + id);
		from.startActivity(i);
	}

	protected abstract void Initialization();
}
