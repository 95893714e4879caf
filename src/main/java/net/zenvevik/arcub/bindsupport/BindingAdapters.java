/*
 * Static data-binding adapters, each bound to one layout attribute name or attribute pair. They
 * set click toasts, sizes and visibility, load images with Picasso, render HTML or padded
 * background spans into text, and build a category-coloured pressed/focused background.
 */
package net.zenvevik.arcub.bindsupport;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import net.zenvevik.arcub.R;
import net.zenvevik.arcub.ui.views.PaddingBackgroundColorSpan;
import net.zenvevik.arcub.utils.CategoryUtil;
import net.zenvevik.core.util.Strings;

public class BindingAdapters {
    
    @BindingAdapter("toast")
    public static void setToast(View view, final String message) {
        // Each binding replaces any earlier click listener on the view; the message shown is the
        // one passed at bind time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @BindingAdapter("height")
    public static void setHeight(View view, float height) {
        // The float is truncated, so 48.7 becomes 48. The view must already have layout params,
        // and requestLayout is needed for the new size to take effect.
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }

    @BindingAdapter("width")
    public static void setWidth(View view, float width) {
        view.getLayoutParams().width = (int) width;
        view.requestLayout();
    }
    
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        // False gives GONE, so the view takes no space; compare invisible below, which keeps the
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("invisible")
    public static void setInvisible(View view, boolean invisible) {
        // True gives INVISIBLE, so the view still occupies its space in the layout.
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        // A null or empty URL skips loading, and the view keeps whatever it showed before.
        if (!Strings.isNullOrEmpty(url)) {
            // fit scales to the view's bounds and centerCrop fills them, cropping any overflow.
            Picasso.with(view.getContext()).load(url).fit().centerCrop().into(view);
        }
    }

    @BindingAdapter({"pictureUrl", "placeholder"})
    public static void setPictureUrl(ImageView view, String url, Drawable placeholder) {
        if (!Strings.isNullOrEmpty(url)) {
            Picasso.with(view.getContext()).load(url).placeholder(placeholder).fit().centerCrop().into(view);
        }
    }

    @BindingAdapter("drawableLeft")
    public static void setDrawableLeft(TextView view, Drawable drawableLeft) {
        // Sets only the left drawable and clears top, right and bottom.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    @BindingAdapter("app:src")
    public static void setSrc(ImageView view, int res) {
        view.setImageResource(res);
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView view, String html) {
        if (!Strings.isNullOrEmpty(html)) {
            view.setText(Html.fromHtml(html));
        }
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int id) {
        // id is a colour resource id, not a colour value; it is resolved here.
        view.setTextColor(view.getResources().getColor(id));
    }

    @BindingAdapter("backgroundColor")
    public static void setBackground(View view, int id) {
        view.setBackgroundColor(view.getResources().getColor(id));
    }

    @BindingAdapter({"spannableText", "spannableBackground"})
    public static void setHtmlText(TextView view, String spannableText, int spannableBackgroundColor) {
        if (!Strings.isNullOrEmpty(spannableText)) {
            // A shadow radius of 5 with colour 0 is fully transparent. The 5-pixel padding gives
            // the span's background room around the text.
            view.setShadowLayer(5, 0, 0, 0);
            view.setPadding(5, 5, 5, 5);
            Spannable sp = new SpannableString(spannableText);
            // The span covers the whole string, from 0 to its length.
            sp.setSpan(new PaddingBackgroundColorSpan(spannableBackgroundColor, 5), 0, spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(sp);
        }
    }

    @BindingAdapter({"categorySelector", "selected"})
    public static void setCategorySelector(View v, String categoryId, boolean selected) {
        if (null == categoryId) {
            // A missing category falls back to CategoryUtil.ID_TEATRU, so a colour is always
            // found.
            categoryId = CategoryUtil.ID_TEATRU;
        }

        ShapeDrawable sdNormal = new ShapeDrawable(new RectShape());
        ShapeDrawable sdPressed = new ShapeDrawable(new RectShape());

        // Selected: both states use the category colour. Unselected: the normal state uses
        // bg_category and only pressed or focused shows the category colour.
        if (selected) {
            sdNormal.getPaint().setColor(ContextCompat.getColor(v.getContext(), CategoryUtil.getColorForCategory(categoryId)));
            sdPressed.getPaint().setColor(ContextCompat.getColor(v.getContext(), CategoryUtil.getColorForCategory(categoryId)));
        } else {
            sdNormal.getPaint().setColor(ContextCompat.getColor(v.getContext(), R.color.bg_category));
            sdPressed.getPaint().setColor(ContextCompat.getColor(v.getContext(), CategoryUtil.getColorForCategory(categoryId)));
        }

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, sdPressed);
        states.addState(new int[] {android.R.attr.state_focused}, sdPressed);
        // A StateListDrawable uses the first matching entry, and the empty state matches
        // everything, so it must stay last.
        states.addState(new int[] {}, sdNormal);
        v.setBackground(states);
    }
}
