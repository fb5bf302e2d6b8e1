/*
 * Screen that lists per-frame durations from 0.2 to 4.0 seconds in a ListView filled by
 * duration_adapter_ptv; the back row finishes the activity.
 */
package mns.phototo.video;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

public class duration_activity_ptv extends AppCompatActivity {

    private LinearLayout btn_back;
    Context context;
    ListView lv;
    /**
     * Ten labels, given to the adapter in this order, so index 3 is the recommended 1.0 second per
     * frame. Being public and static, they can be read without an instance of this activity.
     */
    public static String[] durationList={"0.2 Second/Frame","0.5 Second/Frame","0.8 Second/Frame","1.0 Second/Frame (recommended)","1.5 Second/Frame","2.0 Second/Frame","2.5 Second/Frame","3.0 Second/Frame","3.5 Second/Frame","4.0 Second/Frame"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_duration_activity_mns);
        context = this;

        btn_back= findViewById(R.id.ll_video_frame_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });

        lv=findViewById(R.id.listView);
        lv.setAdapter(new duration_adapter_ptv(this,durationList));
    }
}
