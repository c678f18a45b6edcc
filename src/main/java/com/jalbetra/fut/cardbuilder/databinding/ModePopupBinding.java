/*
 * Binds the mode popup layout to typed fields: a LinearLayout root plus three TextViews and two
 * ImageViews found beneath it. inflate creates the tree and delegates to bind. bind searches each
 * id in turn, and only when all are present does it call the private constructor. A missing id or
 * a view of the wrong class ends in an exception instead of a partly filled binding.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetra.fut.cardbuilder.R;

public final class ModePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctxt;

  @NonNull
  public final ImageView cusbtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tmpbtn;

  @NonNull
  public final TextView ttxt;

  private ModePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView ctxt,
      @NonNull ImageView cusbtn, @NonNull TextView title, @NonNull ImageView tmpbtn,
      @NonNull TextView ttxt) {
    this.rootView = rootView;
    this.ctxt = ctxt;
    this.cusbtn = cusbtn;
    this.title = title;
    this.tmpbtn = tmpbtn;
    this.ttxt = ttxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the popup's own root. A non-null parent still
    // provides layout params, and the manual addView handles attaching.
    View root = inflater.inflate(R.layout.mode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModePopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported when several are missing. For example, if both
    // ctxt and ttxt are absent, the message names ctxt.
    missingId: {
      id = R.id.ctxt;
      TextView ctxt = ViewBindings.findChildViewById(rootView, id);
      if (ctxt == null) {
        break missingId;
      }

      id = R.id.cusbtn;
      ImageView cusbtn = ViewBindings.findChildViewById(rootView, id);
      if (cusbtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tmpbtn;
      ImageView tmpbtn = ViewBindings.findChildViewById(rootView, id);
      if (tmpbtn == null) {
        break missingId;
      }

      id = R.id.ttxt;
      TextView ttxt = ViewBindings.findChildViewById(rootView, id);
      if (ttxt == null) {
        break missingId;
      }

      // Unlike the child lookups, the root is cast only here, after every lookup has succeeded. A
      // root that is not a LinearLayout therefore throws ClassCastException at this point.
      return new ModePopupBinding((LinearLayout) rootView, ctxt, cusbtn, title, tmpbtn, ttxt);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
