/*
 * Shows one generic drug, picked by the intent's id extra matched against the CODE column, as six
 * collapsible sections, and keeps the drug's recent and favourite entries. onCreate opens a
 * private database helper, loads the drug, fills and hides every section, wires the brands and
 * dosage buttons that pass the code on, and then records the visit with addToRecent. Each toggle_
 * method expands or collapses one section by changing visibility and running the slide, rotate and
 * line animations from the helpers below. The favourite menu item adds or removes a FavouriteDrugs
 * row and swaps its heart icon, and onCreateOptionsMenu sets the starting icon from the same
 * table.
 */
package com.sysalix.pharma.pk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Drug;
import com.sysalix.pharma.pk.models.FavouriteDrugs;
import com.sysalix.pharma.pk.models.RecentDrugs;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class GenericDrugNameActivity extends MainActivity {

    Button bBrands;
    Button bDosage;
    TextView title_head;
    ImageView title_line;

    ImageView overview_img;
    ImageView side_effect_img;
    ImageView warning_img;
    ImageView risk_img;
    ImageView indications_img;
    ImageView contraindication_img;

    TextView overview_content;
    TextView side_effect_content;
    TextView warning_content;
    TextView risk_content;
    TextView indications_content;
    TextView contraindication_content;

    ImageView overview_line;
    ImageView side_effect_line;
    ImageView warning_line;
    ImageView risk_line;
    ImageView indications_line;
    ImageView contraindication_line;

    /**
     * The raw id extra as received; it is the CODE value for the drug query and the id value for
     * the recent and favourite lookups.
     */
    String id;
    Drug d;
    /**
     * This field hides any inherited helper. Here it is a new PharmaOpenHelper built in onCreate
     * and closed in onDestroy.
     */
    PharmaOpenHelper helper;
    List<Drug> list;
    Dao<FavouriteDrugs, Integer> fav;
    /**
     * Code and name copied from the loaded drug; these are the values stored in new recent and
     * favourite rows.
     */
    Long fav_id;
    String fav_name;
    private ProgressBar mProgress;

    @Override
    protected void Initialization() {

    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the superclass teardown; the null check
        // covers a constructor that threw, which leaves helper unset.
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = (LinearLayout) inflater.inflate(R.layout.activity_generic_drug_name, null);
        f.addView(body);
        loadAd();

        // An indeterminate spinner, made visible by the brands button and hidden again in onStop.
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mProgress.setIndeterminate(true);

        id = getIntent().getStringExtra("id");

        try {
            helper = new PharmaOpenHelper(this);
            // fav, the favourites DAO, is reused by both menu methods.
            fav = helper.getFavouriteDrugsDao();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }


        title_head = (TextView) findViewById(R.id.title_head);
        title_line = (ImageView) findViewById(R.id.title_line);

        overview_content = (TextView) findViewById(R.id.overview_content);
        side_effect_content =(TextView)findViewById(R.id.side_effect_content);
        warning_content = (TextView) findViewById(R.id.warning_content);
        risk_content = (TextView) findViewById(R.id.risk_content);
        indications_content = (TextView) findViewById(R.id.indications_content);
        contraindication_content = (TextView) findViewById(R.id.contraindication_content);

        overview_img = (ImageView) findViewById(R.id.overview_img);
        side_effect_img = (ImageView)findViewById(R.id.side_effect_img);
        warning_img = (ImageView)findViewById(R.id.warning_img);
        risk_img = (ImageView)findViewById(R.id.risk_img);
        indications_img = (ImageView)findViewById(R.id.indications_img);
        contraindication_img = (ImageView)findViewById(R.id.contraindication_img);

        overview_line = (ImageView) findViewById(R.id.overview_line);
        side_effect_line = (ImageView) findViewById(R.id.side_effect_line);
        warning_line = (ImageView) findViewById(R.id.warning_line);
        risk_line = (ImageView) findViewById(R.id.risk_line);
        indications_line = (ImageView) findViewById(R.id.indications_line);
        contraindication_line = (ImageView) findViewById(R.id.contraindication_line);

        try {
            Dao<Drug, Integer> dao = helper.getDrugDao();
            QueryBuilder<Drug, Integer> builder = dao.queryBuilder();
            // CODE is matched against the string extra, and the first matching row is taken as the
            // drug that every field below reads from.
            builder.where().eq("CODE", id);
            PreparedQuery<Drug> query = builder.prepare();
            list = dao.query(query);
            d = list.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        fav_id = d.getCODE();
        fav_name = d.getNAME();

        getSupportActionBar().setTitle(fav_name);

        title_head.setText(d.getNAME());

        overview_content.setText(d.getOVERVIEW());
        side_effect_content.setText(d.getEFFECTS());
        warning_content.setText(d.getWARNING());
        risk_content.setText(d.getRISK());
        indications_content.setText(d.getINDICATIONS());
        contraindication_content.setText(d.getCONTRAINDICATIONS());

        // Every section starts collapsed, content and divider line alike, so each toggle method
        // sees its section as not shown on the first tap.
        overview_content.setVisibility(View.GONE);
        side_effect_content.setVisibility(View.GONE);
        warning_content.setVisibility(View.GONE);
        risk_content.setVisibility(View.GONE);
        indications_content.setVisibility(View.GONE);
        contraindication_content.setVisibility(View.GONE);

        overview_line.setVisibility(View.GONE);
        side_effect_line.setVisibility(View.GONE);
        warning_line.setVisibility(View.GONE);
        risk_line.setVisibility(View.GONE);
        indications_line.setVisibility(View.GONE);
        contraindication_line.setVisibility(View.GONE);


        // Going by the listeners attached below, button2 is the brands button and button is the
        // dosage button.
        bBrands = (Button) findViewById(R.id.button2);
        bDosage = (Button) findViewById(R.id.button);

        bBrands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner stays up while the next activity starts, and onStop hides it once
                // this one is no longer visible.
                mProgress.setVisibility(View.VISIBLE);
                Intent i = new Intent(GenericDrugNameActivity.this, BrandsListActivity.class);
                // The code is put as a String extra, not as a number.
                i.putExtra("code", "" + d.getCODE());
                startActivity(i);
            }
        });
        bDosage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GenericDrugNameActivity.this, DosageDetailActivity.class);
                i.putExtra("code", "" + d.getCODE());
                startActivity(i);
            }
        });

        //Recent code here
        addToRecent();
    }

    ///Recent
    void addToRecent() {
        // Re-stamps this drug in the recent table. The first entry whose id column equals the
        // extra is deleted, then a new entry is created from fav_id and fav_name with the current
        // time. An SQLException at any step is printed and ends the update, so a delete can happen
        // without the insert.
        try {
            Dao<RecentDrugs, Integer> RecentDrugs_dao = helper.getRecentDrugsDao();
            QueryBuilder<RecentDrugs, Integer> qb = RecentDrugs_dao.queryBuilder();
            qb.where().eq("id", id);
            PreparedQuery<RecentDrugs> pq = qb.prepare();
            List<RecentDrugs> l = RecentDrugs_dao.query(pq);
            if (l.size() != 0) {
                RecentDrugs_dao.delete(l.get(0));
            }
            Date date = new Date();
            RecentDrugs_dao.create(new RecentDrugs(fav_id, fav_name, new Timestamp(date.getTime())));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void slide_down(final Context context, final View view) {
        // Restarts the slide_down animation on the view. reset rewinds the loaded animation and
        // clearAnimation stops whatever the view was running, so a repeated tap starts over
        // instead of overlapping. A null view is skipped.
        Animation slide_down = AnimationUtils.loadAnimation(context,
                R.anim.slide_down);

        if (slide_down != null) {
            slide_down.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slide_down);
            }
        }
    }

    public void slide_up(final Context context, final View view) {
        // Same pattern as slide_down, using the slide_up animation.
        Animation slide_up = AnimationUtils.loadAnimation(context,
                R.anim.slide_up);

        if (slide_up != null) {
            slide_up.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slide_up);
            }
        }
    }


    public void line_expand(final Context context, final View view) {
        // Same pattern, using line_expand; it is used on a section's divider line when the section
        // opens.
        Animation line_expand = AnimationUtils.loadAnimation(context,
                R.anim.line_expand);

        if (line_expand != null) {
            line_expand.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(line_expand);
            }
        }
    }

    public void rotate_img(final Context context, final View view) {
        // Like the slide helpers but without their null checks, so view must not be null.
        Animation rotate_img = AnimationUtils.loadAnimation(context,
                R.anim.rotate_img);

            view.clearAnimation();
            view.startAnimation(rotate_img);
    }

    public void rotate_back_img(final Context context, final View view) {
        // Counterpart of rotate_img using rotate_back_img; it also needs a non-null view.
        Animation rotate_back_img = AnimationUtils.loadAnimation(context,
                R.anim.rotate_back_img);

        view.clearAnimation();
        view.startAnimation(rotate_back_img);
    }

    //overview_text expander
    public void toggle_overview(View v) {
        // isShown is true only when the view and all its ancestors are visible, so a section
        // inside a hidden parent counts as collapsed and gets expanded. On collapse, the animation
        // starts and the views turn GONE at once. On expand, the views are made VISIBLE first and
        // then animated, with the arrow image rotated and the line drawn.
        if (overview_content.isShown()) {
            slide_up(this, overview_content);
            rotate_back_img(this, overview_img);
            overview_content.setVisibility(View.GONE);
            overview_line.setVisibility(View.GONE);
        } else {
            overview_content.setVisibility(View.VISIBLE);
            overview_line.setVisibility(View.VISIBLE);
            rotate_img(this, overview_img);
            line_expand(this, overview_line);
            slide_down(this, overview_content);
        }
    }

    //side_effect expander
    public void toggle_side_effect(View v) {
        // Same expand and collapse pattern as toggle_overview, for the side effects section.
        if (side_effect_content.isShown()) {
            slide_up(this, side_effect_content);
            rotate_back_img(this, side_effect_img);
            side_effect_content.setVisibility(View.GONE);
            side_effect_line.setVisibility(View.GONE);
        } else {
            side_effect_content.setVisibility(View.VISIBLE);
            side_effect_line.setVisibility(View.VISIBLE);
            rotate_img(this, side_effect_img);
            line_expand(this, side_effect_line);
            slide_down(this, side_effect_content);
        }
    }

    //warning expander
    public void toggle_warning(View v) {
        // Same pattern, for the warning section.
        if (warning_content.isShown()) {
            slide_up(this, warning_content);
            rotate_back_img(this, warning_img);
            warning_content.setVisibility(View.GONE);
            warning_line.setVisibility(View.GONE);
        } else {
            warning_content.setVisibility(View.VISIBLE);
            warning_line.setVisibility(View.VISIBLE);
            rotate_img(this, warning_img);
            line_expand(this, warning_line);
            slide_down(this, warning_content);
        }
    }

    //risk expander
    public void toggle_risk(View v) {
        // Same pattern, for the risk section.
        if (risk_content.isShown()) {
            slide_up(this, risk_content);
            rotate_back_img(this, risk_img);
            risk_content.setVisibility(View.GONE);
            risk_line.setVisibility(View.GONE);
        } else {
            risk_content.setVisibility(View.VISIBLE);
            risk_line.setVisibility(View.VISIBLE);
            rotate_img(this, risk_img);
            line_expand(this, risk_line);
            slide_down(this, risk_content);
        }
    }

    //indications expander
    public void toggle_indications(View v) {
        // Same pattern, for the indications section.
        if (indications_content.isShown()) {
            slide_up(this, indications_content);
            rotate_back_img(this, indications_img);
            indications_content.setVisibility(View.GONE);
            indications_line.setVisibility(View.GONE);
        } else {
            indications_content.setVisibility(View.VISIBLE);
            indications_line.setVisibility(View.VISIBLE);
            rotate_img(this, indications_img);
            line_expand(this, indications_line);
            slide_down(this, indications_content);
        }
    }

    //contraindication expander
    public void toggle_contraindication(View v) {
        // Same pattern, for the contraindication section.
        if (contraindication_content.isShown()) {
            slide_up(this, contraindication_content);
            rotate_back_img(this, contraindication_img);
            contraindication_content.setVisibility(View.GONE);
            contraindication_line.setVisibility(View.GONE);
        } else {
            contraindication_content.setVisibility(View.VISIBLE);
            contraindication_line.setVisibility(View.VISIBLE);
            rotate_img(this, contraindication_img);
            line_expand(this, contraindication_line);
            slide_down(this, contraindication_content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_generic_drug_name, menu);

        // Sets the heart to selected when a favourite entry with this id exists; otherwise the
        // icon stays as the menu resource defines it. This runs each time the menu is created, so
        // it reflects the table at that moment.
        try {
            QueryBuilder<FavouriteDrugs, Integer> qb = fav.queryBuilder();
            qb.where().eq("id", id);
            PreparedQuery<FavouriteDrugs> pq = qb.prepare();
            List<FavouriteDrugs> l = fav.query(pq);
            if (l.size() != 0) {
                menu.findItem(R.id.action_favourite).setIcon(R.drawable.heart_selected);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local int shadows the String field id, which is why the favourite branch uses
        // this.id.
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // setFlags replaces any flags already on the intent; there is no return here, so the
            // item still reaches super.
            intent = new Intent(GenericDrugNameActivity.this, SearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (id == R.id.action_favourite) {
            // Works as a toggle. The new row is built before the lookup but stored only when
            // nothing matches; when an entry exists, the first match is deleted and the icon set
            // back to the plain heart.
            Date date = new Date();
            FavouriteDrugs favDrug = new FavouriteDrugs(fav_id, fav_name, new Timestamp(date.getTime()));
            try {
                QueryBuilder<FavouriteDrugs, Integer> qb = fav.queryBuilder();
                qb.where().eq("id", this.id);
                PreparedQuery<FavouriteDrugs> pq = qb.prepare();
                List<FavouriteDrugs> l = fav.query(pq);
                if (l.size() != 0) {
                    item.setIcon(R.drawable.heart);
                    fav.delete(l.get(0));
                    Toast.makeText(getBaseContext(), fav_name + " Removed from Favorites", Toast.LENGTH_SHORT).show();
                } else {
                    fav.create(favDrug); //add to db
                    Toast.makeText(getBaseContext(), fav_name + " Added to Favorites", Toast.LENGTH_SHORT).show();
                    item.setIcon(R.drawable.heart_selected);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Returns true to mark the favourite item as handled, without passing it to super.
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the spinner shown by the brands button, so it is gone when the user comes back.
        mProgress.setVisibility(View.GONE);
    }
}
