/*
 * Shows one brand, chosen by the intent extra "id": its name and company, a list of its forms with
 * the strengths of each drug combination, and a list of its drugs, which links to
 * GenericDrugNameActivity. Two buttons switch between the lists, and check records which is
 * showing. onCreate stores the visit as a recent brand, the menu adds or removes the brand from
 * favourites, and both use fav_id and fav_name, taken from the first row. onCreate also tags the
 * intent action so that onResume skips the first resume; any later resume relaunches the screen
 * with the same id.
 */
package com.sysalix.pharma.pk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sysalix.pharma.pk.adapter.BrandExpandAdapter;
import com.sysalix.pharma.pk.adapter.DrugExpandAdapter;
import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.sysalix.pharma.pk.models.FavouriteBrands;
import com.sysalix.pharma.pk.models.RecentBrands;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BrandNameActivity extends MainActivity {
    String id;
    DrugExpandAdapter expandAdapterDrug;
    BrandExpandAdapter expandAdapter;
    /**
     * Maps the single group name "Drugs" to one row per drug of the brand.
     */
    private HashMap<String, List<Brand_Drug>> drugs_avaiable;
    /**
     * Trimmed DUMB mapped to the growing strength strings built in onCreate.
     */
    private HashMap<String, List<String>> b_mgs;
    /**
     * Trimmed form mapped to one row per DUMB in that form.
     */
    private HashMap<String, List<Brand_Drug>> mg_price;
    /**
     * Form names in the order first met, which sets the group order of the forms list.
     */
    private List<String> forms = new ArrayList<String>();
    private ProgressBar mProgress;
    Button alternativeBrands;
    Button availableFormsBtn;
    /**
     * Declared here, so it hides the inherited helper. onCreate opens it and onDestroy closes it.
     */
    PharmaOpenHelper helper;
    Dao<FavouriteBrands, Integer> fav;
    String fav_name;
    Long fav_id;
    /**
     * 1 while the forms list is showing, 0 while the drugs list is; each toggle acts only when the
     * other list is showing.
     */
    int check;
    Button includedDrugBtn;
    TextView title, company;
    ExpandableListView expandableListView,expandableListView2;
    List<Brand_Drug> b, drugList;

    @Override
    protected void onDestroy() {
        // Closes only if onCreate got far enough to create the helper.
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.activity_brand_name, null);
        f.addView(l);

        loadAd();
        mg_price = new HashMap<>();
        drugs_avaiable = new HashMap<>();
        b_mgs = new HashMap<>();

        mProgress = (ProgressBar) findViewById(R.id.progress);
        mProgress.setIndeterminate(true);

        check = 1;

        availableFormsBtn = (Button) findViewById(R.id.ToggleAvailableFrom);
        includedDrugBtn = (Button) findViewById(R.id.ToggleIncludedDrug);
        alternativeBrands = (Button) findViewById(R.id.alternative);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListView2= (ExpandableListView) findViewById(R.id.expandableListView2);

        title = (TextView) findViewById(R.id.title_head);
        company = (TextView) findViewById(R.id.comp_head);


        Intent i = getIntent();
        id = i.getStringExtra("id");


        helper = new PharmaOpenHelper(BrandNameActivity.this);
        try {
            fav = helper.getFavouriteBrandsDao();
            Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
            QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
            qb.where().eq("BID", id);
            // Ordering by FORM keeps rows of one form together for the strength strings built
            // below.
            qb.orderBy("FORM", true);
            b = BrandDao.query(qb.prepare());

            QueryBuilder<Brand_Drug, String> qb1 = BrandDao.queryBuilder();
            qb1.where().eq("BID", id);
            // Grouping by DID gives one row per drug for the drugs list.
            qb1.groupBy("DID");
            drugList = BrandDao.query(qb1.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (b.size() == 0) {
            // With no rows, a fixed placeholder text is shown, and fav_id and fav_name stay null.
            title.setText("kya bakwaas hai ");
        } else {

            title.setText(b.get(0).getName());
            company.setText(b.get(0).getBrand().getCompany().getName());
            System.out.println(b.size());
            // The favourite and recent entries use the first row's name and brand id.
            fav_name = b.get(0).getName();
            fav_id = b.get(0).getBrand().getBID();
            getSupportActionBar().setTitle(fav_name);
        }
            // Runs after b is filled, since it checks b.size() and writes fav_id and fav_name.
            addToRecent();
            String s;
            // b_mgs maps each trimmed DUMB to strings that grow as rows are added. Two consecutive
            // rows P 500 and C 65 with the same DUMB give ["P : 500", "P : 500 , C : 65"]. The
            // else path appends to the last string stored under the row's own DUMB.
            for (Brand_Drug w : b) {
                // A row that throws is printed and skipped, and the other rows are still added.
                try {
                    if (!b_mgs.containsKey(w.getDUMB().trim())) {
                        s = w.getDrug().getNAME() + " : " + w.getMG();
                        List<String> b1 = new ArrayList<String>();
                        b1.add(s);
                        b_mgs.put(w.getDUMB().trim(), b1);
                    } else {
                        List<String> b1 = b_mgs.get(w.getDUMB().trim());
                        s = b1.get(b1.size() - 1) + " , " + w.getDrug().getNAME() + " : " + w.getMG();
                        b1.add(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            try {
                fav = helper.getFavouriteBrandsDao();
                Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
                QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                qb.where().eq("BID", id);
                // b is replaced by one row per DUMB, each a distinct drug combination for the
                // forms list.
                qb.groupBy("DUMB");
                b = BrandDao.query(qb.prepare());

            } catch (SQLException e) {
                e.printStackTrace();
            }

            for (Brand_Drug w : b) {

                // Example: DUMB rows d1 tablet, d2 tablet, d3 syrup give forms [tablet, syrup] and
                // mg_price tablet to [d1, d2], syrup to [d3].
                if (!mg_price.containsKey(w.getForm().trim())) {
                    forms.add(w.getForm().trim());
                    List<Brand_Drug> b1 = new ArrayList<Brand_Drug>();
                    b1.add(w);
                    mg_price.put(w.getForm().trim(), b1);
                } else {
                    mg_price.get(w.getForm().trim()).add(w);
                }

            }

            List<String> groups = new ArrayList<String>();
            // setting list of categories
            groups.add("Drugs");
            drugs_avaiable.put("Drugs",drugList);
            // Sets the starting look to match check = 1: the forms button is highlighted and the
            // drugs list is hidden below.
            availableFormsBtn.setBackgroundResource(R.drawable.left_btn_clicked);
            availableFormsBtn.setTextColor(Color.parseColor("#ffffff"));
            expandAdapter = new BrandExpandAdapter(BrandNameActivity.this, forms,
                    mg_price, b_mgs);
            expandAdapterDrug=new DrugExpandAdapter(BrandNameActivity.this,groups,drugs_avaiable);
            expandableListView.setAdapter(expandAdapterDrug);
            expandableListView2.setAdapter(expandAdapter);
            expandableListView.expandGroup(0);
            expandableListView2.expandGroup(0);
            expandableListView
                    .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v,
                                                    int groupPosition, int childPosition, long id) {

                            // The child row carries the drug id as text in drug_id, sent as the
                            // "id" extra.
                            TextView x = (TextView) v.findViewById(R.id.drug_id);
                            Intent intent = new Intent(BrandNameActivity.this, GenericDrugNameActivity.class);
                            intent.putExtra("id", x.getText());
                            startActivity(intent);

                            return false;
                        }

                    });
            expandableListView.setVisibility(View.GONE);


            alternativeBrands.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    mProgress.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(BrandNameActivity.this, AlternativeBrandsActivity.class);
                    // Inside this listener, id is the field holding the brand id, not a click
                    // argument.
                    intent.putExtra("id", "" + id);
                    startActivity(intent);

                }
            });


        // The tag lets onResume tell the resume that follows creation from later ones.
        getIntent().setAction("Created");

    }

    @Override
    protected void onResume() {

        String action = getIntent().getAction();
        //Create method was called, ignore it
        if (action != null && action.equals("Created")) {
            //empty out the "hack" so future resumes work properly
            getIntent().setAction(null);
        } else {
            Intent intent = new Intent(BrandNameActivity.this, BrandNameActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }


        super.onResume();
    }

    @Override
    protected void Initialization() {

    }

    /**
     * Plays the show animation on v, the forms list, and the hide animation on the drugs list;
     * callers set visibility.
     */
    public void show_list(Context c, View v){
        Animation slide_in_left = AnimationUtils.loadAnimation(c , R.anim.showlist);
        Animation hide_brand=AnimationUtils.loadAnimation(c,R.anim.hidebrand);
        v.startAnimation(slide_in_left);
        expandableListView.startAnimation(hide_brand);

    }
    /**
     * The opposite pair to show_list: v, the forms list, hides and the drugs list shows.
     */
    public void hide_list(Context context,View v){
        Animation slide_in_left = AnimationUtils.loadAnimation(context , R.anim.hidelist);
        Animation show_brand=AnimationUtils.loadAnimation(context,R.anim.showbrand);
        v.startAnimation(slide_in_left);
        expandableListView.startAnimation(show_brand);
    }
    public void showAvailableForm(View v){

        if(check==0){
            availableFormsBtn.setBackgroundResource(R.drawable.left_btn_clicked);
            includedDrugBtn.setBackgroundResource(R.drawable.right_btn);
            availableFormsBtn.setTextColor(Color.parseColor("#ffffff"));
            includedDrugBtn.setTextColor(Color.parseColor("#ff3c7cc3"));
            show_list(BrandNameActivity.this,expandableListView2);
            expandableListView2.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            check = 1;
        }
    }
    public void showIncludedDrug(View v){
        if(check==1){
            availableFormsBtn.setBackgroundResource(R.drawable.left_btn);
            includedDrugBtn.setBackgroundResource(R.drawable.right_btn_clicked);
            availableFormsBtn.setTextColor(Color.parseColor("#ff3c7cc3"));
            includedDrugBtn.setTextColor(Color.parseColor("#ffffff"));
            hide_list(BrandNameActivity.this,expandableListView2);
            check = 0;
            expandableListView2.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
        }
    }

    void addToRecent(){

        try {

            Dao<RecentBrands, Integer> recentBrandsDao = helper.getRecentBrandsDao();

            QueryBuilder<RecentBrands, Integer> qb0 = recentBrandsDao.queryBuilder();
            qb0.where().eq("id", id);
            List<RecentBrands> recentBrands_list = recentBrandsDao.query(qb0.prepare());
            // Nothing is recorded when the brand had no rows. Otherwise the first entry with this
            // id is deleted before a new one is created with the current time, so a revisit
            // replaces the earlier entry.
            if(b.size()!=0)
            {if(recentBrands_list.size()!=0)
                recentBrandsDao.delete(recentBrands_list.get(0));


            Date dt = new Date();
            recentBrandsDao.create(new RecentBrands(fav_id, fav_name, new Timestamp(dt.getTime())));}
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_brand_name, menu);
        try {

            // Relies on fav set in onCreate, and marks the heart when a favourite with this brand
            // id exists.
            QueryBuilder<FavouriteBrands, Integer> qb0 = fav.queryBuilder();
            qb0.where().eq("id", id);
            PreparedQuery<FavouriteBrands> pQuery0 = qb0.prepare();
            List<FavouriteBrands> brands = fav.query(pQuery0);
            if (brands.size() != 0) {
                MenuItem menu_name = menu.findItem(R.id.action_favourite);
                menu_name.setIcon(R.drawable.heart_selected);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }



        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local holds the menu item id and hides the brand id field, so the favourite query
        // below uses this.id.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            intent = new Intent(this,SearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);


        }

        if (id == R.id.action_favourite) {
            Date dt = new Date();
            FavouriteBrands favBrand = new FavouriteBrands(fav_id, fav_name, new Timestamp(dt.getTime()));
            try {


                QueryBuilder<FavouriteBrands, Integer> qb0 = fav.queryBuilder();
                qb0.where().eq("id", this.id);
                PreparedQuery<FavouriteBrands> pQuery0 = qb0.prepare();
                List<FavouriteBrands> brands = fav.query(pQuery0);
                // The favourite is toggled: an existing entry is deleted and the plain heart
                // shown; otherwise a new entry is created with the current time.
                if (brands.size() != 0) {
                    item.setIcon(R.drawable.heart);
                    fav.delete(brands.get(0));
                    Toast.makeText(getBaseContext(), fav_name + " Removed from Favorites", Toast.LENGTH_SHORT).show();
                } else {
                    fav.create(favBrand);


                    Toast.makeText(getBaseContext(), fav_name + " Added to Favorites", Toast.LENGTH_SHORT).show();
                    item.setIcon(R.drawable.heart_selected);

                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
