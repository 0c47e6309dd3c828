/*
 * Implements IDESFireEV2 through two helpers. command chains all frames of one command and returns
 * their joined data. exchange sends a single frame in the current command set and returns it as
 * status followed by data. The public methods only build each command's bytes and check answer
 * lengths. A final status other than 0 raises PICCException.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardDetails;
import com.ralvelor.nfclib.IReader;
import com.ralvelor.nfclib.CardModules;
import com.ralvelor.nfclib.DESFireStatus;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import util.Codec;

/**
 * A DESFire card over the modules' connection. Commands go as native frames (INS, data; answer
 * status, data) or ISO-wrapped (90 INS 00 00 Lc data 00; answer data, 91 status); status AF means
 * another frame follows.
 */
final class DESFireCard implements IDESFireEV2 {
    private static final byte OK = 0x00;
    private static final byte ADDITIONAL_FRAME = (byte) 0xAF;

    private final CardModules modules;
    private final String name;
    /**
     * The command set is read on every exchange, so a change applies from the next frame sent.
     */
    private CommandSet commandSet = CommandSet.Native;

    DESFireCard(CardModules modules, String name) {
        this.modules = modules;
        this.name = name;
    }

    @Override
    public IReader getReader() {
        return modules.c();
    }

    @Override
    public CardDetails getCardDetails() {
        return new CardDetails(name);
    }

    @Override
    public void setCommandSet(CommandSet commandSet) {
        this.commandSet = commandSet;
    }

    @Override
    public byte[] getVersion() {
        byte[] version = command((byte) 0x60);
        // Only a minimum length is checked, and longer answers are returned whole.
        if (version.length < 28) {
            throw new InvalidResponseLengthException("GetVersion answered " + version.length + " bytes");
        }
        return version;
    }

    @Override
    public void selectApplication(int applicationId) {
        // The application ID is sent as three bytes, low byte first, and bits above 24 are
        // dropped. Example: 0x123456 is sent as 56 34 12.
        command((byte) 0x5A, (byte) applicationId, (byte) (applicationId >> 8), (byte) (applicationId >> 16));
    }

    @Override
    public byte[] getFileIDs() {
        return command((byte) 0x6F);
    }

    @Override
    public byte[] readData(int fileNumber, int offset, int length) {
        Codec codec = CardModules.getCodec();
        // The file number is followed by offset and length as three bytes each. Their byte order
        // is whatever Codec.intToBytes gives.
        return command((byte) 0xBD, codec.concat(new byte[]{(byte) fileNumber}, codec.intToBytes(offset, 3),
                codec.intToBytes(length, 3)));
    }

    @Override
    public int getValue(int fileNumber) {
        byte[] value = command((byte) 0x6C, (byte) fileNumber);
        // Exactly four data bytes are required, and the codec's toInt sets their byte order.
        if (value.length != 4) {
            throw new InvalidResponseLengthException("GetValue answered " + value.length + " bytes");
        }
        return CardModules.getCodec().toInt(value);
    }

    /** Sends a command and its additional frames; returns the data of all frames. */
    private byte[] command(byte ins, byte... data) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] frame = exchange(ins, data);
        // Each AF frame adds its data without its status and asks for more with a bare AF.
        // Example: frames AF 01 02 then 00 03 yield 01 02 03.
        while (frame[0] == ADDITIONAL_FRAME) {
            result.write(frame, 1, frame.length - 1);
            frame = exchange(ADDITIONAL_FRAME, new byte[0]);
        }
        if (frame[0] != OK) {
            throw new PICCException(String.format("Command %02X failed: %s", ins, statusName(frame[0])));
        }
        result.write(frame, 1, frame.length - 1);
        return result.toByteArray();
    }

    /** One frame, answered as status followed by data. */
    private byte[] exchange(byte ins, byte[] data) {
        Codec codec = CardModules.getCodec();
        if (commandSet == CommandSet.Native) {
            byte[] response = modules.c().transceive(codec.concat(new byte[]{ins}, data));
            // In native mode the card's first byte is already the status, so only an empty answer
            // is rejected here.
            if (response == null || response.length == 0) {
                throw new InvalidResponseLengthException(String.format("Command %02X: no answer", ins));
            }
            return response;
        }
        byte[] header = {(byte) 0x90, ins, 0, 0};
        // Without data the APDU is the header and Le 00 only, with no Lc byte.
        byte[] apdu = data.length > 0
                ? codec.concat(header, new byte[]{(byte) data.length}, data, new byte[]{0})
                : codec.concat(header, new byte[]{0});
        byte[] response = modules.c().transceive(apdu);
        if (response == null || response.length < 2) {
            throw new InvalidResponseLengthException(String.format("Command %02X: no status word", ins));
        }
        byte sw1 = response[response.length - 2];
        byte sw2 = response[response.length - 1];
        // Any SW1 other than 91 is an ISO-level failure, and SW2 carries the DESFire status.
        if (sw1 != (byte) 0x91) {
            throw new PICCException(String.format("Command %02X failed: ISO status %02X%02X", ins, sw1, sw2));
        }
        // Moving SW2 to the front gives command the same layout in both modes. Example: 01 02 91
        // AF becomes AF 01 02.
        return codec.concat(new byte[]{sw2}, Arrays.copyOfRange(response, 0, response.length - 2));
    }

    private static String statusName(byte status) {
        String name = DESFireStatus.NAMES.get(status);
        // Codes missing from DESFireStatus.NAMES are shown as their hex value.
        return name != null ? name : String.format("status %02X", status);
    }
}
