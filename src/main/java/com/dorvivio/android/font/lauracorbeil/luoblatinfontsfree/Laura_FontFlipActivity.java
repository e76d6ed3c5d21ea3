package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Previews the font whose asset file name comes in the extra "item"; its button opens the
 * display settings, where a font is applied.
 */
public class Laura_FontFlipActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laura_font_flip);
		// item must be a file name under assets/fonts, such as "Script.ttf"; without the extra,
		// the next lines throw.
		String item = getIntent().getStringExtra("item");
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/" + item);
		TextView title = (TextView) findViewById(R.id.title);
		// Only ".ttf" is cut, so "Script.ttf" shows "Script", while "Script.otf" stays whole.
		title.setText(item.replace(".ttf", ""));
		title.setTypeface(face);
		((TextView) findViewById(R.id.sample)).setTypeface(face);
		findViewById(R.id.apply).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
			}
		});
	}
}
