/*
 * Turns a base64-encoded image string into a Bitmap and inserts it into the media store's image
 * collection through the inherited mainContext's content resolver. The lifecycle hooks are empty,
 * and onActivityResult returns true.
 */
package org.velritor.extension;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ImageSaver extends Extension {
	public static String saveImageToCameraRoll(String imageAsBase64, String title, String description){
		Bitmap bitmap = convertToBitmap(imageAsBase64);
		return MediaStore.Images.Media.insertImage(mainContext.getContentResolver(), bitmap, title, description);
	}
	
	public static Bitmap convertToBitmap(String imageAsBase64){
		Bitmap bitmap = null;
		try{
			InputStream stream = new ByteArrayInputStream(Base64.decode(imageAsBase64.getBytes(), Base64.DEFAULT));
			// decodeStream returns null for bytes it cannot read as an image, while malformed
			// base64 or a null string throws, which is caught below.
			bitmap = BitmapFactory.decodeStream(stream);
		} catch (Exception e) {     
			// Failures are only logged, so callers get null rather than an exception.
			Log.e("ImageSaver", "Could not convert to bitmap: " + e.toString());
		}
		return bitmap;
	}
	
	@Override
	public boolean onActivityResult (int requestCode, int resultCode, Intent data) { return true; }
	@Override
	public void onCreate (Bundle savedInstanceState) {}
	@Override
	public void onDestroy () {}
	@Override
	public void onPause () {}
	@Override
	public void onRestart () {}
	@Override
	public void onResume () {}
	@Override
	public void onStart () {}
	@Override
	public void onStop () {}
}
