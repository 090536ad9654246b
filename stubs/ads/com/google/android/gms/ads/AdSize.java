// Stand-in for the ad service (no ad SDK or ad server is to be had here): only the members this app calls.
package com.google.android.gms.ads;

public class AdSize {
	
	public static final AdSize BANNER = new AdSize();
}
