/*
 * Reads a module-configuration block: a length field checked against the root block size with
 * 4-byte rounding, then a slot count, and for each slot a slot number, a module id and that slot's
 * parameters. Each parameter is an id followed by a big-endian value whose width and signedness
 * depend on the id, and for two ids on the module id too. The decoded value is recorded through
 * addValue with a type label. After a slot's parameters, the bytes consumed must equal the length
 * stored for them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.math.BigInteger;

import org.apache.log4j.Logger;

public class ModuleConfigBlock extends BaseBinReader {
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    public ModuleConfigBlock(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        checkContentLength();
        readSlots();
        logger.trace("end safetyloop validation\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        // The offset is taken before the length is read, so the real length counts the length
        // field itself.
        long startOffset = reader.getIndex();
        long parLength = reader.readUInt32();

        //alignment involved
        long realLength = super.getRootInfo().getSize() - startOffset;

        // The stored length is rounded up to a multiple of four before comparing, since alignment
        // is involved; e.g. 85 becomes 88 and must equal the bytes from the field's start to the
        // root size.
        if ((parLength + 3) / 4 * 4 != realLength) {
            throw new SafetyloopException("read content length: " + parLength + " differ from real length: " + realLength + " !");
        }

        logger.trace(parLength);
    }

    private void readSlots() throws SafetyloopException {

        // The slot count is a u16, unlike the u32 counts used elsewhere in these blocks.
        long numSlots = reader.readUInt16();
        logger.trace(numSlots);

        for (int i = 0; i < numSlots; i++) {

            reader.readValue(DataType.INT16U, "SlotNbr");
            // The module id is parsed from the labelled value's text and passed down, because ids
            // 16 and 18 decode differently for two module ids.
            int moduleId = Integer.parseInt(reader.readValue(DataType.INT16U, "ModuleId").getValue());

            readParameters(moduleId);
        }
    }

    private void readParameters(int moduleId) throws SafetyloopException {
        long numParams = reader.readUInt32();
        logger.trace(numParams);

        // Begin is the offset of the length field, so the length must count its own four bytes
        // plus every parameter id and value; e.g. one id-16 parameter gives 4 + 2 + 2 = 8.
        int begin = reader.getIndex();
        long len = reader.readUInt32();
        logger.trace(len);

        if (numParams > 0) {

            for (int i = 0; i < numParams; i++) {

                int id = Integer.parseInt(reader.readValue(DataType.INT16U, "ParamId").getValue());


                long value = 0;

                switch (id) {
                    case 16:
                    case 18:

                        // Two bytes are combined high byte first. For modules 0x303 and 0x304,
                        // values from 32768 up are moved into the negative range, e.g. bytes 255
                        // and 254 give 65534, which is stored as -2.
                        value = (((long) reader.readByte() << 8) + (long) reader.readByte());
                        if ((moduleId == 0x303) || (moduleId == 0x304) ) {
                            if (value >= 32768) value -= 65536; //change to signed type
                            reader.addValue(DataType.INT16S, value, "ParamValue:INT16S");
                        } else {
                            reader.addValue(DataType.INT16U, value, "ParamValue:INT16U");
                        }
                        break;
                    case 11:
                    case 12:
                    case 15:
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 32:
                        // These ids are always 16-bit signed, decoded the same way as the signed
                        // branch above.
                        value = (((long) reader.readByte() << 8) + (long) reader.readByte());
                        if (value >= 32768) value -= 65536; //change to signed type
                        reader.addValue(DataType.INT16S, value, "ParamValue:INT16S");
                        break;
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 48:
                    case 51: {
                        // Eight bytes are combined most significant first in a BigInteger so the
                        // full unsigned 64-bit range fits, and the decimal string is what gets
                        // recorded.
                        BigInteger uPar2 = BigInteger.valueOf(reader.readByte())
                                .shiftLeft(56)
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(48))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(40))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(32))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(24))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(16))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(8))
                                .add(BigInteger.valueOf(reader.readByte()));

                        reader.addValue(DataType.INT64U, uPar2.toString(), "ParamValue:INT64U");
                    }
                    break;
                    case 49: { // 48-bit value followed by a trailing field that is skipped
                        // Six value bytes plus the two-byte trailing u16 take eight bytes, the
                        // same as the 64-bit ids.
                        BigInteger uPar2 = BigInteger.valueOf(reader.readByte())
                                .shiftLeft(40)
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(32))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(24))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(16))
                                .add(BigInteger.valueOf(reader.readByte())
                                        .shiftLeft(8))
                                .add(BigInteger.valueOf(reader.readByte()));

                        reader.addValue(DataType.INT64U, uPar2.toString(), "ParamValue:INT48U");

                        reader.readUInt16();
                    }
                    break;
                    case 50: // 32-bit value followed by a trailing field that is skipped
                    {
                        // Four value bytes plus the trailing u32 also take eight bytes; the value
                        // is recorded as INT32U.
                        value = (long) reader.readByte() << 24;
                        value += (long) reader.readByte() << 16;
                        value += (long) reader.readByte() << 8;
                        value += (long) reader.readByte();

                        reader.addValue(DataType.INT32U, value, "ParamValue:INT32U");
                        reader.readUInt32();
                    }
                    break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 13:
                    case 14:
                    case 24:
                    {
                        // Two bytes, high byte first, recorded unsigned with no sign adjustment.
                        value = (reader.readByte() << 8) + (reader.readByte());
                        reader.addValue(DataType.INT16U, value, "ParamValue:INT16U");
                    }
                    break;
                    default:
                        // Any id not listed stops parsing, since the width of its value is not
                        // known here.
                        throw new SafetyloopException("unknown parameter id " + id + " (idx=" + i + ")!");
                }

            }
        }

        int end = reader.getIndex();
        // With zero parameters the loop is skipped and only the length field is consumed, so the
        // stored length must then be 4.
        if (end != begin + len) {
            throw new SafetyloopException("wrong length for parameters (expected=" + len + ", processed=" + (end - begin) + ")!");
        }
    }

}
