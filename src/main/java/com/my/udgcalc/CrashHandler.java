/*
 * On an uncaught exception, schedules DebugActivity with the stack trace in the "error" extra,
 * then kills the process.
 */
package com.my.udgcalc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

class CrashHandler implements Thread.UncaughtExceptionHandler
{
	final SketchApplication application;

	CrashHandler(SketchApplication ref)
	{
		application = ref;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e)
	{
		Intent intent = new Intent(application.getApplicationContext(), DebugActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("error", application.stackTraceToString(e));
		PendingIntent pendingIntent = PendingIntent.getActivity(application.getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager mgr = (AlarmManager)application.getSystemService(Context.ALARM_SERVICE);

		// With ELAPSED_REALTIME_WAKEUP, 1000L means one second after boot, a time that has already
		// passed, so the alarm fires at once.
		mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000L, pendingIntent);
		// The alarm has to be set before this line, because killing the process ends this handler.
		Process.killProcess(Process.myPid());
		System.exit(2);

		application.defaultExceptionHandler.uncaughtException(thread, e);
	}
}
