/*
 * Backs the drawer list. The list asks getCount for the number of rows, then calls getView for
 * each visible row, which inflates laura_drawer_row only when no recycled view is offered and
 * caches that row's icon and title views in a ViewHolder stored as the view's tag.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The drawer's adapter: row i shows labels[i] beside the icon icons[i].
 */
public class Laura_ListAdapter extends BaseAdapter {

	Context context;
	String[] labels;
	int[] icons;

	public Laura_ListAdapter(Context context, String[] labels, int[] icons) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The row count comes from labels alone, so icons must have at least as many entries or
		// getView throws on the later rows.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		// The position also serves as the stable id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row; otherwise the holder saved with
		// setTag is fetched, so findViewById runs only once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.laura_drawer_row, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(icons[position]);
		holder.tvTitle.setText(labels[position]);
		return convertView;
	}

	private class ViewHolder {
		ImageView icon;
		TextView tvTitle;
	}
}
