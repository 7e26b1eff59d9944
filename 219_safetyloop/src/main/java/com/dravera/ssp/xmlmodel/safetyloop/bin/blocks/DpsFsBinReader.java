/*
 * Walks and checks a binary block through the shared IReader. Named fields are recorded, and the
 * rest are consumed without a name. readContent first compares the declared content length with
 * the size from getRootInfo(), then reads cycle values and an octet list. readOctets counts
 * extended entries in extendedOctets, and the trailing profisafe section is read only when that
 * count is above zero, so readCycleInfo must run before that test. An unknown first octet or a
 * length mismatch raises SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class DpsFsBinReader extends BaseBinReader {
	private static Logger log = Logger.getLogger(LoggerConfig.class);	
	/**
	 * Counts first octets of the form 11xxxxxx seen by readOctets; any value above zero makes
	 * readContent read the profisafe section.
	 */
	private int extendedOctets = 0;

	public DpsFsBinReader(final IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		this.readCycleInfo();
		if (this.extendedOctets > 0) {
			this.readProfisafeInfo();
		}
		log.trace("end safetyloop validation\n\n");
	}

	private void checkContentLength() throws SafetyloopException {
		long start = this.reader.getIndex();
		long contentLength = reader.readInt32U();
		// realLength counts from the position before the length word. The declared length is
		// rounded up with integer division, e.g. a declared 10 gives (13/4)*4 = 12 and a declared
		// 12 stays 12, so realLength must then be 12.
		long realLength = super.getRootInfo().getSize() - start;
		// content length is padded to a multiple of 4
		if (((contentLength + 3) / 4) * 4 != realLength) {
			throw new SafetyloopException("DPSlave: read content length: "
					+ contentLength + " differ from real length: " + realLength
					+ " !");
		}
		log.trace(contentLength);
	}

	private void readCycleInfo() throws SafetyloopException {
		reader.readValue(DataType.INT32U, "CycleTime");
		this.reader.align(4);
		reader.readValue(DataType.INT8U, "Endianess");
		this.reader.align(4);

		// Three 16-bit fields, each padded to 4 bytes, are consumed without being recorded.
		reader.readInt16U();
		this.reader.align(4);
		reader.readInt16U();
		this.reader.align(4);
		reader.readInt16U();
		this.reader.align(4);
		this.readOctets();
	}

	private void readOctets() throws SafetyloopException {
		long octetCount = reader.readInt16U();
		this.reader.align(4);
		// The 32-bit word after the entry count is skipped.
		reader.readInt32U();

		for (int i = 0; i < octetCount; i++) {
			int r = 0;
			int octet1 = 0;
			octet1 = Integer.parseInt(reader.readValue(DataType.INT8U, "Octet")
					.getValue());

			int count = 0;
			// First octet 129 or 65 means a 3-byte entry. 11xxxxxx means 3 plus the low nibble,
			// e.g. 197 (0xC5) gives 3 + 5 = 8 bytes. Anything else throws.
			if ((octet1 == 129) || (octet1 == 65)) {
				count = 3;
			} else if ((octet1 & 0xC0) == 0xC0) { // 11xxxxxx
				count = 3 + (octet1 & 0xF);
				this.extendedOctets++;
			} else {
				throw new SafetyloopException(
						"DPslave: unknown octet1 value = " + octet1);
			}
			// j starts at 1 because the first octet of the entry was already read above.
			for (int j = 1; j < count; j++) {
				reader.readValue(DataType.INT8U, "Octet");
			}
		}
	}

	private void readProfisafeInfo() throws SafetyloopException {
		this.reader.align(4);
		reader.readValue(DataType.INT32U, "ProfisafeCycleTime");
		reader.readValue(DataType.INT8U, "Endianess");
		this.reader.align(4);

		reader.readInt16U();
		this.reader.align(4);
		reader.readInt32U();

		reader.readValue(DataType.INT16U, "ProfisafeDestAddr");
		reader.readInt16U();
		// The length word is reduced by 4 and that many submodule bytes follow, so a word of 4
		// reads none; a value below 4 gives a negative size and the loop does not run.
		long size = reader.readInt32U() - 4;

		for (int i = 0; i < size; i++) {
			reader.readValue(DataType.INT8U, "Submodule");
		}
	}
}
