package net.zenvevik.arcub.ui.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One full-size page per photo URL, in list order; each page is an ImageView loaded by Picasso.
 */
public class PictureGalleryAdapter extends PagerAdapter {

    private Context context;
    private List<String> pictureList;


    public PictureGalleryAdapter(Context context, List<String> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
    }

    @Override
    public int getCount() {
        // After the list changes, notifyDataSetChanged must be called before the pager sees it.
        return pictureList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The pager does not add pages itself, so the view is added to the container here.
        container.addView(imageView);
        // The whole photo is shown, scaled down to the page once the page has its size.
        Picasso.with(context).load(pictureList.get(position)).fit().centerInside().into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page the pager is discarding.
        container.removeView((View) object);
    }
}
