/*
 * Hosts four errand order lists in a ViewPager and keeps it in step with a four-button RadioGroup,
 * both ways. initViews fills the fragment list once, and createContentView builds and wires the
 * view tree once, then returns the same root on later calls. A tab check moves the pager, and a
 * page change checks the matching button. refreshData uses the current pager index to choose which
 * child list to reload. The pager adapter writes the fragments it instantiates back into the
 * shared list, so later calls reach the instances that are on screen.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.databinding.FragmentErrandBinding;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandFailFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandHasBeanFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandSuccessFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandToRobbedFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 跑腿订单的容器，待抢、已抢、配送成功、配送失败四个页面
 */
public class ErrandFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private FragmentErrandBinding binding;
    /**
     * Tab i of the radio group shows page i; the buttons are kept in page order here, so the
     * child order inside rg_navigation does not matter.
     */
    private RadioButton[] tabButtons;
    /**
     * Indexed by page; entries may be replaced by ErrandPagerAdapter.instantiateItem with the
     * instances the child FragmentManager holds.
     */
    private List<BaseFragment> fragments;

    @Override
    public void initViews() {
        // 0 待抢, 1 已抢, 2 配送成功, 3 配送失败; refreshData casts by these indexes.
        if (fragments == null) {
            // Built only when empty, so calling initViews again keeps the same four fragments and
            // their positions.
            fragments = new ArrayList<>();
            fragments.add(new ErrandToRobbedFragment2());
            fragments.add(new ErrandHasBeanFragment2());
            fragments.add(new ErrandSuccessFragment2());
            fragments.add(new ErrandFailFragment2());
        }
    }

    /**
     * The view tree is built once and reused, like the takeout tab, so the pager adapter is not set
     * twice.
     */
    @Override
    public View createContentView() {
        if (binding == null) {
            binding = FragmentErrandBinding.inflate(getLayoutInflater());
            tabButtons = new RadioButton[]{binding.takeWaitButton, binding.takeAffirmButton,
                    binding.takeSucceedButton, binding.takeFailButton};
            // Checked before the listener is set, so this first check does not call
            // setCurrentItem.
            binding.takeWaitButton.setChecked(true);
            binding.navigation.setOnCheckedChangeListener(this);
            // Keeps one page on each side of the current page alive, so a neighbouring list keeps
            // its view while the rider swipes.
            binding.orderPager.setOffscreenPageLimit(1);
            binding.orderPager.addOnPageChangeListener(this);
            binding.orderPager.setAdapter(new ErrandPagerAdapter(getChildFragmentManager()));
        }
        // The reused root may still be attached to the parent of an earlier fragment view; adding
        // a view that already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * Reloads the page that is showing. HomeActivity calls this each time the errand tab is
     * chosen.
     */
    public void refreshData() {
        // Before createContentView has run there is no pager to read, so nothing is reloaded.
        if (binding == null) {
            return;
        }
        // An index outside 0 to 3 matches no case and does nothing.
        switch (binding.orderPager.getCurrentItem()) {
            case 0:
                ((ErrandToRobbedFragment2) fragments.get(0)).refreshList();
                break;
            case 1:
                ((ErrandHasBeanFragment2) fragments.get(1)).refresh();
                break;
            case 2:
                ((ErrandSuccessFragment2) fragments.get(2)).refresh();
                break;
            case 3:
                ((ErrandFailFragment2) fragments.get(3)).refresh();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches by view id, not by child position, so for example a check on takeSucceedButton
        // selects page 2.
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == checkedId) {
                binding.orderPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button calls onCheckedChanged, which sets the same page again; this does
        // not loop, because a RadioGroup does not report a check on a button that is already
        // checked.
        tabButtons[position].setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ErrandPagerAdapter extends FragmentPagerAdapter {
        public ErrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no fragment stored for this position;
            // otherwise instantiateItem reuses the stored one.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the FragmentManager restored, not the one in the list,
            // so the list entry is replaced to keep refreshData pointing at the live page.
            Object item = super.instantiateItem(container, position);
            fragments.set(position, (BaseFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Always 4, the size set in initViews.
            return fragments.size();
        }
    }
}
