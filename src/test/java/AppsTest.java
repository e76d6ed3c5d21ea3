/*
 * Robolectric tests of the other-apps tab against ListServer on port 8089. The server starts once
 * per JVM and is kept in a static field. Each test first restores the server URL and resets the
 * static fields Laura_Utils.packageisLoad and packArr, so state from an earlier test cannot leak.
 * The tests open the third tab, then poll the main looper while background fetches finish, and
 * check the grid contents, the offline toast, a retry after a failed fetch, and a tab recreated
 * mid-fetch.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addicon.Laura_ConstantsBanner;
import android.app.Activity;
import android.app.TabActivity;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.Laura_Utils;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

	/**
	 * Read at class load, before any test changes it, so each test can put back the real address
	 * after another test points it elsewhere.
	 */
	static final String SERVER_URL = Laura_ConstantsBanner.SERVER_URL;
	/**
	 * Static, so it outlives each test instance and the port is bound only once; a second bind on
	 * 8089 would fail.
	 */
	static Object server;

	@Before
	public void newProcess() throws Exception {
		if (server == null) {
			server = ListServer.start(8089);
		}
		Laura_ConstantsBanner.SERVER_URL = SERVER_URL;
		// These statics outlive each test's activities, so values left by one test would change
		// what the next one sees.
		Laura_Utils.packageisLoad = false;
		Laura_Utils.packArr = null;
	}

	static Activity visitApps() throws Exception {
		// Child 2 of the tab widget is the third tab; getCurrentActivity gives the activity that
		// this tab hosts.
		TabActivity tabs = (TabActivity) Start.launch().get();
		tabs.getTabWidget().getChildAt(2).performClick();
		return tabs.getCurrentActivity();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls at most 100 times at 50 ms each, about 5 seconds, running pending main-looper work
		// each round so results posted from background threads reach the views. The final assert
		// fails the test if the condition never held.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void listsOtherAppsAndCountsATap() throws Exception {
		Map<String, String> names = new HashMap<>();
		for (String line : Files.readAllLines(Path.of("stubs/server/apps.txt"))) {
			names.put(line.split("\t")[0], line.split("\t")[1]);
		}
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.fonts.script";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		Activity apps = visitApps();
		GridView grid = apps.findViewById(R.id.app_list);
		waitFor(() -> grid.getAdapter() != null);
		// The test expects two fewer rows than apps.txt has lines: the server drops the requesting
		// package's own line, and the package installed above is expected to be left out as well.
		assertEquals(names.size() - 2, grid.getAdapter().getCount());
		View row = null;
		String pack = null;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			row = grid.getAdapter().getView(i, null, grid);
			pack = (String) grid.getAdapter().getItem(i);
			assertEquals(names.get(pack), ((TextView) row.findViewById(R.id.title)).getText().toString());
			assertTrue(((BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap() != null);
			String icon = ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.icon));
			// Each row's icon is expected to be queued with Universal Image Loader under a URL
			// made of the addUrl1icon string, the package and ".png".
			assertTrue(icon, icon.startsWith(apps.getString(R.string.addUrl1icon) + pack + ".png"));
		}
		row.findViewById(R.id.btn_install).performClick();
		String clicked = pack;
		waitFor(() -> Integer.valueOf(1).equals(ListServer.clicks.get(clicked)));
		assertEquals(Uri.parse("market://details?id=" + pack), shadowOf(apps).getNextStartedActivity().getData());
	}

	@Test
	public void offlineShowsAToastAndFetchesNothing() throws Exception {
		// A null active network is what Laura_AppStatusBanner.isOnline reads as offline.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		visitApps();
		assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
		// packArr staying null is taken to mean that no fetch was started.
		assertNull(Laura_Utils.packArr);
	}

	@Test
	public void failedFetchLeavesTheGridEmptyAndIsTriedAgain() throws Exception {
		// Nothing is expected to listen on port 1, so the fetch fails at once.
		Laura_ConstantsBanner.SERVER_URL = "http://localhost:1/";
		GridView grid = visitApps().findViewById(R.id.app_list);
		// packArr set while packageisLoad is false is the state this test takes for a fetch that
		// finished and failed.
		waitFor(() -> Laura_Utils.packArr != null && !Laura_Utils.packageisLoad);
		assertNull(grid.getAdapter());
		Laura_ConstantsBanner.SERVER_URL = SERVER_URL;
		// A later visit, after the URL is restored, must fetch again and fill the grid.
		GridView again = visitApps().findViewById(R.id.app_list);
		waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() > 0);
	}

	@Test
	public void aTabRecreatedDuringTheFetchShowsItsResult() throws Exception {
		List<Runnable> held = new ArrayList<>();
		// Background tasks are only queued in held, so the fetch stays pending while the tab is
		// shown twice.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		visitApps();
		// The second visit recreates the tab. Its grid must stay empty until the held tasks run,
		// and only then show the 3 apps.
		GridView grid = visitApps().findViewById(R.id.app_list);
		assertNull(grid.getAdapter());
		held.forEach(Runnable::run);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
	}
}
