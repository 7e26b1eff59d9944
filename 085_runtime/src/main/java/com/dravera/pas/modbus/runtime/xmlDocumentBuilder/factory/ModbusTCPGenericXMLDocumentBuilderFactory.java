package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.ModbusTCPGenericXMLDocumentBuilder;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.ModbusTCPGenericXMLDocumentBuilderv13;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Creates instances of ModbusTCPGeneric Document XML compliant with the XML
 * schema.
 */
public class ModbusTCPGenericXMLDocumentBuilderFactory {

  // The baseline document version
  private static final String BASELINE = "0.4"; //$NON-NLS-1$

  // The document version handled by the v13 builder
  private static final String R14 = "1.3"; //$NON-NLS-1$

  /** PilzDevice */
  private PilzDevice _pilzDevice;

  /** ModbusSystem Entity */
  private ModbusTCPSystemEntity _modbusEntity;

  /**
   * Constructor
   * 
   * @param pilzDevice
   *          the device
   * @param modbusTCPSystemEntity
   *          the ModbusSystem entity
   */
  public ModbusTCPGenericXMLDocumentBuilderFactory(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusTCPSystemEntity) {
    _pilzDevice = pilzDevice;
    _modbusEntity = modbusTCPSystemEntity;
  }

  /**
   * Factory method to create the ModbusTCPGeneric Document dependent on the
   * version
   * 
   * @param project
   *          the project
   * @return AbsModbusTCPGenericXMLDocumentBuilder
   */
  public AbsModbusTCPGenericXMLDocBuilder createModbusTCPGenericDocBuilder(IPasProject project) {

    // Get the document version
    String version = getDocumentVersion();

    AbsModbusTCPGenericXMLDocBuilder absModbusTCPGenericXMLDocBuilder;
    // Matching ignores case, and the newer version is checked first; any version the service
    // returns that is not listed here ends in an exception rather than a fallback.
    if (version.equalsIgnoreCase(R14)) {
      absModbusTCPGenericXMLDocBuilder = new ModbusTCPGenericXMLDocumentBuilderv13(_pilzDevice, _modbusEntity, R14);
    } else if (version.equalsIgnoreCase(BASELINE)) {
      // The builder receives the constant rather than the returned string, so its reported version
      // is always exactly "0.4" or "1.3".
      absModbusTCPGenericXMLDocBuilder = new ModbusTCPGenericXMLDocumentBuilder(_pilzDevice, _modbusEntity, BASELINE);
    } else {
      // Adding a new document version needs a new branch here, otherwise generation stops with
      // this exception.
      throw new IllegalStateException("No ModbusGenericXmlBuilder for this version = " + version); //$NON-NLS-1$
    }

    return absModbusTCPGenericXMLDocBuilder;
  }

  /**
   * Get the version of the document dependent on the device order number and
   * firmware informations
   * 
   * @return the document version
   */
  public String getDocumentVersion() {
    // The version is looked up anew on every call, so two calls can give different builders if the
    // service data changes.
    IDDFService service = PASServicePlugin.getPASService(IDDFService.class);
    // The release cycle number is a long, turned into text and parsed as an int; a value above
    // Integer.MAX_VALUE throws NumberFormatException. The order number is sent as decimal text,
    // e.g. 123456 becomes "123456".
    return service.getDocumentConverterVersion(Long.toString(_pilzDevice.getDeviceOrderNumber()), Integer.parseInt(Long.toString(_pilzDevice.getFirmwareInformation()
        .getReleaseCycleNumber())), _modbusEntity.getEntityName(), getDocumentType());
  }

  /**
   * Get the document type
   * 
   * @return the document type
   */
  public String getDocumentType() {
    return XmlDocumentBuilderMessages.RIOGenericDocumentType;
  }

}
