/*
 * Supplies the banner library with one image view per page and loads each advert's picture into it
 * by URI.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.Advert;

public class AdvertHolderView implements Holder<Advert> {
    /**
     * Set in createView and read in UpdateUI, so createView must run on this holder before any
     * update.
     */
    private SimpleDraweeView iv;

    @Override
    public View createView(Context context) {
        iv = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.iv_advert, null);
        return iv;
    }

    @Override
    public void UpdateUI(Context context, int position, Advert data) {
        // getPic is parsed as a URI, and the drawee view fetches and shows the image from it.
        iv.setImageURI(Uri.parse(data.getPic()));
    }
}
