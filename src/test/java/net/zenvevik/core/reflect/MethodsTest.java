package net.zenvevik.core.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Methods: finds a declared method from the arguments' runtime types and invokes it. */
public class MethodsTest {

    private static class Target {
        /**
         * Private, so lookups have to reach declared non-public methods.
         */
        private long add(int a, long b) {
            return a + b;
        }

        private String describe(String text, boolean flag) {
            return text + "/" + flag;
        }

        private static String twice(CharSequence text) {
            return text.toString() + text;
        }
    }

    @Test
    public void boxedArgumentsSelectPrimitiveParameters() {
        Target target = new Target();
        // 0L is the default; the boxed 2 fits int a, 3L fits long b, and 2 + 3 comes back as Long
        // 5.
        assertEquals(Long.valueOf(5), Methods.invoke(target, "add", 0L, 2, 3L));
        // A null argument matches a reference parameter, a String a CharSequence one.
        assertEquals("null/true", Methods.invoke(target, "describe", "", null, true));
        assertEquals("abab", Methods.invokeStatic(Target.class, "twice", "ab"));

        // A boxed Integer parameter type matches the primitive int parameter.
        assertEquals("add", Methods.findMatchingMethod(Target.class, true, "add", long.class,
                Integer.class, long.class).getName());
        // Public lookup does not see the private method; a return type that does not fit rejects it.
        assertNull(Methods.findMatchingMethod(Target.class, false, "add", null, int.class, long.class));
        assertNull(Methods.findMatchingMethod(Target.class, true, "add", String.class, int.class, long.class));
    }

    @Test
    public void noMatchingMethodReturnsTheDefault() {
        Target target = new Target();
        // None of these match add: a String or a null for int a, one argument too few, a Double
        // for int. Each gives the default 7L.
        Object[][] calls = {{"x", 3L}, {null, 3L}, {2}, {2.0, 3L}};
        for (Object[] args : calls) {
            // The message names the argument set that failed.
            assertEquals(java.util.Arrays.toString(args), Long.valueOf(7), Methods.invoke(target, "add", 7L, args));
        }
    }
}
