/*
 * Extends the AppCompat text view so its text can shrink to fit its bounds, delegating the size
 * search to an AutoTextSizeHelper. Each setter that affects layout (max lines, single line, lines,
 * text size, line spacing) stores its value locally and forwards it to the helper when one exists.
 * Text, setter and size changes trigger a refit. The helper exists only while auto-fit is enabled.
 * A varargs setText formats the text with String.format first.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import net.zenvevik.ui.R;
import net.zenvevik.ui.helpers.AutoTextSizeHelper;
import net.zenvevik.ui.helpers.TypefaceStore;

public class ExTextView extends AppCompatTextView {
	private float spacingMultiplier = 1.0f;
	private float spacingExtra = 0.0f;
	private boolean autoFitTextEnabled;
	/**
	 * Own copy of the line limit, seeded into a new helper and returned by getMaxLines; 0 unless a
	 * line setter has run.
	 */
	private int maxLines;
	private AutoTextSizeHelper textSizeHelper;

	public ExTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public ExTextView(Context context) {
		this(context, null);
	}

	public ExTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypefaceStore.setFromAttributes(this, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExTextView);
		// Auto-fit must be enabled first, since setMinTextSize does nothing without a helper; the
		// default minimum is 10 pixels.
		setAutoFitTextEnabled(a.getBoolean(R.styleable.ExTextView_autoFitText, false));
		setMinTextSize(a.getDimensionPixelSize(R.styleable.ExTextView_minTextSize, 10));

		a.recycle();
	}

	private void adjustTextSize() {
		if (textSizeHelper != null && autoFitTextEnabled) {
			// Calls super so the fitted size bypasses the setTextSize override, which would
			// otherwise make it the helper's new maximum.
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHelper.getTextSize(getText().toString()));
		}
	}

	public boolean isAutoFitTextEnabled() {
		return autoFitTextEnabled && textSizeHelper != null;
	}

	public void setAutoFitTextEnabled(boolean autoFitTextEnabled) {
		this.autoFitTextEnabled = autoFitTextEnabled;
		if (autoFitTextEnabled) {
			// Each enable creates a fresh helper seeded with the current line limit and spacing;
			// disabling keeps whatever size was last applied.
			textSizeHelper = new AutoTextSizeHelper();
			textSizeHelper.setMaxLines(maxLines);
			textSizeHelper.setLineSpacing(spacingExtra, spacingMultiplier);
			textSizeHelper.init(this);
			adjustTextSize();
		} else {
			textSizeHelper = null;
		}
	}

	public void setMinTextSize(float minTextSize) {
		if (isAutoFitTextEnabled()) {
			textSizeHelper.setMinTextSize(minTextSize);
			adjustTextSize();
		}
	}

	public void setText(String text, Object... args) {
		super.setText(String.format(text, args));
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		adjustTextSize();
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);

		this.maxLines = maxlines;
		if (textSizeHelper != null) {
			textSizeHelper.setMaxLines(maxlines);
			adjustTextSize();
		}
	}

	@Override
	public int getMaxLines() {
		return maxLines;
	}

	@Override
	public void setSingleLine(boolean singleLine) {
		super.setSingleLine(singleLine);

		// Mirrors the line limit so the helper and getMaxLines see it.
		maxLines = singleLine ? 1 : AutoTextSizeHelper.NO_LINE_LIMIT;
		if (textSizeHelper != null) {
			textSizeHelper.setMaxLines(maxLines);
			adjustTextSize();
		}
	}

	@Override
	public void setLines(int lines) {
		super.setLines(lines);

		maxLines = lines;
		if (isAutoFitTextEnabled()) {
			textSizeHelper.setMaxLines(maxLines);
			adjustTextSize();
		}
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);

		if (isAutoFitTextEnabled()) {
			// A caller-set size, converted to pixels, becomes the ceiling for fitting.
			textSizeHelper.setMaxTextSize(getTextSize());
			textSizeHelper.clearSizeCache();
			adjustTextSize();
		}
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);

		spacingExtra = add;
		spacingMultiplier = mult;

		if (isAutoFitTextEnabled()) {
			textSizeHelper.setLineSpacing(spacingExtra, spacingMultiplier);
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		adjustTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Refits only when width or height really changed.
		if (isAutoFitTextEnabled() && (w != oldw || h != oldh)) {
			textSizeHelper.clearSizeCache();
			adjustTextSize();
		}
	}
}
