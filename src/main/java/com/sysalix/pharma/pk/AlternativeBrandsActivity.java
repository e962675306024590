/*
 * Lists the brands that share the drug content of the brand whose id arrives in the intent extra
 * "id". onCreate first runs Initialization, which reads that id and creates the lists, then finds
 * the brand's drugs as one row per DID. One drug: every brand with that drug is listed. Several
 * drugs: the candidates are narrowed drug by drug, keeping rows whose DUMB also appears among the
 * previous drug's survivors. allForms maps each listed name to its forms for Brand_DrugAdapter,
 * and tapping a row opens BrandNameActivity.
 */
package com.sysalix.pharma.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalix.pharma.pk.adapter.Brand_DrugAdapter;
import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Brand_Drug;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlternativeBrandsActivity extends MainActivity {
    Brand_DrugAdapter bAdapter;
    ListView alternative;
    TextView tv;
    String id;
    /**
     * b holds the starting brand's drugs, new_brands the rows to list, b_temp the current drug's
     * rows and b_old the previous pass's survivors.
     */
    List<Brand_Drug> b, new_brands, b_temp, b_old;
    /**
     * first makes the first drug's own rows the comparison set for its pass.
     */
    boolean first, first_old;
    private HashMap<String, List<String>> allForms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            first=true;
            Initialization();
            // A helper of its own, opened after Initialization, serves every query below.
            helper = new PharmaOpenHelper(this);


            try {
                Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
                QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                // Grouping by DID gives one row per drug in the brand, so b.size() is the number
                // of drugs.
                qb.where().eq("BID", id);
                qb.groupBy("DID");
                b = BrandDao.query(qb.prepare());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (b.size() == 1) {


                try {
                    Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();

                    QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                    qb.where().eq("DID", b.get(0).getDrug().getCODE());
                    // This ordered query takes every row so allForms collects every form under
                    // each trimmed name before the list is regrouped.
                    qb.orderBy("NAME", true);


                    new_brands = BrandDao.query(qb.prepare());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                for (Brand_Drug w : new_brands) {
                    if (!allForms.containsKey(w.getNAME().trim())) {
                        List<String> forms = new ArrayList<>();
                        forms.add(w.getForm().trim());
                        allForms.put(w.getNAME().trim(), forms);
                    } else {
                        allForms.get(w.getNAME().trim()).add(w.getForm().trim());
                    }


                }
                try {
                    Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();

                    QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                    qb.where().eq("DID", b.get(0).getDrug().getCODE());
                    // Regrouping by NAME leaves one row per brand name for the adapter, while
                    // allForms keeps all forms.
                    qb.groupBy("NAME");

                    new_brands = BrandDao.query(qb.prepare());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            else{
                try {
                    for (Brand_Drug drug : b) {
                        // The list is recreated for each drug, so after the loop it holds only the
                        // survivors of the last drug's comparison.
                        new_brands=new ArrayList<>();

                            try {
                                Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
                                QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                                qb.where().eq("DID", drug.getDrug().getCODE());
                                qb.groupBy("BID");
                                qb.orderBy("NAME", true);
                                b_temp = BrandDao.query(qb.prepare());
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            first_old = true;

                            for (Brand_Drug brand_drug : b_temp) {
                                if (first == true) {
                                    b_old = b_temp;
                                    first = false;
                                }

                                for (Brand_Drug brand : b_old) {

                                    // Example with drugs A and B: in A's pass b_old is A's own
                                    // rows, so every A row survives by matching itself. In B's
                                    // pass a B row is kept only if its DUMB was among A's
                                    // survivors, so a DUMB holding both A and B stays and one
                                    // holding only A drops out.
                                    if (brand.getDUMB().trim().equals(brand_drug.getDUMB().trim())) {
                                        new_brands.add(brand_drug);
                                    }
                                }
                            }
                        first_old=true;
                        b_old=new_brands;
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
                // A B row is added once for each survivor with its DUMB, so the set folds repeats
                // into one, as judged by Brand_Drug's equals and hashCode; list order becomes the
                // set's iteration order.
                Set<Brand_Drug> set=new HashSet<>();
                set.addAll(new_brands);
                new_brands.clear();
                new_brands.addAll(set);

                List<Brand_Drug> formRows = new ArrayList<>();
                for (Brand_Drug w : new_brands) {
                    try {
                        Dao<Brand_Drug, String> BrandDao = helper.getBrandDrugDao();
                        QueryBuilder<Brand_Drug, String> qb = BrandDao.queryBuilder();
                        qb.where().eq("BID", w.getBrand().getBID());
                        // One row per FORM of the brand gives the form names stored under the
                        // untrimmed brand name.
                        qb.groupBy("FORM");
                        formRows = BrandDao.query(qb.prepare());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    List<String> forms = new ArrayList<String>();
                    for (Brand_Drug y : formRows) {
                        forms.add(y.getForm());
                    }
                    allForms.put(w.getNAME(), forms);
                }

            }

            bAdapter = new Brand_DrugAdapter(this, new_brands, helper, allForms);
            alternative.setAdapter(bAdapter);

            alternative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the adapter's row id for the tapped position.
                    startActivityWithId(id, AlternativeBrandsActivity.this, BrandNameActivity.class);
                }
            });
        }catch(NullPointerException ex){
            ex.printStackTrace();
        }


    }

    /**
     * Called from onCreate before any query. It inflates the layout and creates allForms, b_old
     * and empty b and new_brands, so a brand with no rows lists nothing instead of stopping.
     */
    @Override
    protected void Initialization() {
        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.activity_alternative_brands, null);
        f.addView(l);
        Intent i=getIntent();
        loadAd();
        id=i.getStringExtra("id");
        alternative=(ListView)findViewById(R.id.list);
        tv=(TextView)findViewById(R.id.test);
        // The text view tv replaces the list whenever the adapter has no rows.
        alternative.setEmptyView(tv);
        allForms = new HashMap<String, List<String>>();
        b_old=new ArrayList<>();
        b=new ArrayList<>();
        new_brands=new ArrayList<>();
        getSupportActionBar().setTitle("Alternative Brands");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alternative_brands, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            intent = new Intent(this,SearchActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing SearchActivity in the task is brought
            // forward and the activities above it are closed, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);


        }

        return super.onOptionsItemSelected(item);
    }
}
