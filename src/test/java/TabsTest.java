/*
 * Robolectric tests of the tab bar on the launched TabActivity. assertPressed reads each tab's
 * background resource, which shows which tab looks pressed. The tests check the starting state,
 * then what the settings tab, resuming and back each do.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TabWidget;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.Laura_MainActivity;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	static void assertPressed(TabActivity tabs, int... backgrounds) {
		TabWidget widget = tabs.getTabHost().getTabWidget();
		// The number of backgrounds passed must equal the tab count, so adding or removing a tab
		// breaks these asserts.
		assertEquals(backgrounds.length, widget.getTabCount());
		for (int i = 0; i < backgrounds.length; i++) {
			assertEquals(backgrounds[i], shadowOf(widget.getChildAt(i).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void startsWithTheFontTabPressed() throws Exception {
		TabActivity tabs = (TabActivity) Start.launch().get();
		assertPressed(tabs, R.drawable.laura_font_presed, R.drawable.laura_setting_unpresed, R.drawable.laura_other_unpresed);
		assertEquals(Laura_MainActivity.class, tabs.getCurrentActivity().getClass());
	}

	@Test
	public void settingsTabOpensDisplaySettingsAndResumeAndBackLeaveIt() throws Exception {
		ActivityController<? extends Activity> controller = Start.launch();
		TabActivity tabs = (TabActivity) controller.get();
		// Tab 1 is the settings tab. Selecting it must start display settings at once and show
		// that tab pressed.
		tabs.getTabWidget().getChildAt(1).performClick();
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf((Activity) tabs).getNextStartedActivity().getAction());
		assertPressed(tabs, R.drawable.laura_font_unpresed, R.drawable.laura_setting_presed, R.drawable.laura_other_unpresed);
		// Pausing and resuming, as when returning from display settings, must move the selection
		// back to tab 0 and show the font tab pressed.
		controller.pause().resume();
		assertEquals(0, tabs.getTabHost().getCurrentTab());
		assertPressed(tabs, R.drawable.laura_font_presed, R.drawable.laura_setting_unpresed, R.drawable.laura_other_unpresed);
		// Back is expected to start an intent with CATEGORY_HOME, which sends the user to the home
		// screen.
		tabs.onBackPressed();
		assertEquals(Intent.CATEGORY_HOME, shadowOf((Activity) tabs).getNextStartedActivity().getCategories().iterator().next());
	}
}
