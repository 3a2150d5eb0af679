/*
 * On click, restores the main screen's fields from saved preferences. It then puts back the
 * default hole-circle list and a k of 40 if either field is still empty.
 */
package com.my.udgcalc;

import android.view.View;

class ResetDefaultsClickListener implements View.OnClickListener 
{
	final MainActivity activ;
	
	ResetDefaultsClickListener(MainActivity activ)  
	{
		this.activ = activ;
	}
	public void onClick(View v) 
	{							
		this.activ.loadPrefs();

		if(this.activ.naborEdit.getText().toString().length() == 0)
    	{ 
			this.activ.naborEdit.setText("16,17,19,21,23,29,30,31,33,37,39,41,43,47,49,54");   		
    	}
		if(this.activ.constKEdit.getText().toString().length() == 0)
    	{ 
			this.activ.constKEdit.setText("40");   		
    	}
	}
}
