/*
 * Draws a preference category header with white text on an rgb(98, 89, 20) background; the three
 * constructors only pass their arguments to PreferenceCategory.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UdinicPreferenceCategory extends PreferenceCategory {
    public UdinicPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UdinicPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UdinicPreferenceCategory(Context context) {
        super(context);
    }

    protected View onCreateView(ViewGroup parent) {
        // The view from super must be a TextView; any other root throws ClassCastException here.
        TextView title = (TextView) super.onCreateView(parent);
        title.setBackgroundColor(Color.rgb(98, 89, 20));
        title.setTextColor(Color.WHITE);
        return title;
    }
}
