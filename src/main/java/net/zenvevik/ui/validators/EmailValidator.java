/*
 * Matches whole strings against Android's built-in email address pattern.
 */
package net.zenvevik.ui.validators;

import android.util.Patterns;

public class EmailValidator extends RegexValidator {
	public EmailValidator() {
		super(Patterns.EMAIL_ADDRESS);
	}
}
