/*
 * Builds an SSP document describing the Modbus TCP, raw UDP and raw TCP connections of one device,
 * reading every value from the ModbusTCPSystemEntity held by the superclass as
 * _modbusSystemEntity. createModbusTCPIO creates the document shell, then descends through a chain
 * of private set and create methods; each creates an element, mostly through the ObjectFactory,
 * stamps it with DocumentUtils.ST and hangs it on its parent. The global configuration is built
 * before any connection list because it computes _baseCycleTime, which Modbus server timing later
 * divides by. Data exchange points are identified by a lowercased name plus the
 * DocumentUtils.getMD5 value of that name, and unused directions get a placeholder built from
 * SSPIDutil.getInvalidId with zero address and length.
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
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtilsV1;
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
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTFUNCTIONCODESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE0RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE1RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE3RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE4RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSENDRECEIVEBEHAVIOURRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Builder for one document layout; the superclass supplies the device, system entity and document
 * path plus getDocumentType and getDocumentVersion. Besides the factory, the only per-instance
 * state is _baseCycleTime, which is valid only during a createModbusTCPIO run, so the private
 * methods must not be called on their own.
 */
public class ModbusTCPIOXMLDocumentBuilderR10 extends AbsModbusTCPIOXMLDocBuilder {

	/**
	 * Written as the remote Modbus address and the quantity of a client data access that has no
	 * real data behind it.
	 */
	private static final int ZERO = 0;
	/**
	 * A single factory per builder instance creates most elements; a few elements (client block,
	 * function code, client data access, production/consumption entries in
	 * getTProductionConsumption) are created with new instead, which yields the same kind of
	 * object without the factory.
	 */
	private ObjectFactory _factoryV1 = new ObjectFactory();
	/**
	 * Cycle time written as U32BaseCycleTime and reused as the divisor for Modbus server cycle
	 * multipliers; reset to 0 at the start of every build and set in setSystemConfiguration before
	 * any connection is processed.
	 */
	private long _baseCycleTime;

	/**
	 * Looks the logger up through PlatformCorePlugin on each call instead of caching it; here it
	 * only emits trace messages for unknown function codes and undetermined client directions.
	 */
	public static Logger getLogger() {
		// The class object is the logger key, so messages from this builder are grouped under its
		// fully qualified name.
		return PlatformCorePlugin.getLogger(ModbusTCPIOXMLDocumentBuilderR10.class);
	}

	/**
	 * Constructor
	 * 
	 * @param device
	 * @param modbusSystemEntity
	 * @param documentPath
	 */
	public ModbusTCPIOXMLDocumentBuilderR10(PilzDevice device,
			ModbusTCPSystemEntity modbusSystemEntity, String documentPath) {
		// All inputs are kept by the superclass; nothing is built until createModbusTCPIO is
		// called, so constructing the builder has no side effects here.
		super(device, modbusSystemEntity, documentPath);
	}

	/**
	 * Method creating the modbustcp document
	 * 
	 * @param currentProject
	 * @return
	 */
	@Override
	public SSPDocumentType createModbusTCPIO(IPasProject currentProject) {
		// Clears the value from a previous build on the same instance; setSystemConfiguration
		// overwrites it before any reader sees it.
		_baseCycleTime = 0;
		// The document header and content types are fixed strings; the name comes from the project
		// and system entity and is lowercased, so two entities whose names differ only in case
		// yield the same document name.
		SSPDocumentType modbusTCPDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", getDocumentType(),
				ModbusSSPIDDocumentUtils.getDocumentName(currentProject, _modbusSystemEntity).toLowerCase(),
				getDocumentVersion(), "ssp.platform.sw_domain::pst.document.content.v1");

		// The content element is taken from the freshly created document and filled in place; no
		// second document object is created.
		SSPDocumentContentAnyType rioContent = modbusTCPDocument.getDocumentContent().getDocumentContentAny();

