/*
 * Robolectric tests of the navigation drawer in the launched tab activity. They cover the rows of
 * the left_drawer list, opening and closing the drawer through the more button and entry 0, and
 * the intent each other entry starts. settle moves the drawer animation forward by hand, stepping
 * the main looper's clock.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.Laura_Help_Activity;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.Laura_Utils;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	static boolean settle(DrawerLayout drawer) {
		// 50 steps of 20 ms give the drawer about one second of simulated time. computeScroll lets
		// the drawer advance its slide on each step, and the result reports whether the left
		// drawer ended open.
		for (int i = 0; i < 50; i++) {
			ShadowLooper.idleMainLooper(20, MILLISECONDS);
			drawer.computeScroll();
		}
		return drawer.isDrawerOpen(Gravity.LEFT);
	}

	@Test
	public void drawerListsEveryEntryWithItsIcon() throws Exception {
		ListView list = Start.launch().get().findViewById(R.id.left_drawer);
		// Six entries, each expected to match Laura_Utils.Drawer_TEM and Drawer_IMG at the same
		// index.
		assertEquals(6, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(Laura_Utils.Drawer_TEM[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
			// getCreatedFromResId gives the resource id the drawable was loaded from, which is
			// compared with the icon array entry.
			assertEquals(Laura_Utils.Drawer_IMG[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void moreOpensAndHomeClosesTheDrawer() throws Exception {
		Activity tabs = Start.launch().get();
		DrawerLayout drawer = tabs.findViewById(R.id.drawer_layout);
		ListView list = tabs.findViewById(R.id.left_drawer);
		tabs.findViewById(R.id.more).performClick();
		assertTrue(settle(drawer));
		list.performItemClick(null, 0, 0);
		assertEquals(false, settle(drawer));
		tabs.findViewById(R.id.more).performClick();
		assertTrue(settle(drawer));
		// A second tap on more while the drawer is open must close it, so the button toggles.
		tabs.findViewById(R.id.more).performClick();
		assertEquals(false, settle(drawer));
	}

	/**
	 * performItemClick with a null view still reaches the list's item click listener. The result
	 * is the next intent the activity started, or null if it started none.
	 */
	static Intent tap(ListView list, int position) {
		list.performItemClick(null, position, position);
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	@Test
	public void eachEntryStartsItsScreen() throws Exception {
		Activity tabs = Start.launch().get();
		ListView list = tabs.findViewById(R.id.left_drawer);
		String pack = tabs.getPackageName();
		assertEquals(Laura_Help_Activity.class.getName(), tap(list, 1).getComponent().getClassName());
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, tap(list, 2).getAction());
		assertEquals(Uri.parse("market://details?id=" + pack), tap(list, 3).getData());
		// Entry 4 is expected to start a chooser whose EXTRA_INTENT is an ACTION_SEND with text
		// that contains the app name and ends with the package name.
		Intent share = tap(list, 4).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(tabs.getString(R.string.app_name)) && text.endsWith(pack));
		// Entry 5 opens the URI held in the more string resource.
		assertEquals(Uri.parse(tabs.getString(R.string.more)), tap(list, 5).getData());
	}
}
