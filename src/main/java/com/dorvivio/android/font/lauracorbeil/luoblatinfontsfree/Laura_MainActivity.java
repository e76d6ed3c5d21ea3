/*
 * Lists the font files bundled under the app's "fonts" assets folder in a grid and opens a preview
 * screen for the one tapped. The adapter gets two parallel arrays: the raw asset file names and a
 * copy with ".ttf" stripped for display. A tap passes the file name at that position to
 * Laura_FontFlipActivity and then shows the interstitial ad if it has finished loading.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Laura_MainActivity extends Activity implements
		OnItemClickListener {

	String[] fontFiles;
	String[] fontNames;

	View.OnTouchListener listener;
	Button share1;
	InterstitialAd entryInterstitialAd;
	LayoutInflater inflater;

	@Override
	protected void onPause() {
		super.onPause();
	}

	private boolean isFinalized;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laura_activity_main);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		AssetManager assetManager = getAssets();
		try {
			// Both arrays come from separate list calls so that fontNames can be rewritten for
			// display while fontFiles keeps the exact asset file names.
			fontFiles = assetManager.list("fonts");
			fontNames = assetManager.list("fonts");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// If the list call threw, fontFiles stays null and this loop throws a NullPointerException.
		for (int i = 0; i < fontFiles.length; i++) {
			// replaceAll takes a regular expression, so the dot matches any character;
			// "Script.ttf" becomes "Script" while fontFiles[i] keeps "Script.ttf".
			fontNames[i] = fontNames[i].replaceAll(".ttf", "");
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.laura_customtitlebar);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final GridView list = (GridView) findViewById(R.id.list);
		list.setAdapter(new Laura_ListDataBinder(this, fontFiles, fontNames));
		list.setOnItemClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isFinalized) {
			menu.getItem(1).setVisible(false);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The grid position indexes fontFiles because the adapter was built from the same array in
		// the same order, so the extra carries the full asset name including ".ttf".
		String item = fontFiles[position];
		Intent it = new Intent(Laura_MainActivity.this,
				Laura_FontFlipActivity.class);
		it.putExtra("item", item);
		startActivity(it);
		// This class calls loadAd only in onCreate, so once the interstitial has been shown, later
		// taps show nothing until the activity is created again.
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
