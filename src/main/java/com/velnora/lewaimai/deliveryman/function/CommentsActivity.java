/*
 * Shows a paginated list of comments with an overall grade and star rating, filled page by page
 * from the comment-list endpoint. A pull-to-refresh calls onRefresh, which resets to page 1, and a
 * pull-to-load-more calls onLoadMore, which keeps the current page. Both set the static loadMode
 * and go through fetchComments, which sends the request with the REQUEST_COMMENT_LIST mark.
 * Replies arrive in requestHandler: requestSuccess parses them with Gson, replaces or appends rows
 * in the comments list the adapter shares, and advances currentPage. onRequestComplete stops
 * whichever list indicator loadMode names.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetCommentListResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.RatingBar;
import com.velnora.lewaimai.deliveryman.utils.XListView.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implementing XListView's listener is what routes the list's pull gestures to onRefresh and
 * onLoadMore.
 */
public class CommentsActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Mark sent with every request; requestSuccess only acts on replies carrying this value.
     */
    private final static int REQUEST_COMMENT_LIST = 2;
    private XListView listView;
    private TextView totalGradeText;
    private RatingBar ratingBar;
    private LinearLayout rootLayout;
    /**
     * The adapter holds this same list object, so clearing or appending here followed by
     * notifyDataSetChanged is what changes the shown rows.
     */
    private ArrayList<GetCommentListResponse.Comment.CommentInfo> comments = new ArrayList<>();
    private CommentsAdapter adapter;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    private final static int MODE_REFRESH = 3;
    private final static int MODE_LOAD_MORE = 4;
    /**
     * Static, so one value is shared by every instance of the class; it records which gesture
     * issued the pending request, deciding whether rows are cleared and which indicator is
     * stopped.
     */
    private static int loadMode = MODE_REFRESH;
    private Date refreshTime;
    /**
     * Next page to request: reset to 1 by onRefresh and advanced only when a page comes back with
     * rows.
     */
    private int currentPage = 1;
    /**
     * Only the very first fetch shows the blocking loading dialog; later fetches rely on the
     * list's own indicators.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status and navigation flags are only applied on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_comments);

        totalGradeText = (TextView) findViewById(R.id.tv_delivery_comments);
        ratingBar = (RatingBar) findViewById(R.id.rb_comment_star);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        findViewById(R.id.iv_back).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.xlv_content);
        // Load-more starts disabled and is switched on only after a page of 20 or more rows
        // arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
    }

    // 请求结果回调处理(BaseHandler)
    private Handler requestHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Stops the indicator that matches the gesture behind the request, so a refresh
            // spinner is not left running after a load-more and vice versa.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.stopLoadMore();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Message msg) {
            // Any exception thrown while dismissing is swallowed so the error callback always
            // completes.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            // Opens the login screen on a password error; this activity is not finished here.
            startActivity(new Intent(CommentsActivity.this, LoginActivity.class));


        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_COMMENT_LIST:
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    // A refresh replaces the list, while load-more leaves the existing rows and
                    // appends to them.
                    if (loadMode == MODE_REFRESH) {
                        comments.clear();
                    }
                    // The whole JSON reply is mapped onto GetCommentListResponse; only data.rows
                    // and data.total_grade are read below.
                    GetCommentListResponse commentListResponse = gson.fromJson(jsonObj.toString(), GetCommentListResponse.class);
                    //上拉加载更多后，访问的下一页的数据为空时，说明数据已经加载完成
                    if (commentListResponse.data.rows.size() == 0) {
                        listView.noMoreData();
                    }
                    // Example: page 1 returns 20 rows, so currentPage becomes 2 and the next
                    // load-more asks for "2"; if that page is empty, currentPage stays 2.
                    if (commentListResponse.data.rows.size() > 0) {
                        currentPage++;
                    }
                    refreshTime = new Date(System.currentTimeMillis());
                    listView.setRefreshTime(refreshTime);
                    comments.addAll(commentListResponse.data.rows);
                    /**
                     * 一页请求到了20条数据，开启上拉加载。否则关闭上拉加载
                     */
                    if (commentListResponse.data.rows.size() >= 20) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                    // total_grade is shown as text and also parsed with Float.parseFloat, which
                    // throws if it is not a numeric string.
                    totalGradeText.setText(commentListResponse.data.total_grade);
                    ratingBar.halfStar(true);
                    ratingBar.setStar(Float.parseFloat(commentListResponse.data.total_grade));
                    adapter.notifyDataSetChanged();
                    // The root layout is only made visible once a comment list has been received
                    // successfully.
                    rootLayout.setVisibility(View.VISIBLE);

                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            // Attaches the request URL from the message bundle, the raw message body and the
            // stored username to the crash report before posting the exception; any failure in
            // reporting is swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(CommentsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CommentsActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(CommentsActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CommentsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ignored) {
            }
        }

    };

    @Override
    public void initData() {
        // Loads the stored credentials sent with every page request, wraps the shared list in the
        // adapter, then starts the first load through onRefresh.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        adapter = new CommentsAdapter(comments);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The mode must be set before the request goes out, because the handler reads it when the
        // reply arrives.
        loadMode = MODE_REFRESH;
        currentPage = 1;
        fetchComments(currentPage + "", LewaimaiApi.GET_COMMENT);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage as it stands; after a non-empty page, requestSuccess has already
        // moved it one past the last loaded page.
        loadMode = MODE_LOAD_MORE;
        fetchComments(currentPage + "", LewaimaiApi.GET_COMMENT);
    }

    /**
     * @param page 请求的页码
     * @param url  请求地址
     */
    private void fetchComments(String page, String url) {
        try {
            // The dialog is created at most once; firstLoad is cleared immediately, so later
            // fetches never create it again.
            if (firstLoad) {
                loadingDialog = new LoadingDialog(this, "正在加载数据，请稍等……");
                loadingDialog.show();
                firstLoad = false;
            }
            // PageRequest builds the parameter map from the credentials, URL and page number; if
            // building or sending throws, the exception is swallowed and no request is sent.
            HashMap<String, String> datas = PageRequest.PageRequest(username, password, url, page);
            SendRequestToServicer.sendRequest(datas, url, requestHandler, REQUEST_COMMENT_LIST, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * The adapter keeps its own reference to the list passed in, which is the activity's comments
     * list.
     */
    private class CommentsAdapter extends MyBaseAdapter {
        private ArrayList<GetCommentListResponse.Comment.CommentInfo> comments;

        public CommentsAdapter(ArrayList<GetCommentListResponse.Comment.CommentInfo> list) {
            super(list);
            comments = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetCommentListResponse.Comment.CommentInfo comment = comments.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(CommentsActivity.this, R.layout.item_delivery_comments, null);
                holder = new ViewHolder();
                holder.heightPlaceholder = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_comment_name);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_comment_date);
                holder.typeView = (TextView) convertView.findViewById(R.id.tv_comment_type);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_comment_star);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only row 0 shows the placeholder layout; the explicit GONE branch is needed because
            // a recycled view that was once row 0 would otherwise keep it visible.
            if (position == 0) {
                holder.heightPlaceholder.setVisibility(View.VISIBLE);
            } else {
                holder.heightPlaceholder.setVisibility(View.GONE);
            }
            holder.nameView.setText(comment.name);
            holder.ratingBar.halfStar(true);
            // The score string is parsed as a float and shown with half stars allowed; a
            // non-numeric score throws here.
            holder.ratingBar.setStar(Float.parseFloat(comment.score));
            // A type of "0" gets the first label and any other value gets the second; a null type
            // throws on equals.
            if (comment.type.equals("0")) {
                holder.typeView.setText("【外卖】");
            } else {
                holder.typeView.setText("【跑腿】");
            }
            holder.contentView.setText(comment.content);
            holder.dateView.setText(comment.init_time);
            return convertView;
        }

        /**
         * Holds the row's view lookups and is stored as the view tag, so recycled rows skip
         * findViewById.
         */
        private class ViewHolder {
            LinearLayout heightPlaceholder;
            TextView nameView;
            TextView contentView;
            TextView dateView;
            TextView typeView;
            RatingBar ratingBar;
        }
    }
}
