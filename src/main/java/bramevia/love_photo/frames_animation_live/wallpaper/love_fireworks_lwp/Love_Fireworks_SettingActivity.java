/*
 * Shows the fireworks wallpaper settings from love_fireworks_pref, with a custom title bar, a back
 * button and a banner ad. While the activity lives it listens to the default shared preferences. A
 * change to "back_ground" or "sparktype" refreshes that list's summary. The "sparks" and
 * "staticsparksonoff" check boxes add or remove their dependent preferences from their categories.
 * onCreate makes the same add-or-remove choice once from the stored values, so the screen opens
 * matching them.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import bramevia.love_photo.frames_animation_live.wallpaper.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class Love_Fireworks_SettingActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    private ListPreference list4backgrounds;
    ListPreference newlist;
    private UdinicPreferenceCategory staticsparkcategory;
    private UdinicPreferenceCategory sparkcategory;
    private ImageListPreference spark_type;
    /**
     * Editor taken once from pref and reused for the writes made inside the change callback.
     */
    private SharedPreferences.Editor ed;

     ListPreference staticamount;
     ListPreference static_drop_selection;
    public static int selected = 0;
    CheckBoxPreference newyear, sparks, staticsparksonoffin;
    SharedPreferences pref;

    /**
     * Shows the entry label for a stored value. A value missing from the entry values gives index
     * -1, so the array access throws ArrayIndexOutOfBoundsException; setSparksTypesummary behaves
     * the same.
     */
    private void setBackgroundSummary(String imageName) {
        list4backgrounds.setSummary(list4backgrounds.getEntries()[list4backgrounds.findIndexOfValue(imageName)]);
    }

    private void setSparksTypesummary(String imageName) {
        spark_type.setSummary(spark_type.getEntries()[spark_type.findIndexOfValue(imageName)]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.love_fireworks_pref);
        setContentView(R.layout.preference_main);
        TextView title = (TextView) findViewById(R.id.toolbar_tittle);
        title.setText("Love  Fireworks Settings");
        ImageButton ib = (ImageButton) findViewById(R.id.backpress);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Paired with the unregister in onDestroy, so change callbacks reach this activity only
        // while it exists.
        pref.registerOnSharedPreferenceChangeListener(this);
        ed = pref.edit();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        list4backgrounds = (ListPreference) findPreference("back_ground");

        staticamount = (ListPreference) findPreference("staticdrop_number");
        newlist = (ListPreference) findPreference("back_ground1");
        newyear = (CheckBoxPreference) findPreference("newyearimage");
        sparks = (CheckBoxPreference) findPreference("sparks");
        spark_type = (ImageListPreference) findPreference("sparktype");
        staticsparksonoffin = (CheckBoxPreference) findPreference("staticsparksonoff");
        static_drop_selection = (ListPreference) findPreference("static_drop_selection");
        staticsparkcategory = (UdinicPreferenceCategory) findPreference("sparkkey");

        sparkcategory = (UdinicPreferenceCategory) findPreference("cate4");
        // A missing value counts as true, so on a first run both spark groups below stay visible.
        if (pref.getBoolean("sparks", true)) {
            sparkcategory.addPreference(spark_type);
        } else {
            sparkcategory.removePreference(spark_type);
        }
        staticsparkcategory = (UdinicPreferenceCategory) findPreference("sparkkey");
        if (pref.getBoolean("staticsparksonoff", true)) {
            staticsparkcategory.addPreference(static_drop_selection);
            staticsparkcategory.addPreference(staticamount);
        } else {
            staticsparkcategory.removePreference(static_drop_selection);
            staticsparkcategory.removePreference(staticamount);
        }

        // Returning false leaves the click unhandled, so the ListPreference still opens its own
        // choice dialog.
        list4backgrounds.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference p) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(Love_Fireworks_SettingActivity.this)
                .unregisterOnSharedPreferenceChangeListener(Love_Fireworks_SettingActivity.this);

        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        // Returning true marks the click as handled after the toast is shown.
        return true;

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only "back_ground", "sparks", "staticsparksonoff" and "sparktype" cause work; the other
        // listed keys and any unlisted key do nothing.
        if (key.equals("back_ground")) {
            setBackgroundSummary(list4backgrounds.getValue());
        } else if (key.equals("starscolor")) {

        } else if (key.equals("sparks")) {
            try {
                if (sharedPreferences.getBoolean("sparks", true)) {
                    sparkcategory.addPreference(spark_type);
                    // Writes "sparks" back as true; commit stores it synchronously, unlike apply.
                    ed.putBoolean("sparks", true);
                    ed.commit();
                } else {
                    sparkcategory.removePreference(spark_type);
                }
            } catch (Exception e) {
            }
        } else if (key.equals("staticsparksonoff")) {
            try {
                if (sharedPreferences.getBoolean("staticsparksonoff", true)) {
                    staticsparkcategory.addPreference(static_drop_selection);
                    staticsparkcategory.addPreference(staticamount);
                    // Turning static sparks on also sets the separate "staticsparkssound" key to
                    // true; turning them off leaves that key as it was.
                    ed.putBoolean("staticsparkssound", true);
                    ed.commit();
                } else {
                    staticsparkcategory.removePreference(static_drop_selection);
                    staticsparkcategory.removePreference(staticamount);
                }
            } catch (Exception e) {
            }
        } else if (key.equals("star_falling_direction")) {

        } else if (key.equals("sparktype")) {
            setSparksTypesummary(spark_type.getValue());
        } else if (key.equals("static_stars")) {

        }

        else if (key.equals("static_star_type")) {

        }
    }
}
