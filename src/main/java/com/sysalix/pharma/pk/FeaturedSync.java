package com.sysalix.pharma.pk;

import android.content.Context;
import android.util.Log;

import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.interfaces.rest;
import com.sysalix.pharma.pk.models.Featured;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fills the featured table from the server's GET /fav. The server's address and token are the
 * featured_endpoint and featured_token resources.
 */
public class FeaturedSync {

	/**
	 * Asks in the background; Retrofit hands the answer to the main thread. On success the
	 * table's rows are replaced by the list in one transaction; on failure the table stays as it
	 * was. The helper is its own, closed once the answer is handled, as the screen that asked may
	 * be gone by then.
	 */
	public static void fetch(Context context, final PharmaOpenHelper helper) {
		rest server = new RestAdapter.Builder()
				.setEndpoint(context.getString(R.string.featured_endpoint))
				.build().create(rest.class);
		server.getFav(context.getString(R.string.featured_token), new Callback<List<Featured>>() {
			@Override
			public void success(final List<Featured> featured, Response response) {
				try {
					final Dao<Featured, Integer> dao = helper.getFeaturedDao();
					TransactionManager.callInTransaction(dao.getConnectionSource(), new Callable<Void>() {
						public Void call() throws SQLException {
							dao.deleteBuilder().delete();
							for (Featured brand : featured) {
								dao.create(brand);
							}
							return null;
						}
					});
				} catch (SQLException e) {
					Log.e("FeaturedSync", "Can't store the featured brands", e);
				} finally {
					helper.close();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				Log.e("FeaturedSync", "Can't fetch the featured brands", error);
				helper.close();
			}
		});
	}
}
