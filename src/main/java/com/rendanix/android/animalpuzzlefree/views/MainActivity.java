/*
 * Home screen with four controls: they lead to the level list, the options screen, the more-apps
 * screen and a system share chooser, each with the same fade transition. The menu opens store
 * pages. Back finishes the activity with the fade. Below API 5, where the framework does not call
 * onBackPressed, onKeyDown routes the back key to it.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;

public class MainActivity extends Activity {

	private ImageButton mImageButtonPlay;
	private ImageButton mImageButtonOption;
	private ImageButton mImageButtonMoreApps;
	private ImageView mImageViewShare;
	private TextView mTextViewTitle;
	private Typeface mTypeFace;
	/**
	 * Holds this activity so that listener bodies can reach it directly.
	 */
	private Activity mContext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mContext = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Volume keys on this screen adjust the music stream rather than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/c.ttf");

		mTextViewTitle = (TextView) findViewById(R.id.txtMainTitle);
		mImageButtonPlay = (ImageButton) findViewById(R.id.button_play);
		mImageButtonOption = (ImageButton) findViewById(R.id.button_option);
		mImageButtonMoreApps = (ImageButton) findViewById(R.id.button_more_apps);
		mImageViewShare = (ImageView) findViewById(R.id.share_img);
		mTextViewTitle.setTypeface(mTypeFace);

		mImageButtonPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchPlayActivity();
			}
		});

		mImageButtonOption.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchOptionActivity();
			}
		});

		mImageButtonMoreApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						MoreAppsActivity.class);
				mContext.startActivity(intent);
				overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});

		mImageViewShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
	}

	/**
	 * overridePendingTransition is called right after startActivity so the fade applies to this
	 * launch.
	 */
	public void launchPlayActivity() {
		Intent intent = new Intent(mContext, LevelActivity.class);
		mContext.startActivity(intent);
		overridePendingTransition(R.anim.common_alpha_in,
				R.anim.common_alpha_out);
	}

	public void launchOptionActivity() {
		Intent intent = new Intent(mContext, OptionActivity.class);
		mContext.startActivity(intent);
		overridePendingTransition(R.anim.common_alpha_in,
				R.anim.common_alpha_out);
	}

	/**
	 * Sends plain text with a subject and body taken from string resources. createChooser makes
	 * the user pick the receiving app each time instead of using a default.
	 */
	public void share() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// Subject
		shareIntent.putExtra(
				Intent.EXTRA_SUBJECT,
				this.getResources()
						.getString(R.string.share_title));

		// Text
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				this.getResources().getString(
						R.string.share_message));

		// Launch intent
		startActivity(Intent.createChooser(shareIntent,
				this.getResources().getString(R.string.share_app)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		switch (item.getItemId()) {
		case R.id.full_version_app:
			intent.setData(Uri
					.parse("market://details?id=com.rendanix.android.animalpuzzle"));
			startActivity(intent);
			break;
		case R.id.rate_this_app:
			intent.setData(Uri
					.parse("market://details?id=com.rendanix.android.animalpuzzlefree"));
			startActivity(intent);
			break;
		case R.id.other_app_pbs:
			intent.setData(Uri
					.parse("market://search?q=pub:\"Example Apps\""));
			startActivity(intent);
			break;
		default:
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		finish();
		mContext.overridePendingTransition(R.anim.common_alpha_in,
				R.anim.common_alpha_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// onBackPressed exists from API 5 (ECLAIR), so below that the back key is caught here. The
		// repeat-count check ignores the auto-repeat events of a held key.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {

			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
