/*
 * Builds the remote I/O Modbus TCP configuration document for one Modbus system entity. It does
 * this by walking the entity's model and mirroring it into a tree of generated XML binding
 * objects. createModbusTCPIO makes an empty platform document, then fills its content root in a
 * fixed order: global settings first, then the Modbus TCP, raw UDP, raw TCP and UDP-using-blocks
 * connection lists. Each setX/createX/populateX method creates one node from the ObjectFactory,
 * marks it with DocumentUtils.ST, attaches it to its parent and recurses into its children. The
 * field _baseCycleTime is written while the global settings are built and read later by Modbus
 * server timing. Data exchange entries are identified by an SSP ID made from a lowercased name,
 * its getMD5 digest and the "BY_NAME" algorithm.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.Multicast;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.modbus.runtime.systemEntityBuilder.ModbusTCPBuilder;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtilsV1;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtilsV2;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTFUNCTIONCODESRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSREGISTERRANGE0RMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSREGISTERRANGE1RMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSREGISTERRANGE3RMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSREGISTERRANGE4RMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSENDRECEIVEBEHAVIOURRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUSINGBLOCKSINSTANCELISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUSINGBLOCKSINSTANCERMCOMBINED;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Concrete builder registered through AbsModbusTCPIOXMLDocBuilder. It holds per-call state in
 * _baseCycleTime, so one instance should build one document at a time. From the inherited state it
 * reads only _modbusSystemEntity, together with the getDocumentType and getDocumentVersion hooks.
 */
public class ModbusTCPIOXMLDocumentBuilderR18 extends AbsModbusTCPIOXMLDocBuilder {

	/**
	 * Single factory instance that creates every node made through createXxx in this class. A few
	 * node types are built with plain constructors instead: the Modbus client, its function code,
	 * its data access nodes and the production/consumption entries built by
	 * getTProductionConsumption.
	 */
	private ObjectFactory _factoryV2_1 = new ObjectFactory();

	/**
	 * Base cycle time written into the system configuration. It is also the divisor for the cycle
	 * multiplier of Modbus server connections when auto update rate is off. It is valid only after
	 * setSystemConfiguration has run within the current createModbusTCPIO call.
	 */
	private long _baseCycleTime;

	private static final int ZERO = 0;

	/**
	 * Socket limit written once into the UDP-using-blocks instance list, whatever the number of
	 * configured instances.
	 */
	private static final long MAX_NO_OF_SOCKETS_UDP_BLOCKS = 9;

	/**
	 * Looks up the platform logger on each call instead of caching it. Here it is used only for
	 * trace messages when a client function code is not recognised.
	 */
	public static Logger getLogger() {

		return PlatformCorePlugin
				.getLogger(ModbusTCPIOXMLDocumentBuilderR18.class);

	}

	/**
	 * Passes the device, the Modbus system entity and the target architecture to the base class.
	 * The builder methods below read the entity through the inherited _modbusSystemEntity field.
	 */
	public ModbusTCPIOXMLDocumentBuilderR18(final PilzDevice device,
			final ModbusTCPSystemEntity modbusSystemEntity,
			final String targetArch) {

		super(device, modbusSystemEntity, targetArch);

	}

	/**
	 * Entry point that returns the complete document. The result depends on the entity's current
	 * model state, and each call builds a fresh tree.
	 */
	@Override
	public SSPDocumentType createModbusTCPIO(final IPasProject selectedProject) {

		// Reset so that no value from an earlier call can leak into this document.
		// setSystemConfiguration assigns it again before any connection timing reads it.
		_baseCycleTime = 0;

		// Creates the empty document shell with fixed schema identifiers. The document name comes
		// from the project and entity and is lowercased. The type and version come from the
		// subclass hooks.
		final SSPDocumentType sspDocumentType = DocumentUtils
				.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						getDocumentType(), ModbusSSPIDDocumentUtils
								.getDocumentName(selectedProject,
										this._modbusSystemEntity)
								.toLowerCase(), getDocumentVersion(),
						"ssp.platform.sw_domain::pst.document.content.v1");

		// Fills the content "any" slot of the freshly created shell with the Modbus TCP
		// configuration tree.
		getDocumentContent(selectedProject, sspDocumentType.getDocumentContent()
				.getDocumentContentAny());

