/*
 * Parses each u8Octet value under a module's config bytes and appends it to the most recently
 * added ModuleList, so octets group by the tModuleConfig element they sit in.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.ModuleList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class OctetHandler extends ElementHandler {
	private static final VarargStringPath octetPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "DPslaveConfiguration", "tFbusAssembly", "tModuleConfig", "tFbusConfigBytes",
			"u8Octet");
	private RioEthipConfigContent config;

	public OctetHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		if (path.matches(octetPath)) {
			// The following getLast call relies on a ModuleList having been appended when the
			// enclosing tModuleConfig started; on an empty list it throws NoSuchElementException.
			int octet = readOctet(reader);
			((ModuleList) config.getEthipConfiguration().getSlaveConfiguration().getModuleLists().getLast()).getModules().add(octet);
		}

		return ParseResult.Continue;
	}

	private int readOctet(XMLStreamReader reader) throws XMLStreamException {
		// parseInt throws NumberFormatException on non-numeric text; the value is kept as an int
		// with no 0 to 255 check before being emitted as INT8U.
		String octetAsString = reader.getElementText();
		return Integer.parseInt(octetAsString);
	}

}
