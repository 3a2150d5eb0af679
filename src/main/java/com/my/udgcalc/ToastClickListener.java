/*
 * Dialog button handler that ignores which button was pressed and only toasts cancelMessage
 * through ToastHelper.
 */
package com.my.udgcalc;

import android.content.DialogInterface;

class ToastClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	ToastClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		ToastHelper.showToast(activity.getApplicationContext(), activity.cancelMessage);
	}
}
