/*
 * Plays one video described by a JSON object in the intent extra and shows a two-column grid of
 * every video in the "shucaiVideo" array of the bundled asset shucai_baike.json. initData reads
 * the object's "title", "video" and "banner" strings to set the title text, set up the player and
 * load a rounded poster with Glide; it then refills the grid and finally starts playback. Tapping
 * a grid cell starts this activity again with that cell's JSON. onNewIntent replaces the stored
 * intent and reruns initData, so a reused instance switches video. Back presses go to the player
 * first, and onPause releases every player.
 */
package com.brarefen.basics.ui.main.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerJsonObjAdapter;
import com.brarefen.basics.base.adapter.BaseJsonArrRecyclerAdapter;
import com.brarefen.basics.databinding.ActivityVideoBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends BaseActivity<ActivityVideoBinding, BasePresenter> implements BaseJsonArrRecyclerAdapter.OnItemClickListener {
    private static final String INTENT_DATA_KEY = "INTENT_DATA_KEY";

    private RecyclerJsonObjAdapter recyclerJsonObjAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData reads getIntent(), so without this line it would reload the previous video.
        setIntent(intent);
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this::onClickCallback);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ConvertUtils.dp2px(18f);
                // The column comes from the adapter position: even positions are in the left
                // column, odd ones in the right. With space at 54px, position 4 gets 54px on its
                // left and 18px on its right, and position 5 gets the mirror of that, so outer
                // edges get the full space and paired cells sit 36px apart.
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.left = space;
                    outRect.right = space / 3;
                } else {
                    outRect.left = space / 3;
                    outRect.right = space;
                }
                outRect.top = outRect.bottom = space / 3;
            }
        });
        recyclerJsonObjAdapter = new RecyclerJsonObjAdapter(mContext);
        recyclerJsonObjAdapter.setViewType(3331);
        recyclerJsonObjAdapter.setOnItemClickListener(this);
        binding.recyclerview.setAdapter(recyclerJsonObjAdapter);
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {

    }

    private void initData() throws JSONException {
        String datStr = getIntent().getStringExtra(INTENT_DATA_KEY);
        JSONObject jsonObject = new JSONObject(datStr);
        // A missing "title", "video" or "banner" key throws here and skips every later step,
        // including startVideo; the caller only prints the exception.
        binding.tvVideoTitle.setText(jsonObject.getString("title"));
        binding.video.setUp(jsonObject.getString("video"), jsonObject.getString("title"));
        // Rounds the poster's corners by 10dp, converted to pixels.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ConvertUtils.dp2px(10f)));
        Glide.with(binding.video.posterImageView)
                .load(jsonObject.getString("banner"))
                .apply(requestOptions)
                .into(binding.video.posterImageView);

        String baikeStr = ResourceUtils.readAssets2String("shucai_baike.json");
        JSONObject jsonObjectAll = new JSONObject(baikeStr);
        recyclerJsonObjAdapter.addAllAndClear(jsonObjectAll.getJSONArray("shucaiVideo"));
        // Playback starts here, only after the player has been set up with the URL above and the
        // grid filled.
        binding.video.startVideo();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {

            case R.id.iv_left_back:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself, the activity stays open; the toolbar back
        // button also goes through this override, because onClickCallback calls onBackPressed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, so leaving the screen stops playback; startVideo is called only
        // from initData.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onItemClick(View view, int position, JSONObject jsonObject) {
        // The tapped cell's JSON must contain the same three keys that initData reads.
        goVideoActivity(mContext,jsonObject.toString());
    }

    public static void goVideoActivity(Context context, String jsoStr) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(INTENT_DATA_KEY, jsoStr);
        context.startActivity(intent);
    }
}
