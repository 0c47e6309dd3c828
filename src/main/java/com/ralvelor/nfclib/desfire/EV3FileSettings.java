package com.ralvelor.nfclib.desfire;

/** A DESFire EV3 file's type, communication and access rights (key numbers; 0xE free, 0xF never). */
public abstract class EV3FileSettings {
    final EV3FileType fileType;
    final IDESFireEV1.CommunicationType commType;
    final byte readWrite;
    final byte change;
    final byte read;
    final byte write;

    EV3FileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commType, byte readWrite, byte change,
            byte read, byte write) {
        this.fileType = fileType;
        this.commType = commType;
        this.readWrite = readWrite;
        this.change = change;
        this.read = read;
        this.write = write;
    }

    /** File option (communication: 0 plain, 1 MAC, 3 enciphered) and the two access rights bytes. */
    static byte[] toByteArray(EV3FileSettings settings) {
        byte option = settings.commType == IDESFireEV1.CommunicationType.Enciphered ? (byte) 0x03
                : settings.commType == IDESFireEV1.CommunicationType.MACed ? (byte) 0x01 : 0x00;
        return new byte[]{option, (byte) (settings.readWrite << 4 | settings.change & 0x0F),
                (byte) (settings.read << 4 | settings.write & 0x0F)};
    }
}
