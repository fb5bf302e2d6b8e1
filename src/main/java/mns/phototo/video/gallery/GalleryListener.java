/*
 * Callbacks a gallery reports through: one image, an image array with matching orientations, a
 * second array variant, or cancel; each result carries a camera flag.
 */
package mns.phototo.video.gallery;

public interface GalleryListener {

	void onGalleryOkSingleImage(long imageId, int orientation, boolean isCamera);
	void onGalleryOkImageArray(long[] imageIds, int[] orientations, boolean isCamera);
	void onGalleryOkImageArrayRemoveFragment(long[] imageIds, int[] orientations, boolean isCamera);
	void onGalleryCancel();
}
