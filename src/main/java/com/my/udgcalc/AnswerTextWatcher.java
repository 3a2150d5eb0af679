/*
 * Runs the same unlock steps as the click check, but on every text change, so a matching PIN
 * unlocks as soon as it is typed.
 */
package com.my.udgcalc;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AnswerTextWatcher implements TextWatcher
{
	final MainActivity activity;

	AnswerTextWatcher(MainActivity ref)
	{
		activity = ref;
	}

	/**
	 * Only onTextChanged reacts; TextWatcher requires the other two callbacks, which are left
	 * empty.
	 */
	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// A mismatch does nothing here, unlike the click check, so partial input produces no toast
		// while the user types.
		if (s.toString().equals(activity.authPinDefault))
		{
			activity.getActionBar().show();

			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			activity.getCurrentFocus();

			imm.hideSoftInputFromWindow(activity.authPinEdit.getWindowToken(), 0);

			activity.hideAllPages();
			activity.helpPage.setEnabled(true);
			activity.helpPage.setVisibility(View.VISIBLE);
		}
	}
}
