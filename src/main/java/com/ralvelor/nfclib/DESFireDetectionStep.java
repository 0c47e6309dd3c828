/*
 * Detection step that asks the card for its GetVersion answer through a DESFire object from the
 * factory, first with the default command set and then with the ISO set. It maps the bytes of that
 * answer to a DetectionResult. Only an answer of at least 28 bytes that starts with 0x04 is
 * examined further. The checks run in a fixed order, so an earlier match wins over a later one,
 * and X tells the runner to try its next step.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;

/** Tells the DESFire family (and MIFARE Identity) apart by the card's GetVersion answer. */
final class DESFireDetectionStep extends BaseDetectionStep {
    @Override
    public final DetectionResult detect(CardModules session) {
        DESFireFactory factory = DESFireFactory.getInstance();
        IDESFireEV1 desFire = factory.getDESFire(session);

        byte[] version = null;
        try {
            // If this call or the ISO retry fails with InvalidResponseLengthException, version
            // stays null; a PICCException on the retry is not caught here.
            version = desFire.getVersion();
        } catch (InvalidResponseLengthException | PICCException e) {
            // Retry with the ISO command set.
            desFire.setCommandSet(IDESFireEV1.CommandSet.ISO);
            try {
                version = desFire.getVersion();
            } catch (InvalidResponseLengthException ignored) {
            }
        }

        // A missing or empty answer still gets the factory's isCardMIFAREIdentity test: g if it
        // passes, otherwise X.
        if (version == null || version.length == 0) {
            if (factory.isCardMIFAREIdentity(session)) {
                return DetectionResult.g;
            } else {
                return DetectionResult.X;
            }
        }

        // This retry is outside any try, so its exceptions leave detect.
        if (version.length < 3) {
            desFire.setCommandSet(IDESFireEV1.CommandSet.ISO);
            version = desFire.getVersion();
        }

        if (version.length >= 28 && version[0] == 0x04) {
            byte type = version[1];
            if (type == 0x08) {
                return DetectionResult.w0;
            }

            if (type == 0x04) {
                if (version[3] == 0x10) {
                    return DetectionResult.V;
                }
                byte subtype = version[2];
                if (subtype == 0x02 || subtype == (byte) 0x82) {
                    return DetectionResult.x0;
                }
                if (subtype == 0x08 || subtype == (byte) 0x88) {
                    return DetectionResult.y0;
                }
            }

            // Example: an answer with version[1] = 0x01 and version[3] = 0x01 gives c, which is
            // DESFireEV1; any type other than 0x01 or 0x81 here gives X.
            byte majorVersion = version[3];
            if (majorVersion == 0x01) {
                if (type == (byte) 0x81 || type == 0x01) {
                    return DetectionResult.c;
                } else {
                    return DetectionResult.X;
                }
            }

            if (majorVersion == 0x12 || majorVersion == 0x22 || majorVersion == 0x42) {
                if (type == 0x01 || type == (byte) 0x81) {
                    return DetectionResult.d;
                }
            }

            // Types 0x01 and 0x81 with 0x12, 0x22 or 0x42 already returned d above, so the
            // factory's EV3 checks see those major versions only with other types, or see 0x33.
            if (majorVersion == 0x12 || majorVersion == 0x22 || majorVersion == 0x33 || majorVersion == 0x42) {
                if (factory.isCardDESFireEV3(version)) {
                    return DetectionResult.e;
                }

                if (factory.isCardDESFireEV3C(version)) {
                    return DetectionResult.f;
                }
            }

            if (factory.isCardMIFAREIdentity(session)) {
                return DetectionResult.g;
            } else {
                return DetectionResult.X;
            }
        } else {
            return DetectionResult.X;
        }
    }

}
