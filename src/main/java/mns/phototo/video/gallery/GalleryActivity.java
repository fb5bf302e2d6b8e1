/*
 * Loads every MediaStore image in a background step, groups the images by bucket into albums, and
 * shows one grid whose adapter holds either album cells or one album's photo cells; openAlbum
 * tells which. Tapping a photo adds it to picked and raises its counter, so a photo can be picked
 * many times. Done returns the picked ids in tap order; back leaves an album, or cancels from the
 * album list.
 */
package mns.phototo.video.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mns.phototo.video.FirstActivity_ptv;
import mns.phototo.video.R;
import mns.phototo.video.asyncloader.AsyncCallBack;
import mns.phototo.video.asyncloader.AsyncTaskLoader;

/** The photo library's albums, then an album's photos; each tap on a photo picks it once more. */
public class GalleryActivity extends AppCompatActivity implements GalleryListener {

	/**
	 * Ordered as buckets first appear; album cells follow this order, so a grid position indexes
	 * this list.
	 */
	List<Album> albums = new ArrayList<Album>();
	Album openAlbum; // null while the albums are shown
	/**
	 * One entry per photo tap, duplicates kept, across all albums; entries are only ever added.
	 */
	List<GridViewItem> picked = new ArrayList<GridViewItem>();
	ArrayAdapter<GridViewItem> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vid_gallery_activity_mns);
		adapter = new ArrayAdapter<GridViewItem>(this, R.layout.vid_gallery_item_mns, R.id.txt_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View cell = super.getView(position, convertView, parent);
				// The adapter's own view has already set txt_item from toString, and this
				// overwrites it: "Party (2)" for an album, "x2" for a photo picked twice, blank
				// for one not picked.
				GridViewItem item = getItem(position);
				((ImageView) cell.findViewById(R.id.img_item)).setImageBitmap(item.getImage());
				((TextView) cell.findViewById(R.id.txt_item)).setText(item.isDirectory()
						? item.getFolderName() + " (" + item.count + ")"
						: item.selectedItemCount > 0 ? "x" + item.selectedItemCount : "");
				return cell;
			}
		};
		GridView gridView = findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (openAlbum == null) {
					showAlbum(albums.get(position));
				} else {
					// The item is the one cached in album.gridItems, so its count survives leaving
					// and reopening the album.
					picked.add(adapter.getItem(position));
					adapter.getItem(position).selectedItemCount++;
					adapter.notifyDataSetChanged();
				}
			}
		});
		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (picked.isEmpty()) {
					Toast.makeText(GalleryActivity.this, "Pick a photo first", Toast.LENGTH_SHORT).show();
					return;
				}
				// Ids keep tap order: taps on photos 1, 2, 1 give {1, 2, 1}.
				long[] ids = new long[picked.size()];
				int[] orientations = new int[ids.length];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = picked.get(i).imageIdForThumb;
					orientations[i] = picked.get(i).orientation;
				}
				onGalleryOkImageArray(ids, orientations, false);
			}
		});

		// loadAlbums runs in workToDo and only fills the albums list; the adapter is filled in
		// onComplete, after it.
		new AsyncTaskLoader().execute(new AsyncCallBack(this) {
			@Override
			public void workToDo() {
				loadAlbums();
			}

			@Override
			public void onComplete() {
				showAlbums();
			}
		});
	}

	void loadAlbums() {
		Cursor c = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
				new String[]{Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.ORIENTATION}, null, null, null);
		// Without a cursor no albums are added and the grid stays empty.
		if (c == null) return;
		LinkedHashMap<String, Album> byBucket = new LinkedHashMap<String, Album>();
		while (c.moveToNext()) {
			long imageId = c.getLong(0);
			// Keyed by bucket id in a LinkedHashMap, so in first-seen order: rows (1,11,Party),
			// (2,11,Party), (3,22,Cake) give Party [1, 2], then Cake [3].
			Album album = byBucket.get(c.getString(1));
			if (album == null) {
				album = new Album();
				album.id = c.getString(1);
				album.ID = c.getInt(1);
				album.name = c.getString(2);
				// The bucket's first image becomes its cover, which is why showAlbums takes
				// orientation index 0 for it.
				album.coverID = album.imageIdForThumb = imageId;
				byBucket.put(album.id, album);
			}
			// imageIdList and orientationList are parallel: index i describes one photo.
			album.imageIdList.add(imageId);
			album.orientationList.add(c.getInt(3));
		}
		c.close();
		albums.addAll(byBucket.values());
	}

	void showAlbums() {
		openAlbum = null;
		// Album cells are rebuilt on every call; only photo cells are cached.
		adapter.clear();
		for (Album album : albums) {
			adapter.add(new GridViewItem(this, album.name, String.valueOf(album.imageIdList.size()), true,
					album.coverID, album.orientationList.get(0)));
		}
	}

	void showAlbum(Album album) {
		if (album.gridItems == null) {
			album.gridItems = new ArrayList<GridViewItem>();
			for (int i = 0; i < album.imageIdList.size(); i++) {
				album.gridItems.add(new GridViewItem(this, album.name, "", false,
						album.imageIdList.get(i), album.orientationList.get(i)));
			}
		}
		openAlbum = album;
		adapter.clear();
		adapter.addAll(album.gridItems);
	}

	@Override
	public void onBackPressed() {
		if (openAlbum != null) showAlbums();
		else onGalleryCancel();
	}

	@Override
	public void onGalleryOkSingleImage(long imageId, int orientation, boolean isCamera) {
		onGalleryOkImageArray(new long[]{imageId}, new int[]{orientation}, isCamera);
	}

	@Override
	public void onGalleryOkImageArray(long[] imageIds, int[] orientations, boolean isCamera) {
		setResult(RESULT_OK, new Intent().putExtra(FirstActivity_ptv.EXTRA_PHOTO_ID_LIST, imageIds));
		finish();
	}

	@Override
	public void onGalleryOkImageArrayRemoveFragment(long[] imageIds, int[] orientations, boolean isCamera) {
		onGalleryOkImageArray(imageIds, orientations, isCamera);
	}

	@Override
	public void onGalleryCancel() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
