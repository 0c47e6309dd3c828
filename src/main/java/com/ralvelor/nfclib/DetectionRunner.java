/*
 * Runs a detection request on one tag. setModules and setTag must be called first; detect then
 * goes through the request's steps in order, opening the reader before each step and closing it
 * afterwards whatever the outcome. The first step that returns something other than X decides the
 * result. A CloneDetectedException ends the request and is rethrown, other runtime exceptions are
 * reported to the step and the next step runs, and any other exception ends the request and
 * returns X. The static counters d and e are shared by all instances.
 */
package com.ralvelor.nfclib;

import android.nfc.Tag;

import com.ralvelor.nfclib.exceptions.CloneDetectedException;

import java.io.UnsupportedEncodingException;

import decoding.DecodeLock;
import util.LogSink;

/** Runs the steps of a detection request on a tag, the reader open, until one finds the card. */
final class DetectionRunner {
    private Tag b;
    private CardModules a;
    // Obfuscation state counters.
    private static int d;
    private static int e;
    private static char[] c;
    static {
        e = 1;
        e();
        // d is still 0 here, so counter is 77 and e becomes 77; because 77 is odd, class
        // initialisation completes.
        int counter = d + 77;
        e = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    static void e() {
        c = new char[]{};
    }


    final DetectionRunner setModules(CardModules card) {
        int counter = e;
        int next = counter + 81;
        d = next % 128;
        if (next % 2 != 0) {
            this.a = card;
            throw null;
        }
        this.a = card;
        counter += 109;
        d = counter % 128;

        return this;
    }

    final DetectionRunner setTag(Tag tag) {
        int counter = e = (d + 67) % 128;
        this.b = tag;
        d = (counter + 35) % 128;

        return this;
    }

    final DetectionResult detect(DetectionRequest request) {
        for (DetectionStep step : request.getSteps()) {
            DetectionResult detectType;

            try {
                this.a.c().getReader().connect();
                // The step must have its tag before detect runs.
                step.c(this.b);
                detectType = step.detect(this.a);
                this.a.c().getReader().close();
                if (detectType == DetectionResult.X) {
                    continue;
                }
            } catch (CloneDetectedException cloneException) {
                this.a.c().getReader().close();
                request.end();
                throw cloneException;
            } catch (RuntimeException runtimeException) {
                this.a.c().getReader().close();
                step.a(runtimeException);
                continue;
            } catch (Exception exception) {
                this.a.c().getReader().close();
                request.end();
                break;
            }

            d = (e + 79) % 128;

            return detectType;
        }

        // Reached when every step returned X or failed at runtime, and also after the break for a
        // checked exception; either way the request ends up empty.
        request.end();

        LogSink.getInstance().log(a(false, "", new int[]{}).intern());
        return DetectionResult.X;
    }

    // Decodes an obfuscated string from the static character table.
    private static String a(boolean reverse, String code, int[] idx) {

        byte[] codeb;

        try {
            codeb = code != null ? code.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException encodingException) {
            throw rethrow(encodingException);
        }

        // The lock covers DecodeLock.index, the shared static counter that all three loops use.
        synchronized(DecodeLock.lock) {
            // idx holds, in order, the start in table c, the length, the amount subtracted from
            // each char and the rotation.
            int lex = idx[0];
            int len = idx[1];
            int offset = idx[2];
            int shift = idx[3];
            char[] prev = c;
            char[] chars = new char[len];
            System.arraycopy(prev, lex, chars, 0, len);
            if (codeb != null) {
                char[] copy = new char[len];
                char last = 0;

                for(DecodeLock.index = 0; DecodeLock.index < len; ++DecodeLock.index) {
                    // Each output char is twice the table char, plus one where the code byte is 1,
                    // minus the previous output char.
                    if (codeb[DecodeLock.index] == 1) {
                        copy[DecodeLock.index] = (char)((chars[DecodeLock.index] << 1) + 1 - last);
                    } else {
                        copy[DecodeLock.index] = (char)((chars[DecodeLock.index] << 1) - last);
                    }

                    last = copy[DecodeLock.index];
                }

                chars = copy;
            }

            char[] copy;
            // This rotates left by shift: for length 5 and shift 2, ABCDE becomes CDEAB.
            if (shift > 0) {
                copy = new char[len];
                System.arraycopy(chars, 0, copy, 0, len);
                System.arraycopy(copy, 0, chars, len - shift, shift);
                System.arraycopy(copy, shift, chars, 0, len - shift);
            }

            if (reverse) {
                copy = new char[len];

                for(DecodeLock.index = 0; DecodeLock.index < len; ++DecodeLock.index) {
                    copy[DecodeLock.index] = chars[len - DecodeLock.index - 1];
                }

                chars = copy;
            }

            if (offset > 0) {
                for(DecodeLock.index = 0; DecodeLock.index < len; ++DecodeLock.index) {
                    chars[DecodeLock.index] = (char)(chars[DecodeLock.index] - idx[2]);
                }
            }

            return new String(chars);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast does nothing at run time and the original
        // throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
    }
