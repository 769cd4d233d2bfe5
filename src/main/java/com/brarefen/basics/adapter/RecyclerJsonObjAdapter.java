/*
 * Binds each JSON object of a list to a row: the view type set on the base adapter chooses the
 * layout, and binding writes the object's "title" into tv_title and, where the layout has tv_text,
 * one more field.
 */
package com.brarefen.basics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.base.adapter.BaseJsonArrRecyclerAdapter;

import org.json.JSONObject;

/**
 * Rows by view type: 111 a category row ("title" and "desc"), 222 a content row ("title" and
 * "text"), 3331 a video cell ("title").
 */
public class RecyclerJsonObjAdapter extends BaseJsonArrRecyclerAdapter {
    private final Context mContext;

    public RecyclerJsonObjAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 3331 uses item_video; every other type, including the base adapter's default 0,
        // gets item_shucai.
        int layoutId = viewType == 3331 ? R.layout.item_video : R.layout.item_shucai;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, JSONObject jsonObject) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(jsonObject.optString("title"));
        TextView tvText = holder.itemView.findViewById(R.id.tv_text);
        if (tvText != null) {
            // Type 111 reads "desc" and any other type reads "text"; optString turns a missing key
            // into empty text.
            tvText.setText(jsonObject.optString(holder.getItemViewType() == 111 ? "desc" : "text"));
        }
    }
}
