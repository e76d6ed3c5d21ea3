/*
 * launch is shared by the other test classes. It resolves the launcher activity through the
 * package manager, builds and sets it up, then idles the main looper so posted work finishes
 * before callers inspect views. The start test draws the decor view into a bitmap under native
 * graphics and saves it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (mvn -q test -Dtest=Start): asks the package manager for the
 * launcher activity, starts it and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static ActivityController<? extends Activity> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent names the launcher component, so tests follow the manifest instead of
		// naming a class; with no launcher activity the intent is null and this fails with a
		// NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch().get();
		View screen = activity.getWindow().getDecorView();
		// setup has already laid out the decor view, so its width and height size the bitmap;
		// NATIVE graphics mode makes draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activity.getComponentName().getClassName());
	}
}
