/*
 * Shows a grid of other apps to install, fetched once per process and kept in static state. An
 * AsyncTask reads package names and app names through Laura_URLsearchBanner, drops every package
 * already installed, and stores the rest in Laura_Utils.packArr and namearr. Its onPostExecute
 * sets the adapter on whichever activity was last stored in the static context. Each cell loads a
 * remote icon through Universal Image Loader, draws a random frame drawable and opens the Play
 * Store page when tapped. initImageLoader must run before any cell is drawn, because getView uses
 * imgLoader.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import addicon.Laura_AppStatusBanner;
import addicon.Laura_ConstantsBanner;
import addicon.Laura_Request_clickcounter;
import addicon.Laura_URLsearchBanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.Random;

public class Laura_TabActivity_3 extends Activity {
	DisplayImageOptions imgoptions;
	ProgressDialog pd;
	ImageLoader imgLoader;
	SimpleAdapter adapter;

	GridView listapps;

	/**
	 * Static so the AsyncTask, which outlives any one activity, can reach the activity that
	 * created or reused it last.
	 */
	static Context context;
	/**
	 * Static so a later instance can check whether the fetch started by an earlier one has
	 * finished.
	 */
	static GetImagebennerIcon fetch;
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laura_tab_apps);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		listapps = (GridView) findViewById(R.id.app_list);

		if (Laura_AppStatusBanner.getInstance(Laura_TabActivity_3.this)
				.isOnline(Laura_TabActivity_3.this)) {
			try {
				initImageLoader(Laura_TabActivity_3.this);
				context = Laura_TabActivity_3.this;
				// packageisLoad is static, so a list fetched earlier in the process is reused
				// instead of being fetched again; while that fetch runs, its onPostExecute fills
				// the grid of the newest activity.
				if (Laura_Utils.packageisLoad) {
					// If the fetch is still running, no adapter is set here; its onPostExecute
					// fills this activity's grid through context instead.
					if (fetch.getStatus() == AsyncTask.Status.FINISHED) {
						adapter = new SimpleAdapter();
						listapps.setAdapter(adapter);
					}
				} else {
					Laura_Utils.packageisLoad = true;
					fetch = new GetImagebennerIcon();
					fetch.execute();
				}
			} catch (Exception e) {

			}
		} else {
			Toast.makeText(Laura_TabActivity_3.this,
					"Please connect to Internet", Toast.LENGTH_SHORT).show();
		}
	}

	public class GetImagebennerIcon extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Runs on the UI thread before doInBackground, so PACKAGE_NAME is set before the search
		 * object is created.
		 */
		@Override
		protected void onPreExecute() {
			Laura_ConstantsBanner.PACKAGE_NAME = getResources().getString(
					R.string.packagename);
		}

		@Override
		public Boolean doInBackground(Void... params) {
			// Stays false when the package list is null or when every listed app is installed;
			// onPostExecute then resets packageisLoad so the next onCreate fetches again.
			Boolean flag = false;
			Laura_URLsearchBanner ourlsearch = new Laura_URLsearchBanner();
			Laura_ConstantsBanner.apppackagenamelistbanner = ourlsearch
					.get_app_packagename_listbanner_icon();
			Laura_ConstantsBanner.appnamelistbanner = ourlsearch
					.get_app_name_listbanner();

			// Fresh lists replace the previous results; the adapter reads these statics directly,
			// so any adapter built earlier sees the new contents.
			Laura_Utils.namearr = new ArrayList<String>();
			Laura_Utils.packArr = new ArrayList<String>();
			if (Laura_ConstantsBanner.apppackagenamelistbanner != null) {
				for (int i = 0; i < Laura_ConstantsBanner.apppackagenamelistbanner.length; i++) {
					// Example: listed packages [a, b, c] with b installed gives packArr [a, c].
					if (!checkPackageExist(Laura_ConstantsBanner.apppackagenamelistbanner[i])) {
						Laura_Utils.packArr
								.add(Laura_ConstantsBanner.apppackagenamelistbanner[i]);
					}
				}
				// Both loops drop the names of installed packages, so namearr stays aligned with
				// packArr.
				for (int i = 0; i < Laura_ConstantsBanner.appnamelistbanner.length; i++) {
					if (!checkPackageExist(Laura_ConstantsBanner.apppackagenamelistbanner[i])) {
						Laura_Utils.namearr
								.add(Laura_ConstantsBanner.appnamelistbanner[i]);
					}
				}
				if (Laura_Utils.packArr.size() > 0) {
					flag = true;
				} else {
					flag = false;
				}
			}
			return flag;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Writes the result back into the shared flag, turning a failed or empty fetch into
			// "not loaded".
			Laura_Utils.packageisLoad = result;
			if (result) {
				// context holds the activity that last ran onCreate while online, so a fetch begun
				// by an earlier instance fills the grid of the newest one.
				Laura_TabActivity_3 shown = (Laura_TabActivity_3) context;
				shown.adapter = shown.new SimpleAdapter();
				shown.listapps.setAdapter(shown.adapter);
			}
		}
	}

	/**
	 * Returns true when the package is installed. getPackageInfo throws when it is not, and every
	 * exception counts as not installed.
	 */
	private boolean checkPackageExist(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Configures the shared ImageLoader singleton. LIFO order loads the most recently requested
	 * icons first. Disc cache files are named by MD5 hash, and loader threads run two steps below
	 * normal priority.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	class SimpleAdapter extends BaseAdapter {

		/**
		 * Sets the outer activity's imgoptions. A transparent placeholder shows while an icon
		 * loads, and RGB_565 stores two bytes per pixel to save memory.
		 */
		private SimpleAdapter() {
			imgoptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(android.R.color.transparent)
					.cacheInMemory().cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			// Reads the shared static list, so the count follows whatever the last fetch stored.
			return Laura_Utils.packArr.size();
		}

		@Override
		public Object getItem(int position) {
			return Laura_Utils.packArr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// nextInt(3) gives 0, 1 or 2, so the frame resource looked up by name is frm0, frm1 or
			// frm2. Example: 1 gives "<package>:drawable/frm1". The frame is chosen again on every
			// getView, so a cell can change frame when rebound.
			int frameIndex = new Random().nextInt(3);
			String pack = getPackageName();
			int id = getResources().getIdentifier(
					pack + ":drawable/frm" + frameIndex, null, null);
			Bitmap icon = BitmapFactory
					.decodeResource(getResources(), id);

			ViewHolder holder;
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates a row and caches its child views only once; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.laura_online_applist,
						null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.img = (ImageView) convertView.findViewById(R.id.img);

				holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
				holder.btndownload = (Button) convertView
						.findViewById(R.id.btn_install);
				holder.ll_row = (LinearLayout) convertView.findViewById(R.id.ll_row);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Icon URL is the addUrl1icon string plus the package name plus ".png"; for package
			// "x.y" that is the prefix followed by "x.y.png".
			String url1 = getResources().getString(R.string.addUrl1icon)
					+ Laura_Utils.packArr.get(position) + ".png";
			imgLoader.displayImage(url1, holder.imageView, imgoptions);

			// namearr and packArr are filled by the same filter, so the same position gives the
			// matching title and package.
			holder.tvTitle.setText(Laura_Utils.namearr.get(position));
			holder.img.setImageBitmap(icon);

			// The button and the whole row run the same action, reading the package at the
			// captured final position at click time.
			holder.btndownload.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {

						Intent intent = new Intent(
								Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setData(Uri
								.parse("market://details?id="
										+ Laura_Utils.packArr.get(position)));
						// The click counter task is started before the Play Store intent is
						// launched.
						new Laura_Request_clickcounter(
								Laura_Utils.packArr.get(position), getPackageName(),
								"icon").execute();
						// If no app handles market: URIs, startActivity throws and the tap is
						// silently ignored.
						startActivity(intent);

					} catch (Exception e) {
					}
				}
			});

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {

						Intent intent = new Intent(
								Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setData(Uri
								.parse("market://details?id="
										+ Laura_Utils.packArr.get(position)));
						new Laura_Request_clickcounter(
								Laura_Utils.packArr.get(position), getPackageName(),
								"icon").execute();
						startActivity(intent);

					} catch (Exception e) {
					}
				}
			});
			return convertView;
		}

		private class ViewHolder {
			TextView tvTitle;
			Button btndownload;
			ImageView imageView;
			ImageView img;
			LinearLayout ll_row;
		}

	}
}
