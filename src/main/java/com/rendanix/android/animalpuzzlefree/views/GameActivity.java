package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.models.Game;
import com.rendanix.android.animalpuzzlefree.models.Level;
import com.rendanix.android.animalpuzzlefree.models.LevelsCollection;
import com.rendanix.android.animalpuzzlefree.models.Piece;
import com.rendanix.android.animalpuzzlefree.preferences.AndroidPreferences;

import java.util.List;
import java.util.Random;

/**
 * One puzzle: the game's background, each piece's slot and the pieces to drag, stacked in a frame
 * at the pixel positions of LevelsCollection. The last piece placed shows the win banner and saves
 * the progress.
 */
public class GameActivity extends Activity {

	private AndroidPreferences mPreferences;
	private FrameLayout mFrameLayout;
	private Level mLevel;
	private Game mGame;
	private int mGamePosition;
	private int mPiecesPlaced;
	/**
	 * Not private, so that the tests can see what it played.
	 */
	SoundPool mSoundPool;
	private int mSoundId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mPreferences = new AndroidPreferences(getSharedPreferences(
				"MyPrefsFileAnimalPuzzleFree", MODE_PRIVATE));
		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		mSoundId = mSoundPool.load(this, R.raw.pop, 1);

		// The extras that LevelView puts: the level's position and the game's index in it.
		mLevel = LevelsCollection.getInstance(this).getLevels()
				.get(getIntent().getIntExtra("level_position", 0));
		mGamePosition = getIntent().getIntExtra("game_position", 0);
		mGame = mLevel.getGames().get(mGamePosition);
		List<Piece> pieces = mGame.getPieces();

		mFrameLayout = new FrameLayout(this);
		mFrameLayout.setBackgroundResource(mGame.getBackground());
		// Every slot first, so that a piece is never drawn below another piece's slot.
		for (Piece piece : pieces) {
			mFrameLayout.addView(new PieceBGView(this, BitmapFactory.decodeResource(
					getResources(), piece.getPieceBG()), piece.getWidth(),
					piece.getHeight(), piece.getX(), piece.getY()));
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Random random = new Random();
		for (int i = 0; i < pieces.size(); i++) {
			Piece piece = pieces.get(i);
			int startX;
			int startY;
			// Anywhere whole on the screen, but not already over its slot.
			do {
				startX = random.nextInt(metrics.widthPixels - piece.getWidth());
				startY = random.nextInt(metrics.heightPixels - piece.getHeight());
			} while (PieceView.isOverSlot(startX, startY, piece.getX(), piece.getY(),
					piece.getWidth(), piece.getHeight()));
			mFrameLayout.addView(new PieceView(this, BitmapFactory.decodeResource(
					getResources(), piece.getPiece()), piece.getWidth(),
					piece.getHeight(), startX, startY, piece.getX(), piece.getY(), i));
		}
		setContentView(mFrameLayout);
	}

	/**
	 * Called by a PieceView when its pop ends. The last piece wins the game.
	 */
	public void success(int position) {
		mPiecesPlaced++;
		if (mPreferences.getBooleanInitTrue("sound")) {
			mSoundPool.play(mSoundId, 1, 1, 1, 0, 1);
		}
		if (mPiecesPlaced == mGame.getPieces().size()) {
			win();
		}
	}

	/**
	 * Shows the banner, stores the game as finished and opens the next game, or after the
	 * level's last game the next level.
	 */
	private void win() {
		WinnerView winnerView = new WinnerView(this, mGamePosition);
		winnerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				close();
			}
		});
		mFrameLayout.addView(winnerView);

		mPreferences.setKey(mGame.getName(), true);
		// The level's open count, with the default that LevelView reads.
		String levelName = mLevel.getName();
		if (mPreferences.getInt(levelName, mLevel.getPositon() == 0 ? 1 : 0) == mGamePosition + 1) {
			mPreferences.setKey(levelName, mGamePosition + 2);
		}
		if (mGamePosition == mLevel.getGames().size() - 1) {
			LevelActivity.setBooleanNextLevel(true);
			List<Level> levels = LevelsCollection.getInstance(this).getLevels();
			int next = mLevel.getPositon() + 1;
			if (next < levels.size() && mPreferences.getInt(levels.get(next).getName()) == 0) {
				mPreferences.setKey(levels.get(next).getName(), 1);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void close() {
		finish();
		overridePendingTransition(R.anim.common_alpha_in, R.anim.common_alpha_out);
	}

	@Override
	protected void onDestroy() {
		mSoundPool.release();
		super.onDestroy();
	}
}
