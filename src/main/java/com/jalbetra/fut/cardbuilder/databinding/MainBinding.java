/*
 * Holds typed references to the views of the main layout: the RelativeLayout root and fourteen
 * views found under it, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks each view up once and hands
 * them all to the private constructor, so bind is the only way to get an instance. The fields are
 * final, so the references never change after binding. A missing id or a wrong view class fails
 * inside bind rather than later, when a field is used.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetra.fut.cardbuilder.R;
import com.google.android.gms.ads.AdView;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView BtnGdpr;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView crbtn;

  @NonNull
  public final ImageView cricon;

  @NonNull
  public final TextView crtext;

  @NonNull
  public final ImageView fullbg;

  @NonNull
  public final CardView galbtn;

  @NonNull
  public final ImageView learnicon;

  @NonNull
  public final TextView learntxt;

  @NonNull
  public final CardView mrbtn;

  @NonNull
  public final ImageView mricon;

  @NonNull
  public final TextView mrtext;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView shad;

  /**
   * Stores the references without checks, because bind has already confirmed that every lookup
   * returned a view.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView BtnGdpr,
      @NonNull RelativeLayout RelativeLayout1, @NonNull AdView adView, @NonNull CardView crbtn,
      @NonNull ImageView cricon, @NonNull TextView crtext, @NonNull ImageView fullbg,
      @NonNull CardView galbtn, @NonNull ImageView learnicon, @NonNull TextView learntxt,
      @NonNull CardView mrbtn, @NonNull ImageView mricon, @NonNull TextView mrtext,
      @NonNull LinearLayout panel, @NonNull ImageView shad) {
    this.rootView = rootView;
    this.BtnGdpr = BtnGdpr;
    this.RelativeLayout1 = RelativeLayout1;
    this.adView = adView;
    this.crbtn = crbtn;
    this.cricon = cricon;
    this.crtext = crtext;
    this.fullbg = fullbg;
    this.galbtn = galbtn;
    this.learnicon = learnicon;
    this.learntxt = learntxt;
    this.mrbtn = mrbtn;
    this.mricon = mricon;
    this.mrtext = mrtext;
    this.panel = panel;
    this.shad = shad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches nothing, so
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id currently being searched. When a lookup fails and breaks out of the
    // block, the code after it still knows which view was missing. The return inside the block is
    // the only normal exit.
    missingId: {
      id = R.id.BtnGdpr;
      ImageView BtnGdpr = ViewBindings.findChildViewById(rootView, id);
      if (BtnGdpr == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout. It runs
      // after the BtnGdpr check, so a missing BtnGdpr is reported first.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.adView;
      // findChildViewById takes its return type from the variable. A view that has this id but a
      // different class therefore fails with ClassCastException, not with the missing-view error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.crbtn;
      CardView crbtn = ViewBindings.findChildViewById(rootView, id);
      if (crbtn == null) {
        break missingId;
      }

      id = R.id.cricon;
      ImageView cricon = ViewBindings.findChildViewById(rootView, id);
      if (cricon == null) {
        break missingId;
      }

      id = R.id.crtext;
      TextView crtext = ViewBindings.findChildViewById(rootView, id);
      if (crtext == null) {
        break missingId;
      }

      id = R.id.fullbg;
      ImageView fullbg = ViewBindings.findChildViewById(rootView, id);
      if (fullbg == null) {
        break missingId;
      }

      id = R.id.galbtn;
      CardView galbtn = ViewBindings.findChildViewById(rootView, id);
      if (galbtn == null) {
        break missingId;
      }

      id = R.id.learnicon;
      ImageView learnicon = ViewBindings.findChildViewById(rootView, id);
      if (learnicon == null) {
        break missingId;
      }

      id = R.id.learntxt;
      TextView learntxt = ViewBindings.findChildViewById(rootView, id);
      if (learntxt == null) {
        break missingId;
      }

      id = R.id.mrbtn;
      CardView mrbtn = ViewBindings.findChildViewById(rootView, id);
      if (mrbtn == null) {
        break missingId;
      }

      id = R.id.mricon;
      ImageView mricon = ViewBindings.findChildViewById(rootView, id);
      if (mricon == null) {
        break missingId;
      }

      id = R.id.mrtext;
      TextView mrtext = ViewBindings.findChildViewById(rootView, id);
      if (mrtext == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.shad;
      ImageView shad = ViewBindings.findChildViewById(rootView, id);
      if (shad == null) {
        break missingId;
      }

      return new MainBinding((RelativeLayout) rootView, BtnGdpr, RelativeLayout1, adView, crbtn,
          cricon, crtext, fullbg, galbtn, learnicon, learntxt, mrbtn, mricon, mrtext, panel, shad);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. For example,
    // if adView and shad are both absent, the message ends in ":id/adView", because adView is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a complete binding or an exception, never a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
