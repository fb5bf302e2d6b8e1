/*
 * Decodes a MediaStore image in two passes, the first reading only its size and the second
 * decoding it downsampled, then rotates the result; any exception yields null.
 */
package mns.phototo.video.gallery;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

public class GalleryUtility {

	/** The photo, at most about 200 pixels a side, turned by orientation degrees; null when it can't be read. */
	public static Bitmap getThumbnailBitmap(Activity context, long imageId, int orientation) {
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inJustDecodeBounds = false;
			// For example, 4000x3000 gives 20, which the decoder rounds down to 16; under 400
			// pixels the result is 0 or 1, meaning no downsampling, as for a 40x20 photo.
			options.inSampleSize = Math.max(options.outWidth, options.outHeight) / 200;
			in = context.getContentResolver().openInputStream(uri);
			// Decodes from the fresh stream opened just above, since the bounds pass consumed the
			// first one.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (Exception e) {
			return null;
		}
	}
}
