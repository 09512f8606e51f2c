/*
 * Holds one puzzle piece as two resource ids, piece and pieceBG, which LevelsCollection fills from
 * R.drawable, plus width, height, x and y. The constructor takes width and height before x and y,
 * so a call ending in 280, 227, 420, 220 stores width 280, height 227, x 420 and y 220.
 */
package com.rendanix.android.animalpuzzlefree.models;

import java.io.Serializable;

/**
 * REPRESENTS THE PIECE
 */
public class Piece implements Serializable {

    private static final long serialVersionUID = -151917089264689442L;
    private int mPiece;
    private int mPieceBG;
    private int mX;
    private int mY;
    private int mHeight;
    private int mWidth;

    public Piece(int piece, int pieceBG, int width, int height, int x, int y) {
        this.mPiece = piece;
        this.mPieceBG = pieceBG;
        this.mWidth = width;
        this.mHeight = height;
        this.mX = x;
        this.mY = y;
    }

    public int getPiece() {
        return mPiece;
    }

    public int getPieceBG() {
        return mPieceBG;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
