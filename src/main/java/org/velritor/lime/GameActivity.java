/*
 * Keeps an ordered list of extensions and forwards every lifecycle callback to each one in list
 * order. In onCreate the context is published and ImageSaver appended before any extension's
 * onCreate runs, so extensions added earlier come before ImageSaver and still receive every
 * callback. For start, resume, pause, restart and stop the framework method runs first. For
 * destroy the extensions run first. An extension can cut onActivityResult short.
 */
package org.velritor.lime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.velritor.extension.Extension;
import org.velritor.extension.ImageSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's activity: it hands itself to the extensions as their context and passes each
 * lifecycle callback on to them. The game's native engine and rendering are not part of this project.
 */
public class GameActivity extends Activity {
	protected List<Extension> extensions = new ArrayList<Extension>();
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the loop below so extensions can already use the context in their
		// onCreate.
		Extension.mainContext = this;
		extensions.add(new ImageSaver());
		for (Extension extension : extensions) extension.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		for (Extension extension : extensions) {
			// A false return ends the loop and also skips super.onActivityResult; with extensions
			// [A returning false, B], only A sees the result.
			if (!extension.onActivityResult(requestCode, resultCode, data)) return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy () {
		// Extensions are called before super.onDestroy, reversing the order used by the other
		// callbacks.
		for (Extension extension : extensions) extension.onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		for (Extension extension : extensions) extension.onPause();
	}
	
	@Override
	protected void onRestart () {
		super.onRestart();
		for (Extension extension : extensions) extension.onRestart();
	}
	
	@Override
	protected void onResume () {
		super.onResume();
		for (Extension extension : extensions) extension.onResume();
	}
	
	@Override
	protected void onStart () {
		super.onStart();
		for (Extension extension : extensions) extension.onStart();
	}
	
	@Override
	protected void onStop () {
		super.onStop();
		for (Extension extension : extensions) extension.onStop();
	}
}
