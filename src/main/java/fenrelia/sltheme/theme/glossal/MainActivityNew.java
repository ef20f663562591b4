/*
 * Runs a full-screen theme showcase screen that shows ads and links out to store pages. onCreate
 * hides the title bar, goes full screen, initialises the StartApp SDK and its splash, inflates the
 * layout, then loads a banner and an interstitial from one shared request. The public methods
 * taking a View are click handlers bound from the layout. Most of them open a store page through
 * ACTION_VIEW, one shares a store link, and Help moves to another screen. The lifecycle callbacks
 * forward pause, resume and destroy to the ad objects, and back presses are intercepted by a timed
 * dialog.
 */
package fenrelia.sltheme.theme.glossal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivityNew extends Activity {
    private InterstitialAd interstitial;
    private AdView adView;
    /**
     * Built during field initialisation with this activity; in the code shown it only receives
     * lifecycle forwarding from onPause and onResume.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws
        // when content is added, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The StartApp SDK is initialised before any StartAppAd call, including the splash call
        // below.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.main_activity);

        //loading ADS
        interstitial = new InterstitialAd(this);
        // The unit id comes from a string resource and must be set before loadAd is called.
        interstitial.setAdUnitId(getResources().getString(R.string.ads_fill));
        // The layout must contain a view with id adView, otherwise the next line fails on null.
        adView = this.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);

        // One request serves both the interstitial and the banner; the emulator and the one listed
        // device are registered as test devices.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice  (  "C31BCF595CAA557D3B87785C1077E155"  ).build();

        interstitial.loadAd(adRequest);

        adView.loadAd(adRequest);
    }

    //all_themes
    public void All_Theme(View v){
        // Same publisher search as Google; startActivity throws ActivityNotFoundException if no
        // installed app handles the market scheme.
        String marketuriString = "market://search?q=pub: sampledev";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);

    }
    //share
    public void Share(View v) {
        // The shared text is the app name plus a store link whose package id is read from
        // R.string.iconpack; a chooser is shown every time.
        ShareCompat.IntentBuilder.from(this)
                .setText(getString(R.string.app_name)+" https://play.google.com/store/apps/details?id="+getString(R.string.iconpack))
                .setType("text/plain")
                .setChooserTitle("Share "+ getString(R.string.app_name))
                .startChooser();
    }

    @Override
    public void onPause() {
        // Ads pause before super.onPause and resume after super.onResume, so they only run while
        // the activity is in the foreground.
        adView.pause();
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
        startAppAd.onResume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    public void Google (View v) {
        String marketuriString = "market://search?q=pub: sampledev";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void Help (View v){
        // Order matters: help2 starts with the custom transition, the interstitial appears only if
        // it has finished loading (otherwise nothing is shown), then finish removes this screen
        // from the back stack.
        Intent intent = new Intent(this, help2.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.enter_from_right);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }

    public void onA1 (View v){
        // Each onA and onButtonClick handler opens one fixed store details page and differs from
        // the others only in the package id.
        String marketuriString = "market://details?id=fenrelia.sltheme.example.BlackStyleAl";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);


    }

    public void onA2 (View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.flareal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);


    }

    public void onButtonClickSq (View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.theme.square3d";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickSe (View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.sentimental";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);


    }

    public void onButtonClickRetro(View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.retroal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void onButtonClickL(View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.newstyleal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    public void  onButtonClickCarbon3d (View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.glintal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);

    }
    public void onButtonClickBlue(View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.holoblueal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickOran(View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.holoorangeal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }
    public void onButtonClickRed(View v){
        String marketuriString = "market://details?id=fenrelia.sltheme.example.holoredal";
        Intent EMarketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketuriString));
        startActivity(EMarketintent);
    }

    /**
     * Set to true by the first back press and reset to false 2000 ms later by the posted Runnable.
     */
    private boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {       // вызывается при нажатии на кнопку НАЗАД
        if (doubleBackToExitPressedOnce) { //если кнопка нажата еще раз
            // A second back press that reaches the activity within the two-second window gets the
            // default behaviour.
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true; //кнопка нажата

        // The dialog offers a web link and a Close button that finishes the activity; because it
        // is cancelable, back or an outside tap only dismisses it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);

        builder.setPositiveButton("Google Plus", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Uri uri = Uri.parse("https://plus.example/u/0/100000000000000000000/posts");
                Intent myWebLink = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(myWebLink );
            }
        });

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                finish();
            }
        });
        final AlertDialog alertDialog = builder.create();

        alertDialog.setTitle(R.string.gogle_plus);
        alertDialog.setMessage(getString(R.string.google_plus_podrobno));
        alertDialog.setCancelable(true);

        alertDialog.show();
        // The Handler binds to the main thread's looper, and the reset runs after 2000 ms whatever
        // the dialog's state is.
        new Handler().postDelayed(new Runnable() { //если кнопка не нажата
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
