/*
 * Lists saved bookmark addresses and lets the user add the current page or pick one to open.
 * Bookmarks live in the "bookmarks" preferences under keys "1" up to the number kept in
 * "bookmarkcount". The add button reads the page address from "webpagedata". A list tap writes the
 * chosen address and a "yes" flag to "gotobookmark" and then finishes, so the browser screen can
 * load the page when it returns.
 */
package web.memelabs.com;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class BookmarksActivity extends Activity {
	
	/**
	 * Backs the list adapter directly, so adding here and then calling notifyDataSetChanged
	 * updates the visible list.
	 */
	private ArrayList<String> BookmarksData = new ArrayList<>();
	
	private Button button1;
	private ListView listview1;
	private SharedPreferences bookmarks;
	private SharedPreferences bookmarkcount;
	private SharedPreferences webpagedata;
	private SharedPreferences gotobookmark;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bookmarks);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		button1 = findViewById(R.id.button1);
		listview1 = findViewById(R.id.listview1);
		bookmarks = getSharedPreferences("bookmarks", Activity.MODE_PRIVATE);
		bookmarkcount = getSharedPreferences("bookmarkcount", Activity.MODE_PRIVATE);
		webpagedata = getSharedPreferences("webpagedata", Activity.MODE_PRIVATE);
		gotobookmark = getSharedPreferences("gotobookmark", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// Bumps the count first, then stores the address under the new count; e.g. count
				// "2" becomes "3" and the page is saved under key "3". The stored count must parse
				// as a number or parseDouble throws.
				bookmarkcount.edit().putString("count", String.valueOf((long)(Double.parseDouble(bookmarkcount.getString("count", "")) + 1))).commit();
				bookmarks.edit().putString(bookmarkcount.getString("count", ""), webpagedata.getString("website", "")).commit();
				BookmarksData.add(webpagedata.getString("website", ""));
				((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
		});
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				gotobookmark.edit().putString("page", BookmarksData.get(_position)).commit();
				gotobookmark.edit().putString("go?", "yes").commit();
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// Reads keys "1" through the stored count in order, so list position 0 is key "1"; a count
		// of "0" gives an empty list.
		for (int _i = 1; _i <= Double.parseDouble(bookmarkcount.getString("count", "")); _i++) {
			BookmarksData.add(bookmarks.getString(String.valueOf(_i), ""));
		}
		listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, BookmarksData));
	}
}
