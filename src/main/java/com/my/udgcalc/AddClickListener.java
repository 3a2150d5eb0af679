/*
 * Button handler that adds angle B to angle A and hands the sum to setDmsFields.
 */
package com.my.udgcalc;

import android.view.View;

class AddClickListener implements View.OnClickListener
{
	final MainActivity activity;

	AddClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		activity.setDmsFields(activity.readAngleA() + activity.readAngleB());
	}
}
