/*
 * Settings screen that shows a localized list of menu rows and sends each tapped row, by its
 * index, to another screen or a dialog. initializeLogic fills SettingsData in German, Tamil or
 * English according to the stored "language" value, and binds it to the list through an
 * ArrayAdapter. Later edits to that same list, followed by notifyDataSetChanged, redraw the rows.
 * onStart rebuilds the rows when the "change" flag in the language preferences is "1", then resets
 * that flag. Row indices, not row text, pick the action, so the order in which entries are added
 * must match the index checks in the click handler.
 */
package web.memelabs.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class SettingsActivity extends Activity {
	
	/**
	 * Backing list of the adapter. Its order decides what each index does, so entries 0 to 5 must
	 * stay history, homepage, bookmarks, feedback, language and about in every language branch.
	 */
	private ArrayList<String> SettingsData = new ArrayList<>();
	/**
	 * The Intents are kept as fields and retargeted with setClass on each click, just before the
	 * activity is started.
	 */
	private Intent history = new Intent();
	private Intent bookmarks = new Intent();
	private Intent feedback = new Intent();
	private Intent about = new Intent();
	private Intent supportlink = new Intent();
	private Intent languages = new Intent();
	
	private LinearLayout linear1;
	private ListView listview1;
	private TextView textview1;
	private CheckBox checkbox1;
	private SharedPreferences home;
	private SharedPreferences updater;
	private SharedPreferences lol;
	/**
	 * Holds under "website" the page URL that the homepage row reads; the empty default is used
	 * when nothing is stored.
	 */
	private SharedPreferences webpagedata;
	private AlertDialog.Builder homeconfirm;
	/**
	 * Preferences file "data", where the chosen homepage is written under the key "page".
	 */
	private SharedPreferences homepage;
	private AlertDialog.Builder underconstruct;
	private AlertDialog.Builder support;
	private AlertDialog.Builder illegal;
	/**
	 * Holds "language", which selects the strings, and "change", the flag that onStart checks.
	 */
	private SharedPreferences language;
	private AlertDialog.Builder homepagesaved;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize can find views, and initialize must run
		// before initializeLogic, which uses those views and the language preferences.
		setContentView(R.layout.settings);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		linear1 = findViewById(R.id.linear1);
		listview1 = findViewById(R.id.listview1);
		textview1 = findViewById(R.id.textview1);
		checkbox1 = findViewById(R.id.checkbox1);
		home = getSharedPreferences("home", Activity.MODE_PRIVATE);
		updater = getSharedPreferences("updater", Activity.MODE_PRIVATE);
		lol = getSharedPreferences("lol", Activity.MODE_PRIVATE);
		webpagedata = getSharedPreferences("webpagedata", Activity.MODE_PRIVATE);
		homeconfirm = new AlertDialog.Builder(this);
		homepage = getSharedPreferences("data", Activity.MODE_PRIVATE);
		underconstruct = new AlertDialog.Builder(this);
		support = new AlertDialog.Builder(this);
		illegal = new AlertDialog.Builder(this);
		language = getSharedPreferences("language", Activity.MODE_PRIVATE);
		homepagesaved = new AlertDialog.Builder(this);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// Each branch below tests only the row index, so it acts the same whatever text
				// the row shows.
				if (_position == 0) {
					history.setClass(getApplicationContext(), HistoryActivity.class);
					startActivity(history);
				}
				else {
					if (_position == 1) {
						// A stored URL containing youtube.com gets a refusal dialog and is not
						// saved. An empty stored URL passes this check and can still be saved as
						// the homepage.
						if (webpagedata.getString("website", "").contains("youtube.com")) {
							illegal.setTitle("Not allowed!");
							illegal.setMessage("You can't set youtube as your homepage due to some google play policy stuffs!\n(will change soon!)");
							illegal.setPositiveButton("i understand", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									
								}
							});
							illegal.create().show();
						}
						else {
							// Only "german" gets German dialogs; "tamil" and every other value
							// fall to the English texts below.
							if (language.getString("language", "").equals("german")) {
								homeconfirm.setTitle("Startseite setzen");
								homeconfirm.setMessage("Wollen Sie diese Seite als ihre Startseite setzen?");
								homeconfirm.setPositiveButton("ja", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// commit writes synchronously before the confirmation
										// message reads the same "website" value to show it.
										homepage.edit().putString("page", webpagedata.getString("website", "")).commit();
										homepagesaved.setTitle("Startseite setzen");
										homepagesaved.setMessage(webpagedata.getString("website", "").concat(" wurde als Startseite gesetzt."));
										homepagesaved.setPositiveButton("ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										homepagesaved.create().show();
									}
								});
								// The negative button does nothing, so declining leaves the stored
								// homepage unchanged.
								homeconfirm.setNegativeButton("nein", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								homeconfirm.create().show();
							}
							else {
								homeconfirm.setTitle("Set home page");
								homeconfirm.setMessage("Do you want to set this page as your homepage?");
								homeconfirm.setPositiveButton("yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										homepage.edit().putString("page", webpagedata.getString("website", "")).commit();
										homepagesaved.setTitle("Set home page");
										homepagesaved.setMessage("Home page has been set to ".concat(webpagedata.getString("website", "")));
										homepagesaved.setPositiveButton("ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										homepagesaved.create().show();
									}
								});
								homeconfirm.setNegativeButton("no", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								homeconfirm.create().show();
							}
						}
					}
					else {
						if (_position == 2) {
							bookmarks.setClass(getApplicationContext(), BookmarksActivity.class);
							startActivity(bookmarks);
							// finish closes this screen after the bookmarks screen starts, so
							// going back from bookmarks does not land here, unlike the other rows.
							finish();
						}
						else {
							if (_position == 3) {
								feedback.setClass(getApplicationContext(), FeedbackActivity.class);
								startActivity(feedback);
							}
							else {
								if (_position == 4) {
									languages.setClass(getApplicationContext(), LanguageActivity.class);
									startActivity(languages);
								}
								else {
									if (_position == 5) {
										about.setClass(getApplicationContext(), AboutActivity.class);
										startActivity(about);
									}
									else {
										// Index 6 exists only once the checkbox has appended a
										// seventh row. For example, the six default rows sit at 0
										// to 5, checking adds "Parental controls" at 6, and
										// tapping that row shows this dialog.
										if (_position == 6) {
											underconstruct.setTitle("Under Construction!");
											underconstruct.setMessage("Coming Soon!\nStay tuned!");
											underconstruct.setPositiveButton("ok", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface _dialog, int _which) {
													
												}
											});
											underconstruct.create().show();
										}
									}
								}
							}
						}
					}
				}
			}
		});
		
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				if (_isChecked) {
					// The entry is appended after the rows that exist at that moment, so with the
					// six defaults it takes index 6.
					SettingsData.add("Parental controls");
					((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
				else {
					// the entry may already be gone after a language change rebuilt the list
					SettingsData.remove("Parental controls");
					((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
			}
		});
	}
	
	private void initializeLogic() {
		// With no stored language, the empty default matches neither "german" nor "tamil", so the
		// English rows are used.
		if (language.getString("language", "").equals("german")) {
			SettingsData.add("Verlauf");
			SettingsData.add("Als Startseite festlegen");
			SettingsData.add("Lesezeichen");
			SettingsData.add("Feedback geben");
			SettingsData.add("Sprache");
			SettingsData.add("Über");
			textview1.setText("Einstellungen");
			checkbox1.setText("Übergeordneter Modus");
			// The adapter wraps SettingsData itself, so later changes to the list only need
			// notifyDataSetChanged rather than a new adapter.
			listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, SettingsData));
		}
		else {
			if (language.getString("language", "").equals("tamil")) {
				SettingsData.add("வரலாறு");
				SettingsData.add("முதல் பக்கமாக அமை");
				SettingsData.add("பக்க அடையாளம்");
				SettingsData.add("கருத்துக்கள்");
				SettingsData.add("மொழிகள்");
				SettingsData.add("பற்றி");
				textview1.setText("அமைப்புகள்");
				checkbox1.setText("பேரண்ட் மோட்");
				listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, SettingsData));
			}
			else {
				SettingsData.add("History");
				SettingsData.add("Set as homepage");
				SettingsData.add("Bookmarks");
				SettingsData.add("Give feedback");
				SettingsData.add("Language");
				SettingsData.add("About");
				// This branch sets no text on textview1 or checkbox1, so both keep the text from
				// the layout.
				listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, SettingsData));
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStart also runs on the first launch, after initializeLogic has filled the list.
		// Clearing the list before refilling it keeps the rows from appearing twice when the flag
		// is already "1".
		if (language.getString("change", "").equals("1")) {
			SettingsData.clear();
			if (language.getString("language", "").equals("german")) {
				SettingsData.clear();
				SettingsData.add("Verlauf");
				SettingsData.add("Als Startseite festlegen");
				SettingsData.add("Lesezeichen");
				SettingsData.add("Feedback geben");
				SettingsData.add("Sprache");
				SettingsData.add("Über");
				textview1.setText("Einstellungen");
				checkbox1.setText("Übergeordneter Modus");
				((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			else {
				if (language.getString("language", "").equals("tamil")) {
					SettingsData.add("வரலாறு");
					SettingsData.add("முதல் பக்கமாக அமை");
					SettingsData.add("பக்க அடையாளம்");
					SettingsData.add("கருத்துக்கள்");
					SettingsData.add("மொழிகள்");
					SettingsData.add("பற்றி");
					textview1.setText("அமைப்புகள்");
					checkbox1.setText("பேரண்ட் மோட்");
					((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
				else {
					SettingsData.clear();
					SettingsData.add("History");
					SettingsData.add("Set as homepage");
					SettingsData.add("Bookmarks");
					SettingsData.add("Give feedback");
					SettingsData.add("Language");
					SettingsData.add("About");
					textview1.setText("Settings");
					checkbox1.setText("Parent Mode");
					((ArrayAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
			}
			// Resetting the flag to "0" makes later starts skip the rebuild until it is set to "1"
			// again.
			language.edit().putString("change", "0").commit();
		}
	}
	
	private void showMessage(String _s) {
		// Shows the text briefly as a toast tied to the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	private int getRandom(int _minValue, int _maxValue){
		Random random = new Random();
		// The bound covers both ends of the range. For example, min 1 and max 6 call nextInt(6),
		// which gives 0 to 5, and adding 1 gives 1 to 6. If max is below min the bound is not
		// positive, and nextInt throws.
		return random.nextInt(_maxValue - _minValue + 1) + _minValue;
	}
	
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose stored value is true are kept, converted to double. For example,
		// checked rows 2 and 5 give [2.0, 5.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
}
