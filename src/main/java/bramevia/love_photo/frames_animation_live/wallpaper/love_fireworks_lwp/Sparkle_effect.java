/*
 * Animates one sparkle image that grows from 5 by 5 pixels toward its bitmap's full size, then
 * fades out. It is drawn centred near the point passed to the constructor. The bitmap follows the
 * shared Love_Fireworks_Service.sparktype, and Love_Fireworks_Service.context must already be set.
 * Each draw call advances the animation one step before painting. drawenable turns false when the
 * fade ends, so the owner can drop the sparkle.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import bramevia.love_photo.frames_animation_live.wallpaper.Love_Fireworks_Service;
import bramevia.love_photo.frames_animation_live.wallpaper.R;

import java.util.Random;

public class Sparkle_effect {
    public int sparktarget;
    public double alpha = 255;
    private Paint paint;
    private Bitmap SpImage;
    private int type1W;
    private int type1H;
    private int count = 0;
    public boolean drawenable = true;
    private int spwidth = 5, spheight = 5;
    private boolean transp = false;
    private Bitmap bmp;
    private int bx, by;
    public int y, x;

    public Sparkle_effect(int xpos, int ypos) {
        paint = new Paint();
        init(xpos, ypos);
        SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love31);
        // "0" picks one of the six images at random, and "1" to "6" pick images 0 to 5 in order.
        // Any other value keeps love31. sparktype must be non-null, or equals throws.
        if (Love_Fireworks_Service.sparktype.equals("0")) {
            preparebg(new Random().nextInt(6));
        } else if (Love_Fireworks_Service.sparktype.equals("1")) {
            preparebg(0);
        } else if (Love_Fireworks_Service.sparktype.equals("2")) {
            preparebg(1);
        } else if (Love_Fireworks_Service.sparktype.equals("3")) {
            preparebg(2);
        } else if (Love_Fireworks_Service.sparktype.equals("4")) {
            preparebg(3);
        } else if (Love_Fireworks_Service.sparktype.equals("5")) {
            preparebg(4);
        } else if (Love_Fireworks_Service.sparktype.equals("6")) {
            preparebg(5);
        }
        // Full size comes from the final bitmap, so growth and the fade threshold follow the
        // chosen image.
        type1W = SpImage.getWidth();
        type1H = SpImage.getHeight();
        drawenable = true;
    }

    private void preparebg(int imgid) {
        if (imgid == 0) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love31);
        } else if (imgid == 1) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love32);
        } else if (imgid == 2) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love33);
        } else if (imgid == 3) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love34);
        } else if (imgid == 4) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love35);
        } else if (imgid == 5) {
            SpImage = BitmapFactory.decodeResource(Love_Fireworks_Service.context.getResources(), R.drawable.love36);
        }
    }

    private void update() {
        count++;
        // Growth happens on every second call only, adding 10 pixels per side; a 200-pixel-wide
        // image goes 5, 15, and so on, reaching 105 on call 20.
        if (count % 2 == 0) {
            if (spwidth < type1W) {
                spwidth = spwidth + 10;
            }
            if (spheight < type1H) {
                spheight = spheight + 10;
            }
        }
        // Fading starts once either side is within 100 pixels of full size. In the 200-pixel
        // example that is call 20, while the image is still growing; an image 105 pixels or
        // smaller starts fading on the first call.
        if (spwidth >= type1W - 100 || spheight >= type1H - 100) {
            transp = true;
        }
        if (spwidth >= type1W) {
            spwidth = type1W;
        }
        if (spheight >= type1H) {
            spheight = type1H;
        }
        if (transp) {
            // 255 / 12.75 is 20, so alpha reaches 0 after 20 fading calls and drops below 0 on the
            // 21st, which hides the sparkle.
            alpha -= 12.75;
            if (alpha < 0) {
                drawenable = false;
                transp = false;
            }
        }
        // Makes a new scaled bitmap on each call. bx and by centre it on a point 15 pixels right
        // of and 5 pixels above (x, y).
        bmp = Bitmap.createScaledBitmap(SpImage, spwidth, spheight, true);
        bx = x + 15 - bmp.getWidth() / 2;
        by = y - 5 - bmp.getHeight() / 2;
    }

    public void draw(Canvas c) {
        // The update still runs after the sparkle is hidden; only the painting is skipped.
        update();
        if (drawenable) {
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setAlpha((int) alpha);
            c.drawBitmap(bmp, bx, by, paint);
        }
    }

    public void init(int startX, int startY) {
        x = startX;
        y = startY;
    }
}
