/*
 * Drives the whole app under Robolectric. Each test launches the browser screen from the package's
 * launch intent and follows the activities it starts through the shadow application's
 * started-activity queue. Results are checked through views, shadow web view state and the shared
 * preference files the screens use to pass data. Helpers wrap the common steps: open consumes the
 * next started intent and builds that screen, render fakes a page load, and back resumes the
 * browser. Started intents are consumed in order, so each test must take them in the sequence the
 * app fires them.
 */
package web.memelabs.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Controller of the browser screen from the latest launch; tests use it to drive lifecycle
	 * steps such as pause, stop and restart.
	 */
	private ActivityController<MainActivity> main;
	/**
	 * Set by settings(); tests restart it so the settings screen re-reads a language chosen in the
	 * meantime.
	 */
	private ActivityController<SettingsActivity> settings;
	private MainActivity browser;
	private SplashActivity splash;
	private WebView web;

	/**
	 * Builds and sets up the browser from the real launch intent, then takes the splash screen it
	 * starts. It fails if the browser's first started screen is not the splash. Calling it again
	 * replaces browser, web and main, which the home page test uses to check the next launch.
	 */
	private MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("web.memelabs.com");
		main = Robolectric.buildActivity(MainActivity.class, launch).setup();
		browser = main.get();
		web = browser.findViewById(R.id.webview1);
		splash = open(SplashActivity.class).get();
		return browser;
	}

	/**
	 * Pops the next started intent, asserts that it targets the expected screen, and builds that
	 * screen from the same intent so any data it carries is kept. Throws a null pointer if nothing
	 * was started.
	 */
	private <T extends Activity> ActivityController<T> open(Class<T> screen) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	/**
	 * Opens settings from the browser's settings icon and pauses and stops the browser, as happens
	 * when a screen covers it, so back() can restart it later.
	 */
	private SettingsActivity settings() {
		click(browser, R.id.imageview4);
		main.pause().stop();
		settings = open(SettingsActivity.class);
		return settings.get();
	}

	/**
	 * Restarting and resuming runs the browser's resume logic, which is where it picks up a page
	 * chosen on another screen.
	 */
	private void back() {
		main.restart().resume();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Types into the address bar and presses the go icon, the same path a user takes.
	 */
	private void go(String address) {
		((EditText) browser.findViewById(R.id.edittext1)).setText(address);
		click(browser, R.id.imageview5);
	}

	/**
	 * The shadow web view loads nothing, so this pushes the url into its history and fires the
	 * started and finished callbacks by hand, letting the browser react as if the page had loaded.
	 */
	private void render(String url) {
		WebViewClient client = shadowOf(web).getWebViewClient();
		shadowOf(web).pushEntryToHistory(url);
		client.onPageStarted(web, url, null);
		client.onPageFinished(web, url);
	}

	private static ListView list(Activity a) {
		return a.findViewById(R.id.listview1);
	}

	private static void tap(Activity a, int position) {
		shadowOf(list(a)).performItemClick(position);
	}

	private static String item(Activity a, int position) {
		return (String) list(a).getAdapter().getItem(position);
	}

	/**
	 * Reads straight from the app's preference files; a missing key reads as "", which tests
	 * compare against to show that nothing was stored.
	 */
	private static String pref(String file, String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * Returns the resource id the image's drawable was created from, so tests can tell which icon
	 * is showing.
	 */
	private static int icon(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Assumes the toolbar background is a plain colour drawable.
	 */
	private int toolbar() {
		return ((ColorDrawable) browser.findViewById(R.id.linear2).getBackground()).getColor();
	}

	/**
	 * Takes the newest alert dialog and checks its title, which confirms both that a dialog
	 * appeared and which language it uses.
	 */
	private static AlertDialog dialog(String title) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(d).getTitle().toString());
		return d;
	}

	/**
	 * Idling the main looper lets work posted by the click run before the test checks the outcome.
	 */
	private static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Consumes one intent from the started queue; it returns null when nothing was started, which
	 * the feedback test relies on.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * A fresh install starts both counters at "0". The splash stays up until its two second delay
	 * passes, here after three seconds of idle time.
	 */
	@Test
	public void firstLaunchStoresCountsShowsSplashAndLoadsGoogle() {
		launch();
		assertEquals("0", pref("bookmarkcount", "count"));
		assertEquals("0", pref("historycounter", "count"));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		assertEquals("http://google.com", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void goLoadsAddressesAndSearchesWords() {
		launch();
		go("example.org");
		assertEquals("http://example.org", shadowOf(web).getLastLoadedUrl());
		go("https://example.org/a");
		assertEquals("https://example.org/a", shadowOf(web).getLastLoadedUrl());
		go("red cats");
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.google.com.sg/search?"));
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&q=red+cats"));
		go("c++ & c#");
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&q=c%2B%2B+%26+c%23"));
		go("m.youtube.com");
		go("anything");
		assertEquals("https://youtube.com", started().getDataString());
		assertTrue(browser.isFinishing());
	}

	/**
	 * Night mode paints the toolbar black, swaps in the white go icon and is remembered in the
	 * night preferences. A page load keeps the toolbar black, except on twitter, which gets its
	 * blue even at night.
	 */
	@Test
	public void nightAndDayCommandsColourTheToolbar() {
		launch();
		go("/night");
		assertEquals(0xff000000, toolbar());
		assertEquals(R.drawable.ic_keyboard_tab_white, icon(browser, R.id.imageview5));
		assertEquals("yes", pref("night", "night"));
		render("http://example.org");
		assertEquals(0xff000000, toolbar());
		render("http://twitter.com");
		assertEquals(0xff03A9F4, toolbar());
		go("/day");
		assertEquals(0xffffecb3, toolbar());
		assertEquals(R.drawable.ic_keyboard_tab_black, icon(browser, R.id.imageview5));
		assertEquals("no", pref("night", "night"));
	}

	/**
	 * A finished page fills the address bar, saves the address for bookmarking, appends it to
	 * history and updates the arrow icons. Grey arrows mean there is nowhere to go; after a second
	 * page the back arrow turns black.
	 */
	@Test
	public void finishedPageShowsAddressColourHistoryAndArrows() {
		launch();
		render("http://twitter.com/memelabs");
		assertEquals("http://twitter.com/memelabs", ((EditText) browser.findViewById(R.id.edittext1)).getText().toString());
		assertEquals("http://twitter.com/memelabs", pref("webpagedata", "website"));
		assertEquals(0xff03A9F4, toolbar());
		assertEquals("http://twitter.com/memelabs", pref("history", "1"));
		assertEquals("1", pref("historycounter", "count"));
		assertEquals(R.drawable.ic_chevron_left_grey, icon(browser, R.id.imageview1));
		assertEquals(R.drawable.ic_chevron_right_grey, icon(browser, R.id.imageview2));
		render("http://google.com/");
		assertEquals(0xffE0E0E0, toolbar());
		assertEquals(R.drawable.ic_keyboard_arrow_left_black, icon(browser, R.id.imageview1));
	}

	@Test
	public void historyKeepsTheTenNewestPages() {
		launch();
		for (int i = 1; i <= 11; i++) {
			render("http://example.org/" + i);
		}
		assertEquals("10", pref("historycounter", "count"));
		assertEquals("http://example.org/2", pref("history", "1"));
		assertEquals("http://example.org/11", pref("history", "10"));
	}

	@Test
	public void youtubePagesAndMarketLinksGoToOutsideApps() {
		launch();
		render("http://example.org");
		render("market://details?id=web.memelabs.com");
		assertEquals("market://details?id=web.memelabs.com", started().getDataString());
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		render("https://m.youtube.com/watch?v=1");
		Intent youtube = started();
		assertEquals(Intent.ACTION_VIEW, youtube.getAction());
		assertEquals("https://m.youtube.com/watch?v=1", youtube.getDataString());
		assertTrue(browser.isFinishing());
	}

	@Test
	public void backForwardAndRefreshOrStop() {
		launch();
		render("http://example.org/a");
		render("http://example.org/b");
		click(browser, R.id.imageview1);
		assertEquals("http://example.org/a", web.getUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		assertEquals(R.drawable.ic_keyboard_arrow_right_black, icon(browser, R.id.imageview2));
		click(browser, R.id.imageview2);
		assertEquals("http://example.org/b", web.getUrl());
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://example.org/c", null);
		assertEquals(R.drawable.ic_close_black, icon(browser, R.id.imageview3));
		click(browser, R.id.imageview3);
		assertEquals("http://google.com", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		click(browser, R.id.imageview3);
		assertEquals("http://example.org/b", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void downloadGoesToAnOutsideApp() {
		launch();
		shadowOf(web).getDownloadListener().onDownloadStart("http://example.org/f.zip", "", "", "application/zip", 10);
		Intent download = started();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://example.org/f.zip", download.getDataString());
	}

	@Test
	public void backKeyAsksToQuitOrGoFullscreen() {
		launch();
		View toolbar = browser.findViewById(R.id.linear2);
		browser.onBackPressed();
		press(dialog("⚠ Quit?"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(View.GONE, toolbar.getVisibility());
		browser.onBackPressed();
		AlertDialog restore = dialog("⚠ Quit?");
		assertEquals("restore", restore.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		press(restore, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		browser.onBackPressed();
		press(dialog("⚠ Quit?"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(browser.isFinishing());
		browser.onBackPressed();
		press(dialog("⚠ Quit?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void comingBackLoadsTheChosenPageOnce() {
		launch();
		main.pause().stop();
		SharedPreferences go = browser.getSharedPreferences("gotobookmark", Context.MODE_PRIVATE);
		go.edit().putString("page", "http://example.org").putString("go?", "yes").commit();
		back();
		assertEquals("http://example.org", shadowOf(web).getLastLoadedUrl());
		assertEquals("no", pref("gotobookmark", "go?"));
		go("example.com");
		main.pause().stop();
		back();
		assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void settingsEntriesOpenTheirScreens() {
		launch();
		SettingsActivity s = settings();
		assertEquals(6, list(s).getAdapter().getCount());
		assertEquals("History", item(s, 0));
		assertEquals("About", item(s, 5));
		tap(s, 0);
		open(HistoryActivity.class);
		tap(s, 3);
		open(FeedbackActivity.class);
		tap(s, 4);
		open(LanguageActivity.class);
		tap(s, 5);
		open(AboutActivity.class);
		tap(s, 2);
		open(BookmarksActivity.class);
		assertTrue(s.isFinishing());
	}

	@Test
	public void setAsHomepageAsksStoresAndLoadsNextLaunch() {
		launch();
		render("http://example.org");
		SettingsActivity s = settings();
		tap(s, 1);
		press(dialog("Set home page"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("", pref("data", "page"));
		tap(s, 1);
		press(dialog("Set home page"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://example.org", pref("data", "page"));
		assertEquals("Home page has been set to http://example.org", shadowOf(dialog("Set home page")).getMessage().toString());
		tap(s, 4);
		tap(open(LanguageActivity.class).get(), 1);
		settings.pause().stop().restart().resume();
		tap(s, 1);
		press(dialog("Startseite setzen"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://example.org wurde als Startseite gesetzt.", shadowOf(dialog("Startseite setzen")).getMessage().toString());
		launch();
		assertEquals("http://example.org", shadowOf(web).getLastLoadedUrl());
		render("https://youtube.com/");
		started();
		launch();
		tap(settings(), 1);
		dialog("Not allowed!");
	}

	@Test
	public void parentModeAddsAnEntryUnderConstruction() {
		launch();
		SettingsActivity s = settings();
		CheckBox parent = s.findViewById(R.id.checkbox1);
		assertEquals("Parent Mode", parent.getText().toString());
		parent.performClick();
		assertEquals("Parental controls", item(s, 6));
		tap(s, 6);
		dialog("Under Construction!");
		parent.performClick();
		assertEquals(6, list(s).getAdapter().getCount());
	}

	@Test
	public void chosenLanguageRenamesSettingsAndQuitDialog() {
		launch();
		SettingsActivity s = settings();
		String[][] languages = {{"Verlauf", "Einstellungen", "⚠ Verlassen?"}, {"வரலாறு", "அமைப்புகள்", "⚠ வெளியேறு?"}, {"History", "Settings", "⚠ Quit?"}};
		for (int i = 0; i < 3; i++) {
			tap(s, 4);
			LanguageActivity l = open(LanguageActivity.class).get();
			tap(l, (i + 1) % 3);
			assertTrue(l.isFinishing());
			settings.pause().stop().restart().resume();
			assertEquals(languages[i][0], item(s, 0));
			assertEquals(languages[i][1], ((TextView) s.findViewById(R.id.textview1)).getText().toString());
			assertEquals("0", pref("language", "change"));
			browser.onBackPressed();
			dialog(languages[i][2]);
		}
	}

	@Test
	public void historyScreenListsPagesAndOpensOne() {
		launch();
		render("http://example.org/a");
		render("http://example.org/b");
		tap(settings(), 0);
		HistoryActivity h = open(HistoryActivity.class).get();
		assertEquals("http://example.org/a", item(h, 0));
		assertEquals("http://example.org/b", item(h, 1));
		tap(h, 0);
		Intent home = started();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertTrue(h.isFinishing());
		back();
		assertEquals("http://example.org/a", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void bookmarksAreAddedKeptAndOpened() {
		launch();
		render("http://example.org/a");
		tap(settings(), 2);
		BookmarksActivity b = open(BookmarksActivity.class).get();
		click(b, R.id.button1);
		assertEquals("http://example.org/a", item(b, 0));
		back();
		render("http://example.org/b");
		tap(settings(), 2);
		b = open(BookmarksActivity.class).get();
		click(b, R.id.button1);
		back();
		tap(settings(), 2);
		b = open(BookmarksActivity.class).get();
		assertEquals("http://example.org/a", item(b, 0));
		assertEquals("http://example.org/b", item(b, 1));
		tap(b, 1);
		assertTrue(b.isFinishing());
		back();
		assertEquals("http://example.org/b", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void feedbackGoesToAMailAppOnlyWithAMessage() {
		launch();
		tap(settings(), 3);
		FeedbackActivity f = open(FeedbackActivity.class).get();
		click(f, R.id.button1);
		assertEquals("Please write a message first", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		((EditText) f.findViewById(R.id.edittext1)).setText("Nice browser");
		click(f, R.id.button1);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Nice browser", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(f.isFinishing());
	}

	@Test
	public void aboutShowsTheAppName() {
		launch();
		tap(settings(), 5);
		AboutActivity a = open(AboutActivity.class).get();
		assertEquals("MemeLabs Browser", ((TextView) a.findViewById(R.id.textview1)).getText().toString());
	}
}
