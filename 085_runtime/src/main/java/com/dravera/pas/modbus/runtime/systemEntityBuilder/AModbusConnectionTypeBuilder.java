package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.utils.ModbusSettingsDepot;
import com.dravera.pas.modbus.runtime.utils.SimpleIncrementer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.ModbusSettings;

import org.apache.log4j.Logger;

/**
 * This abstract class contains frequently used methods for Modbus connection
 * builders.
 */
public abstract class AModbusConnectionTypeBuilder
{

  /**
   * Shared ID source for built elements; setConnection also takes an incrementer argument and does
   * not use this field, so the two can differ.
   */
  protected final SimpleIncrementer incrementer;

  protected final RuntimeFactory runtimeFactory;

  protected final BuildContext buildContext;

  /**
   * Cycle multiplier bounds shared by every connection type; the maximum is 2^32 - 1, the largest
   * unsigned 32-bit value.
   */
  protected final long minCycleMultiplier = 1;

  /* Max representation of unsigned int */
  protected final long maxCycleMultiplier = 4294967295L;

  /* Currently buffer size is controlled by clients. No offsets from 0 */
  protected final static int initialOffset = 0;
  /**
   * Element name used for the valid-bit entry that production builders append.
   */
  protected final static String validBitName = "validbit";

  /**
   * The context, factory and incrementer are kept for the lifetime of the builder and are shared
   * by every connection it builds.
   */
  public AModbusConnectionTypeBuilder(BuildContext _context, RuntimeFactory _runtimeFactory, SimpleIncrementer incrementer)
  {
    buildContext = _context;
    runtimeFactory = _runtimeFactory;
    this.incrementer = incrementer;
  }

  /**
   * @return logger
   */
  protected static Logger getLogger()
  {
    // Looked up on every call rather than cached, and always under this base class, so subclasses
    // log under the same category.
    return PlatformCorePlugin.getLogger(AModbusConnectionTypeBuilder.class);
  }

  /**
   * Initialize build of connection. Settings does not differ in different connection types and this function
   * is able to call abstract methods implemented in subclasses.
   * 
   * @param client
   *          Client for which connection is done
   * @param task
   *          Task to which configuration should be attached
   * @param incrementer
   *          Simple incrementer for IDs of elements (cannot accessed from get-methods)
   * @param systemEntity
   *          Protocol entity
   * @param _project
   *          Project structure
   */
  public void setConnection(Object client, Task task, SimpleIncrementer incrementer, ModbusTCPSystemEntity systemEntity,
      IPasProject _project)
  {
    // Template method: the steps below run in a fixed order, and each abstract hook sees the state
    // left by the one before it. The connection has to be created and configured before its ID is
    // read for links and element names.
    IConnection newConnection = createConnection(systemEntity);
    configureConnection(newConnection, client);
    configureConnectionForTask(newConnection, client, task);
    // The task's parent entity must have a parent device; otherwise this chain throws a
    // NullPointerException before any production or consumption is created.
    String defDeviceName = task.getParentEntity().getParentDevice().getDeviceName();

    Production production = createProduction(newConnection, client, task, _project);
    // A null result means the connection type has no production side, so links, data-flow entries
    // and elements are skipped for it.
    if (production != null)
    {
      // The link is added before the elements are populated, and the production is registered in
      // the data-flow map of the task's entity, which must be a ModbusTCPSystemEntity or the cast
      // fails.
      addProductionLink(client, newConnection.getConnectionID(), production, defDeviceName, _project);
      ((ModbusTCPSystemEntity) task.getParentEntity()).getDataFlowNodeMap().addEntry(newConnection, production);
      populateProductionElements(production, client);
    }

    // Consumption is handled independently of production, so a connection may have either side,
    // both, or neither.
    Consumption consumption = createConsumption(newConnection, client, task, _project);
    if (consumption != null)
    {
      addConsumptionLink(client, newConnection.getConnectionID(), consumption, defDeviceName, _project);
      ((ModbusTCPSystemEntity) task.getParentEntity()).getDataFlowNodeMap().addEntry(newConnection, consumption);
      populateConsumptionElements(consumption, client);
    }
  }

  //
  // Abstract methods
  //

  /**
   * Create connection specific to given type.
   * 
   * @param systemEntity
   *          Modbus protocol entity
   * @return new connection
   */
  protected abstract IConnection createConnection(ModbusTCPSystemEntity systemEntity);

  /**
   * Create settings for given connection and client.
   * 
   * @param newConnection
   *          Connection to be configured
   * @param _client
   *          Client element
   */
  protected abstract void configureConnection(IConnection newConnection, Object _client);

