/*
 * Main screen, holding three tabs: the font grid, Laura_Setting and the app grid. It also has a
 * left drawer whose entries come from Laura_Utils. Tabs have empty labels and are drawn only by
 * background drawables: every tab gets its unpressed image and then the current tab gets its
 * pressed one. The tab change listener does the same repainting, also offers the interstitial ad,
 * and opens the system display settings when the second tab is selected. onResume returns to the
 * first tab, and Back sends the user to the home screen instead of closing this activity.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Laura_Tab_Activity extends TabActivity {

	TabHost Tab;
	InterstitialAd entryInterstitialAd;
	ListView lv_left;
	DrawerLayout mDrawerLayout;
	ImageButton more;
	String[] magazineAssetData;
	boolean isfave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laura_input_layout);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Tab = (TabHost) findViewById(android.R.id.tabhost);
		more = (ImageButton) findViewById(R.id.more);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		lv_left = (ListView) findViewById(R.id.left_drawer);
		// Drawer_TEM and Drawer_IMG are parallel arrays, so the label and icon at each position
		// belong together.
		lv_left.setAdapter(new Laura_ListAdapter(Laura_Tab_Activity.this,
				Laura_Utils.Drawer_TEM, Laura_Utils.Drawer_IMG));

		TabSpec TabMenu1 = Tab.newTabSpec("First tab");
		TabSpec TabMenu2 = Tab.newTabSpec("Second tab");
		TabSpec TabMenu3 = Tab.newTabSpec("Third Tab");
		// Empty indicators leave the tab look entirely to the background drawables set in
		// onTabChanged and the listener.
		TabMenu1.setIndicator("");
		TabMenu1.setContent(new Intent(this, Laura_MainActivity.class));
		TabMenu2.setIndicator("");
		TabMenu2.setContent(new Intent(this, Laura_Setting.class));
		TabMenu3.setIndicator("");
		TabMenu3.setContent(new Intent(this, Laura_TabActivity_3.class));
		Tab.addTab(TabMenu1);
		Tab.addTab(TabMenu2);
		Tab.addTab(TabMenu3);
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Asks the drawer itself, so a swipe or "Home" tap is taken into account.
				if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
					mDrawerLayout.openDrawer(Gravity.LEFT);
				} else {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				}
			}
		});

		lv_left.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Actions are chosen by comparing label text, so each label in Drawer_TEM must
				// equal one of these strings exactly or its tap does nothing.
				if (Laura_Utils.Drawer_TEM[position].equals("More fonts")) {
					Intent browserIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(R.string.more)));
					startActivity(browserIntent);

				} else if (Laura_Utils.Drawer_TEM[position].equals("Home")) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else if (Laura_Utils.Drawer_TEM[position]
						.equals("How to Use")) {
					Intent i = new Intent(Laura_Tab_Activity.this,
							Laura_Help_Activity.class);
					startActivity(i);
				} else if (Laura_Utils.Drawer_TEM[position].equals("Setting")) {
					// Opens the system display settings, not Laura_Setting.
					Intent dialogIntent = new Intent(
							Settings.ACTION_DISPLAY_SETTINGS);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(dialogIntent);

				} else if (Laura_Utils.Drawer_TEM[position].equals("Rate us")) {
					Uri uri = Uri.parse("market://details?id="
							+ getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);
				} else if (Laura_Utils.Drawer_TEM[position].equals("Share app")) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					// Builds the share text from the app name and a Play Store link to this app's
					// own package.
					String shareBody = "Try this awesome application "
							+ getResources().getString(R.string.app_name)
							+ " .click the link to download now"
							+ " http://play.google.com/store/apps/details?id="
							+ getPackageName();
					sharingIntent
							.putExtra(android.content.Intent.EXTRA_TEXT,
									shareBody);
					startActivity(Intent.createChooser(sharingIntent,
							"Share using"));
				}
			}
		});
		changetabtext();
		// Paints the initial backgrounds directly, before the listener is attached; nothing here
		// shows an ad or opens settings.
		onTabChanged();
		Tab.setOnTabChangedListener(new OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

				// Resets each of the three tabs to its unpressed image; the interstitial is
				// offered on every change whenever it has loaded.
				for (int i = 0; i < Tab.getTabWidget().getChildCount(); i++) {

					if (i == 0) {
						Tab.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(
										R.drawable.laura_font_unpresed);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();
						}
					}
					if (i == 1) {
						Tab.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(
										R.drawable.laura_setting_unpresed);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();
						}

					}
					if (i == 2) {
						Tab.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(
										R.drawable.laura_other_unpresed);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();
						}
					}
				}
				// Only the current tab gets its pressed image; choosing tab 1 also starts the
				// display settings activity.
				int ct = Tab.getCurrentTab();
				if (ct == 0) {
					Tab.getTabWidget().getChildAt(0)
							.setBackgroundResource(R.drawable.laura_font_presed);
				}
				if (ct == 1) {
					Tab.getTabWidget()
							.getChildAt(1)
							.setBackgroundResource(
									R.drawable.laura_setting_presed);
					Intent dialogIntent = new Intent(
							Settings.ACTION_DISPLAY_SETTINGS);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(dialogIntent);
				}

				if (ct == 2) {
					Tab.getTabWidget()
							.getChildAt(2)
							.setBackgroundResource(R.drawable.laura_other_presed);
				}
			}
		});
	}

	private void changetabtext() {
		for (int i = 0; i < Tab.getTabWidget().getTabCount(); i++) {
			TextView tv = (TextView) Tab.getTabWidget().getChildTabViewAt(i)
					.findViewById(android.R.id.title);
		}
	}

	/**
	 * Same repainting as the listener, without ads or settings, for the state at startup.
	 */
	public void onTabChanged() {

		for (int i = 0; i < Tab.getTabWidget().getChildCount(); i++) {
			if (i == 0) {
				Tab.getTabWidget().getChildAt(i)
						.setBackgroundResource(R.drawable.laura_font_unpresed);

			}
			if (i == 1) {
				Tab.getTabWidget().getChildAt(i)
						.setBackgroundResource(R.drawable.laura_setting_unpresed);

			}
			if (i == 2) {
				Tab.getTabWidget().getChildAt(i)
						.setBackgroundResource(R.drawable.laura_other_unpresed);

			}
		}
		int ct = Tab.getCurrentTab();
		if (ct == 0) {
			Tab.getTabWidget().getChildAt(0)
					.setBackgroundResource(R.drawable.laura_font_presed);
		}
		if (ct == 1) {
			Tab.getTabWidget().getChildAt(1)
					.setBackgroundResource(R.drawable.laura_setting_presed);

		}
		if (ct == 2) {
			Tab.getTabWidget().getChildAt(2)
					.setBackgroundResource(R.drawable.laura_other_presed);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen, for example from the display settings opened by tab 1, always
		// lands on the font tab.
		Tab.setCurrentTab(0);
	}

	@Override
	public void onBackPressed() {

		// Goes to the home screen, leaving this activity in the back stack.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

}
