/*
 * Draws an empty ProgressFrameLayout into a canvas that tracks only its translation. It checks
 * that drawing leaves the offset at zero, which means every translate made inside a save is undone
 * by a restore.
 */
package net.zenvevik.ui.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The spinner and message drawn while the layout has no visible child. */
@RunWith(RobolectricTestRunner.class)
public class ProgressFrameLayoutTest {

    /** Keeps the translation that drawing leaves on it, as the canvas matrix would. */
    private static class OffsetCanvas extends Canvas {
        /**
         * A stack of (dx, dy) pairs: save pushes one and restore pops one.
         */
        private final Deque<float[]> saved = new ArrayDeque<>();
        float dx;
        float dy;

        @Override
        public int save() {
            saved.push(new float[]{dx, dy});
            // The save count returned is the stack size after the push. restoreToCount(n) then
            // pops while n or more entries remain, which also undoes the nth save. For example,
            // the first save returns 1, and restoreToCount(1) pops until the stack is empty.
            return saved.size();
        }

        @Override
        public void restore() {
            float[] offset = saved.pop();
            dx = offset[0];
            dy = offset[1];
        }

        @Override
        public void restoreToCount(int saveCount) {
            while (saved.size() >= saveCount) {
                restore();
            }
        }

        @Override
        public void translate(float x, float y) {
            // Translations add up. Scaling and rotation are not tracked.
            dx += x;
            dy += y;
        }
    }

    @Test
    public void drawingTheSpinnerLeavesNoOffsetOnTheCanvas() {
        ProgressFrameLayout layout = new ProgressFrameLayout(RuntimeEnvironment.getApplication());
        // Gives the layout an exact size of 480 × 800 before drawing. A view that has not been
        // measured has zero width and height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        OffsetCanvas canvas = new OffsetCanvas();
        layout.draw(canvas);
        // After drawing, both offsets must be back at exactly 0, since the tolerance is 0.
        assertEquals(0, canvas.dx, 0);
        assertEquals(0, canvas.dy, 0);
    }
}
