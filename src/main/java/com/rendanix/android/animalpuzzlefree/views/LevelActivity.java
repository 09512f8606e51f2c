/*
 * Shows the levels as swipeable pages, one LevelView per level, with arrow buttons, a page number
 * and a dot indicator kept in step through the page-change listener. onCreate loads the level list
 * and wires the controls once. onResume runs after onCreate and again whenever the user returns;
 * it copies each game's finished flag from preferences into the models, applies the unlock rule
 * for the second level, and rebuilds the pages so they reflect stored progress. A static flag set
 * through setBooleanNextLevel makes the next onResume play a "completed" animation and then
 * advance one page. The menu opens store pages.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.animations.PageIndicator;
import com.rendanix.android.animalpuzzlefree.animations.PagedAdapter;
import com.rendanix.android.animalpuzzlefree.animations.PagedView;
import com.rendanix.android.animalpuzzlefree.models.Game;
import com.rendanix.android.animalpuzzlefree.models.Level;
import com.rendanix.android.animalpuzzlefree.models.LevelsCollection;
import com.rendanix.android.animalpuzzlefree.preferences.AndroidPreferences;

import java.util.ArrayList;

public class LevelActivity extends Activity {

	private Activity mContext;
	private LevelActivity mLevelActivity;
	private PagedView mPagedView;
	private AndroidPreferences mPreferences;
	private ArrayList<Level> mListLevels;
	private int mPageCount;
	private PageIndicator mPageIndicator;
	private TextView mTextViewPage;
	private TextView mTextViewCompleted;
	/**
	 * Index of the page shown, from 0 to mPageCount - 1. The arrow buttons, nextLevel and the
	 * page-change listener change it, and onResume reuses it to restore the page.
	 */
	private int mPosition;
	private Typeface mTypeFace;
	/**
	 * Static so it can be set without holding an instance. onResume reads it and clears it before
	 * calling nextLevel, so the advance happens only on the first resume after it is set.
	 */
	private static boolean mBooleanNextLevel;
	private ImageButton mImageButtonBack;
	private ImageButton mImageButtonArrowLeft;
	private ImageButton mImageButtonArrowRight;

	private PagedView.OnPagedViewChangeListener mOnPagedViewChangedListener = new PagedView.OnPagedViewChangeListener() {

		public void onStopTracking(final PagedView view) {
		}

		public void onStartTracking(final PagedView view) {
		}

		// Fires for arrow taps, nextLevel and swipes alike, so the dot, the stored position and
		// the one-based label (page 0 shows " 1 ") all follow whatever moved the view.
		public void onPageChanged(PagedView view, int previous, int newPage) {
			mPageIndicator.setActiveDot(newPage);
			mPosition = newPage;
			mTextViewPage.setText(" " + (mPosition + 1) + " ");
		}
	};

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mContext = this;
		mLevelActivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mPreferences = new AndroidPreferences(getSharedPreferences(
				"MyPrefsFileAnimalPuzzleFree", MODE_PRIVATE));

		// Cleared on each creation so that a value left in the static by an earlier instance does
		// not trigger an advance.
		mBooleanNextLevel = false;

		mPagedView = (PagedView) findViewById(R.id.pagedView);
		mTextViewPage = (TextView) findViewById(R.id.page);
		mTextViewCompleted = (TextView) findViewById(R.id.completed);

		mImageButtonBack = (ImageButton) findViewById(R.id.back);
		mImageButtonArrowLeft = (ImageButton) findViewById(R.id.left);
		mImageButtonArrowRight = (ImageButton) findViewById(R.id.right);

		mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/c.ttf");

		mTextViewPage.setTypeface(mTypeFace);
		mTextViewCompleted.setTypeface(mTypeFace);
		mTextViewCompleted.setVisibility(View.GONE);

		LevelsCollection levelsCollection = LevelsCollection
				.getInstance(mContext);
		mListLevels = levelsCollection.getLevels();
		mPosition = 0;

		mPageCount = mListLevels.size();

		mImageButtonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.finish();
				mContext.overridePendingTransition(R.anim.common_alpha_in,
						R.anim.common_alpha_out);
			}
		});

		mImageButtonArrowLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The arrows stop at the ends: on page 0 a left tap does nothing, and on the last
				// page a right tap does nothing.
				if (mPosition != 0) {
					mPosition--;
					mPagedView.smoothScrollToPage(mPosition);
				}
			}
		});

		mImageButtonArrowRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPosition != mPageCount - 1) {
					mPosition++;
					mPagedView.smoothScrollToPage(mPosition);
				}
			}
		});

		mPageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		mPageIndicator.setDotDrawable(getResources().getDrawable(
				R.drawable.page_indicator_dot));
		mPageIndicator.setDotSpacing(5);
		mPageIndicator.setDotCount(3);
		mPageIndicator.setActiveDot(0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Finished flags are read by game name, so two games with the same name share one flag.
		for (Level level : mListLevels) {
			for (Game game : level.getGames()) {
				game.setFinish(mPreferences.getBoolean(game.getName()));
			}
		}

		// Unlock the second level once all games of the first one are done
		if (mPreferences.getInt(mListLevels.get(1).getName()) == 0
				&& mPreferences.getInt(mListLevels.get(0).getName()) == 9) {
			// Example: the first level's stored value is 9 and the second's is 0, so the second is
			// set to 1, which LevelView reads as one unlocked game. The list must hold at least
			// two levels.
			mPreferences.setKey(mListLevels.get(1).getName(), 1);
		}

		mPagedView.setOnPageChangeListener(mOnPagedViewChangedListener);

		// A fresh adapter on each resume makes the PagedView build new LevelViews, which reread
		// the unlock counts from preferences. scrollToPage then jumps back to mPosition without
		// animation.
		mPagedView.setAdapter(new PhotoSwipeAdapter());
		mPagedView.scrollToPage(mPosition);

		mTextViewPage.setText(" " + (mPosition + 1) + " ");

		// Runs after the pages are rebuilt and positioned, so the scroll in nextLevel starts from
		// the restored page.
		if (mBooleanNextLevel) {
			mBooleanNextLevel = false;
			nextLevel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing here applies the fade transition; the event is still passed to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mContext.finish();
			mContext.overridePendingTransition(R.anim.common_alpha_in,
					R.anim.common_alpha_out);
		}
		return super.onKeyDown(keyCode, event);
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

	/**
	 * The value takes effect at the next onResume of this activity.
	 */
	public static void setBooleanNextLevel(boolean booleanNextLevel) {
		mBooleanNextLevel = booleanNextLevel;
	}

	/**
	 * This adapter class is providing a view to the PagedView.
	 */
	private class PhotoSwipeAdapter extends PagedAdapter {

		@Override
		public int getCount() {
			return mPageCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so each request builds a new LevelView with its own inflated
			// layout and its own preference reads.
			return new LevelView(mLevelActivity, mListLevels.get(position));
		}
	}

	/**
	 * Makes the completed label visible and plays anim_completed on it. When the animation ends,
	 * the label is hidden and the view scrolls one page forward, unless it is already on the last
	 * page.
	 */
	public void nextLevel() {
		mTextViewCompleted.setVisibility(View.VISIBLE);

		Animation animation = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_completed);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden only now: a view that is gone is not drawn, so its animation would stop.
				mTextViewCompleted.setVisibility(View.GONE);
				if (mPosition != mPageCount - 1) {
					mPosition++;
					mPagedView.smoothScrollToPage(mPosition);
				}
			}
		});
		// Resetting the animation and clearing any running one on the label makes a repeat call
		// start from the beginning.
		animation.reset();
		mTextViewCompleted.clearAnimation();
		mTextViewCompleted.startAnimation(animation);
	}
}
