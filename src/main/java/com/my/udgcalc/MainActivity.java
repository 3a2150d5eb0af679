/*
 * A calculator screen that shows one page at a time, chosen from the options menu, and turns an
 * angle given in degrees, minutes and seconds into whole disk turns plus holes skipped on each
 * hole circle, or lists the angles of equal divisions of a circle. The click listeners in this
 * package read and write its text fields directly and call its methods. onCreate must set the
 * layout, then look up views and attach listeners, then fill in app info and saved values, because
 * each step uses fields the one before sets. Field text is kept in SharedPreferences under fixed
 * keys. It is loaded at start and written back in onDestroy.
 */
package com.my.udgcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.getGPS;

import java.util.Calendar;

public class MainActivity extends Activity 
{
	private Button authOkButton, authCancelButton, calcUdgButton, calcCircleButton, clearAButton, addAngleButton, subAngleButton, 
	    angleToDdButton, clearBButton;
	private TextView constantsTitleLabel, reportLabel, reportTitleLabel, constKLabel, authLabel, naborLabel, gradALabel, gradBLabel, 
	    minALabel, minBLabel, secALabel, secBLabel, constZLabel, stepLabel, angleTitleLabel, cbTitleLabel,
	    headerText, helpTextOne, helpTextTwo, helpTextThree, helpTextFour, aboutTitleLabel, 
	    appNameLabel, versionLabel, aboutFooterLabel;
	private LinearLayout authRowLayout, authButtonRowLayout, calcPage, udgPage, authPage, aboutRowLayout, angleInputRowLayout, 
	    angleInputRowLayout2, angleButtonRowLayout, constKRowLayout, naborRowLayout, naborButtonRowLayout, aboutInfoRowLayout, 
	    angleRowLayout, angleRowLayout2, aboutPage, aboutFooterRowLayout, mainLayout;
	/**
	 * Package-visible, unlike the other pages, so classes in this package can reach the help page.
	 */
	LinearLayout helpPage;
	private ImageView authLogoImage, aboutLogoImage, aboutFooterImage, udgLogoImage;
	private ScrollView mainScroll;
	private SharedPreferences prefs;
	private AlertDialog.Builder builder;
	private Button naborRestoreButton;
	/**
	 * Package-visible so the listeners can read and write them; they hold numbers as text, which
	 * the read methods parse on each call.
	 */
	EditText authPinEdit, reportEdit, constKEdit, naborEdit, constZEdit, gradAEdit, gradBEdit, minAEdit, minBEdit, secAEdit, 
			 secBEdit;
	/**
	 * Set in initAppInfo.
	 */
	String cancelMessage = "";
	private String versionName = "";
	private String appTitle = "";
	/**
	 * Built in initAppInfo from the current minute and day of month; fillDefaults copies it into
	 * an empty PIN field.
	 */
	String authPinDefault = "";
	
