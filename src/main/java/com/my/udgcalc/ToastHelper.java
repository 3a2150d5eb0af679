/*
 * Shows a short toast with the given text; showToast does not read the FIRST, SECOND and THIRD
 * constants.
 */
package com.my.udgcalc;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper
{
	public static int FIRST = 1;
	public static int SECOND = 2;
	public static int THIRD = 3;

	public static void showToast(Context c, String s)
	{
		Toast toast = Toast.makeText(c, s, Toast.LENGTH_SHORT);

		toast.show();
	}
}
