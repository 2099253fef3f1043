/*
 * Fetches search keywords from the server and shows them as clickable tags above a result list.
 * initViews reads the stored username and password, and createContentView inflates the layout and
 * binds its widgets. Once the view exists, onViewCreated sends the keyword request, tagged with
 * KEYWORDS_MARK, through the shared handler while a loading dialog is shown. On success the
 * handler parses the reply with Gson, refills the keyword list, hands it to the tag group and
 * toggles the label's visibility. On completion the handler dismisses the dialog.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.KeyWordsResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.TagGroupView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchFragment extends BaseFragment {
    /**
     * Sent with the keyword request and checked in requestSuccess, so the shared handler can tell
     * which request a reply belongs to.
     */
    private static final int KEYWORDS_MARK = 1;

    private EditText searchEditText;
    private TextView searchButton;
    private TextView keyWordsLabel;
    private TagGroupView tagGroup;

    /**
     * Holds the names from the latest keyword reply and is the list passed to the tag group.
     */
    private ArrayList<String> keyWords = new ArrayList<>();
    private PullToRefreshListView listView;
    private View emptyView;
    private TextView deliveryText;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;

    @Override
    public void initViews() {
        super.initViews();
        // Both credentials default to empty strings when nothing is stored, and requestKeyWords
        // sends whatever these fields hold.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createContentView() {
        View view = UIUtils.inflate(R.layout.fragment_search);

        searchEditText = (EditText) view.findViewById(R.id.et_search);
        searchButton = (TextView) view.findViewById(R.id.tv_search);
        keyWordsLabel = (TextView) view.findViewById(R.id.tv_key);
        tagGroup = (TagGroupView) view.findViewById(R.id.flex_box);
        listView = (PullToRefreshListView) view.findViewById(R.id.mylistview);
        emptyView = view.findViewById(R.id.empty);
        deliveryText = (TextView) view.findViewById(R.id.tv_songda);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Starts the request only after the view exists, so the tag group and label bound in
        // createContentView are already set when the reply arrives.
        requestKeyWords();
    }

    /**
     * The null check covers a completion that arrives before showLoading has created the dialog,
     * and the isShowing check skips a dialog that is already closed.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void requestKeyWords() {
        showLoading();
        String username = this.username;
        String password = this.password;
        String url = LewaimaiApi.getKeyWords;

        // The parameters are built from the credentials and the keyword URL, and the reply comes
        // back through the handler's callbacks with KEYWORDS_MARK.
        HashMap<String, String> parameters = NormalRequest.NormalRequest(username, password, url);
        SendRequestToServicer.sendRequest(parameters, url, handler, KEYWORDS_MARK, activity);
    }

    private void showLoading() {
        // The dialog is created once on the first request and reused on later ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "正在加载，请稍后！");
        }
        loadingDialog.show();
    }

    private BaseHandler handler = new BaseHandler(activity) {
        @Override
        public void requstJsonError(Message msg, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == KEYWORDS_MARK) {
                Gson gson = new Gson();
                // Gson maps the reply JSON onto KeyWordsResponse, and each entry in its data list
                // contributes its name as one tag.
                KeyWordsResponse keyWordsResponse = gson.fromJson(jsonObj.toString(), KeyWordsResponse.class);
                // Clearing first makes a repeated request replace the tags rather than append to
                // them. For example, a 3-entry reply after a 5-entry one leaves 3 tags.
                keyWords.clear();
                for (int i = 0; i < keyWordsResponse.data.size(); i++) {
                    keyWords.add(keyWordsResponse.data.get(i).name);
                }
                tagGroup.setData(keyWords);
                tagGroup.setOnTagClickListener(new TagGroupView.OnTagClickListener() {
                    @Override
                    public void onTagClick(String info) {
                        System.out.println("测试info" + info);
                    }
                });
                tagGroup.setToggleListener(new TagGroupView.ToggleListener() {
                    @Override
                    public void onToggle(boolean isExpand) {
                        System.out.println("测试是否展开" + isExpand);
                    }
                });
                // With zero keywords, both the label and the tags are set to GONE, so they take no
                // space. One or more keywords makes both visible.
                if (keyWords.size() == 0) {
                    keyWordsLabel.setVisibility(View.GONE);
                    tagGroup.setVisibility(View.GONE);
                } else {
                    keyWordsLabel.setVisibility(View.VISIBLE);
                    tagGroup.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // The dialog is dismissed when the request finishes, before the base class handles the
            // completion.
            hideLoading();
            super.onRequestComplete(msg);
        }
    };
}
