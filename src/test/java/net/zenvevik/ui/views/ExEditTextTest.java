/*
 * Builds ExEditText from an XML-style attribute set and checks isValid for the required,
 * minimum-length, e-mail and trim rules, along with the error message. It then builds a plain
 * instance and checks the same rules when they are switched on through setters.
 */
package net.zenvevik.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.zenvevik.ui.R;

/** ExEditText's checks as set in XML: required, minimum length, e-mail, trimmed. */
@RunWith(RobolectricTestRunner.class)
public class ExEditTextTest {

    @Test
    public void requiredMinimumLengthAndEmailChecks() {
        Context context = RuntimeEnvironment.getApplication();
        ExEditText email = new ExEditText(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.required, "true")
                .addAttribute(R.attr.minLength, "6")
                .addAttribute(R.attr.validator, "email")
                .addAttribute(R.attr.trim, "true")
                .addAttribute(R.attr.errorMessage, "Adresă greșită")
                .build());
        assertTrue(email.isRequired());
        assertEquals(6, email.getMinLength());

        // Spaces alone trim to an empty text and fail the required rule, and the error becomes the
        // errorMessage attribute.
        email.setText("   ");
        assertFalse(email.isValid());
        assertEquals("Adresă greșită", email.getError().toString());
        // Clears the message left by the failed check.
        email.setError(null);
        // The text has 5 characters, under the minimum of 6, so it fails whatever the e-mail check
        // makes of it.
        email.setText("a@b.r");
        assertFalse(email.isValid());
        // The text has 7 characters and passes the length rule, but it has no @, so only the
        // e-mail check can reject it.
        email.setText("abcdefg");
        assertFalse(email.isValid());
        email.setText(" ana@b.ro ");
        assertTrue(email.isValid());
        assertEquals("ana@b.ro", email.getValue());

        // Without attributes nothing is checked, and no message means no error shown.
        ExEditText plain = new ExEditText(context);
        assertTrue(plain.isValid());
        plain.setText("ab");
        // "ab" has 2 characters, under the new minimum of 3. No errorMessage was set, so getError
        // stays null.
        plain.setMinLength(3);
        assertFalse(plain.isValid());
        assertNull(plain.getError());
        plain.setRequired(true);
        // An empty text fails once required is set.
        plain.setText("");
        assertFalse(plain.isValid());
    }
}
