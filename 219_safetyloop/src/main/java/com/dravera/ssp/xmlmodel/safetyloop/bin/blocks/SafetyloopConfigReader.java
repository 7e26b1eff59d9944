/*
 * Reads a binary safety-loop configuration block through the shared IReader and checks it for
 * consistency. readContent first compares the declared content length with the root size, then
 * stores the values returned by getFsst and getChannel, and finally runs checkCrc. checkCrc reads
 * the CRC header, uses readXfsOffsets to locate the XFS region, and reads the base cycle time.
 * Unless the XFS offset is all ones, it then seeks to the XFS start, reads its sections in a fixed
 * order, and compares a computed CRC with the stored one. The fields xfsOffset and xfsStart carry
 * results from readXfsOffsets into checkCrc and readXfs, so readXfsOffsets must run before either
 * of them uses those fields.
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

public class SafetyloopConfigReader extends BaseBinReader {

	/**
	 * The logger is obtained for LoggerConfig rather than for this class, so its trace output
	 * follows that category's settings.
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	/**
	 * Raw XFS offset read by readXfsOffsets, relative to the position where those offset words
	 * begin; 0xFFFFFFFF makes checkCrc skip the XFS region.
	 */
	private long xfsOffset = 0;
	/**
	 * Absolute reader index where the XFS region begins, computed as that start position plus
	 * xfsOffset.
	 */
	private long xfsStart = 0;

	public SafetyloopConfigReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	/* ****************************************************************************************************************
	 * ********************************************************************** public
	 * ****************************************************************************************************************
	 */

	@Override
	public void readContent() throws SafetyloopException {
		// Must come first, because it consumes the leading 32-bit length word that every later
		// read follows.
		checkContentLength();

		reader.addValue(ValueKind.STRING, getFsst(), "//fsst");
		reader.addValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");

		checkCrc();

		logger.trace("end processing " + getClass().getSimpleName() + "\n\n");
	}

	/* ****************************************************************************************************************
	 * ********************************************************************* private
	 * ****************************************************************************************************************
	 */

	private void readIpAddress(String path) throws SafetyloopException {
		// Alignment is applied before the four raw bytes, so the address starts on an aligned
		// boundary.
		reader.align(this.getAlignment());
		byte[] ipAddressComponents = reader.readBytes(4);
		// Masking with 0xFF turns each signed byte into 0..255; for example, byte -64 becomes 192.
		int addr1 = ipAddressComponents[0] & 0xFF;
		int addr2 = ipAddressComponents[1] & 0xFF;
		int addr3 = ipAddressComponents[2] & 0xFF;
		int addr4 = ipAddressComponents[3] & 0xFF;

		String ipAddressValue = "";
		// byte order decides the order of the address components
		if (reader.getByteOrder() == 0) {
			ipAddressValue = addr1 + "." + addr2 + "." + addr3 + "." + addr4;
		} else {
			ipAddressValue = addr4 + "." + addr3 + "." + addr2 + "." + addr1;
		}

		reader.addValue(ValueKind.IPV4ADDRESS, ipAddressValue, path);

	}

	private void checkContentLength() throws SafetyloopException {
		long configLength = reader.readInt32U();
		// Subtracting the INT32U size from the current index gives the position where the length
		// field began, and the real length is the root size minus that position. Example: root
		// size 120 and index 12 after the read give 120 - (12 - 4) = 112.
		long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());

		if (configLength != realLength) {
			throw new SafetyloopException(
					"read content length: " + configLength + " differ from real length: " + realLength + "!");
		}

		logger.trace(configLength);
	}

	private void checkCrc() throws SafetyloopException {
		this.reader.readReservedField();

		this.reader.readInt32U(); // unused field
		// The expected CRC is read here, before the region it covers.
		long crc = this.reader.readInt32U();
		this.reader.readInt32U(); // unused field

		// The checksum range starts after the CRC header, so the XFS offset words and the base
		// cycle time are part of the checked data.
		int startOffsetForCrc = this.reader.getIndex();

		readXfsOffsets();
		readBaseCycleTime();
		// With an offset of 0xFFFFFFFF, no XFS sections are read and the CRC comparison does not
		// take place.
		if (this.xfsOffset != 0xFFFFFFFFL) {
			readXfs();
			int endOffsetForCrc = this.reader.getIndex();

			// The range ends at the index reached after the last XFS section, so it covers
			// everything from the offset words to the end of the consumer PDOs.
			if (this.reader.computeCrc(startOffsetForCrc, endOffsetForCrc) != crc) {
				throw new SafetyloopException("CRC wrong");
			}
		}

	}

	private void readXfs() throws SafetyloopException {
		// Seeking uses only forward reads: whole 32-bit words first, then single bytes. Example:
		// index 40 and xfsStart 51 give 2 words (to 48) and then 3 bytes (to 51). If xfsStart lies
		// behind the index, both counts are negative, the loops do nothing, and the check below
		// throws.
		long offsetToRealRead = (this.xfsStart - this.reader.getIndex()) / 4;

		for (long i = 0; i < offsetToRealRead; i++) {
			this.reader.readInt32U();
		}

		offsetToRealRead = this.xfsStart - this.reader.getIndex();
		for (long i = 0; i < offsetToRealRead; i++) {
			this.reader.readInt8U();
		}

		if (this.reader.getIndex() != this.xfsStart) {
			throw new SafetyloopException("could not seek to XFS");
		}
		// Each section starts where the previous one ended, so this order must match the binary
		// layout exactly.
		readHeader();
		readProjectConfig();
		readRxPacketCl();
		readTxPacketWorktable();
		readRxSpdoMappingConfig();
		readTxMappingConfig();
		readHeartbeatConsumerConfig();
		readShbSendResponseConfig();
		readShbResponseConfig();
		readMemSizes();
		readProductionPdos();
		readConsumerPdos();
	}

	private void readConsumerPdos() throws SafetyloopException {
		// The versioned info's size is not used here; the section is bounded by an explicit entry
		// count, and alignment is applied after each entry.
		DocumentParser.readVersionedInfo(this.reader);
		this.reader.align(this.getAlignment());
		long numberOfEntries = this.reader.readEntryCount();
		this.reader.align(this.getAlignment());
		for (long i = 0; i < numberOfEntries; i++) {
			this.reader.readValue(DataType.INT16U, "pdo number");
			this.reader.readValue(DataType.SSP_ID, "consumption id");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT32U, "mem offset");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT32U, "mem size");
			this.reader.align(this.getAlignment());
		}
		this.reader.align(this.getAlignment());
	}

	/**
	 * Production entries extend the consumer layout with a pid, the sender consumption id, an IPv4
	 * address and a sid. The address goes through readIpAddress, which honours the byte order.
	 */
	private void readProductionPdos() throws SafetyloopException {
		DocumentParser.readVersionedInfo(this.reader);
		this.reader.align(this.getAlignment());
		long numberOfEntries = this.reader.readEntryCount();
		this.reader.align(this.getAlignment());
		for (long i = 0; i < numberOfEntries; i++) {
			this.reader.readValue(DataType.INT16U, "pdo number");
			this.reader.readValue(DataType.SSP_ID, "production id");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT32U, "pid");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT32U, "mem offset");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT32U, "mem size");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.SSP_ID, "sender consumption id");
			this.reader.align(this.getAlignment());
			readIpAddress("ip address");
			this.reader.align(this.getAlignment());
			this.reader.readValue(DataType.INT16U, "sid");
			this.reader.align(this.getAlignment());
		}
		this.reader.align(this.getAlignment());
	}

	private void readMemSizes() throws SafetyloopException {
		// This section holds exactly two fixed 32-bit sizes after its versioned info.
		DocumentParser.readVersionedInfo(this.reader);
		this.reader.readValue(DataType.INT32U, "production mem size");
		this.reader.readValue(DataType.INT32U, "consumption mem size");
		this.reader.align(this.getAlignment());
	}

	private void readShbResponseConfig() throws SafetyloopException {
		// startIndex is taken before the versioned info, so the size it reports counts its own
		// header too. Records are read while the index is below startIndex + size. Example: start
		// 100 and size 40 end the loop once the index reaches 140.
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT16U, "packet number");
			this.reader.readValue(DataType.INT32U, "pid");
			this.reader.readValue(DataType.TBOOL, "is cdcl packet");
			this.reader.readValue(DataType.INT16U, "sid");
			this.reader.readValue(DataType.INT8U, "number of receives threshold");
			this.reader.readValue(DataType.INT32U, "timeout");
			this.reader.readValue(DataType.INT32U, "maximum delay");
			this.reader.align(this.getAlignment());
		}
		// Landing past the end means the last record overran the declared size; for example,
		// ending at 144 instead of 140 throws.
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X SHB expected response config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readShbSendResponseConfig() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// Each iteration reads one unaligned 32-bit pid, so the size after the header should be a
		// multiple of 4; otherwise the last read overshoots and the check below throws.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT32U, "shb send response pid");
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X SHB send response config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readHeartbeatConsumerConfig() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// The records match the SHB response records but have no maximum-delay field; each one is
		// aligned afterwards.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT16U, "packet number");
			this.reader.readValue(DataType.INT32U, "pid");
			this.reader.readValue(DataType.TBOOL, "is cdcl packet");
			this.reader.readValue(DataType.INT16U, "sid");
			this.reader.readValue(DataType.INT8U, "number of receives threshold");
			this.reader.readValue(DataType.INT32U, "timeout");
			this.reader.align(this.getAlignment());
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X heartbeat consumer config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readTxMappingConfig() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// Holds a flat list of 32-bit mapping words, bounded by the section size in the same way
		// as the other sections.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT32U, "mapping");
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X TX mapping config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readRxSpdoMappingConfig() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// Same layout and length rule as the TX mapping section, with a different error message.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT32U, "mapping");
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X RX SPDO mapping config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readTxPacketWorktable() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// Each record carries four single-byte packet header values, then the cdcl flag and the
		// cycle and mapping-table fields, and is aligned at the end.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT16U, "spdo number");
			this.reader.readValue(DataType.INT8U, "packet header");
			this.reader.readValue(DataType.INT8U, "packet header");
			this.reader.readValue(DataType.INT8U, "packet header");
			this.reader.readValue(DataType.INT8U, "packet header");
			this.reader.readValue(DataType.TBOOL, "is packet cdcl header");
			this.reader.readValue(DataType.INT16U, "cycle multiplier");
			this.reader.readValue(DataType.INT16U, "cycle offset");
			this.reader.readValue(DataType.INT16U, "index in mapping table");
			this.reader.readValue(DataType.INT8U, "number of mapped bytes");
			this.reader.align(this.getAlignment());
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("X TX packet worktable config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readRxPacketCl() throws SafetyloopException {
		long startIndex = this.reader.getIndex();
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		// Each record adds a mapped-byte count and an RX mapping-table index to the fields shared
		// with the heartbeat records.
		while ((insideDocument.getSize() + startIndex) > this.reader.getIndex()) {
			this.reader.readValue(DataType.INT16U, "packet number");
			this.reader.readValue(DataType.INT32U, "pid");
			this.reader.readValue(DataType.TBOOL, "is cdcl packet");
			this.reader.readValue(DataType.INT16U, "sid");
			this.reader.readValue(DataType.INT8U, "number of receives threshold");
			this.reader.readValue(DataType.INT32U, "timeout");
			this.reader.readValue(DataType.INT8U, "number of mapped bytes");
			this.reader.readValue(DataType.INT16U, "index in rx mapping work table");
			this.reader.align(this.getAlignment());
		}
		if ((insideDocument.getSize() + startIndex) != this.reader.getIndex()) {
			throw new SafetyloopException("A RX packet CL config: wrong length read");
		}
		this.reader.align(this.getAlignment());
	}

	private void readProjectConfig() throws SafetyloopException {
		// The versioned info is read only to advance past it; the section body is a fixed sid,
		// project id and one spare byte.
		DocumentParser.readVersionedInfo(this.reader);
		this.reader.readValue(DataType.INT16U, "sid");
		this.reader.readValue(DataType.SSP_ID, "project id");
		this.reader.readInt8U(); // unused field
		this.reader.align(this.getAlignment()); // padding
	}

	private void readHeader() throws SafetyloopException {
		// The XFS header has no versioned info, only a reserved field and one 32-bit word,
		// followed by padding.
		this.reader.readReservedField(); // unused field
		this.reader.readInt32U(); // unused field
		this.reader.align(this.getAlignment()); // padding
	}

	private void readBaseCycleTime() throws SafetyloopException {
		// The info's size, id and version are only traced and are not checked against what is
		// read.
		DocumentInfo insideDocument = DocumentParser.readVersionedInfo(this.reader);
		logger.trace(insideDocument.getSize());
		logger.trace(insideDocument.getDocumentId());
		logger.trace(insideDocument.getVersion());
		this.reader.readValue(DataType.INT32U, "base cycle time");
		this.reader.align(this.getAlignment()); // padding
	}

	private void readXfsOffsets() throws SafetyloopException {
		long fileStart = 0;
		long xfsEnd = 0;

		// fileStart is the index before the four offset words, and xfsOffset is measured from it.
		// Example: fileStart 16 and offset 64 give xfsStart 80.
		fileStart = reader.getIndex();
		reader.readInt32U(); // unused field
		reader.readInt32U(); // unused field
		long xfsSize = reader.readInt32U();
		xfsOffset = reader.readInt32U();
		xfsEnd = fileStart + xfsSize; // position of xfs end
		xfsStart = fileStart + xfsOffset; // position of xfs start
	}

}
