/*
 * On click, converts the first angle to decimal degrees, writes the disk-turn solutions to the
 * report field, and shows a fixed message if any step throws.
 */
package com.my.udgcalc;

import android.view.View;

class ConvertAngleClickListener implements View.OnClickListener 
{
	final MainActivity activ;
	
	ConvertAngleClickListener(MainActivity activ) 
	{
		this.activ = activ;
	}
	public void onClick(View v)
	{
		try
		{
			activ.reportEdit.setText(activ.findSolutions(activ.readAngleA()));
		}
		catch (Exception e)
		{
			activ.reportEdit.setText("Набор отверстий д/диска пуст.");
		}
	}
}
