// Stand-in for the ad service (no ad SDK or ad server is to be had here): only the members this app calls.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
	
	public static class Builder {
		
		public Builder setTestDeviceIds(List<String> ids) {
			return this;
		}
		
		public RequestConfiguration build() {
			return new RequestConfiguration();
		}
	}
}