  /**
   * Configure settings for given task of the connection.
   * 
   * @param newConnection
   *          Connection to be configured
   * @param _client
   *          Model of client configuration
   * @param _task
   *          Output task configuration
   */
  protected abstract void configureConnectionForTask(IConnection newConnection, Object _client, Task _task);

  /**
   * Create production part of connection.
   * 
   * @param newConnection
   *          Connection to be configured
   * @param _client
   *          Model of client configuration
   * @param _task
   *          Output task configuration
   * @param _project
   *          Configuration structure
   * @return production part, or null if the connection has none
   */
  protected abstract Production createProduction(IConnection newConnection, Object _client, Task _task,
      IPasProject _project);

  /**
   * Create consumption part of connection.
   * 
   * @param newConnection
   *          Connection to be configured
   * @param _client
   *          Model of client configuration
   * @param _task
   *          Output task configuration
   * @param _project
   *          Configuration structure
   * @return consumption part, or null if the connection has none
   */
  protected abstract Consumption createConsumption(IConnection newConnection, Object _client, Task _task,
      IPasProject _project);

  /**
   * Add production link to given production.
   * 
   * @param _client
   *          Client that is being configured
   * @param _connectionId
   *          Unique ID for the connection
   * @param production
   *          Production part that link will be added to
   * @param defDeviceName
   *          Name of device
   * @param _project
   *          Platform project object
   */
  protected abstract void addProductionLink(Object _client, int _connectionId, Production production,
      String defDeviceName, IPasProject _project);

  /**
   * Add consumption link to given consumption.
   * 
   * @param _client
   *          Client that is being configured
   * @param _connectionId
   *          Unique ID for the connection
   * @param consumption
   *          Consumption part that link will be added to
   * @param defDeviceName
   *          Name of device
   * @param _project
   *          Platform project object
   */
  protected abstract void addConsumptionLink(Object _client, int _connectionId, Consumption consumption,
      String defDeviceName, IPasProject _project);

  /**
   * Build production element name for client.
   * 
   * @param _client
   *          Client that is being configured
   * @param _connectionId
   *          Unique ID for the connection
   * @param _clientName
   *          Name of the client
   * @param _offset
   *          Offset for the element
   * @param arrayType
   *          Datatype of the array
   * @param _project
   *          Platform context object
   * @return String SSPID
   */
  protected abstract String buildProductionElementName(Object _client, int _connectionId, String _clientName, int _offset,
      AIfaceDataType arrayType, IPasProject _project);

  /**
   * Build consumption element name for client.
   * 
   * @param _client
   *          Client that is being configured
   * @param _connectionId
   *          Unique ID for the connection
   * @param _clientName
   *          Name of the client
   * @param _offset
   *          Offset for the element
   * @param arrayType
   *          Datatype of the array
   * @param _project
   *          Platform context object
   * @return String SSPID
   */
  protected abstract String buildConsumptionElementName(Object _client, int _connectionId, String _clientName,
      int _offset, AIfaceDataType arrayType, IPasProject _project);

  /**
   * Build String representing logical address for given element.
   * 
   * @param defDeviceName
   *          Name of default dataflow device
   * @param _client
   *          Model of client
   * @param isProduction
   *          True if Production logical address should be built
   * @param _offset
   *          Offset of element
   * @param arrayType
   *          Datatype of the array
   * @return String logical address
   */
  protected abstract String buildLinkString(String defDeviceName, Object _client, boolean isProduction, int _offset,
      AIfaceDataType arrayType);

  /**
   * Build valid bit name for element.
   * 
   * @param _client
   *          Model of client
   * @param _connectionId
   *          Unique ID for the connection
   * @param defDeviceName
   *          Name of default dataflow device
   * @param _project
   *          Platform project object
   * @return String SSPID
   */
  protected abstract String buildValidBitName(Object _client, int _connectionId, String defDeviceName, IPasProject _project);

  /**
   * Add elements to consumption.
   * 
   * @param consumption
   *          Output consumption
   * @param client
   *          Client model
   */
  protected abstract void populateConsumptionElements(Consumption consumption, Object client);

  /**
   * Add elements to production.
   * 
   * @param production
   *          Output production
   * @param client
   *          Client model
   */
  protected abstract void populateProductionElements(Production production, Object client);

  /**
   * Get {@link ModbusSettings} of current project.
   * 
   * @return Modbus settings
   */
  protected static ModbusSettings getModbusSettings()
  {
    // Reads the settings from the shared depot on every call, so the returned value reflects
    // whatever the depot holds at that moment.
    return ModbusSettingsDepot.getInstance().getSettings();
  }

}
