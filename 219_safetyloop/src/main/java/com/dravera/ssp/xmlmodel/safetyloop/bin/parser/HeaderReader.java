/*
 * Parses the fixed header at the start of a binary and keeps its fields for the IHeaderInfo
 * getters. parse resets all state through init, loads the bytes into the shared reader, and reads
 * the root, header and footer info blocks in that order with endianess 0 and alignment 4. It then
 * switches the reader to the endianess and alignment declared in the header's key/value list, so
 * subclasses read the rest with those settings from the reader's current position. A reused
 * instance therefore never mixes values from two binaries. The reader's result list is also
 * cleared on each reset.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentParser;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.KeyValue;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.KeyValueParser;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.SizedValue;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.joda.primitives.list.impl.ArrayByteList;

public class HeaderReader implements IHeaderInfo
{

	private static Logger log = Logger.getLogger(LoggerConfig.class);

	/**
	 * Shared with subclasses, which continue reading from the index where parse leaves it.
	 */
	protected IReader reader;

	private DocumentInfo rootInfo = null;
	private DocumentInfo headerInfo = null;
	private DocumentInfo footerInfo = null;

	private String documentTypeId = null;
	private SizedValue documentName = null;
	private String documentInfoString = null;

	private String transInfo = null;
	private long contentLength = 0;

	/**
	 * -1 marks a checksum not yet computed; readContentOffset sets it from the bytes after the
	 * content length field.
	 */
	private long checksum = -1;

	/**
	 * -1 means not yet read. readHeaderInfo fills these from the key/value list, and parse applies
	 * endianess and alignment to the reader.
	 */
	private int endianess = -1;
	private int alignment = -1;
	private int channel = -1;
	/**
	 * The header must still contain exactly one valid fsst entry, or readHeaderInfo throws.
	 */
	private String fsst = "st"; // default is "st"

	private String convSupportVersionRange = null;
	private String convVersion = null;
	private String transSupportRange = null;
	private String transVersion = null;
	private String docInVersion = null;
	private String docNameAddendum = null;

	// ----------------------------------------------------------------------------

	public HeaderReader(IReader reader) throws SafetyloopException
	{
		// Every step depends on this reader, so a null one is rejected before init dereferences
		// it.
		if (null == reader)
		{
			throw new SafetyloopException("No reader found during construction!");
		}

		this.reader = reader;
		// init also clears the reader's result list, so the reader must already supply one at
		// construction.
		init();
	}

	// ----------------------------------------------------------------------------

	private void init() throws SafetyloopException
	{
		rootInfo = null;
		headerInfo = null;
		footerInfo = null;

		documentTypeId = null;
		documentName = null;
		documentInfoString = null;

		alignment = -1;
		endianess = -1;
		channel = -1;

		fsst = "st";
		transInfo = null;

		contentLength = 0;
		checksum = -1;

		convSupportVersionRange = null;
		convVersion = null;
		transSupportRange = null;
		transVersion = null;
		docInVersion = null;
		docNameAddendum = null;

		// BaseBinReader.read returns this same list, so results of an earlier read are dropped
		// here.
		reader.getResultInfo().getList().clear();
	}

	// ----------------------------------------------------------------------------

	public void parse(byte[] content) throws SafetyloopException
	{
		// Resetting before loading means a failed parse exposes no values left from the previous
		// binary.
		init();

		ArrayByteList byteList = new ArrayByteList(content);

		try
		{
			// load binary content
			reader.load(byteList);

			// the header is read with endianess 0
			reader.setEndianess(0);

			// set alignment
			reader.setAlignment(4);

			// Each block is read from the reader's current position, so this order has to match
			// the binary.
			readRootInfo();

			readHeaderInfo();

			readFooterInfo();

			// set endianess
			reader.setEndianess(endianess);

			// set alignment
			reader.setAlignment(alignment);

			log.trace("channel: " + channel);
			log.trace(fsst);
			log.trace("Alignment: " + alignment);
			log.trace("Endianess: " + endianess);

			// The field holds the last channel entry's value, so "channel=1;channel=5" passes the
			// count check with channel 5, and this test rejects it.
			if (channel < 1 || channel > 2)
			{
				throw new SafetyloopException("Binary is neither channel A nor B!");
			}
		}
		catch (Exception e)
		{
			// Every failure is rewrapped with its cause, including a number that does not parse in
			// a key/value entry.
			throw new SafetyloopException("Cant' read binary header: ", e);
		}
	}

	// ----------------------------------------------------------------------------

	private void readRootInfo() throws SafetyloopException
	{
		rootInfo = DocumentParser.readInfo(reader, "DocumentRootInfo");

		long size = rootInfo.getSize();
		log.trace(size);

		// The size stated in the root info must equal the number of bytes actually loaded.
		if (size != reader.getSize())
		{
			throw new SafetyloopException("Read size and real size of binaries are uneuqual");
		}

		String documentId = rootInfo.getDocumentId();
		log.trace(documentId);

		String version = rootInfo.getVersion();
		log.trace(version);

		contentLength = reader.readUnsignedInt();
		log.trace(contentLength);

		// checksum over everything from this position until the end
		readContentOffset(reader.getIndex());
	}

	private void readContentOffset(int offset) throws SafetyloopException
	{
		// set checksum
		int len = reader.getSize() - offset;
		// For example, offset 16 in a 1000-byte binary gives len 984, so the span runs from 16 to
		// 1000.
		checksum = reader.calculateChecksum(offset, offset + len);
	}

	// ----------------------------------------------------------------------------

	private void readHeaderInfo() throws SafetyloopException
	{
		headerInfo = DocumentParser.readInfo(reader, "DocumentHeaderInfo");

		long size = headerInfo.getSize();
		log.trace(size);

		String documentId = headerInfo.getDocumentId();
		log.trace(documentId);

		String version = headerInfo.getVersion();
		log.trace(version);

		// The document type id follows the header info block directly.
		documentTypeId = reader.readValue(DataType.SSP_ID, "DocumentTypeID").getValue();
		log.trace(documentTypeId);

		// The name's length counts characters, and its bytes are twice that.
		documentName = DocumentParser.readLengthValue(reader, "DocumentName");

		long nameSize = documentName.getLength();
		log.trace(nameSize);

		String name = documentName.getValueString();
		log.trace(name);

		documentInfoString = DocumentParser.readString(reader);

		long docInfoSize = documentInfoString.length();
		log.trace(docInfoSize);

		log.trace(documentInfoString);

		long transInfoLen = reader.readUnsignedInt();
		log.trace(transInfoLen);

		// Two bytes per character, as in DocumentParser.readString.
		transInfo = reader.readChars((int) transInfoLen * 2);
		log.trace(transInfo);

		// sized string, only logged
		long nLen = reader.readUnsignedInt();
		log.trace(nLen);
		String str = reader.readChars((int) nLen * 2);
		log.trace(str);

		// This list is null when the string is empty or any entry lacks exactly one "=", which
		// aborts the parse.
		List l = DocumentParser.readKeyValues(reader);

		if (l == null)
		{
			throw new SafetyloopException("Can't parse header document info!");
		}

		int align_count = 0;
		int endian_count = 0;
		int channel_count = 0;
		int fsst_count = 0;

		Iterator iter = l.iterator();

		while (iter.hasNext())
		{
			KeyValue kv = (KeyValue) iter.next();

			log.trace(" " + kv.getKey() + " = " + kv.getValue());

			// alignment
			if (kv.getKey().toLowerCase().compareTo("alignment") == 0)
			{
				alignment = Integer.parseInt(kv.getValue());

				// The field is assigned even for an invalid value; only valid values raise the
				// count.
				if (alignment == 1 || alignment == 2 || alignment == 4 || alignment == 8)
				{
					align_count++;
				}
			}

			// endianess
			if (kv.getKey().toLowerCase().compareTo("endianes") == 0)
			{
				endianess = Integer.parseInt(kv.getValue());

				if (endianess == 0 || endianess == 1)
				{
					endian_count++;
				}
			}

			// channel
			if (kv.getKey().toLowerCase().compareTo("channel") == 0)
			{
				channel = Integer.parseInt(kv.getValue());

				if (channel == 1 || channel == 2)
				{
					channel_count++;
				}
			}

			// fsst
			if (kv.getKey().toLowerCase().compareTo("fsst") == 0)
			{
				fsst = kv.getValue();

				// Compared ignoring case but stored as written, so "FS" stays uppercase.
				if (fsst.compareToIgnoreCase("st") == 0 || fsst.compareToIgnoreCase("fs") == 0)
				{
					fsst_count++;
				}
			}

		}

		// Exactly one valid entry is required: "alignment=4;alignment=8" counts 2 and throws, just
		// as a missing entry does.
		if (align_count != 1)
		{
			throw new SafetyloopException("No alignment information found in binary!");
		}

		if (endian_count != 1)
		{
			throw new SafetyloopException("No endianess information found in binary!");
		}

		if (channel_count != 1)
		{
			throw new SafetyloopException("No channel information found in binary!");
		}

		if (fsst_count != 1)
		{
			throw new SafetyloopException("No fsst information of wrong fsst information found in binary!");
		}

		// These optional values use exact, case-sensitive keys; any that are absent stay null.
		readHeaderValues(l);

	}

	private void readHeaderValues(List l)
	{
		if (l == null)
		{
			return;
		}

		convSupportVersionRange = KeyValueParser.findValue(l, "ConvSupportVersionRange");
		convVersion = KeyValueParser.findValue(l, "ConvVersion");

		transSupportRange = KeyValueParser.findValue(l, "TransSuppRange");
		transVersion = KeyValueParser.findValue(l, "TransVersion");

		docInVersion = KeyValueParser.findValue(l, "DocInVersion");
		docNameAddendum = KeyValueParser.findValue(l, "DocNameAddendum");
	}

	// ----------------------------------------------------------------------------

	private void readFooterInfo() throws SafetyloopException
	{
		// The footer has the same size, id and version layout as the root block and is read with
		// the same field label.
		footerInfo = DocumentParser.readInfo(reader, "DocumentRootInfo");

		long size = footerInfo.getSize();
		log.trace(size);

		String documentId = footerInfo.getDocumentId();
		log.trace(documentId);

		String version = footerInfo.getVersion();
		log.trace(version);
	}

	// ----------------------------------------------------------------------------

	@Override
	public DocumentInfo getRootInfo()
	{
		return rootInfo;
	}

	@Override
	public DocumentInfo getHeaderInfo()
	{
		return headerInfo;
	}

	@Override
	public DocumentInfo getFooterInfo()
	{
		return footerInfo;
	}

	@Override
	public String getDocumentTypeId()
	{
		return documentTypeId;
	}

	@Override
	public SizedValue getDocumentName()
	{
		return documentName;
	}

	@Override
	public String getDocumentInfoString()
	{
		return documentInfoString;
	}

	@Override
	public int getEndianess()
	{
		return endianess;
	}

	@Override
	public int getAlignment()
	{
		return alignment;
	}

	@Override
	public int getChannel()
	{
		return channel;
	}

	@Override
	public String getFsst()
	{
		return fsst;
	}

	public IReader getReader()
	{
		return reader;
	}

	@Override
	public String getTransInfo()
	{
		return transInfo;
	}

	@Override
	public long getContentLength()
	{
		return contentLength;
	}

	@Override
	public long getChecksum()
	{
		return checksum;
	}

	/**
	 * The next parse resets this to "st" and then takes the header's value.
	 */
	public void setFsst(String fsst)
	{
		this.fsst = fsst;
	}

	@Override
	public String getConvSupportVersionRange()
	{
		return convSupportVersionRange;
	}

	@Override
	public String getConvVersion()
	{
		return convVersion;
	}

	@Override
	public String getTransSupportRange()
	{
		return transSupportRange;
	}

	@Override
	public String getTransVersion()
	{
		return transVersion;
	}

	@Override
	public String getDocInVersion()
	{
		return docInVersion;
	}

	@Override
	public String getDocNameAddendum()
	{
		return docNameAddendum;
	}

	/**
	 * The document info of the header names the document type.
	 */
	@Override
	public String getDocType()
	{
		return documentInfoString;
	}

	/**
	 * The binary format is the one of the converter, so its version is the TransVersion of the header.
	 */
	@Override
	public String getBinVersion()
	{
		return transVersion;
	}

	@Override
	public String getTransSuppRange()
	{
		return transSupportRange;
	}

	@Override
	public String getAddendum()
	{
		return docNameAddendum;
	}

	/**
	 * The version of the document is the one of its root info; -1 before a header was parsed.
	 */
	@Override
	public int getDocVersion()
	{
		if (rootInfo == null)
		{
			return -1;
		}
		// Throws NumberFormatException when the version string is not a decimal that fits an int,
		// for example above 2147483647.
		return Integer.parseInt(rootInfo.getVersion());
	}

	/**
	 * The size of the whole binary, as the root info states it; 0 before a header was parsed.
	 */
	@Override
	public long getTotalSize()
	{
		if (rootInfo == null)
		{
			return 0;
		}
		// This size has already been checked against the loaded byte count during parse.
		return rootInfo.getSize();
	}

	@Override
	public String getTransSuppRangeText()
	{
		return transSupportRange;
	}

	@Override
	public String getConvSupportRangeText()
	{
		return convSupportVersionRange;
	}

	@Override
	public String getConvVersionText()
	{
		return convVersion;
	}

	@Override
	public String getDocInVersionText()
	{
		return docInVersion;
	}

	@Override
	public String getAddendumText()
	{
		return docNameAddendum;
	}

	/**
	 * The label of a binary is its document name, followed by the addendum if there is one.
	 */
	@Override
	public String getLabel()
	{
		// Null until a header has been parsed.
		if (documentName == null)
		{
			return null;
		}
		if (docNameAddendum == null)
		{
			return documentName.getValueString();
		}
		// Joined with no separator, so name "Loop" and addendum "_B" give "Loop_B".
		return documentName.getValueString() + docNameAddendum;
	}
}
