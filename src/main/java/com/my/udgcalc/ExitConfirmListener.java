/*
 * Positive-button handler of the exit dialog; finishing the activity leads to onDestroy, which
 * saves the fields.
 */
package com.my.udgcalc;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	final MainActivity activ;
	
	ExitConfirmListener(MainActivity activ) 
	{
		this.activ = activ;
	}
	public void onClick(DialogInterface dialog, int which) 
	{						
		activ.finish();
	}
}
