/*
 * Shows the about/contact screen inside the inherited layout and offers two click handlers that
 * hand off to other apps: one opens a web page in a viewer, the other starts a feedback email
 * through a chooser. Each handler takes a View argument, the shape Android needs for click
 * handlers named in a layout.
 */
package com.sysalix.pharma.pk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class AboutActvity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and then added to the inherited view f, so the layout's root
        // params are not applied until it is attached.
        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.activity_about_actvity, null);

        f.addView(l);
        loadAd();
        this.getSupportActionBar().setTitle("About/Contact");
    }

    @Override
    protected void Initialization() {

    }

    public void implicitFB(View v){

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"));
        // Only starts the viewer when some app can take the intent; on a device with none, the tap
        // does nothing and nothing is thrown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }

    }

    public void implicitEmail(View v){
        Intent intent = new Intent(Intent.ACTION_SEND);
        String[] recipients={"feedback@example.com"};
        // The any-type MIME value lets mail and other sharing apps offer to handle the message;
        // the chooser below lets the user pick one.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback: " );
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent,"Send Email using: "));
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about_actvity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
