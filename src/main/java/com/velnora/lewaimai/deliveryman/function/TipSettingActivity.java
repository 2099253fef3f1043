/*
 * Lets the user pick one alert setting from a short list and returns it to the caller. The caller
 * passes type, which picks the set of codes offered, plus title and the current select value as
 * intent extras. Taps only update selectedValue and move the adapter's check mark. The choice goes
 * back as the select extra with RESULT_OK when the screen is left by the back key or the rl_back
 * view.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;

public class TipSettingActivity extends BaseActivity {
    private ListView listView;
    private TipAdapter tipAdapter;
    private String selectedValue;

    /**
     * Always returns RESULT_OK, even when nothing was tapped, in which case the value passed in
     * comes back unchanged.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("select", selectedValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_setting);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = (ListView) findViewById(R.id.lv_tip);
        // type defaults to 0 when absent, which gives the shortest list, "1" and "0".
        int tipType = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        selectedValue = getIntent().getStringExtra("select");
        tipAdapter = new TipAdapter(this, selectedValue, tipType);
        listView.setAdapter(tipAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's code becomes both the result and the check-mark position.
                selectedValue = tipAdapter.getTipValue(position);
                tipAdapter.setSelectedTip(selectedValue);
            }
        });
    }

    /**
     * Holds the tip codes as strings and marks the row whose code equals selectedTip.
     */
    public class TipAdapter extends BaseAdapter {
        private ArrayList<String> tipValues;
        private String selectedTip;
        private Context context;

        public TipAdapter(Context context, String select, int styleType) {
            this.context = context;
            selectedTip = select;
            tipValues = new ArrayList<>();
            // styleType 1 offers "1","2","3","0"; 2 offers "1","2","0"; any other value offers
            // "1","0". The off code "0" is always last.
            if (styleType == 1) {
                tipValues.add("1");
                tipValues.add("2");
                tipValues.add("3");
                tipValues.add("0");
            } else if (styleType == 2) {
                tipValues.add("1");
                tipValues.add("2");
                tipValues.add("0");
            } else {
                tipValues.add("1");
                tipValues.add("0");
            }
        }

        public String getTipValue(int location) {
            // An out-of-range position returns "" rather than throwing; "" matches no row, so no
            // check mark is shown.
            if (tipValues.size() > location) {
                return tipValues.get(location);
            }
            return "";
        }

        /**
         * notifyDataSetChanged redraws the visible rows so the check mark moves to the new choice.
         */
        public void setSelectedTip(String selectTip) {
            selectedTip = selectTip;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tipValues.size();
        }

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
            ViewHolder viewHolder = null;

            // Reuses a recycled row and its ViewHolder when one is given, avoiding a new inflate
            // and findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tips, null);
                viewHolder = new ViewHolder();
                viewHolder.selectImageView = (ImageView) convertView.findViewById(R.id.iv_select);
                viewHolder.tipTextView = (TextView) convertView.findViewById(R.id.tv_tip);
                viewHolder.lineView = convertView.findViewById(R.id.vv_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String tip = tipValues.get(position);
            // Every code the constructor adds has a case here; code "2" is shown with the
            // three-prompt label.
            switch (tip) {
                case "0":
                    viewHolder.tipTextView.setText("关闭");
                    break;
                case "1":
                    viewHolder.tipTextView.setText("提示1次");
                    break;
                case "2":
                    viewHolder.tipTextView.setText("提示3次");
                    break;
                case "3":
                    viewHolder.tipTextView.setText("循环提示");
                    break;
            }
            // The check mark shows only on the row whose code equals selectedTip; INVISIBLE keeps
            // the row's layout the same either way.
            if (selectedTip.equals(tip)) {
                viewHolder.selectImageView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectImageView.setVisibility(View.INVISIBLE);
            }
            // The divider is hidden under the last row; e.g. with three codes, position 2 gets no
            // line.
            if (position != getCount() - 1) {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        public class ViewHolder {
            ImageView selectImageView;
            TextView tipTextView;
            View lineView;
        }
    }
}
