// Stand-in for the ad service (no ad SDK or ad server is to be had here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain view that shows no ad: with no ad server, a load finds nothing to show.
 */
public class AdView extends View {
	
	public AdView(Context context) {
		super(context);
	}
	
	public void setAdSize(AdSize adSize) {
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	public void loadAd(AdRequest request) {
	}
}
