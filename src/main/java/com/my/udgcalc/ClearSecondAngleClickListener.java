/*
 * Clicking resets the main screen's second-angle degree, minute and second fields to "0".
 */
package com.my.udgcalc;

import android.view.View;

class ClearSecondAngleClickListener implements View.OnClickListener 
{
	final MainActivity activ;
	
	ClearSecondAngleClickListener(MainActivity activ) 
	{
		this.activ = activ;
	}
	public void onClick(View v)
	{
		activ.gradBEdit.setText("0");
		activ.minBEdit.setText("0");
		activ.secBEdit.setText("0");
	}
}
