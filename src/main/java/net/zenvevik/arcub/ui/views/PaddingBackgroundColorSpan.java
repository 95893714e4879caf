package net.zenvevik.arcub.ui.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a background color behind each line of left-aligned text, reaching the given padding in
 * pixels beyond the text on every side. The text view needs at least that padding, or the edges
 * are clipped.
 */
public class PaddingBackgroundColorSpan implements LineBackgroundSpan {

    private final int backgroundColor;
    private final int padding;

    /**
     * Takes a color value, not a color resource id.
     */
    public PaddingBackgroundColorSpan(int backgroundColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        // Backgrounds of all lines are drawn before any text, so a line's padding may cover the
        // next line's background but never its text.
        float textWidth = paint.measureText(text, start, end);
        // The paint is shared with text drawing, so its colour is restored afterwards.
        int textColor = paint.getColor();
        paint.setColor(backgroundColor);
        // For example, left 10, padding 4 and text width 100 give a rectangle from x 6 to 114.
        canvas.drawRect(left - padding, top - padding, left + textWidth + padding, bottom + padding, paint);
        paint.setColor(textColor);
    }
}
