package bramevia.love_photo.frames_animation_live.wallpaper;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Clickable row showing an image and a title; it stores nothing.
 */
public class MyImagePreference extends Preference {
  private PreferenceActivity parent;
  private ImageView imgV;
  private TextView textV;
  public String title;
  public int mImage;

  public MyImagePreference(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  public MyImagePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyImagePreference(Context context) {
    super(context);
  }

  void setActivity(PreferenceActivity activity) {
    this.parent = activity;
  }

  @Override
  public boolean isPersistent() {
    // False so clicking never writes a value into shared preferences.
    return false;
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    // The row layout must contain these ids, or the calls below throw on null views.
    imgV = (ImageView) view.findViewById(R.id.recommend_image);
    textV = (TextView) view.findViewById(R.id.recommend_text);
    // mImage and title must be set before the row is bound.
    imgV.setImageResource(mImage);
    textV.setText(title);
  }

}
