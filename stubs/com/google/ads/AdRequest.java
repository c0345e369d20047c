/* Stand-in for the AdMob SDK: a plain replacement that serves no ad. */
package com.google.ads;

/** What an ad would be asked for with; no ad is asked for, so the test devices named are not kept. */
public class AdRequest {
	/** Names every emulator as a test device. */
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest addTestDevice(final String pTestDevice) {
		return this;
	}
}
