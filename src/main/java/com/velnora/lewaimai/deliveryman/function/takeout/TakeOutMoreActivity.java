/*
 * Hosts four order-list fragments in a ViewPager and keeps a four-button RadioGroup in step with
 * it. Checking a button moves the pager, and selecting a page checks the button at the same child
 * index. When a page is selected, a per-page boolean in the shared preferences decides whether
 * that page's fragment is asked to refresh. The flag is cleared before the call, so each set flag
 * is used up by one page selection. The adapter serves pages from the same fragments list that the
 * activity later casts by index.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TakeOutMoreActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioGroup tabRadioGroup;

    private RadioButton songdaButton;
    private RadioButton jiaofuButton;
    private RadioButton takeSucceedButton;
    private RadioButton takeFailButton;
    private ViewPager orderViewPager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Page order is fixed by initData. It must match both the index mapping in onCheckedChanged
     * and the child order of tabRadioGroup, because onPageSelected checks getChildAt(currentItem).
     */
    private List<BaseFragment> fragments;

    private SharedPreferences preferences;

    private int selectedIndex;

    @Override
    public void initData() {
        // getCount and getItem read this list, so it has to be filled before the pager asks the
        // adapter for pages. Index 0 is the JiaoFu page and index 1 is the Songda page.
        fragments = new ArrayList<>();
        fragments.add(new JiaoFuFragment());
        fragments.add(new TakeOutSongdaFragment());
        fragments.add(new TakeOutSuccessFragment2());
        fragments.add(new TakeOutFailFragment2());
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the four buttons falls back to page 0. setCurrentItem only
        // fires onPageSelected when the page actually changes, and re-checking a checked button
        // reports nothing, so the two listeners do not keep calling each other.
        selectedIndex = 0;
        if (checkedId == jiaofuButton.getId()) {
            selectedIndex = 0;
        } else if (checkedId == songdaButton.getId()){
            selectedIndex = 1;
        } else if (checkedId == takeSucceedButton.getId()) {
            selectedIndex = 2;
        } else if (checkedId == takeFailButton.getId()) {
            selectedIndex = 3;
        }
        orderViewPager.setCurrentItem(selectedIndex);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_more);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabRadioGroup = (RadioGroup)findViewById(R.id.rg_navigation);
        orderViewPager = (ViewPager)findViewById(R.id.vp_order);
        orderViewPager.setOffscreenPageLimit(1);

        takeSucceedButton = (RadioButton)findViewById(R.id.rb_take_succeed);
        takeFailButton = (RadioButton)findViewById(R.id.rb_take_fail);
        jiaofuButton = (RadioButton)findViewById(R.id.rb_jiaofu);
        songdaButton = (RadioButton)findViewById(R.id.rb_songda);


        tabRadioGroup.setOnCheckedChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(pagerAdapter);
        orderViewPager.setOffscreenPageLimit(1);
        orderViewPager.addOnPageChangeListener(this);



        // Because the listener is already attached, checking this button runs onCheckedChanged,
        // which moves the pager to page 0.
        jiaofuButton.setVisibility(View.VISIBLE);
        jiaofuButton.setChecked(true);


    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs the tab first, then handles the pending-refresh flag for the selected page. For
     * example, selecting page 2 reads TakeOutorderSUrefresh; if it is true, the flag is reset to
     * false and TakeOutSuccessFragment2.refreshIfVisible runs. Any exception from a cast or a
     * preference call is swallowed, and the page is then simply not refreshed.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton)tabRadioGroup.getChildAt(orderViewPager.getCurrentItem())).setChecked(true);
        try {
            if (position == 0) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderJFrefresh",false)){
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderJFrefresh",false).apply();
                    ((JiaoFuFragment)fragments.get(0)).refreshIfVisible();
                }
            } else if (position == 1) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderSDrefresh",false)) {
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderSDrefresh",false).apply();
                    ((TakeOutSongdaFragment)fragments.get(1)).refreshIfVisible();
                }
            } else if (position == 2) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderSUrefresh",false)) {
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderSUrefresh",false).apply();
                    ((TakeOutSuccessFragment2)fragments.get(2)).refreshIfVisible();
                }
            } else if (position == 3) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderFArefresh",false)) {
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderFArefresh",false).apply();
                    ((TakeOutFailFragment2)fragments.get(3)).refreshIfVisible();
                }
            }
        } catch (Exception e){

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Serves pages straight from the fragments list, so its size sets the page count.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a fragment it already holds, for example after the
            // activity is recreated, instead of the one getItem built. Writing that fragment back
            // into the list keeps the casts and refresh calls in onPageSelected aimed at the
            // fragment that is actually attached.
            Object item = super.instantiateItem(container, position);
            fragments.set(position, (BaseFragment) item);
            return item;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
