package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid's adapter: cell i shows cnam[i] drawn in the asset font "fonts/" + cname[i].
 */
public class Laura_ListDataBinder extends BaseAdapter {

	Context context;
	String[] cname;
	String[] cnam;

	public Laura_ListDataBinder(Context context, String[] cname, String[] cnam) {
		this.context = context;
		this.cname = cname;
		this.cnam = cnam;
	}

	@Override
	public int getCount() {
		return cname.length;
	}

	@Override
	public Object getItem(int position) {
		return cname[position];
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
			holder.tvName = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(cnam[position]);
		holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/" + cname[position]));
		return convertView;
	}

	private class ViewHolder {
		TextView tvName;
	}
}
