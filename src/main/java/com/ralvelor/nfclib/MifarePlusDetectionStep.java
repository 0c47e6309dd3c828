/*
 * Classifies a card from its NfcA SAK and then from bytes of an answer got through three exchanges
 * on the session's connection. The SAK sets a provisional result, and the answer may replace it.
 * Any exception throws both away and yields X.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.NfcA;

import app.diagnostics.CommandBuilder;

/** Tells MIFARE Plus cards by their SAK and the product type of their version answer. */
final class MifarePlusDetectionStep extends BaseDetectionStep {
    @Override
    public final DetectionResult detect(CardModules session) {
        DetectionResult cardType = DetectionResult.X;

        try {
            NfcA nfcA = NfcA.get(this.getTag());
            short sak = nfcA.getSak();
            // SAK 18 or 8 gives n0, but it is kept only if the exchanges below finish without
            // throwing.
            if (sak == 18 || sak == 8) {
                cardType = DetectionResult.n0;
            }

            byte[] firstResponse = session.c().transceive(CommandBuilder.concat(new byte[][]{}));
            // The first answer is sent back to the card as the next command, and what the card
            // returns to it is not used.
            session.c().transceive(firstResponse);
            byte[] versionResponse = session.c().transceive(new byte[]{});
            // Reading index 4 needs five bytes, so a shorter answer throws and ends in X. Example:
            // bytes 1, 2 and 4 equal to 4, 2 and 34 give t0.
            if (versionResponse[1] == 4 && versionResponse[2] == 2) {
                byte storageSize = versionResponse[4];
                if (storageSize == 17) {
                    cardType = DetectionResult.q0;
                } else if (storageSize == 34) {
                    cardType = DetectionResult.t0;
                }
            }
        } catch (Exception e) {
            cardType = DetectionResult.X;
        }

        return cardType;
    }
}
