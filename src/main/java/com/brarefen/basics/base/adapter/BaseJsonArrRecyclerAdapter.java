/*
 * Adapts one JSONArray: its length is the row count, and each bind fetches the object at that
 * position, passes it to the subclass's onBindView and attaches a click that forwards the view,
 * position and object to the listener if one is set. All rows share one view type, so setViewType
 * must run before rows are created to pick their layout.
 */
package com.brarefen.basics.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A RecyclerView adapter over a JSONArray of objects. Subclasses create the rows and fill them; a
 * tap on a row goes to the OnItemClickListener with that row's object.
 */
public abstract class BaseJsonArrRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, JSONObject jsonObject);
    }

    private JSONArray mData = new JSONArray();
    private OnItemClickListener mOnItemClickListener;
    private int mViewType;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    public void addAllAndClear(JSONArray jsonArray) {
        // Replaces the array by reference rather than appending to it, then rebinds every row.
        mData = jsonArray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public int getItemCount() {
        return mData.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // optJSONObject yields null for an element that is not an object, and that null goes on to
        // onBindView and the listener.
        JSONObject jsonObject = mData.optJSONObject(position);
        onBindView(holder, jsonObject);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, jsonObject);
            }
        });
    }

    protected abstract void onBindView(RecyclerView.ViewHolder holder, JSONObject jsonObject);
}
