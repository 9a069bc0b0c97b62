package bramevia.love_photo.frames_animation_live.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * Falling sprite drawn like Leaf_toBottom but slower: it moves down, drifts sideways and turns one
 * degree per frame.
 */
public class Leaf_toBottom_flip {
	
	private Bitmap bitmap;
	private int width;
	private int height;
	private float rawX;
	private float x;
	private float y;
	private float speedY;
	private int heightBound;

	private float bounceOffset;
	private boolean touched;
	
	private float xOffset;
	
	int angle = 0;
	
	float count;

	public Leaf_toBottom_flip(Bitmap original, int screenHeight, int screenWidth) {

		Random random = new Random();
		// speedY lies in [1, 3), slower than Leaf_toBottom.
		speedY = 1 + (2 * random.nextFloat());
		// Scale below 0.2 is raised to 0.4; a 50 px original becomes 20 px, or 11 to 19 px.
		float scale = 0.4f * random.nextFloat();
		if (scale <= 0.2)
			scale = 0.4f;

		width = (int) (original.getWidth() * scale);
		height = (int) (original.getHeight() * scale);
		
		// A zero dimension would make createScaledBitmap throw, so a quarter of the original is
		// used.
		if(width==0 || height==0)
		{
			width = original.getWidth()/4;
			height = original.getHeight()/4;
		}
		bitmap = Bitmap.createScaledBitmap(original, width, height, true);
				
		
		rawX = random.nextFloat() * screenWidth;

		x = rawX;
		// Begins one sprite height above the top edge.
		y = -bitmap.getHeight();

		heightBound = screenHeight + bitmap.getHeight();

		bounceOffset = 8;
		touched = false;

		// Shifts [1.5, 3) down by 3, giving a sideways drift in [-1.5, 1.5).
		xOffset = 3 * random.nextFloat();
		if (xOffset >= 1.5) {

			xOffset -= 3.0f;
		}
		
		
	}

	public void drawLeaf(Canvas canvas, Paint paint) {
		 Matrix matrix = new Matrix();
		Camera camera = new Camera();
		camera.save();
		matrix.reset();
		    // Moving the centre to the origin first makes the rotation spin the sprite in place.
		    matrix.postTranslate(-bitmap.getWidth()/2, -bitmap.getHeight()/2);
		    matrix.postRotate(angle);
		    matrix.postTranslate(x+bitmap.getWidth()/2,y+bitmap.getHeight()/2);
		    
		    canvas.drawBitmap(bitmap, matrix, paint);
	}

	public Bitmap getBitmap() {

		return bitmap;
	}

	public float getSpeedY() {

		return speedY;
	}

	public float getX() {

		return x;
	}

	public float getY() {

		return y;
	}

	public void handleFalling(boolean backgroundInvisible) {

		y += speedY;
		x += xOffset;
		angle++;

		// y is compared against screen height plus sprite height, so the sprite is fully hidden
		// before it wraps.
		if (y >= heightBound) {

			y = -bitmap.getHeight();
			x = rawX;
		}
	}

	public void handleTouched(float touchX, float touchY) {

		float cx = x + (bitmap.getWidth() / 2f);
		float cy = y + (bitmap.getHeight() / 2f);
		// The sprite moves away from the touch on each axis by the current bounce step.
		if (cx <= touchX) {

			x -= bounceOffset;
			if (cy <= touchY) {

				y -= bounceOffset;
			} else {

				y += bounceOffset;
			}
		} else {

			x += bounceOffset;
			if (cy <= touchY) {

				y -= bounceOffset;
			} else {

				y += bounceOffset;
			}
		}
		// Each call shrinks the step by 10%; the twentieth call takes it under 1, so it resets to
		// 8 and touched ends.
		bounceOffset *= .9;
		if (bounceOffset < 1.0) {

			bounceOffset = 8;
			touched = false;
		}
	}

	public boolean isTouched() {

		return touched;
	}

	public void setBitmap(Bitmap bitmap) {

		this.bitmap = bitmap;
	}
	
public void setCount() {
		
		count = LeafSettingsActivity.bubblecount1;
	}

	public void setSpeedY(float speedY) {

		this.speedY = speedY;
	}

	public void setTouched(boolean touched) {

		this.touched = touched;
	}

	public void setX(float x) {

		this.x = x;
	}

	public void setY(float y) {

		this.y = y;
	}

}
