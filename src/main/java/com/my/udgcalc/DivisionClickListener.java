/*
 * Turns the count in constZEdit into a division angle and reports findSolutions for it, or a fixed
 * message on any exception.
 */
package com.my.udgcalc;

import android.view.View;

class DivisionClickListener implements View.OnClickListener
{
	final MainActivity activity;

	DivisionClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			// For example, 24 gives 360 / 24 = 15.0; text that is not a number throws into the
			// catch, while 0 gives Infinity without throwing.
			double divisionAngle = 360.0 / Double.parseDouble(activity.constZEdit.getText().toString());

			activity.reportEdit.setText(activity.findSolutions(divisionAngle));
		}
		catch (Exception e)
		{
			activity.reportEdit.setText("Набор отверстий д/диска пуст.");
		}
	}
}
