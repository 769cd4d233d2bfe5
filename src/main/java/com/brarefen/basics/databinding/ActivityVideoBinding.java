/*
 * Finds the video screen's JzvdStd player, its title text and the RecyclerView once from the root
 * view, and passes the back button's clicks to a given listener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;

import cn.jzvd.JzvdStd;

/** Binding of activity_video. */
public class ActivityVideoBinding extends ViewDataBinding {
    /**
     * A JZVD player view; all three fields are set in the constructor and never reassigned.
     */
    public final JzvdStd video;
    public final TextView tvVideoTitle;
    public final RecyclerView recyclerview;

    public ActivityVideoBinding(View root) {
        super(root);
        video = root.findViewById(R.id.video);
        tvVideoTitle = root.findViewById(R.id.tv_video_title);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        getRoot().findViewById(R.id.iv_left_back).setOnClickListener(onClickListener);
    }
}
