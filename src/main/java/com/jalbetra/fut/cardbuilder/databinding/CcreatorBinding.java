/*
 * Holds typed references to the views of R.layout.ccreator, so callers reach them without their
 * own findViewById calls. The inflate overloads inflate the layout without attaching it, add it to
 * a parent only when asked, and then hand the root to bind. bind looks up every required child by
 * id and builds the instance through the private constructor. If any id is absent, bind throws
 * NullPointerException naming that id, so a layout edit that removes or renames one of these views
 * fails as soon as the layout is bound.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetra.fut.cardbuilder.R;
import com.jalbetra.fut.cardbuilder.tools.StickerBtn;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class CcreatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Clb;

  @NonNull
  public final ImageView Flag;

  @NonNull
  public final ImageView Frame1;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView croped;

  @NonNull
  public final Gallery ga;

  @NonNull
  public final EditText glbnt;

  /**
   * Same object as rootView: bind assigns the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final RelativeLayout lyt;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText nt1;

  @NonNull
  public final EditText nt2;

  @NonNull
  public final EditText nt3;

  @NonNull
  public final EditText nt4;

  @NonNull
  public final EditText nt5;

  @NonNull
  public final EditText nt6;

  @NonNull
  public final FrameLayout ownphoto;

  @NonNull
  public final CardView save;

  @NonNull
  public final CardView share;

  /**
   * Bound from the layout id sticker_view; the field name is the camelCase form of that id.
   */
  @NonNull
  public final StickerBtn stickerView;

  @NonNull
  public final TabLayout tab;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CcreatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Clb,
      @NonNull ImageView Flag, @NonNull ImageView Frame1, @NonNull AdView adView,
      @NonNull ImageView bg, @NonNull ImageView croped, @NonNull Gallery ga,
      @NonNull EditText glbnt, @NonNull RelativeLayout home, @NonNull RelativeLayout lyt,
      @NonNull EditText name, @NonNull EditText nt1, @NonNull EditText nt2, @NonNull EditText nt3,
      @NonNull EditText nt4, @NonNull EditText nt5, @NonNull EditText nt6,
      @NonNull FrameLayout ownphoto, @NonNull CardView save, @NonNull CardView share,
      @NonNull StickerBtn stickerView, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.Clb = Clb;
    this.Flag = Flag;
    this.Frame1 = Frame1;
    this.adView = adView;
    this.bg = bg;
    this.croped = croped;
    this.ga = ga;
    this.glbnt = glbnt;
    this.home = home;
    this.lyt = lyt;
    this.name = name;
    this.nt1 = nt1;
    this.nt2 = nt2;
    this.nt3 = nt3;
    this.nt4 = nt4;
    this.nt5 = nt5;
    this.nt6 = nt6;
    this.ownphoto = ownphoto;
    this.save = save;
    this.share = share;
    this.stickerView = stickerView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but parent is still passed so the root gets LayoutParams
    // matching it, and attaching is done below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ccreator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcreatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so after a break out of this block it names the view that was
    // not found. Lookups run in the order below, and only the first missing view is reported.
    missingId: {
      id = R.id.Clb;
      // findChildViewById returns the view cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      ImageView Clb = ViewBindings.findChildViewById(rootView, id);
      if (Clb == null) {
        break missingId;
      }

      id = R.id.Flag;
      ImageView Flag = ViewBindings.findChildViewById(rootView, id);
      if (Flag == null) {
        break missingId;
      }

      id = R.id.Frame1;
      ImageView Frame1 = ViewBindings.findChildViewById(rootView, id);
      if (Frame1 == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.croped;
      ImageView croped = ViewBindings.findChildViewById(rootView, id);
      if (croped == null) {
        break missingId;
      }

      id = R.id.ga;
      Gallery ga = ViewBindings.findChildViewById(rootView, id);
      if (ga == null) {
        break missingId;
      }

      id = R.id.glbnt;
      EditText glbnt = ViewBindings.findChildViewById(rootView, id);
      if (glbnt == null) {
        break missingId;
      }

      // No lookup here: home is the root view itself, so it cannot be missing.
      RelativeLayout home = (RelativeLayout) rootView;

      id = R.id.lyt;
      RelativeLayout lyt = ViewBindings.findChildViewById(rootView, id);
      if (lyt == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nt1;
      EditText nt1 = ViewBindings.findChildViewById(rootView, id);
      if (nt1 == null) {
        break missingId;
      }

      id = R.id.nt2;
      EditText nt2 = ViewBindings.findChildViewById(rootView, id);
      if (nt2 == null) {
        break missingId;
      }

      id = R.id.nt3;
      EditText nt3 = ViewBindings.findChildViewById(rootView, id);
      if (nt3 == null) {
        break missingId;
      }

      id = R.id.nt4;
      EditText nt4 = ViewBindings.findChildViewById(rootView, id);
      if (nt4 == null) {
        break missingId;
      }

      id = R.id.nt5;
      EditText nt5 = ViewBindings.findChildViewById(rootView, id);
      if (nt5 == null) {
        break missingId;
      }

      id = R.id.nt6;
      EditText nt6 = ViewBindings.findChildViewById(rootView, id);
      if (nt6 == null) {
        break missingId;
      }

      id = R.id.ownphoto;
      FrameLayout ownphoto = ViewBindings.findChildViewById(rootView, id);
      if (ownphoto == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      CardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerBtn stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new CcreatorBinding((RelativeLayout) rootView, Clb, Flag, Frame1, adView, bg, croped,
          ga, glbnt, home, lyt, name, nt1, nt2, nt3, nt4, nt5, nt6, ownphoto, save, share,
          stickerView, tab);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
