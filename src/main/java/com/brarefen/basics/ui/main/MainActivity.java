/*
 * Launcher screen: binding the layout wires its four buttons to onClickCallback, which opens the
 * list screen with a category code for three of them and, for the fourth, opens the video screen
 * with the first "shucaiVideo" entry of the shucai_baike.json asset as a JSON string.
 */
package com.brarefen.basics.ui.main;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityMainBinding;
import com.brarefen.basics.ui.main.shucai.ShucaiListActivity;
import com.brarefen.basics.ui.main.video.VideoActivity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

/** Launcher screen: three categories of shucai_baike.json and its first video. */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view and then runs initView, so binding is ready when the buttons get
        // their listener.
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        // The clicked view's id chooses the action; any id not listed falls to the empty default.
        switch (v.getId()) {

            case R.id.btn_baike:
                ShucaiListActivity.goShucaiListActivity(mContext, ShucaiListActivity.INTENT_KEY_BAIKE);
                break;
            case R.id.btn_zhongzhi:
                ShucaiListActivity.goShucaiListActivity(mContext, ShucaiListActivity.INTENT_KEY_ZHONGZHI);
                break;
            case R.id.btn_zhishi:
                ShucaiListActivity.goShucaiListActivity(mContext, ShucaiListActivity.INTENT_KEY_ZHISHI);
                break;
            case R.id.btn_video:
                try {
                    // The asset is read and parsed on every tap; bad JSON or a missing or empty
                    // "shucaiVideo" array throws JSONException, which is only printed, so no
                    // screen opens.
                    JSONObject jsonObjectAll = new JSONObject(ResourceUtils.readAssets2String("shucai_baike.json"));
                    VideoActivity.goVideoActivity(mContext, jsonObjectAll.getJSONArray("shucaiVideo").getJSONObject(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }
}
