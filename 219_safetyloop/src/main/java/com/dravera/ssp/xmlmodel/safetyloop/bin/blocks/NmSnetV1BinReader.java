/*
 * Validates and walks a configuration block through the shared IReader, throwing
 * SafetyloopException when a length, seek or CRC check fails. readContent checks the declared
 * length, records two values from the base class, then reads a CRC-protected region. In that
 * region readXfsOffsets stores crcOffset and xfsOffset, and readProtocolInfo follows. Unless
 * crcOffset is 0xFFFFFFFF, readXfs then seeks forward to xfsOffset and parses a fixed sequence of
 * subsections, and a CRC computed over everything read since the offsets is compared with the
 * expected value. Most subsections begin with a DocumentParser versioned header and end aligned to
 * getAlignment(); the variable-length ones loop until the header's size is used up.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentParser;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

public class NmSnetV1BinReader extends BaseBinReader {
	private static Logger log = Logger.getLogger(LoggerConfig.class);
	/**
	 * Set by readXfsOffsets. 0xFFFFFFFF makes readBlockWithCrc skip readXfs and the CRC check; any
	 * other value is added to the offsets' start position to give xfsOffset.
	 */
	private long crcOffset = 0;
	/**
	 * Absolute reader index where the XFS part begins, set by readXfsOffsets and used by readXfs
	 * as its seek target.
	 */
	private long xfsOffset = 0;

	public NmSnetV1BinReader(final IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		// Records the base class's fsst and channel under fixed names, the channel number as text,
		// before the block itself is read.
		reader.addValue(ValueKind.STRING, this.getFsst(), "//fsst");
		reader.addValue(ValueKind.STRING, String.valueOf(this.getChannel()), "//chid");
		readBlockWithCrc();
		log.trace("end processing " + this.getClass().getSimpleName() + "\n\n");
	}

	/**
	 * read content length octet
	 * 
	 * @throws SafetyloopException
	 */
	private void checkContentLength() throws SafetyloopException {
		// check content length
		long contentLength = reader.readInt32U();
		// The index after the read, minus the size of an INT32U, is the position of the length
		// word, so the length counts from that word. Unlike a padded check, it must match exactly,
		// with no rounding to a multiple of 4.
		long realLength = super.getRootInfo().getSize()
				- (this.reader.getIndex() - DataType.INT32U.getSize());
		if (contentLength != realLength) {
			throw new SafetyloopException("read content length: "
					+ contentLength + " differ from real length: "
					+ realLength + "!");
		}
		log.trace(contentLength);
	}

	private void readBlockWithCrc() throws SafetyloopException {
		reader.skipPadding();
		reader.readInt32U();
		// The expected CRC sits between two discarded words, ahead of the region it covers.
		long expectedCrc = reader.readInt32U();
		reader.readInt32U();
		// CRC coverage starts here at the offsets table and ends wherever readXfs stops.
		int start = reader.getIndex();
		this.readXfsOffsets();
		this.readProtocolInfo();
		// When crcOffset is 0xFFFFFFFF, only the offsets and protocol info are consumed, and no
		// CRC is compared.
		if (this.crcOffset != 0xFFFFFFFFL) {
			this.readXfs();
			int end = reader.getIndex();
			// The CRC is computed over the reader range from start to end and compared with
			// expectedCrc; any difference throws.
			long crc = reader.computeCrc(start, end);
			if (crc != expectedCrc) {
				throw new SafetyloopException("CRC wrong");
			}
		}
	}

	private void readXfs() throws SafetyloopException {
		// skip forward to the XFS start, first in 4 byte words, then byte by byte
		long octets = (this.xfsOffset - this.reader.getIndex()) / 4;
		for (long i = 0; i < octets; i++) {
			this.reader.readInt32U();
		}
		octets = this.xfsOffset - this.reader.getIndex();
		for (long i = 0; i < octets; i++) {
			this.reader.readInt8U();
		}
		// The subsections are read in this fixed order, each leaving the reader aligned at the
		// start of the next.
		if (this.reader.getIndex() == this.xfsOffset) {
			this.readXfsHeader();
			this.readSidProjectId();
			this.readReconnectWaitTime();
			this.readExternalHbt();
			this.readRxPacketCl();
			this.readTxPacketWorkTable();
			this.readRxSpdoMapping();
			this.readTxMapping();
			this.readHeartbeatConsumer();
			this.readShbSendResponse();
			this.readShbResponseConfig();
			this.readMemSizes();
			this.readProductionEntries();
			this.readConsumptionEntries();
		}else {
			throw new SafetyloopException("could not seek to XFS");
		}
	}

	/**
	 * reads four octets and stores them as dotted IPv4 address, in the order
	 * given by the reader's byte order
	 */
	private void readIpAddress(String name) throws SafetyloopException {
		// Aligning first keeps the four address bytes on the same boundary as the surrounding
		// fields.
		reader.align(this.getAlignment());
		byte[] octets = reader.readBytes(4);
		// Masking with 0xff turns signed Java bytes into 0..255, so a byte 0xC0 prints as 192
		// rather than -64.
		int first = octets[0] & 0xff;
		int second = octets[1] & 0xff;
		int third = octets[2] & 0xff;
		int fourth = octets[3] & 0xff;
		String text = "";
		String address;
		if (reader.getByteOrder() == 0) {
			address = first + "." + second + "." + third + "." + fourth;
		} else {
			address = fourth + "." + third + "." + second + "." + first;
		}
		reader.addValue(ValueKind.IPV4ADDRESS, address, name);
	}

	/**
	 * Reads a versioned header, a 16-bit entry count and then that many fixed-layout entries,
	 * aligning after each field group; a count of zero reads only the header and the count.
	 */
	private void readConsumptionEntries() throws SafetyloopException {
		DocumentParser.readVersionedInfo(reader);
		reader.align(this.getAlignment());
		long count = reader.readInt16U();
		reader.align(this.getAlignment());
		for (long i = 0; i < count; i++) {
			reader.readValue(DataType.INT16U, "pdo number");
			reader.readValue(DataType.SSP_ID, "consumption id");
			reader.readValue(DataType.TBOOL, "is external");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT32U, "mem offset");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT32U, "mem size");
			reader.align(this.getAlignment());
		}
		this.reader.align(this.getAlignment());
	}

	/**
	 * Same layout as readConsumptionEntries, except each entry also carries a pid, a sender
	 * consumption id, an IPv4 address and a sid.
	 */
	private void readProductionEntries() throws SafetyloopException {
		DocumentParser.readVersionedInfo(reader);
		reader.align(this.getAlignment());
		long count = reader.readInt16U();
		reader.align(this.getAlignment());
		for (long i = 0; i < count; i++) {
			reader.readValue(DataType.INT16U, "pdo number");
			reader.readValue(DataType.SSP_ID, "production id");
			reader.readValue(DataType.TBOOL, "is external");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT32U, "pid");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT32U, "mem offset");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT32U, "mem size");
			reader.align(this.getAlignment());
			reader.readValue(DataType.SSP_ID, "sender consumption id");
			reader.align(this.getAlignment());
			// readIpAddress records the address under the given name as an IPV4ADDRESS value
			// rather than as raw bytes.
			this.readIpAddress("ip address");
			reader.align(this.getAlignment());
			reader.readValue(DataType.INT16U, "sid");
			reader.align(this.getAlignment());
		}
		reader.align(this.getAlignment());
	}

	private void readMemSizes() throws SafetyloopException {
		DocumentParser.readVersionedInfo(this.reader);
		reader.readValue(DataType.INT32U, "production mem size");
		reader.readValue(DataType.INT32U, "consumption mem size");
		reader.align(this.getAlignment());
	}

	/**
	 * start is taken before the header, so the header's size includes the header itself. Records
	 * repeat while the reader is short of start plus that size; if the header alone reaches it, no
	 * record is read.
	 */
	private void readShbResponseConfig() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT16U, "packet number");
			reader.readValue(DataType.INT32U, "pid");
			reader.readValue(DataType.TBOOL, "is cdcl packet");
			reader.readValue(DataType.INT16U, "sid");
			reader.readValue(DataType.INT8U, "number of receives threshold");
			reader.readValue(DataType.INT32U, "timeout");
			reader.readValue(DataType.INT32U, "maximum delay");
			reader.align(this.getAlignment());
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			// The loop stops on or past the boundary. Stopping past it, e.g. a record ending at
			// 226 when start plus size is 224, means the records did not fit the declared size.
			throw new SafetyloopException(
					"X SHB expected response config: wrong length read");
		}
		reader.align(this.getAlignment());
	}

	/**
	 * A run of 32-bit pids filling the header's size; a size that ends partway through a word
	 * fails the length check.
	 */
	private void readShbSendResponse() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT32U, "shb send response pid");
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X SHB send response config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	/**
	 * Uses the same size-driven loop as readShbResponseConfig, with records that lack the maximum
	 * delay field.
	 */
	private void readHeartbeatConsumer() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT16U, "packet number");
			reader.readValue(DataType.INT32U, "pid");
			reader.readValue(DataType.TBOOL, "is cdcl packet");
			reader.readValue(DataType.INT16U, "sid");
			reader.readValue(DataType.INT8U, "number of receives threshold");
			reader.readValue(DataType.INT32U, "timeout");
			reader.align(this.getAlignment());
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException(
					"X heartbeat consumer config: wrong length read");
		}
		this.reader.align(this.getAlignment());		
	}

	
	/**
	 * Fills the header's size with 32-bit mapping words, the same scheme readRxSpdoMapping uses.
	 */
	private void readTxMapping() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT32U, "mapping");
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException("X TX mapping config: wrong length read");
		}
		this.reader.align(this.getAlignment());		
	}

	private void readRxSpdoMapping() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT32U, "mapping");
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException("X RX SPDO mapping config: wrong length read");
		}
		this.reader.align(this.getAlignment());		
	}

	
	/**
	 * Each record holds an spdo number, four header bytes, a flag, cycle values and a table index,
	 * padded to getAlignment(); records continue until start plus the header size.
	 */
	private void readTxPacketWorkTable() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT16U, "spdo number");
			reader.readValue(DataType.INT8U, "packet header");
			reader.readValue(DataType.INT8U, "packet header");
			reader.readValue(DataType.INT8U, "packet header");
			reader.readValue(DataType.INT8U, "packet header");
			reader.readValue(DataType.TBOOL, "is packet cdcl header");
			reader.readValue(DataType.INT16U, "cycle multiplier");
			reader.readValue(DataType.INT16U, "cycle offset");
			reader.readValue(DataType.INT16U, "index in mapping table");
			reader.readValue(DataType.INT8U, "number of mapped bytes");
			reader.align(this.getAlignment());
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException("X TX packet worktable config: wrong length read");
		}
		this.reader.align(this.getAlignment());		
	}

	/**
	 * Each record is read field by field and then padded to getAlignment(), so the header's size
	 * must be a whole number of padded records for the check to pass.
	 */
	private void readRxPacketCl() throws SafetyloopException {
		int start = reader.getIndex();
		DocumentInfo info = DocumentParser.readVersionedInfo(reader);
		while (info.getSize() + start > reader.getIndex()) {
			reader.readValue(DataType.INT16U, "packet number");
			reader.readValue(DataType.INT32U, "pid");
			reader.readValue(DataType.TBOOL, "is cdcl packet");
			reader.readValue(DataType.INT16U, "sid");
			reader.readValue(DataType.INT8U, "number of receives threshold");
			reader.readValue(DataType.INT32U, "timeout");
			reader.readValue(DataType.INT8U, "number of mapped bytes");
			reader.readValue(DataType.INT16U, "index in rx mapping work table");
			reader.align(this.getAlignment());
		}
		// check length
		if (info.getSize() + start != reader.getIndex()) {
			throw new SafetyloopException("A RX packet CL config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}
	
	/**
	 * READ SSP ID OCTETS;
	 * @throws SafetyloopException
	 */
	private void readSidProjectId() throws SafetyloopException {
		// The header's size is not used here; the sid and project id are read directly after it.
		DocumentParser.readVersionedInfo(this.reader);
		reader.readValue(DataType.INT16U, "sid");
		reader.readValue(DataType.SSP_ID, "project id");
		this.reader.align(this.getAlignment());
	}
	
	private void readReconnectWaitTime() throws SafetyloopException {
		DocumentParser.readVersionedInfo(this.reader);
		reader.readValue(DataType.INT32U, "reconnect waittime");
		this.reader.align(this.getAlignment());
	}

	/**
	 * A 16-bit count gives how many 16-bit packet numbers follow; zero reads none.
	 */
	private void readExternalHbt() throws SafetyloopException {
		long pos = 0;
		Object value = null;
		DocumentParser.readVersionedInfo(this.reader);
		long externalHbtCount = reader.readInt16U();
		String externalHbtCountName = String.valueOf(externalHbtCount);
		// The count is recorded as a typed value named FsExternalHbtCount, with its decimal text
		// as the value.
		reader.addTypedValue(DataType.INT16U, externalHbtCountName, "FsExternalHbtCount");
		for (long i = 0; i < externalHbtCount; i++) {
			reader.readValue(DataType.INT16U, "fs hbt packet number");
		}
		this.reader.align(this.getAlignment());
	}
	
	/**
	 * Consumes whatever skipPadding skips plus one 32-bit word, then aligns; nothing is recorded.
	 */
	private void readXfsHeader() throws SafetyloopException {
		reader.skipPadding();
		reader.readInt32U();
		this.reader.align(this.getAlignment());
	}

	/**
	 * The header fields are only logged, while the two 32-bit values after them are recorded.
	 */
	private void readProtocolInfo() throws SafetyloopException {
		DocumentInfo info = DocumentParser.readVersionedInfo(this.reader);
		log.trace(info.getSize());
		log.trace(info.getDocumentId());
		log.trace(info.getVersion());
		reader.readValue(DataType.INT32U, "base cycle time");
		reader.readValue(DataType.INT32U, "snet protocol version");
		this.reader.align(this.getAlignment());
	}
	
	/**
	 * Reads four 32-bit words starting where readBlockWithCrc began the CRC region; only the
	 * fourth is kept, as crcOffset.
	 */
	private void readXfsOffsets() throws SafetyloopException {
		long start = 0;
		long end = 0;
		start = reader.getIndex();
		reader.readInt32U();
		reader.readInt32U();
		long length = reader.readInt32U();
		this.crcOffset = reader.readInt32U();
		end = start + length;
		// crcOffset is relative to the first offset word, e.g. start 40 and crcOffset 96 give
		// xfsOffset 136.
		this.xfsOffset = start + this.crcOffset;
	}
}
