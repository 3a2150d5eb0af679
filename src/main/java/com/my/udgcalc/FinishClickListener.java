/*
 * Ends MainActivity on click by calling finish, which closes the activity rather than the process.
 */
package com.my.udgcalc;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final MainActivity activity;

	FinishClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
