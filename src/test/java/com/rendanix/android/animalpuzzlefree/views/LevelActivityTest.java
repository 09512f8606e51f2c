package com.rendanix.android.animalpuzzlefree.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.animations.PageIndicator;
import com.rendanix.android.animalpuzzlefree.animations.PagedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	/** Opens the level screen as the home screen's Play button does. */
	static ActivityController<LevelActivity> play() {
		MainActivity main = MainActivityTest.start();
		main.findViewById(R.id.button_play).performClick();
		return Robolectric.buildActivity(LevelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	static GridView grid(LevelActivity activity, int level) {
		PagedView pages = activity.findViewById(R.id.pagedView);
		return pages.getChildAt(level).findViewById(R.id.grid_view_level);
	}

	/** A cell as the level page's adapter builds it. */
	static View cell(LevelActivity activity, int level, int game) {
		GridView grid = grid(activity, level);
		return grid.getAdapter().getView(game, null, grid);
	}

	static String page(LevelActivity activity) {
		return ((TextView) activity.findViewById(R.id.page)).getText().toString();
	}

	private static void touch(View view, int action, float x, long time) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 100, 0));
	}

	@Test
	public void arrowsAndSwipeMoveBetweenThreeLevels() {
		LevelActivity activity = play().get();
		PageIndicator dots = activity.findViewById(R.id.page_indicator);
		assertEquals(" 1 ", page(activity));
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());

		activity.findViewById(R.id.left).performClick();
		assertEquals(" 1 ", page(activity));
		activity.findViewById(R.id.right).performClick();
		assertEquals(" 2 ", page(activity));
		assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
		activity.findViewById(R.id.right).performClick();
		activity.findViewById(R.id.right).performClick();
		assertEquals(" 3 ", page(activity));

		// A finger moving right, over the grid of games, shows the page before.
		View pages = activity.findViewById(R.id.pagedView);
		touch(pages, MotionEvent.ACTION_DOWN, 40, 0);
		touch(pages, MotionEvent.ACTION_MOVE, 120, 100);
		touch(pages, MotionEvent.ACTION_MOVE, 250, 200);
		touch(pages, MotionEvent.ACTION_UP, 250, 200);
		assertEquals(" 2 ", page(activity));
		assertTrue(dots.getChildAt(1).isSelected());
	}

	@Test
	public void backButtonAndBackKeyReturnHome() {
		LevelActivity activity = play().get();
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.common_alpha_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

		activity = play().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newInstallOpensOnlyTheFirstGame() {
		LevelActivity activity = play().get();
		View first = cell(activity, 0, 0);
		assertEquals(" 1 ", ((TextView) first.findViewById(R.id.txtItem)).getText().toString());
		assertEquals(View.GONE, first.findViewById(R.id.imageStar).getVisibility());
		assertNull(cell(activity, 0, 1).findViewById(R.id.txtItem));
		assertNull(cell(activity, 1, 0).findViewById(R.id.txtItem));
		assertNull(cell(activity, 2, 0).findViewById(R.id.txtItem));

		grid(activity, 0).performItemClick(null, 1, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		grid(activity, 0).performItemClick(first, 0, 0);
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(0, game.getIntExtra("level_position", -1));
		assertEquals(0, game.getIntExtra("game_position", -1));
	}

	@Test
	public void finishedGamesAreStarredAndAFullFirstLevelOpensTheSecond() {
		SharedPreferences preferences = RuntimeEnvironment.getApplication()
				.getSharedPreferences("MyPrefsFileAnimalPuzzleFree", Context.MODE_PRIVATE);
		preferences.edit().putInt("level_one", 9).commit();
		LevelActivity activity = play().get();
		View last = cell(activity, 0, 7);
		assertEquals(" 8 ", ((TextView) last.findViewById(R.id.txtItem)).getText().toString());
		assertEquals(View.VISIBLE, last.findViewById(R.id.imageStar).getVisibility());
		assertEquals(1, preferences.getInt("level_two", 0));
		assertEquals(View.GONE, cell(activity, 1, 0).findViewById(R.id.imageStar).getVisibility());
		assertNull(cell(activity, 1, 1).findViewById(R.id.txtItem));
		TextView title = ((View) grid(activity, 1).getParent()).findViewById(R.id.text_view_level_title);
		assertEquals("Level 2", title.getText().toString());
	}
}
