/*
 * Robolectric tests for ImageSaver. Images are built in memory, PNG-compressed and Base64-encoded,
 * then passed to saveImageToCameraRoll or convertToBitmap. Saved results are read back through the
 * content resolver to check their title and size. The first test builds MainActivity before
 * saving, which sets Extension.mainContext.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import pl.dalrolio.saving.alley.cats.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
	/**
	 * Returns a solid-colour image of the given size as Base64 PNG text; png(4, 3, Color.RED)
	 * encodes a 4×3 red image, and PNG is lossless, so pixels survive decoding unchanged.
	 */
	static String png (int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}
	
	/**
	 * Checks that the string is a MediaStore content URI, that its row carries the expected title,
	 * and that the stored bytes decode to the expected width and height.
	 */
	static void assertStored (ContentResolver resolver, String uri, String title, int width, int height) throws Exception {
		assertTrue(uri, uri.startsWith("content://media/"));
		try (Cursor cursor = resolver.query(Uri.parse(uri), new String[] { MediaStore.Images.Media.TITLE }, null, null, null)) {
			assertTrue(cursor.moveToFirst());
			assertEquals(title, cursor.getString(0));
		}
		try (InputStream in = resolver.openInputStream(Uri.parse(uri))) {
			Bitmap stored = BitmapFactory.decodeStream(in);
			assertEquals(width, stored.getWidth());
			assertEquals(height, stored.getHeight());
		}
	}
	
	@Test
	public void savesImagesToTheGalleryOnceTheAppHasStarted () throws Exception {
		ContentResolver resolver = Robolectric.buildActivity(MainActivity.class).setup().get().getContentResolver();
		String red = ImageSaver.saveImageToCameraRoll(png(4, 3, Color.RED), "red", "a red cat");
		String blue = ImageSaver.saveImageToCameraRoll(png(2, 5, Color.BLUE), "blue", "a blue cat");
		// Different URIs show that each save creates its own entry rather than overwriting one.
		assertNotEquals(red, blue);
		assertStored(resolver, red, "red", 4, 3);
		assertStored(resolver, blue, "blue", 2, 5);
		// "Q" is a lone Base64 character that cannot decode to an image, so the save yields null
		// instead of a URI.
		assertNull(ImageSaver.saveImageToCameraRoll("Q", "broken", "not an image"));
	}
	
	@Test
	public void decodesBase64ToABitmapAndGivesNullForBadInput () {
		Bitmap bitmap = ImageSaver.convertToBitmap(png(3, 2, Color.GREEN));
		assertNotNull(bitmap);
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
		// Pixel (1, 1) lies inside the 3×2 image, and the lossless round trip keeps the exact
		// colour.
		assertEquals(Color.GREEN, bitmap.getPixel(1, 1));
		// Both missing and malformed input give null rather than throwing.
		assertNull(ImageSaver.convertToBitmap(null));
		assertNull(ImageSaver.convertToBitmap("Q"));
	}
}
