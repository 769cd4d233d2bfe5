/*
 * Wraps activity_main's root view and gives all four category buttons one listener, so the
 * activity tells clicks apart by view id.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;

/** Binding of activity_main: its four buttons share the click listener. */
public class ActivityMainBinding extends ViewDataBinding {

    public ActivityMainBinding(View root) {
        super(root);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        for (int id : new int[]{R.id.btn_baike, R.id.btn_zhongzhi, R.id.btn_zhishi, R.id.btn_video}) {
            // Each id must exist in this layout, or findViewById returns null here.
            getRoot().findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
