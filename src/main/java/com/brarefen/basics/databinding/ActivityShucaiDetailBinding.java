/*
 * Finds the detail screen's name, description and list views once from the root; the title bar and
 * back button are looked up on each call, and setJsonObj fills the header from one JSON entry.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;

import org.json.JSONObject;

/** Binding of activity_shucai_detail: the header shows the entry's "title" and "desc". */
public class ActivityShucaiDetailBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvDesc;
    public final RecyclerView recyclerview;

    public ActivityShucaiDetailBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tv_name);
        tvDesc = root.findViewById(R.id.tv_desc);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        getRoot().findViewById(R.id.iv_left_back).setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        ((TextView) getRoot().findViewById(R.id.tv_title)).setText(title);
    }

    public void setJsonObj(JSONObject jsonObj) {
        // optString gives empty text for a missing key, so an entry with only a "title" leaves the
        // description blank.
        tvName.setText(jsonObj.optString("title"));
        tvDesc.setText(jsonObj.optString("desc"));
    }
}
