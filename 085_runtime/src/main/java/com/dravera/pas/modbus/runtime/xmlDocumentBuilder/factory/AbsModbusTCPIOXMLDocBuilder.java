package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * Base class of the builders for the ModbusTCP IO Document.
 */
public abstract class AbsModbusTCPIOXMLDocBuilder {

  /** Document version */
  protected String _documentVersion;

  /** The Pilz device */
  protected PilzDevice _pilzDevice;

  /** The ModbusSystem entity */
  protected ModbusTCPSystemEntity _modbusSystemEntity;

  /**
   * Constructor
   * 
   * @param pilzDevice
   *          The Pilz Device
   * @param modbusSystemEntity
   *          The ModbusSystem Entity
   * @param documentVersion
   *          the document version
   */
  public AbsModbusTCPIOXMLDocBuilder(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusSystemEntity, String documentVersion) {
    // Fields are protected and not final, so subclasses may replace the device, entity or version
    // after construction.
    _pilzDevice = pilzDevice;
    _modbusSystemEntity = modbusSystemEntity;
    _documentVersion = documentVersion;
  }

  /**
   * Creates ModbusTCP IO Document
   * 
   * @param project
   *          project
   * @return the ModbusTCP IO Document
   */
  public abstract SSPDocumentType createModbusTCPIO(IPasProject project);

  /**
   * Get the document type
   * 
   * @return the document type
   */
  public String getDocumentType() {
    // This must match the type string the IO factory passes to the DDF service, or the version
    // lookup and the builder would disagree.
    return XmlDocumentBuilderMessages.ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
  }

  /**
   * Getter for the document version.
   * 
   * @return the document version
   */
  public String getDocumentVersion() {
    return _documentVersion;
  }

}
