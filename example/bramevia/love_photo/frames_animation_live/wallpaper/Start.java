/*
 * Looks up the class named by the start system property, defaulting to MainActivity1, in the base
 * package and then its love_fireworks_lwp and exit_adds subpackages, and takes the first that
 * loads. A WallpaperService subclass has its engine attached by WallpaperHost to a 480x800 bitmap,
 * then runs for one second of main-looper time. Any other class is built as an Activity, and its
 * decor view is laid out and drawn at 480x800. Either picture is written as a PNG, and its path is
 * printed.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (./start [ClassName]): starts one screen as the launcher does, or one wallpaper as the
 * system does, under Robolectric, and writes what it shows to target/start/ClassName.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/**
	 * The packages are tried in order, so a name found in two of them resolves to the first. For
	 * example, ExitAddsActivity fails twice before it loads from exit_adds.
	 */
	private static final String[] PACKAGES = { "", ".love_fireworks_lwp", ".exit_adds" };

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		String name = System.getProperty("start", "MainActivity1");
		Class<?> type = null;
		for (String pkg : PACKAGES) {
			try {
				type = Class.forName(Start.class.getPackage().getName() + pkg + "." + name);
				break;
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		if (type == null) {
			throw new ClassNotFoundException(name);
		}
		Bitmap picture;
		if (WallpaperService.class.isAssignableFrom(type)) {
			// The system's display is the size of the wallpaper's surface.
			RuntimeEnvironment.setQualifiers("w480dp-h800dp");
			WallpaperService service = Robolectric.buildService((Class<WallpaperService>) type).create().get();
			picture = WallpaperHost.attach(service.onCreateEngine(), 480, 800);
			// Runs queued main-looper work for a second, so an engine that draws from posted
			// messages gets its frames into the bitmap.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		} else {
			Activity activity = Robolectric.buildActivity((Class<Activity>) type).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			View decor = activity.getWindow().getDecorView();
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
			picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(picture));
		}
		File file = new File("target/start/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getPath());
	}
}
