/*
 * Shows the stack trace in one alert dialog taken from the starting intent's "error" extra. The
 * dialog's positive button is given a FinishActivityListener for this activity, and pressing it
 * finishes the activity.
 */
package com.my.udgcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Started by CrashHandler: shows the stack trace from the extra "error" until the user closes it.
 */
public class DebugActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Произошла ошибка");
		builder.setMessage(getIntent().getStringExtra("error"));
		builder.setPositiveButton("Закрыть", new FinishActivityListener(this));
		builder.create().show();
	}
}
