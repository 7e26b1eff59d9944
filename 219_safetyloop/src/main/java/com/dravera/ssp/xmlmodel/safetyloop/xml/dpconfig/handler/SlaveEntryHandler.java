/*
 * Creates containers at the start of two elements: a fresh ModuleList for each tModuleConfig under
 * the slave assembly, and a new PROFIsafe Identity for PROFIsafeConfiguration. The other handlers
 * then fill those containers, so this handler must see the start tag before they read the
 * children.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.ModuleList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.Identity;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class SlaveEntryHandler extends ElementHandler {

	private RioEthipConfigContent config;

	public SlaveEntryHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	private static final VarargStringPath slavePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "DPslaveConfiguration", "tFbusAssembly", "tModuleConfig");
	private static final VarargStringPath profisafePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "PROFIsafeConfiguration");

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		// Also registered under several other element names; for those the paths don't match and
		// nothing changes.
		if (path.matches(slavePath)) {
			ModuleList ml = new ModuleList();
			config.getEthipConfiguration().getSlaveConfiguration().getModuleLists().add(ml);
		} else if (path.matches(profisafePath)) {
			// Replaces any earlier identity, so a second PROFIsafeConfiguration block discards the
			// values stored from the first.
			config.getEthipConfiguration().setProfisafeIdentity(new Identity());
		}

		return ParseResult.Continue;
	}

}
