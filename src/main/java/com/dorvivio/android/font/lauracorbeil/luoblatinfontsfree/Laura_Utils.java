/*
 * Holds static state shared by the activities: the fetched app list with its load flag, and the
 * drawer labels and icons.
 */
package com.dorvivio.android.font.lauracorbeil.luoblatinfontsfree;

import java.util.ArrayList;

public class Laura_Utils {

	public static boolean packageisLoad = false;
	/**
	 * Null until the first fetch; packArr and namearr stay index-aligned.
	 */
	public static ArrayList<String> packArr = null;
	public static ArrayList<String> namearr = null;

	public static ArrayList<String> data = new ArrayList<String>();
	public static ArrayList<String> description = new ArrayList<String>();
	/**
	 * Index-aligned with Drawer_TEM, same order and length.
	 */
	public static int[] Drawer_IMG = { R.drawable.laura_ic_home,
			R.drawable.laura_ic_hoetouse, R.drawable.laura_ic_setting,
			R.drawable.laura_ic_rateus, R.drawable.laura_ic_share,
			R.drawable.laura_ic_morefonts

	};

	public static String[] Drawer_TEM = { "Home", "How to Use", "Setting",
			"Rate us", "Share app", "More fonts" };
}
