/*
 * Backs the font grid. Each cell's layout root is itself the TextView, and getView fills it with
 * the display name set in a typeface loaded from the app's assets. getItem returns the asset file
 * name, not the display name.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid's adapter: cell i shows fontNames[i] drawn in the asset font
 * "fonts/" + fontFiles[i].
 */
public class Laura_ListDataBinder extends BaseAdapter {

	Context context;
	String[] fontFiles;
	String[] fontNames;

	public Laura_ListDataBinder(Context context, String[] fontFiles, String[] fontNames) {
		this.context = context;
		this.fontFiles = fontFiles;
		this.fontNames = fontNames;
	}

	@Override
	public int getCount() {
		// The count comes from fontFiles, so fontNames must be at least as long.
		return fontFiles.length;
	}

	@Override
	public Object getItem(int position) {
		return fontFiles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.laura_font_cell, parent, false);
			holder = new ViewHolder();
			// The inflated laura_font_cell root is cast straight to TextView, so that layout must
			// keep a TextView as its root or this cast throws.
			holder.tvName = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(fontNames[position]);
		// The typeface is created again on every bind, recycled cells included; for example,
		// position 3 loads "fonts/" + fontFiles[3].
		holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/" + fontFiles[position]));
		return convertView;
	}

	private class ViewHolder {
		TextView tvName;
	}
}
