package fenrelia.sltheme.theme.glossal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen, opened by MainActivityNew.Help: how to apply the theme.
 */
public class help2 extends Activity {
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help2);
    }
}
