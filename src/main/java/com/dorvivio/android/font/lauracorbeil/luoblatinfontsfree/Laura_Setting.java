/*
 * Shows the laura_setting layout and wires its apply button to the system display settings;
 * nothing else is kept.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The settings tab: a button that opens the system display settings.
 */
public class Laura_Setting extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laura_setting);
		findViewById(R.id.apply).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The intent carries only an action, so the system picks the activity that handles
				// it.
				startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
			}
		});
	}
}
