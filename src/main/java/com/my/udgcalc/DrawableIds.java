/*
 * Holds a static int ID for each of the seven named drawable images, from app_icon to udgphoto.
 */
package com.my.udgcalc;

public final class DrawableIds
{
	public static int app_icon = 2130837504;
	public static int appicon = 2130837505;
	public static int default_image = 2130837506;
	public static int ic_menu_info_details_1 = 2130837507;
	public static int ic_menu_info_details_2 = 2130837508;
	public static int ic_menu_info_details_3 = 2130837509;
	public static int udgphoto = 2130837510;
}
