/*
 * Defines the reader that walks a binary and collects typed values in a sink in call order.
 * Implementations supply only the abstract reads and adds; every default below forwards its
 * arguments unchanged to one of them or to an inherited IReaderBase method. Picking one alias over
 * another therefore never changes what reaches the sink; only the arguments and the order of the
 * calls do. The parameter list picks the path: a type or kind plus a name reads from the binary,
 * while an extra value argument adds that value instead.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ByteSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

import org.joda.primitives.list.impl.ArrayByteList;

/**
 * The Interface IReader reads typed values out of a binary and collects every value it reads or is given in a sink, in call
 * order, so the sink ends up with the list that is compared against the one built from the xml file.
 * <p>
 * The block readers name the same reads in their own words (a dword, a count, a magic number, a SSP id ...); these are the
 * default methods below, each of them doing one of the basic reads.
 */
public interface IReader extends IReaderBase {

	/**
	 * Reads a value of a fixed size type and adds it to the sink.
	 * 
	 * @param type the data type
	 * @param name the description of the value
	 * @return the value read
	 * @throws SafetyloopException if the value can't be read
	 */
	TypedValue readValue(DataType type, String name) throws SafetyloopException;

	/**
	 * Reads a value of a variable length type and adds it to the sink.
	 * 
	 * @param kind the kind of the value
	 * @param length the length in bytes; -1 reads a STRING0 up to its terminator
	 * @param name the description of the value
	 * @return the value read
	 * @throws SafetyloopException if the value can't be read
	 */
	TypedValue readValue(ValueKind kind, int length, String name) throws SafetyloopException;

	/**
	 * Gets the sink all values go to.
	 * 
	 * @return the sink
	 * @throws SafetyloopException
	 */
	ByteSource getSink() throws SafetyloopException;

	/**
	 * Adds a value that is not read from the binary, but known otherwise, to the sink.
	 * 
	 * @param type the data type
	 * @param value the value
	 * @param name the description of the value
	 * @return the value added
	 * @throws SafetyloopException
	 */
	TypedValue addValue(DataType type, long value, String name) throws SafetyloopException;

	/**
	 * Adds a value given as text to the sink.
	 * 
	 * @param type the data type
	 * @param value the value
	 * @param name the description of the value
	 * @return the value added
	 * @throws SafetyloopException
	 */
	TypedValue addValue(DataType type, String value, String name) throws SafetyloopException;

	/**
	 * Adds a value of a variable length type to the sink.
	 * 
	 * @param kind the kind of the value
	 * @param value the value
	 * @param name the description of the value
	 * @return the value added
	 * @throws SafetyloopException
	 */
	TypedValue addValue(ValueKind kind, String value, String name) throws SafetyloopException;

	// ---------------------------------------------------------------------------- reads of a fixed size type

	default TypedValue read(DataType type, String name) throws SafetyloopException {
		// Plain alias with the same contract as readValue, so an implementation overrides
		// readValue; overriding this alias alone would leave every other read path unchanged.
		return readValue(type, name);
	}

	// ---------------------------------------------------------------------------- reads of a variable length type

	default TypedValue read(ValueKind kind, int length, String name) throws SafetyloopException {
		// This alias and the three after it forward kind, length and name untouched, so
		// readValue's length rule, -1 for a STRING0, holds for each of them.
		return readValue(kind, length, name);
	}

	default TypedValue readValues(ValueKind kind, int length, String name) throws SafetyloopException {
		return readValue(kind, length, name);
	}

	default TypedValue readArray(ValueKind kind, int length, String name) throws SafetyloopException {
		return readValue(kind, length, name);
	}

	default TypedValue readSizedValue(ValueKind kind, int length, String name) throws SafetyloopException {
		return readValue(kind, length, name);
	}

	// ---------------------------------------------------------------------------- values added to the sink

	default TypedValue read(DataType type, long value, String name) throws SafetyloopException {
		// Despite its name this overload reads nothing: the extra long value makes it an add, the
		// same as addValue.
		return addValue(type, value, name);
	}

