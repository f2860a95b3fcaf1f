package com.app.chiry.Ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.app.chiry.R;
import com.bumptech.glide.Glide;

/**
 * Shows a chat or document image full screen over the anchor's window as soon as it is
 * constructed; the close view or back dismisses it.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, View anchor, String imageUrl) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_photo_full, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setOutsideTouchable(true);

        ImageView image = view.findViewById(R.id.imgFullPhoto);
        view.findViewById(R.id.imgClosePhoto).setOnClickListener(v -> dismiss());
        Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder).into(image);

        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
