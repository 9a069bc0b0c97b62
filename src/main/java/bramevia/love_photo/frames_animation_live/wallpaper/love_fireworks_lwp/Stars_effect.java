/*
 * Moves a star in a straight line, recomputing its position from the start point and the distance
 * covered so rounding does not build up. The constructor aims it at 225 degrees, where cosine and
 * sine are both about -0.707, and picks a random color 0 to 3 that also sets its speed.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import java.util.Random;

public class Stars_effect {
    private double directionCosine, directionSine;
    public int distFromOrigin = 0;
    private int initX, initY;
    public double alpha = 255;
    public int x, y, sx, sy, color;
    public Stars_effect(int x, int y) {
        init(x, y, 225);
        color = new Random().nextInt(4);
    }
    /**
     * Restarts the star at the given point with zero distance travelled, heading at angle degrees.
     */
    public void init(int startX, int startY, int angle) {
        distFromOrigin = 0;
        directionCosine = Math.cos(Math.toRadians(angle));
        directionSine = Math.sin(Math.toRadians(angle));
        x = startX;
        initX = startX;
        y = startY;
        initY = startY;
    }
    /**
     * Speed is color + 2 pixels per move. For color 3, after 10 moves the distance is 50, giving x
     * = initX - 35 and y = initY - 35, since the int cast truncates toward zero.
     */
    public void move() {
        if (color == 3) {
            distFromOrigin += 5;
        } else if (color == 2) {
            distFromOrigin += 4;
        } else if (color == 1) {
            distFromOrigin += 3;
        } else if (color == 0) {
            distFromOrigin += 2;
        }

        x = (int) (initX + (distFromOrigin * directionCosine));
        y = (int) (initY + (distFromOrigin * directionSine));
    }
    }
