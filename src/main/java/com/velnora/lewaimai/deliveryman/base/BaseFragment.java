/*
 * Base fragment that stores the host activity as its context, calls initViews, and then returns
 * whatever createContentView builds as the fragment's view; subclasses override both.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * 上下文环境
     */
    protected Context activity;

    /**
     * 获取fragment所在的activity对象
     *
     * @return BaseActivity
     */
    protected BaseActivity getBaseActivity() {
        // Throws ClassCastException unless the host extends BaseActivity, and returns null when
        // the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 保存所在的activity作为上下文
        activity = getActivity();

        // Runs before createContentView, so views from the returned layout don't exist yet at this
        // point.
        initViews();

        return createContentView();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
    }

    /**
     * 返回对应想要填充的fragment容器视图对象
     *
     * @return 要设置的view
     */
    public View createContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }


}
