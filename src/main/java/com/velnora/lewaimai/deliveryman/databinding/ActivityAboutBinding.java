/*
 * Binds the about-screen layout to typed fields. Each view is looked up once by id when the
 * binding is made. The binding can be built from an inflater or from a view that is already
 * inflated. Both routes end in bind, which either returns a complete binding or throws for the
 * first required id it cannot find.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Every field is final and checked as non-null by bind before the constructor runs, so callers can
 * use any field directly.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCallPhone;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvPnoneNumber;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private, so the only way to build an instance is through bind, after all lookups have
   * succeeded.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibLogo,
      @NonNull ImageView ivBack, @NonNull ImageView ivGo, @NonNull LinearLayout llBeian,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlCallPhone,
      @NonNull TextView tvBeian, @NonNull TextView tvPnoneNumber, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.ibLogo = ibLogo;
    this.ivBack = ivBack;
    this.ivGo = ivGo;
    this.llBeian = llBeian;
    this.rlBack = rlBack;
    this.rlCallPhone = rlCallPhone;
    this.tvBeian = tvBeian;
    this.tvPnoneNumber = tvPnoneNumber;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root as the inflated layout itself,
    // because inflate returns the parent when it attaches. The parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup. Breaking out of this labelled block leaves id at
    // the view that was not found. For example, if ib_logo is found but iv_back is missing, the
    // error names iv_back.
    missingId: {
      id = R.id.ib_logo;
      ImageView ibLogo = rootView.findViewById(id);
      if (ibLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_beian;
      LinearLayout llBeian = rootView.findViewById(id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_call_phone;
      RelativeLayout rlCallPhone = rootView.findViewById(id);
      if (rlCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_pnone_number;
      TextView tvPnoneNumber = rootView.findViewById(id);
      if (tvPnoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Casting assumes the given view is the root of this layout. Another root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ActivityAboutBinding((LinearLayout) rootView, ibLogo, ivBack, ivGo, llBeian,
          rlBack, rlCallPhone, tvBeian, tvPnoneNumber, tvRight, tvTitle, tvUrl, tvVersionInfo);
    }
    // getResourceName returns the full package:id/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
