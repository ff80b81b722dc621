// Stand-in for androidx.appcompat's AppCompatActivity: a plain framework Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
