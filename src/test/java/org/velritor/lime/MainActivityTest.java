/*
 * Robolectric tests of how MainActivity, acting as a GameActivity, publishes itself, registers
 * ImageSaver and relays callbacks. Recorder is an extension that appends a word for each call it
 * receives, so a test compares the exact call sequence with an expected string.
 */
package org.velritor.lime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.velritor.extension.Extension;
import org.velritor.extension.ImageSaver;

import pl.dalrolio.saving.alley.cats.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static class Recorder extends Extension {
		final StringBuilder calls = new StringBuilder();
		/**
		 * Returned from onActivityResult; false stops the result reaching later extensions.
		 */
		final boolean passResult;
		Recorder (boolean passResult) { this.passResult = passResult; }
		@Override public boolean onActivityResult (int requestCode, int resultCode, Intent data) { calls.append("result" + requestCode + " "); return passResult; }
		@Override public void onCreate (Bundle savedInstanceState) { calls.append("create "); }
		/**
		 * No trailing space, since destroy is always the last entry in the expected strings.
		 */
		@Override public void onDestroy () { calls.append("destroy"); }
		@Override public void onPause () { calls.append("pause "); }
		@Override public void onRestart () { calls.append("restart "); }
		@Override public void onResume () { calls.append("resume "); }
		@Override public void onStart () { calls.append("start "); }
		@Override public void onStop () { calls.append("stop "); }
	}
	
	@Test
	public void startsAsTheLauncherAndRegistersImageSaver () {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// mainContext is static, so this holds the activity created just above.
		assertSame(activity, Extension.mainContext);
		assertEquals("pl.dalrolio.saving.alley.cats", activity.getPackageName());
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Exactly one entry shows onCreate registers ImageSaver and nothing else.
		assertEquals(1, activity.extensions.size());
		assertTrue(activity.extensions.get(0) instanceof ImageSaver);
	}
	
	@Test
	public void passesEveryCallbackOnAndAFalseResultStopsTheRest () {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		Recorder first = new Recorder(false), second = new Recorder(true);
		// Added before setup() so the recorders see onCreate; they sit ahead of ImageSaver in the
		// list.
		controller.get().extensions.add(first);
		controller.get().extensions.add(second);
		controller.setup();
		// first returns false, so second never records this result.
		controller.get().onActivityResult(7, 0, null);
		controller.pause().stop().restart().resume().pause().stop().destroy();
		String all = "create start resume pause stop restart start resume pause stop destroy";
		// Inserts "result7" where the result arrived, after the first resume; replaceFirst changes
		// only that first pair, leaving the later resume and pause as they are.
		assertEquals(all.replaceFirst("resume pause", "resume result7 pause"), first.calls.toString());
		assertEquals(all, second.calls.toString());
	}
}
