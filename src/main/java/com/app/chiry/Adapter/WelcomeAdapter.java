/*
 * Supplies the pages of a welcome pager. Page i shows images[i] with title[i] and detail[i] in an
 * adapter_tutorial layout. The page count comes from images, so title and detail need at least as
 * many entries. Pages are added to the container when the pager requests them and removed when it
 * discards them.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.chiry.R;

public class WelcomeAdapter extends PagerAdapter{
   int[] images;
   String[] title, detail;
    LayoutInflater layoutInflater;
    Context context;
    public WelcomeAdapter(Context context, int[] images, String[] title, String[] detail)
    {
        super();
        this.images = images;
        this.title = title;
        this.detail = detail;
        this.context = context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = layoutInflater.inflate(R.layout.adapter_tutorial, container, false);
        
        ImageView img = v.findViewById(R.id.img);
        TextView txtTitle = v.findViewById(R.id.txtMainTitle);
        TextView txtDetail = v.findViewById(R.id.txtSubTitle);

        txtTitle.setText(title[position]);
        txtDetail.setText(detail[position]);

        img.setImageResource(images[position]);

        // The page is attached here because inflate ran with attachToRoot set to false.
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The cast expects the root of adapter_tutorial to be a RelativeLayout. Any other root
        // type throws a ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
