/*
 * Holds typed references to the views of R.layout.levels. The root is a RelativeLayout with eight
 * required children, among them a TabLayout, a Lottie loading view and a WrappingGridView. inflate
 * creates the tree without attaching it, adds it to a parent only when asked and calls bind. bind
 * finds each child by id in a fixed order and throws NullPointerException naming the first one
 * that is missing.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbetra.fut.cardbuilder.R;
import com.jalbetra.fut.cardbuilder.tools.WrappingGridView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class LevelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Loadinglyt and lytContent are separate RelativeLayouts, each looked up by its own id; neither
   * is the root.
   */
  @NonNull
  public final RelativeLayout Loadinglyt;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WrappingGridView lvlgrid;

  @NonNull
  public final RelativeLayout lytContent;

  @NonNull
  public final LottieAnimationView prgLoading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView txt;

  /**
   * Private; instances come only from bind, once all eight lookups have succeeded.
   */
  private LevelsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Loadinglyt,
      @NonNull AdView adView, @NonNull ImageView back, @NonNull WrappingGridView lvlgrid,
      @NonNull RelativeLayout lytContent, @NonNull LottieAnimationView prgLoading,
      @NonNull TabLayout tab, @NonNull TextView txt) {
    this.rootView = rootView;
    this.Loadinglyt = Loadinglyt;
    this.adView = adView;
    this.back = back;
    this.lvlgrid = lvlgrid;
    this.lytContent = lytContent;
    this.prgLoading = prgLoading;
    this.tab = tab;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when one returns null and the block is left, id
    // holds the missing view's id for the message below.
    missingId: {
      id = R.id.Loadinglyt;
      RelativeLayout Loadinglyt = ViewBindings.findChildViewById(rootView, id);
      if (Loadinglyt == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lvlgrid;
      WrappingGridView lvlgrid = ViewBindings.findChildViewById(rootView, id);
      if (lvlgrid == null) {
        break missingId;
      }

      id = R.id.lytContent;
      RelativeLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      LottieAnimationView prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tab;
      // TabLayout is the Material Components class; a view of another type under id tab throws
      // ClassCastException at this assignment.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the root is cast to RelativeLayout here.
      return new LevelsBinding((RelativeLayout) rootView, Loadinglyt, adView, back, lvlgrid,
          lytContent, prgLoading, tab, txt);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
