/*
 * Home screen. It attaches all five browse sections as fragments at once, wires its buttons to
 * other activities and external links, and handles ads and a double-press exit. One shared
 * preferences file carries an app-open counter, one-time flags that hide the rate and Discord
 * buttons after first use, and the ad-removal flag that decides whether ads load. The interstitial
 * is shown on return to this screen only when SectionSelector.detailOpened has been set, and a new
 * one is requested each time it closes.
 */
package peldavex.spellbreak.database.sbdb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.c.b.a.d.n.t;
import c.c.b.a.h.a.j42;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.SectionSelector;
import app.fragment.KlassFragment;
import app.fragment.EquipmentFragment;
import app.fragment.GauntletFragment;
import app.fragment.RuneFragment;
import app.fragment.SpellFragment;

public class MainActivity extends AppCompatActivity {

    public TextView aboutButton, feedbackButton, discordButton, requestButton, rateButton,settingsButton, appVersionView, titleBar, supportButton;
    public InterstitialAd mInterstitialAd;
    public SharedPreferences prefs;
    /**
     * Window, in milliseconds, within which a second Back press exits the app.
     */
    private static final long MAX_EXIT_DELAY = 2000;
    /**
     * Starts at 0, so the first Back press always falls outside the window and only shows the
     * toast.
     */
    public long lastBackPressTime;
    public Toast exitToast;


    /**
     * The commit is asynchronous, so the fragment is attached after this returns; nothing is added
     * to the back stack.
     */
    public void replaceFragment(int layoutId, Fragment fragment) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores that time. Another press at 11,500 ms gives 12,000
        // > 11,500 and exits, while one at 12,500 ms shows the toast again and restarts the
        // window. exitToast is never null here, because lastBackPressTime only changes after a
        // toast has been made.
        if (lastBackPressTime + MAX_EXIT_DELAY > System.currentTimeMillis()) {
            exitToast.cancel();
            ExitHelper.exitApp();
            return;
        }else{
            exitToast = Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT);
            exitToast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("northwind.spellbreak.database.sbdb", MODE_PRIVATE);
        appVersionView = findViewById(R.id.tv_app_version);
        aboutButton = findViewById(R.id.bt_about);
        feedbackButton = findViewById(R.id.bt_feedback);
        discordButton = findViewById(R.id.bt_discord);
        requestButton = findViewById(R.id.bt_req);
        rateButton = findViewById(R.id.bt_rate);
        settingsButton = findViewById(R.id.bt_settings);
        titleBar = findViewById(R.id.title_bar);
        supportButton = findViewById(R.id.bt_support);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The logged count is the value from before this launch: the first launch logs 0 and
        // stores 1.
        int open_count = prefs.getInt("app_open_count", 0);
        bundle.putInt("app_open_count", open_count);
        mFirebaseAnalytics.logEvent("app_opened", bundle);
        prefs.edit().putInt("app_open_count", open_count+1).apply();

        // Created even when ads are removed, because the listener and onResume below use it
        // unconditionally; in that case it is never loaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // A missing flag counts as not purchased, so ads load by default.
        if (!prefs.getBoolean("remove_ads_purchased",false)) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }else{
            mAdView.setVisibility(View.GONE);
            titleBar.setText("SBDB+");
            supportButton.setText("Support");
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting a new ad on close lets a later onResume find one loaded.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Each section fragment goes into its own container, section_0 to section_4, so all five
        // are attached at once, each with the same empty param1 and param2 arguments.
        Fragment fragment = new KlassFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        replaceFragment(R.id.section_0, fragment);

        fragment = new EquipmentFragment();
        args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        replaceFragment(R.id.section_1, fragment);

        fragment = new GauntletFragment();
        args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        replaceFragment(R.id.section_2, fragment);

        fragment = new RuneFragment();
        args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        replaceFragment(R.id.section_3, fragment);

        fragment = new SpellFragment();
        args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        replaceFragment(R.id.section_4, fragment);


        appVersionView.setText("SBDB v1.13 (13)");

        // These flags are only ever set to true, by the click handlers below, so once a button is
        // used it stays hidden on every later launch.
        if(prefs.getBoolean("bt_rate_clicked",false)){
            rateButton.setVisibility(View.GONE);
        }
        if(prefs.getBoolean("discord_opened", false)){
            discordButton.setVisibility(View.GONE);
        }
        discordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is stored before the link is opened, so the button stays hidden even if
                // this activity is destroyed while the other app is in front.
                prefs.edit().putBoolean("discord_opened",true).apply();
                Toast.makeText(MainActivity.this, "Opening Northwind server on Discord.", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/northwind"));
                startActivity(i);
                discordButton.setVisibility(View.GONE);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putBoolean("bt_rate_clicked",true).apply();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=northwind.spellbreak.database.sbdb"));
                startActivity(i);
                rateButton.setVisibility(View.GONE);
            }
        });
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ReqActivity.class));
            }
        });
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ContainerActivity reads this static value in onCreate, so it must be set before
                // startActivity; 3 selects the feedback section.
                SectionSelector.section = 3;
                startActivity(new Intent(MainActivity.this, ContainerActivity.class));
            }
        });
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SupportActivity.class));
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each time it is set produces at most one attempt to show
        // the interstitial.
        if (SectionSelector.detailOpened) {
            SectionSelector.detailOpened = false;
            // Show the interstitial only once it has finished loading
            boolean loaded = false;
            j42 adState = mInterstitialAd.a;
            try {
                // loaded stays false unless adState.e exists and its W() returns true. A
                // RemoteException is handed to t.e, and the ad is skipped.
                if (adState.e != null) {
                    loaded = adState.e.W();
                }
            } catch (RemoteException e) {
                t.e("#008 Must be called on the main UI thread.", e);
            }
            if (loaded) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }
}
