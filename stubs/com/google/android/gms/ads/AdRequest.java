// Stand-in for Play services' AdRequest and its Builder: ads are not rebuilt here,
// so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
