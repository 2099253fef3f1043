/*
 * Binds the fragment_errand layout: a LinearLayout root holding a RadioGroup, four RadioButtons
 * and a ViewPager. inflate creates the tree and passes it to bind, which checks six IDs in a fixed
 * order and builds the holder only when all are present. The buttons and pager are exposed only as
 * fields; this class attaches no listeners or adapters.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.deliveryman.R;

public final class FragmentErrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton takeAffirmButton;

  @NonNull
  public final RadioButton takeFailButton;

  @NonNull
  public final RadioButton takeSucceedButton;

  @NonNull
  public final RadioButton takeWaitButton;

  @NonNull
  public final RadioGroup navigation;

  @NonNull
  public final ViewPager orderPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentErrandBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton takeAffirmButton, @NonNull RadioButton takeFailButton,
      @NonNull RadioButton takeSucceedButton, @NonNull RadioButton takeWaitButton,
      @NonNull RadioGroup navigation, @NonNull ViewPager orderPager) {
    this.rootView = rootView;
    this.takeAffirmButton = takeAffirmButton;
    this.takeFailButton = takeFailButton;
    this.takeSucceedButton = takeSucceedButton;
    this.takeWaitButton = takeWaitButton;
    this.navigation = navigation;
    this.orderPager = orderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind expects; parent
    // is used for layout params and receives the view only through the addView below.
    View root = inflater.inflate(R.layout.fragment_errand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ID-name order, from rb_take_affirm through vp_order, not in field order. If
    // both rb_take_fail and vp_order are absent, id is rb_take_fail at the break and that is the
    // view reported.
    missingId: {
      id = R.id.rb_take_affirm;
      RadioButton takeAffirmButton = rootView.findViewById(id);
      if (takeAffirmButton == null) {
        break missingId;
      }

      id = R.id.rb_take_fail;
      RadioButton takeFailButton = rootView.findViewById(id);
      if (takeFailButton == null) {
        break missingId;
      }

      id = R.id.rb_take_succeed;
      RadioButton takeSucceedButton = rootView.findViewById(id);
      if (takeSucceedButton == null) {
        break missingId;
      }

      id = R.id.rb_take_wait;
      RadioButton takeWaitButton = rootView.findViewById(id);
      if (takeWaitButton == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      // findViewById infers its return type from this declaration, so a view with this ID of
      // another class throws ClassCastException at the assignment rather than taking the
      // missing-ID path.
      RadioGroup navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager orderPager = rootView.findViewById(id);
      if (orderPager == null) {
        break missingId;
      }

      return new FragmentErrandBinding((LinearLayout) rootView, takeAffirmButton, takeFailButton,
          takeSucceedButton, takeWaitButton, navigation, orderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
