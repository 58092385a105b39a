/*
 * Offers a fixed list of three languages and saves the choice to the "language" preferences. It
 * also stores a "change" flag of "1" so another screen can tell that a new language was picked.
 * The screen then closes.
 */
package web.memelabs.com;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class LanguageActivity extends Activity {
	
	private ArrayList<String> LanguageData = new ArrayList<>();
	
	private ListView listview1;
	private SharedPreferences language;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.language);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		listview1 = findViewById(R.id.listview1);
		language = getSharedPreferences("language", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// Positions follow the order added in initializeLogic: 0 is English, 1 is Deutsch,
				// 2 is Tamil. Any other position falls back to english.
				if (_position == 1) {
					language.edit().putString("language", "german").commit();
				}
				else {
					if (_position == 2) {
						language.edit().putString("language", "tamil").commit();
					}
					else {
						language.edit().putString("language", "english").commit();
					}
				}
				// Set on every pick, even when the same language is chosen again.
				language.edit().putString("change", "1").commit();
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		LanguageData.add("English");
		LanguageData.add("Deutsch");
		LanguageData.add("தமிழ்");
		listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, LanguageData));
	}
}
