/*
 * Draws one background bitmap at a fixed offset inside this view. The constructor scales the
 * bitmap to the piece size, so onDraw only has to draw it.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class PieceBGView extends View {
	private int mPieceWidth;
	private int mPieceHeight;
	private float mPositionX;
	private float mPositionY;
	private Bitmap mPieceBG;
	
	 public PieceBGView(Context context) {
		 super(context);
		 //all data are left at their defaults
     }

	public PieceBGView(Context context,Bitmap pieceBG, int pieceWidth, int pieceHeight, int positionX, int positionY) {
 		super(context);
 		mPositionX = positionX;
 		mPositionY = positionY;
 		mPieceWidth = pieceWidth;
 		mPieceHeight = pieceHeight;
 		this.mPieceBG = pieceBG;
 		resetAnimalView();
	 }
	 
	 /**
	  * Replaces mPieceBG with an unfiltered copy scaled to mPieceWidth x mPieceHeight; calling it
	  * again rescales the bitmap that was already scaled.
	  */
	 public void resetAnimalView() {
		 mPieceBG = Bitmap.createScaledBitmap(mPieceBG, mPieceWidth, mPieceHeight, false);	 
	 }
	 
	 @Override
	 protected void onDraw(Canvas canvas) {
		 canvas.drawBitmap(mPieceBG, mPositionX, mPositionY, null);
	 } 
 }
