/*
 * A single-screen web browser: a WebView fills the layout under a toolbar row. The row holds back,
 * forward, stop-or-reload, settings and go buttons around an address field. The WebViewClient
 * drives most of the state: its callbacks flip the stop/reload mode, recolour the toolbar by
 * matching the loaded URL against a fixed list of hosts, and add each URL to a ten-slot history
 * kept in SharedPreferences. Small preference files carry state across launches, such as the
 * homepage, night mode, language and a pending bookmark that onStart opens once. initializeLogic
 * must run after initialize, because it uses the views and preference handles that initialize
 * binds and seeds the counters that onPageFinished parses.
 */
package web.memelabs.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {
	
	/**
	 * 1 while a page is loading and 0 after it finishes; only the WebViewClient callbacks change
	 * it.
	 */
	private double loading = 0;
	private double historycount = 0;
	/**
	 * Holds "yes" after a page whose toolbar colour calls for white icons, and "no" at start or
	 * after the light-grey branch; onPageStarted and the arrow-icon choices in onPageFinished read
	 * it.
	 */
	private String whitetrue = "";
	/**
	 * 1 while the fullscreen option of the back-press dialog has hidden the toolbar row, 0 while
	 * it shows; it picks which neutral button that dialog offers.
	 */
	private double uistatus = 0;
	private String whiteicons = "";
	/**
	 * Either "stop" while a page loads or "refresh" once it is done; the imageview3 click handler
	 * reads it to choose between stopping and reloading. It is empty until the first page starts,
	 * and in that case the button reloads.
	 */
	private String status = "";
	private double thecodehere = 0;
	private ArrayList<String> option = new ArrayList<>();
	
	private LinearLayout linear2;
	private WebView webview1;
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview4;
	private ImageView imageview3;
	private ImageView imageview5;
	private EditText edittext1;
	private AlertDialog.Builder copy;
	private AlertDialog.Builder exitprompt;
	private AlertDialog.Builder quitspinnerdialog;
	private AlertDialog.Builder sethomepage;
	/**
	 * The "page" key of the "data" preference file holds the start page; an empty value makes
	 * initializeLogic fall back to its default URL.
	 */
	private SharedPreferences homepage;
	private SharedPreferences splashscreencheck;
	private SharedPreferences webpagedata;
	/**
	 * Ten slots keyed "1" to "10", oldest in "1"; the "count" key in historycounter says how many
	 * are filled.
	 */
	private SharedPreferences history;
	private SharedPreferences historycounter;
	private SharedPreferences night;
	private SharedPreferences bookmarkcount;
	/**
	 * A "go?" value of "yes" plus a "page" URL asks onStart to open that page the next time this
	 * screen starts.
	 */
	private SharedPreferences gotobookmark;
	private SharedPreferences language;
	
	/**
	 * Reusable Intent objects, each filled in just before its startActivity call.
	 */
	private Intent settings = new Intent();
	private Intent historydata = new Intent();
	private Intent splash = new Intent();
	private Intent youtubedirect = new Intent();
	private Intent youtube = new Intent();
	private Intent intentdirect = new Intent();
	private Intent marketintent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initialize();
		initializeLogic();
	}
	
	/**
	 * Binds the views, the WebViewClient, the click listeners and the preference files. The
	 * callbacks use views and preferences assigned further down, but they only fire once a page
	 * loads, and initializeLogic starts that load after all of this is done.
	 */
	private void initialize() {
		linear2 = findViewById(R.id.linear2);
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				loading = 1;
				// Both checks run in turn, so the whitetrue test decides the final icon: with
				// night mode on but whitetrue not "yes", the close icon ends up black.
				if (night.getString("night", "").equals("yes")) {
					imageview3.setImageResource(R.drawable.ic_close_white);
				}
				if (whitetrue.contains("yes")) {
					imageview3.setImageResource(R.drawable.ic_close_white);
				}
				else {
					imageview3.setImageResource(R.drawable.ic_close_black);
				}
				// Makes the third toolbar button act as stop until onPageFinished sets status back
				// to "refresh".
				status = "stop";
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				loading = 0;
				// Stores the final URL under "website" in webpagedata and shows it in the address
				// field, so after a redirect the field holds where the page ended up rather than
				// what was typed.
				webpagedata.edit().putString("website", webview1.getUrl()).commit();
				edittext1.setText(webview1.getUrl());
				// The hosts are matched by substring anywhere in the URL, and the first match in
				// this chain wins, so a URL containing two listed hosts takes the earlier colour.
				// Each coloured branch pairs a dark background with white icons and sets whitetrue
				// to "yes".
				if (webview1.getUrl().contains("youtube.com")) {
					linear2.setBackgroundColor(0xffE53935);
					edittext1.setTextColor(0xFFFFFFFF);
					imageview1.setImageResource(R.drawable.ic_chevron_left_white);
					imageview2.setImageResource(R.drawable.ic_chevron_right_white);
					imageview4.setImageResource(R.drawable.ic_settings_white);
					imageview3.setImageResource(R.drawable.ic_refresh_white);
					imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
					whitetrue = "yes";
					whiteicons = "yes";
				}
				else {
					if (webview1.getUrl().contains("fb.com") || webview1.getUrl().contains("facebook.com")) {
						linear2.setBackgroundColor(0xff5C6BC0);
						edittext1.setTextColor(0xFFFFFFFF);
						imageview1.setImageResource(R.drawable.ic_chevron_left_white);
						imageview2.setImageResource(R.drawable.ic_chevron_right_white);
						imageview4.setImageResource(R.drawable.ic_settings_white);
						imageview3.setImageResource(R.drawable.ic_refresh_white);
						imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
						whitetrue = "yes";
						whiteicons = "yes";
					}
					else {
						if (webview1.getUrl().contains("yahoo.com")) {
							linear2.setBackgroundColor(0xff5E35B1);
							edittext1.setTextColor(0xFFFFFFFF);
							imageview1.setImageResource(R.drawable.ic_chevron_left_white);
							imageview2.setImageResource(R.drawable.ic_chevron_right_white);
							imageview4.setImageResource(R.drawable.ic_settings_white);
							imageview3.setImageResource(R.drawable.ic_refresh_white);
							imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
							whitetrue = "yes";
							whiteicons = "yes";
						}
						else {
							// The one branch that sets whitetrue back to "no", pairing a light
							// grey bar with black icons.
							if (webview1.getUrl().contains("google.com")) {
								linear2.setBackgroundColor(0xffE0E0E0);
								edittext1.setTextColor(0xFF000000);
								imageview1.setImageResource(R.drawable.ic_keyboard_arrow_left_black);
								imageview2.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
								imageview4.setImageResource(R.drawable.ic_settings_black);
								imageview3.setImageResource(R.drawable.ic_refresh_black);
								imageview5.setImageResource(R.drawable.ic_keyboard_tab_black);
								whitetrue = "no";
							}
							else {
								if (webview1.getUrl().contains("loadingartist.com")) {
									linear2.setBackgroundColor(0xffF57C00);
									edittext1.setTextColor(0xFFFFFFFF);
									imageview1.setImageResource(R.drawable.ic_chevron_left_white);
									imageview2.setImageResource(R.drawable.ic_chevron_right_white);
									imageview4.setImageResource(R.drawable.ic_settings_white);
									imageview3.setImageResource(R.drawable.ic_refresh_white);
									imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
									whitetrue = "yes";
									whiteicons = "yes";
								}
								else {
									if (webview1.getUrl().contains("steamcommunity.com") || webview1.getUrl().contains("steampowered.com")) {
										linear2.setBackgroundColor(0xff000000);
										edittext1.setTextColor(0xFFFFFFFF);
										imageview1.setImageResource(R.drawable.ic_chevron_left_white);
										imageview2.setImageResource(R.drawable.ic_chevron_right_white);
										imageview4.setImageResource(R.drawable.ic_settings_white);
										imageview3.setImageResource(R.drawable.ic_refresh_white);
										imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
										whitetrue = "yes";
										whiteicons = "yes";
									}
									else {
										if (webview1.getUrl().contains("twitter.com")) {
											linear2.setBackgroundColor(0xff03A9F4);
											edittext1.setTextColor(0xFFFFFFFF);
											imageview1.setImageResource(R.drawable.ic_chevron_left_white);
											imageview2.setImageResource(R.drawable.ic_chevron_right_white);
											imageview4.setImageResource(R.drawable.ic_settings_white);
											imageview3.setImageResource(R.drawable.ic_refresh_white);
											imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
											whitetrue = "yes";
											whiteicons = "yes";
										}
										else {
											if (webview1.getUrl().contains("sketchware.io")) {
												linear2.setBackgroundColor(0xff2196F3);
												edittext1.setTextColor(0xFFFFFFFF);
												imageview1.setImageResource(R.drawable.ic_chevron_left_white);
												imageview2.setImageResource(R.drawable.ic_chevron_right_white);
												imageview4.setImageResource(R.drawable.ic_settings_white);
												imageview3.setImageResource(R.drawable.ic_refresh_white);
												imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
												whitetrue = "yes";
												whiteicons = "yes";
											}
											else {
												// The fallback for unlisted hosts follows the stored
												// night setting. Neither of its two branches touches
												// whitetrue, so it keeps the value from the last
												// page that set it, and the arrow icons below follow
												// that value.
												if (night.getString("night", "").equals("yes")) {
													linear2.setBackgroundColor(0xff000000);
													edittext1.setTextColor(0xFFFFFFFF);
													imageview1.setImageResource(R.drawable.ic_chevron_left_white);
													imageview2.setImageResource(R.drawable.ic_chevron_right_white);
													imageview4.setImageResource(R.drawable.ic_settings_white);
													imageview3.setImageResource(R.drawable.ic_refresh_white);
													imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
												}
												else {
													linear2.setBackgroundColor(0xffffecb3);
													edittext1.setTextColor(0xFF000000);
													imageview1.setImageResource(R.drawable.ic_keyboard_arrow_left_black);
													imageview2.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
													imageview4.setImageResource(R.drawable.ic_settings_black);
													imageview3.setImageResource(R.drawable.ic_refresh_black);
													imageview5.setImageResource(R.drawable.ic_keyboard_tab_black);
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The "count" value must parse as a number here; initializeLogic writes "0" when
				// it is empty. At 10 the list is full, so each slot takes the next slot's value,
				// slot "1" is dropped, and the new URL goes into "10".
				if (Double.parseDouble(historycounter.getString("count", "")) == 10) {
					history.edit().putString("1", history.getString("2", "")).commit();
					history.edit().putString("2", history.getString("3", "")).commit();
					history.edit().putString("3", history.getString("4", "")).commit();
					history.edit().putString("4", history.getString("5", "")).commit();
					history.edit().putString("5", history.getString("6", "")).commit();
					history.edit().putString("6", history.getString("7", "")).commit();
					history.edit().putString("7", history.getString("8", "")).commit();
					history.edit().putString("8", history.getString("9", "")).commit();
					history.edit().putString("9", history.getString("10", "")).commit();
					history.edit().putString("10", webview1.getUrl()).commit();
				}
				else {
					// Below 10, the URL goes into the next free slot and the count rises by one;
					// for example, count "3" stores the URL under "4" and saves "4". The long cast
					// keeps both strings free of the ".0" that String.valueOf would add to a
					// double.
					history.edit().putString(String.valueOf((long)(Double.parseDouble(historycounter.getString("count", "")) + 1)), webview1.getUrl()).commit();
					historycounter.edit().putString("count", String.valueOf((long)(Double.parseDouble(historycounter.getString("count", "")) + 1))).commit();
				}
				// Grey arrows mark a direction with no WebView history. Otherwise the arrows are
				// white in night mode or on a white-icon page, and black elsewhere.
				if (webview1.canGoForward()) {
					if (night.getString("night", "").equals("yes")) {
						imageview2.setImageResource(R.drawable.ic_chevron_right_white);
					}
					else {
						if (whitetrue.equals("yes")) {
							imageview2.setImageResource(R.drawable.ic_chevron_right_white);
						}
						else {
							imageview2.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
						}
					}
				}
				else {
					imageview2.setImageResource(R.drawable.ic_chevron_right_grey);
				}
				if (webview1.canGoBack()) {
					if (night.getString("night", "").equals("yes")) {
						imageview1.setImageResource(R.drawable.ic_chevron_left_white);
					}
					else {
						if (whitetrue.equals("yes")) {
							imageview1.setImageResource(R.drawable.ic_chevron_left_white);
						}
						else {
							imageview1.setImageResource(R.drawable.ic_keyboard_arrow_left_black);
						}
					}
				}
				else {
					imageview1.setImageResource(R.drawable.ic_chevron_left_grey);
				}
				// A finished YouTube page is handed to whatever app handles ACTION_VIEW for that
				// URL, and this activity closes.
				if (webview1.getUrl().contains("youtube.com")) {
					youtube.setAction(Intent.ACTION_VIEW);
					youtube.setData(Uri.parse(webview1.getUrl()));
					startActivity(youtube);
					finish();
				}
				if (_url.contains("market://")) {
					marketintent.setData(Uri.parse(_url));
					marketintent.setAction(Intent.ACTION_VIEW);
					startActivity(marketintent);
					webview1.goBack();
				}
				status = "refresh";
				super.onPageFinished(_view, _url);
			}
		});
		
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview4 = findViewById(R.id.imageview4);
		imageview3 = findViewById(R.id.imageview3);
		imageview5 = findViewById(R.id.imageview5);
		edittext1 = findViewById(R.id.edittext1);
		copy = new AlertDialog.Builder(this);
		exitprompt = new AlertDialog.Builder(this);
		quitspinnerdialog = new AlertDialog.Builder(this);
		sethomepage = new AlertDialog.Builder(this);
		homepage = getSharedPreferences("data", Activity.MODE_PRIVATE);
		splashscreencheck = getSharedPreferences("splashscreencheck", Activity.MODE_PRIVATE);
		webpagedata = getSharedPreferences("webpagedata", Activity.MODE_PRIVATE);
		history = getSharedPreferences("history", Activity.MODE_PRIVATE);
		historycounter = getSharedPreferences("historycounter", Activity.MODE_PRIVATE);
		night = getSharedPreferences("night", Activity.MODE_PRIVATE);
		bookmarkcount = getSharedPreferences("bookmarkcount", Activity.MODE_PRIVATE);
		gotobookmark = getSharedPreferences("gotobookmark", Activity.MODE_PRIVATE);
		language = getSharedPreferences("language", Activity.MODE_PRIVATE);
		
		// Back and forward move through the WebView's own history, not through the ten-slot
		// preference list.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				webview1.goBack();
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				webview1.goForward();
			}
		});
		
		// Stops the load while status is "stop" and reloads the current URL otherwise, matching
		// the close or refresh icon that the callbacks set.
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				if (status.equals("stop")) {
					webview1.stopLoading();
				}
				else {
					webview1.loadUrl(webview1.getUrl());
				}
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// Opens SettingsActivity without finishing this one, so onStart runs again on
				// return and checks gotobookmark.
				settings.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(settings);
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// While a YouTube page is shown, this button ignores the address field: it opens
				// the YouTube home page externally and closes the activity.
				if (webview1.getUrl().contains("youtube.com")) {
					youtubedirect.setAction(Intent.ACTION_VIEW);
					youtubedirect.setData(Uri.parse("https://youtube.com"));
					startActivity(youtubedirect);
					finish();
				}
				else {
					if (edittext1.getText().toString().contains(".")) {
						if (edittext1.getText().toString().contains("http://") || edittext1.getText().toString().contains("https://")) {
							webview1.loadUrl(edittext1.getText().toString());
						}
						else {
							webview1.loadUrl("http://".concat(edittext1.getText().toString()));
						}
					}
					else {
						// "/day" and "/night" are typed commands. They restyle the WebView
						// background and toolbar directly and store the choice in the night
						// preference, which onPageFinished reads for unlisted hosts.
						if (edittext1.getText().toString().equals("/day")) {
							webview1.setBackgroundColor(0xffffffff);
							linear2.setBackgroundColor(0xffffecb3);
							edittext1.setTextColor(0xFF000000);
							imageview1.setImageResource(R.drawable.ic_keyboard_arrow_left_black);
							imageview2.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
							imageview4.setImageResource(R.drawable.ic_settings_black);
							imageview3.setImageResource(R.drawable.ic_refresh_black);
							imageview5.setImageResource(R.drawable.ic_keyboard_tab_black);
							night.edit().putString("night", "no").commit();
						}
						else {
							if (edittext1.getText().toString().equals("/night")) {
								webview1.setBackgroundColor(0xff616161);
								linear2.setBackgroundColor(0xff000000);
								edittext1.setTextColor(0xFFFFFFFF);
								imageview1.setImageResource(R.drawable.ic_chevron_left_white);
								imageview2.setImageResource(R.drawable.ic_chevron_right_white);
								imageview4.setImageResource(R.drawable.ic_settings_white);
								imageview3.setImageResource(R.drawable.ic_refresh_white);
								imageview5.setImageResource(R.drawable.ic_keyboard_tab_white);
								night.edit().putString("night", "yes").commit();
							}
							else {
								// Any other text becomes a Google search. Uri.encode turns each
								// space into "%20", which is then replaced by "+", so "red apples"
								// is sent as "red+apples".
								webview1.loadUrl("https://www.google.com.sg/search?num=100&site=&source=hp&ei=FK3TWPeTD8rwvgSgw5LYBA&q=".concat(Uri.encode(edittext1.getText().toString()).replace("%20", "+")));
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * Sets whitetrue to "no" so the first onPageStarted picks black icons, and seeds empty
	 * bookmark and history counters with "0". Every branch then puts SplashActivity on top and
	 * loads the saved homepage or the default URL. The four branches differ only in which counters
	 * they seed.
	 */
	private void initializeLogic() {
		whitetrue = "no";
		if (bookmarkcount.getString("count", "").equals("")) {
			bookmarkcount.edit().putString("count", "0").commit();
			if (historycounter.getString("count", "").equals("")) {
				historycounter.edit().putString("count", "0").commit();
				splash.setClass(getApplicationContext(), SplashActivity.class);
				startActivity(splash);
				if (homepage.getString("page", "").equals("")) {
					webview1.loadUrl("http://google.com");
					// With this cache mode, the WebView uses a cached copy when one exists, even
					// an expired one, and goes to the network only when none does.
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				else {
					webview1.loadUrl(homepage.getString("page", ""));
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
			}
			else {
				splash.setClass(getApplicationContext(), SplashActivity.class);
				startActivity(splash);
				if (homepage.getString("page", "").equals("")) {
					webview1.loadUrl("http://google.com");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				else {
					webview1.loadUrl(homepage.getString("page", ""));
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
			}
		}
		else {
			if (historycounter.getString("count", "").equals("")) {
				historycounter.edit().putString("count", "0").commit();
				splash.setClass(getApplicationContext(), SplashActivity.class);
				startActivity(splash);
				if (homepage.getString("page", "").equals("")) {
					webview1.loadUrl("http://google.com");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				else {
					webview1.loadUrl(homepage.getString("page", ""));
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
			}
			else {
				splash.setClass(getApplicationContext(), SplashActivity.class);
				startActivity(splash);
				if (homepage.getString("page", "").equals("")) {
					webview1.loadUrl("http://google.com");
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
				else {
					webview1.loadUrl(homepage.getString("page", ""));
					webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				}
			}
		}
		// Registers the download handler once the WebView and its first load are set up.
		_download_block();
	}
	
	@Override
	public void onBackPressed() {
		if (language.getString("language", "").equals("german")) {
			exitprompt.setTitle("⚠ Verlassen?");
			exitprompt.setMessage("Möchten Sie diese Anwendung beenden?");
			exitprompt.setPositiveButton("Verlassen", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					finish();
				}
			});
			exitprompt.setNegativeButton("schließen", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				}
			});
			// The same builder is reused on every press, so each setter replaces the button from
			// the last dialog. The neutral button either hides or restores the toolbar row and
			// flips uistatus to match.
			if (uistatus == 1) {
				exitprompt.setNeutralButton("wiederherstellen", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						linear2.setVisibility(View.VISIBLE);
						uistatus = 0;
					}
				});
			}
			else {
				exitprompt.setNeutralButton("Vollbild", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						linear2.setVisibility(View.GONE);
						uistatus = 1;
					}
				});
			}
			exitprompt.create().show();
		}
		else {
			if (language.getString("language", "").equals("tamil")) {
				exitprompt.setTitle("⚠ வெளியேறு?");
				exitprompt.setMessage("தாங்கள் வெளியேற விரும்புகிறீர்களா?");
				exitprompt.setPositiveButton("வெளியேறு", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						finish();
					}
				});
				exitprompt.setNegativeButton("நிறுத்து", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				if (uistatus == 1) {
					exitprompt.setNeutralButton("முன் நிலையில் வை", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							linear2.setVisibility(View.VISIBLE);
							uistatus = 0;
						}
					});
				}
				else {
					exitprompt.setNeutralButton("முழுமையாக பார்க்க", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							linear2.setVisibility(View.GONE);
							uistatus = 1;
						}
					});
				}
				exitprompt.create().show();
			}
			else {
				// Default text for any language value other than the two checked above, including
				// an empty one.
				exitprompt.setTitle("⚠ Quit?");
				exitprompt.setMessage("Do you want to quit?");
				exitprompt.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						finish();
					}
				});
				exitprompt.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				if (uistatus == 1) {
					exitprompt.setNeutralButton("restore", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							linear2.setVisibility(View.VISIBLE);
							uistatus = 0;
						}
					});
				}
				else {
					exitprompt.setNeutralButton("fullscreen", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							linear2.setVisibility(View.GONE);
							uistatus = 1;
						}
					});
				}
				exitprompt.create().show();
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Setting "go?" back to "no" makes each bookmark open only once. On the first start, this
		// runs after onCreate has begun the homepage load, so a pending bookmark replaces that
		// page.
		if (gotobookmark.getString("go?", "").equals("yes")) {
			webview1.loadUrl(gotobookmark.getString("page", ""));
			gotobookmark.edit().putString("go?", "no").commit();
		}
	}
	
	private void _home(final boolean _condition) {
		
	}
	
	/**
	 * Sends WebView downloads to outside apps instead of handling them in this activity.
	 */
	private void _download_block() {
		thecodehere = 1;
		webview1.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// hand the download link to an external app
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
	}
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns a value in the inclusive range; for example, 3 and 7 give nextInt(5), and its result
	 * of 0 to 4 is shifted to 3 to 7. _maxValue must be at least _minValue, because Random.nextInt
	 * throws on a bound of zero or less.
	 */
	private int getRandom(int _minValue, int _maxValue) {
		Random random = new Random();
		return random.nextInt(_maxValue - _minValue + 1) + _minValue;
	}
	
	/**
	 * The SparseBooleanArray can hold false entries for items that were unchecked, so only true
	 * entries are copied; for example, {0:true, 2:false, 5:true} yields [0.0, 5.0].
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
}
