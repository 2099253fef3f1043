/*
 * Binds the activity_take_out_more layout, which holds a RadioGroup, four RadioButtons, a
 * ViewPager and a back image. bind resolves these seven views in a fixed order, throwing on the
 * first missing ID, and the result keeps them in final fields beside the LinearLayout root. The
 * binding only holds references; it adds no listeners, so linking the checked button to the pager
 * page is left to code that uses the fields.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTakeOutMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RadioButton jiaofuRadio;

  @NonNull
  public final RadioButton songdaRadio;

  @NonNull
  public final RadioButton takeFailRadio;

  @NonNull
  public final RadioButton takeSucceedRadio;

  /**
   * A field separate from the four RadioButtons; bind finds each of them by its own ID anywhere
   * under the root.
   */
  @NonNull
  public final RadioGroup navigationGroup;

  @NonNull
  public final ViewPager orderPager;

  /**
   * Private; instances are built only by bind after every view was found.
   */
  private ActivityTakeOutMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull RadioButton jiaofuRadio, @NonNull RadioButton songdaRadio,
      @NonNull RadioButton takeFailRadio, @NonNull RadioButton takeSucceedRadio,
      @NonNull RadioGroup navigationGroup, @NonNull ViewPager orderPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.jiaofuRadio = jiaofuRadio;
    this.songdaRadio = songdaRadio;
    this.takeFailRadio = takeFailRadio;
    this.takeSucceedRadio = takeSucceedRadio;
    this.navigationGroup = navigationGroup;
    this.orderPager = orderPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_take_out_more, parent, false);
    // Manual attach, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeOutMoreBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run top to bottom and the first null breaks out; e.g. with rb_take_fail absent the
    // error names rb_take_fail and neither rb_take_succeed nor later IDs are searched.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rb_jiaofu;
      RadioButton jiaofuRadio = (RadioButton) rootView.findViewById(id);
      if (jiaofuRadio == null) {
        break missingId;
      }

      id = R.id.rb_songda;
      RadioButton songdaRadio = (RadioButton) rootView.findViewById(id);
      if (songdaRadio == null) {
        break missingId;
      }

      id = R.id.rb_take_fail;
      RadioButton takeFailRadio = (RadioButton) rootView.findViewById(id);
      if (takeFailRadio == null) {
        break missingId;
      }

      id = R.id.rb_take_succeed;
      RadioButton takeSucceedRadio = (RadioButton) rootView.findViewById(id);
      if (takeSucceedRadio == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup navigationGroup = (RadioGroup) rootView.findViewById(id);
      if (navigationGroup == null) {
        break missingId;
      }

      id = R.id.vp_order;
      // The cast throws ClassCastException if the view under vp_order is not a ViewPager or a
      // subclass of it.
      ViewPager orderPager = (ViewPager) rootView.findViewById(id);
      if (orderPager == null) {
        break missingId;
      }

      // The cast of rootView needs the layout's top element to be a LinearLayout.
      return new ActivityTakeOutMoreBinding((LinearLayout) rootView, backImage, jiaofuRadio,
          songdaRadio, takeFailRadio, takeSucceedRadio, navigationGroup, orderPager);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
