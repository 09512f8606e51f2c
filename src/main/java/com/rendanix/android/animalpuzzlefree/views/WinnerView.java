/*
 * Builds the win banner by inflating the win layout into this RelativeLayout and showing the
 * finished game's number in a custom font. The constructor sets mView and mGamePosition before
 * calling initialize, which needs both to find its text views and format the number.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;

public class WinnerView extends RelativeLayout {
	private GameActivity mContext;
	private TextView mTextViewYouWin;
	private TextView mTextViewGame;
	private Typeface mTypeFace;
	private View mView;
	private int mGamePosition;
	
	public WinnerView(Context context) {
		super(context);
		//no informations are set, the developper must set all data himself =, only usefull for the designer
	}
	
	public WinnerView(GameActivity context, int gamePosition) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
		   // With attachToRoot set to true, the layout's views become children of this view, and
		   // the returned view is the one searched in initialize.
		   this.mView = inflater.inflate(R.layout.win, this, true);
		}
		this.mContext = context;
		this.mGamePosition = gamePosition; 
		this.mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/c.ttf");
		initialize();
	}
	
	public void initialize() {
		this.mTextViewYouWin = (TextView)mView.findViewById(R.id.winner_txt_win);
		this.mTextViewGame = (TextView)mView.findViewById(R.id.winner_txt_game);
		// mGamePosition counts from zero, so game 0 is shown as " 1 ", padded with spaces.
		this.mTextViewGame.setText(" " + (mGamePosition+1)  + " ");
		mTextViewYouWin.setTypeface(mTypeFace);
		mTextViewGame.setTypeface(mTypeFace);
	}
}
