// Stand-in for Play services' ad request (c_2) and its builder (a_2): ads are not rebuilt here,
// so the request carries nothing.
package com.google.android.gms.ads;

public class c_2 {

	public static class a_2 {

		public a_2 b(String testDevice) {
			return this;
		}

		public c_2 a() {
			return new c_2();
		}
	}
}
