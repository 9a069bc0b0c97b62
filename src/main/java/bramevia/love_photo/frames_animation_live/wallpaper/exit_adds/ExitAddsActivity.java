package bramevia.love_photo.frames_animation_live.wallpaper.exit_adds;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import bramevia.love_photo.frames_animation_live.wallpaper.R;

/**
 * Asks before leaving the app: "yes" returns RESULT_OK, which closes MainActivity1; "no" returns
 * RESULT_CANCELED and the app stays.
 */
public class ExitAddsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);

		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
