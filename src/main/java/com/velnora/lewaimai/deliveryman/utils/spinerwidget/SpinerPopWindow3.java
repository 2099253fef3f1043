/*
 * Wraps any MyBaseAdapter supplied by the caller in a focusable PopupWindow built from
 * spiner_window_layout3 and shows it unchanged in a ListView. A row click dismisses the window
 * first and then passes the position to the IOnItemSelectListener set with setItemListener.
 * setSpinnerColor restyles the root background and the divider after construction.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;

/**
 * @title 传进来什么Adapter直接显示
 */
public class SpinerPopWindow3 extends PopupWindow implements
        AdapterView.OnItemClickListener {

    /**
     * Kept by reference, so the ListView shows whatever this adapter holds, and the caller's own
     * notifyDataSetChanged calls update the popup.
     */
    public MyBaseAdapter mAdapter;
    private Context       mContext;
    private ListView      mListview;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    private LinearLayout   ll_root;


    public SpinerPopWindow3(Context context, MyBaseAdapter adapter) {
        super(context);
        mContext = context;
        mAdapter = adapter;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout3, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background drawable, so the look comes from ll_root.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        mListview = (ListView) view.findViewById(R.id.listview);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The listener runs after dismiss and receives only pos. Without a listener, a click just
        // closes the window.
        dismiss();
        if (mItemSelectListener != null)
            mItemSelectListener.onItemClick(pos);
    }

    /**
     * 设置item点击监听
     *
     * @param listener
     */
    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * 设置spinner的颜色样式
     *
     * @param RootColor    设置背景资源
     * @param DividerColor 设置分割线颜色
     */
    public void setSpinnerColor(int RootColor, int DividerColor) {
        // RootColor is a drawable or colour resource id, while DividerColor is a colour value.
        ll_root.setBackgroundResource(RootColor);
        mListview.setDivider(new ColorDrawable(DividerColor));//设置颜色
        // The height is 1 pixel, not 1dp as in SpinerPopWindow2.
        mListview.setDividerHeight(1);//设置分割线的高度
    }
}
