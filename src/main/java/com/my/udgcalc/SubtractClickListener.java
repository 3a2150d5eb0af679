/*
 * Subtracts angle B from angle A on click and passes the difference, which is negative when B is
 * larger, to setDmsFields.
 */
package com.my.udgcalc;

import android.view.View;

class SubtractClickListener implements View.OnClickListener
{
	final MainActivity activity;

	SubtractClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		activity.setDmsFields(activity.readAngleA() - activity.readAngleB());
	}
}
