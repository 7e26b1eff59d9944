/*
 * Handles three text-valued elements. The slave and PROFIsafe endianess strings become numeric
 * codes, and PROFIsafe submodule size names become byte sizes via SafetyDataSize. Each result is
 * stored in the shared content object for collectEntries to emit later.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.SafetyDataSize;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class EndianessHandler extends ElementHandler {

	private static final VarargStringPath endianessPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "DPslaveConfiguration", "tFbusDPConfig",
			"sFbusEndianess");
	private static final VarargStringPath profisafeEndianessPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "PROFIsafeConfiguration",
			"sProfisafeEndianess");
	private static final VarargStringPath submodulePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "PROFIsafeConfiguration",
			"tProfisafeAssembly", "sSubmodule");

	private RioEthipConfigContent config;

	public EndianessHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		if (path.matches(endianessPath)) {
			String endianess = readText(reader);
			// "little" in any case gives 0, "big" gives 1, and any other text leaves the default
			// -1; for example "Little" yields 0.
			long e = -1;
			if (endianess.equalsIgnoreCase("little")) {
				e = 0;
			} else if (endianess.equals("big")) {
				e = 1;
			}
			config.getEthipConfiguration().getSlaveConfiguration().setEndianess(e);
		} else if (path.matches(profisafeEndianessPath)) {
			String endianess = readText(reader);
			long e = -1;
			if (endianess.equalsIgnoreCase("little")) {
				e = 0;
			} else if (endianess.equals("big")) {
				e = 1;
			}
			// The PROFIsafe code uses the same mapping but is kept in the identity's device type
			// field.
			config.getEthipConfiguration().getProfisafeIdentity().setDeviceType(e);
		} else if (path.matches(submodulePath)) {
			String submoduleSize = readText(reader);
			int s = -1;
			try {
				// The text is upper-cased and prefixed with an underscore to form the constant
				// name, so "abc" is looked up as _ABC; valueOf throws IllegalArgumentException
				// when no constant has that name.
				s = SafetyDataSize.valueOf("_" + submoduleSize.toUpperCase()).getSize();
			} catch (IllegalArgumentException e) {
				// unknown sizes are stored as -1
			}
			// Every submodule element appends one entry, known or not, so the list length always
			// equals the number of sSubmodule elements read.
			config.getEthipConfiguration().getProfisafeIdentity().getProductDetails().getSubmoduleSizes().add(s);
		}

		return ParseResult.Continue;
	}

	private String readText(XMLStreamReader reader) throws XMLStreamException {
		return reader.getElementText();
	}
}
