import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's fakes of the tab classes with empty shadows, so Android's own tab code runs. */
public class RealTabs {

	/**
	 * These shadows replace no methods, so the framework's own TabActivity, ActivityGroup and
	 * TabHost code runs.
	 */
	@Implements(android.app.TabActivity.class)
	public static class Activity extends ShadowActivity {
	}

	@Implements(android.app.ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	@Implements(android.widget.TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(android.widget.TabHost.TabSpec.class)
	public static class Spec {
	}

	/** The tab activities are no SDK sandbox activities; the hidden check fails under Robolectric. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class Sandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
