package addicon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Fetches, on creation, the list of other apps for Laura_ConstantsBanner.PACKAGE_NAME: one
 * "package TAB app name" line each. Both getters give null when the fetch failed.
 */
public class Laura_URLsearchBanner {

	private String[] packages;
	private String[] names;

	/**
	 * The fetch blocks on the network, so this must be called off the main thread.
	 */
	public Laura_URLsearchBanner() {
		ArrayList<String> pack = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL(Laura_ConstantsBanner.SERVER_URL + "list?package="
							+ URLEncoder.encode(Laura_ConstantsBanner.PACKAGE_NAME, "UTF-8"))
							.openStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				// A line without a tab throws here and, like any failure, leaves both lists null.
				String[] app = line.split("\t");
				pack.add(app[0]);
				name.add(app[1]);
			}
			in.close();
			// Set only after the whole body was read, so a list is never partial.
			packages = pack.toArray(new String[0]);
			names = name.toArray(new String[0]);
		} catch (Exception e) {
		}
	}

	public String[] get_app_packagename_listbanner_icon() {
		return packages;
	}

	public String[] get_app_name_listbanner() {
		return names;
	}
}
