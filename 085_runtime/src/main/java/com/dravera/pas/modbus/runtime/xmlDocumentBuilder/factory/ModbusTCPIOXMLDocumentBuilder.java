/*
 * Turns the Modbus system entity's model into one SSP document that holds a Modbus TCP/UDP
 * configuration tree, and returns that document. createModbusTCPIO creates the document shell and
 * then fills it top-down: global settings (base cycle time and the register-range mapping tables)
 * first, then one node per Modbus TCP connection, then one per raw UDP connection. Each helper
 * creates a node through the shared ObjectFactory, attaches it to its parent, stamps it with
 * DocumentUtils.ST via setFsst and fills its fields from the model. _baseCycleTime is computed
 * while the global section is built and read later for server connection timing, so the global
 * section has to be built before the connection lists.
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
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtils;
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
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTFUNCTIONCODESRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE0RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE1RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE3RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE4RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPCONNECTIONEXTENSIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;

import org.apache.log4j.Logger;

/**
 * Builder for a single device's Modbus TCP/UDP document, working on the _modbusSystemEntity
 * supplied by the base class. An instance keeps _baseCycleTime between the steps of one build, and
 * each call to createModbusTCPIO resets it.
 */
public class ModbusTCPIOXMLDocumentBuilder extends AbsModbusTCPIOXMLDocBuilder {
	/**
	 * Written as remote address, quantity, data offset and data length in the placeholder nodes
	 * made for unused transmission or reception sides.
	 */
	private static final int ZERO=0;
	/**
	 * Created once in the constructor and shared by all helpers. A few nodes (client node, client
	 * data-access nodes, register entries) are built with new instead of through it.
	 */
	private ObjectFactory _factory;
	/**
	 * Base cycle time of the current build. It is zero until setSystemConfiguration sets it, and
	 * setTimingValues later divides by it for server connections.
	 */
	private long _baseCycleTime;
	
	/**
	 * Looks the logger up from the platform plugin on each call. Here it is used only for trace
	 * messages when a function code is not recognised or a client direction cannot be determined.
	 */
	public static Logger getLogger() 
	{
		return PlatformCorePlugin.getLogger(ModbusTCPIOXMLDocumentBuilder.class);
	}
	
	/**
	 * Passes device, system entity and version to the base class, which holds them for
	 * getDocumentType, getDocumentVersion and _modbusSystemEntity.
	 */
	public ModbusTCPIOXMLDocumentBuilder(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusTCPSystemEntity, String version)
	{
		super(pilzDevice, modbusTCPSystemEntity, version);
		_factory= new ObjectFactory();
	}
	
	@Override
	public SSPDocumentType createModbusTCPIO(IPasProject pasProject)
	{	
		// Resets the cycle time so a value from an earlier build on this instance cannot carry
		// over; setSystemConfiguration overwrites it later in this call.
		_baseCycleTime=0;
		// The document name comes from the project and system entity and is lowercased. The fixed
		// type identifiers and the version from the base class describe the document's header and
		// content kinds.
		SSPDocumentType document= DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				getDocumentType(),
				ModbusSSPIDDocumentUtils.getDocumentName(pasProject, _modbusSystemEntity).toLowerCase(),
				getDocumentVersion(),
				"ssp.platform.sw_domain::pst.document.content.v1");
		
		// The content tree is built in place inside the document just created, so the returned
		// document already carries the whole configuration.
		getDocumentContent(pasProject, document.getDocumentContent().getDocumentContentAny());
		
