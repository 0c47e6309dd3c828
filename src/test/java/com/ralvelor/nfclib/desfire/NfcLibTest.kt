package com.ralvelor.nfclib.desfire

import app.codec.ByteCodec
import com.ralvelor.nfclib.exceptions.UsageException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The NFC library's settings, file settings and byte utility. */
class NfcLibTest {
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun byteCodecCrcsAndConversions() {
        val codec = ByteCodec()
        val data = "123456789".toByteArray()
        assertEquals(0x340BC6D9, codec.checksum(data))
        assertTrue(codec.verifyCrc32(data + bytes(0xD9, 0xC6, 0x0B, 0x34)))
        assertEquals(0x1EA0, codec.crc16(bytes(0, 0)))
        assertTrue(codec.verifyCrc16(bytes(0x12, 0x34, 0x26, 0xCF)))
        assertArrayEquals(bytes(0x0A, 0x1B), codec.hexToBytes("0A1B"))
        assertArrayEquals(bytes(1, 9, 2, 3), codec.insert(bytes(1, 2, 3), 1, bytes(9)))
    }

    @Test
    fun byteCodecUnevenAndEmptyArrays() {
        val codec = ByteCodec()
        assertArrayEquals(bytes(0x02, 0x06), codec.bitwiseCombine(bytes(1, 2), bytes(3, 4, 5)))
        assertArrayEquals(ByteArray(0), codec.reverse(ByteArray(0)))
        assertArrayEquals(bytes(3, 2, 1), codec.reverse(bytes(1, 2, 3)))
    }

    @Test
    fun ev2KeySettingsBuildAndParse() {
        val builder = EV2ApplicationKeySettings.Builder().setApplicationKeySets(true).setNumberOfKeySets(3).setMaxKeySize(16)
        builder.setMaxNumberOfApplicationKeys(5)
        val encoded = builder.buildEV2().toByteArray()
        assertArrayEquals(bytes(0x09, 0x95, 0x01, 0x00, 0x03, 0x10, 0x00), encoded)
        val parsed = EV2ApplicationKeySettings(encoded)
        assertEquals(3, parsed.numberOfKeySets)
        assertEquals(16, parsed.maxKeySize)
        assertThrows(UsageException::class.java) { builder.setMaxNumberOfApplicationKeys(15) }
        // Out of range: refused, though the message itself is a hidden string that can't be built.
        assertThrows(RuntimeException::class.java) { builder.setNumberOfKeySets(1) }
    }

    @Test
    fun ev3KeySettingsCarryAppDeletionOption() {
        val settings = EV3ApplicationKeySettings.Builder().setAppDeletionWithAppMasterKey(true).buildEV3Settings()
        assertArrayEquals(bytes(0x09, 0x91, 0x10), settings.toByteArray())
    }

    @Test
    fun keySettingsFileManagementIsTheCreateDeleteBit() {
        // Bit 2 frees creating and deleting files, bit 1 the file IDs and settings.
        val parsed = EV3ApplicationKeySettings.createEV3ApplicationKeySettings(bytes(0x04, 0x81))
        assertFalse(parsed.authenticationRequiredForFileManagement)
        assertTrue(parsed.authenticationRequiredForFileConfigurationData)
        assertFalse(EV2ApplicationKeySettings.createEV2ApplicationKeySettings(bytes(0x04, 0x81)).authenticationRequiredForFileManagement)
        val built = EV1ApplicationKeySettings.Builder().setAuthenticationRequiredForFileManagement(false).build()
        assertEquals(0x0D.toByte(), built.toByteArray()[0])
    }

    @Test
    fun ev3cValueFileSettingsBytes() {
        val settings = DESFireEV3CFile.ValueFileSettings(IDESFireEV1.CommunicationType.MACed, 0x0E, 0x00, 0x01, 0x02,
            0, 1000, 100, true, false)
        assertArrayEquals(bytes(0x01, 0xE0, 0x12, 0, 0, 0, 0, 0xE8, 0x03, 0, 0, 0x64, 0, 0, 0, 0x01),
            DESFireEV3CFile.ValueFileSettings.toByteArray(settings))
    }

    @Test
    fun mifareClassicMappingOptionsAndChecks() {
        val block = EV3CMFCMappingBlockSettings()
        block.setMapMIFAREClassicBlock(true)
        block.setUpdateMFCKeyA(true)
        assertEquals(0x09.toByte(), block.blockOption)
        assertThrows(UsageException::class.java) { block.setBlockNumber(256) }

        val file = EV3CMFCMappingFileSettings()
        file.setMapDataBlocks(true)
        assertThrows(UsageException::class.java) { file.enableUpdateKeyA(true) }
        file.setMapSectorTrailers(true)
        file.enableUpdateKeyA(true)
        assertEquals(0x21.toByte(), file.fileOptionByte)
    }

    @Test
    fun transactionMacFileSettingsKeepTheirOwnKey() {
        val first = DESFireEV3CFile.EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType.Plain, 0x01, 0x02, 0x03, 0x04,
            0x02, ByteArray(16) { 0x11 }, 0x01)
        DESFireEV3CFile.EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType.Plain, 0x01, 0x02, 0x03, 0x04,
            0x03, ByteArray(16) { 0x22 }, 0x07)
        assertArrayEquals(bytes(0x00, 0x12, 0x34, 0x02) + ByteArray(16) { 0x11 } + bytes(0x01),
            DESFireEV3CFile.EV3CTransactionMacFileSettings.toByteArray(first))
    }

    @Test
    fun mifareClassicMappingOptionsClearWhenTurnedOff() {
        val block = EV3CMFCMappingBlockSettings()
        block.setMapMIFAREClassicBlock(true)
        block.setUpdateMFCKeyB(true)
        block.setUpdateMFCKeyB(false)
        assertEquals(0x01.toByte(), block.blockOption)

        val file = EV3CMFCMappingFileSettings()
        file.setMapSectorTrailers(true)
        file.enableCommandRestore(true)
        file.enableCommandRestore(false)
        assertEquals(0x01.toByte(), file.fileOptionByte)
        file.setMapDataBlocks(true)
        assertEquals(0x00.toByte(), file.fileOptionByte)
    }

    @Test
    fun updateBinaryByShortFileIdKeepsWholeOffsets() {
        val command = MFPUpdateBinaryCommand(bytes(0x05), 0, ByteArray(600))
        val headers = List(3) { command.generateAPDU(MFPCard.APDUFormat.ISO7816).toBytes().copyOf(4) }
        assertArrayEquals(bytes(0x00, 0xD6, 0x85, 0x00), headers[0])
        assertArrayEquals(bytes(0x00, 0xD6, 0x01, 0xF0), headers[2])
    }

    @Test
    fun ntag424FileSettingsParseAndRebuild() {
        val uidOffset = bytes(0x20, 0, 0)
        val counterOffset = bytes(0x2E, 0, 0)
        val answer = bytes(0x00, 0x40, 0xE0, 0xEE, 0x00, 0x01, 0x00, 0xC1, 0xF1, 0xEF) + uidOffset + counterOffset
        val parsed = NTAG424DNATTFileSettingsHelper.parse(answer)
        assertEquals(256, parsed.fileSize)
        assertTrue(parsed.isSDMEnabled && parsed.isUIDMirroringEnabled && parsed.isSDMReadCounterEnabled)
        assertArrayEquals(counterOffset, parsed.sdmReadCounterOffset)
        assertArrayEquals(bytes(0x40, 0xE0, 0xEE, 0xC1, 0xF1, 0xEF) + uidOffset + counterOffset,
            NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(bytes(0x00, 0xE0, 0xEE), parsed))
    }
}
