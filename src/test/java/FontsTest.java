/*
 * Robolectric tests of the font tab, which is the tab shown first after launch. The grid must hold
 * one cell per file in the fonts asset folder, each drawn in that file's typeface. A tap must open
 * Laura_FontFlipActivity with the file name, and that preview must use the same font.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.TextView;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.Laura_FontFlipActivity;
import com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

	static void assertFont(String file, TextView view) {
		// Robolectric's shadow Typeface records a family name equal to the asset path it was
		// created from, so this proves which font file a view uses.
		assertEquals("fonts/" + file, shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void gridShowsEveryFontInItsOwnTypeface() throws Exception {
		Activity fonts = ((TabActivity) Start.launch().get()).getCurrentActivity();
		GridView grid = fonts.findViewById(R.id.list);
		String[] files = fonts.getAssets().list("fonts");
		assertEquals(files.length, grid.getAdapter().getCount());
		for (int i = 0; i < files.length; i++) {
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
			// The expected label is the file name minus its last four characters; for example,
			// a.ttf shows "a".
			assertEquals(files[i].substring(0, files[i].length() - 4), cell.getText().toString());
			assertFont(files[i], cell);
		}
	}

	@Test
	public void tapOpensThePreviewInThatFont() throws Exception {
		Activity fonts = ((TabActivity) Start.launch().get()).getCurrentActivity();
		GridView grid = fonts.findViewById(R.id.list);
		String file = fonts.getAssets().list("fonts")[1];
		// Clicks cell 1 with the view that position would show. The intent it starts is then read
		// back and used to build the preview activity.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent started = shadowOf(fonts).getNextStartedActivity();
		assertEquals(Laura_FontFlipActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(file, started.getStringExtra("item"));
		// setup runs create, start and resume, so onCreate reads the item extra just as on a real
		// launch.
		Activity preview = Robolectric.buildActivity(Laura_FontFlipActivity.class, started).setup().get();
		TextView title = preview.findViewById(R.id.title);
		assertEquals(file.replace(".ttf", ""), title.getText().toString());
		assertFont(file, title);
		assertFont(file, (TextView) preview.findViewById(R.id.sample));
		preview.findViewById(R.id.apply).performClick();
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(preview).getNextStartedActivity().getAction());
	}
}