		return document;
		
	}
	
	/**
	 * Creates the root content node and attaches it to the document's any-content slot before it
	 * is filled, so every later helper writes into a node that is already in the document.
	 */
	private void getDocumentContent(IPasProject pasProject, SSPDocumentContentAnyType documentContentAnyType)
	{
		RIOMBTCPCONFIGCONTENT modbusContent = _factory.createRIOMBTCPCONFIGCONTENT();
		modbusContent.setFsst(DocumentUtils.ST);
		documentContentAnyType.setAny(modbusContent);
		
		setModbusTcpUdpConfiguration(pasProject,modbusContent);
		
	}
	
	/**
	 * Creates the top TCP/UDP configuration node and fills its three parts in a fixed order.
	 */
	private void setModbusTcpUdpConfiguration(IPasProject pasProject, RIOMBTCPCONFIGCONTENT modbusContent)
	{
		TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration = _factory.createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
		modbusTcpUdpConfiguration.setFsst(DocumentUtils.ST);
		modbusContent.setTModbusTcpUdpConfiguration(modbusTcpUdpConfiguration);
		
		// Must run before the connection lists: it sets _baseCycleTime, which setTimingValues
		// divides by for Modbus server connections when the auto update rate is off.
		setGlobalConfiguration(modbusTcpUdpConfiguration);
		
		// Adds one entry per Modbus TCP connection in model order; an empty model list gives an
		// empty list node.
		setModbusTCPConnectionList(pasProject,modbusTcpUdpConfiguration);
		
		// Adds one entry per raw UDP connection in model order; an empty model list gives an empty
		// list node.
		setRawUdpConnectionList(pasProject,modbusTcpUdpConfiguration);
		
	}
	
	/**
	 * Builds the global section: first the system part with the base cycle time, then the Modbus
	 * part with the mapping tables.
	 */
	private void setGlobalConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration)
	{
		TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration =_factory.createTGLOBALCONFIGURATIONRMCOMBINED();
		tGlobalConfiguration.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTGlobalConfiguration(tGlobalConfiguration);
		
		setSystemGlobal(tGlobalConfiguration);
		
		setModbusGlobal(tGlobalConfiguration);
	}	
	
	/**
	 * Wraps the system configuration in its combined global node; its only content is the system
	 * configuration.
	 */
	private void setSystemGlobal(TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration)
	{
		TSYSTEMGLOBALRMCOMBINED tSystemGlobal =_factory.createTSYSTEMGLOBALRMCOMBINED();
		tSystemGlobal.setFsst(DocumentUtils.ST);
		tGlobalConfiguration.setTSystemGlobal(tSystemGlobal);
		
		setSystemConfiguration(tSystemGlobal);
	}
	
	/**
	 * Picks the base cycle time and writes it into the system configuration node, keeping it in
	 * _baseCycleTime for the timing values written later.
	 */
	private void setSystemConfiguration(TSYSTEMGLOBALRMCOMBINED tSystemGlobal)
	{
		TSYSTEMCONFIGURATIONRMBASIC tSystemConfiguration=_factory.createTSYSTEMCONFIGURATIONRMBASIC();
		tSystemConfiguration.setFsst(DocumentUtils.ST);
		tSystemGlobal.setTSystemConfiguration(tSystemConfiguration);
		
		// the task cycle time wins; the global base cycle time is used only when the task has none
		long taskCycleTime = ((Task) _modbusSystemEntity.getTasks().get(0)).getCycleTime();
		// Only the first task in the entity's task list is consulted. For example, a task cycle
		// time of 0 with a global base cycle time of 10 gives 10, and a task cycle time of 5 gives
		// 5 whatever the global value is.
		if (taskCycleTime==0)
		{
			_baseCycleTime=_modbusSystemEntity.getGlobalConfiguration().getBaseCycleTime();
		}
		else
		{
			_baseCycleTime=taskCycleTime;
		}
		
		
		// The same stored value is written to the document, so the document's base cycle time and
		// the divisor used for server timing always agree.
		INT32UST u32BaseCycleTime =XMLDocumentBuilderUtils.getINT32UST(_baseCycleTime, DocumentUtils.ST);
		u32BaseCycleTime.setFsst(DocumentUtils.ST);
		tSystemConfiguration.setU32BaseCycleTime(u32BaseCycleTime);
	}
	
	private void setModbusGlobal(TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration)
	{
		TMODBUSGLOBALRMCOMBINED tModbusGlobal = _factory.createTMODBUSGLOBALRMCOMBINED();
		tModbusGlobal.setFsst(DocumentUtils.ST);
		tGlobalConfiguration.setTModbusGlobal(tModbusGlobal);
		
		setMappingTables(tModbusGlobal);
	}
	
	/**
	 * Builds the Modbus mapping table with register ranges 0, 1, 3 and 4. Ranges 0 and 4 each get
	 * a production list and a consumption list; ranges 1 and 3 get only a consumption list.
	 */
	private void setMappingTables(TMODBUSGLOBALRMCOMBINED tModbusGlobal)
	{
		TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable = _factory.createTMODBUSMAPPINGTABLERMEXTENDED();
		tModbusMappingTable.setFsst(DocumentUtils.ST);
		tModbusGlobal.setTModbusMappingTable(tModbusMappingTable);
		
		setRegisterRange0(tModbusMappingTable);
		setRegisterRange1(tModbusMappingTable);
		setRegisterRange3(tModbusMappingTable);
		setRegisterRange4(tModbusMappingTable);
		
	}
	
	/**
	 * Range 0 gets both list nodes attached before any early return, so the document always has
	 * the two lists, empty when the model range has no entries.
	 */
	private void setRegisterRange0(
			TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable) {
		TMODBUSREGISTERRANGE0RMEXTENDED tRegisterRange0 = _factory.createTMODBUSREGISTERRANGE0RMEXTENDED();
		tRegisterRange0.setFsst(DocumentUtils.ST);
		tModbusMappingTable.setTRegisterRange0(tRegisterRange0);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtConsumptionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtConsumptionList.setFsst(DocumentUtils.ST);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtProductionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtProductionList.setFsst(DocumentUtils.ST);
		
		RegisterRange0 modbusRegisterRange0 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0();
		
		tRegisterRange0.setAtConsumptionList(AtConsumptionList);
		
		tRegisterRange0.setAtProductionList(AtProductionList);
		
		// Returns early when both model lists are empty. The loops below would add nothing in that
		// case anyway, so the result is the same two empty lists.
		if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0().getConsumptionList().size()==0 && 
				_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0().getProductionList().size()==0)
		{
			return;
		}
		
		// Production entries are converted first, then consumption entries. Each model entry
		// becomes one node with its SSP ID, data length and data offset, in model order.
		for(TProductionConsumption item :modbusRegisterRange0.getProductionList())
		{		
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange0.getAtProductionList().getTProductionConsumption().add(productionConsumptionRmBasic);	
		}
			
		for(TProductionConsumption item :modbusRegisterRange0.getConsumptionList())
		{		
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange0.getAtConsumptionList().getTProductionConsumption().add(productionConsumptionRmBasic);
		}
	}
	
	/**
	 * Range 1 carries only a consumption list. It is attached even when empty and then filled
	 * entry by entry from the model's range 1.
	 */
	private void setRegisterRange1(TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable)
	{
		TMODBUSREGISTERRANGE1RMEXTENDED tRegisterRange1 = _factory.createTMODBUSREGISTERRANGE1RMEXTENDED();
		tRegisterRange1.setFsst(DocumentUtils.ST);
		tModbusMappingTable.setTRegisterRange1(tRegisterRange1);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtConsumptionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtConsumptionList.setFsst(DocumentUtils.ST);
		
		RegisterRange1 modbusRegisterRange1 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange1();
		
		tRegisterRange1.setAtConsumptionList(AtConsumptionList);
		
		// An empty consumption list ends the method here, leaving the already attached empty list
		// in the document.
		if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange1().getConsumptionList().size()==0)
		{
			return;
		}
		
		for(TProductionConsumption item : modbusRegisterRange1.getConsumptionList())
		{		
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange1.getAtConsumptionList().getTProductionConsumption().add(productionConsumptionRmBasic);
		}
	}

	/**
	 * Range 3 works exactly like range 1: one consumption list, always attached, filled from the
	 * model's range 3 entries.
	 */
	private void setRegisterRange3(TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable)
	{
		TMODBUSREGISTERRANGE3RMEXTENDED tRegisterRange3 = _factory.createTMODBUSREGISTERRANGE3RMEXTENDED();
		tRegisterRange3.setFsst(DocumentUtils.ST);
		tModbusMappingTable.setTRegisterRange3(tRegisterRange3);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtConsumptionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtConsumptionList.setFsst(DocumentUtils.ST);
		
		RegisterRange3 modbusRegisterRange3 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange3();
		
		tRegisterRange3.setAtConsumptionList(AtConsumptionList);
		
		if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange3().getConsumptionList().size()==0)
		{
			return;
		}
		
		for(TProductionConsumption item : modbusRegisterRange3.getConsumptionList())
		{		
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange3.getAtConsumptionList().getTProductionConsumption().add(productionConsumptionRmBasic);
		}
	}
	
	/**
	 * Range 4 gets two list nodes, attached before the same both-empty early return used for range
	 * 0, and then filled from the model's range 4 production and consumption entries.
	 */
	private void setRegisterRange4(TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable)
	{
		TMODBUSREGISTERRANGE4RMEXTENDED tRegisterRange4 = _factory.createTMODBUSREGISTERRANGE4RMEXTENDED();
		tRegisterRange4.setFsst(DocumentUtils.ST);
		tModbusMappingTable.setTRegisterRange4(tRegisterRange4);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtConsumptionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtConsumptionList.setFsst(DocumentUtils.ST);
		
		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED AtProductionList = _factory.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		AtProductionList.setFsst(DocumentUtils.ST);
				
		RegisterRange4 modbusRegisterRange4 = _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4();
		
		tRegisterRange4.setAtConsumptionList(AtProductionList);
		
		tRegisterRange4.setAtProductionList(AtConsumptionList);
		
		if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4().getConsumptionList().size()==0 
				&& _modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4().getProductionList().size()==0)
		{
			return;
		}
		
		for(TProductionConsumption item : modbusRegisterRange4.getProductionList())
		{
				
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange4.getAtProductionList().getTProductionConsumption().add(productionConsumptionRmBasic);
			
		}
		for(TProductionConsumption item: modbusRegisterRange4.getConsumptionList())
		{
			
			TSSPPRODUCTIONCONSUMPTIONRMBASIC productionConsumptionRmBasic = getTProductionConsumption(item.getSspID(), DocumentUtils.ST, item.getDataLength(), item.getDataOffset());
			tRegisterRange4.getAtConsumptionList().getTProductionConsumption().add(productionConsumptionRmBasic);
			
		}
	}
	
	/**
	 * Creates the Modbus TCP connection list node and adds one converted connection per model
	 * connection.
	 */
	private void setModbusTCPConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration)
	{
		TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnections =_factory.createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
		tModbusTcpConnections.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTModbusTcpConnectionList(tModbusTcpConnections);
		
		for(ModbusTCPConnection modbusTCPConnection : _modbusSystemEntity.getModbusTCPConnectionList())
		{
			tModbusTcpConnections.getTModbusTcpConnection().add(createModbusTCPConnection(pasProject, modbusTCPConnection));
		}
		
	}
	
	/**
	 * Converts one Modbus TCP connection. The connection ID and client flag are written first
	 * because later steps read them back from the node rather than from the model.
	 */
	private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(IPasProject pasProject,
			ModbusTCPConnection modbusTCPConnection) {
		
		TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection =_factory.createTMODBUSTCPCONNECTIONRMCOMBINED();
		
		tModbusTcpConnection.setFsst(DocumentUtils.ST);
		
		// Needs to be set before setModbusClient: the data-access helpers build their SSP names
		// from getTConnectionId on this node.
		tModbusTcpConnection.setTConnectionId(XMLDocumentBuilderUtils.getINT32UST(modbusTCPConnection.getConnectionID(), DocumentUtils.ST));
		
		tModbusTcpConnection.setBIsClient(XMLDocumentBuilderUtils.getBoolean(modbusTCPConnection.isIsClient(), DocumentUtils.ST));
		
		// Reads the client flag back from the node just written; server connections get no client
		// node at all.
		if(tModbusTcpConnection.getBIsClient().isValue())
		{
			setModbusClient(pasProject,tModbusTcpConnection,modbusTCPConnection.getClientSettings());
		}
	
		setTCPIPConnection(tModbusTcpConnection,modbusTCPConnection.getTcpIPConnection());		
		
		setModbusProtocol(tModbusTcpConnection,modbusTCPConnection.getModbusProtocol());
		
		
		// Also depends on the client flag written above, which selects how the cycle multiplier is
		// computed.
		setTimingValues(tModbusTcpConnection,modbusTCPConnection,modbusTCPConnection.getTimingValues());
		
		return tModbusTcpConnection;
	}

	/**
	 * Adds the client node with its function code and picks which data-access sides get real
	 * values and which get placeholders, based on how the function code is classified.
	 */
	private void setModbusClient(IPasProject pasProject,
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			ModbusClientSettings clientSettings) {
		
		TMODBUSCLIENTRMEXTENDED tModbusClient = new TMODBUSCLIENTRMEXTENDED();
		tModbusClient .setFsst(DocumentUtils.ST);
		tModbusTcpConnection.setTModbusClient(tModbusClient);
		
		clientSettings.getFunctionCode();
		TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode =new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
		// The model's function code value is narrowed to short for the node.
		eFunctionCode.setValue((short) clientSettings.getFunctionCode().getValue());
		eFunctionCode.setFsst(DocumentUtils.ST);
		
		tModbusClient.setEFunctionCode(eFunctionCode);
		tModbusClient.setFsst(DocumentUtils.ST);
		
		// Classification example: code 23 counts as both, so both sides are filled. Codes 5, 6, 15
		// and 16 count only as transmission, and codes 1 to 4 only as reception. The side that is
		// not used gets a placeholder from createUnusedDataAccess.
		if((isTransmissionFunctionCode(clientSettings.getFunctionCode())) && (isReceptionFunctionCode(clientSettings.getFunctionCode())))//can be transmission or reception or both
		{
			TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTTransmissionDataAccess(tTransmissionDataAccess);
			populateTransmissionDataAccess(pasProject,tModbusTcpConnection,clientSettings,tTransmissionDataAccess);
			
			TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTReceptionDataAccess(tReceptionDataAccess);
			populateReceptionDataAccess(pasProject,tModbusTcpConnection, clientSettings, tReceptionDataAccess);

		}
		else if((isTransmissionFunctionCode(clientSettings.getFunctionCode())) && !(isReceptionFunctionCode(clientSettings.getFunctionCode())))
		{
			TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTTransmissionDataAccess(tTransmissionDataAccess);
			populateTransmissionDataAccess(pasProject, tModbusTcpConnection, clientSettings, tTransmissionDataAccess);

			// Transmission-only codes such as 16 leave reception unused, so an invalid-ID
			// placeholder with zero address and quantity is put there.
			tModbusClient.setTReceptionDataAccess(createUnusedDataAccess());
			
		}
		else if (!(isTransmissionFunctionCode(clientSettings.getFunctionCode())) && (isReceptionFunctionCode(clientSettings.getFunctionCode())))
		{
			TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			tModbusClient.setTReceptionDataAccess(tReceptionDataAccess);
			populateReceptionDataAccess(pasProject, tModbusTcpConnection, clientSettings, tReceptionDataAccess);
			
			// Reception-only codes such as 3 leave transmission unused, so it gets the same
			// placeholder.
			tModbusClient.setTTransmissionDataAccess(createUnusedDataAccess());
			
		}
		else {
			// Reached only when both predicates return false, which happens for codes outside the
			// known set. Neither data-access node is set and only a trace message is logged.
			getLogger().trace("Error in setModbusClient, could not determine transmission/reception settings");
		}
		
	}

	/**
	 * Fills the transmission side. The SSP name is built from the project, the connection ID and
	 * the parent device name and then lowercased; the SSP ID node holds that name, its MD5 and the
	 * BY_NAME algorithm.
	 */
	private void populateTransmissionDataAccess(
			IPasProject pasProject,
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			ModbusClientSettings clientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess) {
		tTransmissionDataAccess.setFsst(DocumentUtils.ST);
		
		// Transmission uses the connection's consumption name, and reception (below) uses the
		// production name. The raw UDP helpers follow the same pairing.
		String transmissionName=ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasProject,
				(int) tModbusTcpConnection.getTConnectionId().getValue(), _modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(transmissionName, DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(transmissionName));
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		tTransmissionDataAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		
		// The remote start address and quantity come from the client settings' transmission
		// values, each wrapped as a 16-bit unsigned node.
		tTransmissionDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(clientSettings.getTransmissionAddress(), DocumentUtils.ST));
		
		tTransmissionDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(clientSettings.getTransmissionLength(), DocumentUtils.ST));
	}

	/**
	 * Mirrors populateTransmissionDataAccess for the reception side: production name, reception
	 * address and reception length.
	 */
	private void populateReceptionDataAccess(
			IPasProject pasProject,
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			ModbusClientSettings clientSettings,
			TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionCONSUMPTIONDataAccess) {
		tReceptionCONSUMPTIONDataAccess.setFsst(DocumentUtils.ST);
		
		String receptionName=ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasProject,
				(int) tModbusTcpConnection.getTConnectionId().getValue(), _modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(receptionName, DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(receptionName));
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		tReceptionCONSUMPTIONDataAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		
		tReceptionCONSUMPTIONDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(clientSettings.getReceptionAddress(), DocumentUtils.ST));
		
		tReceptionCONSUMPTIONDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(clientSettings.getReceptionLength(), DocumentUtils.ST));
		
	}
	
	/**
	 * Makes a fresh placeholder for an unused client side: an SSP ID built from the lowercased
	 * invalid ID, plus zero remote address and zero quantity. A new node is created on each call,
	 * so no node is shared between connections.
	 */
	private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess() {
		TMODBUSCLIENTDATAACCESSRMEXTENDED tUnusedDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
		tUnusedDataAccess.setFsst(DocumentUtils.ST);
		
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		tUnusedDataAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		
		tUnusedDataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(ZERO, DocumentUtils.ST));
		
		tUnusedDataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(ZERO, DocumentUtils.ST));
		
		return tUnusedDataAccess;
	}

	/**
	 * True for function codes that write to the remote device: 5, 6, 15, 16 and 23. Codes 1 to 4
	 * give false, and any other code gives false with a trace message.
	 */
	private boolean isTransmissionFunctionCode(ModbusFunctionCodes value) {
		
		switch(value.getValue())
		{
			case 1: 
			case 2: 
			case 3: 
			case 4:
			{
				return false;
			}
			case 5: 
			case 6: 
			case 15: 
			case 16:
			{
				return true;
			}
			// Code 23 is the only code for which both this predicate and isReceptionFunctionCode
			// return true.
			case 23:
			{
				return true;
			}
			// An unknown code is false here and also false in isReceptionFunctionCode, which sends
			// setModbusClient to its final else branch.
			default:
			{
				getLogger().trace("Function Code Not found");
				return false;
			}
		}
	}

	/**
	 * True for function codes that read from the remote device: 1 to 4 and 23. Codes 5, 6, 15 and
	 * 16 give false, and any other code gives false with a trace message.
	 */
	private boolean isReceptionFunctionCode(ModbusFunctionCodes value) {
		
		switch(value.getValue())
		{
			case 1: 
			case 2: 
			case 3: 
			case 4:
			{
				return true;
			}
			case 5: 
			case 6: 
			case 15: 
			case 16:
			{
				return false;
			}
			case 23:
			{
				return true;
			}
			default:
			{
				getLogger().trace("Function Code Not found");
				return false;
			}
		}
	}
	
	/**
	 * Builds the TCP/IP node of a Modbus connection: its IP part first, then the TCP part with
	 * keep-alive settings and the server flag.
	 */
	private void setTCPIPConnection(
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			TCPIPConnection tcpIPConnection) {
		
		TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection=_factory.createTTCPIPCONNECTIONRMEXTENDED();
		tModbusTcpConnection.setTTcpIpConnection(tTcpIpConnection);
		tTcpIpConnection.setFsst(DocumentUtils.ST);
		
		setIPConnection(tTcpIpConnection, tcpIPConnection.getIpConnection(), tcpIPConnection.getTcpConnection().isIsServer());
		
		setTcpConnection(tTcpIpConnection,tcpIPConnection.getTcpConnection());
		
	}
	
	/**
	 * TCP variant of the IP connection builder. Apart from the node type of the parent, it writes
	 * the same fields as the UDP variant further down.
	 */
	private void setIPConnection(TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			IPConnection ipConnection, boolean isServer) {
		
		TIPCONNECTIONRMEXTENDED tIpConnection=_factory.createTIPCONNECTIONRMEXTENDED();
		tTcpIpConnection.setTIpConnection(tIpConnection);
		tIpConnection.setFsst(DocumentUtils.ST);
		
		// the local address is the parent device's IP address
		tIpConnection.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(_modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST)); 
		
		// The local port comes from the connection's own IP settings, not from the device.
		tIpConnection.setU16LocalPort(XMLDocumentBuilderUtils.getINT16UST(ipConnection.getLocalPort(), DocumentUtils.ST)); 
		
		// Remote peer address and port come from the model's communication partner.
		setCommunicationPartner(tIpConnection,ipConnection.getCommunicationPartner());
		
		tIpConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtils.getBoolean(ipConnection.isBroadcastReceptionEnabled(), DocumentUtils.ST)); 
		
		// The multicast sub-node is always written, with its enable flag and three addresses,
		// whether or not multicast reception is enabled.
		setMulticast(tIpConnection,ipConnection.getMulticast());
		
		tIpConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtils.getBoolean(ipConnection.isLoopbackReceptionEnabled(), DocumentUtils.ST)); 
		
	}
	
	/**
	 * Writes the remote peer's IP address and port into a new partner node; both the TCP and UDP
	 * IP builders call it.
	 */
	private void setCommunicationPartner(TIPCONNECTIONRMEXTENDED tIpConnection,
			CommunicationPartner communicationPartner) {
		
		TIPCOMMPARTNERRMBASIC tCommunicationPartner =_factory.createTIPCOMMPARTNERRMBASIC();
		tIpConnection.setTCommunicationPartner(tCommunicationPartner);
		tCommunicationPartner.setFsst(DocumentUtils.ST);
		
		tCommunicationPartner.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(communicationPartner.getIpAddress(), DocumentUtils.ST));
		
		tCommunicationPartner.setU16Port(XMLDocumentBuilderUtils.getINT16UST(communicationPartner.getPort(), DocumentUtils.ST)); 
		
	}
	
	/**
	 * Copies the multicast enable flag and the group, source and destination addresses into a new
	 * multicast node.
	 */
	private void setMulticast(TIPCONNECTIONRMEXTENDED tIpConnection,
			Multicast multicast) {
		
		TMULTICASTLISTENRMEXTENDED tMulticast=_factory.createTMULTICASTLISTENRMEXTENDED();
		tMulticast.setFsst(DocumentUtils.ST);
		tIpConnection.setTMulticast(tMulticast);
		
		tMulticast.setBMulticastReceptionEnabled(XMLDocumentBuilderUtils.getBoolean(multicast.isMulticastReceptionEnabled(), DocumentUtils.ST));
		
		tMulticast.setTMulticastGroupIP(XMLDocumentBuilderUtils.getIPAddress(multicast.getGroupIP(), DocumentUtils.ST));
		
		tMulticast.setTMulticastSourceIP(XMLDocumentBuilderUtils.getIPAddress(multicast.getSourceIP(), DocumentUtils.ST));
		
		tMulticast.setTMulticastDestIP(XMLDocumentBuilderUtils.getIPAddress(multicast.getDestIP(), DocumentUtils.ST));
		
	}
	
	
	
	/**
	 * Adds the TCP extension node with keep-alive parameters and the server flag taken from the
	 * model's TCP settings.
	 */
	private void setTcpConnection(
			TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection,
			TCPConnection tcpConnection) {
		
		TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection=_factory.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		tTcpIpConnection.setTTcpConnection(tTcpConnection);
		tTcpConnection.setFsst(DocumentUtils.ST);
		
		setKeepAliveParameters(tTcpConnection,tcpConnection.getKeepAliveParameters());
		
		tTcpConnection.setBIsServer(XMLDocumentBuilderUtils.getBoolean(tcpConnection.isIsServer(), DocumentUtils.ST));
		
	}
	
	/**
	 * Copies the keep-alive enable flag, timeout and interval, each wrapped as boolean or 32-bit
	 * unsigned nodes.
	 */
	private void setKeepAliveParameters(
			TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection,
			KeepAliveParameters keepAliveParameters) {
		
		TTCPKEEPALIVERMBASIC tKeepAliveParameters=_factory.createTTCPKEEPALIVERMBASIC();
		tTcpConnection.setTKeepAliveParameters(tKeepAliveParameters);
		tKeepAliveParameters.setFsst(DocumentUtils.ST);
		
		tKeepAliveParameters.setBKeepAliveEnabled(XMLDocumentBuilderUtils.getBoolean(keepAliveParameters.isKeepAliveEnabled(), DocumentUtils.ST));
		
		tKeepAliveParameters.setU32KeepAliveTimeout(XMLDocumentBuilderUtils.getINT32UST(keepAliveParameters.getKeepAliveTimeout(), DocumentUtils.ST));
		
		tKeepAliveParameters.setU32KeepAliveInterval(XMLDocumentBuilderUtils.getINT32UST(keepAliveParameters.getKeepAliveInterval(), DocumentUtils.ST));
		
	}

	/**
	 * Writes the Modbus protocol node: 8-bit unit ID, the burst-request flag for multiple frames,
	 * and the timeout sub-node.
	 */
	private void setModbusProtocol(
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			ModbusProtocol modbusProtocol) {
		
		TMODBUSPROTOCOLRMBASIC tModbusProtocol=_factory.createTMODBUSPROTOCOLRMBASIC();
		tModbusTcpConnection.setTModbusProtocol(tModbusProtocol);
		tModbusProtocol.setFsst(DocumentUtils.ST);
		
		tModbusProtocol.setU8UnitID(XMLDocumentBuilderUtils.getINT8UST(modbusProtocol.getUnitID(), DocumentUtils.ST)); 
		
		tModbusProtocol.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtils.getBoolean(modbusProtocol.isMultipleFramesBurstRequests(), DocumentUtils.ST));
		
		setTimeoutValues(tModbusTcpConnection, tModbusProtocol,modbusProtocol);
		
	}
	
	/**
	 * Writes the timeout enable flag and timeout value from the Modbus protocol model into a new
	 * timeout node.
	 */
	private void setTimeoutValues(TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			TMODBUSPROTOCOLRMBASIC tModbusProtocol,
			ModbusProtocol modbusProtocol) {
		
		TCOMMUNICATIONTIMEOUTRMBASIC tTimeout=_factory.createTCOMMUNICATIONTIMEOUTRMBASIC();
		tTimeout.setFsst(DocumentUtils.ST);
		tModbusProtocol.setTTimeout(tTimeout);
		
		tTimeout.setBTimeoutEnabled(XMLDocumentBuilderUtils.getBoolean(modbusProtocol.isTimeoutEnabled(), DocumentUtils.ST));
		
		tTimeout.setU32TimeoutValue(XMLDocumentBuilderUtils.getINT32UST(modbusProtocol.getTimeoutValue(), DocumentUtils.ST));
		
	}

	/**
	 * Writes cycle offset and cycle multiplier for a Modbus TCP connection. The multiplier depends
	 * on whether the connection is a client.
	 */
	private void setTimingValues(
			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTcpConnection,
			ModbusTCPConnection modbusTCPConnection, TimingValues timingValues) {
		
		TCONNECTIONTIMINGVALUESRMBASIC tTimingValues=_factory.createTCONNECTIONTIMINGVALUESRMBASIC();
		tTimingValues.setFsst(DocumentUtils.ST);
		tModbusTcpConnection.setTTimingValues(tTimingValues);
		
		tTimingValues.setU32CycleOffset(XMLDocumentBuilderUtils.getINT32UST(timingValues.getCycleOffset(), DocumentUtils.ST)); 
		
		if(tModbusTcpConnection.getBIsClient().isValue())
		{
			// Clients take the multiplier from this connection's entry in the data flow node map,
			// narrowed to int.
			tTimingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils.getINT32UST((int) _modbusSystemEntity.getDataFlowNodeMap().getEntry(modbusTCPConnection).getCycleMultiplier(), DocumentUtils.ST));
		}
		else
		{
			// For servers, auto update rate means a multiplier of 1, so the connection runs every
			// base cycle.
			if(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled())
			{
				tTimingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils.getINT32UST(1, DocumentUtils.ST));
			}
			else
			{
				// Otherwise the multiplier is the configured update rate divided by the base cycle
				// time set earlier. For example, an update rate of 100 with a base cycle time of
				// 10 gives 10. This relies on setGlobalConfiguration having already run and on
				// _baseCycleTime being nonzero.
				tTimingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils.getINT32UST(_modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue()/_baseCycleTime, DocumentUtils.ST));
			}
		}
		
	}

	/**
	 * Creates the raw UDP connection list node and adds one converted connection per model
	 * connection, in model order.
	 */
	private void setRawUdpConnectionList(IPasProject pasProject,
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration) 
	{
		TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList=_factory.createTRAWUDPCONNECTIONLISTRMCOMBINED();
		tRawUdpConnectionList.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTRawUdpConnectionList(tRawUdpConnectionList);
		
		for(RawUDPConnection rawUdpConnection : _modbusSystemEntity.getRawUDPConnectionList())
		{
			tRawUdpConnectionList.getTRawUdpConnection().add(createRawUDPConnection(pasProject, rawUdpConnection));
		}
		
	}
	
	/**
	 * Builds one production/consumption entry. The SSP ID is lowercased and used both as the name
	 * and as MD5 input, so IDs that differ only in case give the same entry. A null sspID throws
	 * NullPointerException at toLowerCase. The given fsst is applied to the entry, its MD5 node
	 * and its name; the other wrapped values use DocumentUtils.ST.
	 */
	private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(String sspID,String fsst, int dataLength, int dataOffset)
	{
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumptionRmBasic = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tProductionConsumptionRmBasic.setFsst(fsst);
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(sspID.toLowerCase()));
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(sspID.toLowerCase(), fsst);
		tProductionConsumptionRmBasic.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		tProductionConsumptionRmBasic.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(dataLength,DocumentUtils.ST));
		tProductionConsumptionRmBasic.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(dataOffset,DocumentUtils.ST));
		return tProductionConsumptionRmBasic;
	}
	
	/**
	 * Converts one raw UDP connection. The connection ID is written first because setRAWProtocol
	 * reads it back from the node to build the SSP names.
	 */
	private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(IPasProject pasProject, RawUDPConnection rawUdpConnection) {
		
		TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection = _factory.createTRAWUDPCONNECTIONRMCOMBINED();
		tRawUdpConnection.setFsst(DocumentUtils.ST);
		tRawUdpConnection.setTConnectionId(XMLDocumentBuilderUtils.getINT32UST(rawUdpConnection.getConnectionID(), DocumentUtils.ST));
		
		setUDPIPConnection(tRawUdpConnection, rawUdpConnection);
		
		setRAWProtocol(pasProject,tRawUdpConnection, rawUdpConnection,rawUdpConnection.getRawCommunicationSettings());
		
		// Calls the raw UDP overload of setTimingValues, which has no client/server branch.
		setTimingValues(tRawUdpConnection, rawUdpConnection);
		
		return tRawUdpConnection;
	}

	/**
	 * For raw UDP connections the multiplier always comes from the data flow node map entry,
	 * narrowed to int, and the offset from the connection's timing values.
	 */
	private void setTimingValues(
			TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			RawUDPConnection rawUdpConnection)
	{
		TCONNECTIONTIMINGVALUESRMBASIC tTimingValues=_factory.createTCONNECTIONTIMINGVALUESRMBASIC();
		tTimingValues.setFsst(DocumentUtils.ST);
		tRawUdpConnection.setTTimingValues(tTimingValues);
		tTimingValues.setU32CycleOffset(XMLDocumentBuilderUtils.getINT32UST(rawUdpConnection.getTimingValues().getCycleOffset(),
				DocumentUtils.ST)); 
		tTimingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils.getINT32UST((int) _modbusSystemEntity.getDataFlowNodeMap().getEntry(rawUdpConnection).getCycleMultiplier(), 
				DocumentUtils.ST));
	}

	/**
	 * Builds the UDP/IP node: the IP part from the connection's IP settings, then the UDP
	 * extension with the receive-in-sequence flag.
	 */
	private void setUDPIPConnection(TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			RawUDPConnection rawUdpConnection) {
		
		TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection=_factory.createTUDPIPCONNECTIONRMEXTENDED();
		tRawUdpConnection.setTUdpIpConnection(tUdpIpConnection);
		tUdpIpConnection.setFsst(DocumentUtils.ST);
		
		setIPConnection(tUdpIpConnection, rawUdpConnection.getIpConnectionSettings());
		
		setUDPConnection(tUdpIpConnection,rawUdpConnection);
		
	}
	
	/**
	 * UDP variant of the IP connection builder: the local address is the parent device's IP
	 * address, and port, partner, broadcast, multicast and loopback come from the connection's IP
	 * settings.
	 */
	private void setIPConnection(TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection,
			IPConnection ipConnectionSettings) {
		
		TIPCONNECTIONRMEXTENDED tIpConnection=_factory.createTIPCONNECTIONRMEXTENDED();
		tUdpIpConnection.setTIpConnection(tIpConnection);
		tIpConnection.setFsst(DocumentUtils.ST);
		
		tIpConnection.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(_modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));
		
		tIpConnection.setU16LocalPort(XMLDocumentBuilderUtils.getINT16UST(ipConnectionSettings.getLocalPort(), DocumentUtils.ST)); 
		
		setCommunicationPartner(tIpConnection,ipConnectionSettings.getCommunicationPartner());
		
		tIpConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtils.getBoolean(ipConnectionSettings.isBroadcastReceptionEnabled(), DocumentUtils.ST)); 
		
		setMulticast(tIpConnection,ipConnectionSettings.getMulticast());
		
		tIpConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtils.getBoolean(ipConnectionSettings.isLoopbackReceptionEnabled(), DocumentUtils.ST));
		
	}

	/**
	 * The UDP extension holds only the receive-in-sequence flag from the raw connection.
	 */
	private void setUDPConnection(TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection,
			RawUDPConnection rawUdpConnection) {
		
		TUDPCONNECTIONEXTENSIONRMBASIC tUdpConnection=_factory.createTUDPCONNECTIONEXTENSIONRMBASIC();
		tUdpIpConnection.setTUdpConnection(tUdpConnection);
		tUdpConnection.setFsst(DocumentUtils.ST);
		
		tUdpConnection.setBReceiveInSequence(XMLDocumentBuilderUtils.getBoolean(rawUdpConnection.isReceiveInSequence(), DocumentUtils.ST)); 
		
	}
	
	/**
	 * Writes the raw protocol's direction and data slots. TRANSMISSION fills the consumption slot
	 * and puts a placeholder in production; RECEPTION fills production and puts a placeholder in
	 * consumption; TRANSMISSION_RECEPTION fills both. A direction matching none of these three
	 * leaves both slots unset.
	 */
	private void setRAWProtocol(
			IPasProject pasProject, TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			RawUDPConnection rawUdpConnection,
			RAWProtocol rawCommunicationSettings) {
		
		TRAWPROTOCOLRMEXTENDED tRawProtocol=_factory.createTRAWPROTOCOLRMEXTENDED();
		tRawUdpConnection.setTRawProtocol(tRawProtocol);
		tRawProtocol.setFsst(DocumentUtils.ST);
		
		TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection = _factory.createTCOMMUNICATIONDIRECTIONRMBASIC();
		tRawProtocol.setECommDirection(eCommDirection);
		eCommDirection.setFsst(DocumentUtils.ST);
		
		// The direction node stores the enum literal's text as its value.
		eCommDirection.setValue(rawCommunicationSettings.getCommunicationDirection().getLiteral());
		
		// The transmission side fills the consumption slot; the placeholder for the other slot is
		// added only when transmission is the sole direction.
		if(rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)||
				rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			populateRAWUDPConsumption(pasProject,tRawProtocol, tRawUdpConnection, rawCommunicationSettings);
			if(rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION))
			{
				tRawProtocol.setTDataProduction(createUnusedRAWProtocolConsumptionProduction());
			}
		}
		
		// The reception side fills the production slot; the consumption placeholder is added only
		// when reception is the sole direction.
		if(rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)||
				rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			populateRAWUDPProduction(pasProject,tRawProtocol, tRawUdpConnection, rawCommunicationSettings);
			if(rawCommunicationSettings.getCommunicationDirection().equals(RawCommunicationType.RECEPTION))
			{
				tRawProtocol.setTDataConsumption(createUnusedRAWProtocolConsumptionProduction());
			}
		}

		// The timeout node is written for every direction, including one that matched neither
		// branch.
		setTimeout(tRawProtocol, rawCommunicationSettings);
	}

	/**
	 * Makes a fresh placeholder data slot for the raw protocol: an SSP ID from the lowercased
	 * invalid ID, with zero offset and zero length.
	 */
	private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction() {
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tUnusedRAWProtocolConsumptionProduction = _factory.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tUnusedRAWProtocolConsumptionProduction.setFsst(DocumentUtils.ST);
		StringDC StringDC = XMLDocumentBuilderUtils.getStringDC(SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(SSPIDutil.getInvalidId().toLowerCase()));
		SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		tUnusedRAWProtocolConsumptionProduction.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, StringDC, sspIDAlgorithmTypeDC));
		tUnusedRAWProtocolConsumptionProduction.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(ZERO, DocumentUtils.ST));
		tUnusedRAWProtocolConsumptionProduction.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(ZERO, DocumentUtils.ST));
		return tUnusedRAWProtocolConsumptionProduction;
	}

	/**
	 * Fills the consumption slot from transmission settings. The SSP name is the connection's
	 * consumption name, built as in the client helpers; transmission length becomes data length
	 * and transmission address becomes data offset.
	 */
	private void populateRAWUDPConsumption(IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED tRawProtocol,
			TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			RAWProtocol rawCommunicationSettings) {
		
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = _factory.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tRawProtocol.setTDataConsumption(tProductionConsumption);
		tProductionConsumption.setFsst(DocumentUtils.ST);
		
		String transmissionName=ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasProject,
				(int) tRawUdpConnection.getTConnectionId().getValue(), _modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(transmissionName, DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(transmissionName));
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		tProductionConsumption.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		
		tProductionConsumption.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(rawCommunicationSettings.getTransmissionLength() , DocumentUtils.ST));
		
		tProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(rawCommunicationSettings.getTransmissionAddress(), DocumentUtils.ST));
	}
	
	/**
	 * Fills the production slot from reception settings: the production name, reception length as
	 * data length and reception address as data offset.
	 */
	private void populateRAWUDPProduction(IPasProject pasProject,
			TRAWPROTOCOLRMEXTENDED tRawProtocol,
			TRAWUDPCONNECTIONRMCOMBINED tRawUdpConnection,
			RAWProtocol rawCommunicationSettings) {
		
		TSSPPRODUCTIONCONSUMPTIONRMBASIC tProductionConsumption = _factory.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tRawProtocol.setTDataProduction(tProductionConsumption);
		tProductionConsumption.setFsst(DocumentUtils.ST);
		
		String receptionName=ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasProject,
				(int) tRawUdpConnection.getTConnectionId().getValue(), _modbusSystemEntity.getParentDevice().getDeviceName()).toLowerCase();
		
		StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(receptionName, DocumentUtils.ST);
		SSPTSSPIDDC sspTsspiddc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(receptionName));
		SSPIDAlgorithmTypeDC sspIdalgorithmTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		tProductionConsumption.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTsspiddc, stringDC, sspIdalgorithmTypeDC));
		
		tProductionConsumption.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(rawCommunicationSettings.getReceptionLength() , DocumentUtils.ST));
		
		tProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(rawCommunicationSettings.getReceptionAddress(), DocumentUtils.ST));
	}

	/**
	 * Copies the raw protocol's timeout enable flag and timeout value into a new timeout node
	 * attached to the protocol.
	 */
	private void setTimeout(TRAWPROTOCOLRMEXTENDED tRawProtocol,
			RAWProtocol rawCommunicationSettings) {
		
		TCOMMUNICATIONTIMEOUTRMBASIC tTimeout=_factory.createTCOMMUNICATIONTIMEOUTRMBASIC();
		tRawProtocol.setTTimeout(tTimeout);
		tTimeout.setFsst(DocumentUtils.ST);
		
		tTimeout.setBTimeoutEnabled(XMLDocumentBuilderUtils.getBoolean(rawCommunicationSettings.isTimeoutEnabled(), DocumentUtils.ST)); 
		
		tTimeout.setU32TimeoutValue(XMLDocumentBuilderUtils.getINT32UST(rawCommunicationSettings.getTimeoutValue(), DocumentUtils.ST)); 
		
	}
	
}
