/*
 * Parses the PROFIsafe destination address under tProfisafeParams as an int and stores it in the
 * PROFIsafe identity's product code field, which collectEntries later emits as a two-byte unsigned
 * value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DestAddrHandler extends ElementHandler {
	private static final VarargStringPath destAddrPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "PROFIsafeConfiguration", "tProfisafeParams",
			"u16FDestAddr");
	private RioEthipConfigContent config;

	public DestAddrHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		if (path.matches(destAddrPath)) {
			int destAddr = readDestAddr(reader);
			// Stored on the identity set by SlaveEntryHandler at the PROFIsafeConfiguration start.
			config.getEthipConfiguration().getProfisafeIdentity().setProductCode(destAddr);
		}

		return ParseResult.Continue;
	}

	private int readDestAddr(XMLStreamReader reader) throws XMLStreamException {
		// Integer.parseInt rejects blank or non-numeric text with NumberFormatException; no range
		// check is made here against the 16-bit output type.
		String daAsString = reader.getElementText();
		return Integer.parseInt(daAsString);
	}

}
