/*
 * Models a rocket that starts at the display's bottom edge, straight below its target x, and
 * climbs 60 pixels per move. After 10 moves on a 1920-pixel-high display, y is 1320.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import bramevia.love_photo.frames_animation_live.wallpaper.Love_Fireworks_Service;

public class Rocket_effect {
    public boolean rocketisVisible = true;
    public int x, y, targetX, targetY, alpha = 255;
    public int yspeed = 60;

    public Rocket_effect(int tx, int ty, boolean enable) {
        rocketisVisible = enable;
        targetX = tx;
        targetY = ty;
        x = targetX;
        y = Love_Fireworks_Service.mDisplayHeight;
    }

    public void move() {
        y -= yspeed;
    }
}
