/*
 * Turns a slave and PROFIsafe configuration document into a flat list of typed values. The
 * handlers registered in fillHandlers all write into one shared RioEthipConfigContent while the
 * document streams by. collectEntries then reads that object back and appends its values in a
 * fixed order after the base reader's entries.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.AssemblyHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.CycleTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.DestAddrHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.EndianessHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.OctetHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.dpconfig.handler.SlaveEntryHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.ModuleList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.RioEthipConfigContent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DpConfigParser extends AbstractDocumentReader {

	public DpConfigParser() {
		super();
	}

	/**
	 * Created by getDocumentTree on first call; each handler keeps the reference it is given, so
	 * getDocumentTree must have run before fillHandlers or the handlers receive null.
	 */
	private RioEthipConfigContent config;

	@Override
	public DocumentModel getDocumentTree() {
		if (config == null) {
			config = new RioEthipConfigContent();
		}
		return config;
	}

	@Override
	protected void fillHandlers(Map handlers) {
		handlers.put("u8Octet", new OctetHandler(config));
		handlers.put("u16FDestAddr", new DestAddrHandler(config));
		CycleTimeHandler cycleTimeHandler = new CycleTimeHandler(config);
		handlers.put("u32CycleTime", cycleTimeHandler);
		handlers.put("u32ProfisafeCycleTime", cycleTimeHandler);
		handlers.put("tFbusAssembly", new AssemblyHandler(config));
		EndianessHandler endianessHandler = new EndianessHandler(config);
		handlers.put("sFbusEndianess", endianessHandler);
		handlers.put("sProfisafeEndianess", endianessHandler);
		handlers.put("sSubmodule", endianessHandler);
		SlaveEntryHandler slaveEntryHandler = new SlaveEntryHandler(config);
		handlers.put("RIO_DPS_FS_CONFIG_CONTENT", slaveEntryHandler);
		handlers.put("DPslaveConfiguration", slaveEntryHandler);
		handlers.put("tFbusDPConfig", slaveEntryHandler);
		handlers.put("tFbusAssembly", slaveEntryHandler);
		handlers.put("tModuleConfig", slaveEntryHandler);
		handlers.put("tFbusConfigBytes", slaveEntryHandler);
		handlers.put("PROFIsafeConfiguration", slaveEntryHandler);
		handlers.put("tProfisafeParams", slaveEntryHandler);
		handlers.put("tProfisafeAssembly", slaveEntryHandler);
	}

	@Override
	protected List collectEntries() {
		RioEthipConfigContent ethipConfig = (RioEthipConfigContent) getDocumentTree();
		List models = super.collectEntries();

		// Endianess - 1 Byte
		models.add(ValueFactory.create(ValueType.INT32U, ethipConfig.getEthipConfiguration().getSlaveConfiguration().getCycleTime(), "CycleTime"));
		// The endianess code (0, 1 or -1 from EndianessHandler) follows the four-byte cycle time
		// as one unsigned byte.
		models.add(ValueFactory.create(ValueType.INT8U, ethipConfig.getEthipConfiguration().getSlaveConfiguration().getEndianess(), "Endianess"));

		// Octet Data
		Iterator iterator = ethipConfig.getEthipConfiguration().getSlaveConfiguration().getModuleLists().iterator();
		// One INT8U per octet, with module lists in document order; lists of 3 and 2 octets give 5
		// entries.
		while (iterator.hasNext()) {
			ModuleList oneModuleList = (ModuleList) iterator.next();
			for (int oktet : (LinkedList<Integer>) oneModuleList.getModules()) {
				models.add(ValueFactory.create(ValueType.INT8U, oktet, "oktet"));
			}
		}

		// Emitted only when an identity is set; its vendor id, device type and product code carry
		// the PROFIsafe cycle time, endianess code and destination address.
		if (null != ethipConfig.getEthipConfiguration().getProfisafeIdentity()) {
			models.add(ValueFactory.create(ValueType.INT32U, ethipConfig.getEthipConfiguration().getProfisafeIdentity().getVendorId(), "ProfiSafeCycleTime"));
			models.add(ValueFactory.create(ValueType.INT8U, ethipConfig.getEthipConfiguration().getProfisafeIdentity().getDeviceType(), "ProfiSafeEndianess"));
			models.add(ValueFactory.create(ValueType.INT16U, ethipConfig.getEthipConfiguration().getProfisafeIdentity().getProductCode(), "ProfiSafeDestAddr"));

			// Submodule sizes follow in read order, unknown ones as -1; with four submodules this
			// block adds 3 + 4 = 7 entries.
			for (int submoduleSize : (List<Integer>) ethipConfig.getEthipConfiguration().getProfisafeIdentity().getProductDetails().getSubmoduleSizes()) {
				models.add(ValueFactory.create(ValueType.INT8U, submoduleSize, "submodule"));
			}
		}

		return models;
	}

}
