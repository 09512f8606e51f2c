/*
 * Shows a settings screen with one sound checkbox backed by a shared-preferences flag, a home
 * button, and an options menu of app-store links. onCreate reads the "sound" key to set the
 * checkbox's starting state. Every later toggle writes straight back to the same key, so nothing
 * needs saving on exit. Leaving by the back key or the on-screen home button finishes the activity
 * with the same fade transition.
 */
package com.rendanix.android.animalpuzzlefree.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rendanix.android.animalpuzzlefree.R;
import com.rendanix.android.animalpuzzlefree.preferences.AndroidPreferences;

public class OptionActivity extends Activity {

	private boolean mIsSound;
	private TextView mTextViewTitle;
	private ImageButton mImageButtonHome;
	private CheckBox mCheckBoxSound;
	private AndroidPreferences  mPreferences;
	private Typeface mTypeFace;
	/**
	 * Keeps a reference to this activity so the anonymous click listener can call
	 * overridePendingTransition on it.
	 */
	protected Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option);
        mContext = this;
        // The "sound" flag is read from and written to this same file.
        this.mPreferences = new AndroidPreferences(getSharedPreferences("MyPrefsFileAnimalPuzzleFree", MODE_PRIVATE));
        // Only used to set the checkbox's starting state; later toggles update the preference, not
        // this field.
        this.mIsSound = mPreferences.getBooleanInitTrue("sound");
        this.mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/c.ttf");
        this.mTextViewTitle = (TextView)findViewById(R.id.txtOptionTitle);
        this.mTextViewTitle.setTypeface(mTypeFace);
        this.mCheckBoxSound = (CheckBox)findViewById(R.id.checkBoxSound);
        this.mImageButtonHome = (ImageButton)findViewById(R.id.option_button_back);
        this.mCheckBoxSound.setTypeface(mTypeFace);
        // Runs before the listener is attached, so restoring the saved state does not trigger a
        // write back to preferences.
        mCheckBoxSound.setChecked(this.mIsSound);
        mCheckBoxSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each toggle is saved at once under the same key read in onCreate.
				mPreferences.setKey("sound", isChecked);
			}
        });
        mImageButtonHome.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View v) {
        		finish();
     	       	// Called right after finish so the fade applies to this activity's exit.
     	       	mContext.overridePendingTransition(R.anim.common_alpha_in, R.anim.common_alpha_out);
             }
        });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Gives the hardware back key the same fade exit as the home button; the event is still
    	// passed on to super afterwards.
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		mContext.finish();
    		mContext.overridePendingTransition(R.anim.common_alpha_in, R.anim.common_alpha_out);
    	}
	    return super.onKeyDown(keyCode, event);
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	//Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// One VIEW intent is shared by every case; an unmatched item starts nothing, yet the
		// method still returns true and consumes the selection.
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	switch(item.getItemId()) {
	    	case R.id.other_app_pbs:
	    		intent.setData(Uri.parse("market://search?q=pub:\"Example Studio\""));
	    		startActivity(intent);
	    	break;
	    	case R.id.full_version_app:
	    		intent.setData(Uri.parse("market://details?id=com.rendanix.android.animalpuzzle"));
	    		startActivity(intent);
	    	break;
	    	case R.id.rate_this_app:
	    		intent.setData(Uri.parse("market://details?id=com.rendanix.android.animalpuzzlefree"));
	    		startActivity(intent);
	    	break;
    	}   	
		return true;
	}
}
