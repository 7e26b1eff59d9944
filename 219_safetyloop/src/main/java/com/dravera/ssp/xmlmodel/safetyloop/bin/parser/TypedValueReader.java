/*
 * Decodes values from the inherited byte-list read methods into TypedValue objects and also builds
 * values directly from given data. Each readValue call picks a superclass read by type or kind,
 * wraps the result with ValueFactory, appends it to the shared sink and returns it. The addValue
 * methods consume no bytes; they only create and append. Values land in the sink in call order, so
 * the order of calls fixes the order of the recorded values.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ByteSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.math.BigInteger;

/**
 * Reads typed values from the underlying byte list and passes every read or created value to the sink.
 */
public class TypedValueReader extends ByteListReader implements IReader {
    /**
     * Set once in the constructor; every value produced by this reader is appended here, and
     * getSink hands out this same instance.
     */
    private ByteSource sink;

    public TypedValueReader(ByteSource sink) {
        this.sink = sink;
    }

    /**
     * Reads a value of a fixed size type.
     */
    @Override
    public TypedValue readValue(final DataType type, final String name) throws SafetyloopException {
        // Each case either assigns tv or throws, so a null is never added to the sink by this
        // switch.
        TypedValue tv = null;
        switch (type) {
            case INT32U:
                long valueINT32U = super.readUInt32();
                tv = ValueFactory.create(ValueType.INT32U, valueINT32U, name);
                break;
            case INT16U:
                long valueINT16U = super.readUInt16();
                tv = ValueFactory.create(ValueType.INT16U, valueINT16U, name);
                break;
            case INT8U:
                long valueINT8U = super.readUInt8();
                tv = ValueFactory.create(ValueType.INT8U, valueINT8U, name);
                break;
            case SSP_ID:
                // SSP_ID comes in as raw id bytes and is stored as the string BinaryCodec makes of
                // them.
                String valueStringFromSSP_ID = BinaryCodec.bytesToString(super.readId());
                tv = ValueFactory.create(ValueType.SSP_ID, valueStringFromSSP_ID, name);
                break;
            case INT8S:
                long valueINT8S = super.readInt8();
                tv = ValueFactory.create(ValueType.INT8S, valueINT8S, name);
                break;
            case INT16S:
                long valueINT16S = super.readInt16();
                tv = ValueFactory.create(ValueType.INT16S, valueINT16S, name);
                break;
            case INT32S:
                long valueINT32S = super.readInt32();
                tv = ValueFactory.create(ValueType.INT32S, valueINT32S, name);
                break;
            case INT64S:
                // 64-bit values are kept as BigInteger and passed as decimal text, e.g. an
                // unsigned 2^64-1 becomes "18446744073709551615", which a long could not hold.
                BigInteger bigIntegerINT64S = super.readSignedBigInteger();
                tv = ValueFactory.create(ValueType.INT64S, bigIntegerINT64S.toString(), name);
                break;
            case INT64U:
                BigInteger bigIntegerINT64U = super.readUnsignedBigInteger();
                tv = ValueFactory.create(ValueType.INT64U, bigIntegerINT64U.toString(), name);
                break;
            case SSP_TTIMES:
                long valueSSP_TTIMES = super.readUInt32AsLong();
                tv = ValueFactory.create(ValueType.SSP_TTIMES, valueSSP_TTIMES, name);
                break;
            case TBOOL:
                // The boolean read yields a long, so TBOOL is stored as a number like the integer
                // types.
                long valueTBOOL = super.readBoolean();
                tv = ValueFactory.create(ValueType.TBOOL, valueTBOOL, name);
                break;
            default:
                // Any other DataType fails before anything is appended, leaving the sink
                // unchanged.
                throw new SafetyloopException("unsupported type: " + type.getName());
        }
        // Appending only after the switch means only successfully decoded values reach the sink.
        this.sink.add(tv);
        return tv;
    }

    /**
     * Reads a value of a variable length type; for STRING0 a length of -1 reads up to the terminator.
     */
    @Override
    public TypedValue readValue(ValueKind kind, int length, String name) throws SafetyloopException {
        TypedValue tv = null;
        switch (kind) {
            case BYTE_ARR:
                // Byte arrays are stored as text using the same codec as SSP_ID.
                byte[] arr = super.readBytes(length);
                tv = ValueFactory.create(ValueType.BYTE_ARR, BinaryCodec.bytesToString(arr), name);
                break;
            case STRING:
                String value1 = super.readChars(length);
                tv = ValueFactory.create(ValueType.STRING, value1, name);
                break;
            case STRING0:
                String value2 = null;
                // A length of -1 selects the zero-terminated read; any other length is passed to
                // readTerminatedChars.
                if (length == -1) {
                    value2 = super.readZeroTerminatedChars();
                } else {
                    value2 = super.readTerminatedChars(length);
                }
                tv = ValueFactory.create(ValueType.STRING0, value2, name);
                break;
            case CODE:
                // CODE uses readString while STRING uses readChars, two distinct superclass reads
                // with the same length argument.
                String value3 = super.readString(length);
                tv = ValueFactory.create(ValueType.CODE, value3, name);
                break;
            default:
                // Unsupported kinds throw before the sink is touched.
                throw new SafetyloopException("unsupported type: " + kind.getName());
        }
        this.sink.add(tv);
        return tv;
    }

    @Override
    public ByteSource getSink() throws SafetyloopException {
        return this.sink;
    }

    /**
     * Maps the DataType to its ValueType with toValueType and records the given number without
     * reading any bytes.
     */
    @Override
    public TypedValue addValue(DataType type, long value, String name) throws SafetyloopException {
        TypedValue tv = ValueFactory.create(type.toValueType(), value, name);
        sink.add(tv);
        return tv;
    }

    /**
     * Same as the numeric variant but keeps the value as a string.
     */
    @Override
    public TypedValue addValue(DataType type, String value, String name) throws SafetyloopException {
        TypedValue tv = ValueFactory.create(type.toValueType(), value, name);
        sink.add(tv);
        return tv;
    }

    /**
     * Records a string under a ValueKind, mapped by toValueType, without reading bytes.
     */
    @Override
    public TypedValue addValue(ValueKind kind, String value, String name) throws SafetyloopException {
        TypedValue tv = ValueFactory.create(kind.toValueType(), value, name);
        sink.add(tv);
        return tv;
    }
}