		// Populates the content by side effect; the returned document is the same object created
		// above, now fully filled.
		getDocumentContent(currentProject, rioContent);
		return modbusTCPDocument;
	}

	/**
	 * Method creating the content of the modbus tcp document
	 * 
	 * @param rioContent
	 */
	private void getDocumentContent(IPasProject currentProject, SSPDocumentContentAnyType rioContent) {

		// The configuration root is attached to the document content through setAny before its
		// children are built, so the tree is linked even while still being filled.
		RIOMBTCPCONFIGCONTENT mbTCPContent = this._factoryV1.createRIOMBTCPCONFIGCONTENT();
		mbTCPContent.setFsst(DocumentUtils.ST);
		rioContent.setAny(mbTCPContent);

		// Everything below the root is built by this single call.
		setModbusTcpUdpConfiguration(currentProject, mbTCPContent);

	}

	/**
	 * Method creating the ModbusTCPUDP Configuration
	 * 
	 * @param mbTCPContent
	 */
	private void setModbusTcpUdpConfiguration(IPasProject currentProject, RIOMBTCPCONFIGCONTENT mbTCPContent) {

		// The structure is attached first, then its four sections are appended in a fixed order:
		// global configuration, Modbus TCP connections, raw UDP connections, raw TCP connections.
		TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL mbTCPUDPStructure = this._factoryV1
				.createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
		mbTCPUDPStructure.setFsst(DocumentUtils.ST);
		mbTCPContent.setTModbusTcpUdpConfiguration(mbTCPUDPStructure);

		// global configuration settings
		setGlobalConfiguration(mbTCPUDPStructure);

		// modbus TCP connection list
		setModbusTCPConnectionList(currentProject, mbTCPUDPStructure);

		// raw UDP connection list
		setRawUdpConnectionList(currentProject, mbTCPUDPStructure);

		// raw TCP connection list
		setRawTCPConnectionList(currentProject, mbTCPUDPStructure);

	}

	/**
	 * Method creating the Global Configuration
	 * 
	 * @param mbTCPUDPStructure
	 */
	private void setGlobalConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL mbTCPUDPStructure) {

		// Groups the system part (cycle time) and the Modbus part (mapping tables);
		// setSystemGlobal must run first because it sets _baseCycleTime.
		TGLOBALCONFIGURATIONRMCOMBINED globalConfigType = this._factoryV1.createTGLOBALCONFIGURATIONRMCOMBINED();
		globalConfigType.setFsst(DocumentUtils.ST);
		mbTCPUDPStructure.setTGlobalConfiguration(globalConfigType);

		// base cycle time
		setSystemGlobal(globalConfigType);

		// mapping variables --> modbus address
		setModbusGlobal(globalConfigType);
	}

	/**
	 * Method creating the system global settings
	 * 
	 * @param globalConfigType
	 */
	private void setSystemGlobal(TGLOBALCONFIGURATIONRMCOMBINED globalConfigType) {

		// Thin wrapper whose only job is to create the system global element and delegate to
		// setSystemConfiguration.
		TSYSTEMGLOBALRMCOMBINED systemGlobalType = this._factoryV1.createTSYSTEMGLOBALRMCOMBINED();
		systemGlobalType.setFsst(DocumentUtils.ST);
		globalConfigType.setTSystemGlobal(systemGlobalType);

		// Side effect: this call sets _baseCycleTime, which setTimingValues for Modbus server
		// connections reads later.
		setSystemConfiguration(systemGlobalType);
	}

	/**
	 * Method creating the system configuration
	 * 
	 * @param systemGlobalType
	 */
	private void setSystemConfiguration(TSYSTEMGLOBALRMCOMBINED systemGlobalType) {

		// Computes the base cycle time from the first task of the system entity, falling back to
		// the global configuration.
		TSYSTEMCONFIGURATIONRMBASIC systemConfigType = this._factoryV1.createTSYSTEMCONFIGURATIONRMBASIC();
		systemConfigType.setFsst(DocumentUtils.ST);
		systemGlobalType.setTSystemConfiguration(systemConfigType);
		
		// Only the first task is consulted, so the entity needs at least one task; its elements
		// are cast to Task.
		long taskCycleTime = ((Task)_modbusSystemEntity.getTasks().get(0)).getCycleTime();
		
		// Use the task cycle time if set, otherwise the global base cycle time
		if (taskCycleTime == 0){
			// A task cycle time of 0 means not set; for example task 0 and global base 10 gives
			// 10, while task 5 gives 5 regardless of the global value.
			_baseCycleTime = _modbusSystemEntity.getGlobalConfiguration().getBaseCycleTime();
		} else {			
			// Any non-zero task cycle time, including a negative one, is taken as it is.
			_baseCycleTime = taskCycleTime;
		}
		
		// The chosen value is both written to the document and kept in _baseCycleTime for the
		// server cycle multiplier division.
		INT32UST baseCycleTime = XMLDocumentBuilderUtilsV1.getINT32UST(_baseCycleTime, DocumentUtils.ST);
		// Sets the state again on the wrapper after getINT32UST already received DocumentUtils.ST;
		// the result is the same value either way.
		baseCycleTime.setFsst(DocumentUtils.ST);
		systemConfigType.setU32BaseCycleTime(baseCycleTime);
	}

	/**
	 * Method creating the modbus global settings
	 * 
	 * @param globalConfigType
	 */
	private void setModbusGlobal(TGLOBALCONFIGURATIONRMCOMBINED globalConfigType) {

		// Wraps the mapping table; only setMappingTables fills it.
		TMODBUSGLOBALRMCOMBINED modbusGlobalType = this._factoryV1.createTMODBUSGLOBALRMCOMBINED();
		modbusGlobalType.setFsst(DocumentUtils.ST);
		globalConfigType.setTModbusGlobal(modbusGlobalType);

		// The mapping table always receives all four register ranges, even when the model ranges
		// hold no entries.
		setMappingTables(modbusGlobalType);
	}

	/**
	 * Method creating the mapping tables
	 * 
	 * @param modbusGlobalType
	 */
	private void setMappingTables(TMODBUSGLOBALRMCOMBINED modbusGlobalType) {

		// Ranges 0 and 4 carry both production and consumption lists, ranges 1 and 3 only a
		// consumption list; the order of the four calls gives the order of construction.
		TMODBUSMAPPINGTABLERMEXTENDED mappingTableType = this._factoryV1.createTMODBUSMAPPINGTABLERMEXTENDED();
		mappingTableType.setFsst(DocumentUtils.ST);
		modbusGlobalType.setTModbusMappingTable(mappingTableType);

		// Register Range 0
		setRegisterRange0(mappingTableType);

		// Register Range 1
		setRegisterRange1(mappingTableType);

		// Register Range 3
		setRegisterRange3(mappingTableType);

		// Register Range 4
		setRegisterRange4(mappingTableType);
	}

	/**
	 * Method creating the register range 0
	 * 
	 * @param mappingTableType
	 */
	private void setRegisterRange0(TMODBUSMAPPINGTABLERMEXTENDED mappingTableType) {

		// Builds register range 0 from the model's RegisterRange0, converting each
		// TProductionConsumption into a document entry via getTProductionConsumption.
		TMODBUSREGISTERRANGE0RMEXTENDED ranges0Type = this._factoryV1.createTMODBUSREGISTERRANGE0RMEXTENDED();
		ranges0Type.setFsst(DocumentUtils.ST);
		mappingTableType.setTRegisterRange0(ranges0Type);

		// Both list elements are created empty up front so that the range always has a production
		// and a consumption list, even when the model holds no entries.
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED productionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		productionListType.setFsst(DocumentUtils.ST);

		// Second list element; which variable feeds which slot is decided by the two setter calls
		// below, not by the variable names.
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumptionListType.setFsst(DocumentUtils.ST);

		// Taken once here, while the guard below goes through the same getter chain again; both
		// read the same mapping table object.
		RegisterRange0 rr0 = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange0();

		// Attaches the lists before filling; the loops below add to them through the getters, so
		// the entries end up in whatever list each setter installed.
		ranges0Type.setAtConsumptionList(productionListType);
		ranges0Type.setAtProductionList(consumptionListType);
		// With both model lists empty nothing is added and the two list elements stay empty; with
		// either list non-empty both loops run, and an empty loop adds nothing.
		if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0()
				.getConsumptionList().size() != 0
				|| this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0()
						.getProductionList().size() != 0) {
			// Production entries keep the model order; each gets its SSP ID lowercased and hashed,
			// plus data length and offset.
			for (Iterator iterator = rr0.getProductionList().iterator(); iterator.hasNext();) {
				TProductionConsumption rr0ProductionList = (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr0ProductionList.getSspID(), DocumentUtils.ST, rr0ProductionList.getDataLength(),
						rr0ProductionList.getDataOffset());
				ranges0Type.getAtProductionList().getTProductionConsumption().add(tProductionConsumption);
			}

			// Consumption entries follow the same conversion; a null SSP ID in the model would
			// throw when getTProductionConsumption lowercases it.
			for (Iterator iterator = rr0.getConsumptionList().iterator(); iterator.hasNext();) {
				TProductionConsumption rr0ConsumptionList = (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr0ConsumptionList.getSspID(), DocumentUtils.ST, rr0ConsumptionList.getDataLength(),
						rr0ConsumptionList.getDataOffset());
				ranges0Type.getAtConsumptionList().getTProductionConsumption().add(tProductionConsumption);
			}
		}
	}

	/**
	 * Method creating the register range 1
	 * 
	 * @param mappingTableType
	 */
	private void setRegisterRange1(TMODBUSMAPPINGTABLERMEXTENDED mappingTableType) {

		// Builds register range 1 with a consumption list only, filled from the model's
		// RegisterRange1.
		TMODBUSREGISTERRANGE1RMEXTENDED ranges1Type = this._factoryV1.createTMODBUSREGISTERRANGE1RMEXTENDED();
		ranges1Type.setFsst(DocumentUtils.ST);
		mappingTableType.setTRegisterRange1(ranges1Type);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumptionListType.setFsst(DocumentUtils.ST);

		// The model range is read once for the loop; the guard below reaches it again through the
		// full getter chain.
		RegisterRange1 rr1 = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange1();
		// The list is attached even if it stays empty, so the range element is never missing its
		// consumption list.
		ranges1Type.setAtConsumptionList(consumptionListType);

		// When the model list is empty the document keeps an empty consumption list and no
		// entries.
		if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange1()
				.getConsumptionList().size() != 0) {
			// Each model entry becomes one document entry, in model order; duplicates in the model
			// are written as duplicates.
			for (Iterator iterator = rr1.getConsumptionList().iterator(); iterator.hasNext();) {
				TProductionConsumption rr1ConsumptionList = (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr1ConsumptionList.getSspID(), DocumentUtils.ST, rr1ConsumptionList.getDataLength(),
						rr1ConsumptionList.getDataOffset());
				ranges1Type.getAtConsumptionList().getTProductionConsumption().add(tProductionConsumption);
			}
		}
		// TODO: create default if no data is available
	}

	/**
	 * Method creating the register range 3
	 * 
	 * @param mappingTableType
	 */
	private void setRegisterRange3(TMODBUSMAPPINGTABLERMEXTENDED mappingTableType) {

		// Builds register range 3 with a consumption list only, structured exactly like range 1
		// but read from RegisterRange3.
		TMODBUSREGISTERRANGE3RMEXTENDED ranges3Type = this._factoryV1.createTMODBUSREGISTERRANGE3RMEXTENDED();
		ranges3Type.setFsst(DocumentUtils.ST);
		mappingTableType.setTRegisterRange3(ranges3Type);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumptionListType.setFsst(DocumentUtils.ST);

		RegisterRange3 rr3 = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange3();
		// Attached before the guard so an empty model still yields an empty list element.
		ranges3Type.setAtConsumptionList(consumptionListType);

		// Entries are only added when the model consumption list is non-empty; the loop variable
		// named for production carries consumption entries.
		if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange3()
				.getConsumptionList().size() != 0) {
			for (Iterator iterator = rr3.getConsumptionList().iterator(); iterator.hasNext();) {
				TProductionConsumption rr3ProductionList = (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr3ProductionList.getSspID(), DocumentUtils.ST, rr3ProductionList.getDataLength(),
						rr3ProductionList.getDataOffset());
				ranges3Type.getAtConsumptionList().getTProductionConsumption().add(tProductionConsumption);
			}
		}
		// TODO: create default if no data is available
	}

	/**
	 * Method creating the register range 4
	 * 
	 * @param mappingTableType
	 */
	private void setRegisterRange4(TMODBUSMAPPINGTABLERMEXTENDED mappingTableType) {

		// Builds register range 4 with both a production and a consumption list, in the same way
		// as range 0.
		TMODBUSREGISTERRANGE4RMEXTENDED ranges4Type = this._factoryV1.createTMODBUSREGISTERRANGE4RMEXTENDED();
		ranges4Type.setFsst(DocumentUtils.ST);
		mappingTableType.setTRegisterRange4(ranges4Type);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED productionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		productionListType.setFsst(DocumentUtils.ST);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionListType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consumptionListType.setFsst(DocumentUtils.ST);

		RegisterRange4 rr4 = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable()
				.getRegisterRange4();
		// Both lists are attached before filling so the range carries them even when no entries
		// exist.
		ranges4Type.setAtConsumptionList(consumptionListType);
		ranges4Type.setAtProductionList(productionListType);

		// If either model list has entries both loops run; with both empty the range keeps two
		// empty lists.
		if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4()
				.getConsumptionList().size() != 0
				|| this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4()
						.getProductionList().size() != 0) {
			// Converts each production entry of RegisterRange4 into the document production list.
			for (Iterator iterator = rr4.getProductionList().iterator(); iterator.hasNext();) {
				TProductionConsumption rr4ProductionList = (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr4ProductionList.getSspID(), DocumentUtils.ST, rr4ProductionList.getDataLength(),
						rr4ProductionList.getDataOffset());
				ranges4Type.getAtProductionList().getTProductionConsumption().add(tProductionConsumption);
			}

			// Converts each consumption entry; a separate iterator variable is used, but the
			// behaviour matches the production loop.
			for (Iterator iterator1 = rr4.getConsumptionList().iterator(); iterator1.hasNext();) {
				TProductionConsumption rr4ConsumptionList = (TProductionConsumption) iterator1.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = getTProductionConsumption(
						rr4ConsumptionList.getSspID(), DocumentUtils.ST, rr4ConsumptionList.getDataLength(),
						rr4ConsumptionList.getDataOffset());
				ranges4Type.getAtConsumptionList().getTProductionConsumption().add(tProductionConsumption);
			}
		}
		// TODO: create default if no data is available
	}

	// Modbus TCP Connection List section

	/**
	 * Method creating the ModbusTCPConnection list
	 * 
	 * @param mbTCPUDPStructure
	 */
	private void setModbusTCPConnectionList(IPasProject currentProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL mbTCPUDPStructure) {

		// Creates the connection list element and attaches it even when the entity has no Modbus
		// TCP connections, giving an empty list.
		TMODBUSTCPCONNECTIONLISTRMCOMBINED tcpconnectionListType = this._factoryV1
				.createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
		tcpconnectionListType.setFsst(DocumentUtils.ST);
		mbTCPUDPStructure.setTModbusTcpConnectionList(tcpconnectionListType);
		// Raw Iterator with casts; any element that is not a ModbusTCPConnection would raise a
		// ClassCastException here.
		for (Iterator iterator = this._modbusSystemEntity.getModbusTCPConnectionList().iterator(); iterator.hasNext();) {
			ModbusTCPConnection modbusTCPConnection = (ModbusTCPConnection) iterator.next();
			// One document connection per model connection, in model order; each is built
			// completely before being appended.
			tcpconnectionListType.getTModbusTcpConnection()
					.add(createModbusTCPConnection(currentProject, modbusTCPConnection));
		}
	}

	/**
	 * Method creating the ModbusTCPConnection
	 * 
	 * @param currentProject
	 * @param connection
	 */
	private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(IPasProject currentProject, ModbusTCPConnection connection) {
		// Builds one Modbus TCP connection: id and client flag first, then client settings for
		// clients only, IP and TCP parameters, protocol and timing values.
		TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType = this._factoryV1.createTMODBUSTCPCONNECTIONRMCOMBINED();
		tcpconnectionType.setFsst(DocumentUtils.ST);
		// The connection id is written first because populateTransmissionDataAccess and
		// populateReceptionDataAccess read it back from this element to build the exchange names.
		tcpconnectionType.setTConnectionId(
				XMLDocumentBuilderUtilsV1.getINT32UST(connection.getConnectionID(), DocumentUtils.ST));
		// The client flag is written before the branches below, which read it back from the
		// document element rather than from the model.
		tcpconnectionType
				.setBIsClient(XMLDocumentBuilderUtilsV1.getBoolean(connection.isIsClient(), DocumentUtils.ST));

		// Client settings
		if (tcpconnectionType.getBIsClient().isValue()) {
			// Servers get no Modbus client block at all; the client settings object of a server
			// connection is never read.
			setModbusClient(currentProject, tcpconnectionType, connection.getClientSettings());
		}

		// TCP connection
		setTCPIPConnection(tcpconnectionType, connection.getTcpIPConnection());

		// Modbus protocol
		setModbusProtocol(tcpconnectionType, connection.getModbusProtocol());

		// Timing values
		setTimingValues(tcpconnectionType, connection, connection.getTimingValues());

		// The fully populated element is returned for the caller to append to the connection list.
		return tcpconnectionType;

	}

	// Create Modbus Client Section
	/**
	 * Method creating ModbusClient
	 * 
	 * @param currentProject
	 * 
	 * @param tcpconnectionType
	 * @param modbusClientSettings
	 */
	private void setModbusClient(IPasProject currentProject, TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType,
			ModbusClientSettings modbusClientSettings) {

		// Builds the client block: function code, then transmission and reception data accesses
		// chosen by what the function code does.
		TMODBUSCLIENTRMEXTENDED msTMODBUSClientExtendedType = new TMODBUSCLIENTRMEXTENDED();
		msTMODBUSClientExtendedType.setFsst(DocumentUtils.ST);
		tcpconnectionType.setTModbusClient(msTMODBUSClientExtendedType);

		modbusClientSettings.getFunctionCode();
		// The function code is narrowed to short; the code value must fit in 16 bits, which holds
		// for the codes handled below.
		TMODBUSCLIENTFUNCTIONCODESRMBASIC value = new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
		value.setValue((short) modbusClientSettings.getFunctionCode().getValue());
		value.setFsst(DocumentUtils.ST);
		msTMODBUSClientExtendedType.setEFunctionCode(value);
		msTMODBUSClientExtendedType.setFsst(DocumentUtils.ST);

		// Decides the data accesses from the function code: a combined read/write code such as 23
		// fills both, a write code (5, 6, 15, 16) fills transmission only, a read code (1 to 4)
		// fills reception only.
		if (isTransmissionFunctionCode(modbusClientSettings.getFunctionCode())
				&& isReceptionFunctionCode(modbusClientSettings.getFunctionCode())) {
			TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			msTMODBUSClientExtendedType.setTTransmissionDataAccess(modbusClientDataAccess);
			populateTransmissionDataAccess(currentProject, tcpconnectionType, modbusClientSettings,
					modbusClientDataAccess);
			// A new object is needed for reception; reusing the transmission object would make
			// both slots point to the same element.
			modbusClientDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			msTMODBUSClientExtendedType.setTReceptionDataAccess(modbusClientDataAccess);
			populateReceptionDataAccess(currentProject, tcpconnectionType, modbusClientSettings, modbusClientDataAccess);
		} else if (isTransmissionFunctionCode(modbusClientSettings.getFunctionCode())
				&& !isReceptionFunctionCode(modbusClientSettings.getFunctionCode())) {
			// Write-only code, for example 16: transmission is filled from the transmission
			// address and length.
			TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			msTMODBUSClientExtendedType.setTTransmissionDataAccess(modbusClientDataAccess);
			populateTransmissionDataAccess(currentProject, tcpconnectionType, modbusClientSettings,
					modbusClientDataAccess);
			// The unused direction still gets an element, so both data access slots are always
			// present for write-only codes.
			msTMODBUSClientExtendedType.setTReceptionDataAccess(createUnusedDataAccess());
		} else if (!isTransmissionFunctionCode(modbusClientSettings.getFunctionCode())
				&& isReceptionFunctionCode(modbusClientSettings.getFunctionCode())) {

			// Read-only code, for example 3: reception is filled from the reception address and
			// length.
			TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			msTMODBUSClientExtendedType.setTReceptionDataAccess(modbusClientDataAccess);
			populateReceptionDataAccess(currentProject, tcpconnectionType, modbusClientSettings,
					modbusClientDataAccess);
			// Transmission gets the placeholder so the client block still carries both slots.
			msTMODBUSClientExtendedType.setTTransmissionDataAccess(createUnusedDataAccess());
		} else {
			// Reached for any code neither helper recognizes; both data access slots are left
			// unset and only a trace message is written.
			getLogger().trace("Error in setModbusClient, could not determine transmission/reception settings");
		}
	}

	/**
	 * Fills a client data access for data sent to the remote device; it reads the connection id
	 * already set on tcpconnectionType, so it must run after createModbusTCPConnection has written
	 * that id.
	 */
	private void populateTransmissionDataAccess(IPasProject currentProject,
			TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType, ModbusClientSettings modbusClientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess) {

		modbusClientDataAccess.setFsst(DocumentUtils.ST);

		// The exchange name is built from project, connection id and parent device name and
		// lowercased, so the name and its hash below are case-insensitive with respect to the
		// inputs.
		String sspIdName = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(currentProject,
				(int) tcpconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		// The readable name is stored alongside the hash so that both identify the same exchange
		// point.
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(sspIdName, DocumentUtils.ST);

		// The ID value is the DocumentUtils.getMD5 result of the lowercased name; the same name
		// always yields the same ID.
		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(sspIdName));
		// The algorithm tag BY_NAME records that the ID was derived from the name.
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		// The three parts are combined into the SSP ID of this data access.
		modbusClientDataAccess
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		// Remote address and quantity come from the transmission settings and are written as
		// 16-bit values.
		modbusClientDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1
				.getINT16UST(modbusClientSettings.getTransmissionAddress(), DocumentUtils.ST));
		// The quantity uses the transmission length unchanged; no unit conversion is applied.
		modbusClientDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1
				.getINT16UST(modbusClientSettings.getTransmissionLength(), DocumentUtils.ST));

	}

	/**
	 * Configure reception data
	 * 
	 * @param currentProject
	 * 
	 * @param tcpconnectionType
	 * @param modbusClientSettings
	 * @param modbusClientDataAccess
	 */
	private void populateReceptionDataAccess(IPasProject currentProject,
			TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType, ModbusClientSettings modbusClientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess) {

		// Mirror of populateTransmissionDataAccess for received data: the production name replaces
		// the consumption name, and reception address and length replace the transmission ones.
		modbusClientDataAccess.setFsst(DocumentUtils.ST);

		// Uses the same connection id read back from the element, so the connection id must
		// already be set.
		String connectionName = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(currentProject,
				(int) tcpconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(connectionName, DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(connectionName));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		modbusClientDataAccess
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		// Reception address and length become the remote address and quantity of this access.
		modbusClientDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1
				.getINT16UST(modbusClientSettings.getReceptionAddress(), DocumentUtils.ST));
		modbusClientDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1
				.getINT16UST(modbusClientSettings.getReceptionLength(), DocumentUtils.ST));

	}

	/**
	 * Builds the placeholder data access for a direction the function code does not use.
	 */
	private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess() {
		TMODBUSCLIENTDATAACCESSRMEXTENDED modbusClientDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
		modbusClientDataAccess.setFsst(DocumentUtils.ST);

		// The name is SSPIDutil.getInvalidId lowercased, and its hash below is computed from the
		// same lowercased text, keeping name and ID consistent.
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1
				.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		modbusClientDataAccess
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		// Address and quantity are both ZERO, so the placeholder describes no registers.
		modbusClientDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1.getINT16UST(ZERO, DocumentUtils.ST));
		modbusClientDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1.getINT16UST(ZERO, DocumentUtils.ST));
		return modbusClientDataAccess;
	}

	/**
	 * Check whether the function code is used for transmission
	 * 
	 * @param functionCode
	 * @return
	 */
	private boolean isTransmissionFunctionCode(ModbusFunctionCodes functionCode) {
		// Classifies codes by the Modbus convention: 1 to 4 are reads and give false, 5, 6, 15 and
		// 16 are writes and give true.
		switch (functionCode.getValue()) {
		case 1:
		case 2:
		case 3:
		case 4:
			return false;
		case 5:
		case 6:
		case 15:
		case 16:
			return true;
		// Code 23 counts as transmission here and as reception in isReceptionFunctionCode, which
		// sends setModbusClient into its both-directions branch.
		case 23:
			return true;
		// Any other code is logged at trace level and falls through to false.
		default:
			getLogger().trace("Function Code Not found");
		}
		// Reached only from the default branch; an unknown code is treated as not transmitting.
		return false;
	}

	/**
	 * Check whether the function code is used for reception
	 * 
	 * @param functionCode
	 * @return
	 */
	private boolean isReceptionFunctionCode(ModbusFunctionCodes functionCode) {
		// Counterpart of isTransmissionFunctionCode: 1 to 4 and 23 give true, the write codes 5,
		// 6, 15 and 16 give false.
		switch (functionCode.getValue()) {
		case 1:
		case 2:
		case 3:
		case 4:
			return true;
		case 5:
		case 6:
		case 15:
		case 16:
			return false;
		// Code 23 returns true in both helpers.
		case 23:
			return true;
		default:
			getLogger().trace("Function Code Not found");
		}
		// Reached only for unknown codes, so an unknown code is neither transmission nor
		// reception.
		return false;
	}

	// Create TCPIP Connection section
	/**
	 * Method creating TCPIPConnection
	 * 
	 * @param tcpconnectionType
	 * @param tcpIpConnection
	 */
	private void setTCPIPConnection(TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType, TCPIPConnection tcpIpConnection) {

		// Builds the TCP/IP block for a Modbus connection: the IP part from the model's IP
		// connection, then the TCP part with keep-alive and server flag.
		TTCPIPCONNECTIONRMEXTENDED msTTCPUDPIPConnectionType = this._factoryV1.createTTCPIPCONNECTIONRMEXTENDED();
		tcpconnectionType.setTTcpIpConnection(msTTCPUDPIPConnectionType);
		msTTCPUDPIPConnectionType.setFsst(DocumentUtils.ST);
		// Create IP connection
		setIPConnection(msTTCPUDPIPConnectionType, tcpIpConnection.getIpConnection(),
				tcpIpConnection.getTcpConnection().isIsServer());
		// Create Tcp connection
		setTcpConnection(msTTCPUDPIPConnectionType, tcpIpConnection.getTcpConnection());
	}

	/**
	 * Method creating IPConnection
	 * 
	 * @param msTTCPUDPIPConnectionType
	 * @param ipConnection
	 * @param isServer
	 */
	private void setIPConnection(TTCPIPCONNECTIONRMEXTENDED msTTCPUDPIPConnectionType, IPConnection ipConnection,
			boolean isServer) {

		// Fills the IP settings shared by Modbus and raw connections, attaching the element to its
		// parent first.
		TIPCONNECTIONRMEXTENDED msTIPConnectionType = this._factoryV1.createTIPCONNECTIONRMEXTENDED();
		msTTCPUDPIPConnectionType.setTIpConnection(msTIPConnectionType);
		msTIPConnectionType.setFsst(DocumentUtils.ST);
		// The local IP address is taken from the parent device, not from the ipConnection model.
		msTIPConnectionType.setTIPAddress(XMLDocumentBuilderUtilsV1
				.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));
		// The local port comes from the model's IP connection and is written as a 16-bit value.
		msTIPConnectionType
				.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnection.getLocalPort(), DocumentUtils.ST));

		// Remote address and port are written into a separate nested element.
		setCommunicationPartner(msTIPConnectionType, ipConnection.getCommunicationPartner());

		msTIPConnectionType.setBBroadcastReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		// Multicast settings form another nested element and are always written, even when
		// multicast reception is disabled.
		setMulticast(msTIPConnectionType, ipConnection.getMulticast());

		msTIPConnectionType.setBLoopbackReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isLoopbackReceptionEnabled(), DocumentUtils.ST));

	}

	/**
	 * Method creating CommunicationPartner
	 * 
	 * @param msTIPConnectionType
	 * @param communicationPartner
	 */
	private void setCommunicationPartner(TIPCONNECTIONRMEXTENDED msTIPConnectionType,
			CommunicationPartner communicationPartner) {

		// Writes the remote partner's IP address and port into a new element attached to the IP
		// connection.
		TIPCOMMPARTNERRMBASIC msTIPCommPartnerType = this._factoryV1.createTIPCOMMPARTNERRMBASIC();
		msTIPConnectionType.setTCommunicationPartner(msTIPCommPartnerType);
		msTIPCommPartnerType.setFsst(DocumentUtils.ST);
		// The partner address is converted by getIPAddress; the partner must not be null since its
		// getters are called directly.
		msTIPCommPartnerType.setTIPAddress(
				XMLDocumentBuilderUtilsV1.getIPAddress(communicationPartner.getIpAddress(), DocumentUtils.ST));
		msTIPCommPartnerType
				.setU16Port(XMLDocumentBuilderUtilsV1.getINT16UST(communicationPartner.getPort(), DocumentUtils.ST));
	}

	/**
	 * Method creating Multicast
	 * 
	 * @param msTIPConnectionType
	 * @param multicast
	 */
	private void setMulticast(TIPCONNECTIONRMEXTENDED msTIPConnectionType, Multicast multicast) {

		// Writes multicast settings; all five values are copied even when reception is disabled in
		// the model.
		TMULTICASTLISTENRMEXTENDED msMulticastlistenType = this._factoryV1.createTMULTICASTLISTENRMEXTENDED();
		msMulticastlistenType.setFsst(DocumentUtils.ST);
		msTIPConnectionType.setTMulticast(msMulticastlistenType);

		msMulticastlistenType.setBMulticastReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(multicast.isMulticastReceptionEnabled(), DocumentUtils.ST));
		// The time-to-live is written as an 8-bit value.
		msMulticastlistenType.setU8MulticastTTL(
				XMLDocumentBuilderUtilsV1.getINT8UST(multicast.getTimeToLive(), DocumentUtils.ST));

		// Group, source and destination addresses are converted the same way as the other IP
		// addresses.
		msMulticastlistenType.setTMulticastGroupIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicast.getGroupIP(),
				DocumentUtils.ST));
		msMulticastlistenType.setTMulticastSourceIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicast.getSourceIP(),
				DocumentUtils.ST));
		msMulticastlistenType.setTMulticastDestIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicast.getDestIP(),
				DocumentUtils.ST));
	}

	/**
	 * Method creating TCPConnection
	 * 
	 * @param msTTCPIPConnectionType
	 * @param tcpConnection
	 */
	private void setTcpConnection(TTCPIPCONNECTIONRMEXTENDED msTTCPIPConnectionType, TCPConnection tcpConnection) {

		// Builds the TCP extension: keep-alive parameters first, then the server flag.
		TTCPCONNECTIONEXTENSIONRMEXTENDED msTTCPConnectionExtensionType = this._factoryV1
				.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		msTTCPIPConnectionType.setTTcpConnection(msTTCPConnectionExtensionType);
		msTTCPConnectionExtensionType.setFsst(DocumentUtils.ST);
		// The keep-alive element is nested inside the extension rather than set on the TCP/IP
		// element.
		setKeepAliveParameters(msTTCPConnectionExtensionType, tcpConnection.getKeepAliveParameters());

		// The server flag comes from the model's TCP connection.
		msTTCPConnectionExtensionType
				.setBIsServer(XMLDocumentBuilderUtilsV1.getBoolean(tcpConnection.isIsServer(), DocumentUtils.ST));

	}

	/**
	 * Method creating KeepAliveParameters
	 * 
	 * @param msTTCPConnectionExtensionType
	 * @param keepAliveParameters
	 */
	private void setKeepAliveParameters(TTCPCONNECTIONEXTENSIONRMEXTENDED msTTCPConnectionExtensionType,
			KeepAliveParameters keepAliveParameters) {

		// Copies enabled flag, timeout and interval from the model; timeout and interval are
		// written as 32-bit values.
		TTCPKEEPALIVERMBASIC msTTCPKeepAliveBasicType = this._factoryV1.createTTCPKEEPALIVERMBASIC();
		msTTCPConnectionExtensionType.setTKeepAliveParameters(msTTCPKeepAliveBasicType);
		msTTCPKeepAliveBasicType.setFsst(DocumentUtils.ST);
		msTTCPKeepAliveBasicType.setBKeepAliveEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(keepAliveParameters.isKeepAliveEnabled(), DocumentUtils.ST));
		// Timeout is written before interval; the two raw-TCP keep-alive setters run in the
		// opposite order, which does not change the element contents.
		msTTCPKeepAliveBasicType.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV1
				.getINT32UST(keepAliveParameters.getKeepAliveTimeout(), DocumentUtils.ST));
		msTTCPKeepAliveBasicType.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV1
				.getINT32UST(keepAliveParameters.getKeepAliveInterval(), DocumentUtils.ST));
	}

	// Create Modbus protocol Section
	/**
	 * Method creating ModbusProtocol
	 * 
	 * @param tcpconnectionType
	 * @param modbusProtocol
	 */
	private void setModbusProtocol(TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType, ModbusProtocol modbusProtocol) {

		// Writes the Modbus unit id, the multiple frames burst flag and the timeout block for one
		// connection.
		TMODBUSPROTOCOLRMBASIC msTModbusProtocolBasicType = this._factoryV1.createTMODBUSPROTOCOLRMBASIC();
		tcpconnectionType.setTModbusProtocol(msTModbusProtocolBasicType);
		msTModbusProtocolBasicType.setFsst(DocumentUtils.ST);
		// The unit id is written as an 8-bit value.
		msTModbusProtocolBasicType
				.setU8UnitID(XMLDocumentBuilderUtilsV1.getINT8UST(modbusProtocol.getUnitID(), DocumentUtils.ST));

		// The burst flag is copied as it stands from the model.
		msTModbusProtocolBasicType.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtilsV1
				.getBoolean(modbusProtocol.isMultipleFramesBurstRequests(), DocumentUtils.ST));

		// create TIMEOUT section
		setTimeoutValues(tcpconnectionType, msTModbusProtocolBasicType, modbusProtocol);

	}

	/**
	 * Method creating TIMEOUT values
	 * 
	 * @param tcpconnectionType
	 * @param msTModbusProtocolBasicType
	 * @param modbusProtocol
	 */
	private void setTimeoutValues(TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType,
			TMODBUSPROTOCOLRMBASIC msTModbusProtocolBasicType, ModbusProtocol modbusProtocol) {

		// The timeout block holds an enabled flag and a 32-bit value; the value is written even
		// when timeouts are disabled.
		TCOMMUNICATIONTIMEOUTRMBASIC msCommunicationTimeoutBasicType = this._factoryV1
				.createTCOMMUNICATIONTIMEOUTRMBASIC();
		msCommunicationTimeoutBasicType.setFsst(DocumentUtils.ST);
		msTModbusProtocolBasicType.setTTimeout(msCommunicationTimeoutBasicType);
		// Both timeout fields come from the Modbus protocol model.
		msCommunicationTimeoutBasicType.setBTimeoutEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(modbusProtocol.isTimeoutEnabled(), DocumentUtils.ST));
		msCommunicationTimeoutBasicType.setU32TimeoutValue(XMLDocumentBuilderUtilsV1
				.getINT32UST(modbusProtocol.getTimeoutValue(), DocumentUtils.ST));

	}

	// Create Timing Values section
	/**
	 * Method creating the TimingValues
	 * 
	 * @param tcpconnectionType
	 * @param connection
	 * @param timingValues
	 */
	private void setTimingValues(TMODBUSTCPCONNECTIONRMCOMBINED tcpconnectionType, ModbusTCPConnection connection,
			TimingValues timingValues) {

		// Writes cycle offset and cycle multiplier for a Modbus connection; the multiplier rule
		// depends on whether the connection is a client.
		TCONNECTIONTIMINGVALUESRMBASIC tConnectionTimingValues = this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		tConnectionTimingValues.setFsst(DocumentUtils.ST);
		tcpconnectionType.setTTimingValues(tConnectionTimingValues);

		// The cycle offset is copied from the model for clients and servers alike.
		tConnectionTimingValues.setU32CycleOffset(
				XMLDocumentBuilderUtilsV1.getINT32UST(timingValues.getCycleOffset(), DocumentUtils.ST));

		// The client flag is read back from the element written in createModbusTCPConnection.
		if (tcpconnectionType.getBIsClient().isValue()) {
			// Clients take the multiplier from the data flow node map entry for this connection,
			// truncated to int; the entry must exist or the lookup cannot be dereferenced.
			int cycleMultiplier = (int) (this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connection)
					.getCycleMultiplier());
			tConnectionTimingValues.setU32CycleMultiplier(
					XMLDocumentBuilderUtilsV1.getINT32UST(cycleMultiplier, DocumentUtils.ST));
		} else {
			// Server: derived from the mapping table update rate
			if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable()
					.isAutoUpdateRateEnabled()) {
				// With auto update rate enabled every server connection runs in every base cycle,
				// so the multiplier is fixed at 1.
				tConnectionTimingValues.setU32CycleMultiplier(
						XMLDocumentBuilderUtilsV1.getINT32UST(1L, DocumentUtils.ST));
			} else {
				// Otherwise the multiplier is update rate divided by base cycle time in long
				// arithmetic, truncating: 100 / 10 gives 10, 25 / 10 gives 2; it relies on
				// _baseCycleTime having been set by setSystemConfiguration earlier in the same
				// build.
				long cycleMultiplierLong = this._modbusSystemEntity.getGlobalConfiguration()
						.getModbusMappingTable().getUpdateRateValue() / this._baseCycleTime;
				// The computed long is written as a 32-bit value.
				tConnectionTimingValues.setU32CycleMultiplier(
						XMLDocumentBuilderUtilsV1.getINT32UST(cycleMultiplierLong, DocumentUtils.ST));
			}
		}
	}

	// Raw UDP Connection List section

	/**
	 * Method creating the RawConnection
	 * 
	 * @param mbTCPUDPStructure
	 */
	private void setRawUdpConnectionList(IPasProject currentProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL mbTCPUDPStructure) {

		// Attaches the raw UDP list even when the entity has none, then appends one element per
		// model connection in order.
		TRAWUDPCONNECTIONLISTRMCOMBINED rawUDPConnectionListType = this._factoryV1.createTRAWUDPCONNECTIONLISTRMCOMBINED();
		rawUDPConnectionListType.setFsst(DocumentUtils.ST);
		mbTCPUDPStructure.setTRawUdpConnectionList(rawUDPConnectionListType);
		// Raw Iterator with a cast to RawUDPConnection for each element.
		for (Iterator iterator = this._modbusSystemEntity.getRawUDPConnectionList().iterator(); iterator.hasNext();) {
			RawUDPConnection rawUDPConnection = (RawUDPConnection) iterator.next();
			rawUDPConnectionListType.getTRawUdpConnection().add(createRawUDPConnection(currentProject, rawUDPConnection));
		}

	}

	// Raw TCP Connection List section

	/**
	 * Method creating the RawConnection
	 * 
	 * @param mbTCPUDPStructure
	 */
	private void setRawTCPConnectionList(IPasProject currentProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL mbTCPUDPStructure) {

		// Same pattern as the UDP list, for raw TCP connections.
		TRAWTCPCONNECTIONLISTRMCOMBINED rawTCPConnectionListType = this._factoryV1
				.createTRAWTCPCONNECTIONLISTRMCOMBINED();
		rawTCPConnectionListType.setFsst(DocumentUtils.ST);
		mbTCPUDPStructure.setTRawTcpConnectionList(rawTCPConnectionListType);
		// Each element is cast to RawTCPConnection and converted by createRawTCPConnection.
		for (Iterator iterator = this._modbusSystemEntity.getRawTCPConnectionList().iterator(); iterator.hasNext();) {
			RawTCPConnection rawTCPConnection = (RawTCPConnection) iterator.next();
			rawTCPConnectionListType.getTRawTcpConnection().add(createRawTCPConnection(currentProject, rawTCPConnection));
		}

	}

	/**
	 * 
	 * @param sspID
	 * @param fsst
	 * @param dataLength
	 * @param dataOffset
	 * @return
	 */
	private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(String sspID, String fsst,
			int dataLength, int dataOffset) {

		// Converts one model entry into a production/consumption element with an SSP ID derived
		// from the lowercased ID text, plus data length and offset.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspProductionConsumptionRMBasic = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tsspProductionConsumptionRMBasic.setFsst(fsst);

		// The algorithm tag always uses DocumentUtils.ST, while the entry and ID value use the
		// fsst argument; every caller here passes DocumentUtils.ST, so both match.
		SSPIDAlgorithmTypeDC sspIdALgorithmType = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		// The ID value is the DocumentUtils.getMD5 result of the lowercased ID, so IDs differing
		// only in case map to the same value.
		SSPTSSPIDDC sspIdType = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(fsst,
				DocumentUtils.getMD5(sspID.toLowerCase()));
		// The stored name is the same lowercased text that was hashed.
		StringDC sspTNameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspID.toLowerCase(), fsst);

		// The three parts are combined into the SSP ID of the entry.
		tsspProductionConsumptionRMBasic.setTSSPID(
				XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdType, sspTNameDC, sspIdALgorithmType));
		// Length and offset are written as 16-bit values; larger model values go through
		// getINT16UST unchanged.
		tsspProductionConsumptionRMBasic
				.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(dataLength, DocumentUtils.ST));
		tsspProductionConsumptionRMBasic
				.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(dataOffset, DocumentUtils.ST));
		return tsspProductionConsumptionRMBasic;
	}

	// Create Raw UDP Connection section
	/**
	 * Method creating a raw UDP connection
	 * 
	 * @param currentProject
	 * 
	 * @param connection
	 */
	private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(IPasProject currentProject, RawUDPConnection connection){

		/**********************************************
		 * Raw UDP connection id
		 *********************************************/
		TRAWUDPCONNECTIONRMCOMBINED rawudpconnectionType = this._factoryV1.createTRAWUDPCONNECTIONRMCOMBINED();
		// Builds one raw UDP connection in four steps: id, IP settings, send/receive behaviour,
		// raw protocol and timing.
		rawudpconnectionType.setFsst(DocumentUtils.ST);
		// The id is set first because setRAWProtocol reads it back from this element to name the
		// data exchange points.
		rawudpconnectionType.setTConnectionId(
				XMLDocumentBuilderUtilsV1.getINT32UST(connection.getConnectionID(), DocumentUtils.ST));

		/**********************************************
		 * Ip connection settings
		 *********************************************/
		setRawUDPIPConnection(rawudpconnectionType, connection);

		/**********************************************
		 * Send/receive behaviour
		 *********************************************/
		setSendReceiceBehaviorUDP(rawudpconnectionType, connection);

		/**********************************************
		 * Raw settings
		 *********************************************/
		setRAWProtocol(currentProject, rawudpconnectionType, connection, connection.getRawCommunicationSettings());

		/**********************************************
		 * Timing values
		 *********************************************/
		setTimingValues(rawudpconnectionType, connection);
		
		// The populated element is returned for appending to the raw UDP list.
		return rawudpconnectionType;
	}

	/**
	 * Method creating the SendReceiceBehavior for UDP connections
	 * 
	 * @param rawconnectionType
	 * @param connection
	 */
	private void setSendReceiceBehaviorUDP(TRAWUDPCONNECTIONRMCOMBINED rawconnectionType,
			RawUDPConnection connection) {

		// Copies the receive-in-sequence and send-only-if-modified flags of a raw UDP connection
		// into one element.
		TSENDRECEIVEBEHAVIOURRMBASIC sndRcvBehaviour = this._factoryV1.createTSENDRECEIVEBEHAVIOURRMBASIC();
		sndRcvBehaviour.setFsst(DocumentUtils.ST);
		
		// Receive-in-sequence comes from the connection itself, not from its raw protocol
		// settings.
		sndRcvBehaviour.setBReceiveInSequence(
				XMLDocumentBuilderUtilsV1.getBoolean(connection.isReceiveInSequence(), DocumentUtils.ST));

		sndRcvBehaviour.setBSendOnlyIfModified(
				XMLDocumentBuilderUtilsV1.getBoolean(connection.isSendOnlyIfModified(), DocumentUtils.ST));
		// Attached after both flags are set.
		rawconnectionType.setTSndRcvBehaviour(sndRcvBehaviour);

	}

	/**
	 * Method creating a raw TCP connection
	 * 
	 * @param currentProject
	 * 
	 * @param connection
	 */
	private TRAWTCPCONNECTIONRMCOMBINED createRawTCPConnection(IPasProject currentProject, RawTCPConnection connection){

		/**********************************************
		 * Raw TCP connection id
		 *********************************************/
		TRAWTCPCONNECTIONRMCOMBINED rawtcpconnectionType = this._factoryV1.createTRAWTCPCONNECTIONRMCOMBINED();
		// Same flow as the raw UDP builder; the id must be set before setRAWProtocol reads it
		// back.
		rawtcpconnectionType.setFsst(DocumentUtils.ST);
		rawtcpconnectionType.setTConnectionId(
				XMLDocumentBuilderUtilsV1.getINT32UST(connection.getConnectionID(), DocumentUtils.ST));

		/**********************************************
		 * Ip connection settings
		 *********************************************/
		setRawTCPIPConnection(rawtcpconnectionType, connection);

		/**********************************************
		 * Send/receive behaviour
		 *********************************************/
		setSendReceiceBehaviorTCP(rawtcpconnectionType, connection);

		/**********************************************
		 * Raw settings
		 *********************************************/
		setRAWProtocol(currentProject, rawtcpconnectionType, connection, connection.getRawCommunicationSettings());

		/**********************************************
		 * Timing values
		 *********************************************/
		setTimingValues(rawtcpconnectionType, connection);
		
		// The populated element is returned for appending to the raw TCP list.
		return rawtcpconnectionType;
	}

	/**
	 * Method creating the SendReceiceBehavior for TCP connections
	 * 
	 * @param rawconnectionType
	 * @param connection
	 */
	private void setSendReceiceBehaviorTCP(TRAWTCPCONNECTIONRMCOMBINED rawconnectionType,
			RawTCPConnection connection) {

		// Identical to the UDP variant, reading the flags from a raw TCP connection.
		TSENDRECEIVEBEHAVIOURRMBASIC sndRcvBehaviour = this._factoryV1.createTSENDRECEIVEBEHAVIOURRMBASIC();
		sndRcvBehaviour.setFsst(DocumentUtils.ST);
		
		sndRcvBehaviour.setBReceiveInSequence(
				XMLDocumentBuilderUtilsV1.getBoolean(connection.isReceiveInSequence(), DocumentUtils.ST));

		sndRcvBehaviour.setBSendOnlyIfModified(
				XMLDocumentBuilderUtilsV1.getBoolean(connection.isSendOnlyIfModified(), DocumentUtils.ST));
		// The behaviour element is attached to the raw TCP connection after both flags are
		// written.
		rawconnectionType.setTSndRcvBehaviour(sndRcvBehaviour);

	}

	/**
	 * Method creating Timing values
	 * 
	 * @param rawconnectionType
	 * @param connection
	 */
	private void setTimingValues(TRAWUDPCONNECTIONRMCOMBINED rawconnectionType,
			RawUDPConnection connection) {

		// Raw UDP timing: the offset comes from the model, the multiplier always from the data
		// flow node map, unlike Modbus servers.
		TCONNECTIONTIMINGVALUESRMBASIC tConnectionTimingValues = this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		tConnectionTimingValues.setFsst(DocumentUtils.ST);
		rawconnectionType.setTTimingValues(tConnectionTimingValues);

		tConnectionTimingValues.setU32CycleOffset(XMLDocumentBuilderUtilsV1
				.getINT32UST(connection.getTimingValues().getCycleOffset(), DocumentUtils.ST));

		// The map entry for this connection is required; its multiplier is truncated to int.
		int cycleMultiplier = (int) (this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connection).getCycleMultiplier());
		tConnectionTimingValues
				.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(cycleMultiplier, DocumentUtils.ST));
	}

	/**
	 * Method creating Timing values
	 * 
	 * @param rawconnectionType
	 * @param connection
	 */
	private void setTimingValues(TRAWTCPCONNECTIONRMCOMBINED rawconnectionType,
			RawTCPConnection connection) {

		// Raw TCP counterpart of the UDP overload, with the same offset and multiplier rules.
		TCONNECTIONTIMINGVALUESRMBASIC tConnectionTimingValues = this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		tConnectionTimingValues.setFsst(DocumentUtils.ST);
		rawconnectionType.setTTimingValues(tConnectionTimingValues);

		tConnectionTimingValues.setU32CycleOffset(XMLDocumentBuilderUtilsV1
				.getINT32UST(connection.getTimingValues().getCycleOffset(), DocumentUtils.ST));

		// Same data flow node lookup and int truncation as for raw UDP connections.
		int cycleMultiplier = (int) (this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connection).getCycleMultiplier());
		tConnectionTimingValues
				.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(cycleMultiplier, DocumentUtils.ST));
	}

	/**
	 * Method creating UDPIP Connection
	 * 
	 * @param rawconnectionType
	 * @param rawudpconnection
	 */
	private void setRawUDPIPConnection(TRAWUDPCONNECTIONRMCOMBINED rawconnectionType,
			RawUDPConnection rawudpconnection) {

		// Creates the UDP/IP wrapper, attaches it, then delegates the IP details to the
		// IPConnection overload of the same name.
		TUDPIPCONNECTIONRMEXTENDED msTUDPIPConnectionrmextendedType = this._factoryV1
				.createTUDPIPCONNECTIONRMEXTENDED();
		// The wrapper carries only the IP connection; UDP has no TCP extension or keep-alive.
		rawconnectionType.setTUdpIpConnection(msTUDPIPConnectionrmextendedType);
		msTUDPIPConnectionrmextendedType.setFsst(DocumentUtils.ST);
		// Create IP connection
		setRawUDPIPConnection(msTUDPIPConnectionrmextendedType, rawudpconnection.getIpConnectionSettings());
	}

	/**
	 * Method creating TCPIP Connection
	 * 
	 * @param rawconnectionType
	 * @param rawtcpconnection
	 */
	private void setRawTCPIPConnection(TRAWTCPCONNECTIONRMCOMBINED rawconnectionType,
			RawTCPConnection rawtcpconnection) {

		// Builds the raw TCP/IP block: IP settings first, then the TCP extension with keep-alive
		// and server flag.
		TTCPIPCONNECTIONRMEXTENDED msTCPIPConnectionrmextendedType = this._factoryV1
				.createTTCPIPCONNECTIONRMEXTENDED();
		rawconnectionType.setTTcpIpConnection(msTCPIPConnectionrmextendedType);
		msTCPIPConnectionrmextendedType.setFsst(DocumentUtils.ST);
		// The IP part is filled by a method that writes the same fields as setIPConnection.
		setRawTCPIPConnectionSettings(msTCPIPConnectionrmextendedType, rawtcpconnection.getIpConnectionSettings());
		// TCP CONNECTION
		setRawTCPConnection(msTCPIPConnectionrmextendedType, rawtcpconnection);
	}

	/**
	 * Method creating UDPIP Connection
	 * 
	 * @param msTUDPIPConnectionrmextendedType
	 * @param ipConnection
	 */
	private void setRawUDPIPConnection(TUDPIPCONNECTIONRMEXTENDED msTUDPIPConnectionrmextendedType,
			IPConnection ipConnection) {

		// CONNECTION RM EXTENDED
		TIPCONNECTIONRMEXTENDED msTIPConnectionType = this._factoryV1.createTIPCONNECTIONRMEXTENDED();
		// Fills IP settings for a raw UDP connection with the same fields and sources as
		// setIPConnection, including the local address from the parent device.
		msTUDPIPConnectionrmextendedType.setTIpConnection(msTIPConnectionType);
		// The wrapper links to this element before its fields are written.
		msTIPConnectionType.setFsst(DocumentUtils.ST);

		// IP address from parent Device
		msTIPConnectionType.setTIPAddress(XMLDocumentBuilderUtilsV1
				.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));

		// LOCAL PORT
		msTIPConnectionType
				.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnection.getLocalPort(), DocumentUtils.ST));

		// COMMUNICATION PARTNER
		setCommunicationPartner(msTIPConnectionType, ipConnection.getCommunicationPartner());

		// BROADCAST RECEPTION ENABLED FLAG
		msTIPConnectionType.setBBroadcastReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		// MULTICAST
		setMulticast(msTIPConnectionType, ipConnection.getMulticast());

		// LOOPBACK RECEPTION ENABLED FLAG
		msTIPConnectionType.setBLoopbackReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isLoopbackReceptionEnabled(), DocumentUtils.ST));

	}

	/**
	 * Method creating TCPIPConnection settings
	 * 
	 * @param msTCPIPConnectionrmextendedType
	 * @param ipConnection
	 */
	private void setRawTCPIPConnectionSettings(TTCPIPCONNECTIONRMEXTENDED msTCPIPConnectionrmextendedType,
			IPConnection ipConnection) {

		// CONNECTION RM EXTENDED
		TIPCONNECTIONRMEXTENDED msTIPConnectionType = this._factoryV1.createTIPCONNECTIONRMEXTENDED();
		// Same field set as the UDP variant, attached to the TCP/IP wrapper instead.
		msTCPIPConnectionrmextendedType.setTIpConnection(msTIPConnectionType);
		msTIPConnectionType.setFsst(DocumentUtils.ST);

		// IP address from parent Device
		msTIPConnectionType.setTIPAddress(XMLDocumentBuilderUtilsV1
				.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));

		// LOCAL PORT
		msTIPConnectionType
				.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnection.getLocalPort(), DocumentUtils.ST));

		// COMMUNICATION PARTNER
		setCommunicationPartner(msTIPConnectionType, ipConnection.getCommunicationPartner());

		// BROADCAST RECEPTION ENABLED FLAG
		msTIPConnectionType.setBBroadcastReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		// MULTICAST
		setMulticast(msTIPConnectionType, ipConnection.getMulticast());

		// LOOPBACK RECEPTION ENABLED FLAG
		msTIPConnectionType.setBLoopbackReceptionEnabled(
				XMLDocumentBuilderUtilsV1.getBoolean(ipConnection.isLoopbackReceptionEnabled(), DocumentUtils.ST));

	}

	/**
	 * Method creating TCPConnection
	 * 
	 * @param msTCPIPConnectionrmextendedType
	 * @param rawtcpconnection
	 */
	private void setRawTCPConnection(TTCPIPCONNECTIONRMEXTENDED msTCPIPConnectionrmextendedType,
			RawTCPConnection rawtcpconnection) {

		// TCP Connection extension
		TTCPCONNECTIONEXTENSIONRMEXTENDED msTTCPConnectionExtensionType = this._factoryV1
				.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		// Keep-alive is filled before the extension is attached; because objects are linked by
		// reference, the order of these calls does not change the result.
		msTTCPConnectionExtensionType.setFsst(DocumentUtils.ST);
		// KeepAlive Parameters
		setRawTCPConnectionKeepAlive(msTTCPConnectionExtensionType, rawtcpconnection);
		// Attaches the extension to the TCP/IP element; the server flag is set afterwards on the
		// same object.
		msTCPIPConnectionrmextendedType.setTTcpConnection(msTTCPConnectionExtensionType);

		msTTCPConnectionExtensionType
				.setBIsServer(XMLDocumentBuilderUtilsV1.getBoolean(rawtcpconnection.isIsServer(), DocumentUtils.ST));
	}

	/**
	 * Method creating KeepAlive for TCP Connection
	 * 
	 * @param msTTCPConnectionExtensionType
	 * @param rawconnection
	 */
	private void setRawTCPConnectionKeepAlive(TTCPCONNECTIONEXTENSIONRMEXTENDED msTTCPConnectionExtensionType,
			RawTCPConnection rawconnection) {

		// Copies keep-alive flag, interval and timeout from the raw TCP connection's keep-alive
		// parameters, which must be present.
		TTCPKEEPALIVERMBASIC msTTCPKeepAliveType = this._factoryV1.createTTCPKEEPALIVERMBASIC();
		msTTCPKeepAliveType.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV1
				.getBoolean(rawconnection.getKeepAliveParameters().isKeepAliveEnabled(), DocumentUtils.ST));
		msTTCPKeepAliveType
				.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV1.getINT32UST(rawconnection
						.getKeepAliveParameters().getKeepAliveInterval(), DocumentUtils.ST));
		msTTCPKeepAliveType
				.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV1.getINT32UST(rawconnection
						.getKeepAliveParameters().getKeepAliveTimeout(), DocumentUtils.ST));
		// The state is set after the values; it is still set before the element is attached below.
		msTTCPKeepAliveType.setFsst(DocumentUtils.ST);
		// Attaching last makes the element visible in the tree only once it is complete.
		msTTCPConnectionExtensionType.setTKeepAliveParameters(msTTCPKeepAliveType);
	}

	/**
	 * Method creating raw protocol for UDP connection
	 * 
	 * @param currentProject
	 * 
	 * @param rawconnectionType
	 * @param rawConnection
	 * @param settings
	 */
	private void setRAWProtocol(IPasProject currentProject, TRAWUDPCONNECTIONRMCOMBINED rawconnectionType,
			RawUDPConnection rawConnection, RAWProtocol settings) {

		// RAW COMMUNICATION SETTINGS
		TRAWPROTOCOLRMEXTENDED rawProtocolType = this._factoryV1.createTRAWPROTOCOLRMEXTENDED();
		// Writes the communication direction literal, then the consumption and production entries
		// required by that direction, then the timeout.
		rawconnectionType.setTRawProtocol(rawProtocolType);
		rawProtocolType.setFsst(DocumentUtils.ST);

		// The direction element stores the literal of the model enum unchanged.
		TCOMMUNICATIONDIRECTIONRMBASIC commDirection = this._factoryV1.createTCOMMUNICATIONDIRECTIONRMBASIC();
		rawProtocolType.setECommDirection(commDirection);
		commDirection.setFsst(DocumentUtils.ST);
		// The literal written here is what identifies the direction in the document.
		commDirection.setValue(settings.getCommunicationDirection().getLiteral());

		// TRANSMISSION and TRANSMISSION_RECEPTION fill the consumption entry from the transmission
		// length and address; plain TRANSMISSION also gives production the unused placeholder.
		if (settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)
				|| settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {
			populateRAWUDPConsumption(currentProject, rawProtocolType, rawconnectionType, settings);
			// Only the single-direction case needs a placeholder; TRANSMISSION_RECEPTION fills
			// production in the next block.
			if (settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)) {
				TSSPPRODUCTIONCONSUMPTIONRMBASIC dataProduction = createUnusedRAWProtocolConsumptionProduction();
				rawProtocolType.setTDataProduction(dataProduction);
			}
		}

		// RECEPTION and TRANSMISSION_RECEPTION fill production from reception length and address;
		// plain RECEPTION gives consumption the placeholder, so both slots are always set for
		// these three directions.
		if (settings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)
				|| settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {
			populateRAWUDPProduction(currentProject, rawProtocolType, rawconnectionType, settings);
			if (settings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)) {
				TSSPPRODUCTIONCONSUMPTIONRMBASIC dataConsumption = createUnusedRAWProtocolConsumptionProduction();
				rawProtocolType.setTDataConsumption(dataConsumption);
			}
		}

		// The timeout block is written for every direction, including one matching none of the
		// cases above.
		setTimeout(rawProtocolType, settings);
	}

	/**
	 * Method creating raw protocol for TCP connection
	 * 
	 * @param currentProject
	 * 
	 * @param rawconnectionType
	 * @param rawConnection
	 * @param settings
	 */
	private void setRAWProtocol(IPasProject currentProject, TRAWTCPCONNECTIONRMCOMBINED rawconnectionType,
			RawTCPConnection rawConnection, RAWProtocol settings) {

		// RAW COMMUNICATION SETTINGS
		TRAWPROTOCOLRMEXTENDED rawProtocolType = this._factoryV1.createTRAWPROTOCOLRMEXTENDED();
		// TCP counterpart of the UDP overload, with the same direction rules; only the populate
		// methods differ in the connection type they read the id from.
		rawconnectionType.setTRawProtocol(rawProtocolType);
		rawProtocolType.setFsst(DocumentUtils.ST);

		TCOMMUNICATIONDIRECTIONRMBASIC commDirection = this._factoryV1.createTCOMMUNICATIONDIRECTIONRMBASIC();
		rawProtocolType.setECommDirection(commDirection);
		commDirection.setFsst(DocumentUtils.ST);
		commDirection.setValue(settings.getCommunicationDirection().getLiteral());

		// For example TRANSMISSION fills consumption and sets the placeholder as production,
		// leaving no slot empty.
		if (settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)
				|| settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {
			populateRAWTCPConsumption(currentProject, rawProtocolType, rawconnectionType, settings);
			if (settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)) {
				TSSPPRODUCTIONCONSUMPTIONRMBASIC dataProduction = createUnusedRAWProtocolConsumptionProduction();
				rawProtocolType.setTDataProduction(dataProduction);
			}
		}

		if (settings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)
				|| settings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)) {
			populateRAWTCPProduction(currentProject, rawProtocolType, rawconnectionType, settings);
			if (settings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)) {
				TSSPPRODUCTIONCONSUMPTIONRMBASIC dataConsumption = createUnusedRAWProtocolConsumptionProduction();
				rawProtocolType.setTDataConsumption(dataConsumption);
			}
		}

		setTimeout(rawProtocolType, settings);
	}

	/**
	 * Placeholder for an unused raw direction, built from SSPIDutil.getInvalidId in the same way
	 * as createUnusedDataAccess.
	 */
	private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction() {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC value = this._factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		value.setFsst(DocumentUtils.ST);

		// The name and the hash below are both taken from the lowercased invalid id, so they stay
		// consistent.
		StringDC tname = XMLDocumentBuilderUtilsV1.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);

		SSPTSSPIDDC sspId = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC sspIdAlgorithmType = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		value.setTSSPID(
				XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspId, tname, sspIdAlgorithmType));
		// Offset and length are both 0, so the placeholder maps no data.
		value.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(0, DocumentUtils.ST));
		value.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(0, DocumentUtils.ST));
		return value;

	}

	/**
	 * Populate consumptions
	 * 
	 * @param currentProject
	 * 
	 * @param rawProtocolType
	 * @param rawconnectionType
	 * @param rawProtocol
	 */
	private void populateRAWUDPConsumption(IPasProject currentProject, TRAWPROTOCOLRMEXTENDED rawProtocolType,
			TRAWUDPCONNECTIONRMCOMBINED rawconnectionType, RAWProtocol rawProtocol) {

		// Fills the consumption entry of a raw UDP connection; the element is attached before its
		// fields are set.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC dataConsumptionType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocolType.setTDataConsumption(dataConsumptionType);
		dataConsumptionType.setFsst(DocumentUtils.ST);

		// The consumption name is built from project, connection id and device name and
		// lowercased; the connection id is read from the element, so it must already be set.
		String connectionName = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(currentProject,
				(int) rawconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(connectionName, DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(connectionName));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		dataConsumptionType
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		// The transmission length becomes the data length.
		dataConsumptionType.setU16DataLength(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getTransmissionLength(), DocumentUtils.ST));

		// The transmission address becomes the data offset.
		dataConsumptionType.setU16DataOffset(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getTransmissionAddress(), DocumentUtils.ST));
	}

	/**
	 * Populate consumptions
	 * 
	 * @param currentProject
	 * 
	 * @param rawProtocolType
	 * @param rawconnectionType
	 * @param rawProtocol
	 */
	private void populateRAWTCPConsumption(IPasProject currentProject, TRAWPROTOCOLRMEXTENDED rawProtocolType,
			TRAWTCPCONNECTIONRMCOMBINED rawconnectionType, RAWProtocol rawProtocol) {

		// Same as populateRAWUDPConsumption but reads the connection id from a raw TCP connection
		// element.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC dataConsumptionType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocolType.setTDataConsumption(dataConsumptionType);
		dataConsumptionType.setFsst(DocumentUtils.ST);

		String connectionName = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(currentProject,
				(int) rawconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(connectionName, DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(connectionName));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		dataConsumptionType
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		dataConsumptionType.setU16DataLength(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getTransmissionLength(), DocumentUtils.ST));

		dataConsumptionType.setU16DataOffset(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getTransmissionAddress(), DocumentUtils.ST));
	}

	/**
	 * Populate production
	 * 
	 * @param currentProject
	 * 
	 * @param rawProtocolType
	 * @param rawconnectionType
	 * @param rawProtocol
	 */
	private void populateRAWUDPProduction(IPasProject currentProject, TRAWPROTOCOLRMEXTENDED rawProtocolType,
			TRAWUDPCONNECTIONRMCOMBINED rawconnectionType, RAWProtocol rawProtocol) {

		// Fills the production entry of a raw UDP connection from the reception settings, named
		// with the production name.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC dataProductionType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocolType.setTDataProduction(dataProductionType);
		dataProductionType.setFsst(DocumentUtils.ST);

		String connectionName = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(currentProject,
				(int) rawconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(connectionName, DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(connectionName));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		dataProductionType
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		// Reception length becomes data length and reception address becomes data offset, both as
		// 16-bit values.
		dataProductionType.setU16DataLength(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getReceptionLength(), DocumentUtils.ST));

		dataProductionType.setU16DataOffset(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getReceptionAddress(), DocumentUtils.ST));
	}

	/**
	 * Populate production
	 * 
	 * @param currentProject
	 * 
	 * @param rawProtocolType
	 * @param rawconnectionType
	 * @param rawProtocol
	 */
	private void populateRAWTCPProduction(IPasProject currentProject, TRAWPROTOCOLRMEXTENDED rawProtocolType,
			TRAWTCPCONNECTIONRMCOMBINED rawconnectionType, RAWProtocol rawProtocol) {

		// Same as populateRAWUDPProduction but reads the connection id from a raw TCP connection
		// element.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC dataProductionType = this._factoryV1
				.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocolType.setTDataProduction(dataProductionType);
		dataProductionType.setFsst(DocumentUtils.ST);

		String connectionName = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(currentProject,
				(int) rawconnectionType.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC sspTnameUSTType = XMLDocumentBuilderUtilsV1.getStringDC(connectionName, DocumentUtils.ST);

		SSPTSSPIDDC sspIdValue = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST,
				DocumentUtils.getMD5(connectionName));
		SSPIDAlgorithmTypeDC sspIdAlgorithm = XMLDocumentBuilderUtilsV1
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		dataProductionType
				.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, sspIdValue, sspTnameUSTType,
						sspIdAlgorithm));

		dataProductionType.setU16DataLength(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getReceptionLength(), DocumentUtils.ST));

		dataProductionType.setU16DataOffset(
				XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocol.getReceptionAddress(), DocumentUtils.ST));
	}

	/**
	 * Method creating timeout values
	 * 
	 * @param rawProtocolType
	 * @param rawProtocol
	 */
	private void setTimeout(TRAWPROTOCOLRMEXTENDED rawProtocolType, RAWProtocol rawProtocol) {

		// Writes the raw protocol timeout flag and value; the value is written even when the
		// timeout is disabled.
		TCOMMUNICATIONTIMEOUTRMBASIC communicationTimeoutType = this._factoryV1.createTCOMMUNICATIONTIMEOUTRMBASIC();
		rawProtocolType.setTTimeout(communicationTimeoutType);
		communicationTimeoutType.setFsst(DocumentUtils.ST);
		// Flag and value come from the raw protocol settings, not from the connection.
		communicationTimeoutType
				.setBTimeoutEnabled(XMLDocumentBuilderUtilsV1.getBoolean(rawProtocol.isTimeoutEnabled(), DocumentUtils.ST));
		communicationTimeoutType.setU32TimeoutValue(
				XMLDocumentBuilderUtilsV1.getINT32UST(rawProtocol.getTimeoutValue(), DocumentUtils.ST));
	}

}
