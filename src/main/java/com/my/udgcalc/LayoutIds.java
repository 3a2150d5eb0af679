/*
 * Holds the single layout ID, main, as a static int.
 */
package com.my.udgcalc;

public final class LayoutIds
{
	public static int main = 2130903040;
}
