/*
 * Shows a courier leaderboard, ranked either by income or by order count, over a day, week or
 * month period. The first three couriers go into fixed podium slots and the rest go into a
 * pull-to-refresh list. A click on a sort or period tab changes isIncomeRank or timeType, restyles
 * the tabs and calls onRefresh. A pull down calls onRefresh and a pull up calls onLoadMore, and
 * all of these go through requestRankData. The handler's requestSuccess parses the reply, appends
 * its rows to rankList, rebuilds restRankList for the list adapter and redraws the podium.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetRankInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankActivity extends BaseActivity {

    /**
     * The request sends this mark and requestSuccess checks it, so only the rank response is
     * handled here.
     */
    private static final int RANK_REQUEST_MARK = 3;

    /**
     * pageMode tells requestSuccess whether to clear the stored rows before it appends the new
     * page.
     */
    private static final int PAGE_MODE_REFRESH = 4;
    private static final int PAGE_MODE_LOAD_MORE = 5;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_name1)
    TextView tv_name1;

    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_name3)
    TextView tv_name3;

    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;

    /**
     * isIncomeRank picks the ranking type sent to the server. timeType is 1, 2 or 3, set by the
     * day, week and month tabs.
     */
    private boolean isIncomeRank = true;
    private int timeType = 1;
    private int pageMode = PAGE_MODE_REFRESH;

    public Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Ends the pull animation each time a request completes, so the list does not stay in
            // its refreshing state.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == RANK_REQUEST_MARK) {
                // A refresh starts over with an empty list, while a load-more keeps the rows of
                // the earlier pages.
                if (pageMode == PAGE_MODE_REFRESH) {
                    rankList.clear();
                    restRankList.clear();
                }

                GetRankInfoResponse response = new Gson().fromJson(jsonObj.toString(), GetRankInfoResponse.class);
                rankList.addAll(response.data.datas);
                // pageIndex only moves forward when a page had rows. For example, if pages 1 and 2
                // returned rows, pageIndex is 3. If page 3 is empty it stays 3, and the next
                // load-more asks for page 3 again.
                if (response.data.datas.size() > 0) {
                    pageIndex++;
                }

                // restRankList is rebuilt from all of rankList on every response, so it is cleared
                // first to keep rows from earlier pages from appearing in it a second time.
                restRankList.clear();
                // Everything after the first three rows goes into the list. With 25 rows, indexes
                // 3 to 24 (22 rows) are copied. With 3 or fewer rows, restRankList stays empty.
                if (rankList.size() > 3) {
                    for (int i = 3; i < rankList.size(); i++) {
                        restRankList.add(rankList.get(i));
                    }
                }

                // All three slots are hidden first, so only the slots that have a courier become
                // visible. For example, with 2 rows, rl_1 and rl_2 are shown and rl_3 stays
                // hidden.
                rl_1.setVisibility(View.INVISIBLE);
                rl_2.setVisibility(View.INVISIBLE);
                rl_3.setVisibility(View.INVISIBLE);

                if (rankList.size() > 2) {
                    rl_3.setVisibility(View.VISIBLE);
                    tv_name3.setText(rankList.get(2).name);

                    // The number shown matches the sort tab that is currently active.
                    if (isIncomeRank) {
                        tv_num3.setText(rankList.get(2).income_money);
                    } else {
                        tv_num3.setText(rankList.get(2).order_num);
                    }

                    // pic is either a full URL, which also covers https because of the prefix
                    // test, or a path that is appended to imageBaseUrl. A null or empty pic shows
                    // the default photo.
                    String Url = rankList.get(2).pic;
                    if (!TextUtils.isEmpty(Url)) {
                        if (Url.startsWith("http")) {
                            Picasso.with(context).load(Url).transform(new CircleTransform()).into(iv3);
                        } else {
                            Picasso.with(context).load(imageBaseUrl + Url).transform(new CircleTransform()).into(iv3);
                        }
                    } else {
                        iv3.setImageResource(R.mipmap.deliver_photo);
                    }

                }

                if (rankList.size() > 1) {
                    rl_2.setVisibility(View.VISIBLE);
                    tv_name2.setText(rankList.get(1).name);

                    if (isIncomeRank) {
                        tv_num2.setText(rankList.get(1).income_money);
                    } else {
                        tv_num2.setText(rankList.get(1).order_num);
                    }

                    String Url = rankList.get(1).pic;
                    if (!TextUtils.isEmpty(Url)) {
                        if (Url.startsWith("http")) {
                            Picasso.with(context).load(Url).transform(new CircleTransform()).into(iv2);
                        } else {
                            Picasso.with(context).load(imageBaseUrl + Url).transform(new CircleTransform()).into(iv2);
                        }
                    } else {
                        iv2.setImageResource(R.mipmap.deliver_photo);
                    }

                }

                if (rankList.size() > 0) {
                    rl_1.setVisibility(View.VISIBLE);
                    tv_name1.setText(rankList.get(0).name);

                    if (isIncomeRank) {
                        tv_num1.setText(rankList.get(0).income_money);
                    } else {
                        tv_num1.setText(rankList.get(0).order_num);
                    }

                    String Url = rankList.get(0).pic;
                    if (!TextUtils.isEmpty(Url)) {
                        if (Url.startsWith("http")) {
                            Picasso.with(context).load(Url).transform(new CircleTransform()).into(iv1);
                        } else {
                            Picasso.with(context).load(imageBaseUrl + Url).transform(new CircleTransform()).into(iv1);
                        }
                    } else {
                        iv1.setImageResource(R.mipmap.deliver_photo);
                    }
                }

                // The adapter was built around this same restRankList object, so it reads the rows
                // rebuilt above. This call only switches which number it displays.
                adapter.setShowIncome(isIncomeRank);
            }
        }

        // The error and failure callbacks are empty, so on those paths the list and the podium
        // keep their earlier contents.
        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
        }
    };


    private String username;
    private String password;
    private SharedPreferences prefs;
    private RankAdapter adapter;
    /**
     * The prefix for relative picture paths that come back in pic.
     */
    private String imageBaseUrl = "http://img.takeout.example";

    private ArrayList<GetRankInfoResponse.RankList> rankList = new ArrayList<>();
    private ArrayList<GetRankInfoResponse.RankList> restRankList = new ArrayList<>();
    /**
     * Read once from the preferences in initData. When false, the income tab is hidden and the
     * screen ranks by orders only.
     */
    private boolean showIncome = true; // 默认显示骑手收入

    /**
     * The next page to request. It starts at 1 and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;

    @Override
    public void initData() {
        super.initData();
        prefs = BaseApplication.getPreferences();
        // Credentials sent with every rank request. A missing key gives an empty string.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // A missing key counts as "1", which shows the income ranking. Any other value hides the
        // income tab and starts on the order ranking.
        String isShow = prefs.getString("is_show_courier_income_ranking", "1");
        if (isShow.equals("1")) {
            showIncome = true;
            isIncomeRank = true;
        } else {
            showIncome = false;
            isIncomeRank = false;

        }
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (showIncome) {
            ll_income.setVisibility(View.VISIBLE);
        } else {
            ll_income.setVisibility(View.GONE);
        }

        // The tab handlers act only when the selection actually changes, so tapping the tab that
        // is already active does not refetch.
        ll_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isIncomeRank) {
                    isIncomeRank = true;
                    updateSortTabs();
                }
            }
        });

        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIncomeRank) {
                    isIncomeRank = false;
                    updateSortTabs();
                }
            }
        });

        // Each period tab sets its own timeType (1, 2 or 3) and then restyles the tabs, which also
        // refreshes the data.
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType != 1) {
                    timeType = 1;
                    updatePeriodTabs();
                }
            }
        });

        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType != 2) {
                    timeType = 2;
                    updatePeriodTabs();
                }
            }
        });

        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType != 3) {
                    timeType = 3;
                    updatePeriodTabs();
                }
            }
        });

        // The adapter shares restRankList with requestSuccess, so the podium couriers never appear
        // in the list as well.
        adapter = new RankAdapter(restRankList, this);
        mylistview.setAdapter(adapter);

        //上拉加载，下拉刷新

        mylistview.setMode(PullToRefreshBase.Mode.BOTH);//头部和底部都可拉
        mylistview.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载...");//上拉的文字描述
        mylistview.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");//刷新过程中的文字描述
        mylistview.getLoadingLayoutProxy(false, true)
                .setReleaseLabel("松开加载更多...");//释放之后的文字描述
        //头部刷新
        mylistview.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");//下拉的文字描述
        mylistview.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");//刷新过程中的文字描述
        mylistview.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("松开刷新...");//释放之后的文字描述

        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });

        // The first load runs without restyling the tabs, so the tabs start with the styling from
        // the layout.
        onRefresh();

    }

    /**
     * Keeps pageIndex as it is, so the request asks for the page after the last one that returned
     * rows.
     */
    private void onLoadMore() {
        pageMode = PAGE_MODE_LOAD_MORE;
        requestRankData();
    }

    private void onRefresh() {
        pageIndex = 1;
        pageMode = PAGE_MODE_REFRESH;
        requestRankData();
    }

    /**
     * Highlights the chosen sort tab with white text at 18 and its underline view, and dims the
     * other tab to 16. It then reloads from page 1, because the ranking has changed.
     */
    private void updateSortTabs() {
        if (isIncomeRank) {
            tv_income.setTextColor(0xFFFFFFFF);
            tv_income.setTextSize(18);
            view1.setVisibility(View.VISIBLE);

            tv_order.setTextColor(0xFFFFE0E0);
            tv_order.setTextSize(16);
            view2.setVisibility(View.INVISIBLE);
        } else {
            tv_income.setTextColor(0xFFFFE0E0);
            tv_income.setTextSize(16);
            view1.setVisibility(View.INVISIBLE);

            tv_order.setTextColor(0xFFFFFFFF);
            tv_order.setTextSize(18);
            view2.setVisibility(View.VISIBLE);
        }

        onRefresh();
    }

    /**
     * Gives the selected period black text. Day and month use drawable backgrounds while week uses
     * a plain white colour, and the other tabs go transparent. It then reloads from page 1.
     */
    private void updatePeriodTabs() {
        if (timeType == 1) {
            tv_day.setTextColor(0xFF000000);
            tv_day.setBackgroundResource(R.drawable.shape_white_c15_left);

            tv_week.setTextColor(0xFFFFFFFF);
            tv_week.setBackgroundColor(Color.TRANSPARENT);

            tv_month.setTextColor(0xFFFFFFFF);
            tv_month.setBackgroundColor(Color.TRANSPARENT);
        } else if (timeType == 2) {
            tv_day.setTextColor(0xFFFFFFFF);
            tv_day.setBackgroundColor(Color.TRANSPARENT);

            tv_week.setTextColor(0xFF000000);
            tv_week.setBackgroundColor(0xFFFFFFFF);

            tv_month.setTextColor(0xFFFFFFFF);
            tv_month.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tv_day.setTextColor(0xFFFFFFFF);
            tv_day.setBackgroundColor(Color.TRANSPARENT);

            tv_week.setTextColor(0xFFFFFFFF);
            tv_week.setBackgroundColor(Color.TRANSPARENT);

            tv_month.setTextColor(0xFF000000);
            tv_month.setBackgroundResource(R.drawable.shape_white_c15_right);

        }

        onRefresh();
    }


    /**
     * Builds the request from the current state. For example, the order ranking, week period and
     * page 2 send type "2", time "2" and page "2". The reply comes back through handler under
     * RANK_REQUEST_MARK.
     */
    private void requestRankData() {
        String url = LewaimaiApi.getRank;
        String type = isIncomeRank ? "1" : "2";

        SendRequestToServicer.sendRequest(NormalRequest.NormalTypeTimePageRequest(username, password, url, type, timeType + "", pageIndex + ""), url, handler, RANK_REQUEST_MARK, this);
    }

}
