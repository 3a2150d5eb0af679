/*
 * Sets the gradA, minA and secA fields to "0" on click and leaves the B fields unchanged.
 */
package com.my.udgcalc;

import android.view.View;

class ClearFieldsClickListener implements View.OnClickListener
{
	final MainActivity activity;

	ClearFieldsClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		activity.gradAEdit.setText("0");
		activity.minAEdit.setText("0");
		activity.secAEdit.setText("0");
	}
}
