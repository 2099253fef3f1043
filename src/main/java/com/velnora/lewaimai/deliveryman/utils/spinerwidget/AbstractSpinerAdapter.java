/*
 * Backs a drop-down list with a list of T, showing each element's toString() in a
 * spiner_item_layout row. Callers replace the data and the selected position through refreshData
 * or setSelectIndex. When mode is switched on by setMode, getView draws the selected row in black
 * and every other row in #999999. None of the setters calls notifyDataSetChanged, so the owner
 * must trigger a redraw after changing data or selection.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
    private LayoutInflater     mInflater;
    private List<T>            mObjects;
    /**
     * When false, getView never touches the text colour, so rows keep the colour set by the
     * layout.
     */
    private boolean mode;

    /**
     * Starts at -1, which matches no position, so in mode every row is drawn in #999999 until an
     * index is set.
     */
    private int selectIndex = -1;

    public AbstractSpinerAdapter(Context context) {
        mObjects = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns a String rather than the element itself, which getView relies on when it casts
        // the result.
        return mObjects.get(pos).toString();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their ViewHolder as a tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = (String) getItem(pos);
        holder.mTextView.setText(item);
        if (mode) {
            if (pos != selectIndex) {
                holder.mTextView.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.mTextView.setTextColor(Color.BLACK);
            }
        }
        return convertView;
    }

    /**
     * 获取所有数据
     * 
     * @return
     */
    public List<T> getmObjects() {
        return mObjects;
    }

    /**
     * 局部更新数据
     * 
     * @param objects
     * @param selIndex
     */
    public void refreshData(List<T> objects, int selIndex) {
        // The caller's list is stored by reference, so later changes to that list show up here.
        mObjects = objects;
        // selIndex is clamped and then stored as selectIndex; for example -3 becomes 0 and 7 with
        // 5 items becomes 5.
        if (selIndex < 0) {
            selIndex = 0;
        }
        if (selIndex >= objects.size()) {
            selIndex = mObjects.size();
        }
        selectIndex = selIndex;
    }

    public static class ViewHolder {
        public TextView mTextView;
    }

    public interface IOnItemSelectListener {
        public void onItemClick(int pos);
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
