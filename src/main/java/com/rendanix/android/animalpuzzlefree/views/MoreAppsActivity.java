/*
 * Lists related apps as tappable text labels, plus a back button that finishes with a fade. Each
 * label opens that app's store details page through an ACTION_VIEW intent with a market: URI. The
 * title and all labels use the same font asset. The options menu offers rating this app and a
 * publisher search.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;

public class MoreAppsActivity extends Activity {

	private ImageButton mImageButtonBack;
	private TextView mTextViewTitle;
	private TextView mTextViewAnimalSounds;
	private TextView mTextViewMusicInstrument;
	private TextView mTextViewMaths;
	private TextView mTextViewCroco;

	/**
	 * Set in onCreate and used by the click listeners to start intents and apply transitions.
	 */
	protected Activity mContext;
	private Typeface mTypeFace;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_apps);

		mContext = this;

		// The font is loaded once and shared by the title and the four link labels.
		mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/c.ttf");
		mTextViewTitle = (TextView) findViewById(R.id.more_apps_title);
		mTextViewAnimalSounds = (TextView) findViewById(R.id.more_apps_animal_sounds);
		mTextViewMusicInstrument = (TextView) findViewById(R.id.more_apps_instru);
		mTextViewMaths = (TextView) findViewById(R.id.more_apps_math);
		mTextViewCroco = (TextView) findViewById(R.id.more_apps_croco);
		mImageButtonBack = (ImageButton) findViewById(R.id.more_apps_back);

		mTextViewTitle.setTypeface(mTypeFace);
		mTextViewAnimalSounds.setTypeface(mTypeFace);
		mTextViewMusicInstrument.setTypeface(mTypeFace);
		mTextViewMaths.setTypeface(mTypeFace);
		mTextViewCroco.setTypeface(mTypeFace);

		// Each link listener starts a market: URI, which needs an installed app that handles that
		// scheme. The fade applies to leaving this screen for the store.
		mTextViewMaths.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.rendanix.android.mathforkids")));
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});

		// Same pattern as the other links; only the package id in the URI differs.
		mTextViewAnimalSounds.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.rendanix.android.animalssounds")));
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});

		mTextViewMusicInstrument.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.rendanix.android.musicinstrument")));
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});

		mTextViewCroco.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.rendanix.android.crocodileroulette")));
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);

			}
		});

		// Finishes with the fade used on the other screens. The hardware back key has no override
		// here and keeps the default handling.
		mImageButtonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No full_version_app case here, so that item falls to default and only returns true. The
		// rate entry opens this free app's page.
		Intent intent = new Intent(Intent.ACTION_VIEW);

		switch (item.getItemId()) {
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
		// Returning true marks every item as handled, including unmatched ones.
		return true;
	}
}
