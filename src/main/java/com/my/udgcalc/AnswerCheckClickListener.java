/*
 * Unlocks on click when the PIN text equals authPinDefault: it shows the action bar, closes the
 * soft keyboard, calls hideAllPages, then enables and shows helpPage; any other text toasts
 * cancelMessage.
 */
package com.my.udgcalc;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AnswerCheckClickListener implements View.OnClickListener
{
	final MainActivity activity;

	AnswerCheckClickListener(MainActivity ref)
	{
		activity = ref;
	}

	@Override
	public void onClick(View view)
	{
		// The String.equals check is exact and case-sensitive, and it does not trim spaces.
		if (activity.authPinEdit.getText().toString().equals(activity.authPinDefault))
		{
			activity.getActionBar().show();

			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The focused view returned here is discarded, because the keyboard is closed using
			// the PIN field's window token.
			activity.getCurrentFocus();

			imm.hideSoftInputFromWindow(activity.authPinEdit.getWindowToken(), 0);

			activity.hideAllPages();
			activity.helpPage.setEnabled(true);
			activity.helpPage.setVisibility(View.VISIBLE);
		}
		else
		{
			ToastHelper.showToast(activity.getApplicationContext(), activity.cancelMessage);
		}
	}
}
