/* Stand-in for the AdMob SDK: a plain replacement that serves no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The banner: a view that stays empty. */
public class AdView extends View {
	/**
	 * Size and ad unit id are ignored here, unlike AdMob's banner, which uses both.
	 */
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	/** Loads nothing: no ad is served. */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
