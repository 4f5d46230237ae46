/*
 * Base class of the app's activities; it adds nothing to Activity.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity
{
}
