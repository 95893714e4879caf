/*
 * Lets a ViewGroup draw a progress spinner with a message below it, centred in its own area,
 * without adding either view as a child. The host forwards its measure, layout and draw passes
 * here, in that order. The helper measures both views against the host's measured size, places
 * them around the centre, and draws them by hand on each frame. The message text and its text
 * appearance come from the host's XML attributes.
 */
package net.zenvevik.ui.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import net.zenvevik.ui.R;
import net.zenvevik.ui.views.ExTextView;

public class ProgressLayoutHelper {
    private final ViewGroup viewGroup;
    private ExTextView tvMessage;
    private ProgressBar progressBar;

    public ProgressLayoutHelper(final ViewGroup viewGroup, AttributeSet attrs) {
        this.viewGroup = viewGroup;
        Context context = viewGroup.getContext();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout);

        // Neither view is created in the layout editor, and the other methods use both views
        // without checking for null.
        if (!viewGroup.isInEditMode()) {
            progressBar = new ProgressBar(context) {
                @Override
                public long getDrawingTime() {
                    // The bar is drawn by this helper rather than by a parent of its own, so it
                    // reports the host's drawing time as its own.
                    return viewGroup.getDrawingTime();
                }
            };

            tvMessage = new ExTextView(context);
            tvMessage.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setText(typedArray.getText(R.styleable.ProgressLayout_android_text));
            // -1 means no textAppearance attribute was given, which leaves the view's default
            // style.
            int textAppearance = typedArray.getResourceId(R.styleable.ProgressLayout_android_textAppearance, -1);
            if (textAppearance != -1) {
                tvMessage.setTextAppearance(context, textAppearance);
            }
        }

        typedArray.recycle();
    }

    public void setLoadingMessage(String message) {
        tvMessage.setText(message);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored and the host's measured size caps both views, so the host
        // must measure itself before calling this.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewGroup.getMeasuredWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(viewGroup.getMeasuredHeight(), View.MeasureSpec.AT_MOST);

        progressBar.measure(widthSpec, heightSpec);
        tvMessage.measure(widthSpec, heightSpec);
    }

    public void layout(boolean changed, int l, int t, int r, int b) {
        // Centres each view horizontally: for example, a host 400 wide and a bar 80 wide give a
        // left edge of 160.
        int left = (viewGroup.getWidth() / 2) - (progressBar.getMeasuredWidth() / 2);
        int textLeft = (viewGroup.getWidth() / 2) - (tvMessage.getMeasuredWidth() / 2);
        // Positions are relative to the host, not to the bounds passed in. The bar's bottom sits
        // on the vertical centre, so a host 600 high and a bar 80 high put the bar at 220 to 300
        // and the text from 300.
        int top = (viewGroup.getHeight() / 2) - progressBar.getMeasuredHeight();
        progressBar.layout(
                left,
                top,
                left + progressBar.getMeasuredWidth(),
                top + progressBar.getMeasuredHeight());
        tvMessage.layout(
                textLeft,
                top + progressBar.getMeasuredHeight(),
                textLeft + tvMessage.getMeasuredWidth(),
                top + progressBar.getMeasuredHeight() + tvMessage.getMeasuredHeight());
    }

    public void draw(Canvas canvas) {
        // Each draw is saved and restored on its own, so neither translate adds to the other or
        // stays on the canvas.
        int save = canvas.save();
        canvas.translate(tvMessage.getLeft(), tvMessage.getTop());
        tvMessage.draw(canvas);
        canvas.restoreToCount(save);
        // This save is not balanced on its own: restoring to the first count undoes it along with
        // the translate.
        canvas.save();
        canvas.translate(progressBar.getLeft(), progressBar.getTop());
        progressBar.draw(canvas);
        canvas.restoreToCount(save);
        // Asks for another frame on the next animation tick, so the spinner keeps moving while the
        // host keeps calling draw.
        ViewCompat.postInvalidateOnAnimation(viewGroup);
    }
}
