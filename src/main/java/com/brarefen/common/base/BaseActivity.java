/*
 * Base screen: onCreate stores the activity as mContext, and setDataBindingLayout sets the content
 * view, keeps the binding, then runs initView and bindEvent in that order.
 */
package com.brarefen.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Screens set their layout with setDataBindingLayout, which binds it and then calls initView and
 * bindEvent.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends Activity {
    protected B binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // binding stays null until this runs, so initView and bindEvent can rely on it only when
        // called from here.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
