/*
 * Dialog handler that closes the given DebugActivity whichever button is pressed, since which is
 * ignored.
 */
package com.my.udgcalc;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener 
{
	final DebugActivity activ;
	
	FinishActivityListener(DebugActivity activ) 
	{
		this.activ = activ;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		this.activ.finish();
	}
}
