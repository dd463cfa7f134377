/*
 * Keeps the pages that the pager discards in a scrap list and hands the last one back as
 * convertView for the next page it creates. A discarded view has already been removed from its
 * container, so getView may attach it again.
 */
package library.adapter.baseAdapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that hands pages removed by the pager back to getView as convertView, like a
 * ListView adapter.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> scrap = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Last in, first out: any scrap view is reused, whatever position it showed before.
        View convertView = scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
