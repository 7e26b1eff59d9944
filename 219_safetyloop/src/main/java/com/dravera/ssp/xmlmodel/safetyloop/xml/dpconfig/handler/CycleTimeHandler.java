/*
 * Reads numeric cycle times from two places in the document. The slave cycle time goes to the
 * slave configuration, and the PROFIsafe cycle time goes to the PROFIsafe identity's vendor id
 * field. Both are read as whole element text and parsed as long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class CycleTimeHandler extends ElementHandler {
	private static final VarargStringPath cycleTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "DPslaveConfiguration", "u32CycleTime");
	private static final VarargStringPath profisafeCycleTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "PROFIsafeConfiguration",
			"u32ProfisafeCycleTime");
	private RioEthipConfigContent config;

	public CycleTimeHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		if (path.matches(cycleTimePath)) {
			long cycleTime = readLong(reader);
			config.getEthipConfiguration().getSlaveConfiguration().setCycleTime(cycleTime);
		} else if (path.matches(profisafeCycleTimePath)) {
			long cycleTime = readLong(reader);
			// Updates the identity that SlaveEntryHandler set when the enclosing
			// PROFIsafeConfiguration element started.
			config.getEthipConfiguration().getProfisafeIdentity().setVendorId(cycleTime);
		}
		return ParseResult.Continue;
	}

	private long readLong(XMLStreamReader reader) throws XMLStreamException {
		// getElementText consumes the text up to the matching end tag; non-numeric or padded text
		// makes parseLong throw NumberFormatException, which this method does not catch.
		String numAsString = reader.getElementText();
		return Long.parseLong(numAsString);
	}
}
