/*
 * When the application starts, it installs CrashHandler as the process-wide handler for uncaught
 * exceptions and keeps the previous handler in a field. stackTraceToString joins the traces of a
 * throwable and each of its causes into one string.
 */
package com.my.udgcalc;

import android.app.Application;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application 
{
    Thread.UncaughtExceptionHandler defaultExceptionHandler;

    final String stackTraceToString(Throwable e) 
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        Throwable tmp = e;
        while(tmp != null)
        {
            tmp.printStackTrace(pw);
            tmp = tmp.getCause();
        }

        String strStackTrace = sw.toString();
        pw.close();
        return strStackTrace;
    }

    @Override
    public void onCreate() 
    {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        super.onCreate();
    }
}