	/**
	 * Looks up every view by id and attaches a listener to each button. It must run after
	 * setContentView, and before any other method here touches a view field. savedInstanceState is
	 * not used.
	 */
	private void initViews(Bundle savedInstanceState) 
	{
	    mainScroll = (ScrollView) findViewById(ViewIds.vscrollmain);
		mainLayout = (LinearLayout) findViewById(ViewIds.linearmain);		
		udgPage = (LinearLayout) findViewById(ViewIds.page_udg);	
		authPage = (LinearLayout) findViewById(ViewIds.page_auth);	
		calcPage = (LinearLayout) findViewById(ViewIds.page_main);		
		helpPage = (LinearLayout) findViewById(ViewIds.page_help);	
		aboutPage = (LinearLayout) findViewById(ViewIds.page_about);
		headerText = (TextView) findViewById(ViewIds.textview3);
		
		naborRowLayout = (LinearLayout) findViewById(ViewIds.linear2);
		naborButtonRowLayout = (LinearLayout) findViewById(ViewIds.linear20);
		naborLabel = (TextView) findViewById(ViewIds.textview5);
		naborEdit = (EditText) findViewById(ViewIds.edittextnabor);
		naborRestoreButton = (Button) findViewById(ViewIds.buttonnaborrestore);
		
		constKRowLayout = (LinearLayout) findViewById(ViewIds.linear8);		
		udgLogoImage = (ImageView) findViewById(ViewIds.imageview3);			
	    constKLabel = (TextView) findViewById(ViewIds.textview4);		
        constKEdit = (EditText) findViewById(ViewIds.edittextk);	
		
		authLabel = (TextView) findViewById(ViewIds.textview1);		
        authPinEdit = (EditText) findViewById(ViewIds.edittextauth);
		authRowLayout = (LinearLayout) findViewById(ViewIds.linear6);
		authButtonRowLayout = (LinearLayout) findViewById(ViewIds.linear7);
		authLogoImage = (ImageView) findViewById(ViewIds.imageview2);		
		authOkButton = (Button) findViewById(ViewIds.buttonauthok);
		authCancelButton = (Button) findViewById(ViewIds.buttoncancel);		
				
		constantsTitleLabel = (TextView) findViewById(ViewIds.textview8);	
		angleRowLayout = (LinearLayout) findViewById(ViewIds.linear10);	
		angleRowLayout2 = (LinearLayout) findViewById(ViewIds.linear11);	
		reportLabel = (TextView) findViewById(ViewIds.textview11);
		angleInputRowLayout = (LinearLayout) findViewById(ViewIds.linear12);
		angleInputRowLayout2 = (LinearLayout) findViewById(ViewIds.linear13);
		angleButtonRowLayout = (LinearLayout) findViewById(ViewIds.linear14);
		reportTitleLabel = (TextView) findViewById(ViewIds.textview18);	
		reportEdit = (EditText) findViewById(ViewIds.edittextreport);

		constZLabel = (TextView) findViewById(ViewIds.textview9);	
		constZEdit = (EditText) findViewById(ViewIds.edittextz);
		stepLabel = (TextView) findViewById(ViewIds.textview10);
		calcUdgButton = (Button) findViewById(ViewIds.buttoncalcudg);
		calcCircleButton = (Button) findViewById(ViewIds.buttoncalccircle);		
		gradALabel = (TextView) findViewById(ViewIds.textview12);	
		gradAEdit = (EditText) findViewById(ViewIds.edittextgrada);	
		minALabel = (TextView) findViewById(ViewIds.textview13);	
		minAEdit = (EditText) findViewById(ViewIds.edittextmina);
		secALabel = (TextView) findViewById(ViewIds.textview14);	
		secAEdit = (EditText) findViewById(ViewIds.edittextseca);
		angleTitleLabel = (TextView) findViewById(ViewIds.textview27);	 
		clearAButton = (Button) findViewById(ViewIds.buttonca);				
		addAngleButton = (Button) findViewById(ViewIds.buttonaddangle);
		subAngleButton = (Button) findViewById(ViewIds.buttonsubangle);
		angleToDdButton = (Button) findViewById(ViewIds.buttonangletodd);
		gradBLabel = (TextView) findViewById(ViewIds.textview15);	
		gradBEdit = (EditText) findViewById(ViewIds.edittextgradb);			
		minBLabel = (TextView) findViewById(ViewIds.textview16);	
		minBEdit = (EditText) findViewById(ViewIds.edittextminb);
		secBLabel = (TextView) findViewById(ViewIds.textview17);	
		secBEdit = (EditText) findViewById(ViewIds.edittextsecb);
		cbTitleLabel = (TextView) findViewById(ViewIds.textview28);	
		clearBButton = (Button) findViewById(ViewIds.buttoncb);			
		helpTextOne = (TextView) findViewById(ViewIds.textview19);
		helpTextTwo = (TextView) findViewById(ViewIds.textview20);
		helpTextThree = (TextView) findViewById(ViewIds.textview21);
		helpTextFour = (TextView) findViewById(ViewIds.textview22);

        aboutRowLayout = (LinearLayout) findViewById(ViewIds.linear16);
		aboutLogoImage = (ImageView) findViewById(ViewIds.imageview4);	
		aboutTitleLabel = (TextView) findViewById(ViewIds.textview23);
		aboutInfoRowLayout = (LinearLayout) findViewById(ViewIds.linear18);
		appNameLabel = (TextView) findViewById(ViewIds.textviewapp);	
		versionLabel = (TextView) findViewById(ViewIds.textviewver);
		aboutFooterLabel = (TextView) findViewById(ViewIds.textview26);
		aboutFooterRowLayout = (LinearLayout) findViewById(ViewIds.linear19);	
		aboutFooterImage = (ImageView) findViewById(ViewIds.imageview5);		
	
	    
		// Private store shared by loadPrefs and savePrefs, which use the same keys.
		prefs = getSharedPreferences("udgcalc", Context.MODE_PRIVATE);
		// A single builder kept for the activity; confirmExit reconfigures it on every call.
		builder = new AlertDialog.Builder(this);
		naborRestoreButton.setOnClickListener(new ResetDefaultsClickListener(this));
		authPinEdit.addTextChangedListener(new AnswerTextWatcher(this));
		authOkButton.setOnClickListener(new AnswerCheckClickListener(this));
		authCancelButton.setOnClickListener(new FinishClickListener(this));
		calcUdgButton.setOnClickListener(new DivisionClickListener(this));
		calcCircleButton.setOnClickListener(new CircleCalcClickListener(this));
		clearAButton.setOnClickListener(new ClearFieldsClickListener(this));
		addAngleButton.setOnClickListener(new AddClickListener(this));
		subAngleButton.setOnClickListener(new SubtractClickListener(this));
		angleToDdButton.setOnClickListener(new ConvertAngleClickListener(this));
		clearBButton.setOnClickListener(new ClearSecondAngleClickListener(this));
	}
	private void initAppInfo()
	{		
	    // All pages are hidden first, so the about page shown at the end is the only one visible
	    // at start.
	    hideAllPages();
		appTitle = "Расчёт УДГ";	    
	    
	    // Stays "null" when the package lookup fails, so the title then ends in "v.null".
	    versionName = "null";
	    try 
	    {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	    }
	    catch (PackageManager.NameNotFoundException eat) {};
	    
	    Calendar calendar = Calendar.getInstance();
	    // Example: minute 5 on the 12th gives "512". It must be set before loadPrefs, whose
	    // fillDefaults uses it.
	    authPinDefault = Integer.toString(calendar.get(Calendar.MINUTE)) + Integer.toString(calendar.get(Calendar.DATE));	    	   
	    authPinDefault = authPinDefault.trim();	
	    
		appNameLabel.setText(appTitle);
		versionLabel.setText("версия  "+versionName);
		appTitle = appTitle+" "+"v."+versionName;	
		setTitle(appTitle);
		
		cancelMessage = "Отменено пользователем";
		
		// Needs authPinDefault above and the views from initViews.
		loadPrefs();
		
		aboutPage.setEnabled(true);
		aboutPage.setVisibility(View.VISIBLE);	
	}	
	
