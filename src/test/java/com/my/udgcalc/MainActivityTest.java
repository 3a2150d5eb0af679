package com.my.udgcalc;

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
import org.robolectric.fakes.RoboMenu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static final String VERSION = "1.0";

	MainActivity start()
	{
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
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title))
			{
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}
		}
	}

	static boolean shown(MainActivity activity, int id)
	{
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startShowsTitleAboutPageAndDefaults()
	{
		MainActivity activity = start();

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
				assertEquals(titles[i] + " / " + j, i == j, shown(activity, pages[j]));
			}
		}
	}
}
