/*
 * Identifies an Ultralight or NTAG card from the answer to the one-byte command 96 sent over the
 * session's connection. An eight-byte answer starting with 0 is looked up in the app.keys tables
 * when byte 2 is 3, and in NtagVersionTable when it is 4. When that command throws
 * NxpNfcLibException, or answers in another shape, e runs a second probe. That probe reconnects
 * the reader, sends 0x1A and may read with 0x30. The status, the read's length and the NfcA SAK
 * then pick I, h, F or X.
 */
package com.ralvelor.nfclib;

import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;

import app.keys.ByteTable;
import app.keys.KeyTable;
import app.keys.StringTable;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import java.util.Arrays;

import connection.CardConnection;
import diagnostics.Diagnostics;

/** Tells MIFARE Ultralight and NTAG cards apart by their GET_VERSION answer. */
final class UltralightDetectionStep extends BaseDetectionStep {
    @Override
    public final DetectionResult detect(CardModules session) {
        Diagnostics.check();
        byte[] response = null;

        try {
            // Only NxpNfcLibException sends detection to the fallback. Any other exception from
            // this exchange propagates out of detect.
            response = session.c().transceive(CardModules.getCodec().singleByteCommand((byte) 96));
        } catch (NxpNfcLibException e) {
            return this.e(session);
        }

        // A null answer skips both branches and returns X at the end. Any other non-null answer,
        // such as one of 16 bytes, goes to e instead of the tables.
        if (response != null && response.length == 8 && response[0] == 0) {
            if (response[2] == 3) {
                MifareUltralight ultralight = MifareUltralight.get(this.getTag());
                // If the tag has no MifareUltralight support, the tables are skipped and the
                // result is X, even when the bytes would match.
                if (ultralight != null) {
                    if (Arrays.equals(response, StringTable.getBytesA())) {
                        return DetectionResult.G;
                    }

                    if (Arrays.equals(response, StringTable.getBytesB())) {
                        return DetectionResult.H;
                    }

                    // Here and below, each result accepts either of two or four reference answers.
                    // The checks run in order, and the first match wins.
                    if (Arrays.equals(response, ByteTable.getBytesA()) || Arrays
                            .equals(response, ByteTable.getBytesB())) {
                        return DetectionResult.u0;
                    }

                    if (Arrays.equals(response, ByteTable.getBytesC()) || Arrays
                            .equals(response, ByteTable.getBytesD())) {
                        return DetectionResult.v0;
                    }

                    if (Arrays.equals(response, KeyTable.getKeyA()) || Arrays
                            .equals(response, KeyTable.getKeyB()) || Arrays
                            .equals(response, KeyTable.getKeyC()) || Arrays
                            .equals(response, KeyTable.getKeyD())) {
                        return DetectionResult.D0;
                    }
                }
            } else if (response[2] == 4) {
                // The chain is checked in order, so if two tables ever held equal arrays, the
                // earlier one would decide.
                DetectionResult ret;
                if (Arrays.equals(response, NtagVersionTable.b)) {
                    ret = DetectionResult.J;
                } else if (Arrays.equals(response, NtagVersionTable.a)) {
                    ret = DetectionResult.M;
                } else if (Arrays.equals(response, NtagVersionTable.c)) {
                    ret = DetectionResult.L;
                } else if (Arrays.equals(response, NtagVersionTable.d)) {
                    ret = DetectionResult.N;
                } else if (Arrays.equals(response, NtagVersionTable.e)) {
                    ret = DetectionResult.O;
                } else if (Arrays.equals(response, NtagVersionTable.f)) {
                    ret = DetectionResult.P;
                } else if (Arrays.equals(response, NtagVersionTable.g)) {
                    ret = DetectionResult.Q;
                } else if (Arrays.equals(response, NtagVersionTable.h)) {
                    ret = DetectionResult.Q;
                } else if (Arrays.equals(response, NtagVersionTable.i)) {
                    ret = DetectionResult.R;
                } else if (Arrays.equals(response, NtagVersionTable.j)) {
                    ret = DetectionResult.R;
                } else if (Arrays.equals(response, NtagVersionTable.k)) {
                    ret = DetectionResult.S;
                } else if (Arrays.equals(response, NtagVersionTable.l)) {
                    ret = DetectionResult.T;
                } else if (Arrays.equals(response, NtagVersionTable.m)) {
                    ret = DetectionResult.U;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(NtagVersionTable.n, 0, NtagVersionTable
                                .n.length - 1))) {
                    ret = DetectionResult.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(NtagVersionTable.o, 0, NtagVersionTable
                                .o.length - 1))) {
                    ret = DetectionResult.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(NtagVersionTable.p, 0, NtagVersionTable
                                .p.length - 1))) {
                    ret = DetectionResult.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(NtagVersionTable.q, 0, NtagVersionTable
                                .q.length - 1))) {
                    ret = DetectionResult.K;
                } else if (Arrays.equals(response, NtagVersionTable.r)) {
                    ret = DetectionResult.W;
                } else if (Arrays.equals(response, NtagVersionTable.s)) {
                    ret = DetectionResult.z0;
                } else if (Arrays.equals(response, NtagVersionTable.t)) {
                    ret = DetectionResult.A0;
                } else if (Arrays.equals(response, NtagVersionTable.u)) {
                    ret = DetectionResult.B0;
                } else if (Arrays.equals(response, NtagVersionTable.v)) {
                    ret = DetectionResult.C0;
                } else {
                    ret = DetectionResult.X;
                }

                return ret;
            }
        } else if (response != null) {
            return this.e(session);
        }

        // This is reached for a null answer, and for a byte-2 value of 3 when the tag lacks
        // MifareUltralight or no table matches.
        return DetectionResult.X;
    }

    // Fallback detection used when the version command fails or gives an unexpected answer.
    private DetectionResult e(CardModules session) {
        // The commands below go through this reference, while the reconnects go through
        // session.c().getReader().
        CardConnection cardConnection = session.c();
        byte[] pageData = null;

        try {
            // Together, the two checks close an open reader and then connect it, so the next
            // command goes over a new connection.
            if (session.c().getReader().isConnected()) {
                session.c().getReader().close();
            }

            if (!session.c().getReader().isConnected()) {
                session.c().getReader().connect();
            }

            byte[] authenticateCommand = CardModules.getCodec()
                    .commandWithParameter((byte) 0x1A, (byte) 0x00);
            byte[] response = cardConnection
                    .transceive(authenticateCommand);
            byte code = response[0];

            // Status 0 leads to the read probe. Any other status gives F only for a nine-byte
            // answer starting with 0xAF.
            if (code == 0x00) {
                try {
                    if (session.c().getReader().isConnected()) {
                        session.c().getReader().close();
                    }

                    if (!session.c().getReader().isConnected()) {
                        session.c().getReader().connect();
                    }

                    byte[] readCommand = CardModules.getCodec().commandWithParameter((byte) 0x30, (byte) 0x20);
                    // If the reconnect or the read throws, the failure is dropped. pageData then
                    // stays null, and the SAK decides.
                    pageData = cardConnection.transceive(readCommand);
                } catch (NxpNfcLibException ignored) {
                }

                // Any answer of two or more bytes counts, and its content is not checked. Example:
                // a 16-byte read gives I, while a one-byte read falls to the SAK test.
                if (pageData != null && pageData.length >= 2) {
                    return DetectionResult.I;
                }

                NfcA nfcA = NfcA.get(this.getTag());
                if (nfcA.getSak() == 0x00) {
                    return DetectionResult.h;
                } else {
                    return DetectionResult.X;
                }
            } else {
                // Example: nine bytes starting with 0xAF give F, but the same status with eight
                // bytes gives X.
                if (response.length == 9 && code == (byte) 0xAF) {
                    return DetectionResult.F;
                } else {
                    return DetectionResult.X;
                }
            }

        } catch (NxpNfcLibException e) {
            // Here the reconnect or the 0x1A command has thrown. The read then runs without
            // another reconnect, and the same length and SAK tests decide.
            try {
                byte[] readCommand = CardModules.getCodec().commandWithParameter((byte) 0x30, (byte) 0x20);
                pageData = cardConnection.transceive(readCommand);
            } catch (NxpNfcLibException ignored) {
            }
            if (pageData != null && pageData.length >= 2) {
                return DetectionResult.I;
            }

            NfcA nfcA = NfcA.get(this.getTag());
            if (nfcA.getSak() == 0x00) {
                return DetectionResult.h;
            } else {
                return DetectionResult.X;
            }
        }
    }
}
