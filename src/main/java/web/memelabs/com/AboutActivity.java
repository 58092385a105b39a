/*
 * Shows the static about layout and holds no logic or state of its own.
 */
package web.memelabs.com;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.about);
	}
}
