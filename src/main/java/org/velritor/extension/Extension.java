/*
 * Default no-op hooks for each activity lifecycle callback; a subclass overrides only those it
 * needs, and by default onActivityResult lets the result reach later extensions.
 */
package org.velritor.extension;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * An extension of the game: GameActivity sets mainContext and passes each lifecycle callback on.
 */
public class Extension {
	/**
	 * Static, so every extension shares one value; it holds whatever activity last assigned it.
	 */
	public static Context mainContext;
	
	/** Returning false stops the result going on to the extensions after this one. */
	public boolean onActivityResult (int requestCode, int resultCode, Intent data) { return true; }
	public void onCreate (Bundle savedInstanceState) {}
	public void onDestroy () {}
	public void onPause () {}
	public void onRestart () {}
	public void onResume () {}
	public void onStart () {}
	public void onStop () {}
}
