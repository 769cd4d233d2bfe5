/*
 * Shows one JSON entry handed over by another screen. The entry's JSON text and a type code arrive
 * as intent extras. initView reads the type and sets up a vertical list; initData then parses the
 * text, binds the object to the layout, picks a title from the type and gives the entry's
 * "content" array to the list adapter. goShucaiDetailActivity is the matching starter and writes
 * both extras under the same keys.
 */
package com.brarefen.basics.ui.main.shucai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerJsonObjAdapter;
import com.brarefen.basics.databinding.ActivityShucaiDetailBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShucaiDetailActivity extends BaseActivity<ActivityShucaiDetailBinding, BasePresenter> {
    /**
     * Type codes shared with ShucaiListActivity, which passes its own mType here; only these three
     * values select a title in initData.
     */
    public static final int INTENT_KEY_BAIKE = 111;
    public static final int INTENT_KEY_ZHONGZHI = 222;
    public static final int INTENT_KEY_ZHISHI = 333;
    private static final String INTENT_TYPE_KEY = "INTENT_TYPE_KEY";
    private static final String INTENT_DATA_KEY = "INTENT_DATA_KEY";

    private RecyclerJsonObjAdapter recyclerJsonObjAdapter;
    private int mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_shucai_detail);
    }

    @Override
    public void initView() {
        // If the intent has no type extra, this falls back to INTENT_KEY_BAIKE, so the first title
        // is shown.
        mType = getIntent().getIntExtra(INTENT_TYPE_KEY, INTENT_KEY_BAIKE);

        binding.setOnClickListener(this::onClickCallback);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // At a density of 3, 18dp is 54px, which gives 18px above and below each row and
                // 54px on each side, so neighbouring rows sit 36px apart.
                int space = ConvertUtils.dp2px(18f);
                outRect.top = outRect.bottom = space / 3;
                outRect.left = outRect.right = space;
            }
        });
        recyclerJsonObjAdapter = new RecyclerJsonObjAdapter(mContext);
        // The row style is fixed to INTENT_KEY_ZHONGZHI whatever mType holds.
        recyclerJsonObjAdapter.setViewType(INTENT_KEY_ZHONGZHI);
        binding.recyclerview.setAdapter(recyclerJsonObjAdapter);
        // Malformed JSON or a missing "content" array stops initData early; the exception is only
        // printed, so the screen stays open showing whatever was bound before the failure.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initData() throws JSONException {
        String datStr = getIntent().getStringExtra(INTENT_DATA_KEY);
        JSONObject jsonObject = new JSONObject(datStr);
        binding.setJsonObj(jsonObject);
        // Any other type value leaves the title unset.
        if (mType == INTENT_KEY_BAIKE) {
            binding.setTitle("蔬菜百科");
        } else if (mType == INTENT_KEY_ZHONGZHI) {
            binding.setTitle("蔬菜种植");
        } else if (mType == INTENT_KEY_ZHISHI) {
            binding.setTitle("蔬菜知识");
        }
        JSONArray contentArr = jsonObject.getJSONArray("content");
        recyclerJsonObjAdapter.addAllAndClear(contentArr);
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


    /**
     * jsoStr must be JSON object text containing a "content" array, and type should be one of the
     * three constants above.
     */
    public static void goShucaiDetailActivity(Context context, int type, String jsoStr) {
        Intent intent = new Intent(context, ShucaiDetailActivity.class);
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(INTENT_DATA_KEY, jsoStr);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {

    }

}
