/* Stand-in for the AdMob SDK: a plain replacement that serves no ad. */
package com.google.ads;

public class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize();
}
