/*
 * Binds the splash layout: a RelativeLayout root plus a LottieAnimationView, a LinearLayout and
 * two ImageViews, each exposed as a final field. inflate builds the tree and passes its root to
 * bind. bind checks the four ids in a fixed order and only then calls the private constructor. A
 * missing id throws NullPointerException naming it, and a root that is not a RelativeLayout throws
 * ClassCastException when the instance is built.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbetra.fut.cardbuilder.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView LoadingAnim;

  @NonNull
  public final LinearLayout LoadingLyt;

  @NonNull
  public final ImageView fullbg;

  @NonNull
  public final ImageView shad;

  private SplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView LoadingAnim, @NonNull LinearLayout LoadingLyt,
      @NonNull ImageView fullbg, @NonNull ImageView shad) {
    this.rootView = rootView;
    this.LoadingAnim = LoadingAnim;
    this.LoadingLyt = LoadingLyt;
    this.fullbg = fullbg;
    this.shad = shad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout's own root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the id being searched, so after a break the code below reports the first missing
    // view. For example, if LoadingAnim is present but LoadingLyt is not, the message names
    // LoadingLyt.
    missingId: {
      id = R.id.LoadingAnim;
      // The variable's type drives the cast inside findChildViewById. A view with this id that is
      // not a LottieAnimationView throws ClassCastException rather than the missing-view error.
      LottieAnimationView LoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (LoadingAnim == null) {
        break missingId;
      }

      id = R.id.LoadingLyt;
      LinearLayout LoadingLyt = ViewBindings.findChildViewById(rootView, id);
      if (LoadingLyt == null) {
        break missingId;
      }

      id = R.id.fullbg;
      ImageView fullbg = ViewBindings.findChildViewById(rootView, id);
      if (fullbg == null) {
        break missingId;
      }

      id = R.id.shad;
      ImageView shad = ViewBindings.findChildViewById(rootView, id);
      if (shad == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new SplashBinding((RelativeLayout) rootView, LoadingAnim, LoadingLyt, fullbg, shad);
    }
    // getResourceName maps the failed numeric id to its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
