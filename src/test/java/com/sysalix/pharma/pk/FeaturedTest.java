package com.sysalix.pharma.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.sysalix.pharma.pk.db.PharmaOpenHelper;
import com.sysalix.pharma.pk.models.Featured;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/** Runs stubs/featured/FeaturedServer.java on the app's endpoint while the app fetches from it. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedTest {
	private Process server;

	@Test
	public void homeFillsFeaturedFromTheServerAndATapOpensTheBrand() throws Exception {
		startServer();
		prefill();
		SearchActivity home = AppRun.home();
		Dao<Featured, Integer> dao = home.getHelper().getFeaturedDao();
		// Until the fetch lands the table holds the pre-filled row alone; then the served ones.
		idleUntil(() -> dao.countOf() != 1);
		List<String> served = Files.readAllLines(Path.of("stubs/featured/featured.txt")).stream()
				.filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());

		shadowOf(home).clickMenuItem(R.id.action_featured);
		Activity featured = AppRun.follow(home);
		ListView list = featured.findViewById(R.id.listFeatured);
		assertEquals(served.size(), list.getAdapter().getCount());
		for (int i = 0; i < served.size(); i++) {
			Featured row = (Featured) list.getAdapter().getItem(i);
			assertEquals(served.get(i), row.getBID() + "|" + row.getBNAME() + "|" + row.getCNAME());
		}

		Featured last = (Featured) list.getAdapter().getItem(served.size() - 1);
		list.performItemClick(list.getAdapter().getView(served.size() - 1, null, list),
				served.size() - 1, list.getAdapter().getItemId(served.size() - 1));
		Activity brand = AppRun.follow(featured);
		assertTrue(brand instanceof BrandNameActivity);
		assertEquals("" + last.getBID(), brand.getIntent().getStringExtra("id"));
	}

	@Test
	public void aWrongTokenIsRefusedAndTheTableStays() throws Exception {
		startServer("another-token");
		HttpURLConnection get = (HttpURLConnection) new URL(endpoint() + "/fav").openConnection();
		get.setRequestProperty("X-Auth-Token", token());
		assertEquals(401, get.getResponseCode());

		prefill();
		SearchActivity home = AppRun.home();
		idleUntil(() -> !ShadowLog.getLogsForTag("FeaturedSync").isEmpty());
		List<Featured> rows = home.getHelper().getFeaturedDao().queryForAll();
		assertEquals(1, rows.size());
		assertEquals("Gastrazol", rows.get(0).getBNAME());
	}

	/** A row in the featured table before the app starts. */
	private static void prefill() throws Exception {
		Featured kept = new Featured();
		kept.setBID(7);
		kept.setBNAME("Gastrazol");
		new PharmaOpenHelper(RuntimeEnvironment.getApplication()).getFeaturedDao().create(kept);
	}

	@After
	public void stopServer() throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor();
		}
	}

	private static String endpoint() {
		return RuntimeEnvironment.getApplication().getString(R.string.featured_endpoint);
	}

	private static String token() {
		return RuntimeEnvironment.getApplication().getString(R.string.featured_token);
	}

	/** Starts the stub on the endpoint's port as its README command does, and waits for it. */
	private void startServer(String... token) throws Exception {
		int port = new URL(endpoint()).getPort();
		assertTrue("port " + port + " is free (stop any FeaturedServer first)", !answers(port));
		ProcessBuilder run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/featured/FeaturedServer.java", "" + port);
		if (token.length > 0) {
			run.command().add(token[0]);
		}
		server = run.directory(new File(".")).inheritIO().start();
		for (int i = 0; i < 300 && !answers(port); i++) {
			assertTrue("the server runs", server.isAlive());
			Thread.sleep(100);
		}
	}

	private static boolean answers(int port) {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Retrofit posts its callback to the main looper from its own thread: run it when it comes. */
	private static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("the fetch landed", done.call());
	}
}
