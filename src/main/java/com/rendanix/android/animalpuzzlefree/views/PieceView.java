/*
 * Renders one draggable puzzle piece and decides when it has been dropped onto its slot. A
 * touch-down inside the piece records where it was grabbed. Moves make the piece follow the finger
 * and repaint only the area it crossed. On release, isOverSlot tests how much of the slot the
 * piece covers. Once placed, the piece is drawn exactly on its slot and onDraw starts a
 * grow-and-shrink animation; when that ends, the piece's index is reported to
 * GameActivity.success.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class PieceView extends View {
	private int  mPieceWidth;
	private int  mPieceHeight;
	private float mPositionStartX;
	private float mPositionStartY;
	private float mPositionSuccessX;
	private float mPositionSuccessY;
	private float mPieceX;
	private float mPieceY;
	private float mPiecePreviousX;
	private float mPiecePreviousY;
	private float mDeltaX;
	private float mDeltaY;
	private int mPosition;
	private boolean mIsOk;
	private Bitmap mPiece;
	private GameActivity mContext;

	/**
	 * Share of the slot's area the piece must cover; for a 100x100 piece the overlap must exceed
	 * 6000 square pixels.
	 */
	private static final float SURFACE_THRESHOLD = 0.6f;
	private ScaleAnimation mScaleAnimation;
	
	public PieceView(Context context) {
		super(context);
		//no informations are set, the developper must set all data himself =, only usefull for the designer
	}
	
	public PieceView(GameActivity context,Bitmap piece, int pieceWidth,
			         int pieceHeight, int positionStartX,int positionStartY,
			         int positionSuccessX, int positionSuccessY, int position) {
		super(context);
		mContext = context;
		mPositionStartX = positionStartX;
		mPositionStartY = positionStartY;
		mPositionSuccessX = positionSuccessX;
		mPositionSuccessY = positionSuccessY;
		mPieceWidth = pieceWidth;
		mPieceHeight = pieceHeight;
		mPosition = position;
		mPiece = piece;
		resetAnimalView();
	}
	
	public void resetAnimalView() {		
		mPiece = Bitmap.createScaledBitmap(mPiece, mPieceWidth, mPieceHeight, false);
		// Clears the placed state and puts the piece back at its start position, so a reset piece
		// can be dragged again.
		mIsOk = false;
		mPieceX = mPositionStartX;
		mPieceY = mPositionStartY;		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (mIsOk) {
			canvas.drawBitmap(mPiece, mPositionSuccessX, mPositionSuccessY, null);
			// The animation is created at most once per view, since mScaleAnimation is never set
			// back to null.
			if(mScaleAnimation == null) createAnimation(canvas);
		} else {
			canvas.drawBitmap(mPiece, mPieceX, mPieceY, null);
		}		
	}
	
	private void createAnimation(Canvas canvas) {
		// Grows to 1.5x around the slot's top-left corner over 500 ms, then the single REVERSE
		// repeat shrinks it back over another 500 ms.
		mScaleAnimation  = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, mPositionSuccessX, mPositionSuccessY);
		mScaleAnimation.setDuration(500);
		mScaleAnimation.setRepeatCount(1);
		mScaleAnimation.setRepeatMode(Animation.REVERSE);
		startAnimation(mScaleAnimation);
	}
	
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Firing here means GameActivity hears of the placement only after the one-second
		// animation has finished.
		mContext.success(mPosition);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();

		boolean handled = false;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if(!mIsOk)
			// Check if we grabbed the piece.
				if (x >= mPieceX && x <= mPieceX + mPieceWidth && y >= mPieceY && y <= mPieceY + mPieceHeight) {
					// Remember were we picked it up
					mDeltaX = x - mPieceX;
					mDeltaY = y - mPieceY;
					// Seeds the previous position so the first move repaints from where the piece
					// was grabbed.
					mPiecePreviousX = mPieceX;
					mPiecePreviousY = mPieceY;
					handled = true;
				}
				break;
		case MotionEvent.ACTION_MOVE:
			// Follow the finger
			mPieceX = x - mDeltaX;
			mPieceY = y - mDeltaY;
			optimizedInvalidate();
			handled = true;
			break;
		case MotionEvent.ACTION_UP:
			// See if the object is on the surface
			if (isOverSlot(mPieceX, mPieceY, mPositionSuccessX, mPositionSuccessY, mPieceWidth, mPieceHeight)) {
				mIsOk = true;
			}
			invalidate();
			handled = true;
			break;
		}

		if (!handled) {
			// Touches the switch did not handle, such as a down outside the piece, fall back to
			// View's default handling.
			handled = super.onTouchEvent(event);
		}

		return handled;
	}


	private void optimizedInvalidate() {
		// The dirty area is the union of the old and new piece rectangles: a 50-wide piece moving
		// from x=100 to x=110 repaints x 100 to 160.
		int xlow = (int)Math.min(mPieceX, mPiecePreviousX);
		int ylow = (int)Math.min(mPieceY, mPiecePreviousY);
		int xhigh = (int)Math.max(mPieceX + mPieceWidth, mPiecePreviousX + mPieceWidth);
		int yhigh = (int)Math.max(mPieceY + mPieceHeight, mPiecePreviousY + mPieceHeight);

		mPiecePreviousX = mPieceX;
		mPiecePreviousY = mPieceY;

		invalidate(xlow, ylow, xhigh, yhigh);
	}

	/**
	 * True when a piece at (x, y) covers more than SURFACE_THRESHOLD of its slot at (successX,
	 * successY). GameActivity uses it too, so that no piece starts on its slot.
	 */
	static boolean isOverSlot(float x, float y, float successX, float successY, int width, int height) {
		// Example: a 100x100 piece at (20,10) over a slot at (0,0) overlaps 80*90 = 7200 > 6000,
		// so it counts as placed.
		return (intersect(x, width, successX, width) *
				intersect(y, height, successY, height)) >
		(width * height * SURFACE_THRESHOLD);
	}

	/**
	 * Overlap length of two 1D segments, found from the segment that starts first; it returns 0
	 * when they are apart. For example, ax=20, bx=0, size 100 gives 100+0-20 = 80.
	 */
	private static double intersect(float ax, int aSize, float bx, int bSize) {
		// Check if we intersect, don't just check a corner !
		if ( ax<bx)
			return Math.max(0, aSize+ax-bx);
		else
			return Math.max(0, bSize+bx-ax);
	}
}
