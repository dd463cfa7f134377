/*
 * Supplies the pages of an advertisement carousel, reusing `ImageView`s through the
 * `RecyclingPagerAdapter` base and a holder kept in each view's tag. In loop mode it reports
 * `Integer.MAX_VALUE` pages and maps each page index back onto the `Advertisement` list with a
 * modulo. Each page shows the default banner first, then loads the ad image through `GlideHelper`.
 * A tap opens `CommonWebView` with the ad's URL, or with its text when the URL is empty.
 * `notifyDataSetChanged` arms a counter so that `getItemPosition` makes the pager rebuild pages it
 * already holds.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welretra.ccpark.R;
import com.welretra.ccpark.model.Advertisement;
import com.welretra.ccpark.view.activity.CommonWebView;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.tools.glide.GlideHelper;

/**
 * 轮播图
 */
public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<Advertisement> items;

    /**
     * Only the constructor sets this in the code here, and it sets it to true.
     */
    private boolean infiniteLoop;
    /**
     * Number of upcoming `getItemPosition` calls that will still answer `POSITION_NONE`.
     */
    private int pendingRefresh = 0;

    public ImagePagerAdapter(Context context, List<Advertisement> items) {
        this.context = context;
        this.items = items;
        infiniteLoop = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Armed before calling super, so the pager's recheck of each held page, triggered by that
        // call, already sees the counter; in loop mode it starts at `Integer.MAX_VALUE`.
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // `POSITION_NONE` makes the pager discard the page and request it again through `getView`,
        // so pages it held pick up the new items; each answer uses up one count.
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // In loop mode the count does not depend on the list, so an empty list still reports
        // pages, and `getView` leaves them on the default banner.
        return infiniteLoop ? Integer.MAX_VALUE : items.size();
    }

    /**
     * Maps a pager index to a list index; with 5 items, page 12 gives 12 % 5 = 2. An empty list
     * yields 0, so callers check the size before indexing.
     */
    private int toRealPosition(int position) {
        if (items.size() == 0) {
            position = 0;
        } else {
            if (infiniteLoop) {
                position = position % items.size();
            }
        }

        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ImageViewHolder holder;
        if (view == null) {
            holder = new ImageViewHolder();
            view = holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

            // The same resource id must be used as the key in `setTag` here and in `getTag` for
            // recycled views.
            view.setTag(R.string.app_name, holder);
        } else {
            holder = (ImageViewHolder) view.getTag(R.string.app_name);
        }

        // Reset first so a recycled view does not keep the previous page's picture while Glide
        // loads, or when the list is empty.
        holder.image.setImageResource(R.mipmap.defaultbinner);

        if (items.size() > 0) {
            String image = items.get(toRealPosition(position)).getPublicizeImage();
            GlideHelper.loadImage(context, image, holder.image, R.mipmap.defaultbinner);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up at click time, so it reflects whatever the list holds
                    // at that index then. URL empty and text set: the text is opened; both empty:
                    // nothing happens.
                    String url = items.get(toRealPosition(position)).getPublicizeUrl();
                    String content = items.get(toRealPosition(position)).getPublicizeText();
                    if(TextUtils.isEmpty(url)){
                        if(TextUtils.isEmpty(content)){
                            return;
                        }else {
                            url = content;
                        }
                    }
                    String title = items.get(toRealPosition(position)).getPublicizeName();
                    // `CommonWebView` reads these two extra keys, so they must match the names it
                    // expects.
                    Intent intent = new Intent(context, CommonWebView.class);
                    intent.putExtra("webViewTitle", title);
                    intent.putExtra("webViewUrl", url );
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    private static class ImageViewHolder {
        ImageView image;
    }
}
