/*
 * Shows a list of strings in a focusable PopupWindow built from spiner_window_layout2 and backed
 * by a NormalSpinerAdapter. A click dismisses the window and reports the position to the
 * registered IOnItemSelectListener. In mode, the clicked position also becomes the adapter's
 * highlighted row. Data goes in through refreshData, which does not notify the adapter, so
 * refresh() is needed afterwards to update a list already on screen.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class SpinerPopWindow2 extends PopupWindow implements
        AdapterView.OnItemClickListener {

    private NormalSpinerAdapter mAdapter;
    private Context             mContext;
    private ListView            mListView;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    /**
     * Read by init, so the two-argument constructor assigns it before calling init.
     */
    private boolean mode;

    private View rootView;

    public SpinerPopWindow2(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SpinerPopWindow2(Context context, boolean mode) {
        super(context);
        this.mode = mode;
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout2, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Sets a transparent background drawable. The visible background comes from the content
        // view and can be changed with setBackaroundId.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        rootView = view.findViewById(R.id.rootview);
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new NormalSpinerAdapter(mContext);
        // setMode needs mAdapter and mListView, so it can only run after both are assigned above.
        if (mode) {
            setMode(true);
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public List<String> getData() {
        return mAdapter.getmObjects();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The selection is updated before dismiss, so the highlight is already in place the next
        // time the window is shown.
        if (mode) {
            mAdapter.setSelectIndex(pos);
            mAdapter.notifyDataSetChanged();
        }
        dismiss();
        if (mItemSelectListener != null)
            mItemSelectListener.onItemClick(pos);
    }

    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    public void refreshData(List<String> list, int selIndex) {
        // A null list or a selIndex of -1 is ignored and keeps the current data. Other
        // out-of-range values are clamped by the adapter.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    public void setBackaroundId(int ids) {
        if (rootView != null) {
            rootView.setBackgroundResource(ids);
        }
    }

    /**
     * 设置选项点击监听
     * 
     * @param listener
     */
    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void setMode(boolean m) {
        this.mode = m;
        mAdapter.setMode(m);
        // The divider is applied whenever setMode runs, including with false, and is 1dp high.
        mListView.setDivider(ContextCompat.getDrawable(mContext, R.drawable.shape_black8));
        mListView.setDividerHeight(UIUtils.dip2px(1));
    }

}
