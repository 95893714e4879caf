package net.zenvevik.core.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Files {

    /**
     * Reads the stream to its end as UTF-8 text; the stream is left open for the caller to close.
     */
    public static String readString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The buffer size only sets the chunk length; an empty stream gives "".
        byte[] buffer = new byte[4096];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        // Bytes are decoded once at the end, so a multi-byte character split across chunks decodes
        // correctly.
        return output.toString("UTF-8");
    }
}
