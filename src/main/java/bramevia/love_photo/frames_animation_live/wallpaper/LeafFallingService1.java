package bramevia.love_photo.frames_animation_live.wallpaper;

/**
 * Single-photo live wallpaper.
 */
public class LeafFallingService1 extends LeafFallingService {
}
