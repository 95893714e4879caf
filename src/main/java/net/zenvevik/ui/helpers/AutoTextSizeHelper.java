/*
 * Finds the largest whole text size at which a string fits inside a TextView's measured content
 * area. init must run before getTextSize, because init creates the paint, the rectangle and the
 * cache. init also takes the view's current size as the maximum, so a setMaxTextSize call made
 * earlier is overwritten. getTextSize binary-searches between the minimum and maximum sizes,
 * calling testSize, which lays the text out with a copy of the view's paint. An optional cache
 * keyed by text length skips the search for lengths already seen.
 */
package net.zenvevik.ui.helpers;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.SparseIntArray;
import android.widget.TextView;

public class AutoTextSizeHelper {
    public static final int NO_LINE_LIMIT = -1;

    private TextView textView;
    private float maxTextSize;
    private float spacingMultiplier;
    private float spacingExtra;
    private boolean enableSizeCache;
    private float minTextSize;
    private int maxLines;

    private RectF availableSpaceRect;
    private SparseIntArray textCachedSizes;
    private TextPaint paint;
    private RectF textRect = new RectF();

    public AutoTextSizeHelper() {
        spacingMultiplier = 1f;
        spacingExtra = 0f;
        minTextSize = 10;
        enableSizeCache = false;
    }

    public void init(TextView textView) {
        this.textView = textView;
        // The view's current text size becomes the upper bound unless setMaxTextSize is called
        // afterwards.
        this.maxTextSize = textView.getTextSize();

        // Set up utility objects
        paint = new TextPaint(textView.getPaint());
        availableSpaceRect = new RectF();
        textCachedSizes = new SparseIntArray();

        if (maxLines == 0) {
            // No value was assigned before init
            maxLines = NO_LINE_LIMIT;
        }
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setLineSpacing(float add, float mult) {
        spacingExtra = add;
        spacingMultiplier = mult;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setEnableSizeCache(boolean enableSizeCache) {
        this.enableSizeCache = enableSizeCache;
    }

    public void clearSizeCache() {
        textCachedSizes.clear();
    }

    public int getTextSize(String text) {
        final int startSize = (int) minTextSize;
        // Content area is the measured size minus compound padding, clamped at 0. Before the view
        // is measured the area is empty, every tested size fails, and the minimum is returned.
        final int heightLimit = textView.getMeasuredHeight() -
                textView.getCompoundPaddingBottom() - textView.getCompoundPaddingTop();
        final int widthLimit = textView.getMeasuredWidth() -
                textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        availableSpaceRect.right = Math.max(0, widthLimit);
        availableSpaceRect.bottom = Math.max(0, heightLimit);
        return efficientTextSizeSearch(text, startSize, (int) maxTextSize, availableSpaceRect);
    }

    private int efficientTextSizeSearch(String text, int start, int end, RectF availableSpace) {
        if (!enableSizeCache) {
            return binarySearch(text, start, end, availableSpace);
        }

        // The key is only the text length, so strings of equal length, such as "abc" and "WWW",
        // share one size. Cached sizes also outlive view resizes until clearSizeCache is called.
        final int key = text == null ? 0 : text.length();
        int size = textCachedSizes.get(key);
        // 0 marks a missing entry, so a stored result of 0 is searched again on every call.
        if (size == 0) {
            size = binarySearch(text, start, end, availableSpace);
            textCachedSizes.put(key, size);
        }
        return size;
    }

    /**
     * Searches start to end - 1 for the largest size testSize accepts; end itself is never tried.
     * The result is never below start, even when start does not fit.
     */
    private int binarySearch(
            String text,
            int start,
            int end,
            RectF availableSpace) {
        int lastBest = start;
        int lo = start;
        int hi = end - 1;
        int mid;
        while (lo <= hi) {
            mid = (lo + hi) >>> 1;
            int midValCmp = testSize(text, mid, availableSpace);
            // For example, with start 10, end 20 and sizes up to 14 fitting: mid 14 fits (lo 15),
            // 17 fails (hi 16), 15 fails (hi 14), and the search returns 14.
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                lastBest = mid - 1;
                hi = lastBest;
            } else {
                lastBest = mid;
                break;
            }
        }
        return Math.max(lastBest, start);
    }

    private int testSize(String text, int suggestedSize, RectF availableSpace) {
        paint.setTextSize(suggestedSize);

        // With maxLines 1 the text is measured as a single unwrapped line, using its width and the
        // font's line spacing.
        boolean singleLine = maxLines == 1;

        if (singleLine) {
            textRect.bottom = paint.getFontSpacing();
            textRect.right = paint.measureText(text);
        } else {
            // Otherwise the text wraps at the available width with the configured line spacing,
            // and its height is then compared with the space.
            StaticLayout layout = new StaticLayout(text, paint, (int) availableSpace.width(),
                    Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, true);
            // return early if we have more lines
            if (maxLines != NO_LINE_LIMIT && layout.getLineCount() > maxLines) {
                return 1;
            }
            textRect.bottom = layout.getHeight();
        }
        textRect.offsetTo(0, 0);

        // -1 means the size fits and 1 that it is too large; binarySearch reads the result like a
        // comparison.
        return availableSpace.contains(textRect) ? -1 : 1;
    }
}
