/*
 * Compares a binary image with its XML description. A subclass supplies the binary and XML
 * readers, and both inputs are read into lists of typed values. The binary header is checked
 * against the settings given to configure, the lists are compared item by item, and finally two
 * header fields must agree. configure must be called first, since checkHeader compares against its
 * fields. Any mismatch is reported by throwing SafetyloopException, not by returning false.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.io.File;
import java.util.List;

public abstract class ALoopBase implements LoopBase {

	/**
	 * These expected header values stay zero or null until configure sets them.
	 */
	private int endianness;
	private int alignment;
	private int channel;
	private String failsafeStandard;

	public ALoopBase() {
	}

	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard) {
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.failsafeStandard = failsafeStandard;
	}

	/**
	 * Returns true or throws, because compareOk is never cleared. Items are paired by position, so
	 * the XML and binary lists must come in the same order.
	 */
	private boolean compareLists(List xmlList, List binReaderList) throws SafetyloopException {
		boolean compareOk = true;

		if (xmlList.size() != binReaderList.size()) {
			throw new SafetyloopException("lists sizes are unequal!"
					+ "\n Size from XML: " + xmlList.size()
					+ "\n Size from BIN: " + binReaderList.size());
		}
		for (int i = 0; i < binReaderList.size(); i++) {
			TypedValue xmlField = (TypedValue) xmlList.get(i);
			TypedValue binField = (TypedValue) binReaderList.get(i);

			ValueType xmlType = xmlField.getType();
			ValueType binType = binField.getType();

			// The type check comes first, so equalsValue only ever compares values of one declared
			// type.
			if (xmlType != binType) {
				throw new SafetyloopException("Types are unequal!"
						+ "\n Index: " + i + "\nin class: " + getClass().getName()
						+ "\nBinVal: " + binType + " - " + binField.getInfo()
						+ "\nXmlVal: " + xmlType + " - " + xmlField.getInfo());
			}
			if (!xmlField.equalsValue(binField)) {

				throw new SafetyloopException("Values are unequal!"
						+ "\n Index: " + i + "\nin class: " + getClass().getName()
						+ "\nBinVal: " + binField.getValue() + " - " + binField.getInfo()
						+ "\nXmlVal: " + xmlField.getValue() + " - " + xmlField.getInfo());
			}
		}

		return compareOk;
	}

	@Override
	public boolean compareFile(String xmlFile, byte[] binFile) throws SafetyloopException {
		// Readers are requested again for every call; each subclass decides whether the instance
		// it returns is new or shared.
		IBinReader reader = createBinReader();
		IXmlReader xmlreader = createXmlReader();
		List binReaderList = reader.read(binFile);
		List xmlList = xmlreader.parse(new File(xmlFile));
		// The header is checked after read, on the same reader that consumed the bytes, and before
		// the lists are compared, so a header mismatch is reported first.
		checkHeader(reader);
		boolean compareOk = compareLists(xmlList, binReaderList);
		IHeaderInfo header = reader.getHeaderInfo2();
		if ((header.getContentLength()!= header.getChecksum())) {
			throw new SafetyloopException("CRCs are unequal!");
		}

		return compareOk;
	}

	@Override
	public boolean compareContent(String xmlContent, byte[] binContent) throws SafetyloopException {
		IBinReader reader = createBinReader();
		IXmlReader xmlreader = createXmlReader();
		List binReaderList = reader.read(binContent);
		List xmlList = xmlreader.parse(xmlContent);
		checkHeader(reader);
		boolean compareOk = compareLists(xmlList, binReaderList);
		IHeaderInfo header = reader.getHeaderInfo2();
		if (header.getContentLength() != header.getChecksum()) {
			throw new SafetyloopException("CRCs are unequal!");
		}
		return compareOk;
	}

	private void checkHeader(IBinReader reader) throws SafetyloopException
	{
		IHeaderInfo header = reader.getHeaderInfo2();
		if (header.getAlignment() != alignment) {
			throw new SafetyloopException("Set and found Alignement doesn' match");
		}
		if (header.getEndianess() != endianness) {
			throw new SafetyloopException("Set and found Endianess doesn't match: from bin "+header.getEndianess()+ " initialized one: "+endianness +
					"\n in converter: "+ header.getTransInfo() + "\n channel: "+header.getChannel()+" "+header.getDocumentName().getValueString());
		}
		if (header.getChannel() != channel) {
			throw new SafetyloopException("Set and found Channel doesn' match");
		}
		// The failsafe-standard comparison ignores case; if configure never ran, the null
		// failsafeStandard makes this line throw NullPointerException.
		if (header.getFsst().toLowerCase().compareTo(failsafeStandard.toLowerCase()) != 0) {
			throw new SafetyloopException(
					"Set and found failsafe-standard attribute doesn' match");
		}
	}

	protected abstract IBinReader createBinReader() throws SafetyloopException;

	protected abstract IXmlReader createXmlReader() throws SafetyloopException;
}
