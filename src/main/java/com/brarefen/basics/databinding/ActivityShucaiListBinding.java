/*
 * Keeps the list screen's RecyclerView from the root view, and looks up the title text and back
 * button on each call to set their text and click listener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;

/** Binding of activity_shucai_list. */
public class ActivityShucaiListBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;

    public ActivityShucaiListBinding(View root) {
        super(root);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The screen's single back button; the caller's listener decides what it does.
        getRoot().findViewById(R.id.iv_left_back).setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        ((TextView) getRoot().findViewById(R.id.tv_title)).setText(title);
    }
}
