/*
 * Holds typed references to the views of R.layout.gdpr_popup. AdmobAds.showgdrp uses this content
 * for its consent dialog and sets click listeners on agree, desagree and morebtn. inflate builds
 * the unattached tree, and bind looks up the four children by id, throwing NullPointerException
 * naming the first one that is absent.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetra.fut.cardbuilder.R;

public final class GdprPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button, while the other three views are TextViews; in showgdrp it stores PERSONALIZED.
   */
  @NonNull
  public final Button agree;

  @NonNull
  public final TextView desagree;

  /**
   * Bound and checked like the others, though showgdrp does not reference it.
   */
  @NonNull
  public final TextView gdprtitle;

  @NonNull
  public final TextView morebtn;

  private GdprPopupBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull TextView desagree, @NonNull TextView gdprtitle, @NonNull TextView morebtn) {
    this.rootView = rootView;
    this.agree = agree;
    this.desagree = desagree;
    this.gdprtitle = gdprtitle;
    this.morebtn = morebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // showgdrp reaches this through the one-argument overload, so parent is null here and nothing
    // is attached.
    View root = inflater.inflate(R.layout.gdpr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order agree, desagree, gdprtitle, morebtn decides which id the exception names
    // when several are missing.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.desagree;
      TextView desagree = ViewBindings.findChildViewById(rootView, id);
      if (desagree == null) {
        break missingId;
      }

      id = R.id.gdprtitle;
      TextView gdprtitle = ViewBindings.findChildViewById(rootView, id);
      if (gdprtitle == null) {
        break missingId;
      }

      id = R.id.morebtn;
      TextView morebtn = ViewBindings.findChildViewById(rootView, id);
      if (morebtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the popup layout's root is not a LinearLayout.
      return new GdprPopupBinding((LinearLayout) rootView, agree, desagree, gdprtitle, morebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
