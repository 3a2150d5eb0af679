/*
 * Drives MainActivity through Robolectric the way a user would: helpers start the activity, type
 * into fields by view id, pick options-menu items by title, click buttons and dialog buttons, then
 * read the fields back. Every action that can post work is followed by idling the main looper, so
 * handlers, dialogs and toasts exist before the asserts read them. The expected numbers rest on
 * the app's default k of 40 and its sixteen-circle hole set: a full disc turn is 360/40 = 9°, and
 * one hole on circle n is 9/n degrees, as the expression in angleToHoles shows. A few tests call
 * MainActivity's package methods directly instead of going through views.
 */
package com.my.udgcalc;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The expected window title and the about page's version line are both built from this value.
	 */
	static final String VERSION = "1.0";

	MainActivity start()
	{
		// setup() runs create, start and resume and makes the window visible; the idle then runs
		// whatever those callbacks posted to the main looper.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	static String text(MainActivity activity, int id)
	{
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	static void choose(MainActivity activity, String title)
	{
		// A fresh RoboMenu is filled on every call, so onCreateOptionsMenu runs each time; a title
		// with no matching item does nothing and does not fail the test.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title))
			{
				// Dispatching with the options-panel feature takes the same route as a tap on the
				// menu, so onOptionsItemSelected is reached; the loop goes on after a match, so
				// every item with that title fires.
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}
		}
	}

	/**
	 * setText runs attached text watchers at once but does not idle the looper; callers idle
	 * themselves where posted work matters, as pinUnlocksHelpPage does.
	 */
	static void type(MainActivity activity, int id, String text)
	{
		((TextView)activity.findViewById(id)).setText(text);
	}

	static void click(MainActivity activity, int id)
	{
		activity.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Degree, minute and second fields of angles A and B, in that order; angle() and angleText()
	 * depend on it.
	 */
	static final int[] A = {ViewIds.edittextgrada, ViewIds.edittextmina, ViewIds.edittextseca};
	static final int[] B = {ViewIds.edittextgradb, ViewIds.edittextminb, ViewIds.edittextsecb};

	/**
	 * values needs at least as many entries as fields, or values[i] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static void angle(MainActivity activity, int[] fields, String... values)
	{
		for (int i = 0; i < fields.length; i++)
		{
			type(activity, fields[i], values[i]);
		}
	}

	static String angleText(MainActivity activity, int[] fields)
	{
		return text(activity, fields[0]) + " " + text(activity, fields[1]) + " " + text(activity, fields[2]);
	}

	MainActivity startWithAngles()
	{
		MainActivity activity = start();
		// 10°20'30'' and 5°45'45'' are chosen so that their sum carries in both the seconds and
		// the minutes.
		angle(activity, A, "10", "20", "30");
		angle(activity, B, "5", "45", "45");
		return activity;
	}

	static AlertDialog latestDialog()
	{
		// Idling first lets a dialog shown by posted work be created before the latest-dialog
		// record is read.
		shadowOf(getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int which)
	{
		// getButton gives null for a button the dialog lacks, which ends the test with a
		// NullPointerException.
		dialog.getButton(which).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static boolean shown(MainActivity activity, int id)
	{
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startShowsTitleAboutPageAndDefaults()
	{
		MainActivity activity = start();

		// start() leaves CrashHandler installed as the default handler, which
		// crashOpensDebugActivityWithTrace later calls directly.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
		assertEquals("Расчёт УДГ v." + VERSION, activity.getTitle().toString());
		assertTrue(shown(activity, ViewIds.page_about));
		assertEquals("Расчёт УДГ", text(activity, ViewIds.textviewapp));
		assertEquals("версия  " + VERSION, text(activity, ViewIds.textviewver));
		assertEquals("16,17,19,21,23,29,30,31,33,37,39,41,43,47,49,54", text(activity, ViewIds.edittextnabor));
		assertEquals("40", text(activity, ViewIds.edittextk));
		assertEquals("0", text(activity, ViewIds.edittextz));
		assertEquals("0", text(activity, ViewIds.edittextsecb));
	}

	@Test
	public void menuItemsShowTheirPages()
	{
		MainActivity activity = start();
		String[] titles = {"Константы", "Расчёты", "Справка", "О программе"};
		int[] pages = {ViewIds.page_udg, ViewIds.page_main, ViewIds.page_help, ViewIds.page_about};

		for (int i = 0; i < titles.length; i++)
		{
			choose(activity, titles[i]);
			for (int j = 0; j < pages.length; j++)
			{
				// Exactly one page, the one matching the chosen title, is visible after each
				// choice; a failure message names the title and the page index j.
				assertEquals(titles[i] + " / " + j, i == j, shown(activity, pages[j]));
			}
		}
	}

	@Test
	public void stepTableListsEachStep()
	{
		MainActivity activity = start();
		choose(activity, "Расчёты");
		type(activity, ViewIds.edittextz, "7");
		click(activity, ViewIds.buttoncalccircle);

		String report = text(activity, ViewIds.edittextreport);
		// z = 7 gives a step of 360/7 = 51.4286°: 0.4286° is 25.714', and 0.714' is 42.86'', shown
		// as 43''. The seventh row reaches 360° 0'0''.
		assertTrue(report, report.startsWith("Шаг = 51° 25'43''\n\n1) 51° 25'43''\n"));
		assertTrue(report, report.endsWith("6) 308° 34'17''\n7) 360° 0'0''\n"));

		type(activity, ViewIds.edittextz, "0");
		click(activity, ViewIds.buttoncalccircle);
		// z = 0 leaves only the no-solutions line, after a leading newline.
		assertEquals("\nРешений не найдено.\n", text(activity, ViewIds.edittextreport));
	}

	@Test
	public void divisionByZGivesTurnsAndHoles()
	{
		MainActivity activity = start();
		type(activity, ViewIds.edittextz, "24");
		click(activity, ViewIds.buttoncalcudg);

		String report = text(activity, ViewIds.edittextreport);
		// z = 24: one division is 40/24 = 1 2/3 disc turns, and 2/3 of a turn on circle 21 is 14
		// holes.
		assertTrue(report, report.startsWith("Повернуть 1 полных об.диска\nи пропустить 14 отверстий\nна окружности 21\n\n"));
		assertEquals(report, 4, report.split("Повернуть").length - 1);
		// No bracketed remainder appears, so every listed answer is exact.
		assertFalse(report, report.contains("["));

		type(activity, ViewIds.edittextz, "7");
		click(activity, ViewIds.buttoncalcudg);
		// z = 7: 40/7 = 5 5/7 turns, and 5/7 of circle 49 is 35 holes.
		assertEquals("Повернуть 5 полных об.диска\nи пропустить 35 отверстий\nна окружности 49\n\n", text(activity, ViewIds.edittextreport));

		type(activity, ViewIds.edittextz, "семь");
		click(activity, ViewIds.buttoncalcudg);
		// Here a z that is not a number gives the empty-hole-set message, not an exception, unlike
		// the circle button in crashOpensDebugActivityWithTrace.
		assertEquals("Набор отверстий д/диска пуст.", text(activity, ViewIds.edittextreport));
	}

	@Test
	public void angleToHoles()
	{
		MainActivity activity = start();
		angle(activity, A, "10", "0", "0");
		click(activity, ViewIds.buttonangletodd);
		// 10° is one 9° turn plus 1°; a hole on circle 54 is 9/54 = 1/6°, so 6 holes are skipped.
		assertEquals("Повернуть 1 полных об.диска\nи пропустить 6 отверстий\nна окружности 54\n\n", text(activity, ViewIds.edittextreport));

		// No hole of 16 fits in 12', so only 49's approximate answer is given.
		type(activity, ViewIds.edittextnabor, "16,49");
		angle(activity, A, "0", "12", "0");
		click(activity, ViewIds.buttonangletodd);
		// 12' = 0.2°; one hole on circle 49 is 360/1960 ≈ 0.1837°, so one hole is skipped, and the
		// bracket holds the leftover ≈ 0.0163° exactly as Java prints that double.
		assertEquals("Пропустить 1 отверстий\nна окружности 49\n[" + (0.2 - 360.0/(49*40)) + "]\n\n", text(activity, ViewIds.edittextreport));

		type(activity, ViewIds.edittextmina, "");
		click(activity, ViewIds.buttonangletodd);
		// With the minute field blank, the empty-hole-set message comes back even though the set
		// is 16,49.
		assertEquals("Набор отверстий д/диска пуст.", text(activity, ViewIds.edittextreport));
	}

	@Test
	public void addAndSubtractAngles()
	{
		MainActivity activity = startWithAngles();

		click(activity, ViewIds.buttonaddangle);
		// 10°20'30'' + 5°45'45'' = 15°65'75''; 75'' carries to 1'15'' and 66' to 1°6', giving 16 6
		// 15 written into A.
		assertEquals("16 6 15", angleText(activity, A));

		click(activity, ViewIds.buttonsubangle);
		// Subtracting B from the new A gives back the starting angle, again written into A.
		assertEquals("10 20 30", angleText(activity, A));
	}

	@Test
	public void clearButtonsZeroTheirAngle()
	{
		MainActivity activity = startWithAngles();

		// buttonca clears only A; B keeps its values until buttoncb.
		click(activity, ViewIds.buttonca);
		assertEquals("0 0 0", angleText(activity, A));
		assertEquals("5 45 45", angleText(activity, B));

		click(activity, ViewIds.buttoncb);
		assertEquals("0 0 0", angleText(activity, B));
	}

	@Test
	public void restoreReloadsSavedValuesAndDefaults()
	{
		MainActivity activity = start();
		choose(activity, "Константы");
		type(activity, ViewIds.edittextk, "");
		type(activity, ViewIds.edittextnabor, "");
		type(activity, ViewIds.edittextz, "99");
		// A blank k and a blank hole set come back as their defaults, and z returns to 0 even
		// though it held 99.
		click(activity, ViewIds.buttonnaborrestore);

		assertEquals("40", text(activity, ViewIds.edittextk));
		assertEquals("16,17,19,21,23,29,30,31,33,37,39,41,43,47,49,54", text(activity, ViewIds.edittextnabor));
		assertEquals("0", text(activity, ViewIds.edittextz));
	}

	@Test
	public void exitAsksFirst()
	{
		MainActivity activity = start();
		// The back press opens a confirmation dialog instead of finishing; its title, message and
		// icon are checked.
		activity.onBackPressed();
		AlertDialog dialog = latestDialog();
		assertEquals("Подвеждение", shadowOf(dialog).getTitle().toString());
		assertEquals("Хотите выйти, с сохранением данных?", shadowOf(dialog).getMessage().toString());
		assertEquals(DrawableIds.ic_menu_info_details_2, shadowOf(dialog).getIconId());

		// The negative button keeps the activity open and shows the cancellation toast.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Отменено пользователем", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		choose(activity, "Выход");
		AlertDialog menuDialog = latestDialog();
		// The exit menu item opens a separate, new dialog, whose positive button finishes the
		// activity.
		assertTrue(menuDialog != dialog && menuDialog.isShowing());
		press(menuDialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fieldsAreSavedForTheNextStart()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		type(activity, ViewIds.edittextk, "60");
		type(activity, ViewIds.edittextnabor, "15,16");
		// The values typed before pause, stop and destroy are expected in the next activity's
		// fields; Robolectric keeps app storage for the whole test.
		controller.pause().stop().destroy();

		MainActivity next = start();
		assertEquals("60", text(next, ViewIds.edittextk));
		assertEquals("15,16", text(next, ViewIds.edittextnabor));
	}

	@Test
	public void pinUnlocksHelpPage()
	{
		MainActivity activity = start();
		// The auth field is cleared and the action bar hidden first, so the later checks see only
		// what entering the PIN changes.
		type(activity, ViewIds.edittextauth, "");
		choose(activity, "Расчёты");
		activity.getActionBar().hide();
		shadowOf(getMainLooper()).idle();

		// Typing the default PIN, with no button press, is expected to show the action bar and the
		// help page alone.
		type(activity, ViewIds.edittextauth, activity.authPinDefault);
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.getActionBar().isShowing());
		int[] pages = {ViewIds.page_udg, ViewIds.page_auth, ViewIds.page_main, ViewIds.page_about};
		for (int page : pages)
		{
			assertFalse(shown(activity, page));
		}
		assertTrue(shown(activity, ViewIds.page_help));

		type(activity, ViewIds.edittextauth, "x" + activity.authPinDefault);
		// A wrong PIN confirmed with OK gives the cancellation toast and keeps the activity;
		// Cancel then finishes it.
		click(activity, ViewIds.buttonauthok);
		assertEquals("Отменено пользователем", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		click(activity, ViewIds.buttoncancel);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void crashOpensDebugActivityWithTrace()
	{
		MainActivity activity = start();
		type(activity, ViewIds.edittextz, "семь");
		try
		{
			// A z that is not a number makes the circle button throw NumberFormatException, which
			// is expected to leave performClick.
			click(activity, ViewIds.buttoncalccircle);
			fail();
		}
		catch (NumberFormatException crash)
		{
			SecurityManager manager = System.getSecurityManager();
			// The replacement manager permits everything except exit, which throws instead, so the
			// handler's System.exit cannot end the test JVM and its status shows up in the
			// message.
			System.setSecurityManager(new SecurityManager()
			{
				@Override
				public void checkPermission(Permission permission) {}

				@Override
				public void checkExit(int status)
				{
					throw new SecurityException("exit " + status);
				}
			});
			try
			{
				// The crash is handed to the default handler directly, as the runtime would do for
				// an uncaught exception.
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
				fail();
			}
			catch (SecurityException exit)
			{
				assertEquals("exit 2", exit.getMessage());
			}
			finally
			{
				// Restoring the previous manager in finally keeps the exit-blocking manager from
				// leaking into later tests.
				System.setSecurityManager(manager);
			}
		}
		// Before exiting, the handler is expected to kill the process and schedule an alarm whose
		// PendingIntent carries the stack trace under "error".
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		AlarmManager alarms = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		Intent intent = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		String trace = intent.getStringExtra("error");
		assertTrue(trace, trace.startsWith("java.lang.NumberFormatException"));

		// That saved intent starts DebugActivity, whose dialog shows the trace unchanged; its
		// positive button finishes it.
		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
		AlertDialog dialog = latestDialog();
		assertEquals(trace, shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(debug.isFinishing());
	}

	@Test
	public void findSolutionsPrefersExactAnswers()
	{
		MainActivity activity = start();
		type(activity, ViewIds.edittextnabor, "16,18");
		// 10° is one 9° turn plus 1°; on circle 18 a hole is 0.5°, so 2 holes fit exactly and
		// circle 16 is not listed.
		assertEquals("Повернуть 1 полных об.диска\nи пропустить 2 отверстий\nна окружности 18\n\n", activity.findSolutions(10));

		type(activity, ViewIds.edittextnabor, "16");
		// With only 16, a hole is 0.5625°: one fits in 1°, and the bracket shows the leftover
		// 0.4375°.
		assertEquals("Повернуть 1 полных об.диска\nи пропустить 1 отверстий\nна окружности 16\n[0.4375]\n\n", activity.findSolutions(10));

		// An angle of 0, or k set to 0, yields only the no-solutions line.
		assertEquals("Решений не найдено.\n", activity.findSolutions(0));
		type(activity, ViewIds.edittextk, "0");
		assertEquals("Решений не найдено.\n", activity.findSolutions(10));
	}

	@Test
	public void anglesCarryOverflow()
	{
		MainActivity activity = start();
		angle(activity, A, "10", "59", "75");
		// The degree value read back must be exactly 11.0, since the margin is 0.0.
		assertEquals(11.0, activity.readAngleA(), 0.0);

		// 59.7'' rounds to 60'', which carries to a minute and then to a degree, so the fields
		// show 11 0 0 instead of 10 59 60.
		activity.setDmsFields(10 + 59 / 60.0 + 59.7 / 3600.0);
		assertEquals("11 0 0", angleText(activity, A));
	}

	@Test
	public void stepTableForFractionalZ()
	{
		MainActivity activity = start();
		type(activity, ViewIds.edittextz, "2.5");
		// z = 2.5 gives a 144° step and two rows; no third row at 432° is listed.
		assertEquals("Шаг = 144° 0'0''\n\n1) 144° 0'0''\n2) 288° 0'0''\n", activity.buildStepTable());
	}
}
