/*
 * Contract for checking a string, returning true when it is acceptable.
 */
package net.zenvevik.ui.validators;

public interface Validator {
	boolean validate(String text);
}
