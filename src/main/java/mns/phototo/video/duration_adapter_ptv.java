/*
 * Each row parses its seconds from the text before the first space and is checked when that equals
 * Config's saved value. A tap saves the row's value and redraws all rows, so the check moves to
 * it.
 */
package mns.phototo.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import mns.phototo.video.system.Config;

/** Rows of frame durations; the one Config holds is checked, and tapping a row chooses it. */
public class duration_adapter_ptv extends ArrayAdapter<String> {

    public duration_adapter_ptv(Context context, String[] durationList) {
        super(context, R.layout.vid_duration_row_mns, durationList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Needs a CheckedTextView as the row layout's root.
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        String entry = getItem(position);
        // The entry's leading number: "2.5 Second/Frame" is 2.5.
        final float seconds = Float.parseFloat(entry.substring(0, entry.indexOf(' ')));
        // Exact float comparison holds because the saved value is one of these parsed floats or
        // the default 1.0.
        row.setChecked(seconds == Config.getSecondsPerFrame());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.setSecondsPerFrame(seconds);
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
