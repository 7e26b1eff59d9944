/*
 * Turns the Modbus system entity into an SSP configuration document covering Modbus TCP, raw UDP,
 * raw TCP and UDP-using-blocks connections. createModbusTCPIO makes the document shell, and the
 * private call chain below it builds the content tree top-down: most nodes are created, hung on
 * their parent, then filled from the matching model object. The global part runs first and stores
 * the base cycle time in _baseCycleTime, which Modbus server timing later divides by. Data
 * endpoints are named by a lowercased string plus its DocumentUtils.getMD5 value under the BY_NAME
 * algorithm, and an unused direction gets a placeholder built from SSPIDutil.getInvalidId.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import static com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils.ST;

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
 * Concrete document builder; the only public entry besides the constructor and logger is
 * createModbusTCPIO, and every private method reads the model through the inherited
 * _modbusSystemEntity and writes into nodes passed down by its caller.
 */
public class ModbusTCPIOXMLDocumentBuilderR14 extends  AbsModbusTCPIOXMLDocBuilder{

	/**
	 * Single factory reused for every content node this builder creates; a few nodes (client
	 * settings, client function code, client data access) are instead created with new.
	 */
	private ObjectFactory _factoryV2 = new ObjectFactory();
	/**
	 * Base cycle time shared between setSystemConfiguration, which writes it, and the Modbus
	 * server branch of setTimingValues, which divides by it; it is reset to 0 at the start of each
	 * createModbusTCPIO run.
	 */
	private long _baseCycleTime;
	/**
	 * Compared against list sizes in the register range methods to decide whether the copy loops
	 * run.
	 */
	private static final int ZERO = 0;
	/**
	 * Written unchanged into the socket limit field of the UDP-using-blocks list, whatever the
	 * number of instances that list receives.
	 */
	private static final long MAX_NO_OF_SOCKETS_UDP_BLOCKS = 9;
	
	 /**
	  * Fetches the logger from the platform plugin on each call; it is used only for trace
	  * messages when a Modbus function code is not recognised or cannot be classified.
	  */
	 public static Logger getLogger() {
			return PlatformCorePlugin.getLogger(ModbusTCPIOXMLDocumentBuilderR14.class);
		}

	/**
	 * Hands the device, system entity and firmware version to the base builder; nothing else
	 * happens here, so all building work is deferred to createModbusTCPIO.
	 */
	public ModbusTCPIOXMLDocumentBuilderR14(PilzDevice pilzDevice,
			ModbusTCPSystemEntity sysEntity, String fwVersion) {
		super(pilzDevice, sysEntity, fwVersion);
	}

