/*
 * Binds the rowcr layout: a LinearLayout root, exposed as both rootView and LinearLayout1, and one
 * ImageZoom view with the id img. inflate builds the tree and passes the root to bind. bind casts
 * the root, looks up img, and only then calls the private constructor.
 */
package com.jalbetra.fut.cardbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.felix.imagezoom.ImageZoom;

import com.jalbetra.fut.cardbuilder.R;

public final class RowcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ImageZoom img;

  private RowcrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull ImageZoom img) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. The parent, when
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.rowcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowcrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    LinearLayout LinearLayout1 = (LinearLayout) rootView;

    // The root is cast first, so a wrong root type fails with ClassCastException before the img
    // lookup. A found view that is not an ImageZoom fails the same way at the assignment.
    int id;
    missingId: {
      id = R.id.img;
      ImageZoom img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new RowcrBinding((LinearLayout) rootView, LinearLayout1, img);
    }
    // Reached only by the break, so id is R.id.img here, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
