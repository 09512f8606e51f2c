package com.rendanix.android.animalpuzzlefree.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home screen, started as the launcher starts it, and the options menu of every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Asserts that the activity started the screen with the common fade. */
	static void assertStartedWithFade(Activity from, Class<?> screen) {
		ShadowActivity shadow = shadowOf(from);
		assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.common_alpha_in, shadow.getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void launcherOpensHomeScreen() {
		MainActivity activity = start();
		assertEquals("Animal Puzzle", ((TextView) activity.findViewById(R.id.txtMainTitle)).getText().toString());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity activity = start();
		activity.findViewById(R.id.button_play).performClick();
		assertStartedWithFade(activity, LevelActivity.class);
		activity.findViewById(R.id.button_option).performClick();
		assertStartedWithFade(activity, OptionActivity.class);
		activity.findViewById(R.id.button_more_apps).performClick();
		assertStartedWithFade(activity, MoreAppsActivity.class);
	}

	@Test
	public void shareSendsChooserWithSubjectAndMessage() {
		MainActivity activity = start();
		activity.findViewById(R.id.share_img).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static void assertMenuLink(Class<? extends Activity> screen, int item, String uri) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(item));
		assertEquals(uri, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuItemsSendTheirScreensStoreLinks() {
		assertMenuLink(MainActivity.class, R.id.full_version_app, "market://details?id=com.rendanix.android.animalpuzzle");
		assertMenuLink(LevelActivity.class, R.id.rate_this_app, "market://details?id=com.rendanix.android.animalpuzzlefree");
		assertMenuLink(OptionActivity.class, R.id.other_app_pbs, "market://search?q=pub:\"Example Studio\"");
		assertMenuLink(MoreAppsActivity.class, R.id.rate_this_app, "market://details?id=com.rendanix.android.animalpuzzlefree");
	}
}
