/*
 * Holds typed references to the views of R.layout.creation, whose root is a RelativeLayout.
 * inflate creates the view tree unattached, adds it to a parent only when asked and passes it to
 * bind. bind finds each of the eight child views by id and throws NullPointerException naming the
 * first one that is absent.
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

public final class CreationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * alert and prgLoading are both Lottie animation views, so the layout must declare them as that
   * class for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView alert;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final WrappingGridView lvlgrid;

  @NonNull
  public final RelativeLayout lytContent;

  @NonNull
  public final LottieAnimationView prgLoading;

  @NonNull
  public final TextView txt;

  /**
   * Private; only bind builds instances, after every lookup has returned a view.
   */
  private CreationBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LottieAnimationView alert, @NonNull ImageView back, @NonNull ImageView bg,
      @NonNull WrappingGridView lvlgrid, @NonNull RelativeLayout lytContent,
      @NonNull LottieAnimationView prgLoading, @NonNull TextView txt) {
    this.rootView = rootView;
    this.adView = adView;
    this.alert = alert;
    this.back = back;
    this.bg = bg;
    this.lvlgrid = lvlgrid;
    this.lytContent = lytContent;
    this.prgLoading = prgLoading;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only when asked; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.alert;
      LottieAnimationView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.lvlgrid;
      // WrappingGridView is a view class of this app, so the layout's lvlgrid must be of that
      // type.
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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new CreationBinding((RelativeLayout) rootView, adView, alert, back, bg, lvlgrid,
          lytContent, prgLoading, txt);
    }
    // Names the missing view by its resource name, so the exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
