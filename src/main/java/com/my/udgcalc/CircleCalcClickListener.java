/*
 * On click, replaces the report field's text with the result of buildStepTable.
 */
package com.my.udgcalc;

import android.view.View;

class CircleCalcClickListener implements View.OnClickListener
{
	final MainActivity activity;

	CircleCalcClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		activity.reportEdit.setText(activity.buildStepTable());
	}
}
