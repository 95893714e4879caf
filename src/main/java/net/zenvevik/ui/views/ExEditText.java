/*
 * Extends the AppCompat edit text with two features set by XML attributes or setters. The first is
 * a floating hint: when text appears, the hint animates from its inline spot to a smaller label
 * above the text, and back when the text is cleared, with extra top padding reserved for it.
 * onTextChanged only picks a direction, and onDraw advances one frame per draw and posts the next
 * until the frames run out. The second is validation: isValid checks the possibly trimmed value
 * against the required flag, a minimum length and an optional Validator.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import net.zenvevik.core.util.Strings;
import net.zenvevik.ui.R;
import net.zenvevik.ui.helpers.TypefaceStore;
import net.zenvevik.ui.validators.EmailValidator;
import net.zenvevik.ui.validators.Validator;

public class ExEditText extends AppCompatEditText {
	/**
	 * Frames per hint animation; lerp divides by steps minus one, so six frames give progress 0,
	 * 0.2, 0.4, 0.6, 0.8 and 1.
	 */
	private static final int HINT_ANIMATION_STEPS = 6;
	private static final int HINT_ANIMATION_NONE = 0;
	private static final int HINT_ANIMATION_GROW = 1;
	private static final int HINT_ANIMATION_SHRINK = -1;

	private static final int VALIDATOR_NONE = 0;
	private static final int VALIDATOR_EMAIL = 1;

	private ColorStateList hintColors;
	private final Paint floatingHintPaint = new Paint();
	/**
	 * Shrink runs when text appears (inline to floating), grow when it is cleared (floating to
	 * inline); none means at rest.
	 */
	private int hintAnimationDirection = HINT_ANIMATION_NONE;
	private int hintAnimationFrame;
	private int hintAnimationSteps;
	/**
	 * Emptiness seen on the last change, so an animation starts only when emptiness actually
	 * flips.
	 */
	private boolean wasEmpty;
	private boolean showFloatingHint;
	private float hintFloatingScale;
	private boolean trimText;
	private int minLength;
	private Validator validator;
	private boolean required;
	private boolean showError;
	private String errorMessage;

	public ExEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public ExEditText(Context context) {
		this(context, null);
	}

	public ExEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypefaceStore.setFromAttributes(this, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExEditText, defStyle, 0);

		showFloatingHint = a.getBoolean(R.styleable.ExEditText_floatingHint, false);
		hintFloatingScale = a.getFloat(R.styleable.ExEditText_hintScale, 0.6f);
		minLength = a.getInt(R.styleable.ExEditText_minLength, 0);
		required = a.getBoolean(R.styleable.ExEditText_required, false);
		trimText = a.getBoolean(R.styleable.ExEditText_trim, false);
		showError = a.getBoolean(R.styleable.ExEditText_showError, true);
		errorMessage = a.getString(R.styleable.ExEditText_errorMessage);

		// Only value 1 installs a validator; any other value leaves it unset.
		int validatorIndex = a.getInt(R.styleable.ExEditText_validator, VALIDATOR_NONE);
		switch (validatorIndex) {
		case VALIDATOR_EMAIL:
			setValidator(new EmailValidator());
			break;
		}

		hintAnimationSteps = HINT_ANIMATION_STEPS;
		// Kept so the real hint colours can be restored after a grow animation made them
		// transparent, and used to colour the floating label.
		hintColors = getHintTextColors();
		wasEmpty = Strings.isNullOrEmpty(getText());

		a.recycle();
	}

	public String getValue() {
		String value = getText().toString();
		if (trimText) {
			value = value.trim();
		}
		return value;
	}

	public boolean isValid() {
		return validate();
	}

	private boolean validate() {
		boolean valid = checkValid();
		// An error is only set on failure, and only with showError on and a non-empty message;
		// nothing here clears it.
		if (!valid && showError && !Strings.isNullOrEmpty(errorMessage)) {
			setError(errorMessage);
		}
		return valid;
	}

	private boolean checkValid() {
		String value = getValue();
		// Empty values pass unless required, and length and validator run only on non-empty text.
		// With trimming and minLength 3, "  ab " becomes "ab" and fails, while "   " becomes empty
		// and passes when not required.
		if (Strings.isNullOrEmpty(value)) {
			if (required) {
				return false;
			}
		} else {
			if (minLength > 0 && value.length() < minLength) {
				return false;
			} else if (validator != null && !validator.validate(value)) {
				return false;
			}
		}
		return true;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public Validator getValidator() {
		return validator;
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public int getCompoundPaddingTop() {
		if (!showFloatingHint) {
			return super.getCompoundPaddingTop();
		} else {
			Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
			// Reserves room for the floating label: a font span of 40 px at scale 0.6 adds 24 px,
			// truncated to int.
			int floatingHintHeight = (int) ((fontMetrics.bottom - fontMetrics.top) * hintFloatingScale);
			return super.getCompoundPaddingTop() + floatingHintHeight;
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		boolean isEmpty = Strings.isNullOrEmpty(getText());
		if (showFloatingHint && wasEmpty != isEmpty) {
			wasEmpty = isEmpty;
			// wasEmpty is updated first so a hidden view still tracks state, but it starts no
			// animation.
			if (!isShown()) {
				return;
			}
			if (isEmpty) {
				hintAnimationDirection = HINT_ANIMATION_GROW;
				// Hides the inline hint while the animated copy moves down to it; the colours
				// return when the animation ends.
				setHintTextColor(Color.TRANSPARENT);
			} else {
				hintAnimationDirection = HINT_ANIMATION_SHRINK;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawHint(canvas);
	}

	private void drawHint(final Canvas canvas) {
		if (!showFloatingHint || Strings.isNullOrEmpty(getHint())) {
			return;
		}

		final boolean isAnimating = hintAnimationDirection != HINT_ANIMATION_NONE;
		// At rest with empty text the normal hint is visible, so no floating label is drawn.
		if (!isAnimating && Strings.isNullOrEmpty(getText())) {
			return;
		}

		floatingHintPaint.set(getPaint());
		floatingHintPaint.setColor(hintColors.getColorForState(getDrawableState(), hintColors.getDefaultColor()));

		float hintPosX = getCompoundPaddingLeft() + getScrollX();
		float normalHintPosY = getBaseline();
		// Font metrics top is negative, so this lifts the label above the text baseline into the
		// padding added by getCompoundPaddingTop.
		float floatingHintPosY = getBaseline() + getPaint().getFontMetricsInt().top + getScrollY();

		float normalHintSize = getTextSize();
		float floatingHintSize = normalHintSize * hintFloatingScale;

		if (isAnimating) {
			if (hintAnimationDirection == HINT_ANIMATION_SHRINK) {
				drawHintAnimationFrame(canvas,
						normalHintSize, floatingHintSize, hintPosX, normalHintPosY, floatingHintPosY);
			} else {
				drawHintAnimationFrame(canvas,
						floatingHintSize, normalHintSize, hintPosX, floatingHintPosY, normalHintPosY);
			}

			// One frame per draw: with six steps, frames 0 to 5 are drawn, the sixth increment
			// resets to rest, and the posted redraw then draws the resting state.
			hintAnimationFrame++;

			if (hintAnimationFrame == hintAnimationSteps) {
				if (hintAnimationDirection == HINT_ANIMATION_GROW) {
					setHintTextColor(hintColors);
				}
				hintAnimationDirection = HINT_ANIMATION_NONE;
				hintAnimationFrame = 0;
			}

			ViewCompat.postInvalidateOnAnimation(this);
		} else {
			floatingHintPaint.setTextSize(floatingHintSize);
			canvas.drawText(getHint().toString(), hintPosX, floatingHintPosY, floatingHintPaint);
		}
	}

	private void drawHintAnimationFrame(Canvas canvas, float startSize, float endSize, float hintPosX, float startY,
			float endY) {
		float textSize = lerp(startSize, endSize);
		float hintPosY = lerp(startY, endY);

		floatingHintPaint.setTextSize(textSize);
		canvas.drawText(getHint().toString(), hintPosX, hintPosY, floatingHintPaint);
	}

	private float lerp(float start, float stop) {
		// Progress from the current frame; frame 2 of 6 gives 0.4, so a size going from 30 to 18
		// is 30*0.6 + 18*0.4 = 25.2.
		final float percent = hintAnimationFrame / (float) (hintAnimationSteps - 1);
		return start * (1.0f - percent) + stop * percent;
	}
}
