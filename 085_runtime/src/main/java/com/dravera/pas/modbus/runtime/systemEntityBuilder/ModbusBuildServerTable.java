/*
 * Turns the server-table part of a Modbus configuration into runtime model objects on a system
 * entity. It installs a new mapping table with update-rate settings, then walks the register
 * ranges 0, 1, 3 and 4. For each read or write range with positive length, it records one summary
 * entry holding the SSP ID, length and start register. It then attaches a server consumption
 * (read) or server production (write) to the entity's first task. Each consumption or production
 * is named from the first entry of its range list. It gets one element per register, each with an
 * SSP ID and a logical link from buildLinkName. Productions also get a valid-bit element before
 * their offsets are assigned.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class ModbusBuildServerTable
{
	/**
	 * This factory creates every runtime object built here: the mapping table, the summary
	 * entries, and the server consumptions and productions.
	 */
	protected final RuntimeFactory runtimeFactory;

	/**
	 * These bounds go to every server consumption and production built here. The upper bound,
	 * 4294967295 (2^32 − 1), is also reused as the production valid time.
	 */
	private final long minCycleMultiplier = 1;

	/* Max representation of unsigned int */
	private final long maxCycleMultiplier = 4294967295L;

	/* Currently buffer size is controlled by clients. No offsets from 0 */
	private final static int initialOffset = 0;
	
	/**
	 * The prefixes are joined to a function-code literal with linkNameFormat. For example, a
	 * literal L gives "ReadL" for consumption links and "WriteL" for production links.
	 */
	private static final String readPrefix = "Read";
	private static final String writePrefix = "Write";
	private static final String linkNameFormat = "%s%s";

	/**
	 * The factory is kept for the builder's lifetime and shared by every build call.
	 */
	public ModbusBuildServerTable(RuntimeFactory runtimeFactory)
	{
		this.runtimeFactory = runtimeFactory;
	}

	/**
	 * Logger
	 */
	private static Logger getLogger()
	{
		// The logger is looked up on each call. It is used only to trace the finished link
		// strings.
		return PlatformCorePlugin.getLogger(ModbusBuildServerTable.class);
	}

	/**
	 * Installs a new, empty mapping table on the global configuration and adds no ranges or task
	 * entries.
	 */
	protected void setMappingTable(ModbusTCPGlobalConfiguration serverTable, ModbusTCPSystemEntity systemEntity)
	{
		serverTable.setModbusMappingTable(runtimeFactory.createModbusMappingTable());
	}

	/**
	 * Configuration of server table with defaults
	 * 
	 * @param _project
	 * @param server
	 * @param _modbusConfiguration
	 * @param systemEntity
	 */
	protected void buildDefaultServerTable(IPasProject _project, ModbusTCPGlobalConfiguration server,
			ModbusConfiguration _modbusConfiguration, ModbusTCPSystemEntity systemEntity)
	{
		// The table is set on the server before it is filled, so the range methods below write
		// into the installed object.
		ModbusMappingTable table = runtimeFactory.createModbusMappingTable();
		server.setModbusMappingTable(table);
		// The default table always enables auto update, whatever the configuration says.
		table.setAutoUpdateRateEnabled(true);
		// The configured update rate is multiplied by 1000, so a value of 5 is stored as 5000.
		table.setUpdateRateValue(_modbusConfiguration.getModbusServerTable().getUpdateRateValue() * 1000);
		// The default range has length 0 and start register 0.
		ModbusServerRange range0Read = ModbusFactory.eINSTANCE.createModbusServerRange();
		range0Read.setLength(initialOffset);
		range0Read.setStartRegister(initialOffset);
		ModbusServerRange range0Write = ModbusFactory.eINSTANCE.createModbusServerRange();
		range0Write.setLength(initialOffset);
		range0Write.setStartRegister(initialOffset);
		/* All ranges use the same empty default range */
		ModbusServerRange range1Read = range0Read;
		ModbusServerRange range3Read = range0Read;
		ModbusServerRange range4Read = range0Read;
		ModbusServerRange range4Write = range0Read;
		// Every add method acts only when a range length is above 0. Because all ranges here share
		// the zero-length default, this table ends with no entries, consumptions or productions,
		// only its update-rate settings.
		addRange0Elements(_project, table, range0Read, range0Read, systemEntity, _modbusConfiguration);
		addRange1Elements(_project, table, range1Read, systemEntity, _modbusConfiguration);
		addRange3Elements(_project, table, range3Read, systemEntity, _modbusConfiguration);
		addRange4Elements(_project, table, range4Read, range4Write, systemEntity, _modbusConfiguration);
	}

	/**
	 * Builds the table from the user's server-table settings. Unlike the default build, the
	 * auto-update flag is copied from the configuration.
	 */
	protected void buildServerTable(IPasProject _project, ModbusTCPGlobalConfiguration server,
			ModbusConfiguration _modbusConfiguration, ModbusTCPSystemEntity systemEntity)
	{
		ModbusMappingTable table = runtimeFactory.createModbusMappingTable();
		server.setModbusMappingTable(table);
		table.setAutoUpdateRateEnabled(_modbusConfiguration.getModbusServerTable().isAutoUpdateRateEnabled());
		table.setUpdateRateValue(_modbusConfiguration.getModbusServerTable().getUpdateRateValue() * 1000);
		// The configuration's own range objects are used directly. Their length, start register
		// and datatype drive all elements created below.
		ModbusServerRange range0Read = _modbusConfiguration.getModbusServerTable().getModbusServerRange0Read();
		ModbusServerRange range0Write = _modbusConfiguration.getModbusServerTable().getModbusServerRange0Write();
		ModbusServerRange range1Read = _modbusConfiguration.getModbusServerTable().getModbusServerRange1Read();
		ModbusServerRange range3Read = _modbusConfiguration.getModbusServerTable().getModbusServerRange3Read();
		ModbusServerRange range4Read = _modbusConfiguration.getModbusServerTable().getModbusServerRange4Read();
		ModbusServerRange range4Write = _modbusConfiguration.getModbusServerTable().getModbusServerRange4Write();
		// The ranges are handled in the order 0, 1, 3, 4. For each range, the read part comes
		// before the write part, so productions and consumptions are added to the task in this
		// order.
		addRange0Elements(_project, table, range0Read, range0Write, systemEntity, _modbusConfiguration);
		addRange1Elements(_project, table, range1Read, systemEntity, _modbusConfiguration);
		addRange3Elements(_project, table, range3Read, systemEntity, _modbusConfiguration);
		addRange4Elements(_project, table, range4Read, range4Write, systemEntity, _modbusConfiguration);
	}

	private void addRange0Elements(IPasProject _project, ModbusMappingTable table, ModbusServerRange range0Read,
			ModbusServerRange range0Write, ModbusTCPSystemEntity systemEntity, ModbusConfiguration _modbusConfiguration)
	{
		// This is the range-0 container already held by the new table. Entries are appended to its
		// consumption and production lists.
		RegisterRange0 range0 = table.getRegisterRange0();
		String defDeviceName = systemEntity.getParentDevice().getDeviceName();

		// A read range becomes a server consumption. A length of 0 or less skips it completely.
		if (range0Read.getLength() > 0)
		{
			// The SSP ID for the whole range is derived from the READ0X function code and the
			// parent device name.
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.READ0X).getLiteral(), defDeviceName);
			int length = range0Read.getLength();
			int offset = range0Read.getStartRegister();
			// The summary entry must be added before addServerConsumption runs, because the
			// consumption name is taken from the list's first entry. An empty list would make
			// get(0) throw.
			range0.getConsumptionList().add(createProductionConsumption(sspId, length, offset));
			addServerConsumption(_modbusConfiguration, _project, range0Read, range0.getConsumptionList(), systemEntity);
		}

		// A write range becomes a server production, built in the same way as the read part above.
		if (range0Write.getLength() > 0)
		{
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerProduction(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.WRITE0X).getLiteral(), defDeviceName);
			int length = range0Write.getLength();
			int offset = range0Write.getStartRegister();
			range0.getProductionList().add(createProductionConsumption(sspId, length, offset));

			// The production list now holds at least this entry, which setProductionNames needs
			// for its name.
			addServerProduction(_modbusConfiguration, _project, range0Write, range0.getProductionList(), systemEntity);
		}
	}

	private void addRange1Elements(IPasProject _project, ModbusMappingTable table, ModbusServerRange range1Read,
			ModbusTCPSystemEntity systemEntity, ModbusConfiguration _modbusConfiguration)
	{
		RegisterRange1 range1 = table.getRegisterRange1();

		// Register range 1 has only a read part, so it can yield at most one consumption.
		if (range1Read.getLength() > 0)
		{
			table.setRegisterRange1(range1);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.READ1X).getLiteral(), systemEntity.getParentDevice().getDeviceName());
			int length = range1Read.getLength();
			int offset = range1Read.getStartRegister();
			range1.getConsumptionList().add(createProductionConsumption(sspId, length, offset));

			// The range is read again from the configuration. In buildServerTable this is the same
			// object as range1Read.
			addServerConsumption(_modbusConfiguration, _project,
					_modbusConfiguration.getModbusServerTable().getModbusServerRange1Read(),
					range1.getConsumptionList(), systemEntity);
		}
	}

	private void addRange3Elements(IPasProject _project, ModbusMappingTable table, ModbusServerRange range3Read,
			ModbusTCPSystemEntity systemEntity, ModbusConfiguration _modbusConfiguration)
	{
		RegisterRange3 range3 = table.getRegisterRange3();

		// Register range 3 is read-only, like range 1, and follows the same steps.
		if (range3Read.getLength() > 0)
		{
			table.setRegisterRange3(range3);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.READ3X).getLiteral(), systemEntity.getParentDevice().getDeviceName());
			int length = range3Read.getLength();
			int offset = range3Read.getStartRegister();
			range3.getConsumptionList().add(createProductionConsumption(sspId, length, offset));

			addServerConsumption(_modbusConfiguration, _project,
					_modbusConfiguration.getModbusServerTable().getModbusServerRange3Read(),
					range3.getConsumptionList(), systemEntity);
		}
	}

	private void addRange4Elements(IPasProject _project, ModbusMappingTable table, ModbusServerRange range4Read,
			ModbusServerRange range4Write, ModbusTCPSystemEntity systemEntity, ModbusConfiguration _modbusConfiguration)
	{
		RegisterRange4 range4 = table.getRegisterRange4();

		// Register range 4 has both parts, like range 0. Its read part comes first.
		if (range4Read.getLength() > 0)
		{
			table.setRegisterRange4(range4);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.READ4X).getLiteral(), systemEntity.getParentDevice().getDeviceName());
			int length = range4Read.getLength();
			int offset = range4Read.getStartRegister();
			range4.getConsumptionList().add(createProductionConsumption(sspId, length, offset));

			addServerConsumption(_modbusConfiguration, _project,
					_modbusConfiguration.getModbusServerTable().getModbusServerRange4Read(),
					range4.getConsumptionList(), systemEntity);
		}

		// The write part of range 4 produces a server production with the WRITE4X function code.
		if (range4Write.getLength() > 0)
		{
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerProduction(_project,
					ModbusModelUtils.getRegisterFunctionCode(ModbusRegisterRanges.WRITE4X).getLiteral(), systemEntity.getParentDevice().getDeviceName());
			int length = range4Write.getLength();
			int offset = range4Write.getStartRegister();
			range4.getProductionList().add(createProductionConsumption(sspId, length, offset));

			addServerProduction(_modbusConfiguration, _project,
					_modbusConfiguration.getModbusServerTable().getModbusServerRange4Write(),
					range4.getProductionList(), systemEntity);
		}
	}

	/**
	 * Add {@link ModbusServerConsumption} to {@link Task} in {@link ModbusTCPSystemEntity}
	 * 
	 * @param _modbusConfiguration
	 * @param _project
	 * @param range
	 * @param registerRange
	 * @param systemEntity
	 */
	private void addServerConsumption(ModbusConfiguration _modbusConfiguration, IPasProject _project,
			ModbusServerRange range, EList<TProductionConsumption> registerRange, ModbusTCPSystemEntity systemEntity)
	{
		// Each call creates a new server consumption, so each read range gets its own.
		ModbusServerConsumption serverConsumption = runtimeFactory.createModbusServerConsumption();

		/* Set values */
		serverConsumption.setSchedulingParticipant(true);
		// The allowed cycle multiplier spans 1 to 4294967295.
		serverConsumption.setMinCycleMutiplier(minCycleMultiplier);
		serverConsumption.setMaxCycleMultiplier(maxCycleMultiplier);

		// The consumption always goes to the entity's first task. An entity with no tasks makes
		// get(0) throw.
		Task task = systemEntity.getTasks().get(0);
		// The link is stored on both sides: the task lists the consumption, and the consumption
		// lists the task as a parent.
		task.getConsumptions().add(serverConsumption);
		serverConsumption.getParentTasks().add(task);

		// Naming and element population happen here. The grace time is set to 0 only after every
		// element has been configured.
		setConsumptionNames(task, serverConsumption, registerRange, range, systemEntity.getParentDevice(), _project);

		/* Set grace time after all elements have been configured */
		serverConsumption.setGraceTime(0l);
	}

	/**
	 * Returns 4294967295. addServerProduction uses it as the production valid time.
	 */
	private long getMaxCycleMultiplier()
	{
		return maxCycleMultiplier;
	}

	private void addServerProduction(ModbusConfiguration _modbusConfiguration, IPasProject _project,
			ModbusServerRange range, EList<TProductionConsumption> registerRange, ModbusTCPSystemEntity systemEntity)
	{
		// Each write range gets its own server production on the first task, mirroring
		// addServerConsumption.
		ModbusServerProduction serverProduction = runtimeFactory.createModbusServerProduction();

		/* Set values */
		serverProduction.setSchedulingParticipant(true);
		serverProduction.setMinCycleMutiplier(minCycleMultiplier);
		serverProduction.setMaxCycleMultiplier(maxCycleMultiplier);

		Task task = systemEntity.getTasks().get(0);
		task.getProductions().add(serverProduction);
		serverProduction.getParentTasks().add(task);

		setProductionNames(task, serverProduction, registerRange, range, systemEntity.getParentDevice(), _project);

		// The valid time is set only after naming and element population. Its value is 4294967295.
		serverProduction.setValidTime(getMaxCycleMultiplier());
	}

	/**
	 * Set name and fsst for {@link Consumption} objects from client. <br/>
	 * This method then fills in elements for all registers of the range.
	 * 
	 * @param _task
	 * @param _serverConsumption
	 * @param registerRange
	 * @param range
	 * @param defDevice
	 * @param _project
	 */
	private void setConsumptionNames(Task _task, Consumption _serverConsumption,
			EList<TProductionConsumption> registerRange, ModbusServerRange range, PilzDevice defDevice, IPasProject _project)
	{
		/* Prepare SSP ID */
		_serverConsumption.setConsumptionName(registerRange.get(0).getSspID().toLowerCase());
		// Every server consumption and production built here is marked Fsst.ST. The elements are
		// then added per register.
		_serverConsumption.setFsst(Fsst.ST);
		populateConsumptionElements(_serverConsumption, registerRange, range, defDevice, _project);
	}

	/**
	 * Set logic address and sspid for {@link Production} objects from client. <br/>
	 * This method fills in all names, appends special production element for 'valid bit' and finally
	 * sets all sizes and offsets for all elements
	 * 
	 * @param _task
	 * @param _serverProduction
	 * @param registerRange
	 * @param range
	 * @param defDevice
	 * @param _project
	 */
	private void setProductionNames(Task _task, Production _serverProduction,
			EList<TProductionConsumption> registerRange, ModbusServerRange range, PilzDevice defDevice, IPasProject _project)
	{
		// The production name is the lowercased SSP ID of the list's first entry. It depends on
		// the caller having added that entry beforehand.
		_serverProduction.setProductionName(registerRange.get(0).getSspID().toLowerCase());
		_serverProduction.setFsst(Fsst.ST);
		// All server productions share the consistency range name from the TCP server connection
		// message.
		_serverProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_TCP_serverConnection);
		populateProductionElements(_serverProduction, registerRange, range, defDevice, _project);
	}
	
	/**
	 * populate Consumption with elements for all registers used in range
	 * 
	 * @param consumption
	 * @param registerRange
	 * @param range
	 * @param defDevice
	 * @param project
	 */
	private void populateConsumptionElements(Consumption consumption, EList<TProductionConsumption> registerRange, ModbusServerRange range, PilzDevice defDevice, IPasProject project)
	{
		// The loop covers the registers from start to start + length − 1. A range starting at 100
		// with length 3 yields 100, 101 and 102, and stops at 103.
		int range_offset = range.getStartRegister();
		int length = range.getLength();
		int maxRegisterAddress = range_offset + length;
		// The function code comes from the range itself, so the same method serves register ranges
		// 0, 1, 3 and 4.
		ModbusServerRanges function = ModbusModelUtils.getRegisterFunctionCode(ModbusModelUtils.getServerTableRegisterRange(range));
		AIfaceDataType arrayType = range.getDatatype();
		// The elements use the array's element type. A range datatype that is not an array leaves
		// datatype null.
		AIfaceDataType datatype = null;
		if (arrayType instanceof IfaceDataTypeArray)
		  datatype = ((IfaceDataTypeArray) arrayType).getArrayType();
		String arrayTypeStringForLink = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) arrayType);
		String dataTypeStringForLink = DatatypeUtilities.getFullStringForDataType(datatype);
		// This helper gathers the elements, then assigns offsets and sorts and reindexes them
		// after the loop.
		ModbusBuilderPopulateElements builderPopulateElements = new ModbusBuilderPopulateElements();
		
		// Each register gets one consumption element. Its SSP ID includes the register number as a
		// string, and its link is built as a read link (isConsumption true).
		for (int regAddr = range_offset; regAddr < maxRegisterAddress; regAddr++)
		{
			/* Prepare SSP ID */
			String sspid = ModbusSSPIDDocumentUtils.getModbusServerConsumptionElementName(project, defDevice, function, Integer.toString(regAddr), datatype);
			String logicAddr = buildLinkName(defDevice.getDeviceName(), regAddr, function, true, arrayTypeStringForLink, dataTypeStringForLink);
			
			// When the data is invalid, each consumption element keeps its previous value.
			builderPopulateElements.addConsumptionElement(consumption, sspid, logicAddr, datatype,
					InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);
		}
		
		/* Assign correct offsets to elements */
		builderPopulateElements.assignConsumptionOffsets(consumption, datatype);
		
		/* Sort with correct natural ordering (index) and adjust indexes to fill gaps */
		builderPopulateElements.sortAndIndexElements(consumption.getElements());
	}
	
	/**
	 * populate Production with elements for all registers used in range
	 * 
	 * @param production
	 * @param registerRange
	 * @param range
	 * @param defDevice
	 * @param project
	 */
	private void populateProductionElements(Production production, EList<TProductionConsumption> registerRange, ModbusServerRange range, PilzDevice defDevice, IPasProject project)
	{
		// This is the same register walk as for consumptions. Start 10 with length 2 yields
		// registers 10 and 11.
		int range_offset = range.getStartRegister();
		int length = range.getLength();
		int maxRegisterAddress = range_offset + length;
		AIfaceDataType arrayType = range.getDatatype();
		AIfaceDataType datatype = null;
		if (arrayType instanceof IfaceDataTypeArray)
      datatype = ((IfaceDataTypeArray) arrayType).getArrayType();
    String arrayTypeStringForLink = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) arrayType);
    String dataTypeStringForLink = DatatypeUtilities.getFullStringForDataType(datatype);
    ModbusServerRanges function = ModbusModelUtils.getRegisterFunctionCode(ModbusModelUtils.getServerTableRegisterRange(range));
		ModbusBuilderPopulateElements builderPopulateElements = new ModbusBuilderPopulateElements();
		
		// One production element is created per register. After the loop the elements are sorted
		// and indexed, then a valid-bit element is added using "validbit" in place of a register
		// number and the BOOL datatype. Offsets are assigned only after that valid bit exists.
		for (int regAddr = range_offset; regAddr < maxRegisterAddress; regAddr++)
		{
		  String sspid = ModbusSSPIDDocumentUtils.getModbusServerProductionElementName(project, defDevice, function, Integer.toString(regAddr), datatype);
		  String logicAddr = buildLinkName(defDevice.getDeviceName(), regAddr, function, false, arrayTypeStringForLink, dataTypeStringForLink);
			// Production elements get no invalidity reaction, unlike consumption elements.
			builderPopulateElements.addElement(production, sspid, logicAddr, datatype);
		}
		
		/* Sort with correct natural ordering (index) and adjust indexes to fill gaps */
		builderPopulateElements.sortAndIndexElements(production.getElements());
		
		/* Add production element for "valid bit" */
		builderPopulateElements.addValidBitElement(production, 
				ModbusSSPIDDocumentUtils.getModbusServerProductionElementName(project, defDevice, function, "validbit", DatatypeUtilities.getDatatypeForString("BOOL")));
		
		/* Assign correct offsets to elements */
		builderPopulateElements.assignProductionOffsets(production, datatype);
	}
	
	/**
	 * Build logic link name for registers 
	 * 
	 * @param deviceName
	 * @param offset
	 * @param func
	 * @param isConsumption true for a read (consumption) link, false for a write (production) link
	 * @param arrayTypeString
	 * @param dataTypeString
	 * @return logic link name
	 */
	private String buildLinkName(String deviceName, int offset, ModbusServerRanges func, boolean isConsumption, String arrayTypeString, String dataTypeString)
	{
	  // The link is built from segments: device name, the Modbus class, the prefixed function
	  // literal tagged "servertable" and "function", a direction segment, and the register number
	  // typed with the element datatype.
	  LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);
    linkBuilder.add(deviceName, Domain.DEVICE.getLinkClass());
    linkBuilder.add(Domain.MODBUS.getLinkClass(), Domain.MODBUS.getLinkClass());
    // Read links use the "Read" prefix with a "Send" segment. Write links use "Write" with
    // "Receive". Both direction segments are tagged with the array type string.
    if (isConsumption)
    {
      linkBuilder.add(String.format(ModbusBuildServerTable.linkNameFormat, ModbusBuildServerTable.readPrefix, func.getLiteral()), "servertable");
      linkBuilder.add(String.format(ModbusBuildServerTable.linkNameFormat, ModbusBuildServerTable.readPrefix, func.getLiteral()), "function");
      linkBuilder.add("Send", arrayTypeString);
    }
    else
    {
      linkBuilder.add(String.format(ModbusBuildServerTable.linkNameFormat, ModbusBuildServerTable.writePrefix, func.getLiteral()), "servertable");
      linkBuilder.add(String.format(ModbusBuildServerTable.linkNameFormat, ModbusBuildServerTable.writePrefix, func.getLiteral()), "function");
      linkBuilder.add("Receive", arrayTypeString);
    }
    // The register number is the final segment. For register 101 with a read link, the segments
    // end with "ReadL", "Send" and "101".
    linkBuilder.add(String.valueOf(offset), dataTypeString);
    
    String link = linkBuilder.toString();
    // The finished link is written only at trace level.
    getLogger().trace(link);
    
    return link;
	}

  /**
   * Creates the one-per-range summary entry held in the register range's list. Only its SSP ID,
   * length and start register are set.
   */
  private TProductionConsumption createProductionConsumption(String _sspid, int length, int offset)
  {
    TProductionConsumption productionConsumption = runtimeFactory.createTProductionConsumption();
    
    productionConsumption.setSspID(_sspid);
    productionConsumption.setDataLength(length);
    productionConsumption.setDataOffset(offset);
    
    return productionConsumption;
  }
}
