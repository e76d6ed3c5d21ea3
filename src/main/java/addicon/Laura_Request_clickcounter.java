package addicon;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one click on another app (app, from the package "from", of the given kind) to the list
 * server.
 */
public class Laura_Request_clickcounter extends AsyncTask<Void, Void, Void> {

	String app;
	String from;
	String kind;

	public Laura_Request_clickcounter(String app, String from, String kind) {
		this.app = app;
		this.from = from;
		this.kind = kind;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Each value is URL-encoded, so an & or = inside it cannot split the query into extra
			// parameters.
			HttpURLConnection connection = (HttpURLConnection) new URL(
					Laura_ConstantsBanner.SERVER_URL + "click?app="
							+ URLEncoder.encode(app, "UTF-8") + "&from="
							+ URLEncoder.encode(from, "UTF-8") + "&kind="
							+ URLEncoder.encode(kind, "UTF-8")).openConnection();
			// Asking for the status is what sends the request; openConnection alone does not
			// connect.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
		}
		return null;
	}
}
