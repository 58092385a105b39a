/*
 * Lists visited pages, oldest first, from the "history" preferences under keys "1" up to the count
 * in "historycounter". Tapping an entry writes its address and a "yes" flag to "gotobookmark". It
 * then brings the existing browser screen back to the top and finishes, so the browser loads the
 * page when it resumes.
 */
package web.memelabs.com;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HistoryActivity extends Activity {
	
	private ArrayList<String> HistoryData = new ArrayList<>();
	private Intent browser = new Intent();
	
	private ListView listview1;
	private SharedPreferences history;
	private SharedPreferences historycounter;
	private SharedPreferences gotobookmark;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.history);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		listview1 = findViewById(R.id.listview1);
		history = getSharedPreferences("history", Activity.MODE_PRIVATE);
		historycounter = getSharedPreferences("historycounter", Activity.MODE_PRIVATE);
		gotobookmark = getSharedPreferences("gotobookmark", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				gotobookmark.edit().putString("page", HistoryData.get(_position)).commit();
				gotobookmark.edit().putString("go?", "yes").commit();
				// CLEAR_TOP together with SINGLE_TOP reuses the browser instance already on the
				// back stack instead of creating a new one, and closes the screens above it.
				browser.setClass(getApplicationContext(), MainActivity.class);
				browser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(browser);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// The count must hold a parseable number; a stored "0" leaves the list empty.
		for (int _i = 1; _i <= Double.parseDouble(historycounter.getString("count", "")); _i++) {
			HistoryData.add(history.getString(String.valueOf(_i), ""));
		}
		listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, HistoryData));
	}
}
