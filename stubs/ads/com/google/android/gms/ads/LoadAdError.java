// Stand-in for the ad service (no ad SDK or ad server is to be had here): only the members this app calls.
package com.google.android.gms.ads;

public class LoadAdError {
	
	private final int code;
	private final String message;
	
	public LoadAdError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
