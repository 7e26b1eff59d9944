/*
 * Static helpers that read fields from an IReader at its current position: info blocks,
 * length-prefixed strings and key/value lists. Each call consumes what it reads, so callers must
 * call them in the binary's field order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.document;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

import java.util.List;

public class DocumentParser
{
	public static DocumentInfo readInfo(IReader reader, String document) throws SafetyloopException
	{
		// Field order is size, id, then version; HeaderReader reads its root, header and footer
		// blocks this way.
		long size = reader.readUnsignedInt();
		TypedValue id = reader.readValue(DataType.SSP_ID, document);
		TypedValue version = reader.readValue(DataType.INT32U, document);

		return new DocumentInfo(size, id, version);
	}

	public static DocumentInfo readVersionedInfo(IReader reader) throws SafetyloopException
	{
		// The first field goes into DocumentInfo's size slot, and the numeric version is stored as
		// its decimal string.
		long doctype = reader.readUnsignedInt();
		String id = BinaryCodec.toIdString(reader.readId());
		long version = reader.readUnsignedInt();

		return new DocumentInfo(doctype, id, Long.toString(version));
	}

	public static SizedValue readLengthValue(IReader reader, String fieldName) throws SafetyloopException
	{
		long len = reader.readUnsignedInt();

		// The length counts characters at two bytes each, so a length of 5 reads 10 bytes.
		return new SizedValue(len, reader.readSizedValue(ValueKind.STRING, (int) len * 2, fieldName));
	}

	public static String readString(IReader reader) throws SafetyloopException
	{
		int len = (int) reader.readUnsignedInt();

		// Same two-bytes-per-character rule: a prefix of 3 reads 6 bytes.
		return reader.readChars(len * 2);
	}

	public static List readKeyValues(IReader reader) throws SafetyloopException
	{
		// The result is null when the string is empty or any entry is malformed.
		return KeyValueParser.parseKeyValues(readString(reader));
	}
}
