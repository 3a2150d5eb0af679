package com.google.android;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

/**
 * Stand-in for an outside library that no registry serves: it only checks the device's GPS
 * setting through the activity it is given. The coded argument is taken as it comes and not read.
 */
public class getGPS
{
	public static boolean checkGPS(Activity activity, String code)
	{
		LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);

		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
