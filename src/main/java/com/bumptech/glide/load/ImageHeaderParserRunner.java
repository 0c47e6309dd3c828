/*
 * Runs a list of image header parsers in order against one input source (a rewindable file
 * descriptor, a markable stream or a byte buffer) and returns the first orientation or image type
 * that is not unknown. Each public entry point wraps its source in a small reader callback that
 * puts the source back at its starting point after every parser, so the next parser sees the same
 * bytes. Two private loops share the iteration, and an empty list or no parser recognizing the
 * input yields the unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserRunner {
    // Reads the orientation from a file descriptor, rewinding it after each parser
    public static int getOrientation(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        // A fresh buffered stream is opened over the descriptor for every parser, so no parser
        // inherits another's buffered bytes or read position.
        return firstKnownOrientation(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {

                        // Starting at null lets the finally block skip close when opening the
                        // stream itself threw.
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            // The same pool backs both the wrapper's buffer and any scratch arrays
                            // the parser borrows.
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    // A failed close is swallowed so it cannot replace the
                                    // parser's result or its own exception.
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Rewinding after the close leaves the descriptor at offset zero for
                            // the next parser and for the caller once the loop returns.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    // Reads the orientation from a stream, resetting it to the mark after each parser
    public static int getOrientation(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns -1 at once, and no parser is consulted.
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The anonymous reader can capture only an effectively final variable, and is may have
        // been reassigned to the wrapper above.
        final InputStream finalIs = is;
        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. If a parser reads further than
        // that, the mark may be dropped and the reset below can throw.
        finalIs.mark(5 * 1024 * 1024);
        return firstKnownOrientation(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Resetting in finally returns the stream to the mark even when the
                            // parser throws, though that exception still propagates and ends the
                            // loop.
                            finalIs.reset();
                        }
                    }
                });
    }

    // Returns the first known orientation reported by the parsers
    private static int firstKnownOrientation(List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {

        // List order is priority. If parser A returns unknown and parser B returns 6, the result
        // is 6 and any later parser is never called.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // An IOException from one parser aborts the whole loop; the remaining parsers are not
            // tried.
            int result = callback.getOrientation(parser);
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Reads the image type from a file descriptor, rewinding it after each parser
    public static ImageType getType(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return firstKnownType(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            // Unlike the orientation path, the type lookup is given only the
                            // stream and not the array pool.
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    // Reads the image type from a stream, resetting it to the mark after each parser
    public static ImageType getType(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        // Wrapped for the same reason as in getOrientation: each parser is followed by a reset to the mark.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final InputStream finalIs = is;
        // Same 5,242,880-byte limit as the orientation path. Every parser must decide the type
        // within it for the reset to succeed.
        finalIs.mark(5 * 1024 * 1024);
        return firstKnownType(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * ByteBuffer.rewind sets the position to zero rather than back to its value on entry. A buffer
     * handed in at position 8 is therefore at 0 after the first parser runs.
     */
    public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
            throws IOException {
        // A null buffer returns UNKNOWN. The buffer is rewound after each parser, so every parser
        // and the caller read it from the start.
        if(buffer == null)
            return ImageType.UNKNOWN;
        return firstKnownType(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(buffer);
                        } finally {
                            buffer.rewind();
                        }
                    }
                });
    }

    // Returns the first known image type reported by the parsers
    private static ImageType firstKnownType(
            List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType result = callback.getType(parser);
            // Only UNKNOWN counts as a miss. Any other type returned by a parser ends the search.
            if (result != ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Binds one input source, so firstKnownOrientation and firstKnownType can share a single loop over parsers.
     */
    private interface TypeReader {
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Counterpart of TypeReader for orientation, which the parsers report as an int.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }
}
