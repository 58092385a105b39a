/*
 * Collects a feedback message and hands it to a mail app through a system chooser, rejecting an
 * empty message with a short toast.
 */
package web.memelabs.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackActivity extends Activity {
	
	private Intent mail = new Intent();
	
	private EditText edittext1;
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.feedback);
		initialize();
	}
	
	private void initialize() {
		edittext1 = findViewById(R.id.edittext1);
		button1 = findViewById(R.id.button1);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// Only an exactly empty string is rejected; text made only of spaces is still
				// sent.
				if (edittext1.getText().toString().equals("")) {
					showMessage("Please write a message first");
				}
				else {
					// The rfc822 type marks the content as an email message for the chooser; the
					// screen finishes right after handing it off.
					mail.setAction(Intent.ACTION_SEND);
					mail.setType("message/rfc822");
					mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback on MemeLabs Browser");
					mail.putExtra(Intent.EXTRA_TEXT, edittext1.getText().toString());
					startActivity(Intent.createChooser(mail, "Send feedback"));
					finish();
				}
			}
		});
	}
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
}
