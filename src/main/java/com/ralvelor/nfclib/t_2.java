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

final class t_2 extends h_2 {
    @Override
    public final c_2 b(d_2 session) {
        Diagnostics.check();
        byte[] response = null;

        try {
            response = session.c().transceive(d_2.d().singleByteCommand((byte) 96));
        } catch (NxpNfcLibException e) {
            return this.e(session);
        }

        if (response != null && response.length == 8 && response[0] == 0) {
            if (response[2] == 3) {
                MifareUltralight ultralight = MifareUltralight.get(this.d());
                if (ultralight != null) {
                    if (Arrays.equals(response, StringTable.getBytesA())) {
                        return c_2.G;
                    }

                    if (Arrays.equals(response, StringTable.getBytesB())) {
                        return c_2.H;
                    }

                    if (Arrays.equals(response, ByteTable.getBytesA()) || Arrays
                            .equals(response, ByteTable.getBytesB())) {
                        return c_2.u0;
                    }

                    if (Arrays.equals(response, ByteTable.getBytesC()) || Arrays
                            .equals(response, ByteTable.getBytesD())) {
                        return c_2.v0;
                    }

                    if (Arrays.equals(response, KeyTable.getKeyA()) || Arrays
                            .equals(response, KeyTable.getKeyB()) || Arrays
                            .equals(response, KeyTable.getKeyC()) || Arrays
                            .equals(response, KeyTable.getKeyD())) {
                        return c_2.D0;
                    }
                }
            } else if (response[2] == 4) {
                c_2 ret;
                if (Arrays.equals(response, u_2.b)) {
                    ret = c_2.J;
                } else if (Arrays.equals(response, u_2.a)) {
                    ret = c_2.M;
                } else if (Arrays.equals(response, u_2.c)) {
                    ret = c_2.L;
                } else if (Arrays.equals(response, u_2.d)) {
                    ret = c_2.N;
                } else if (Arrays.equals(response, u_2.e)) {
                    ret = c_2.O;
                } else if (Arrays.equals(response, u_2.f)) {
                    ret = c_2.P;
                } else if (Arrays.equals(response, u_2.g)) {
                    ret = c_2.Q;
                } else if (Arrays.equals(response, u_2.h)) {
                    ret = c_2.Q;
                } else if (Arrays.equals(response, u_2.i)) {
                    ret = c_2.R;
                } else if (Arrays.equals(response, u_2.j)) {
                    ret = c_2.R;
                } else if (Arrays.equals(response, u_2.k)) {
                    ret = c_2.S;
                } else if (Arrays.equals(response, u_2.l)) {
                    ret = c_2.T;
                } else if (Arrays.equals(response, u_2.m)) {
                    ret = c_2.U;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(u_2.n, 0, u_2
                                .n.length - 1))) {
                    ret = c_2.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(u_2.o, 0, u_2
                                .o.length - 1))) {
                    ret = c_2.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(u_2.p, 0, u_2
                                .p.length - 1))) {
                    ret = c_2.K;
                } else if (Arrays.equals(Arrays.copyOfRange(response, 0, response.length - 1), Arrays
                        .copyOfRange(u_2.q, 0, u_2
                                .q.length - 1))) {
                    ret = c_2.K;
                } else if (Arrays.equals(response, u_2.r)) {
                    ret = c_2.W;
                } else if (Arrays.equals(response, u_2.s)) {
                    ret = c_2.z0;
                } else if (Arrays.equals(response, u_2.t)) {
                    ret = c_2.A0;
                } else if (Arrays.equals(response, u_2.u)) {
                    ret = c_2.B0;
                } else if (Arrays.equals(response, u_2.v)) {
                    ret = c_2.C0;
                } else {
                    ret = c_2.X;
                }

                return ret;
            }
        } else if (response != null) {
            return this.e(session);
        }

        return c_2.X;
    }

    // Fallback detection used when the version command fails or gives an unexpected answer.
    private c_2 e(d_2 session) {
        CardConnection cardConnection = session.c();
        byte[] pageData = null;

        try {
            if (session.c().getReader().isConnected()) {
                session.c().getReader().close();
            }

            if (!session.c().getReader().isConnected()) {
                session.c().getReader().connect();
            }

            byte[] authenticateCommand = d_2.d()
                    .commandWithParameter((byte) 0x1A, (byte) 0x00);
            byte[] response = cardConnection
                    .transceive(authenticateCommand);
            byte code = response[0];

            if (code == 0x00) {
                try {
                    if (session.c().getReader().isConnected()) {
                        session.c().getReader().close();
                    }

                    if (!session.c().getReader().isConnected()) {
                        session.c().getReader().connect();
                    }

                    byte[] readCommand = d_2.d().commandWithParameter((byte) 0x30, (byte) 0x20);
                    pageData = cardConnection.transceive(readCommand);
                } catch (NxpNfcLibException ignored) {
                }

                if (pageData != null && pageData.length >= 2) {
                    return c_2.I;
                }

                NfcA nfcA = NfcA.get(this.d());
                if (nfcA.getSak() == 0x00) {
                    return c_2.h;
                } else {
                    return c_2.X;
                }
            } else {
                if (response.length == 9 && code == (byte) 0xAF) {
                    return c_2.F;
                } else {
                    return c_2.X;
                }
            }

        } catch (NxpNfcLibException e) {
            try {
                byte[] readCommand = d_2.d().commandWithParameter((byte) 0x30, (byte) 0x20);
                pageData = cardConnection.transceive(readCommand);
            } catch (NxpNfcLibException ignored) {
            }
            if (pageData != null && pageData.length >= 2) {
                return c_2.I;
            }

            NfcA nfcA = NfcA.get(this.d());
            if (nfcA.getSak() == 0x00) {
                return c_2.h;
            } else {
                return c_2.X;
            }
        }
    }
}
