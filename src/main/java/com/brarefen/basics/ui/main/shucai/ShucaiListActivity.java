/*
 * Lists one of three groups of entries read from the bundled asset shucai_baike.json and opens the
 * chosen entry in ShucaiDetailActivity. The type code from the intent decides both the title and
 * which of the three arrays the adapter receives. Tapping a row reports through VTBEventMgr; once
 * its callback fires, the row's JSON and the same type are passed on, so the detail screen shows
 * the matching title. goShucaiListActivity is the starter that writes the type extra.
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
import com.blankj.utilcode.util.ResourceUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerJsonObjAdapter;
import com.brarefen.basics.base.adapter.BaseJsonArrRecyclerAdapter;
import com.brarefen.basics.databinding.ActivityShucaiListBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShucaiListActivity extends BaseActivity<ActivityShucaiListBinding, BasePresenter> implements BaseJsonArrRecyclerAdapter.OnItemClickListener {
    public static final int INTENT_KEY_BAIKE = 111;
    public static final int INTENT_KEY_ZHONGZHI = 222;
    public static final int INTENT_KEY_ZHISHI = 333;
    private static final String INTENT_TYPE_KEY = "INTENT_TYPE_KEY";

    private RecyclerJsonObjAdapter recyclerJsonObjAdapter;
    private int mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_shucai_list);
    }

    @Override
    public void initView() {
        // A missing extra defaults to INTENT_KEY_BAIKE; the value is kept in mType because
        // onItemClick forwards it to the detail screen.
        mType = getIntent().getIntExtra(INTENT_TYPE_KEY, INTENT_KEY_BAIKE);

        binding.setOnClickListener(this::onClickCallback);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ConvertUtils.dp2px(18f);
                outRect.top = outRect.bottom = space / 3;
                outRect.left = outRect.right = space;
            }
        });
        recyclerJsonObjAdapter = new RecyclerJsonObjAdapter(mContext);
        // List rows use the INTENT_KEY_BAIKE style for every type, while the detail screen uses
        // the INTENT_KEY_ZHONGZHI style.
        recyclerJsonObjAdapter.setViewType(INTENT_KEY_BAIKE);
        // Row taps arrive in onItemClick below with the tapped row's JSON object.
        recyclerJsonObjAdapter.setOnItemClickListener(this);

        binding.recyclerview.setAdapter(recyclerJsonObjAdapter);
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VTBEventMgr.getInstance().statEventActivity(this);

    }


    private void initData() throws JSONException {
        // All three arrays are fetched before the type is checked, so if any one key is missing,
        // getJSONArray throws and nothing is shown, not even the title; initView only prints that
        // exception.
        String baikeStr = ResourceUtils.readAssets2String("shucai_baike.json");
        JSONObject jsonObject = new JSONObject(baikeStr);
        JSONArray baikeArr = jsonObject.getJSONArray("shucaibaike");
        JSONArray zhongzhiArr = jsonObject.getJSONArray("shucaizhongzhi");
        JSONArray zhishiArr = jsonObject.getJSONArray("shucaizhishi");

        // A type outside the three constants leaves both the title and the list empty.
        if (mType == INTENT_KEY_BAIKE) {
            binding.setTitle("蔬菜百科");
            recyclerJsonObjAdapter.addAllAndClear(baikeArr);
        } else if (mType == INTENT_KEY_ZHONGZHI) {
            binding.setTitle("蔬菜种植");
            recyclerJsonObjAdapter.addAllAndClear(zhongzhiArr);
        } else if (mType == INTENT_KEY_ZHISHI) {
            binding.setTitle("蔬菜知识");
            recyclerJsonObjAdapter.addAllAndClear(zhishiArr);
        }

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
     * type should be one of the three constants; onItemClick later forwards it to the detail
     * screen as well.
     */
    public static void goShucaiListActivity(Context context, int type) {
        Intent intent = new Intent(context, ShucaiListActivity.class);
        intent.putExtra(INTENT_TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onItemClick(View view, int position, JSONObject jsonObject) {
        // The detail screen opens only from eventFinish, so it depends on that callback running;
        // jsonObject is the tapped row, whose "content" array the detail screen reads.
        VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                ShucaiDetailActivity.goShucaiDetailActivity(mContext,mType,jsonObject.toString());
            }
        });
    }
}
