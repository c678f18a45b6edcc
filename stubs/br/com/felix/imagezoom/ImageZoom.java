// Stand-in for the ImageZoom library: an image view that opens its picture large when tapped.
package br.com.felix.imagezoom;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageZoom extends ImageView {
    public ImageZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView large = new ImageView(getContext());
            large.setImageDrawable(getDrawable());
            large.setOnClickListener(l -> dialog.dismiss());
            dialog.setContentView(large, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
        });
    }
}
