/*
 * Validates text by requiring the entire string to match a regular expression, given precompiled
 * or compiled here with optional flags.
 */
package net.zenvevik.ui.validators;

import java.util.regex.Pattern;

public class RegexValidator implements Validator {
	protected final Pattern pattern;
	
	public RegexValidator(Pattern pattern) {
		this.pattern = pattern;
	}
	
	public RegexValidator(String regex) {
		this.pattern = Pattern.compile(regex);
	}
	
	public RegexValidator(String regex, int flags) {
		this.pattern = Pattern.compile(regex, flags);
	}
	
	@Override
	public boolean validate(String text) {
		return pattern.matcher(text).matches();
	}
}
