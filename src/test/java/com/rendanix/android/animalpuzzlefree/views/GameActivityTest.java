package com.rendanix.android.animalpuzzlefree.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.models.LevelsCollection;
import com.rendanix.android.animalpuzzlefree.models.Piece;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Games opened from the level screen as LevelView starts them, on a landscape screen that holds
 * the board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class GameActivityTest {

	private SharedPreferences mPreferences;

	@Before
	public void setUp() {
		mPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileAnimalPuzzleFree", Context.MODE_PRIVATE);
	}

	private static GameActivity open(LevelActivity levels, int level, int game) {
		LevelActivityTest.grid(levels, level).performItemClick(null, game, 0);
		return Robolectric.buildActivity(GameActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
	}

	private static List<Piece> pieces(GameActivity game, int level, int position) {
		return LevelsCollection.getInstance(game).getLevels().get(level).getGames().get(position).getPieces();
	}

	private static ViewGroup board(GameActivity game) {
		return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static boolean touches(View piece, float x, float y) {
		return piece.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Finds the piece by touch, as a player does, drags its corner to (x, y), releases it and
	 * draws it.
	 */
	private static void drag(View piece, float x, float y) {
		int left = 0;
		int top = 0;
		while (!touches(piece, left, top)) {
			left = left + 40 < 1024 ? left + 40 : 0;
			top = left == 0 ? top + 40 : top;
		}
		while (touches(piece, left - 1, top)) left--;
		while (touches(piece, left, top - 1)) top--;
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, top, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		piece.draw(new Canvas(Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888)));
	}

	/** Drags the piece onto its slot, where it locks with a pop, and ends the pop. */
	private static void place(GameActivity game, List<Piece> pieces, int i) {
		PieceView view = (PieceView) board(game).getChildAt(pieces.size() + i);
		drag(view, pieces.get(i).getX(), pieces.get(i).getY());
		assertNotNull(view.getAnimation());
		view.onAnimationEnd();
	}

	private static void win(GameActivity game, int level, int position) {
		List<Piece> pieces = pieces(game, level, position);
		for (int i = 0; i < pieces.size(); i++) {
			place(game, pieces, i);
		}
	}

	@Test
	public void placingAllPiecesWinsAndOpensTheNextGame() {
		ActivityController<LevelActivity> levels = LevelActivityTest.play();
		GameActivity game = open(levels.get(), 0, 0);
		assertEquals(2 * 2, board(game).getChildCount());
		win(game, 0, 0);
		View banner = board(game).getChildAt(4);
		assertEquals(" 1 ", ((TextView) banner.findViewById(R.id.winner_txt_game)).getText().toString());
		assertTrue(mPreferences.getBoolean("level_one_game_one", false));
		assertEquals(2, mPreferences.getInt("level_one", 0));

		banner.performClick();
		assertTrue(game.isFinishing());
		assertEquals(R.anim.common_alpha_in, shadowOf(game).getPendingTransitionEnterAnimationResourceId());
		levels.pause().resume();
		View first = LevelActivityTest.cell(levels.get(), 0, 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.imageStar).getVisibility());
		assertEquals(View.GONE, LevelActivityTest.cell(levels.get(), 0, 1).findViewById(R.id.imageStar).getVisibility());
	}

	@Test
	public void aPieceLocksOnlyWhenMoreThanSixtyPercentIsOverItsSlot() {
		GameActivity game = open(LevelActivityTest.play().get(), 0, 0);
		Piece piece = pieces(game, 0, 0).get(0);
		View view = board(game).getChildAt(2);
		// Half of it over the slot: it stays where it was dropped.
		drag(view, piece.getX() + piece.getWidth() / 2, piece.getY());
		assertNull(view.getAnimation());
		assertTrue(touches(view, piece.getX() + piece.getWidth() + 1, piece.getY() + 1));
		// Three quarters over the slot: it locks there.
		drag(view, piece.getX() + piece.getWidth() / 4, piece.getY());
		assertNotNull(view.getAnimation());
		assertFalse(touches(view, piece.getX() + 1, piece.getY() + 1));
	}

	@Test
	public void theSoundFollowsTheOption() {
		GameActivity game = open(LevelActivityTest.play().get(), 0, 0);
		List<Piece> pieces = pieces(game, 0, 0);
		mPreferences.edit().putBoolean("sound", false).commit();
		place(game, pieces, 0);
		assertFalse(shadowOf(game.mSoundPool).wasResourcePlayed(R.raw.pop));
		mPreferences.edit().putBoolean("sound", true).commit();
		place(game, pieces, 1);
		assertTrue(shadowOf(game.mSoundPool).wasResourcePlayed(R.raw.pop));
	}

	@Test
	public void aLevelsLastGameOpensTheNextLevel() {
		mPreferences.edit().putInt("level_one", 9).putInt("level_two", 8).commit();
		ActivityController<LevelActivity> levels = LevelActivityTest.play();
		levels.get().findViewById(R.id.right).performClick();
		GameActivity game = open(levels.get(), 1, 7);
		win(game, 1, 7);
		assertEquals(9, mPreferences.getInt("level_two", 0));
		assertEquals(1, mPreferences.getInt("level_three", 0));

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isFinishing());
		levels.pause().resume();
		View completed = levels.get().findViewById(R.id.completed);
		assertEquals(View.VISIBLE, completed.getVisibility());
		Animation animation = completed.getAnimation();
		animation.getTransformation(0, new Transformation());
		// A view that is gone is not drawn, and its animation would never end.
		assertEquals(View.VISIBLE, completed.getVisibility());
		animation.getTransformation(animation.getDuration() + 1, new Transformation());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, completed.getVisibility());
		assertEquals(" 3 ", LevelActivityTest.page(levels.get()));
		assertEquals(View.GONE, LevelActivityTest.cell(levels.get(), 2, 0).findViewById(R.id.imageStar).getVisibility());
	}
}
