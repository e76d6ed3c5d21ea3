/*
 * getInstance makes one shared instance on its first call and returns it after that. isOnline
 * keeps no state and asks the connectivity service again on every call.
 */
package addicon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, as the connectivity service answers.
 */
public class Laura_AppStatusBanner {

	private static Laura_AppStatusBanner instance;

	public static Laura_AppStatusBanner getInstance(Context context) {
		if (instance == null) {
			instance = new Laura_AppStatusBanner();
		}
		return instance;
	}

	public boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null, so the result is false; a
		// network that is still connecting also gives false.
		return info != null && info.isConnected();
	}
}
