/*
 * Stand-in for the obfuscated support-library FragmentActivity: b_3 is its fragment manager.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
	public FragmentManager b_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		b_3 = new FragmentManager(getFragmentManager());
		super.onCreate(savedInstanceState);
	}
}
