/*
 * One gallery grid cell, either a directory or an image, holding its name, count text, thumbnail
 * id and orientation. getImage asks GalleryUtility for the thumbnail on every call, and no bitmap
 * is stored in the item. selectedItemCount starts at zero and is not changed in this class.
 */
package mns.phototo.video.gallery;

import android.app.Activity;
import android.graphics.Bitmap;

public class GridViewItem {

	private String folderName;
	private boolean isDirectory;
	String count;
	Activity context;
	int selectedItemCount = 0;
	
	long imageIdForThumb;
	
	int orientation;

	public GridViewItem(Activity context ,String folderName,String count, boolean isDirectory
			, long imageIdForThumb,  int orientation) {
		this.folderName = folderName;
		this.isDirectory = isDirectory;
		this.count = count;
		this.context = context;
		this.imageIdForThumb = imageIdForThumb;
		this.orientation = orientation;
	}

	public String getFolderName() {
		return folderName;
	}
	
	public Bitmap getImage() {
		return GalleryUtility.getThumbnailBitmap(context, imageIdForThumb, orientation);
	}

	public boolean isDirectory() {
		return isDirectory;
	}
}
