/*
 * Lets the user pick an auto-refresh setting from four fixed options and saves the chosen row. The
 * saved index is read from preferences at creation and handed to RefreshAdapter, which shows a
 * check icon on that row. Tapping a row writes its position straight to preferences, moves the
 * adapter's selection and redraws the list, so the stored value is a row index from 0 to 3, not
 * seconds. AutoRefreshTask.getDelaySeconds maps those indices to 30, 60, 90 and 0 seconds.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;

import java.util.ArrayList;

public class AutoRefreshSettingActivity extends BaseActivity {

    private ListView refreshListView;
    private RefreshAdapter refreshAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_refresh_setting);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshListView = findViewById(R.id.lv_refresh);
        // An index outside 0 to 3 leaves every row unchecked, since no position matches it.
        int autoRefresh = SharePreferenceUtils.getAutoReferesh();
        refreshAdapter = new RefreshAdapter(this, autoRefresh);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is saved as-is; it equals the option's index in the adapter's
                // list.
                SharePreferenceUtils.setAutoRefresh(position);
                refreshAdapter.setSelectedIndex(position);
                refreshAdapter.notifyDataSetChanged();
            }
        });
        refreshListView.setAdapter(refreshAdapter);
    }


    /**
     * The order in which options are added defines what each stored index means, so reordering
     * them changes the meaning of values already saved.
     */
    public static class RefreshAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> options;
        private int selectedIndex;

        public RefreshAdapter(Context context, int selectedIndex) {
            this.context = context;
            this.selectedIndex = selectedIndex;
            this.options = new ArrayList<>();
            options.add("每30s自动刷新一次");
            options.add("每60s自动刷新一次");
            options.add("每90s自动刷新一次");
            options.add("关闭自动刷新");

        }

        /**
         * Only updates the field; the caller must call notifyDataSetChanged for the check icon to
         * move.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        /**
         * The click handler uses only the position, so no item object or ID is needed.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // The inflated row caches its child views in a ViewHolder tag, so recycled rows
                // skip the findViewById calls.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_auto_refresh, null);
                viewHolder = new ViewHolder();
                viewHolder.selectIcon = convertView.findViewById(R.id.iv_select);
                viewHolder.settingText = convertView.findViewById(R.id.tv_setting);
                viewHolder.tipText = convertView.findViewById(R.id.tv_setting_tip);
                viewHolder.dividerLine = convertView.findViewById(R.id.vv_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.settingText.setText(options.get(position));
            if (position == selectedIndex) {
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the option text stays
                // aligned across rows.
                viewHolder.selectIcon.setVisibility(View.INVISIBLE);
            }
            // Only the last row hides its divider; with four options that is position 3.
            if (position != getCount() - 1) {
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerLine.setVisibility(View.INVISIBLE);
            }
            // The extra tip text appears only on index 3, the turn-off option; this hard-coded
            // index must follow the order of options.
            if (position == 3) {
                viewHolder.tipText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tipText.setVisibility(View.GONE);
            }
            return convertView;
        }

        public static class ViewHolder {
            ImageView selectIcon;
            TextView settingText;
            TextView tipText;
            View dividerLine;
        }
    }
}