	/**
	 * Unlike read(DataType, String), which reads, this three-argument form adds the given text; a
	 * call that gains or loses the value argument switches between reading and adding.
	 */
	default TypedValue read(DataType type, String value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	/**
	 * Adds text of a variable-length kind; read(ValueKind, int, String) reads that kind from the
	 * binary instead.
	 */
	default TypedValue read(ValueKind kind, String value, String name) throws SafetyloopException {
		return addValue(kind, value, name);
	}

	default TypedValue putValue(ValueKind kind, String value, String name) throws SafetyloopException {
		return addValue(kind, value, name);
	}

	/**
	 * createValue, addTypedValue and the long readValue overload below are further aliases of
	 * addValue; none of them reads from the binary.
	 */
	default TypedValue createValue(DataType type, long value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	default TypedValue createValue(DataType type, String value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	/**
	 * Despite the name this is an add; only its long argument tells it apart from the abstract
	 * readValue(DataType, String), which reads.
	 */
	default TypedValue readValue(DataType type, long value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	default TypedValue addTypedValue(DataType type, long value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	default TypedValue addTypedValue(DataType type, String value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	/**
	 * Adds a value the layout of the binary implies at this place, e.g. an offset worked out from the tables read before.
	 */
	default TypedValue expectValue(DataType type, long value, String name) throws SafetyloopException {
		return addValue(type, value, name);
	}

	// ---------------------------------------------------------------------------- plain reads, not added to the sink

	/** Reads an unsigned 32-bit value. */
	default long readUnsignedInt() throws SafetyloopException {
		// These 32-bit aliases, down to readMagicNumber, all return readUInt32 unchanged as a bare
		// long instead of a TypedValue, so swapping one for another never changes how far the
		// index moves.
		return readUInt32();
	}

	/** Reads an unsigned 32-bit value. */
	default long readInt32U() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads an unsigned 32-bit value. */
	default long readDword() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads an unsigned 32-bit value. */
	default long readLong() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads a 32-bit element count. */
	default long readCount() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads a 32-bit element count. */
	default long readEntryCount() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads a 32-bit flag word. */
	default long readFlag() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads a reserved 32-bit field. */
	default long readReservedField() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads the 32-bit magic number that starts a block. */
	default long readMagicNumber() throws SafetyloopException {
		return readUInt32();
	}

	/** Reads an unsigned 16-bit value. */
	default long readInt16U() throws SafetyloopException {
		return readUInt16();
	}

	/** Reads an unsigned 16-bit value. */
	default long readWord() throws SafetyloopException {
		return readUInt16();
	}

	/** Reads an unsigned 8-bit value. */
	default long readInt8U() throws SafetyloopException {
		return readUInt8();
	}

	/** Reads an unsigned 8-bit value. */
	default long readByte() throws SafetyloopException {
		return readUInt8();
	}

	/** Reads the bytes of a SSP id. */
	default byte[] readSspId() throws SafetyloopException {
		return readId();
	}

	/** Reads the bytes of a SSP id. */
	default byte[] readSspIdBytes() throws SafetyloopException {
		return readId();
	}

	/** Reads the bytes of a SSP id. */
	default byte[] readBytes() throws SafetyloopException {
		// This no-argument readBytes reads an id through readId; the readBytes(int) that skip
		// calls below is a different, inherited overload picked by its argument.
		return readId();
	}

	/** Skips the given number of bytes. */
	default void skip(int length) throws SafetyloopException {
		// Calls the inherited readBytes(int), not readBytes() above, and discards its result.
		readBytes(length);
	}

	/** Aligns the index for an element of the given size. */
	default void alignTo(int size) throws SafetyloopException {
		align(size);
	}

	/** Aligns the index for an element of the given size. */
	default void skipAlignment(int size) throws SafetyloopException {
		align(size);
	}

	/** Skips the padding up to the next boundary of the alignment in use. */
	default void skipPadding() throws SafetyloopException {
		// Takes the boundary from getAlignment at the time of the call, whereas alignTo and
		// skipAlignment take an explicit size.
		align(getAlignment());
	}

	// ---------------------------------------------------------------------------- buffer

	/** Loads the bytes to read and sets the index to their start. */
	default void load(ArrayByteList byteList) throws SafetyloopException {
		setByteList(byteList);
	}

	/** Gets the sink all values go to. */
	default ByteSource getResultInfo() throws SafetyloopException {
		// Returns the same sink as getSink, so values added under either name end up in one list.
		return getSink();
	}

	/** Gets the endianness: 0 is big endian, 1 little endian. */
	default int getByteOrder() {
		return getEndianess();
	}

	/** CRC32 of the bytes from start up to end. */
	default long computeCrc(int start, int end) {
		// The three CRC aliases pass start and end to crc32 as given and check no range
		// themselves.
		return crc32(start, end);
	}

	/** CRC32 of the bytes from start up to end. */
	default long calculateCrc(int start, int end) {
		return crc32(start, end);
	}

	/** CRC32 of the bytes from start up to end. */
	default long calculateChecksum(int start, int end) {
		return crc32(start, end);
	}
}
