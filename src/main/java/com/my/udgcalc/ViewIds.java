/*
 * Maps each view name to a static int ID. The entries are grouped by the prefixes page_, edittext,
 * button, textview, imageview, linear and vscroll. Each field is looked up by its name.
 */
package com.my.udgcalc;

public final class ViewIds
{
	/**
	 * Entries are sorted by name, not by value, so the numbers jump around; for example,
	 * buttonauthok (2131165202) is lower than buttonaddangle (2131165225).
	 */
	public static int buttonaddangle = 2131165225;
	public static int buttonangletodd = 2131165227;
	public static int buttonauthok = 2131165202;
	public static int buttonca = 2131165223;
	public static int buttoncalccircle = 2131165213;
	public static int buttoncalcudg = 2131165212;
	public static int buttoncancel = 2131165203;
	public static int buttoncb = 2131165236;
	public static int buttonnaborrestore = 2131165194;
	public static int buttonsubangle = 2131165226;
	/**
	 * The edittext entries pair up as grada/gradb, mina/minb and seca/secb, alongside single
	 * fields for auth, k, nabor, report and z.
	 */
	public static int edittextauth = 2131165199;
	public static int edittextgrada = 2131165217;
	public static int edittextgradb = 2131165230;
	public static int edittextk = 2131165190;
	public static int edittextmina = 2131165219;
	public static int edittextminb = 2131165232;
	public static int edittextnabor = 2131165193;
	public static int edittextreport = 2131165238;
	public static int edittextseca = 2131165221;
	public static int edittextsecb = 2131165234;
	public static int edittextz = 2131165209;
	public static int imageview2 = 2131165204;
	public static int imageview3 = 2131165196;
	public static int imageview4 = 2131165245;
	public static int imageview5 = 2131165253;
	/**
	 * The linear numbering skips values, so there is no linear1, linear15 or linear17; check a
	 * name exists before using it.
	 */
	public static int linear10 = 2131165207;
	public static int linear11 = 2131165211;
	public static int linear12 = 2131165215;
	public static int linear13 = 2131165224;
	public static int linear14 = 2131165228;
	public static int linear16 = 2131165244;
	public static int linear18 = 2131165248;
	public static int linear19 = 2131165252;
	public static int linear2 = 2131165188;
	public static int linear20 = 2131165191;
	public static int linear6 = 2131165200;
	public static int linear7 = 2131165201;
	public static int linear8 = 2131165195;
	public static int linearmain = 2131165185;
	/**
	 * There are five page_ entries: about, auth, help, main and udg.
	 */
	public static int page_about = 2131165246;
	public static int page_auth = 2131165197;
	public static int page_help = 2131165239;
	public static int page_main = 2131165205;
	public static int page_udg = 2131165186;
	/**
	 * The textview numbering also has gaps (no 2, 6, 7, 24 or 25), so do not assume there is an ID
	 * for every index.
	 */
	public static int textview1 = 2131165198;
	public static int textview10 = 2131165210;
	public static int textview11 = 2131165214;
	public static int textview12 = 2131165216;
	public static int textview13 = 2131165218;
	public static int textview14 = 2131165220;
	public static int textview15 = 2131165229;
	public static int textview16 = 2131165231;
	public static int textview17 = 2131165233;
	public static int textview18 = 2131165237;
	public static int textview19 = 2131165240;
	public static int textview20 = 2131165241;
	public static int textview21 = 2131165242;
	public static int textview22 = 2131165243;
	public static int textview23 = 2131165247;
	public static int textview26 = 2131165251;
	public static int textview27 = 2131165222;
	public static int textview28 = 2131165235;
	public static int textview3 = 2131165187;
	public static int textview4 = 2131165189;
	public static int textview5 = 2131165192;
	public static int textview8 = 2131165206;
	public static int textview9 = 2131165208;
	public static int textviewapp = 2131165249;
	public static int textviewver = 2131165250;
	/**
	 * vscrollmain holds the lowest value in the class, 2131165184, which is one below linearmain.
	 */
	public static int vscrollmain = 2131165184;
}
