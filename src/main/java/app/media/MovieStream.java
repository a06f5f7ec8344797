/*
 * Reads an input stream into memory in 4096-byte chunks, closes it, and passes the bytes to
 * Movie.decodeByteArray, keeping the result in a final field.
 */
package app.media;

import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream, such as a GIF resource, and decodes it into a Movie. Only a failed read
 * throws; data that does not decode leaves no movie.
 */
public class MovieStream {

    private final Movie movie;

    public MovieStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
        } finally {
            // Closing in finally releases the stream even when a read throws, so callers need not
            // close it themselves.
            in.close();
        }
        byte[] data = out.toByteArray();
        movie = Movie.decodeByteArray(data, 0, data.length);
    }
}
