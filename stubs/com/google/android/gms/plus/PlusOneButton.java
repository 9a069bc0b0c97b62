// Stand-in for Play services' +1 button: sign-in services are not rebuilt here, so it is a plain
// button that does nothing with the page it is given.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int activityRequestCode) {
	}
}
