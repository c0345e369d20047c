/* Stand-in for the AdMob SDK: a plain replacement that serves no ad. */
package com.google.ads;

import java.util.ArrayList;

/** What an ad would be asked for with; the devices named get test ads. */
public class AdRequest {
	/** Names every emulator as a test device. */
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	private final ArrayList<String> mTestDevices = new ArrayList<String>();

	public AdRequest addTestDevice(final String pTestDevice) {
		this.mTestDevices.add(pTestDevice);
		return this;
	}
}
