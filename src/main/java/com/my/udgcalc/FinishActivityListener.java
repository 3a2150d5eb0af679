package com.my.udgcalc;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes the given activity; the button index is ignored.
 */
class FinishActivityListener implements DialogInterface.OnClickListener 
{
	final DebugActivity activ;
	
	FinishActivityListener(DebugActivity paramactiv) 
	{
		this.activ = paramactiv;
	}
	public void onClick(DialogInterface paramDialogInterface, int i)
	{
		this.activ.finish();
	}
}
