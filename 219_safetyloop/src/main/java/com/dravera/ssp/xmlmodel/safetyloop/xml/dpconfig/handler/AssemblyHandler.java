/*
 * Appends a new, empty ModuleList to the slave configuration whenever a tModuleConfig element
 * under the slave assembly path starts, giving OctetHandler a list to fill.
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

public class AssemblyHandler extends ElementHandler {

	private static final VarargStringPath assemblyPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_DPS_FS_CONFIG_CONTENT", "DPslaveConfiguration", "tFbusAssembly",
			"tModuleConfig");

	/**
	 * Shared content object, written in place through the reference passed to the constructor.
	 */
	private RioEthipConfigContent config;

	public AssemblyHandler(RioEthipConfigContent config) {
		this.config = config;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		// Any other path, including the tFbusAssembly element itself, leaves the content unchanged
		// and parsing continues.
		if (path.matches(assemblyPath)) {
			config.getEthipConfiguration().getSlaveConfiguration().getModuleLists().add(new ModuleList());

		}
		return ParseResult.Continue;
	}

}
