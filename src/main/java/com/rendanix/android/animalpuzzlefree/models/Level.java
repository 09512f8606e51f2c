/*
 * Holds one level of the puzzle: its ordered list of games, its position, background and shadow
 * color resource ids, display title and name, and a finish flag that starts false and changes only
 * through setFinish.
 */
package com.rendanix.android.animalpuzzlefree.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * REPRESENTS A LEVEL, WHICH IS MADE OF A LIST OF GAMES.
 */
public class Level implements Serializable {

	private static final long serialVersionUID = -5341226477979851256L;
	private int mBackground;
	private List<Game> mGames = new ArrayList<Game>();
	private int mPositon;
	private String mTitle;
	private int mShadowColor;
	private boolean mIsFinish;
	private String mName;

	public Level(List<Game> games, int position, int background, String title, String name, int shadowColor) {
		mPositon = position;
		mBackground = background;
		// The caller's list is stored as is, not copied, so the empty list created at the field is
		// discarded and any later change the caller makes to that list shows up here.
		mGames = games;
		mTitle = title;
                mShadowColor = shadowColor;
                mName = name;
		mIsFinish = false;
	}

	// GETTER METHODS
	public List<Game> getGames() {
		return mGames;
	}

	public int getPositon() {
		return mPositon;
	}

	public int getBackground() {
		return mBackground;
	}
        
        public int getShadowColor() {
            return mShadowColor;
        }


	public boolean isFinish() {
		return mIsFinish;
	}

	public String getTitle() {
		return mTitle;
	}

	// SETTER METHODS
	public void setFinish(boolean isFinish) {
		this.mIsFinish = isFinish;
	}

	public String getName() {
		return mName;
	}
        
        public void setName(String name) {
            this.mName = name;
        }

}
