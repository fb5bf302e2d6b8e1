/*
 * Lists the .mp4 files found directly in FileUtil's video folder, newest first, and passes the
 * tapped one to whatever app handles ACTION_VIEW for video/mp4. The shown names and the videos
 * list are filled in the same order, so a row's position indexes its File.
 */
package mns.phototo.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mns.phototo.video.util.FileUtil;

/** Saved videos in the app's folder, newest first; tapping one plays it. */
public class MyVideoActivity_ptv extends AppCompatActivity {

    private List<File> videos = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_myvideo_activity_mns);

        File[] files = FileUtil.getVideoFolder().listFiles();
        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and the empty view shows.
        if (files != null) for (File f : files) if (f.getName().endsWith(".mp4")) videos.add(f);
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped for descending order: a file modified at 1100000000000
                // sorts ahead of one at 1000000000000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<String>();
        for (File f : videos) names.add(f.getName());

        ListView lv = findViewById(R.id.lv_videos);
        lv.setEmptyView(findViewById(R.id.txt_no_video));
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(videos.get(position)), "video/mp4"));
            }
        });
    }
}
