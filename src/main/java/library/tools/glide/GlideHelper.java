/*
 * Thin wrappers over Glide's request builder; the second overload also runs the given
 * transformation, such as CircleCrop, on the loaded image.
 */
package library.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView; the placeholder shows while loading and when it fails.
 */
public class GlideHelper {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, CircleCrop circleCrop) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).transform(circleCrop).into(imageView);
    }
}
