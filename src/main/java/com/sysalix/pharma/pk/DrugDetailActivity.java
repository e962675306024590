/*
 * Shows a drug detail screen with two collapsible sections, each made of a text view, an arrow
 * image and a line image. onCreate starts both sections collapsed. toggle_contents and
 * toggle_contents2 are public methods that take a View, the signature that Android's
 * android:onClick attribute expects, and each switches one section between open and closed.
 * Opening makes the views visible before animating them. Closing starts the slide-up animation and
 * then hides the views at once.
 */
package com.sysalix.pharma.pk;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrugDetailActivity extends MainActivity {
	ImageView acc_img,acc_line,acc_img2,acc_line2;
	TextView txt_help_gest,txt_help_gest2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout =(LinearLayout)inflater.inflate(R.layout.activity_drug_detail, null);
		container.addView(layout);
		
		loadAd();
		
		txt_help_gest = (TextView)findViewById(R.id.textView1);	
		acc_img = (ImageView)findViewById(R.id.accimg);
		acc_line = (ImageView)findViewById(R.id.accline);
		
		txt_help_gest2 = (TextView)findViewById(R.id.textView2);
		acc_img2 = (ImageView)findViewById(R.id.accimg2);
		acc_line2 = (ImageView)findViewById(R.id.accline2);
		
		// GONE rather than INVISIBLE means a collapsed section takes no space, and because
		// isShown() then returns false, the first tap opens it.
		txt_help_gest.setVisibility(View.GONE);
		acc_line.setVisibility(View.GONE);
		
		txt_help_gest2.setVisibility(View.GONE);
		acc_line2.setVisibility(View.GONE);
				
	}
	
	 public void slide_down(Context ctx,View v){
	     	
	     Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
	     // These null checks mean a missing animation or view is skipped instead of having an
	     // animation started on it.
	     if(a!=null){
	     	a.reset();
	     	if(v!=null){
	     		// clearAnimation stops any animation still running on the view, so the new one
	     		// starts from its first frame.
	     		v.clearAnimation();
	     		v.startAnimation(a);
	     	}
	     }
	     }
	
	public void slide_up(Context ctx,View v){
	     	
	     Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
	     if(a!=null){
	     	a.reset();
	     	if(v!=null){
	     		v.clearAnimation();
	     		v.startAnimation(a);
	     	}
	     }
	     }
	
	
	 public void line_expand(Context ctx,final View v){
	     	
	     Animation a = AnimationUtils.loadAnimation(ctx, R.anim.line_expand);
	     if(a!=null){
	     	a.reset();
	     	if(v!=null){
	     		v.clearAnimation();
	     		v.startAnimation(a);
	     	}
	     }

	     }
	 
	 public void rotate_img(Context ctx,final View v){
	     	
	     Animation a = AnimationUtils.loadAnimation(ctx, R.anim.rotate_img);
	    
		 v.clearAnimation();
		 v.startAnimation(a);
	     }
	 
	 public void rotate_back_img(Context ctx,final View v){
	     	
	     Animation a = AnimationUtils.loadAnimation(ctx, R.anim.rotate_back_img);
	    
		 v.clearAnimation();
		 v.startAnimation(a);
	     }
	
	
	  public void toggle_contents(View v){
	     
		  // isShown is true only when the view and all its ancestors are visible, so the section
		  // counts as open only while its text can actually be drawn.
		  if(txt_help_gest.isShown()){
		    slide_up(this,txt_help_gest);
		    rotate_back_img(this,acc_img);
		    // Visibility is set to GONE right after slide_up starts, not when it ends, so the text
		    // is removed without waiting for that animation.
		    txt_help_gest.setVisibility(View.GONE);
		    acc_line.setVisibility(View.GONE);
		    }
		    else{
		      // Views are made visible before their animations start, because a GONE view is not
		      // drawn and its animation would not be seen.
		      txt_help_gest.setVisibility(View.VISIBLE);
		      acc_line.setVisibility(View.VISIBLE);
		      rotate_img(this,acc_img);
		      line_expand(this,acc_line);
		      slide_down(this,txt_help_gest);
		      }
	     }
	  
	  
	  /**
	   * Runs the same steps as toggle_contents on the second section's text, arrow and line.
	   */
	  public void toggle_contents2(View v){
		     
		  if(txt_help_gest2.isShown()){
		    slide_up(this,txt_help_gest2);
		    rotate_back_img(this,acc_img2);
		    txt_help_gest2.setVisibility(View.GONE);
		    acc_line2.setVisibility(View.GONE);
		    }
		    else{
		      txt_help_gest2.setVisibility(View.VISIBLE);
		      acc_line2.setVisibility(View.VISIBLE);
		      rotate_img(this,acc_img2);
		      line_expand(this,acc_line2);
		      slide_down(this,txt_help_gest2);
		      }
	     }

	@Override
	protected void Initialization() {
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_drug_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
