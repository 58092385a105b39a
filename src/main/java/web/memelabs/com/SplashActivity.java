/*
 * Shows a splash layout and closes itself after two seconds, posting finish through a handler on
 * the main looper so it runs on the UI thread.
 */
package web.memelabs.com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SplashActivity extends Activity {
	
	private Handler timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.splash);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		timer = new Handler(Looper.getMainLooper());
	}
	
	private void initializeLogic() {
		timer.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 2000);
	}
}
