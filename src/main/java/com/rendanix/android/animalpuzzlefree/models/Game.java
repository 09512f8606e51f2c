package com.rendanix.android.animalpuzzlefree.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * REPRESENTS A GAME, WHICH IS A MAIN BACKGROUND AND A LIST OF PIECES.
 */
public class Game implements Serializable {

	private static final long serialVersionUID = 225278819697556160L;
	private int mBackground;
	private ArrayList<Piece> mPieces;
	private boolean mIsFinish;
	private String mName;

	/**
	 * THE PIECE LIST IS STORED AS GIVEN, NOT COPIED, AND EVERY NEW GAME STARTS UNFINISHED.
	 */
	public Game(int background, ArrayList<Piece> pieces, String name) {
		mBackground = background;
		mPieces = pieces;
		mIsFinish = false;
		mName = name;
	}

	// GETTER METHODS
	public int getBackground() {
		return mBackground;
	}

	/**
	 * RETURNS THE STORED LIST ITSELF, SO CHANGES MADE BY A CALLER ARE CHANGES TO THIS GAME.
	 */
	public ArrayList<Piece> getPieces() {
		return mPieces;
	}

	public boolean isFinish() {
		return mIsFinish;
	}

	// SETTER METHODS
	public void setFinish(boolean isFinish) {
		this.mIsFinish = isFinish;
	}

	public String getName() {
		return mName;
	}

}
