// Stand-in for the ad service, which is not rebuilt here: it serves no ad and shows nothing.
package ads;

import android.app.Activity;
import android.util.Log;

public class AdStandIn {
	public static void load(Activity activity) {
		Log.i("AdStandIn", "no ad served on " + activity.getClass().getSimpleName());
	}
}
