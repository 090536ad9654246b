// Stand-in for the ad service (no ad SDK or ad server is to be had here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	
	/** There is no ad service to start or configure. */
	public static void initialize(Context context) {
	}
	
	public static void setRequestConfiguration(RequestConfiguration configuration) {
	}
}
