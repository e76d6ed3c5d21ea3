package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * "How to Use": tells how to apply a font from the display settings.
 */
public class Laura_Help_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The help is fixed text in the layout, and nothing here reacts to input.
		setContentView(R.layout.laura_help);
	}
}
