/*
 * Routes log calls to a list of handlers, starting with one that writes to Android's log. The
 * static v, d, i and e methods, tag() and getInstance() all go through a forwarding handler that
 * passes each call to every installed handler. Each handler then joins the message items, picks a
 * tag and writes the result out. A tag set by tag() is held per thread in each handler and used up
 * by the next log call on that thread. The enabled switch and the tag prefix are static and shared
 * by all handlers.
 */
package net.zenvevik.core.util;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

    /**
     * Copy-on-write, so handlers can be added or cleared while another thread is iterating. Each
     * loop sees the list as it was when the loop started.
     */
    private static final List<LogHandler> LOG_HANDLERS = new CopyOnWriteArrayList<LogHandler>();

    private static boolean LOGGING_ENABLED = true;
    private static String TAG_PREFIX = "";

    static {
        // Runs after LOG_HANDLERS is set, because static initializers run in text order.
        // clearHandlers removes this default handler too.
        installHandler(new AndroidLogHandler());
    }

    private final static LogHandler FORWARDING_LOG_HANDLER = new LogHandler() {
        @Override
        protected void log(int level, String tag, String msg, Throwable t) {
            // Not reached through this handler, because every level method is overridden to pass
            // the call on instead.
            throw new UnsupportedOperationException();
        }

        @Override
        public void v(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.v(msg);
            }
        }

        @Override
        public void d(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.d(msg);
            }
        }

        @Override
        public void i(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.i(msg);
            }
        }

        @Override
        public void w(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.w(msg);
            }
        }

        @Override
        public void e(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.e(msg);
            }
        }

        @Override
        public void wtf(Object... msg) {
            for (LogHandler logHandler : LOG_HANDLERS) {
                logHandler.wtf(msg);
            }
        }
    };

    public static void setEnabled(boolean enabled) {
        LOGGING_ENABLED = enabled;
    }

    public static void setTagPrefix(final String tagPrefix) {
        TAG_PREFIX = tagPrefix;
    }

    public static void installHandler(LogHandler logHandler) {
        LOG_HANDLERS.add(logHandler);
    }

    public static void clearHandlers() {
        LOG_HANDLERS.clear();
    }

    public static LogHandler getInstance() {
        return FORWARDING_LOG_HANDLER;
    }

    public static void v(Object... msg) {
        // Only these static methods check the switch. Calls made through tag() or getInstance()
        // always reach the handlers.
        if (LOGGING_ENABLED) {
            FORWARDING_LOG_HANDLER.v(msg);
        }
    }

    public static void d(final Object... msg) {
        if (LOGGING_ENABLED) {
            FORWARDING_LOG_HANDLER.d(msg);
        }
    }

    public static void i(Object... msg) {
        if (LOGGING_ENABLED) {
            FORWARDING_LOG_HANDLER.i(msg);
        }
    }

    public static void e(Object... msg) {
        if (LOGGING_ENABLED) {
            FORWARDING_LOG_HANDLER.e(msg);
        }
    }

    public static LogHandler tag(String tag) {
        for (LogHandler logHandler : LOG_HANDLERS) {
            // Sets the tag for the calling thread only. A tag that no later log call uses stays
            // pending for the next one on that thread.
            logHandler.pendingTag.set(tag);
        }

        return FORWARDING_LOG_HANDLER;
    }

    public static class AndroidLogHandler extends LogHandler {

        @Override
        protected String getTag() {
            // Falls back to the calling class and method when no tag is pending.
            String s = super.getTag();
            if (s == null) {
                s = getCallerName();
            }

            return s;
        }

        private static String getCallerName() {
            final String LOGGER_NAME = Logger.class.getName();

            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Skips the two top frames of the stack-trace query itself. It then skips Logger
            // frames, including those of its inner classes, whose names start with Logger's name.
            for (int i = 2; i < stackTrace.length; i++) {
                if (!stackTrace[i].getClassName().startsWith(LOGGER_NAME)) {
                    return getTraceElementString(stackTrace[i]);
                }
            }

            return "";
        }

        private static String getTraceElementString(StackTraceElement traceElement) {
            final StringBuilder buf = new StringBuilder();
            final String className = traceElement.getClassName();
            buf.append(className.substring(className.lastIndexOf(".")))
                    .append('#').append(traceElement.getMethodName());

            if (traceElement.getFileName() != null) {
                int lineNumber = traceElement.getLineNumber();
                // Negative line numbers mark unknown or native positions and are left out.
                if (lineNumber >= 0) {
                    buf.append(':').append(lineNumber);
                }
            }

            return buf.toString();
        }

        @Override
        protected void log(int priority, String tag, String msg, Throwable t) {
            // When there is a throwable, its string form follows the message on a new line.
            Log.println(priority, tag, t != null ? (msg +"\n"+ t) : msg);
        }
    }

    public static abstract class LogHandler {

        protected abstract void log(int priority, String tag, String msg, Throwable t);

        protected String getTag() {
            String tag = pendingTag.get();
            if (tag != null) {
                // Removed once read, so a pending tag applies to a single log call.
                pendingTag.remove();
            }

            return tag;
        }

        private final ThreadLocal<String> pendingTag = new ThreadLocal<String>();

        public void v(Object... msg) {
            log(Log.VERBOSE, msg);
        }

        public void d(Object... msg) {
            log(Log.DEBUG, msg);
        }

        public void i(Object... msg) {
            log(Log.INFO, msg);
        }

        public void w(Object... msg) {
            log(Log.WARN, msg);
        }

        public void e(Object... msg) {
            log(Log.ERROR, msg);
        }

        public void wtf(Object... msg) {
            log(Log.ASSERT, msg);
        }

        private void log(int level, Object[] msg) {
            boolean firstItem = true;
            Throwable throwable = null;
            String message = "";
            for ( int i = 0; i < msg.length; ++i ) {
                Object o = msg[i];
                if (firstItem) firstItem = false; else message += " ";
                message += o;
                // Items are joined by single spaces. The last Throwable among them is also passed
                // on separately while staying in the text, so ("failed", 3, ex) gives the message
                // failed 3 followed by ex's string, with ex as the throwable.
                if (o instanceof Throwable) {
                    throwable = (Throwable) o;
                }
            }

            // The tag is TAG_PREFIX followed by getTag(), so a subclass chooses its tag before the
            // prefix is added.
            log(level, TAG_PREFIX + getTag(), message, throwable);
        }

    }
}
