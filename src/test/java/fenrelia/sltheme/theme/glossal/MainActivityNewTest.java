/*
 * Robolectric tests that drive MainActivityNew through its buttons and the back key, then check
 * the intents it starts, the dialogs it shows and whether it is finishing. setUp gives every test
 * a fresh activity that is already resumed. click finds a button by its label and returns the next
 * intent taken from the shadow's queue of started activities. The back-key tests move the main
 * looper's clock to check a two-second window.
 */
package fenrelia.sltheme.theme.glossal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    /**
     * The controller is kept so a test can drive the lifecycle past setup.
     */
    private ActivityController<MainActivityNew> controller;
    private MainActivityNew activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        activity = controller.get();
    }

    /** Clicks the layout's button with that text and returns the activity it started. */
    private Intent click(String text) {
        // Assumes the buttons share one parent with the banner view.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.adView).getParent();
        // The search starts at the second child. A label that no button carries ends in an
        // exception once the index runs past the last child.
        int i = 1;
        while (!text.equals(((Button) buttons.getChildAt(i)).getText().toString())) {
            i++;
        }
        buttons.getChildAt(i).performClick();
        // This takes the oldest intent not yet read, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Exact string match, so the space after "pub:" in the search URI matters.
     */
    private static void assertOpens(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void launchIsFullscreenWithBannerAndSurvivesLifecycle() {
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // No assertion follows; the test fails only if a lifecycle step throws.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void publisherButtonsOpenStoreSearch() {
        // Both labels must lead to the same search URI.
        assertOpens("market://search?q=pub: sampledev", click("All themes"));
        assertOpens("market://search?q=pub: sampledev", click("Google Play"));
    }

    @Test
    public void themeButtonsOpenTheirStorePages() {
        String[][] pages = {
            {"Black Style", "fenrelia.sltheme.example.BlackStyleAl"},
            {"Flare", "fenrelia.sltheme.example.flareal"},
            {"Square 3D", "fenrelia.sltheme.theme.square3d"},
            {"Sentimental", "fenrelia.sltheme.example.sentimental"},
            {"Retro", "fenrelia.sltheme.example.retroal"},
            {"New Style", "fenrelia.sltheme.example.newstyleal"},
            {"Glint", "fenrelia.sltheme.example.glintal"},
            {"Holo Blue", "fenrelia.sltheme.example.holoblueal"},
            {"Holo Orange", "fenrelia.sltheme.example.holoorangeal"},
            {"Holo Red", "fenrelia.sltheme.example.holoredal"},
        };
        for (String[] page : pages) {
            assertOpens("market://details?id=" + page[1], click(page[0]));
        }
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        Intent chooser = click("Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Glossal Theme", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Glossal Theme https://play.google.com/store/apps/details?id=fenrelia.sltheme.theme.glossal",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpOpensHelp2AndFinishes() {
        Intent intent = click("Help");
        assertEquals(help2.class.getName(), intent.getComponent().getClassName());
        // Being finishing right after the click shows the activity closes itself when it opens
        // help.
        assertTrue(activity.isFinishing());
        // help2 is built from the very intent MainActivityNew produced. The test expects the first
        // child of its content to be a TextView.
        help2 help = Robolectric.buildActivity(help2.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
    }

    @Test
    public void firstBackShowsDialogWhoseButtonsOpenThePageOrClose() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Google Plus", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.google_plus_podrobno), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertOpens("https://plus.example/u/0/100000000000000000000/posts", shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A second press arrives here without the clock moving. The test then takes the latest
        // dialog's negative button and expects the activity to finish.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishesAndLaterShowsDialogAgain() {
        activity.onBackPressed();
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Presses land at 0, 2000 and 3500 ms. A gap of exactly 2000 ms counts as outside the
        // window, so the second press shows a new dialog.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertNotSame(first, ShadowAlertDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // 1500 ms is inside two seconds of the second press, so the third press finishes the
        // activity.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
