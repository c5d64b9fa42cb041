/*
 * Deprecated stream helpers. copyStream copies all bytes in chunks of 1024 and returns the total
 * count, optionally closing both streams afterwards. closeQuietly closes a Closeable and ignores
 * both null and IOException.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
public final class IoUtils {
    @Deprecated
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            while (true) {
                // Copying ends only when read returns -1; a read of zero bytes just loops again.
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += (long) read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // This runs after success or failure, so with closeStreams set both streams are closed
            // even when a read or write throws. Errors while closing are swallowed, so they cannot
            // replace the original exception.
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
