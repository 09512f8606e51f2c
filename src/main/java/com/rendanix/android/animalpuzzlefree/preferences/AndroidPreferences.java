package com.rendanix.android.animalpuzzlefree.preferences;

import android.content.SharedPreferences;

/**
 * Reads and writes the game's settings and progress in the SharedPreferences it is given. Every
 * write is stored at once.
 */
public class AndroidPreferences {

	private SharedPreferences mPreferences;

	public AndroidPreferences(SharedPreferences preferences) {
		mPreferences = preferences;
	}

	public boolean getBoolean(String key) {
		return mPreferences.getBoolean(key, false);
	}

	/**
	 * For settings that are on until the user turns them off, such as "sound".
	 */
	public boolean getBooleanInitTrue(String key) {
		return mPreferences.getBoolean(key, true);
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defaultValue) {
		return mPreferences.getInt(key, defaultValue);
	}

	public void setKey(String key, int value) {
		mPreferences.edit().putInt(key, value).commit();
	}

	public void setKey(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).commit();
	}
}