	/**
	 * Builds and returns a complete document; the shell comes from DocumentUtils and the content
	 * is filled in place by getDocumentContent before the document is returned.
	 */
	@Override
	public SSPDocumentType createModbusTCPIO(IPasProject pasProject) {
		// Clears any base cycle time left from a previous run on this instance, so a stale value
		// cannot reach the timing divisions before setSystemConfiguration recomputes it.
		_baseCycleTime =0;
		SSPDocumentType sspDocumentType = null;
		// The document name from ModbusSSPIDDocumentUtils is lowercased, matching the lowercase
		// rule used for every name that is hashed elsewhere in this builder; type and version come
		// from the base builder.
		sspDocumentType = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				getDocumentType(),
				ModbusSSPIDDocumentUtils.getDocumentName(pasProject,_modbusSystemEntity).toLowerCase(),
				getDocumentVersion(), "ssp.platform.sw_domain::pst.document.content.v1");
		// The content slot of the freshly made shell is where the Modbus configuration root is
		// placed.
		SSPDocumentContentAnyType sspDocumentContentAnyType = sspDocumentType
				.getDocumentContent().getDocumentContentAny();
		// Fills the content slot; the returned document carries whatever this chain built, with no
		// further checks.
		getDocumentContent(pasProject,sspDocumentContentAnyType);
		return sspDocumentType;
	}

	/**
	 * Creates the root content node, places it in the any slot, and only then builds its
	 * configuration subtree.
	 */
	private void getDocumentContent(IPasProject pasProject,
			SSPDocumentContentAnyType sspDocumentContentAnyType) {
		RIOMBTCPCONFIGCONTENT riombtcpconfigcontent =_factoryV2.createRIOMBTCPCONFIGCONTENT();
		riombtcpconfigcontent.setFsst(ST);
		sspDocumentContentAnyType.setAny(riombtcpconfigcontent);
		setModbusTcpUdpConfiguration(pasProject, riombtcpconfigcontent);
		
	}
	/**
	 * Fixes the build order: global configuration first, then the four connection lists in the
	 * order Modbus TCP, raw UDP, raw TCP, UDP using blocks. Each list node is attached even when
	 * its source list is empty.
	 */
	private void setModbusTcpUdpConfiguration(IPasProject pasProject,RIOMBTCPCONFIGCONTENT riombtcpconfigcontent){
		TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal = _factoryV2.createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
		tmodbustcpudpconfigurationstructurermfinal.setFsst(ST);
		riombtcpconfigcontent.setTModbusTcpUdpConfiguration(tmodbustcpudpconfigurationstructurermfinal);
		// Must run before the connection lists, because it sets _baseCycleTime, which Modbus
		// server connections without auto update divide by in setTimingValues.
		setGlobalConfiguration(tmodbustcpudpconfigurationstructurermfinal);
		setModbusTCPConnectionList(pasProject,tmodbustcpudpconfigurationstructurermfinal);
		setRawUdpConnectionList(pasProject,tmodbustcpudpconfigurationstructurermfinal);
		setRawTCPConnectionList(pasProject,tmodbustcpudpconfigurationstructurermfinal);
		setUdpUsingBlocksConnectionList(pasProject,tmodbustcpudpconfigurationstructurermfinal);
	}
	/**
	 * Builds the global node with two children: system settings (base cycle time) and Modbus
	 * settings (register mapping tables).
	 */
	private void setGlobalConfiguration(
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal) {
		TGLOBALCONFIGURATIONRMCOMBINED tglobalconfigurationrmcombined  = _factoryV2.createTGLOBALCONFIGURATIONRMCOMBINED(); 
		tglobalconfigurationrmcombined.setFsst(ST);
		tmodbustcpudpconfigurationstructurermfinal.setTGlobalConfiguration(tglobalconfigurationrmcombined);
		// System global is built before Modbus global; the order has no data dependency between
		// the two, but it decides where _baseCycleTime is set in the run.
		setSystemGlobal(tglobalconfigurationrmcombined);
		setModbusGlobal( tglobalconfigurationrmcombined);
	}

	/**
	 * Wraps the system configuration node; its only content is produced by setSystemConfiguration.
	 */
	private void setSystemGlobal(
			TGLOBALCONFIGURATIONRMCOMBINED tglobalconfigurationrmcombined) {
		TSYSTEMGLOBALRMCOMBINED tsystemglobalrmcombined = _factoryV2.createTSYSTEMGLOBALRMCOMBINED();
		tsystemglobalrmcombined.setFsst(ST);
		tglobalconfigurationrmcombined.setTSystemGlobal(tsystemglobalrmcombined);
		setSystemConfiguration(tsystemglobalrmcombined);
	}
	
	/**
	 * Chooses the base cycle time and writes it as a 32-bit value. The first task must exist,
	 * since its cycle time is read without a size check.
	 */
	private void setSystemConfiguration(
			TSYSTEMGLOBALRMCOMBINED tsystemglobalrmcombined) {
		TSYSTEMCONFIGURATIONRMBASIC tsystemconfigurationrmbasic = _factoryV2.createTSYSTEMCONFIGURATIONRMBASIC();
		tsystemconfigurationrmbasic.setFsst(ST);
		tsystemglobalrmcombined.setTSystemConfiguration(tsystemconfigurationrmbasic);
		// Only the first task of the system entity is consulted; any further tasks do not affect
		// the base cycle time.
		long cycleTime = ((Task) _modbusSystemEntity.getTasks().get(0)).getCycleTime();
		// A nonzero task cycle time wins; otherwise the global configuration's base cycle time is
		// used. Example: task cycle time 10 gives 10; task cycle time 0 with a global base of 4
		// gives 4.
		if(cycleTime!=0){
			_baseCycleTime = cycleTime;
		}else{
			_baseCycleTime = _modbusSystemEntity.getGlobalConfiguration().getBaseCycleTime();
		}
		// The chosen value is also the divisor later used for Modbus server cycle multipliers, so
		// what is written here and what timing uses are the same number.
		INT32UST u32BaseCycleTime = XMLDocumentBuilderUtilsV2.getINT32UST(_baseCycleTime, ST);
		u32BaseCycleTime.setFsst(ST);
		tsystemconfigurationrmbasic.setU32BaseCycleTime(u32BaseCycleTime);
	}
	/**
	 * Modbus global settings currently hold only the mapping tables built by setMappingTables.
	 */
	private void setModbusGlobal(
			TGLOBALCONFIGURATIONRMCOMBINED tglobalconfigurationrmcombined) {
		TMODBUSGLOBALRMCOMBINED tmodbusglobalrmcombined = _factoryV2.createTMODBUSGLOBALRMCOMBINED();
		tmodbusglobalrmcombined.setFsst(ST);
		tglobalconfigurationrmcombined.setTModbusGlobal(tmodbusglobalrmcombined);
		setMappingTables(tmodbusglobalrmcombined);
	}

	/**
	 * Builds all four register ranges under one mapping table. Ranges 0 and 4 carry both a
	 * production and a consumption list; ranges 1 and 3 carry only a consumption list.
	 */
	private void setMappingTables(
			TMODBUSGLOBALRMCOMBINED tmodbusglobalrmcombined) {
		TMODBUSMAPPINGTABLERMEXTENDED tmodbusmappingtable = _factoryV2.createTMODBUSMAPPINGTABLERMEXTENDED();
		tmodbusmappingtable.setFsst(ST);
		tmodbusglobalrmcombined.setTModbusMappingTable(tmodbusmappingtable);
		setRegisterRange0(tmodbusmappingtable);
		setRegisterRange1(tmodbusmappingtable);
		setRegisterRange3(tmodbusmappingtable);
		setRegisterRange4(tmodbusmappingtable);
	}
	
	/**
	 * Copies register range 0 from the model. Both lists are created and attached before any
	 * entries are copied, so the document always has both lists, possibly empty.
	 */
	private void setRegisterRange0(
			TMODBUSMAPPINGTABLERMEXTENDED tmodbusmappingtable) {
		TMODBUSREGISTERRANGE0RMEXTENDED tmodbusregisterrange0rmextended = _factoryV2.createTMODBUSREGISTERRANGE0RMEXTENDED();
		tmodbusregisterrange0rmextended.setFsst(ST);
		tmodbusmappingtable.setTRegisterRange0(tmodbusregisterrange0rmextended);
		// Two distinct list objects are needed, one for consumption and one for production,
		// because the same object must not back both slots.
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended.setFsst(ST);
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended1 = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended1.setFsst(ST);
		// Model range read once here and used by both loops; the guard below reads the same range
		// again through the full getter chain.
		RegisterRange0  registerrange0 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0();
		tmodbusregisterrange0rmextended.setAtConsumptionList(tsspproductionconsumptionlistrmextended);
		tmodbusregisterrange0rmextended.setAtProductionList(tsspproductionconsumptionlistrmextended1);
		// The non-short-circuit & evaluates both size checks; the loops are skipped only when both
		// lists are empty. Example: 0 consumption and 3 production entries still runs, copying 3
		// production entries and none for consumption.
		if(!(_modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange0().getConsumptionList().size() == ZERO
			 & _modbusSystemEntity.getGlobalConfiguration()
					.getModbusMappingTable().getRegisterRange0().getProductionList().size() == ZERO)){
				// Each model production entry becomes one document entry in the same order, built
				// by getTProductionConsumption from its SSP ID, data length and data offset.
				for (Iterator iterator =registerrange0.getProductionList().iterator(); iterator.hasNext();) {
					TProductionConsumption tProductionConsumptionP = (TProductionConsumption) iterator.next();
					TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasicP= getTProductionConsumption(tProductionConsumptionP.getSspID(), ST, tProductionConsumptionP.getDataLength(), tProductionConsumptionP.getDataOffset());
					tmodbusregisterrange0rmextended.getAtProductionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasicP);
				}
				// Consumption entries are copied the same way into the consumption list; the two
				// loops are independent, so their order only affects build sequence, not content.
				for (Iterator iterator = registerrange0.getConsumptionList().iterator(); iterator.hasNext();) {
					TProductionConsumption tProductionConsumptionC= (TProductionConsumption) iterator.next();
					TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasicC = getTProductionConsumption(tProductionConsumptionC.getSspID(), ST, tProductionConsumptionC.getDataLength(), tProductionConsumptionC.getDataOffset());
					tmodbusregisterrange0rmextended.getAtConsumptionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasicC);
				}
		}			
     }
	/**
	 * Copies register range 1, which has only a consumption list; the list node is attached even
	 * when the model list is empty.
	 */
	private void setRegisterRange1(
			TMODBUSMAPPINGTABLERMEXTENDED tmodbusmappingtable) {
		TMODBUSREGISTERRANGE1RMEXTENDED tmodbusregisterrange1rmextended  = _factoryV2.createTMODBUSREGISTERRANGE1RMEXTENDED();
		tmodbusregisterrange1rmextended.setFsst(ST);
		tmodbusmappingtable.setTRegisterRange1(tmodbusregisterrange1rmextended);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended.setFsst(ST);
		RegisterRange1  registerrange1 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange1();
		tmodbusregisterrange1rmextended.setAtConsumptionList(tsspproductionconsumptionlistrmextended);
		// Skips the loop only when the consumption list is empty; iterating an empty list would
		// add nothing either, so the output is the same.
		if(!(_modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange1().getConsumptionList().size() == ZERO)){
				// One document entry per model entry, preserving model order.
				for (Iterator iterator = registerrange1.getConsumptionList().iterator(); iterator.hasNext();) {
					TProductionConsumption tProductionConsumption= (TProductionConsumption) iterator.next();
					TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasic = getTProductionConsumption(tProductionConsumption.getSspID(), ST, tProductionConsumption.getDataLength(), tProductionConsumption.getDataOffset());
					tmodbusregisterrange1rmextended.getAtConsumptionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasic);
				}
		}	
	}
	/**
	 * Copies register range 3 exactly like range 1: a single consumption list, always attached.
	 */
	private void setRegisterRange3(
			TMODBUSMAPPINGTABLERMEXTENDED tmodbusmappingtable) {
		TMODBUSREGISTERRANGE3RMEXTENDED tmodbusregisterrange3rmextended  = _factoryV2.createTMODBUSREGISTERRANGE3RMEXTENDED();
		tmodbusregisterrange3rmextended.setFsst(ST);
		tmodbusmappingtable.setTRegisterRange3(tmodbusregisterrange3rmextended);
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended.setFsst(ST);
		RegisterRange3  registerrange3 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange3();
		tmodbusregisterrange3rmextended.setAtConsumptionList(tsspproductionconsumptionlistrmextended);
		if(!(_modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange3().getConsumptionList().size() == ZERO)){
				// Entries are converted one by one with getTProductionConsumption; SSP IDs are
				// lowercased inside that helper.
				for (Iterator iterator = registerrange3.getConsumptionList().iterator(); iterator.hasNext();) {
					TProductionConsumption tProductionConsumption= (TProductionConsumption) iterator.next();
					TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasic = getTProductionConsumption(tProductionConsumption.getSspID(), ST, tProductionConsumption.getDataLength(), tProductionConsumption.getDataOffset());
					tmodbusregisterrange3rmextended.getAtConsumptionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasic);
					}
		}	
	}
	/**
	 * Copies register range 4 with both production and consumption lists, following the same
	 * pattern as range 0.
	 */
	private void setRegisterRange4(
			TMODBUSMAPPINGTABLERMEXTENDED tmodbusmappingtable) {
		TMODBUSREGISTERRANGE4RMEXTENDED tmodbusregisterrange4rmextended  = _factoryV2.createTMODBUSREGISTERRANGE4RMEXTENDED();
		tmodbusregisterrange4rmextended.setFsst(ST);
		tmodbusmappingtable.setTRegisterRange4(tmodbusregisterrange4rmextended);
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended.setFsst(ST);
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED  tsspproductionconsumptionlistrmextended1 = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		tsspproductionconsumptionlistrmextended1.setFsst(ST);
		RegisterRange4  registerrange4 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4();
		// Here the second created list backs consumption and the first backs production, the
		// reverse of range 0; each slot still gets its own list object.
		tmodbusregisterrange4rmextended.setAtConsumptionList(tsspproductionconsumptionlistrmextended1);
		tmodbusregisterrange4rmextended.setAtProductionList(tsspproductionconsumptionlistrmextended);
		// As in range 0, the loops run unless both the consumption and production lists are empty,
		// with both size checks always evaluated.
		if(!(_modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange4().getConsumptionList().size() == ZERO
		    & _modbusSystemEntity.getGlobalConfiguration()
				.getModbusMappingTable().getRegisterRange4().getProductionList().size() == ZERO)){
			// Production entries first, in model order.
			for (Iterator iterator = registerrange4.getProductionList().iterator(); iterator.hasNext();) {
				TProductionConsumption tProductionConsumptionP= (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasicP = getTProductionConsumption(tProductionConsumptionP.getSspID(), ST, tProductionConsumptionP.getDataLength(), tProductionConsumptionP.getDataOffset());
				tmodbusregisterrange4rmextended.getAtProductionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasicP);
			}
			// Consumption entries next, in model order.
			for (Iterator iterator = registerrange4.getConsumptionList().iterator(); iterator.hasNext();) {
				TProductionConsumption tProductionConsumptionC= (TProductionConsumption) iterator.next();
				TSSPPRODUCTIONCONSUMPTIONRMBASIC  ttsspproductionconsumptionrmbasicC = getTProductionConsumption(tProductionConsumptionC.getSspID(), ST, tProductionConsumptionC.getDataLength(), tProductionConsumptionC.getDataOffset());
				tmodbusregisterrange4rmextended.getAtConsumptionList().getTProductionConsumption().add(ttsspproductionconsumptionrmbasicC);
			}
		}
	}
	
	/*
	 * Builds a production/consumption entry whose SSP ID is the MD5 of the lowercased name.
	 */
	private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(
			String sspID, String st, int dataLength, int dataOffset) {
		// Static, so it reads no builder state; the st argument marks most parts, while the
		// algorithm, ID and length/offset wrappers are marked with the imported constant directly.
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tsspproductionconsumptionrmbasic.setFsst(st);
		// The BY_NAME tag records that the identifier was derived from the name string that
		// follows.
		SSPIDAlgorithmTypeDC sspidalgorithemcins = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		// The digest is taken of the lowercased ID, so IDs differing only in letter case produce
		// the same entry; the model ID must not be null or toLowerCase fails.
		SSPTSSPIDDC ssptsspiddcins =XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(st,DocumentUtils.getMD5(sspID.toLowerCase()));
		// The readable lowercased name is stored next to its digest in the same SSP ID node.
		StringDC stringDCins = XMLDocumentBuilderUtilsV2.getStringDC(sspID.toLowerCase(), st);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspiddcins,stringDCins,sspidalgorithemcins));
		// Length and offset are wrapped by the 16-bit helper; the int values are passed through as
		// given.
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(dataLength, ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(dataOffset, ST));
		return tsspproductionconsumptionrmbasic;
	}
	
	/**
	 * Creates and attaches the Modbus TCP connection list, then adds one built connection per
	 * model connection in iteration order; an empty model list leaves an empty node.
	 */
	private void setModbusTCPConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal) {
		TMODBUSTCPCONNECTIONLISTRMCOMBINED tmodbustcpconnectionlistrmcombined = _factoryV2.createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
		tmodbustcpconnectionlistrmcombined.setFsst(ST);
		tmodbustcpudpconfigurationstructurermfinal.setTModbusTcpConnectionList(tmodbustcpconnectionlistrmcombined);
		ModbusTCPConnection modbusTCPConnection = null;
		for (Iterator iterator = _modbusSystemEntity.getModbusTCPConnectionList().iterator(); iterator.hasNext();) {
			modbusTCPConnection = (ModbusTCPConnection) iterator.next();
			tmodbustcpconnectionlistrmcombined.getTModbusTcpConnection().add(createModbusTCPConnection(pasProject, modbusTCPConnection));
		}
	}

	/**
	 * Builds one Modbus TCP connection: ID and client flag first, then the client block for
	 * clients only, then IP/TCP settings, protocol and timing.
	 */
	private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(
			IPasProject pasProject, ModbusTCPConnection modbusTCPConnection) {
		TMODBUSTCPCONNECTIONRMCOMBINED  tmodbustcpconnectionrmcombined = _factoryV2.createTMODBUSTCPCONNECTIONRMCOMBINED();
		tmodbustcpconnectionrmcombined.setFsst(ST);
		// The connection ID written here is read back later from this node to form data access
		// names, so it must be set before setModbusClient runs.
		tmodbustcpconnectionrmcombined.setTConnectionId(XMLDocumentBuilderUtilsV2.getINT32UST(modbusTCPConnection.getConnectionID(), ST));
		tmodbustcpconnectionrmcombined.setBIsClient(XMLDocumentBuilderUtilsV2.getBoolean(modbusTCPConnection.isIsClient(), ST));
		// The client decision reads the boolean back from the built node rather than the model;
		// server connections get no client block at all.
		if(tmodbustcpconnectionrmcombined.getBIsClient().isValue()){
			setModbusClient(pasProject,tmodbustcpconnectionrmcombined,modbusTCPConnection.getClientSettings());
		}
		// IP and TCP settings are built for both client and server connections.
		setTCPIPConnection(tmodbustcpconnectionrmcombined,modbusTCPConnection.getTcpIPConnection());
		setModbusProtocol(tmodbustcpconnectionrmcombined,modbusTCPConnection.getModbusProtocol());
		// Timing needs the whole connection object as well as its timing values, because client
		// multipliers are looked up in the data flow node map by connection.
		setTimingValues(tmodbustcpconnectionrmcombined,modbusTCPConnection,modbusTCPConnection.getTimingValues());
		return tmodbustcpconnectionrmcombined;
	}

	/**
	 * Builds the TCP/IP node with an IP part and a TCP part, both taken from the model's TCP/IP
	 * connection.
	 */
	private void setTCPIPConnection(
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			TCPIPConnection tcpIPConnection) {
		TTCPIPCONNECTIONRMEXTENDED tTCPIPCONNECTIONRMEXTENDED =_factoryV2.createTTCPIPCONNECTIONRMEXTENDED();
		tmodbustcpconnectionrmcombined.setTTcpIpConnection(tTCPIPCONNECTIONRMEXTENDED);
		tTCPIPCONNECTIONRMEXTENDED.setFsst(ST);
		// The TCP connection must be present here, as its server flag is read before the IP part
		// is built.
		setIPConnection(tTCPIPCONNECTIONRMEXTENDED,tcpIPConnection.getIpConnection(),tcpIPConnection.getTcpConnection().isIsServer());
		setTcpConnection(tTCPIPCONNECTIONRMEXTENDED,tcpIPConnection.getTcpConnection());	
	}

	/**
	 * Fills the IP part of a Modbus TCP connection. The local IP address is always the parent
	 * device's address; the model IP connection supplies only port, partner, broadcast, multicast
	 * and loopback settings.
	 */
	private void setIPConnection(
			TTCPIPCONNECTIONRMEXTENDED tTCPIPCONNECTIONRMEXTENDED,
			IPConnection ipConnection, boolean isServer) {
		TIPCONNECTIONRMEXTENDED tipconnectionrmextended = _factoryV2.createTIPCONNECTIONRMEXTENDED();
		tTCPIPCONNECTIONRMEXTENDED.setTIpConnection(tipconnectionrmextended);
		tipconnectionrmextended.setFsst(ST);
		// Parent device address, so every connection of this device reports the same local IP.
		tipconnectionrmextended.setTIPAddress(XMLDocumentBuilderUtilsV2.getIPAddress(_modbusSystemEntity.getParentDevice().getIpAddress(), ST));
		tipconnectionrmextended.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(ipConnection.getLocalPort(), ST));
		// Remote side comes from the IP connection's communication partner, which must not be
		// null.
		setCommunicationPartner(tipconnectionrmextended,ipConnection.getCommunicationPartner());
		tipconnectionrmextended.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnection.isBroadcastReceptionEnabled(), ST));
		setMulticast(tipconnectionrmextended,ipConnection.getMulticast());
		tipconnectionrmextended.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnection.isLoopbackReceptionEnabled(), ST));	
	}

	/**
	 * Writes the remote IP address and port of the partner; the port goes through the V1 16-bit
	 * helper while the address uses the V2 helper.
	 */
	private void setCommunicationPartner(
			TIPCONNECTIONRMEXTENDED tipconnectionrmextended,
			CommunicationPartner communicationPartner) {
		TIPCOMMPARTNERRMBASIC tipcommpartnerrmbasic = _factoryV2.createTIPCOMMPARTNERRMBASIC();
		tipconnectionrmextended.setTCommunicationPartner(tipcommpartnerrmbasic);
		tipcommpartnerrmbasic.setFsst(ST);
		tipcommpartnerrmbasic.setTIPAddress(XMLDocumentBuilderUtilsV2.getIPAddress(communicationPartner.getIpAddress(), ST));
		tipcommpartnerrmbasic.setU16Port(XMLDocumentBuilderUtilsV1.getINT16UST(communicationPartner.getPort(), ST));
	}
	/**
	 * Copies the multicast settings: reception flag, 8-bit time-to-live and the group, source and
	 * destination addresses, each written even when reception is off.
	 */
	private void setMulticast(
			TIPCONNECTIONRMEXTENDED tipconnectionrmextended,
			Multicast multicast) {
		TMULTICASTLISTENRMEXTENDED tmulticastlistenrmextended = _factoryV2.createTMULTICASTLISTENRMEXTENDED();
		tmulticastlistenrmextended.setFsst(ST);
		tipconnectionrmextended.setTMulticast(tmulticastlistenrmextended);
		tmulticastlistenrmextended.setBMulticastReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(multicast.isMulticastReceptionEnabled(), ST));
		tmulticastlistenrmextended.setU8MulticastTTL(XMLDocumentBuilderUtilsV2.getINT8UST(multicast.getTimeToLive(), ST));
		tmulticastlistenrmextended.setTMulticastGroupIP(XMLDocumentBuilderUtilsV2.getIPAddress(multicast.getGroupIP(), ST));
		tmulticastlistenrmextended.setTMulticastSourceIP(XMLDocumentBuilderUtilsV2.getIPAddress(multicast.getSourceIP(), ST));
		tmulticastlistenrmextended.setTMulticastDestIP(XMLDocumentBuilderUtilsV2.getIPAddress(multicast.getDestIP(), ST));

	}

	/**
	 * Builds the TCP extension with keep-alive parameters and the server flag from the same TCP
	 * connection.
	 */
	private void setTcpConnection(
			TTCPIPCONNECTIONRMEXTENDED tTCPIPCONNECTIONRMEXTENDED,
			TCPConnection tcpConnection) {
		TTCPCONNECTIONEXTENSIONRMEXTENDED tTCPCONNECTIONEXTENSIONRMEXTENDED = _factoryV2.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		tTCPIPCONNECTIONRMEXTENDED.setTTcpConnection(tTCPCONNECTIONEXTENSIONRMEXTENDED);
		tTCPCONNECTIONEXTENSIONRMEXTENDED.setFsst(ST);
		setKeepAliveParameters(tTCPCONNECTIONEXTENSIONRMEXTENDED,tcpConnection.getKeepAliveParameters());
		tTCPCONNECTIONEXTENSIONRMEXTENDED.setBIsServer(XMLDocumentBuilderUtilsV2.getBoolean(tcpConnection.isIsServer(), ST));
		
	}

	/**
	 * Copies the keep-alive enable flag, timeout and interval as separate fields, so the numbers
	 * are kept even when keep-alive is disabled.
	 */
	private void setKeepAliveParameters(
			TTCPCONNECTIONEXTENSIONRMEXTENDED tTCPCONNECTIONEXTENSIONRMEXTENDED,
			KeepAliveParameters keepAliveParameters) {
			TTCPKEEPALIVERMBASIC ttcpkeepalivermbasc = _factoryV2.createTTCPKEEPALIVERMBASIC();
			tTCPCONNECTIONEXTENSIONRMEXTENDED.setTKeepAliveParameters(ttcpkeepalivermbasc);
			ttcpkeepalivermbasc.setFsst(ST);
			ttcpkeepalivermbasc.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV2.getBoolean(keepAliveParameters.isKeepAliveEnabled(), ST));
			ttcpkeepalivermbasc.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV2.getINT32UST(keepAliveParameters.getKeepAliveTimeout(), ST));
			ttcpkeepalivermbasc.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV2.getINT32UST(keepAliveParameters.getKeepAliveInterval(), ST));
		
	}

	/**
	 * Builds the client block of a Modbus TCP connection. The function code decides which data
	 * access directions are filled from the model and which get an unused placeholder.
	 */
	private void setModbusClient(
		IPasProject pasproject,
		TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
		ModbusClientSettings clientSettings) {
		// Attached to the connection before its function code and data access are set; later
		// changes to the object are what end up in the document.
		TMODBUSCLIENTRMEXTENDED tmodbusclientrmextended = new TMODBUSCLIENTRMEXTENDED();
		tmodbusclientrmextended.setFsst(ST);
		tmodbustcpconnectionrmcombined.setTModbusClient(tmodbusclientrmextended);		
		clientSettings.getFunctionCode(); 					//Enum for function code
		TMODBUSCLIENTFUNCTIONCODESRMBASIC tmodbusclientfunctioncodesrmbasic = new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
		// The model function code value is narrowed to short; for example code 16 is stored as 16.
		tmodbusclientfunctioncodesrmbasic.setValue((short) clientSettings.getFunctionCode().getValue());
		tmodbusclientfunctioncodesrmbasic.setFsst(ST);
		tmodbusclientrmextended.setEFunctionCode(tmodbusclientfunctioncodesrmbasic);
		tmodbusclientrmextended.setFsst(ST);
		// Both directions: only code 23 is classified as both transmission and reception, so it
		// gets real transmission and reception data access.
		if(isTransmissionFunctionCode(clientSettings.getFunctionCode())&& isReceptionFunctionCode(clientSettings.getFunctionCode())){
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccesstx = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tmodbusclientrmextended.setTTransmissionDataAccess(tmodbusclientdataaccesstx);
			populateTransmissionDataAccess(pasproject,tmodbustcpconnectionrmcombined,clientSettings,tmodbusclientdataaccesstx);
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrx = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tmodbusclientrmextended.setTReceptionDataAccess(tmodbusclientdataaccessrx);
			populateReceptionDataAccess(pasproject,tmodbustcpconnectionrmcombined,clientSettings,tmodbusclientdataaccessrx);
		}else if(isTransmissionFunctionCode(clientSettings.getFunctionCode()) && !isReceptionFunctionCode(clientSettings.getFunctionCode())){
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccesstx = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tmodbusclientrmextended.setTTransmissionDataAccess(tmodbusclientdataaccesstx);
			populateTransmissionDataAccess(pasproject,tmodbustcpconnectionrmcombined,clientSettings,tmodbusclientdataaccesstx);
			tmodbusclientrmextended.setTReceptionDataAccess(createUnusedDataAccess());
		}else if(!isTransmissionFunctionCode(clientSettings.getFunctionCode()) && isReceptionFunctionCode(clientSettings.getFunctionCode())){
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrx = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tmodbusclientrmextended.setTReceptionDataAccess(tmodbusclientdataaccessrx);
			populateReceptionDataAccess(pasproject,tmodbustcpconnectionrmcombined,clientSettings,tmodbusclientdataaccessrx);
			tmodbusclientrmextended.setTTransmissionDataAccess(createUnusedDataAccess());
		}else{
			getLogger().trace("Error in setModbusClient, could not determine transmission/reception settings");

		}
	}

	/**
	 * Classifies a function code as writing data to the partner. True for 5, 6, 15, 16 and 23;
	 * false for 1 to 4; any other code also yields false after a trace message.
	 */
	private boolean isTransmissionFunctionCode(
			ModbusFunctionCodes functionCode) {
		boolean transmisstion;
		switch (functionCode.getValue()) {
		case 1:
			transmisstion = false; 
			break;
		case 2:
			transmisstion = false; 
			break;	
		case 3:
			transmisstion = false;
			break;
		case 4:
			transmisstion = false; 
			break;
		case 5:
			transmisstion = true; 
			break;
		case 6:
			transmisstion = true; 
			break;
		case 15:
			transmisstion = true; 
			break;
		case 16:
			transmisstion = true;
			break;
		case 23: 
			transmisstion = true; 
			break;
		default:
			getLogger().trace("Function Code Not found");
			transmisstion=false;
		}
		return transmisstion;
	}
	
	/**
	 * Classifies a function code as reading data from the partner. True for 1 to 4 and 23; false
	 * for 5, 6, 15 and 16; any other code also yields false after a trace message.
	 */
	private boolean isReceptionFunctionCode(
			ModbusFunctionCodes functionCode) {
		boolean reception;
		switch (functionCode.getValue()) {
		case 1: 
			reception = true; 
			break;
		case 2: 
			reception = true;
			break;	
		case 3: 
			reception= true; 
			break;
		case 4: 
			reception = true; 
			break;
		case 5: 
			reception = false; 
			break;
		case 6: 
			reception = false; 
			break;
		case 15: 
			reception = false; 
			break;
		case 16: 
			reception = false; 
			break;
		case 23: 
			reception = true; 
			break;
		default: 
			reception=false;
			getLogger().trace("Function Code Not found");
		}
		return reception;
	}
	/**
	 * Fills transmission data access: the SSP ID is the connection's consumption name, and the
	 * remote address and quantity are the model's transmission address and length.
	 */
	private void populateTransmissionDataAccess(
			IPasProject pasproject,
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			ModbusClientSettings clientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccesstx) {
		tmodbusclientdataaccesstx.setFsst(ST);
		// The name is built from the connection ID read back from the document node, cast to int,
		// plus the parent device name, then lowercased before hashing.
		String consumptionName=ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasproject,(int) tmodbustcpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCcns =  XMLDocumentBuilderUtilsV2.getStringDC(consumptionName, ST);
		SSPTSSPIDDC ssptsspidcns = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(consumptionName));
		SSPIDAlgorithmTypeDC sspidalgorithem = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tmodbusclientdataaccesstx.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcns,stringDCcns,sspidalgorithem));
		// Remote address and quantity are written with the 16-bit helper; for example transmission
		// address 100 and length 4 give address 100 and quantity 4.
		tmodbusclientdataaccesstx.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV2.getINT16UST(clientSettings.getTransmissionAddress(), ST));
		tmodbusclientdataaccesstx.setU16ModbusQuantity(XMLDocumentBuilderUtilsV2.getINT16UST(clientSettings.getTransmissionLength(), ST));		
	}

	/**
	 * Fills reception data access: the SSP ID is the connection's production name, and address and
	 * quantity are the model's reception address and length.
	 */
	private void populateReceptionDataAccess(
			IPasProject pasproject,
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			ModbusClientSettings clientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrx) {
		tmodbusclientdataaccessrx.setFsst(ST);
		// Same name recipe as transmission but through the production name helper, so the two
		// directions of one connection get different IDs.
		String productionName=ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasproject,(int)tmodbustcpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCprod = XMLDocumentBuilderUtilsV2.getStringDC(productionName, ST);
		SSPTSSPIDDC ssptsspidcprd = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST, DocumentUtils.getMD5(productionName));
		SSPIDAlgorithmTypeDC sspidtypealgo = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME",ST);
		tmodbusclientdataaccessrx.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcprd,stringDCprod,sspidtypealgo));
		tmodbusclientdataaccessrx.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV2.getINT16UST(clientSettings.getReceptionAddress(), ST));
		tmodbusclientdataaccessrx.setU16ModbusQuantity(XMLDocumentBuilderUtilsV2.getINT16UST(clientSettings.getReceptionLength(), ST));
	}

	/**
	 * Builds the Modbus protocol node with unit ID, burst request flag and timeout settings.
	 */
	private void setModbusProtocol(
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			ModbusProtocol modbusProtocol) {
		TMODBUSPROTOCOLRMBASIC  tmodbusprotocolrmbasic = _factoryV2.createTMODBUSPROTOCOLRMBASIC();
		tmodbustcpconnectionrmcombined.setTModbusProtocol(tmodbusprotocolrmbasic);
		tmodbusprotocolrmbasic.setFsst(ST);
		// The unit ID goes through the V1 8-bit helper.
		tmodbusprotocolrmbasic.setU8UnitID(XMLDocumentBuilderUtilsV1.getINT8UST(modbusProtocol.getUnitID(), ST));
		tmodbusprotocolrmbasic.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtilsV2.getBoolean(modbusProtocol.isMultipleFramesBurstRequests(), ST));		
		setTimeoutValues(tmodbustcpconnectionrmcombined,tmodbusprotocolrmbasic,modbusProtocol);
	}

	/**
	 * Writes the timeout flag and value as separate fields, so a disabled timeout still carries
	 * its configured value.
	 */
	private void setTimeoutValues(
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			TMODBUSPROTOCOLRMBASIC tmodbusprotocolrmbasic,
			ModbusProtocol modbusProtocol) {
		TCOMMUNICATIONTIMEOUTRMBASIC tcommunicationtimeoutrmbasic = _factoryV2.createTCOMMUNICATIONTIMEOUTRMBASIC();
		tcommunicationtimeoutrmbasic.setFsst(ST);
		tmodbusprotocolrmbasic.setTTimeout(tcommunicationtimeoutrmbasic);
		tcommunicationtimeoutrmbasic.setBTimeoutEnabled(XMLDocumentBuilderUtilsV2.getBoolean(modbusProtocol.isTimeoutEnabled(), ST));
		tcommunicationtimeoutrmbasic.setU32TimeoutValue(XMLDocumentBuilderUtilsV2.getINT32UST(modbusProtocol.getTimeoutValue(), ST));
	}

	/**
	 * Sets cycle offset and cycle multiplier for a Modbus TCP connection; the multiplier source
	 * depends on the first task's cycle time and on whether the connection is a client.
	 */
	private void setTimingValues(
			TMODBUSTCPCONNECTIONRMCOMBINED tmodbustcpconnectionrmcombined,
			ModbusTCPConnection modbusTCPConnection,
			TimingValues timingValues) {
		TCONNECTIONTIMINGVALUESRMBASIC tconnectiontimingvaluesrmbasic = _factoryV2.createTCONNECTIONTIMINGVALUESRMBASIC();
		tconnectiontimingvaluesrmbasic.setFsst(ST);
		tmodbustcpconnectionrmcombined.setTTimingValues(tconnectiontimingvaluesrmbasic);
		// The cycle offset is copied from the model regardless of which multiplier branch is
		// taken.
		tconnectiontimingvaluesrmbasic.setU32CycleOffset(XMLDocumentBuilderUtilsV1.getINT32UST(timingValues.getCycleOffset(), ST));
		// Re-reads the first task's cycle time instead of using _baseCycleTime, so a zero task
		// cycle time selects the default branch even though _baseCycleTime then holds the global
		// base.
		long cycleTime = ((Task) _modbusSystemEntity.getTasks().get(0)).getCycleTime();
		if(cycleTime==0){
			// With no task cycle time, every connection gets the default multiplier from the
			// Modbus builder settings, converted to int.
			tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()).intValue(), ST));			
		}else{  /* cycle time */
			if(tmodbustcpconnectionrmcombined.getBIsClient().isValue()){  /* Client */
					// Clients take the multiplier recorded for this connection in the data flow
					// node map; the map must have an entry for it. The long is cast to int.
					long multi = _modbusSystemEntity.getDataFlowNodeMap().getEntry(modbusTCPConnection).getCycleMultiplier();
					tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST((int) multi, ST));
				
			}else{
				// Servers with auto update rate use a multiplier of 1, so they run every base
				// cycle.
				if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled()){ 
					tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(1, ST)); 
				} else {
					long updateRate = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue();
					// Otherwise the update rate is divided by the base cycle time with integer
					// division. Example: update rate 100 and base 10 give 10; update rate 25 and
					// base 10 give 2. In this branch the task cycle time is nonzero, so
					// _baseCycleTime was set from that same task value.
					tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(updateRate/_baseCycleTime, ST));
				}
			}
		}
	}

	/**
	 * Builds the placeholder data access used for the direction a client does not use: the invalid
	 * SSP ID lowercased with its digest, and address and quantity both 0.
	 */
	private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess() {
		TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessunused = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
		tmodbusclientdataaccessunused.setFsst(ST);
		StringDC stringDC = XMLDocumentBuilderUtilsV1.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), ST);
		SSPTSSPIDDC ssptsspiddcins =XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC alogorithtype = XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tmodbusclientdataaccessunused.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(ST,ssptsspiddcins,stringDC,alogorithtype));
		tmodbusclientdataaccessunused.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1.getINT16UST(0, ST));
		tmodbusclientdataaccessunused.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1.getINT16UST(0, ST));
		return tmodbusclientdataaccessunused;
	}

	/**
	 * Creates and attaches the raw UDP list and adds one built connection per model connection in
	 * iteration order.
	 */
	private void setRawUdpConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal) {
		TRAWUDPCONNECTIONLISTRMCOMBINED trawudpconnectionlistrmcombined = _factoryV2.createTRAWUDPCONNECTIONLISTRMCOMBINED();
		trawudpconnectionlistrmcombined.setFsst(ST);
		tmodbustcpudpconfigurationstructurermfinal.setTRawUdpConnectionList(trawudpconnectionlistrmcombined);
		RawUDPConnection rawUDPConnection = null;
		for (Iterator iterator = _modbusSystemEntity.getRawUDPConnectionList().iterator(); iterator.hasNext();) {
			rawUDPConnection = (RawUDPConnection) iterator.next();
			trawudpconnectionlistrmcombined.getTRawUdpConnection().add(createRawUDPConnection(pasProject, rawUDPConnection));
		}	
	}

	/**
	 * Builds a raw UDP connection; its connection ID is set first because the protocol step reads
	 * it back to form data names.
	 */
	private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(
			IPasProject pasProject, RawUDPConnection rawUDPConnection) {
		TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined = _factoryV2.createTRAWUDPCONNECTIONRMCOMBINED();
		trawudpconnectionrmcombined.setFsst(ST);
		trawudpconnectionrmcombined.setTConnectionId(XMLDocumentBuilderUtilsV1.getINT32UST(rawUDPConnection.getConnectionID(), ST));
		setRawUDPIPConnection(trawudpconnectionrmcombined,rawUDPConnection);
		setSendReceiveBehaviorUDP(trawudpconnectionrmcombined,rawUDPConnection);
		setRAWProtocol(pasProject,trawudpconnectionrmcombined,rawUDPConnection,rawUDPConnection.getRawCommunicationSettings());
		setTimingValues(trawudpconnectionrmcombined,rawUDPConnection);		
		return trawudpconnectionrmcombined;
	}

	/**
	 * Creates the UDP/IP node and hands the model's IP settings to the overload below.
	 */
	private void setRawUDPIPConnection(
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RawUDPConnection rawUDPConnection) {
		TUDPIPCONNECTIONRMEXTENDED tUDPIPCONNECTIONRMEXTENDED = _factoryV2.createTUDPIPCONNECTIONRMEXTENDED();
		trawudpconnectionrmcombined.setTUdpIpConnection(tUDPIPCONNECTIONRMEXTENDED);
		tUDPIPCONNECTIONRMEXTENDED.setFsst(ST);
		setRawUDPIPConnection(tUDPIPCONNECTIONRMEXTENDED,rawUDPConnection.getIpConnectionSettings());	}

	/**
	 * Same field mapping as setIPConnection: local address from the parent device, other settings
	 * from the given IP connection.
	 */
	private void setRawUDPIPConnection(
			TUDPIPCONNECTIONRMEXTENDED tUDPIPCONNECTIONRMEXTENDED,
			IPConnection ipConnectionSettings) {
		TIPCONNECTIONRMEXTENDED tipconnectionrmextended = _factoryV2.createTIPCONNECTIONRMEXTENDED();
		tUDPIPCONNECTIONRMEXTENDED.setTIpConnection(tipconnectionrmextended);
		tipconnectionrmextended.setFsst(ST);
		tipconnectionrmextended.setTIPAddress(XMLDocumentBuilderUtilsV2.getIPAddress(_modbusSystemEntity.getParentDevice().getIpAddress(), ST));
		tipconnectionrmextended.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(ipConnectionSettings.getLocalPort(), ST));
		setCommunicationPartner(tipconnectionrmextended,ipConnectionSettings.getCommunicationPartner());
		tipconnectionrmextended.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnectionSettings.isBroadcastReceptionEnabled(), ST));
		setMulticast(tipconnectionrmextended,ipConnectionSettings.getMulticast());
		tipconnectionrmextended.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnectionSettings.isLoopbackReceptionEnabled(), ST));	
	}

	/**
	 * Copies the receive-in-sequence and send-only-if-modified flags; the node is attached after
	 * both are set.
	 */
	private void setSendReceiveBehaviorUDP(
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RawUDPConnection rawUDPConnection) {
		TSENDRECEIVEBEHAVIOURRMBASIC tsendreceivebehaviourrmbasic = _factoryV2.createTSENDRECEIVEBEHAVIOURRMBASIC();
		tsendreceivebehaviourrmbasic.setFsst(ST);
		tsendreceivebehaviourrmbasic.setBReceiveInSequence(XMLDocumentBuilderUtilsV2.getBoolean(rawUDPConnection.isReceiveInSequence(), ST));
		tsendreceivebehaviourrmbasic.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV2.getBoolean(rawUDPConnection.isSendOnlyIfModified(), ST));
		trawudpconnectionrmcombined.setTSndRcvBehaviour(tsendreceivebehaviourrmbasic);	
		}

	/**
	 * Builds the raw UDP protocol. TRANSMISSION fills consumption and puts a placeholder in
	 * production; RECEPTION fills production and puts a placeholder in consumption;
	 * TRANSMISSION_RECEPTION fills both; any other direction fills neither.
	 */
	private void setRAWProtocol(
			IPasProject pasProject,
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RawUDPConnection rawUDPConnection, RAWProtocol rawProtocol) {
		TRAWPROTOCOLRMEXTENDED trawprotocolrmextended = _factoryV2.createTRAWPROTOCOLRMEXTENDED();
		trawudpconnectionrmcombined.setTRawProtocol(trawprotocolrmextended);
		trawprotocolrmextended.setFsst(ST);
		TCOMMUNICATIONDIRECTIONRMBASIC tcommunicationdirectionrmbasic = _factoryV2.createTCOMMUNICATIONDIRECTIONRMBASIC();
		trawprotocolrmextended.setECommDirection(tcommunicationdirectionrmbasic);
		tcommunicationdirectionrmbasic.setFsst(ST);
		// The direction literal is written verbatim, so the document carries the model's literal
		// text.
		tcommunicationdirectionrmbasic.setValue(rawProtocol.getCommunicationDirection().getLiteral());
		if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION) || 
				rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)){
				// Transmission data is described as consumption, named by the connection's
				// consumption name.
				populateRAWUDPConsumption(pasProject,trawprotocolrmextended,trawudpconnectionrmcombined,rawProtocol);
				if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)){
					trawprotocolrmextended.setTDataProduction(createUnusedRAWProtocolConsumptionProduction());
				}			
		}
		if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)||
				rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)){
			// Reception data is described as production, named by the connection's production
			// name.
			populateRAWUDPProduction(pasProject,trawprotocolrmextended,trawudpconnectionrmcombined,rawProtocol);
			if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)){
				trawprotocolrmextended.setTDataConsumption(createUnusedRAWProtocolConsumptionProduction());
			}	
		}
		// The timeout is written for every direction, including one that matched neither block.
		setTimeout(trawprotocolrmextended,rawProtocol);
	}

	/**
	 * Fills the consumption entry from the transmission length and transmission address, naming it
	 * from the connection ID read back from the node and the parent device name.
	 */
	private void populateRAWUDPConsumption(
			IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED trawprotocolrmextended,
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RAWProtocol rawProtocol) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawprotocolrmextended.setTDataConsumption(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		String consumptionName=ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasProject,(int) trawudpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCcns =  XMLDocumentBuilderUtilsV2.getStringDC(consumptionName, ST);
		SSPTSSPIDDC ssptsspidcns = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(consumptionName));
		SSPIDAlgorithmTypeDC sspidalgorithem = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcns,stringDCcns,sspidalgorithem));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getTransmissionLength(), ST));
		// The transmission address becomes the data offset; for example address 8 and length 16
		// give offset 8 and length 16.
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getTransmissionAddress(), ST));			
	}

	/**
	 * Timing for raw UDP: with a nonzero task cycle time, the multiplier always comes from the
	 * data flow node map entry of this connection, with no client or server split.
	 */
	private void setTimingValues(
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RawUDPConnection rawUDPConnection) {
		TCONNECTIONTIMINGVALUESRMBASIC tconnectiontimingvaluesrmbasic = _factoryV2.createTCONNECTIONTIMINGVALUESRMBASIC();
		tconnectiontimingvaluesrmbasic.setFsst(ST);
		trawudpconnectionrmcombined.setTTimingValues(tconnectiontimingvaluesrmbasic);
		tconnectiontimingvaluesrmbasic.setU32CycleOffset(XMLDocumentBuilderUtilsV2.getINT32UST(rawUDPConnection.getTimingValues().getCycleOffset(), ST));
		long cycleTime = ((Task) _modbusSystemEntity.getTasks().get(0)).getCycleTime();
		if(cycleTime==0){
			// A zero task cycle time falls back to the default multiplier from the Modbus builder
			// settings.
			tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV2.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()).intValue(), ST));			
		}else{  /* cycle time */
				long multi = _modbusSystemEntity.getDataFlowNodeMap().getEntry(rawUDPConnection).getCycleMultiplier();
				tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV2.getINT32UST((int) multi, ST));
		}
	}

	/**
	 * Builds the placeholder production/consumption entry for the unused raw direction: the
	 * invalid SSP ID lowercased with its digest, offset 0 and length 0.
	 */
	private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction(){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tsspproductionconsumptionrmbasic.setFsst(ST);
		StringDC stringDC = XMLDocumentBuilderUtilsV2.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), ST);
		SSPTSSPIDDC ssptsspiddcins =XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC alogorithtype = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(ST,ssptsspiddcins,stringDC,alogorithtype));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(0, ST));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(0, ST));
		return tsspproductionconsumptionrmbasic;
	} 
	
	/**
	 * Fills the production entry from the reception length and reception address, named by the
	 * connection's production name.
	 */
	private void populateRAWUDPProduction(
			IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED trawprotocolrmextended,
			TRAWUDPCONNECTIONRMCOMBINED trawudpconnectionrmcombined,
			RAWProtocol rawProtocol) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawprotocolrmextended.setTDataProduction(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		String productionName=ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasProject,(int)trawudpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCprod = XMLDocumentBuilderUtilsV2.getStringDC(productionName, ST);
		SSPTSSPIDDC ssptsspidcprd = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST, DocumentUtils.getMD5(productionName));
		SSPIDAlgorithmTypeDC sspidtypealgo = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME",ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcprd,stringDCprod,sspidtypealgo));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getReceptionLength(), ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getReceptionAddress(), ST));
	}

	/**
	 * Copies the raw protocol timeout flag and value as separate fields.
	 */
	private void setTimeout(
			TRAWPROTOCOLRMEXTENDED trawprotocolrmextended,
			RAWProtocol rawProtocol) {
		TCOMMUNICATIONTIMEOUTRMBASIC tcommunicationtimeoutrmbasic = _factoryV2.createTCOMMUNICATIONTIMEOUTRMBASIC();
		trawprotocolrmextended.setTTimeout(tcommunicationtimeoutrmbasic);
		tcommunicationtimeoutrmbasic.setFsst(ST);
		tcommunicationtimeoutrmbasic.setBTimeoutEnabled(XMLDocumentBuilderUtilsV2.getBoolean(rawProtocol.isTimeoutEnabled(), ST));
		tcommunicationtimeoutrmbasic.setU32TimeoutValue(XMLDocumentBuilderUtilsV2.getINT32UST(rawProtocol.getTimeoutValue(), ST));
		
	}
	
	/**
	 * Creates and attaches the raw TCP list and adds one built connection per model connection in
	 * iteration order.
	 */
	private void setRawTCPConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal) {
		TRAWTCPCONNECTIONLISTRMCOMBINED trawtcpconnectionlistrmcombined = _factoryV2.createTRAWTCPCONNECTIONLISTRMCOMBINED();
		trawtcpconnectionlistrmcombined.setFsst(ST);
		tmodbustcpudpconfigurationstructurermfinal.setTRawTcpConnectionList(trawtcpconnectionlistrmcombined);
		RawTCPConnection rawTCPConnection = null;
		for (Iterator iterator = _modbusSystemEntity.getRawTCPConnectionList().iterator(); iterator.hasNext();) {
			rawTCPConnection = (RawTCPConnection) iterator.next();
			trawtcpconnectionlistrmcombined.getTRawTcpConnection().add(createRawTCPConnection(pasProject, rawTCPConnection));
		}	
	}

	/**
	 * Builds a raw TCP connection in the same step order as raw UDP: ID, IP/TCP settings,
	 * send/receive behaviour, protocol, timing.
	 */
	private TRAWTCPCONNECTIONRMCOMBINED createRawTCPConnection(
			IPasProject pasProject,
			RawTCPConnection rawTCPConnection) {
		TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined = _factoryV2.createTRAWTCPCONNECTIONRMCOMBINED();
		trawtcpconnectionrmcombined.setFsst(ST);
		trawtcpconnectionrmcombined.setTConnectionId(XMLDocumentBuilderUtilsV2.getINT32UST(rawTCPConnection.getConnectionID(), ST));
		setRawTCPIPConnection(trawtcpconnectionrmcombined,rawTCPConnection);
		setSendReceiveBehaviorTCP(trawtcpconnectionrmcombined,rawTCPConnection);
		setRAWProtocol(pasProject,trawtcpconnectionrmcombined,rawTCPConnection,rawTCPConnection.getRawCommunicationSettings());
		setTimingValues(trawtcpconnectionrmcombined,rawTCPConnection);		
		return trawtcpconnectionrmcombined;
	}

	/**
	 * Builds the TCP/IP node from the raw connection's IP settings and its own TCP fields.
	 */
	private void setRawTCPIPConnection(
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RawTCPConnection rawTCPConnection) {
		TTCPIPCONNECTIONRMEXTENDED ttcpipconnectionrmextended = _factoryV2.createTTCPIPCONNECTIONRMEXTENDED();
		trawtcpconnectionrmcombined.setTTcpIpConnection(ttcpipconnectionrmextended);
		ttcpipconnectionrmextended.setFsst(ST);
		setRawTCPIPConnectionSettings(ttcpipconnectionrmextended,rawTCPConnection.getIpConnectionSettings());
		setRawTCPConnection(ttcpipconnectionrmextended,rawTCPConnection);
		
	}

	/**
	 * Same field mapping as the Modbus IP part, with the local address always from the parent
	 * device.
	 */
	private void setRawTCPIPConnectionSettings(
			TTCPIPCONNECTIONRMEXTENDED ttcpipconnectionrmextended,
			IPConnection ipConnectionSettings) {
		TIPCONNECTIONRMEXTENDED tipconnectionrmextended = _factoryV2.createTIPCONNECTIONRMEXTENDED();
		ttcpipconnectionrmextended.setTIpConnection(tipconnectionrmextended);
		tipconnectionrmextended.setFsst(ST);
		tipconnectionrmextended.setTIPAddress(XMLDocumentBuilderUtilsV2.getIPAddress(_modbusSystemEntity.getParentDevice().getIpAddress(), ST));
		tipconnectionrmextended.setU16LocalPort(XMLDocumentBuilderUtilsV2.getINT16UST(ipConnectionSettings.getLocalPort(), ST));
		setCommunicationPartner(tipconnectionrmextended,ipConnectionSettings.getCommunicationPartner());
		tipconnectionrmextended.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnectionSettings.isBroadcastReceptionEnabled(), ST));
		setMulticast(tipconnectionrmextended,ipConnectionSettings.getMulticast());
		tipconnectionrmextended.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV2.getBoolean(ipConnectionSettings.isLoopbackReceptionEnabled(), ST));	
	
	}

	/**
	 * The TCP extension takes keep-alive parameters and the server flag from the raw TCP
	 * connection itself.
	 */
	private void setRawTCPConnection(
			TTCPIPCONNECTIONRMEXTENDED ttcpipconnectionrmextended,
			RawTCPConnection rawTCPConnection) {
		TTCPCONNECTIONEXTENSIONRMEXTENDED ttcpconnectionextensionrmextended = _factoryV2.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		ttcpconnectionextensionrmextended.setFsst(ST);
		setRawTCPConnectionKeepAlive(ttcpconnectionextensionrmextended,rawTCPConnection);
		ttcpipconnectionrmextended.setTTcpConnection(ttcpconnectionextensionrmextended);
		ttcpconnectionextensionrmextended.setBIsServer(XMLDocumentBuilderUtilsV2.getBoolean(rawTCPConnection.isIsServer(), ST));
	}

	/**
	 * Copies keep-alive flag, interval and timeout; the node is filled completely before it is
	 * attached.
	 */
	private void setRawTCPConnectionKeepAlive(
			TTCPCONNECTIONEXTENSIONRMEXTENDED ttcpconnectionextensionrmextended,
			RawTCPConnection rawTCPConnection) {
		TTCPKEEPALIVERMBASIC ttcpkeepalivermbasc = _factoryV2.createTTCPKEEPALIVERMBASIC();
		ttcpkeepalivermbasc.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV2.getBoolean(rawTCPConnection.getKeepAliveParameters().isKeepAliveEnabled(), ST));
		ttcpkeepalivermbasc.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV2.getINT32UST(rawTCPConnection.getKeepAliveParameters().getKeepAliveInterval(), ST));
		ttcpkeepalivermbasc.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV2.getINT32UST(rawTCPConnection.getKeepAliveParameters().getKeepAliveTimeout(), ST));
		ttcpkeepalivermbasc.setFsst(ST);
		ttcpconnectionextensionrmextended.setTKeepAliveParameters(ttcpkeepalivermbasc);
	}

	/**
	 * Copies the same two send/receive flags as the UDP variant, read from the raw TCP connection.
	 */
	private void setSendReceiveBehaviorTCP(
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RawTCPConnection rawTCPConnection) {
		TSENDRECEIVEBEHAVIOURRMBASIC tsendreceivebehaviourrmbasic = _factoryV2.createTSENDRECEIVEBEHAVIOURRMBASIC();
		tsendreceivebehaviourrmbasic.setFsst(ST);
		tsendreceivebehaviourrmbasic.setBReceiveInSequence(XMLDocumentBuilderUtilsV2.getBoolean(rawTCPConnection.isReceiveInSequence(), ST));
		tsendreceivebehaviourrmbasic.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV2.getBoolean(rawTCPConnection.isSendOnlyIfModified(), ST));
		trawtcpconnectionrmcombined.setTSndRcvBehaviour(tsendreceivebehaviourrmbasic);		
	}

	/**
	 * TCP counterpart of the raw UDP protocol builder with the same direction rules: the used
	 * direction gets model data, the other gets a placeholder, and any other direction gets
	 * neither.
	 */
	private void setRAWProtocol(
			IPasProject pasProject,
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RawTCPConnection rawTCPConnection, RAWProtocol rawProtocol) {
		TRAWPROTOCOLRMEXTENDED trawprotocolrmextended = _factoryV2.createTRAWPROTOCOLRMEXTENDED();
		trawtcpconnectionrmcombined.setTRawProtocol(trawprotocolrmextended);
		trawprotocolrmextended.setFsst(ST);
		TCOMMUNICATIONDIRECTIONRMBASIC tcommunicationdirectionrmbasic = _factoryV2.createTCOMMUNICATIONDIRECTIONRMBASIC();
		trawprotocolrmextended.setECommDirection(tcommunicationdirectionrmbasic);
		tcommunicationdirectionrmbasic.setFsst(ST);
		tcommunicationdirectionrmbasic.setValue(rawProtocol.getCommunicationDirection().getLiteral());
		if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION) || 
				rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)){
				populateRAWTCPConsumption(pasProject,trawprotocolrmextended,trawtcpconnectionrmcombined,rawProtocol);
				if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)){
					trawprotocolrmextended.setTDataProduction(createUnusedRAWProtocolConsumptionProduction());
				}			
		}
		if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)||
				rawProtocol.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION)){
			populateRAWTCPProduction(pasProject,trawprotocolrmextended,trawtcpconnectionrmcombined,rawProtocol);
			if(rawProtocol.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)){
				trawprotocolrmextended.setTDataConsumption(createUnusedRAWProtocolConsumptionProduction());
			}	
		}
		setTimeout(trawprotocolrmextended,rawProtocol);
		
	}

	/**
	 * Fills the consumption entry from the transmission length and address, named by the
	 * connection's consumption name.
	 */
	private void populateRAWTCPConsumption(
			IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED trawprotocolrmextended,
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RAWProtocol rawProtocol) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawprotocolrmextended.setTDataConsumption(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		String consumptionName=ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasProject,(int) trawtcpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCcns =  XMLDocumentBuilderUtilsV2.getStringDC(consumptionName, ST);
		SSPTSSPIDDC ssptsspidcns = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(consumptionName));
		SSPIDAlgorithmTypeDC sspidalgorithem = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcns,stringDCcns,sspidalgorithem));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getTransmissionLength(), ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getTransmissionAddress(), ST));	
		
	}

	/**
	 * Timing for raw TCP follows the raw UDP rule: default multiplier when the task cycle time is
	 * 0, else the data flow node map entry for this connection.
	 */
	private void setTimingValues(
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RawTCPConnection rawTCPConnection) {
		TCONNECTIONTIMINGVALUESRMBASIC tconnectiontimingvaluesrmbasic = _factoryV2.createTCONNECTIONTIMINGVALUESRMBASIC();
		tconnectiontimingvaluesrmbasic.setFsst(ST);
		trawtcpconnectionrmcombined.setTTimingValues(tconnectiontimingvaluesrmbasic);
		tconnectiontimingvaluesrmbasic.setU32CycleOffset(XMLDocumentBuilderUtilsV2.getINT32UST(rawTCPConnection.getTimingValues().getCycleOffset(), ST));
		long cycleTime = ((Task) _modbusSystemEntity.getTasks().get(0)).getCycleTime();
		if(cycleTime==0){
			tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV2.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()).intValue(), ST));			
		}else{  /* cycle time */
				long multi = _modbusSystemEntity.getDataFlowNodeMap().getEntry(rawTCPConnection).getCycleMultiplier();
				tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV2.getINT32UST((int) multi, ST));
		}		
	}
	
	/**
	 * Fills the production entry from the reception length and address, named by the connection's
	 * production name.
	 */
	private void populateRAWTCPProduction(
			IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED trawprotocolrmextended,
			TRAWTCPCONNECTIONRMCOMBINED trawtcpconnectionrmcombined,
			RAWProtocol rawProtocol) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		trawprotocolrmextended.setTDataProduction(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		String productionName=ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasProject,(int)trawtcpconnectionrmcombined.getTConnectionId().getValue(),_modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		StringDC stringDCprod = XMLDocumentBuilderUtilsV2.getStringDC(productionName, ST);
		SSPTSSPIDDC ssptsspidcprd = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST, DocumentUtils.getMD5(productionName));
		SSPIDAlgorithmTypeDC sspidtypealgo = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME",ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcprd,stringDCprod,sspidtypealgo));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getReceptionLength(), ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(rawProtocol.getReceptionAddress(), ST));	
	}

	/**
	 * Creates the UDP-using-blocks list, writes the fixed socket limit, and adds one instance per
	 * model connection in iteration order.
	 */
	private void setUdpUsingBlocksConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tmodbustcpudpconfigurationstructurermfinal) {
		TUSINGBLOCKSINSTANCELISTRMCOMBINED tusingblocksinstancelistrmcombined = _factoryV2.createTUSINGBLOCKSINSTANCELISTRMCOMBINED();
		tusingblocksinstancelistrmcombined.setFsst(ST);
		tmodbustcpudpconfigurationstructurermfinal.setTUdpUsingBlocksInstanceList(tusingblocksinstancelistrmcombined);
		tusingblocksinstancelistrmcombined.setU32MaxNumberOfSockets(XMLDocumentBuilderUtilsV2.getINT32UST(MAX_NO_OF_SOCKETS_UDP_BLOCKS, ST));
		UdpUsingBlocksConnection udpUsingBlocksConnection = null;
		for (Iterator iterator = _modbusSystemEntity.getUdpUsingBlocksConnectionList().iterator(); iterator.hasNext();) {
			udpUsingBlocksConnection = (UdpUsingBlocksConnection) iterator.next();
			tusingblocksinstancelistrmcombined.getTUdpUsingBlocksInstance().add(createUdpUsingBlocksConnection(pasProject, udpUsingBlocksConnection));
		}
				
	}

	/**
	 * Builds one UDP-using-blocks instance: the task ID becomes the instance ID, then production,
	 * consumption and timing.
	 */
	private TUSINGBLOCKSINSTANCERMCOMBINED createUdpUsingBlocksConnection(
			IPasProject pasProject,
			UdpUsingBlocksConnection udpUsingBlocksConnection) {
		TUSINGBLOCKSINSTANCERMCOMBINED tusingblocksinstancermcombined = _factoryV2.createTUSINGBLOCKSINSTANCERMCOMBINED();
		tusingblocksinstancermcombined.setFsst(ST);
		tusingblocksinstancermcombined.setU32InstanceId(XMLDocumentBuilderUtilsV2.getINT32UST(udpUsingBlocksConnection.getTaskID(), ST));
		tusingblocksinstancermcombined.setBFSRessource(XMLDocumentBuilderUtilsV2.getBoolean(udpUsingBlocksConnection.isFsResource(), ST));
		// Unlike raw connections, a missing direction is simply omitted here rather than filled
		// with a placeholder.
		if(udpUsingBlocksConnection.isHasProduction()){
			populateUdpUsingBlocksProduction(pasProject, tusingblocksinstancermcombined, udpUsingBlocksConnection);
		}
		if(udpUsingBlocksConnection.isHasConsumption()){
			populateUdpUsingBlocksConsumption(pasProject, tusingblocksinstancermcombined, udpUsingBlocksConnection);
		}
		setTimingValues( tusingblocksinstancermcombined,  udpUsingBlocksConnection);
		return tusingblocksinstancermcombined;
	}
	
	/**
	 * Production uses the receive buffer size as length, offset 0, and is flagged as a compact
	 * array.
	 */
	private void populateUdpUsingBlocksProduction(
			IPasProject pasProject,
			TUSINGBLOCKSINSTANCERMCOMBINED tusingblocksinstancermcombined,
			UdpUsingBlocksConnection udpUsingBlocksConnection) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tusingblocksinstancermcombined.setTDataProduction(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		// The name comes from the task name and the resource flag only, not from a connection ID
		// or device name.
		String productionName=ModbusSSPIDDocumentUtils.getUdpUsingBlocksConnectionProductionName(udpUsingBlocksConnection.getTaskName(),udpUsingBlocksConnection.isFsResource()).toLowerCase();
		StringDC stringDCprod = XMLDocumentBuilderUtilsV2.getStringDC(productionName, ST);
		SSPTSSPIDDC ssptsspidcprd = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST, DocumentUtils.getMD5(productionName));
		SSPIDAlgorithmTypeDC sspidtypealgo = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME",ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcprd,stringDCprod,sspidtypealgo));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(udpUsingBlocksConnection.getBufferReceiveSize(), ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(0, ST));
		tsspproductionconsumptionrmbasic.setBAsCompactArray(XMLDocumentBuilderUtilsV2.getBoolean(true, ST));
		
	}

	/**
	 * Consumption uses the send buffer size as length, offset 0, and is flagged as a compact
	 * array.
	 */
	private void populateUdpUsingBlocksConsumption(
			IPasProject pasProject,
			TUSINGBLOCKSINSTANCERMCOMBINED tusingblocksinstancermcombined,
			UdpUsingBlocksConnection udpUsingBlocksConnection) {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tsspproductionconsumptionrmbasic = _factoryV2.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tusingblocksinstancermcombined.setTDataConsumption(tsspproductionconsumptionrmbasic);
		tsspproductionconsumptionrmbasic.setFsst(ST);
		// Same name inputs as production but through the consumption name helper, so the two
		// directions get different IDs.
		String consumptionName=ModbusSSPIDDocumentUtils.getUdpUsingBlocksConnectionConsumptionName(udpUsingBlocksConnection.getTaskName(),udpUsingBlocksConnection.isFsResource()).toLowerCase();
		StringDC stringDCcns =  XMLDocumentBuilderUtilsV2.getStringDC(consumptionName, ST);
		SSPTSSPIDDC ssptsspidcns = XMLDocumentBuilderUtilsV2.createSSPTSSPIDDC(ST,DocumentUtils.getMD5(consumptionName));
		SSPIDAlgorithmTypeDC sspidalgorithem = XMLDocumentBuilderUtilsV2.createSSPIDAlgorithmTypeDC("BY_NAME", ST);
		tsspproductionconsumptionrmbasic.setTSSPID(XMLDocumentBuilderUtilsV2.createSSPIDTypeDC(ST,ssptsspidcns,stringDCcns,sspidalgorithem));
		tsspproductionconsumptionrmbasic.setU16DataLength(XMLDocumentBuilderUtilsV2.getINT16UST(udpUsingBlocksConnection.getBufferSendSize(), ST));
		tsspproductionconsumptionrmbasic.setU16DataOffset(XMLDocumentBuilderUtilsV2.getINT16UST(0, ST));
		tsspproductionconsumptionrmbasic.setBAsCompactArray(XMLDocumentBuilderUtilsV2.getBoolean(true, ST));
		
	}

	/**
	 * Timing for UDP-using-blocks never checks the task cycle time; the multiplier always comes
	 * from the data flow node map.
	 */
	private void setTimingValues(
			TUSINGBLOCKSINSTANCERMCOMBINED tusingblocksinstancermcombined,
			UdpUsingBlocksConnection udpUsingBlocksConnection) {
		TCONNECTIONTIMINGVALUESRMBASIC tconnectiontimingvaluesrmbasic = _factoryV2.createTCONNECTIONTIMINGVALUESRMBASIC();
		tconnectiontimingvaluesrmbasic.setFsst(ST);
		tusingblocksinstancermcombined.setTTimingValues(tconnectiontimingvaluesrmbasic);
		tconnectiontimingvaluesrmbasic.setU32CycleOffset(XMLDocumentBuilderUtilsV2.getINT32UST(udpUsingBlocksConnection.getTimingValues().getCycleOffset(), ST));
		// Uses the map's per-connection multiplier lookup rather than an entry object, and passes
		// the long straight to the 32-bit helper without an int cast.
		long multi=_modbusSystemEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(udpUsingBlocksConnection);
		tconnectiontimingvaluesrmbasic.setU32CycleMultiplier(XMLDocumentBuilderUtilsV2.getINT32UST(multi, ST));

	}

	
	
}