		return sspDocumentType;
	}

	/**
	 * Creates the document root, places it into the content slot and delegates the whole
	 * configuration subtree to setModbusTcpUdpConfiguration.
	 */
	private void getDocumentContent(final IPasProject selectedProject,
			final SSPDocumentContentAnyType any) {

		final RIOMBTCPCONFIGCONTENT documentRootType = this._factoryV2_1
				.createRIOMBTCPCONFIGCONTENT();
		documentRootType.setFsst(DocumentUtils.ST);
		any.setAny(documentRootType);

		setModbusTcpUdpConfiguration(selectedProject, documentRootType);

	}

	/**
	 * Builds the top-level configuration structure and its five sections. The call order matters:
	 * setGlobalConfiguration must run before setModbusTCPConnectionList, because Modbus server
	 * timing divides by _baseCycleTime, which only the global pass sets.
	 */
	private void setModbusTcpUdpConfiguration(
			final IPasProject selectedProject,
			final RIOMBTCPCONFIGCONTENT documentRootType) {

		final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructure = this._factoryV2_1
				.createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
		tModbusTcpUdpConfigurationStructure.setFsst(DocumentUtils.ST);
		documentRootType
				.setTModbusTcpUdpConfiguration(tModbusTcpUdpConfigurationStructure);

		// Must stay first. It computes _baseCycleTime from the first task or from the global
		// configuration before any connection timing is built.
		setGlobalConfiguration(tModbusTcpUdpConfigurationStructure);
		// The four connection sections are independent of each other. Each one appends its entries
		// in the order the entity's list yields them and creates its list node even when that list
		// is empty.
		setModbusTCPConnectionList(selectedProject,
				tModbusTcpUdpConfigurationStructure);
		setRawUdpConnectionList(selectedProject,
				tModbusTcpUdpConfigurationStructure);
		setRawTCPConnectionList(selectedProject,
				tModbusTcpUdpConfigurationStructure);
		setUdpUsingBlocksConnectionList(selectedProject,
				tModbusTcpUdpConfigurationStructure);

	}

	/**
	 * Builds the global configuration node with its two children: system globals, which carry the
	 * base cycle time, and Modbus globals, which carry the register mapping table.
	 */
	private void setGlobalConfiguration(
			final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructureRMFinal) {

		final TGLOBALCONFIGURATIONRMCOMBINED globalConfiguration = this._factoryV2_1
				.createTGLOBALCONFIGURATIONRMCOMBINED();
		globalConfiguration.setFsst(DocumentUtils.ST);
		tModbusTcpUdpConfigurationStructureRMFinal
				.setTGlobalConfiguration(globalConfiguration);

		setSystemGlobal(globalConfiguration);
		setModbusGlobal(globalConfiguration);

	}

	/**
	 * Adds the system-global wrapper, whose only child is the system configuration holding the
	 * base cycle time.
	 */
	private void setSystemGlobal(
			final TGLOBALCONFIGURATIONRMCOMBINED globalConfiguration) {

		final TSYSTEMGLOBALRMCOMBINED systemGlobal = this._factoryV2_1
				.createTSYSTEMGLOBALRMCOMBINED();
		systemGlobal.setFsst(DocumentUtils.ST);
		globalConfiguration.setTSystemGlobal(systemGlobal);

		setSystemConfiguration(systemGlobal);

	}

	/**
	 * Decides the base cycle time, stores it in _baseCycleTime for later timing calculations and
	 * writes it as an unsigned 32-bit value.
	 */
	private void setSystemConfiguration(
			final TSYSTEMGLOBALRMCOMBINED systemGlobal) {

		final TSYSTEMCONFIGURATIONRMBASIC systemConfiguration = this._factoryV2_1
				.createTSYSTEMCONFIGURATIONRMBASIC();
		systemConfiguration.setFsst(DocumentUtils.ST);
		systemGlobal.setTSystemConfiguration(systemConfiguration);

		// Only the first task of the entity is consulted, so the entity must have at least one
		// task. A cycle time of 0 is the marker for "no task cycle time".
		final long cycleTime = ((Task) this._modbusSystemEntity.getTasks().get(0))
				.getCycleTime();

		// Without a task cycle time the global base cycle time is used
		if (cycleTime == 0) {
			// Example: if the first task's cycle time is 0 and the global base cycle time is 5,
			// then 5 is both written and kept in _baseCycleTime.
			this._baseCycleTime = this._modbusSystemEntity
					.getGlobalConfiguration().getBaseCycleTime();
		} else {
			// Example: a task cycle time of 10 gives _baseCycleTime = 10. In this case the server
			// update-rate division in setTimingValues divides by the task's own cycle time.
			this._baseCycleTime = cycleTime;
		}

		// Converts the chosen cycle time into the unsigned 32-bit wrapper type the schema expects.
		final INT32UST u32BaseCycleTime = XMLDocumentBuilderUtilsV2
				.getINT32UST(this._baseCycleTime, DocumentUtils.ST);
		u32BaseCycleTime.setFsst(DocumentUtils.ST);
		systemConfiguration.setU32BaseCycleTime(u32BaseCycleTime);

	}

	/**
	 * Adds the Modbus-global wrapper and delegates the register mapping table to setMappingTables.
	 */
	private void setModbusGlobal(
			final TGLOBALCONFIGURATIONRMCOMBINED globalConfiguration) {

		final TMODBUSGLOBALRMCOMBINED global = this._factoryV2_1
				.createTMODBUSGLOBALRMCOMBINED();
		global.setFsst(DocumentUtils.ST);
		globalConfiguration.setTModbusGlobal(global);

		setMappingTables(global);

	}

	/**
	 * Creates the mapping table node and builds its four register ranges 0, 1, 3 and 4. Ranges 0
	 * and 4 carry both a production list and a consumption list; ranges 1 and 3 carry only a
	 * consumption list.
	 */
	private void setMappingTables(final TMODBUSGLOBALRMCOMBINED global) {

		final TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable = this._factoryV2_1
				.createTMODBUSMAPPINGTABLERMEXTENDED();
		modbusMappingTable.setFsst(DocumentUtils.ST);
		global.setTModbusMappingTable(modbusMappingTable);

		setRegisterRange0(modbusMappingTable);
		setRegisterRange1(modbusMappingTable);
		setRegisterRange3(modbusMappingTable);
		setRegisterRange4(modbusMappingTable);

	}

	/**
	 * Mirrors register range 0 of the entity's mapping table. Each production and consumption
	 * entry becomes a production/consumption node holding an SSP ID, a data length and a data
	 * offset.
	 */
	private void setRegisterRange0(
			final TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable) {

		final TMODBUSREGISTERRANGE0RMEXTENDED tModbusRegisterRange0 = this._factoryV2_1
				.createTMODBUSREGISTERRANGE0RMEXTENDED();
		tModbusRegisterRange0.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange0(tModbusRegisterRange0);

		// Both list containers are created and attached before the emptiness check. So the
		// document always contains the two list nodes for range 0, even when they have no entries.
		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumption.setFsst(DocumentUtils.ST);

		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED production = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		production.setFsst(DocumentUtils.ST);

		final RegisterRange0 registerRange0 = this._modbusSystemEntity
				.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange0();

		tModbusRegisterRange0.setAtConsumptionList(consumption);
		tModbusRegisterRange0.setAtProductionList(production);

		// Returns early only when both model lists are empty. If either list has entries, both
		// loops run; the loop over the empty list simply adds nothing.
		if ((this._modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange0()
				.getConsumptionList().size() == 0)
				&& (this._modbusSystemEntity.getGlobalConfiguration()
						.getModbusMappingTable().getRegisterRange0()
						.getProductionList().size() == 0)) {
			return;
		}

		// Production entries go into the production list in model order. Each entry's SSP ID name,
		// length and offset are taken unchanged from the model.
		for (final Iterator<TProductionConsumption> iterator = registerRange0
				.getProductionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange0.getAtProductionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

		// Consumption entries are handled the same way but go into the consumption list.
		// Production and consumption entries are never mixed.
		for (final Iterator<TProductionConsumption> iterator = registerRange0
				.getConsumptionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange0.getAtConsumptionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

	}

	/**
	 * Range 1 has only a consumption list. Its entries are converted with
	 * getTProductionConsumption, just like those of range 0.
	 */
	private void setRegisterRange1(
			TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable) {

		final TMODBUSREGISTERRANGE1RMEXTENDED tModbusRegisterRange1 = this._factoryV2_1
				.createTMODBUSREGISTERRANGE1RMEXTENDED();
		tModbusRegisterRange1.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange1(tModbusRegisterRange1);

		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumption.setFsst(DocumentUtils.ST);

		final RegisterRange1 registerRange1 = this._modbusSystemEntity
				.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange1();

		tModbusRegisterRange1.setAtConsumptionList(consumption);

		// An empty consumption list leaves the attached but empty list node in the document.
		if (this._modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange1()
				.getConsumptionList().size() == 0) {
			return;
		}

		for (final Iterator<TProductionConsumption> iterator = registerRange1
				.getConsumptionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange1.getAtConsumptionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

	}

	/**
	 * Range 3 is built exactly like range 1: one consumption list, which stays in the document as
	 * an empty node when the model list is empty.
	 */
	private void setRegisterRange3(
			TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable) {

		final TMODBUSREGISTERRANGE3RMEXTENDED tModbusRegisterRange3 = this._factoryV2_1
				.createTMODBUSREGISTERRANGE3RMEXTENDED();
		tModbusRegisterRange3.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange3(tModbusRegisterRange3);

		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumption.setFsst(DocumentUtils.ST);

		final RegisterRange3 registerRange3 = this._modbusSystemEntity
				.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange3();

		tModbusRegisterRange3.setAtConsumptionList(consumption);

		if (this._modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange3()
				.getConsumptionList().size() == 0) {
			return;
		}

		for (final Iterator<TProductionConsumption> iterator = registerRange3
				.getConsumptionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange3.getAtConsumptionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

	}

	/**
	 * Range 4 is built like range 0, with a production list and a consumption list that are both
	 * always attached.
	 */
	private void setRegisterRange4(
			TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable) {

		final TMODBUSREGISTERRANGE4RMEXTENDED tModbusRegisterRange4 = this._factoryV2_1
				.createTMODBUSREGISTERRANGE4RMEXTENDED();
		tModbusRegisterRange4.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange4(tModbusRegisterRange4);

		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED production = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		production.setFsst(DocumentUtils.ST);

		final TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumption.setFsst(DocumentUtils.ST);

		final RegisterRange4 registerRange4 = this._modbusSystemEntity
				.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange4();

		tModbusRegisterRange4.setAtConsumptionList(consumption);
		tModbusRegisterRange4.setAtProductionList(production);

		// Returns early only when both range 4 lists are empty. Otherwise production entries are
		// written first, then consumption entries.
		if ((this._modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange4()
				.getConsumptionList().size() == 0)
				&& (this._modbusSystemEntity.getGlobalConfiguration()
						.getModbusMappingTable().getRegisterRange4()
						.getProductionList().size() == 0)) {
			return;
		}

		for (final Iterator<TProductionConsumption> iterator = registerRange4
				.getProductionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange4.getAtProductionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

		for (final Iterator<TProductionConsumption> iterator = registerRange4
				.getConsumptionList().iterator(); iterator.hasNext();) {

			final TProductionConsumption tProductionConsumption = iterator.next();

			final TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRMBasic = getTProductionConsumption(
					tProductionConsumption.getSspID(), DocumentUtils.ST,
					tProductionConsumption.getDataLength(),
					tProductionConsumption.getDataOffset());

			tModbusRegisterRange4.getAtConsumptionList().getTProductionConsumption().add(
							tProductionConsumptionRMBasic);

		}

	}

	/**
	 * Builds one production/consumption entry. The SSP ID combines three parts: the lowercased
	 * sspId as the name, the getMD5 digest of that same lowercased name, and the "BY_NAME"
	 * algorithm tag. For example, "Out_A" and "out_a" yield identical IDs because both parts are
	 * derived from "out_a". A null sspId fails at toLowerCase.
	 */
	private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(
			final String sspId, final String st, final int dataLength,
			final int dataOffset) {

		TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumption = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
		productionConsumption.setFsst(st);

		SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = XMLDocumentBuilderUtilsV2
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		SSPTSSPIDDC ssptssspidDC = XMLDocumentBuilderUtilsV2
				.createSSPTSSPIDDC(st,
						DocumentUtils.getMD5(sspId.toLowerCase()));

		StringDC functionBlockVersionDC = XMLDocumentBuilderUtilsV2
				.getStringDC(sspId.toLowerCase(), st);

		// Assembles the composite SSP ID from its three parts. Here the name part is the variable
		// called functionBlockVersionDC.
		productionConsumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, ssptssspidDC, functionBlockVersionDC,
				sspidAlgorithmTypeDC));

		// Length and offset are written as unsigned 16-bit wrappers. The values are passed through
		// from the caller without any range check in this method.
		productionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(dataLength, DocumentUtils.ST));
		productionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(dataOffset, DocumentUtils.ST));

		return productionConsumption;
	}

	/**
	 * Creates the Modbus TCP connection list node and appends one converted connection per model
	 * connection, in iteration order. With no connections the list node stays empty.
	 */
	private void setModbusTCPConnectionList(
			final IPasProject selectedProject,
			final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructureRMFinal) {

		final TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList = this._factoryV2_1
				.createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
		tModbusTcpConnectionList.setFsst(DocumentUtils.ST);
		tModbusTcpUdpConfigurationStructureRMFinal
				.setTModbusTcpConnectionList(tModbusTcpConnectionList);

		for (final Iterator<ModbusTCPConnection> iterator = this._modbusSystemEntity
				.getModbusTCPConnectionList().iterator(); iterator.hasNext();) {

			final ModbusTCPConnection modbusTCPConnection = iterator.next();
			final TMODBUSTCPCONNECTIONRMCOMBINED connection = createModbusTCPConnection(
					selectedProject, modbusTCPConnection);

			tModbusTcpConnectionList.getTModbusTcpConnection().add(connection);

		}

	}

	/**
	 * Converts one Modbus TCP connection. The connection ID is set on the node first because
	 * populateTransmissionDataAccess and populateReceptionDataAccess read it back from this node
	 * to build their SSP ID names.
	 */
	private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(
			final IPasProject selectedProject,
			final ModbusTCPConnection modbusTCPConnection) {

		final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection = this._factoryV2_1
				.createTMODBUSTCPCONNECTIONRMCOMBINED();
		tModbusTcpConnection.setFsst(DocumentUtils.ST);

		final INT32UST connectionId = XMLDocumentBuilderUtilsV2.getINT32UST(
				modbusTCPConnection.getConnectionID(), DocumentUtils.ST);
		tModbusTcpConnection.setTConnectionId(connectionId);

		// The client flag is stored first, and the later branching reads it back from the XML
		// node. The client check below and the one in setTimingValues therefore both see the same
		// value.
		tModbusTcpConnection.setBIsClient(XMLDocumentBuilderUtilsV2.getBoolean(
				modbusTCPConnection.isIsClient(), DocumentUtils.ST));

		// Server connections get no Modbus client child at all; only client connections describe
		// function codes and data access.
		if (tModbusTcpConnection.getBIsClient().isValue()) {
			setModbusClient(selectedProject, tModbusTcpConnection,
					modbusTCPConnection.getClientSettings());
		}

		// TCP/IP, protocol and timing are built for both clients and servers. Timing comes last
		// and still depends on the client flag set above.
		setTCPIPConnection(tModbusTcpConnection,
				modbusTCPConnection.getTcpIPConnection());
		setModbusProtocol(tModbusTcpConnection,
				modbusTCPConnection.getModbusProtocol());
		setTimingValues(tModbusTcpConnection, modbusTCPConnection,
				modbusTCPConnection.getTimingValues());

		return tModbusTcpConnection;
	}

	/**
	 * Creates the TCP/IP node and fills its IP part from the model's IP connection and its TCP
	 * part (keep-alive and server flag) from the model's TCP connection.
	 */
	private void setTCPIPConnection(
			final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final TCPIPConnection tcpIPConnection) {

		final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection = this._factoryV2_1
				.createTTCPIPCONNECTIONRMEXTENDED();
		tModbusTcpConnection.setTTcpIpConnection(tTcpIpConnection);
		tTcpIpConnection.setFsst(DocumentUtils.ST);

		setIPConnection(tTcpIpConnection, tcpIPConnection.getIpConnection(),
				tcpIPConnection.getTcpConnection().isIsServer());
		setTcpConnection(tTcpIpConnection, tcpIPConnection.getTcpConnection());
	}

	/**
	 * Fills the IP part of a Modbus TCP connection. The local IP address always comes from the
	 * parent device, not from the connection settings. Only the local port, partner, broadcast,
	 * multicast and loopback flags come from ipConnection.
	 */
	private void setIPConnection(
			final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			final IPConnection ipConnection, final boolean isServer) {

		final TIPCONNECTIONRMEXTENDED tIpConnection = this._factoryV2_1
				.createTIPCONNECTIONRMEXTENDED();
		tTcpIpConnection.setTIpConnection(tIpConnection);
		tIpConnection.setFsst(DocumentUtils.ST);

		tIpConnection.setTIPAddress(XMLDocumentBuilderUtilsV2
				.getIPAddress(
						this._modbusSystemEntity.getParentDevice()
								.getIpAddress(), DocumentUtils.ST));

		tIpConnection.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(
				ipConnection.getLocalPort(), DocumentUtils.ST));

		// Adds the remote partner's address and port as a nested node.
		setCommunicationPartner(tIpConnection,
				ipConnection.getCommunicationPartner());

		tIpConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnection.isBroadcastReceptionEnabled(),
						DocumentUtils.ST));

		setMulticast(tIpConnection, ipConnection.getMulticast());

		tIpConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnection.isLoopbackReceptionEnabled(),
						DocumentUtils.ST));

	}

	/**
	 * Writes the partner's IP address and port. The port goes through the V1 helper, while the
	 * address uses the V2 helper, as most values in this class do.
	 */
	private void setCommunicationPartner(
			final TIPCONNECTIONRMEXTENDED tIpConnection,
			final CommunicationPartner communicationPartner) {

		final TIPCOMMPARTNERRMBASIC tCommunicationPartner = this._factoryV2_1
				.createTIPCOMMPARTNERRMBASIC();
		tIpConnection.setTCommunicationPartner(tCommunicationPartner);
		tCommunicationPartner.setFsst(DocumentUtils.ST);

		tCommunicationPartner.setTIPAddress(XMLDocumentBuilderUtilsV2
				.getIPAddress(communicationPartner.getIpAddress(),
						DocumentUtils.ST));

		tCommunicationPartner.setU16Port(XMLDocumentBuilderUtilsV1.getINT16UST(
				communicationPartner.getPort(), DocumentUtils.ST));

	}

	/**
	 * Writes the multicast reception flag, the 8-bit TTL and the group, source and destination IP
	 * addresses. All of these are always written, even when multicast reception is disabled.
	 */
	private void setMulticast(final TIPCONNECTIONRMEXTENDED tIpConnection,
			final Multicast multicast) {

		final TMULTICASTLISTENRMEXTENDED tMulticast = this._factoryV2_1
				.createTMULTICASTLISTENRMEXTENDED();
		tMulticast.setFsst(DocumentUtils.ST);
		tIpConnection.setTMulticast(tMulticast);

		tMulticast.setBMulticastReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(multicast.isMulticastReceptionEnabled(),
						DocumentUtils.ST));

		tMulticast.setU8MulticastTTL(XMLDocumentBuilderUtilsV2.getINT8UST(
				multicast.getTimeToLive(), DocumentUtils.ST));

		tMulticast.setTMulticastGroupIP(XMLDocumentBuilderUtilsV2
				.getIPAddress(multicast.getGroupIP(), DocumentUtils.ST));

		tMulticast.setTMulticastSourceIP(XMLDocumentBuilderUtilsV2
				.getIPAddress(multicast.getSourceIP(), DocumentUtils.ST));

		tMulticast.setTMulticastDestIP(XMLDocumentBuilderUtilsV2
				.getIPAddress(multicast.getDestIP(), DocumentUtils.ST));

	}

	/**
	 * Builds the TCP extension node. Keep-alive settings are added first, then the server flag
	 * taken from the model's TCP connection.
	 */
	private void setTcpConnection(
			final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			final TCPConnection tcpConnection) {

		final TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection = this._factoryV2_1
				.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		tTcpIpConnection.setTTcpConnection(tTcpConnection);
		tTcpConnection.setFsst(DocumentUtils.ST);

		setKeepAliveParameters(tTcpConnection,
				tcpConnection.getKeepAliveParameters());

		tTcpConnection.setBIsServer(XMLDocumentBuilderUtilsV2.getBoolean(
				tcpConnection.isIsServer(), DocumentUtils.ST));

	}

	/**
	 * Copies the keep-alive enable flag, timeout and interval as they are. Timeout and interval
	 * use the unsigned 32-bit wrapper.
	 */
	private void setKeepAliveParameters(
			final TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection,
			final KeepAliveParameters keepAliveParameters) {

		final TTCPKEEPALIVERMBASIC tKeepAliveParameters = this._factoryV2_1
				.createTTCPKEEPALIVERMBASIC();
		tTcpConnection.setTKeepAliveParameters(tKeepAliveParameters);
		tKeepAliveParameters.setFsst(DocumentUtils.ST);

		tKeepAliveParameters.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(keepAliveParameters.isKeepAliveEnabled(),
						DocumentUtils.ST));

		final INT32UST u32KeepAliveTimeout = XMLDocumentBuilderUtilsV2
				.getINT32UST(keepAliveParameters.getKeepAliveTimeout(),
						DocumentUtils.ST);
		tKeepAliveParameters.setU32KeepAliveTimeout(u32KeepAliveTimeout);

		final INT32UST u32KeepAliveInterval = XMLDocumentBuilderUtilsV2
				.getINT32UST(keepAliveParameters.getKeepAliveInterval(),
						DocumentUtils.ST);
		tKeepAliveParameters.setU32KeepAliveInterval(u32KeepAliveInterval);

	}

	/**
	 * Builds the client node for a client connection. The function code is written as a number,
	 * and it also decides which data access directions are filled with real SSP IDs and which get
	 * the zeroed placeholder from createUnusedDataAccess.
	 */
	private void setModbusClient(
			final IPasProject selectedProject,
			final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final ModbusClientSettings clientSettings) {

		final TMODBUSCLIENTRMEXTENDED tModbusClient = new TMODBUSCLIENTRMEXTENDED();

		tModbusClient.setFsst(DocumentUtils.ST);
		tModbusTcpConnection.setTModbusClient(tModbusClient);
		final ModbusFunctionCodes modbusFunctionCode = clientSettings
				.getFunctionCode();
		final TMODBUSCLIENTFUNCTIONCODESRMBASIC funcCode = new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
		// The function code value is narrowed to short for the schema's code type. The value used
		// for branching below is the unnarrowed getValue().
		funcCode.setValue((short) clientSettings.getFunctionCode().getValue());
		funcCode.setFsst(DocumentUtils.ST);

		tModbusClient.setEFunctionCode(funcCode);
		tModbusClient.setFsst(DocumentUtils.ST);

		// Only code 23 makes both helpers return true, so it is the only code that gets real
		// transmission and reception data access.
		if (isTransmissionFunctionCode(clientSettings.getFunctionCode())
				&& isReceptionFunctionCode(clientSettings.getFunctionCode())) {
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmission = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTTransmissionDataAccess(tTransmission);
			populateTransmissionDataAccess(selectedProject, tModbusTcpConnection, clientSettings,
					tTransmission);
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tReception = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTReceptionDataAccess(tReception);
			populateReceptionDataAccess(selectedProject, tModbusTcpConnection, clientSettings,
					tReception);
		} else if (isTransmissionFunctionCode(clientSettings.getFunctionCode())
				&& !isReceptionFunctionCode(clientSettings.getFunctionCode())) {
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmission = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTTransmissionDataAccess(tTransmission);
			populateTransmissionDataAccess(selectedProject, tModbusTcpConnection, clientSettings,
					tTransmission);
			tModbusClient.setTReceptionDataAccess(createUnusedDataAccess());
		} else if (!isTransmissionFunctionCode(clientSettings.getFunctionCode())
				&& isReceptionFunctionCode(clientSettings.getFunctionCode())) {
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tReception = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTReceptionDataAccess(tReception);
			populateReceptionDataAccess(selectedProject, tModbusTcpConnection, clientSettings,
					tReception);
			tModbusClient.setTTransmissionDataAccess(createUnusedDataAccess());
		} else {
			getLogger()
					.trace("Error in setModbusClient, could not determine transmission/reception settings");
		}

	}

	/**
	 * Lookup table of function codes that send data to the remote side: 5, 6, 15, 16 and 23 return
	 * true. Codes 1 to 4 and any unlisted code return false; an unlisted code also logs a trace
	 * message.
	 */
	private boolean isTransmissionFunctionCode(
			final ModbusFunctionCodes modbusFunctionCodes) {

		switch (modbusFunctionCodes.getValue()) {
		case 1:
			return false;
		case 2:
			return false;
		case 3:
			return false;
		case 4:
			return false;
		case 5:
			return true;
		case 6:
			return true;
		case 15:
			return true;
		case 16:
			return true;
		case 23:
			return true;
		}
		getLogger().trace("Function Code Not found");
		return false;
	}

	/**
	 * Lookup table of function codes that receive data: 1, 2, 3, 4 and 23 return true. Codes 5, 6,
	 * 15 and 16 and any unlisted code return false; an unlisted code also logs a trace message.
	 */
	private boolean isReceptionFunctionCode(
			final ModbusFunctionCodes modbusFunctionCodes) {

		switch (modbusFunctionCodes.getValue()) {
		case 1:
			return true;
		case 2:
			return true;
		case 3:
			return true;
		case 4:
			return true;
		case 5:
			return false;
		case 6:
			return false;
		case 15:
			return false;
		case 16:
			return false;
		case 23:
			return true;
		}
		getLogger().trace("Function Code Not found");
		return false;
	}

	/**
	 * Fills the transmission data access. Its SSP ID name is the project's consumption name for
	 * this connection ID on the parent device, lowercased. The remote address and quantity come
	 * from the client's transmission settings.
	 */
	private void populateTransmissionDataAccess(IPasProject selectedProject, TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final ModbusClientSettings clientSettings,
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmission) {
		tTransmission.setFsst(DocumentUtils.ST);
		// The connection ID is read from the XML node, not from the model, and cast to int. It
		// therefore must have been set before setModbusClient runs.
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionConsumptionName(selectedProject, (int) tModbusTcpConnection.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tTransmission.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		// Remote Modbus address and register quantity are both written as unsigned 16-bit values.
		tTransmission.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV2
				.getINT16UST(clientSettings.getTransmissionAddress(),
						DocumentUtils.ST));

		tTransmission.setU16ModbusQuantity(XMLDocumentBuilderUtilsV2
				.getINT16UST(clientSettings.getTransmissionLength(),
						DocumentUtils.ST));

	}

	/**
	 * Mirror of the transmission case. Reception uses the production name for the connection ID,
	 * together with the reception address and length.
	 */
	private void populateReceptionDataAccess(IPasProject selectedProject, TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final ModbusClientSettings clientSettings,
			final TMODBUSCLIENTDATAACCESSRMEXTENDED tReception) {
		tReception.setFsst(DocumentUtils.ST);
		
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionProductionName(selectedProject, (int) tModbusTcpConnection.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tReception.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tReception.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV2
				.getINT16UST(clientSettings.getReceptionAddress(),
						DocumentUtils.ST));

		tReception.setU16ModbusQuantity(XMLDocumentBuilderUtilsV2
				.getINT16UST(clientSettings.getReceptionLength(),
						DocumentUtils.ST));

	}

	/**
	 * Builds the protocol node with the 8-bit unit ID (written via the V1 helper) and the
	 * burst-request flag, then adds the timeout node.
	 */
	private void setModbusProtocol(
			final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final ModbusProtocol modbusProtocol) {

		final TMODBUSPROTOCOLRMBASIC tModbusProtocol = this._factoryV2_1
				.createTMODBUSPROTOCOLRMBASIC();
		tModbusTcpConnection.setTModbusProtocol(tModbusProtocol);
		tModbusProtocol.setFsst(DocumentUtils.ST);

		tModbusProtocol.setU8UnitID(XMLDocumentBuilderUtilsV1.getINT8UST(
				modbusProtocol.getUnitID(), DocumentUtils.ST));

		tModbusProtocol
				.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtilsV2
						.getBoolean(modbusProtocol.isMultipleFramesBurstRequests(),
								DocumentUtils.ST));

		setTimeoutValues(tModbusTcpConnection, tModbusProtocol, modbusProtocol);

	}

	/**
	 * Writes the timeout enable flag and value. The timeout value is written even when the timeout
	 * is disabled.
	 */
	private void setTimeoutValues(
			final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final TMODBUSPROTOCOLRMBASIC tModbusProtocol,
			final ModbusProtocol modbusProtocol) {

		final TCOMMUNICATIONTIMEOUTRMBASIC tTimeout = this._factoryV2_1
				.createTCOMMUNICATIONTIMEOUTRMBASIC();
		tTimeout.setFsst(DocumentUtils.ST);
		tModbusProtocol.setTTimeout(tTimeout);

		tTimeout.setBTimeoutEnabled(XMLDocumentBuilderUtilsV2.getBoolean(
				modbusProtocol.isTimeoutEnabled(), DocumentUtils.ST));

		final INT32UST u32TimeoutValue = XMLDocumentBuilderUtilsV2
				.getINT32UST(modbusProtocol.getTimeoutValue(),
						DocumentUtils.ST);
		tTimeout.setU32TimeoutValue(u32TimeoutValue);

	}

	/**
	 * Writes the cycle offset, then picks the cycle multiplier by a three-way rule: a global
	 * default when the first task has no cycle time, the data-flow value for clients, and for
	 * servers either 1 or the update rate divided by the base cycle time.
	 */
	private void setTimingValues(
			final TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			final ModbusTCPConnection modbusTCPConnection,
			final TimingValues timingValues) {

		final TCONNECTIONTIMINGVALUESRMBASIC tConnectionTimingValues = this._factoryV2_1
				.createTCONNECTIONTIMINGVALUESRMBASIC();
		tConnectionTimingValues.setFsst(DocumentUtils.ST);
		tModbusTcpConnection.setTTimingValues(tConnectionTimingValues);

		final INT32UST u32CycleOffset = XMLDocumentBuilderUtilsV1.getINT32UST(
				timingValues.getCycleOffset(), DocumentUtils.ST);
		tConnectionTimingValues.setU32CycleOffset(u32CycleOffset);

		// A first-task cycle time of 0 uses the multiplier from the Modbus builder's shared
		// settings. This applies to client and server connections alike.
		if (((Task) this._modbusSystemEntity.getTasks().get(0)).getCycleTime() == 0) {
			final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV1
					.getINT32UST(new Integer(ModbusTCPBuilder
							.getModbusSettings().getU16CycleMultiplier()).intValue(),
							DocumentUtils.ST);
			tConnectionTimingValues.setU32CycleMultiplier(u32CycleMultiplier);
		} else {

			// Clients take the multiplier computed for this connection in the entity's data-flow
			// node map, narrowed to int.
			if (tModbusTcpConnection.getBIsClient().isValue()) {

				final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV1
						.getINT32UST(
								(int) this._modbusSystemEntity
										.getDataFlowNodeMap()
										.getEntry(modbusTCPConnection)
										.getCycleMultiplier(), DocumentUtils.ST);
				tConnectionTimingValues
						.setU32CycleMultiplier(u32CycleMultiplier);
			} else {

				// Servers with auto update rate enabled run every base cycle, so the multiplier is
				// 1.
				if (this._modbusSystemEntity.getGlobalConfiguration()
						.getModbusMappingTable().isAutoUpdateRateEnabled()) {
					final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV1
							.getINT32UST(1, DocumentUtils.ST);
					tConnectionTimingValues
							.setU32CycleMultiplier(u32CycleMultiplier);
				} else {
					// This branch is only reached when the first task's cycle time is non-zero, so
					// _baseCycleTime equals that cycle time here. Example: update rate 100 and
					// cycle time 10 give a multiplier of 10.
					final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV1
							.getINT32UST(
									this._modbusSystemEntity
											.getGlobalConfiguration()
											.getModbusMappingTable()
											.getUpdateRateValue()
											/ this._baseCycleTime,
									DocumentUtils.ST);
					tConnectionTimingValues
							.setU32CycleMultiplier(u32CycleMultiplier);
				}

			}
		}

	}

	/**
	 * Placeholder data access for an unused direction. Its SSP ID is built from SSPIDutil's
	 * invalid ID (lowercased, with its digest and "BY_NAME"), and its remote address and quantity
	 * are both 0. It uses the V1 helpers throughout.
	 */
	private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess() {

		final TMODBUSCLIENTDATAACCESSRMEXTENDED tDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
		tDataAccess.setFsst(DocumentUtils.ST);
		
		StringDC stringDC = XMLDocumentBuilderUtilsV1.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, 
				DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase())); 
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		
		tDataAccess.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1
				.getINT16UST(0, DocumentUtils.ST));

		tDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1
				.getINT16UST(0, DocumentUtils.ST));

		return tDataAccess;

	}

	/**
	 * Creates the raw UDP connection list node and appends one converted connection per model
	 * entry, in iteration order.
	 */
	private void setRawUdpConnectionList(
			IPasProject selectedProject,
			final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructureRMFinal) {

		final TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList = this._factoryV2_1
				.createTRAWUDPCONNECTIONLISTRMCOMBINED();
		tRawUdpConnectionList.setFsst(DocumentUtils.ST);
		tModbusTcpUdpConfigurationStructureRMFinal
				.setTRawUdpConnectionList(tRawUdpConnectionList);

		for (final Iterator<RawUDPConnection> iterator = this._modbusSystemEntity
				.getRawUDPConnectionList().iterator(); iterator.hasNext();) {

			final RawUDPConnection rawUDPConnection = iterator.next();
			final TRAWUDPCONNECTIONRMCOMBINED connection = createRawUDPConnection(
					selectedProject, rawUDPConnection);

			tRawUdpConnectionList.getTRawUdpConnection().add(connection);

		}

	}

	/**
	 * Converts one raw UDP connection. The connection ID is set first because the raw protocol
	 * step reads it back from this node to build production and consumption names.
	 */
	private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(
			IPasProject selectedProject, final RawUDPConnection rawUDPConnection) {

		final TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection = this._factoryV2_1
				.createTRAWUDPCONNECTIONRMCOMBINED();
		tRawUdpConnection.setFsst(DocumentUtils.ST);

		final INT32UST tConnectionId = XMLDocumentBuilderUtilsV1.getINT32UST(
				rawUDPConnection.getConnectionID(), DocumentUtils.ST);
		tRawUdpConnection.setTConnectionId(tConnectionId);

		setRawUDPIPConnection(tRawUdpConnection, rawUDPConnection);

		setSendReceiveBehaviorUDP(tRawUdpConnection, rawUDPConnection);

		setRAWProtocol(selectedProject, tRawUdpConnection, rawUDPConnection,
				rawUDPConnection.getRawCommunicationSettings());

		// Timing is built last. Unlike Modbus TCP, raw UDP has no server or update-rate case.
		setTimingValues(tRawUdpConnection, rawUDPConnection);

		return tRawUdpConnection;

	}

	/**
	 * Wraps the IP settings in a UDP/IP node. Overloaded with the method below, which fills the
	 * inner IP connection.
	 */
	private void setRawUDPIPConnection(
			final TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			final RawUDPConnection rawUDPConnection) {

		final TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection = this._factoryV2_1
				.createTUDPIPCONNECTIONRMEXTENDED();
		tRawUdpConnection.setTUdpIpConnection(tUdpIpConnection);
		tUdpIpConnection.setFsst(DocumentUtils.ST);

		setRawUDPIPConnection(tUdpIpConnection,
				rawUDPConnection.getIpConnectionSettings());

	}

	/**
	 * Same field mapping as the Modbus TCP IP connection. The local address comes from the parent
	 * device, and port, partner, broadcast, multicast and loopback come from the raw connection's
	 * IP settings.
	 */
	private void setRawUDPIPConnection(
			final TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection,
			final IPConnection ipConnection) {

		final TIPCONNECTIONRMEXTENDED tIpConnection = this._factoryV2_1
				.createTIPCONNECTIONRMEXTENDED();
		tUdpIpConnection.setTIpConnection(tIpConnection);
		tIpConnection.setFsst(DocumentUtils.ST);

		tIpConnection.setTIPAddress(XMLDocumentBuilderUtilsV2
				.getIPAddress(
						this._modbusSystemEntity.getParentDevice()
								.getIpAddress(), DocumentUtils.ST));

		tIpConnection.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(
				ipConnection.getLocalPort(), DocumentUtils.ST));

		setCommunicationPartner(tIpConnection,
				ipConnection.getCommunicationPartner());

		tIpConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnection.isBroadcastReceptionEnabled(),
						DocumentUtils.ST));

		setMulticast(tIpConnection, ipConnection.getMulticast());

		tIpConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnection.isLoopbackReceptionEnabled(),
						DocumentUtils.ST));

	}

	/**
	 * Writes the receive-in-sequence and send-only-if-modified flags. The UDP variant has no
	 * accept-short-data flag, unlike the TCP variant.
	 */
	private void setSendReceiveBehaviorUDP(
			final TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			final RawUDPConnection rawUDPConnection) {

		final TSENDRECEIVEBEHAVIOURRMBASIC tsendReceiveBehaviour = this._factoryV2_1
				.createTSENDRECEIVEBEHAVIOURRMBASIC();
		tsendReceiveBehaviour.setFsst(DocumentUtils.ST);

		tsendReceiveBehaviour.setBReceiveInSequence(XMLDocumentBuilderUtilsV2
				.getBoolean(rawUDPConnection.isReceiveInSequence(),
						DocumentUtils.ST));

		tsendReceiveBehaviour.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV2
				.getBoolean(rawUDPConnection.isSendOnlyIfModified(),
						DocumentUtils.ST));

		tRawUdpConnection.setTSndRcvBehaviour(tsendReceiveBehaviour);

	}

	/**
	 * Writes the communication direction literal, then sets the data consumption and production
	 * entries by direction. TRANSMISSION gives a real consumption entry and a placeholder
	 * production entry. RECEPTION gives a real production entry and a placeholder consumption
	 * entry. TRANSMISSION_RECEPTION gives two real entries. Any other direction sets neither
	 * entry. The timeout node is added in every case.
	 */
	private void setRAWProtocol(IPasProject selectedProject,
			final TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			final RawUDPConnection rawUDPConnection,
			final RAWProtocol rawCommunicationSettings) {

		final TRAWPROTOCOLRMEXTENDED tRawProtocol = this._factoryV2_1
				.createTRAWPROTOCOLRMEXTENDED();
		tRawUdpConnection.setTRawProtocol(tRawProtocol);
		tRawProtocol.setFsst(DocumentUtils.ST);

		final TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection = this._factoryV2_1
				.createTCOMMUNICATIONDIRECTIONRMBASIC();
		tRawProtocol.setECommDirection(eCommDirection);
		eCommDirection.setFsst(DocumentUtils.ST);
		eCommDirection.setValue(rawCommunicationSettings
				.getCommunicationDirection().getLiteral());

		if (rawCommunicationSettings.getCommunicationDirection().equals(
				RawCommunicationType.TRANSMISSION)
				|| rawCommunicationSettings
						.getCommunicationDirection()
						.equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {

			// Transmission data is described by a consumption entry named after the connection's
			// consumption name.
			populateRAWUDPConsumption(selectedProject, tRawProtocol, tRawUdpConnection,
					rawCommunicationSettings);

			// Only pure transmission needs the production placeholder; with TRANSMISSION_RECEPTION
			// the second block below fills the production entry with real data.
			if (rawCommunicationSettings.getCommunicationDirection().equals(
					RawCommunicationType.TRANSMISSION)) {
				final TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction = createUnusedRAWProtocolConsumptionProduction();

				tRawProtocol.setTDataProduction(tDataProduction);
			}

		}

		if (rawCommunicationSettings.getCommunicationDirection().equals(
				RawCommunicationType.RECEPTION)
				|| rawCommunicationSettings
						.getCommunicationDirection()
						.equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {

			// Reception data is described by a production entry named after the connection's
			// production name.
			populateRAWUDPProduction(selectedProject, tRawProtocol, tRawUdpConnection,
					rawCommunicationSettings);

			if (rawCommunicationSettings.getCommunicationDirection().equals(
					RawCommunicationType.RECEPTION)) {
				final TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption = createUnusedRAWProtocolConsumptionProduction();

				tRawProtocol.setTDataConsumption(tDataConsumption);
			}
		}

		// Added for every direction, after the data entries.
		setTimeout(tRawProtocol, rawCommunicationSettings);

	}

	/**
	 * Builds the consumption entry of a raw UDP connection. The SSP ID name comes from the
	 * connection ID read back from the node. The transmission length and address become the data
	 * length and offset.
	 */
	private void populateRAWUDPConsumption(IPasProject selectedProject, TRAWPROTOCOLRMEXTENDED trawProtocolRMExtended,
			TRAWUDPCONNECTIONRMCOMBINED trawUdpConnectionRMCombined, final RAWProtocol rawCommunicationSettings) {
		
		TSSPPRODUCTIONCONSUMPTIONRMBASIC consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawProtocolRMExtended.setTDataConsumption(consumption);
		
		consumption.setFsst(DocumentUtils.ST);
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionConsumptionName(selectedProject, (int) trawUdpConnectionRMCombined.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		consumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		consumption.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(
				rawCommunicationSettings.getTransmissionLength(),
				DocumentUtils.ST));
		consumption.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(
				rawCommunicationSettings.getTransmissionAddress(),
				DocumentUtils.ST));
	}

	/**
	 * Raw UDP timing: the cycle offset comes from the model. The multiplier is the builder's
	 * shared default when the first task's cycle time is 0; otherwise it is the data-flow map
	 * entry for this connection, narrowed to int.
	 */
	private void setTimingValues(
			final TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			final RawUDPConnection rawUDPConnection) {

		final TCONNECTIONTIMINGVALUESRMBASIC ttimingValues = this._factoryV2_1
				.createTCONNECTIONTIMINGVALUESRMBASIC();
		ttimingValues.setFsst(DocumentUtils.ST);
		tRawUdpConnection.setTTimingValues(ttimingValues);

		final INT32UST u32CycleOffset = XMLDocumentBuilderUtilsV2
				.getINT32UST(rawUDPConnection.getTimingValues()
						.getCycleOffset(), DocumentUtils.ST);
		ttimingValues.setU32CycleOffset(u32CycleOffset);

		if (((Task) this._modbusSystemEntity.getTasks().get(0)).getCycleTime() == 0) {
			final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV2
					.getINT32UST(new Integer(ModbusTCPBuilder
							.getModbusSettings().getU16CycleMultiplier()).intValue(),
							DocumentUtils.ST);
			ttimingValues.setU32CycleMultiplier(u32CycleMultiplier);
		} else {
			final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV2
					.getINT32UST(
							(int) this._modbusSystemEntity
									.getDataFlowNodeMap()
									.getEntry(rawUDPConnection)
									.getCycleMultiplier(), DocumentUtils.ST);
			ttimingValues.setU32CycleMultiplier(u32CycleMultiplier);
		}

	}

	/**
	 * Raw TCP timing, with the same two-way rule as raw UDP: shared default multiplier without a
	 * task cycle time, otherwise this connection's data-flow entry.
	 */
	private void setTimingValues(
			final TRAWTCPCONNECTIONRMCOMBINED tRawTcpConnection,
			final RawTCPConnection rawTCPConnection) {

		final TCONNECTIONTIMINGVALUESRMBASIC ttimingValues = this._factoryV2_1
				.createTCONNECTIONTIMINGVALUESRMBASIC();
		ttimingValues.setFsst(DocumentUtils.ST);
		tRawTcpConnection.setTTimingValues(ttimingValues);

		final INT32UST u32CycleOffset = XMLDocumentBuilderUtilsV2
				.getINT32UST(rawTCPConnection.getTimingValues()
						.getCycleOffset(), DocumentUtils.ST);
		ttimingValues.setU32CycleOffset(u32CycleOffset);

		if (((Task) this._modbusSystemEntity.getTasks().get(0)).getCycleTime() == 0) {
			final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV2
					.getINT32UST(new Integer(ModbusTCPBuilder
							.getModbusSettings().getU16CycleMultiplier()).intValue(),
							DocumentUtils.ST);
			ttimingValues.setU32CycleMultiplier(u32CycleMultiplier);
		} else {

			final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV2
					.getINT32UST(
							(int) this._modbusSystemEntity
									.getDataFlowNodeMap()
									.getEntry(rawTCPConnection)
									.getCycleMultiplier(), DocumentUtils.ST);
			ttimingValues.setU32CycleMultiplier(u32CycleMultiplier);
		}

	}

	/**
	 * Placeholder production/consumption entry for the unused direction of a raw connection. It
	 * uses the invalid ID with its digest and "BY_NAME", with offset and length both 0. The parts
	 * come from V2 helpers, while the composite ID is built by the V1 helper.
	 */
	private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction() {
		final TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tsspProductionConsumption.setFsst(DocumentUtils.ST);
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, 
				DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase())); 
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		
		tsspProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tsspProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(0, DocumentUtils.ST));
		tsspProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(0, DocumentUtils.ST));
		return tsspProductionConsumption;
	}

	/**
	 * Builds the production entry of a raw UDP connection from the production name for its
	 * connection ID. The reception length and address become the data length and offset.
	 */
	private void populateRAWUDPProduction(IPasProject selectedProject, final TRAWPROTOCOLRMEXTENDED tRawProtocol,
			TRAWUDPCONNECTIONRMCOMBINED tRawTCPConnectionRm,
			final RAWProtocol rawCommunicationSettings) {
		
		final TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tRawProtocol.setTDataProduction(tsspProductionConsumption);
		tsspProductionConsumption.setFsst(DocumentUtils.ST);
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionProductionName(selectedProject, (int) tRawTCPConnectionRm.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tsspProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tsspProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(rawCommunicationSettings.getReceptionLength(),
						DocumentUtils.ST));
		tsspProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(rawCommunicationSettings.getReceptionAddress(),
						DocumentUtils.ST));

	}

	/**
	 * Writes the raw protocol timeout flag and value. The value is written even when the timeout
	 * is disabled.
	 */
	private void setTimeout(final TRAWPROTOCOLRMEXTENDED tRawProtocol,
			final RAWProtocol rawCommunicationSettings) {

		final TCOMMUNICATIONTIMEOUTRMBASIC ttimeout = this._factoryV2_1
				.createTCOMMUNICATIONTIMEOUTRMBASIC();
		tRawProtocol.setTTimeout(ttimeout);
		ttimeout.setFsst(DocumentUtils.ST);

		ttimeout.setBTimeoutEnabled(XMLDocumentBuilderUtilsV2.getBoolean(
				rawCommunicationSettings.isTimeoutEnabled(), DocumentUtils.ST));

		final INT32UST u32TimeoutValue = XMLDocumentBuilderUtilsV2
				.getINT32UST(rawCommunicationSettings.getTimeoutValue(),
						DocumentUtils.ST);
		ttimeout.setU32TimeoutValue(u32TimeoutValue);

	}

	/**
	 * Creates the raw TCP connection list node and appends one converted connection per model
	 * entry, in iteration order.
	 */
	private void setRawTCPConnectionList(
			final IPasProject selectedProject,
			final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructureRMFinal) {

		final TRAWTCPCONNECTIONLISTRMCOMBINED trawTcpConnectionRmCombined = this._factoryV2_1
				.createTRAWTCPCONNECTIONLISTRMCOMBINED();
		trawTcpConnectionRmCombined.setFsst(DocumentUtils.ST);
		tModbusTcpUdpConfigurationStructureRMFinal
				.setTRawTcpConnectionList(trawTcpConnectionRmCombined);

		for (final Iterator<RawTCPConnection> iterator = this._modbusSystemEntity
				.getRawTCPConnectionList().iterator(); iterator.hasNext();) {

			final RawTCPConnection rawTCPConnection = iterator.next();
			final TRAWTCPCONNECTIONRMCOMBINED tRawTCPConnection = createRawTCPConnection(
					selectedProject, rawTCPConnection);
			trawTcpConnectionRmCombined.getTRawTcpConnection().add(
					tRawTCPConnection);

		}

	}

	/**
	 * Converts one raw TCP connection in the same order as the UDP variant. The connection ID
	 * comes first so the protocol step can read it back.
	 */
	private TRAWTCPCONNECTIONRMCOMBINED createRawTCPConnection(
			IPasProject selectedProject, final RawTCPConnection rawTCPConnection) {

		final TRAWTCPCONNECTIONRMCOMBINED tRawTCPConnection = this._factoryV2_1
				.createTRAWTCPCONNECTIONRMCOMBINED();
		tRawTCPConnection.setFsst(DocumentUtils.ST);

		final INT32UST tConnectionId = XMLDocumentBuilderUtilsV2.getINT32UST(
				rawTCPConnection.getConnectionID(), DocumentUtils.ST);
		tRawTCPConnection.setTConnectionId(tConnectionId);

		setRawTCPIPConnection(tRawTCPConnection, rawTCPConnection);
		setSendReceiveBehaviorTCP(tRawTCPConnection, rawTCPConnection);
		setRAWProtocol(selectedProject, tRawTCPConnection, rawTCPConnection,
				rawTCPConnection.getRawCommunicationSettings());
		setTimingValues(tRawTCPConnection, rawTCPConnection);

		return tRawTCPConnection;

	}

	/**
	 * Creates the TCP/IP node of a raw TCP connection, first its IP part and then its TCP
	 * extension.
	 */
	private void setRawTCPIPConnection(
			final TRAWTCPCONNECTIONRMCOMBINED tRawTCPConnection,
			final RawTCPConnection rawTCPConnection) {

		final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection = this._factoryV2_1
				.createTTCPIPCONNECTIONRMEXTENDED();
		tRawTCPConnection.setTTcpIpConnection(tTcpIpConnection);
		tTcpIpConnection.setFsst(DocumentUtils.ST);
		setRawTCPIPConnectionSettings(tTcpIpConnection,
				rawTCPConnection.getIpConnectionSettings());
		setRawTCPConnection(tTcpIpConnection, rawTCPConnection);

	}

	/**
	 * Same mapping as the other IP connection builders. The local address comes from the parent
	 * device, and the remaining fields come from the raw connection's IP settings.
	 */
	private void setRawTCPIPConnectionSettings(
			final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			final IPConnection ipConnectionSettings) {

		final TIPCONNECTIONRMEXTENDED tIpConnection = this._factoryV2_1
				.createTIPCONNECTIONRMEXTENDED();
		tTcpIpConnection.setTIpConnection(tIpConnection);
		tIpConnection.setFsst(DocumentUtils.ST);

		tIpConnection.setTIPAddress(XMLDocumentBuilderUtilsV2
				.getIPAddress(
						this._modbusSystemEntity.getParentDevice()
								.getIpAddress(), DocumentUtils.ST));

		tIpConnection.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(
				ipConnectionSettings.getLocalPort(), DocumentUtils.ST));

		setCommunicationPartner(tIpConnection,
				ipConnectionSettings.getCommunicationPartner());

		tIpConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnectionSettings.isBroadcastReceptionEnabled(),
						DocumentUtils.ST));

		setMulticast(tIpConnection, ipConnectionSettings.getMulticast());

		tIpConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(ipConnectionSettings.isLoopbackReceptionEnabled(),
						DocumentUtils.ST));

	}

	/**
	 * The server flag and keep-alive come straight from the raw TCP connection, not from a nested
	 * TCP connection object as in the Modbus TCP path.
	 */
	private void setRawTCPConnection(
			final TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			final RawTCPConnection rawTCPConnection) {

		final TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection = this._factoryV2_1
				.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		tTcpConnection.setFsst(DocumentUtils.ST);
		setRawTCPConnectionKeepAlive(tTcpConnection, rawTCPConnection);
		tTcpIpConnection.setTTcpConnection(tTcpConnection);

		tTcpConnection.setBIsServer(XMLDocumentBuilderUtilsV2.getBoolean(
				rawTCPConnection.isIsServer(), DocumentUtils.ST));

	}

	/**
	 * Copies the keep-alive enable flag, interval and timeout. The marker and the attachment to
	 * the parent are set last, which gives the same content as setting them first.
	 */
	private void setRawTCPConnectionKeepAlive(
			final TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection,
			final RawTCPConnection rawTCPConnection) {

		final TTCPKEEPALIVERMBASIC tKeepAlive = this._factoryV2_1
				.createTTCPKEEPALIVERMBASIC();

		tKeepAlive.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV2
				.getBoolean(rawTCPConnection.getKeepAliveParameters()
						.isKeepAliveEnabled(), DocumentUtils.ST));

		final INT32UST u32KeepAliveInterval = XMLDocumentBuilderUtilsV2
				.getINT32UST(rawTCPConnection.getKeepAliveParameters()
						.getKeepAliveInterval(), DocumentUtils.ST);
		tKeepAlive.setU32KeepAliveInterval(u32KeepAliveInterval);

		final INT32UST u32KeepAliveTimeout = XMLDocumentBuilderUtilsV2
				.getINT32UST(rawTCPConnection.getKeepAliveParameters()
						.getKeepAliveTimeout(), DocumentUtils.ST);
		tKeepAlive.setU32KeepAliveTimeout(u32KeepAliveTimeout);

		tKeepAlive.setFsst(DocumentUtils.ST);
		tTcpConnection.setTKeepAliveParameters(tKeepAlive);

	}

	/**
	 * Writes the same two flags as the UDP variant plus accept-short-data, which is taken from the
	 * model's allow-receive-short setting.
	 */
	private void setSendReceiveBehaviorTCP(
			final TRAWTCPCONNECTIONRMCOMBINED tRawTcpConnection,
			final RawTCPConnection rawTCPConnection) {

		final TSENDRECEIVEBEHAVIOURRMBASIC tsendReceiveBehaviour = this._factoryV2_1
				.createTSENDRECEIVEBEHAVIOURRMBASIC();
		tsendReceiveBehaviour.setFsst(DocumentUtils.ST);

		tsendReceiveBehaviour.setBReceiveInSequence(XMLDocumentBuilderUtilsV2
				.getBoolean(rawTCPConnection.isReceiveInSequence(),
						DocumentUtils.ST));

		tsendReceiveBehaviour.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV2
				.getBoolean(rawTCPConnection.isSendOnlyIfModified(),
						DocumentUtils.ST));

		tsendReceiveBehaviour.setBAcceptShortData(XMLDocumentBuilderUtilsV2
				.getBoolean(rawTCPConnection.isAllowReceiveShort(),
						DocumentUtils.ST));

		tRawTcpConnection.setTSndRcvBehaviour(tsendReceiveBehaviour);

	}

	/**
	 * TCP counterpart of the UDP protocol builder, with the same direction table. TRANSMISSION
	 * gives a real consumption entry and a placeholder production entry; RECEPTION the reverse;
	 * TRANSMISSION_RECEPTION two real entries; any other direction only the timeout.
	 */
	private void setRAWProtocol(IPasProject selectedProject,
			final TRAWTCPCONNECTIONRMCOMBINED tRawTcpConnection,
			final RawTCPConnection rawTCPConnection,
			final RAWProtocol rawCommunicationSettings) {

		final TRAWPROTOCOLRMEXTENDED trawProtocol = this._factoryV2_1
				.createTRAWPROTOCOLRMEXTENDED();
		tRawTcpConnection.setTRawProtocol(trawProtocol);
		trawProtocol.setFsst(DocumentUtils.ST);

		final TCOMMUNICATIONDIRECTIONRMBASIC ecommDirection = this._factoryV2_1
				.createTCOMMUNICATIONDIRECTIONRMBASIC();
		trawProtocol.setECommDirection(ecommDirection);
		ecommDirection.setFsst(DocumentUtils.ST);
		ecommDirection.setValue(rawCommunicationSettings
				.getCommunicationDirection().getLiteral());

		if (rawCommunicationSettings.getCommunicationDirection().equals(
				RawCommunicationType.TRANSMISSION)
				|| rawCommunicationSettings
						.getCommunicationDirection()
						.equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {

			populateRAWTCPConsumption(selectedProject, trawProtocol, tRawTcpConnection,
					rawCommunicationSettings);

			if (rawCommunicationSettings.getCommunicationDirection().equals(
					RawCommunicationType.TRANSMISSION)) {
				final TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction = createUnusedRAWProtocolConsumptionProduction();

				trawProtocol.setTDataProduction(tDataProduction);
			}

		}

		if (rawCommunicationSettings.getCommunicationDirection().equals(
				RawCommunicationType.RECEPTION)
				|| rawCommunicationSettings
						.getCommunicationDirection()
						.equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {

			populateRAWTCPProduction(selectedProject, trawProtocol, tRawTcpConnection,
					rawCommunicationSettings);

			if (rawCommunicationSettings.getCommunicationDirection().equals(
					RawCommunicationType.RECEPTION)) {
				final TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption = createUnusedRAWProtocolConsumptionProduction();
				trawProtocol.setTDataConsumption(tDataConsumption);
			}
		}

		setTimeout(trawProtocol, rawCommunicationSettings);

	}

	/**
	 * Builds the consumption entry of a raw TCP connection. Its name comes from the connection ID
	 * read back from the node. The transmission length and address become the data length and
	 * offset.
	 */
	private void populateRAWTCPConsumption(IPasProject selectedProject, TRAWPROTOCOLRMEXTENDED trawProtocolRMExtended,
			TRAWTCPCONNECTIONRMCOMBINED trawTCPConnectionRMCombined, final RAWProtocol rawCommunicationSettings) {
		
		TSSPPRODUCTIONCONSUMPTIONRMBASIC consumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawProtocolRMExtended.setTDataConsumption(consumption);
		
		consumption.setFsst(DocumentUtils.ST);
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionConsumptionName(selectedProject, (int) trawTCPConnectionRMCombined.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		consumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		consumption.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(
				rawCommunicationSettings.getTransmissionLength(),
				DocumentUtils.ST));
		consumption.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(
				rawCommunicationSettings.getTransmissionAddress(),
				DocumentUtils.ST));
		
	}

	/**
	 * Builds the production entry of a raw TCP connection from the production name. The reception
	 * length and address become the data length and offset.
	 */
	private void populateRAWTCPProduction(IPasProject selectedProject, final TRAWPROTOCOLRMEXTENDED tRawProtocol,
			TRAWTCPCONNECTIONRMCOMBINED tRawTcpConnection,
			final RAWProtocol rawCommunicationSettings) {
		
		final TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tRawProtocol.setTDataProduction(tsspProductionConsumption);
		tsspProductionConsumption.setFsst(DocumentUtils.ST);
		String name = ModbusSSPIDDocumentUtils
				.getModbusConnectionProductionName(selectedProject, (int) tRawTcpConnection.getTConnectionId().getValue(),
						this._modbusSystemEntity.getParentDevice()
								.getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tsspProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tsspProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(rawCommunicationSettings.getReceptionLength(),
						DocumentUtils.ST));
		tsspProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(rawCommunicationSettings.getReceptionAddress(),
						DocumentUtils.ST));

	}

	/**
	 * Creates the UDP-using-blocks instance list, writes the socket limit from
	 * MAX_NO_OF_SOCKETS_UDP_BLOCKS, and appends one instance per model connection.
	 */
	private void setUdpUsingBlocksConnectionList(
			final IPasProject selectedProject,
			final TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfigurationStructureRMFinal) {

		final TUSINGBLOCKSINSTANCELISTRMCOMBINED tUdpUsingBlocksInstanceList = this._factoryV2_1
				.createTUSINGBLOCKSINSTANCELISTRMCOMBINED();
		tUdpUsingBlocksInstanceList.setFsst(DocumentUtils.ST);
		tModbusTcpUdpConfigurationStructureRMFinal
				.setTUdpUsingBlocksInstanceList(tUdpUsingBlocksInstanceList);

		final INT32UST u32MaxNumberOfSockets = XMLDocumentBuilderUtilsV2
				.getINT32UST(MAX_NO_OF_SOCKETS_UDP_BLOCKS, DocumentUtils.ST);
		tUdpUsingBlocksInstanceList
				.setU32MaxNumberOfSockets(u32MaxNumberOfSockets);

		for (final Iterator<UdpUsingBlocksConnection> iterator = this._modbusSystemEntity
				.getUdpUsingBlocksConnectionList().iterator(); iterator
				.hasNext();) {

			final UdpUsingBlocksConnection udpUsingBlocksConnection = iterator
					.next();
			final TUSINGBLOCKSINSTANCERMCOMBINED tUdpUsingBlocksInstance = createUdpUsingBlocksConnection(
					selectedProject, udpUsingBlocksConnection);
			tUdpUsingBlocksInstanceList.getTUdpUsingBlocksInstance().add(
					tUdpUsingBlocksInstance);

		}

	}

	/**
	 * Converts one UDP-using-blocks connection. The instance ID is the model's task ID, and a flag
	 * records whether the resource is the FS resource. Production and consumption entries are
	 * added only when their model flags are set; otherwise the element is left unset, with no
	 * placeholder.
	 */
	private TUSINGBLOCKSINSTANCERMCOMBINED createUdpUsingBlocksConnection(
			final IPasProject selectedProject,
			final UdpUsingBlocksConnection udpUsingBlocksConnection) {

		final TUSINGBLOCKSINSTANCERMCOMBINED tUdpUsingBlocksInstance = this._factoryV2_1
				.createTUSINGBLOCKSINSTANCERMCOMBINED();
		tUdpUsingBlocksInstance.setFsst(DocumentUtils.ST);

		final INT32UST u32InstanceId = XMLDocumentBuilderUtilsV2.getINT32UST(
				udpUsingBlocksConnection.getTaskID(), DocumentUtils.ST);
		tUdpUsingBlocksInstance.setU32InstanceId(u32InstanceId);

		tUdpUsingBlocksInstance.setBFSRessource(XMLDocumentBuilderUtilsV2.getBoolean(
				udpUsingBlocksConnection.isFsResource(), DocumentUtils.ST));

		if (udpUsingBlocksConnection.isHasProduction()) {
			populateUdpUsingBlocksProduction(selectedProject, tUdpUsingBlocksInstance,
					udpUsingBlocksConnection);
		}

		if (udpUsingBlocksConnection.isHasConsumption()) {
			populateUdpUsingBlocksConsumption(selectedProject, tUdpUsingBlocksInstance,
					udpUsingBlocksConnection);
		}

		setTimingValues(tUdpUsingBlocksInstance, udpUsingBlocksConnection);

		return tUdpUsingBlocksInstance;

	}

	/**
	 * The production name is built from the task name and the FS-resource flag, not from a
	 * connection ID. Its length is the receive buffer size, the offset is 0, and the data is
	 * marked as a compact array.
	 */
	private void populateUdpUsingBlocksProduction(IPasProject selectedProject, final TUSINGBLOCKSINSTANCERMCOMBINED tUdpUsingBlocksInstance,
			final UdpUsingBlocksConnection udpUsingBlocksConnection) {
		
		final TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tUdpUsingBlocksInstance.setTDataProduction(tsspProductionConsumption);

		tsspProductionConsumption.setFsst(DocumentUtils.ST);
		String name = ModbusSSPIDDocumentUtils
				.getUdpUsingBlocksConnectionProductionName(
						udpUsingBlocksConnection.getTaskName(),
						udpUsingBlocksConnection.isFsResource())
				.toLowerCase();

		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tsspProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));


		tsspProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(
						udpUsingBlocksConnection.getBufferReceiveSize(),
						DocumentUtils.ST));
		tsspProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(0, DocumentUtils.ST));

		tsspProductionConsumption.setBAsCompactArray(XMLDocumentBuilderUtilsV2
				.getBoolean(true, DocumentUtils.ST));

	}

	/**
	 * The consumption name is built from the task name and the FS-resource flag. Its length is the
	 * send buffer size, the offset is 0, and the data is marked as a compact array.
	 */
	private void populateUdpUsingBlocksConsumption(IPasProject selectedProject, final TUSINGBLOCKSINSTANCERMCOMBINED tUdpUsingBlocksInstance,
			final UdpUsingBlocksConnection udpUsingBlocksConnection) {
		
		final TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumption = this._factoryV2_1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tUdpUsingBlocksInstance.setTDataConsumption(tsspProductionConsumption);

		tsspProductionConsumption.setFsst(DocumentUtils.ST);

		String name = ModbusSSPIDDocumentUtils
				.getUdpUsingBlocksConnectionConsumptionName(
						udpUsingBlocksConnection.getTaskName(),
						udpUsingBlocksConnection.isFsResource())
				.toLowerCase();

		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(name, DocumentUtils.ST);
		SSPTSSPIDDC sspTSSPIDDC = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils
				.getMD5(name));
		SSPIDAlgorithmTypeDC sspidAlgorithmType = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC(
				"BY_NAME", DocumentUtils.ST); 
		
		tsspProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(
				DocumentUtils.ST, sspTSSPIDDC, stringDC, sspidAlgorithmType));

		tsspProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV2
				.getINT16UST(
						udpUsingBlocksConnection.getBufferSendSize(),
						DocumentUtils.ST));
		tsspProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV2
				.getINT16UST(0, DocumentUtils.ST));

		tsspProductionConsumption.setBAsCompactArray(XMLDocumentBuilderUtilsV2
				.getBoolean(true, DocumentUtils.ST));

	}

	/**
	 * Writes the model cycle offset. The multiplier always comes from the data-flow map's
	 * per-connection lookup, with no check of the task cycle time, unlike the other timing
	 * builders.
	 */
	private void setTimingValues(
			final TUSINGBLOCKSINSTANCERMCOMBINED tUdpUsingBlocksInstance,
			final UdpUsingBlocksConnection udpUsingBlocksConnection) {

		final TCONNECTIONTIMINGVALUESRMBASIC ttimingValues = this._factoryV2_1
				.createTCONNECTIONTIMINGVALUESRMBASIC();
		ttimingValues.setFsst(DocumentUtils.ST);
		tUdpUsingBlocksInstance.setTTimingValues(ttimingValues);

		final INT32UST u32CycleOffset = XMLDocumentBuilderUtilsV2
				.getINT32UST(udpUsingBlocksConnection.getTimingValues()
						.getCycleOffset(), DocumentUtils.ST);
		ttimingValues.setU32CycleOffset(u32CycleOffset);

		final INT32UST u32CycleMultiplier = XMLDocumentBuilderUtilsV2
				.getINT32UST(this._modbusSystemEntity.getDataFlowNodeMap()
						.getCycleMultiplierForConnection(
								udpUsingBlocksConnection), DocumentUtils.ST);
		ttimingValues.setU32CycleMultiplier(u32CycleMultiplier);

	}

}
