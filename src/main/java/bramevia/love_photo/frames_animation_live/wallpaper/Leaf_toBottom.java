package bramevia.love_photo.frames_animation_live.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * One falling sprite: each frame it moves down by speedY, sideways by xOffset and turns one
 * degree, wrapping back to the top.
 */
public class Leaf_toBottom {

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

	public Leaf_toBottom(Bitmap original, int screenHeight, int screenWidth) {

		Random random = new Random();
		// speedY lies in [1, 5).
		speedY = 1 + (4 * random.nextFloat());
		// scale starts in [0, 0.4); anything up to 0.2 becomes 0.4, so a 100 px original ends up
		// 40 px, or 21 to 39 px.
		float scale = 0.4f * random.nextFloat();
		if (scale <= 0.2)
			scale = 0.4f;

		width = (int) (original.getWidth() * scale);
		height = (int) (original.getHeight() * scale);
		
		// Tiny originals can round to zero, which createScaledBitmap rejects, so a quarter size is
		// used instead.
		if(width==0 || height==0)
		{
			width = original.getWidth()/4;
			height = original.getHeight()/4;
		}
		bitmap = Bitmap.createScaledBitmap(original, width, height, true);
				
		
		rawX = random.nextFloat() * screenWidth;

		x = rawX;
		// Starts one sprite height above the screen so it slides in.
		y = -bitmap.getHeight();

		heightBound = screenHeight + bitmap.getHeight();

		bounceOffset = 8;
		touched = false;

		// Maps [0, 3) to [-1.5, 1.5): 2.1 becomes -0.9, so the drift goes either way.
		xOffset = 3 * random.nextFloat();
		if (xOffset >= 1.5) {

			xOffset -= 3.0f;
		}
		
		
	}

	public void drawLeaf(Canvas canvas, Paint paint) {
		 Matrix matrix = new Matrix();
		    // Centres the bitmap on the origin so the rotation turns it about its middle.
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

		// Once fully below the screen, it restarts above the top in its original column.
		if (y >= heightBound) {

			y = -bitmap.getHeight();
			x = rawX;
		}
	}

	public void handleTouched(float touchX, float touchY) {

		float cx = x + (bitmap.getWidth() / 2f);
		float cy = y + (bitmap.getHeight() / 2f);
		// Pushes the sprite away from the touch point on both axes.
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
		// Decays 8, 7.2, 6.48 and so on; after 20 calls it drops below 1, resets to 8 and clears
		// touched.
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