	/**
	 * For each hole circle m in the set, finds whole disk turns j and extra holes that
	 * come closest to givenAngle, where one hole on circle m spans 360/(m*k) degrees. Exact
	 * matches are returned if any; otherwise the approximate ones, each with its residual.
	 */
	public String findSolutions(double givenAngle) 
	{
		boolean isFound = false;
		boolean hasExactSolution = false;
		String result = "";
		// Approximate answers gather here and are returned only when no circle gives an exact one.
		String approximateResult = "";
		int extraHoles;		
		
		// An empty or non-numeric k field throws NumberFormatException out of this method, and
		// ConvertAngleClickListener catches it.
		double k = Double.parseDouble(constKEdit.getText().toString());
	
		int j, circleIndex;
		String solutionsErrorString = "Решений не найдено."+"\n";
		int[] naborOtverstiy;

		// Comma-separated hole counts such as "16,17,19". An empty field, or an entry with a
		// space, makes parseInt throw.
		String[] splitNaborOtverstiy = naborEdit.getText().toString().split(",");
		
		naborOtverstiy = new int[splitNaborOtverstiy.length];
		for(circleIndex=0; circleIndex < (naborOtverstiy.length); circleIndex++) 
		{
			naborOtverstiy[circleIndex] = Integer.parseInt(splitNaborOtverstiy[circleIndex]);
		}

		// A zero k or a zero angle skips the search, so isFound stays false and the result becomes
		// the no-solutions message below, not this empty string.
		if(k == 0 || givenAngle == 0)			
		{
			result = "";	
		}
		else
		{
			for(circleIndex=0; circleIndex < (naborOtverstiy.length); circleIndex++)
			{				 
				int m = naborOtverstiy[circleIndex];
				double holeSpacing = 360.0/(m*k); //расстояние между соседними отверстиями т/е угол между нулями (градусы)
				// Example: k=40, m=16, angle 10: holeSpacing=0.5625, b≈17.78, j=1, extraHoles=1, residual
				// 10-0.5625*17=0.4375.
				double b = givenAngle/holeSpacing; 
		        // One full turn passes m holes, so j counts the complete circles in b; the cast
		        // truncates toward zero.
		        j = (int)(b/m);		
		        int turnHoles = j*m;
				// Holes left after the turns; for b >= 0 this lies between 0 and m-1.
				extraHoles = (int)(b-turnHoles);	
				// The truncated hole count never overshoots a positive angle, so the residual lies
				// from zero up to just under holeSpacing.
				double residual = givenAngle - holeSpacing*(turnHoles + extraHoles);
				if(residual < 0.0){residual = residual * (-1);}
		
				String compositeAnswer = "";
				boolean jExists = false;
				
				// A negative angle gives j <= 0 and extraHoles <= 0, so neither branch runs and
				// that circle adds no answer.
				if(j>0)
				{
					isFound = true;
					jExists = true;
					compositeAnswer = compositeAnswer + "Повернуть "+  Integer.toString(j)+ " полных об.диска"+"\n";
				}	
				if(extraHoles>0)
				{
					isFound = true;
					// The capital or lower-case first letter joins the hole line to the turn line
					// when one exists.
					if(jExists)
					{
						compositeAnswer = compositeAnswer + "и п";
					}
					else
					{
						compositeAnswer = compositeAnswer + "П";	
					}
					compositeAnswer = compositeAnswer + "ропустить "+ Integer.toString(extraHoles) + " отверстий"+"\n";
					compositeAnswer = compositeAnswer + "на окружности "+ Integer.toString(m) +"\n";		
				}
				
				// solutions with a remaining error are collected separately from exact ones; a circle
				// with no turn and no hole gives no answer
				if(residual != 0.0 && compositeAnswer.length() > 0)
				{
					// The residual in degrees goes in brackets, and a blank line separates each
					// circle's answer.
					compositeAnswer = compositeAnswer + "[" + Double.toString(residual) + "]";
					compositeAnswer = compositeAnswer + "\n";
					compositeAnswer = compositeAnswer + "\n";	
					approximateResult = approximateResult + compositeAnswer;
				}  
				else if(compositeAnswer.length() > 0)
				{
					// Exact only when the double residual is exactly 0.0. Example: k=40, m=16,
					// angle 9 gives holeSpacing 0.5625, b=16, j=1, extraHoles=0 and residual 0.
					hasExactSolution = true;
					result = result + compositeAnswer + "\n";
				}
			}
		}
		// exact solutions take precedence over approximate ones
		if(isFound)
		{
			// When any circle is exact, only the exact answers are returned; otherwise every
			// approximate one is.
			if(!hasExactSolution)
			{
				result = approximateResult;	
			}	
		}
		else
		{
			// Reached when no circle gave a turn or a hole, including zero or negative input.
			result =  solutionsErrorString;
		}
		
		return result;
	}
	/**
	 * Shows a yes/cancel dialog. Yes finishes the activity through ExitConfirmListener, and the
	 * fields are then saved in onDestroy. Each call resets the shared builder's icon, title,
	 * message and buttons before creating a new dialog.
	 */
	public void confirmExit()
	{
		builder.setIcon(DrawableIds.ic_menu_info_details_2);
		builder.setTitle("Подвеждение");
		builder.setMessage("Хотите выйти, с сохранением данных?");
		builder.setPositiveButton("Да", new ExitConfirmListener(this));
		builder.setNegativeButton("Отмена", new ToastClickListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	/**
	 * Formats decimal degrees as D° M'S''. For example, 22.5 gives 22° 30'0''. Seconds are rounded
	 * but never carried into minutes, unlike in setDmsFields.
	 */
	public String toDegreeMinuteSecond(double angle)
	{
		double deg = Math.floor(angle); //целые градусы
		double min = Math.floor((angle-deg)*60.0); //находим минуты и убираем целую часть
		double sec = Math.rint((angle-deg-min/60.0)*3600.0); //находим секунды и округляем
		
		return String.valueOf((int)deg)+"° "+String.valueOf((int)min)+"'"+String.valueOf((int)sec)+"''";
	}
	/**
	 * Hides and disables all five pages so that callers can then show one. It needs the page
	 * fields set by initViews.
	 */
	public void hideAllPages() 
	{				
		udgPage.setVisibility(View.GONE);
		udgPage.setEnabled(false);		
		authPage.setVisibility(View.GONE);	
		authPage.setEnabled(false);		
		calcPage.setVisibility(View.GONE);
		calcPage.setEnabled(false);		
		helpPage.setVisibility(View.GONE);
		helpPage.setEnabled(false);		
		aboutPage.setVisibility(View.GONE);
		aboutPage.setEnabled(false);
	}
	/**
	 * Copies each saved string into its field, using an empty string when nothing is saved, then
	 * lets fillDefaults replace the empties. The report field is not stored, and fillDefaults
	 * clears it.
	 */
	public void loadPrefs()
	{		
		naborEdit.setText(prefs.getString("nabor", ""));
		constKEdit.setText(prefs.getString("constk", ""));
		authPinEdit.setText(prefs.getString("authpin", ""));
		
		constZEdit.setText(prefs.getString("constz", ""));
		gradAEdit.setText(prefs.getString("grada", ""));
		minAEdit.setText(prefs.getString("mina", ""));
		secAEdit.setText(prefs.getString("seca", ""));
		gradBEdit.setText(prefs.getString("gradb", ""));
		minBEdit.setText(prefs.getString("minb", ""));
		secBEdit.setText(prefs.getString("secb", ""));
		
		fillDefaults();
	}
	
	/**
	 * Splits decimal degrees into the first angle's three fields, carrying rounded seconds and
	 * minutes upward. Example: 10.9999999 gives 10 degrees and 59 minutes, and its seconds round
	 * to 60; the carries turn this into 11, 0, 0.
	 */
	public void setDmsFields(double angle)
	{
		double deg = Math.floor(angle); //целые градусы
		double min = Math.floor((angle-deg)*60.0); //находим минуты и убираем целую часть
		double sec = Math.rint((angle-deg-min/60.0)*3600.0); //находим секунды и округляем
	
		// Seconds reach 60 only through rounding, so resetting to 0 equals subtracting 60; after
		// this carry, minutes likewise reach at most 60.
		if(sec > 59)
		{
			min = min + 1; //прибавляем минуту
			sec = 0.0;
		}
		if(min > 59)
		{
			min = 0.0;
			deg = deg + 1; //прибавляем градус						
		}

		gradAEdit.setText(String.valueOf((int)deg));
		minAEdit.setText(String.valueOf((int)min));
		secAEdit.setText(String.valueOf((int)sec));
	}

	/**
	 * Puts a default into each empty field: the hole list, k of 40, the time-based PIN, and 0 for
	 * z and the six angle parts. It also empties the report field.
	 */
	public void fillDefaults()
	{
		if(naborEdit.getText().toString().length() == 0) 
		{ 
			naborEdit.setText("16,17,19,21,23,29,30,31,33,37,39,41,43,47,49,54"); 
		}
		if(constKEdit.getText().toString().length() == 0) 
		{ 
			constKEdit.setText("40"); 
		}	
		if(authPinEdit.getText().toString().length() == 0) 
		{ 
			authPinEdit.setText(authPinDefault);
		}
		if(reportEdit.getText().toString().length() > 0) 
		{ 
			reportEdit.setText(""); 
		}	
		if(constZEdit.getText().toString().length() == 0) 
		{ 
			constZEdit.setText("0"); 
		}	
		if(gradAEdit.getText().toString().length() == 0)
		{
			gradAEdit.setText("0");
		}
		if(minAEdit.getText().toString().length() == 0) 
		{ 
			minAEdit.setText("0"); 
		}
		if(secAEdit.getText().toString().length() == 0) 
		{ 
			secAEdit.setText("0");
		}
		if(gradBEdit.getText().toString().length() == 0) 
		{ 
			gradBEdit.setText("0"); 
		}	
		if(minBEdit.getText().toString().length() == 0) 
		{ 
			minBEdit.setText("0");
		}	
		if(secBEdit.getText().toString().length() == 0) 
		{ 
			secBEdit.setText("0");
		}		
	}	
	
	/**
	 * Writes each field under the key loadPrefs reads, committing one key at a time. Each commit
	 * waits for its own write, so every call makes ten separate writes.
	 */
	public void savePrefs()
	{
		prefs.edit().putString("nabor", naborEdit.getText().toString()).commit();
		prefs.edit().putString("constk", constKEdit.getText().toString()).commit();
		prefs.edit().putString("authpin", authPinEdit.getText().toString()).commit();
		
		prefs.edit().putString("constz", constZEdit.getText().toString()).commit();
		prefs.edit().putString("grada", gradAEdit.getText().toString()).commit();
		prefs.edit().putString("mina", minAEdit.getText().toString()).commit();
		prefs.edit().putString("seca", secAEdit.getText().toString()).commit();
		prefs.edit().putString("gradb", gradBEdit.getText().toString()).commit();
		prefs.edit().putString("minb", minBEdit.getText().toString()).commit();
		prefs.edit().putString("secb", secBEdit.getText().toString()).commit();
	}
 
	/**
	 * Lists the angles of z equal divisions of a full circle, with z taken from the z field.
	 * Example: z=8 gives step 45° 0'0'' and rows 1) 45° through 8) 360°. A fractional z lists
	 * floor(z) rows. A z of zero or less gives the no-solutions message with a leading newline,
	 * and a non-numeric field throws.
	 */
	public String buildStepTable()
	{
		boolean isFound = false;
		String stepTable = "";

		double zValue = Double.parseDouble(constZEdit.getText().toString());
		String zErrorString =  "Решений не найдено."+"\n";
		
		int i;
	
		if(zValue > 0)
		{
			double beta = 360.0/zValue; //угол для равномерного деления		
			stepTable = stepTable + "Шаг = "+toDegreeMinuteSecond(beta) + "\n" + "\n";
			for(i = 1; i <= zValue; i++) //для i-го зуба
			{
				double betaI = beta*i;
				stepTable = stepTable + Integer.toString(i)+") "+toDegreeMinuteSecond(betaI) + "\n";					
				isFound = true;
			}			
		}

		if(isFound == false) 
		{
			stepTable = "\n" + zErrorString;
		}
			
		return stepTable;
	}		
	/**
	 * Converts the first angle's fields to decimal degrees; for example, 10, 30, 0 gives 10.5. A
	 * seconds value above 59 becomes one extra minute and its own value is dropped; minutes above
	 * 59 carry into degrees the same way. Empty or non-numeric fields throw NumberFormatException.
	 */
	public double readAngleA()
	{
		double deg = Double.parseDouble(gradAEdit.getText().toString());
		double min = Double.parseDouble(minAEdit.getText().toString());
		double sec = Double.parseDouble(secAEdit.getText().toString());
		
		if(sec > 59)
		{
			min = min+1;
			sec = 0.0;	
		}
		if(min > 59)
		{
			deg = deg+1;
			min = 0.0;	
		}
		// Only positive parts are added, so a negative minute or second is ignored while a
		// negative degree is kept.
		if(min > 0)
		{
			deg = deg + min/60.0;
		}
		if(sec > 0) 
		{
			deg = deg + sec/3600.0;
			return deg;		
		}
	
		return deg;
	}
	/**
	 * The same conversion as readAngleA, applied to the second angle's fields.
	 */
	public double readAngleB()
	{
		double deg = Double.parseDouble(gradBEdit.getText().toString());
		double min = Double.parseDouble(minBEdit.getText().toString());
		double sec = Double.parseDouble(secBEdit.getText().toString());

		if(sec > 59)
		{
			min = min+1;
			sec = 0.0;	
		}
		if(min > 59)
		{
			deg = deg+1;
			min = 0.0;	
		}
		if(min > 0)
		{
			deg = deg + min/60.0;
		}
		if(sec > 0) 
		{
			deg = deg + sec/3600.0;
			return deg;		
		}
	
		return deg;
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {  
        super.onActivityResult(requestCode, resultCode, data);        
    }
	    
    /**
     * Back goes through the same exit dialog as the menu's exit item instead of closing the screen
     * at once.
     */
    @Override
    public void onBackPressed() 
    {
    	confirmExit();
    }	   
       
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	getGPS.checkGPS(this, "MTQ0OQ==");
    	
    	super.onCreate(savedInstanceState);		
        // The layout must be set before initViews looks up ids, and initViews must run before
        // initAppInfo, which uses those views.
        setContentView(LayoutIds.main); 
        initViews(savedInstanceState);
    	initAppInfo();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// These titles are matched as text in onOptionsItemSelected, so any change here must be
		// made there too.
		menu.add("О программе").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("Константы").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("Расчёты").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("Справка").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add("Выход").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		
		return true;
	}
	@Override
	public void onDestroy()
    {
		// Runs on every destroy, including after the exit dialog's finish.
		super.onDestroy();
		savePrefs();		
    }   
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Matches on the visible title because the items were added without ids; any unmatched
		// item goes to the superclass.
		switch (item.getTitle().toString()) 
		{	
            case "Константы":
                hideAllPages();
                udgPage.setVisibility(View.VISIBLE);
                udgPage.setEnabled(true);
                return true;
            case "Расчёты":
                hideAllPages();
                calcPage.setVisibility(View.VISIBLE);
                calcPage.setEnabled(true);
                return true;
            case "О программе":
                hideAllPages();
                aboutPage.setVisibility(View.VISIBLE);
                aboutPage.setEnabled(true);
                return true;
            case "Справка":
                hideAllPages();
                helpPage.setVisibility(View.VISIBLE);
                helpPage.setEnabled(true);
                return true;        
            case "Выход":
                confirmExit();
                return true;		    
		}
        return super.onOptionsItemSelected(item);
    } 
}
