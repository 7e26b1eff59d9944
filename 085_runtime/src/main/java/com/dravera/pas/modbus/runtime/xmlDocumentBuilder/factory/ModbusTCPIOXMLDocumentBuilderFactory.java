package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Creates instances of {@linkplain ModbusTCPIOXMLDocumentBuilder} XML compliant
 * with the XML schema.
 * 
 */
public class ModbusTCPIOXMLDocumentBuilderFactory {

  // The baseline document version
  private static final String BASELINE = "0.2"; //$NON-NLS-1$

  // The document version handled by the R10 builder
  private static final String R10 = "1.0"; //$NON-NLS-1$

  // The document version handled by the R14 builder
  private static final String R14 = "2.0"; //$NON-NLS-1$

  // The document version handled by the R18 builder
  private static final String R18 = "2.1"; //$NON-NLS-1$

  /** PilzDevice */
  PilzDevice _pilzDevice;
  /** ModbusSystem entity */
  ModbusTCPSystemEntity _modbusTCPSystemEntity;

  /**
   * Constructor
   * 
   * @param pilzDevice
   *          the PilzDevice
   * @param modbusTCPSystemEntity
   *          the ModbusTCPSystemEntity
   */
  public ModbusTCPIOXMLDocumentBuilderFactory(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusTCPSystemEntity) {
    _pilzDevice = pilzDevice;
    _modbusTCPSystemEntity = modbusTCPSystemEntity;
  }

  /**
   * Factory method to create the ModbusTCPIO Document dependent on the version
   * of the document.
   * 
   * @param project
   *          the project
   * @return AbsModbusTCPIOXMLDocumentBuilder
   */
  public AbsModbusTCPIOXMLDocBuilder createModbusTCPIODocBuilder(IPasProject project) {

    // Get the document version
    String version = getDocumentVersion();

    AbsModbusTCPIOXMLDocBuilder absModbusTCPIOXMLDocBuilder;
    // Versions are tried newest first and compared ignoring case; for example "2.1" gives the R18
    // builder and "0.2" the baseline builder.
    if (version.equalsIgnoreCase(R18)) {
      absModbusTCPIOXMLDocBuilder = new ModbusTCPIOXMLDocumentBuilderR18(_pilzDevice, _modbusTCPSystemEntity, R18);
    } else if (version.equalsIgnoreCase(R14)) {
      absModbusTCPIOXMLDocBuilder = new ModbusTCPIOXMLDocumentBuilderR14(_pilzDevice, _modbusTCPSystemEntity, R14);
    } else if (version.equalsIgnoreCase(R10)) {
      absModbusTCPIOXMLDocBuilder = new ModbusTCPIOXMLDocumentBuilderR10(_pilzDevice, _modbusTCPSystemEntity, R10);
    } else if (version.equalsIgnoreCase(BASELINE)) {
      // Each builder is handed the matching constant, so getDocumentVersion on the builder returns
      // that constant and not the service string.
      absModbusTCPIOXMLDocBuilder = new ModbusTCPIOXMLDocumentBuilder(_pilzDevice, _modbusTCPSystemEntity, BASELINE);
    } else {
      // A version outside 0.2, 1.0, 2.0 and 2.1 stops generation here; supporting a new one needs
      // both a builder class and a branch.
      throw new IllegalStateException("No ModbusTCPIOBuilder for this version = " + version); //$NON-NLS-1$
    }

    return absModbusTCPIOXMLDocBuilder;
  }

  /**
   * Get the version of the document dependent on the device order number and
   * firmware informations and entity name
   * 
   * @return the document version
   */
  private String getDocumentVersion() {
    IDDFService service = PASServicePlugin.getPASService(IDDFService.class);
    // Same lookup key as the generic factory except for the document type, so the IO and generic
    // documents of one device can resolve to different versions. The long to int parse fails with
    // NumberFormatException above Integer.MAX_VALUE.
    return service.getDocumentConverterVersion(Long.toString(_pilzDevice.getDeviceOrderNumber()),
        Integer.parseInt(Long.toString(_pilzDevice.getFirmwareInformation().getReleaseCycleNumber())), _modbusTCPSystemEntity.getEntityName(), getDocumentType());
  }

  /**
   * Get the document type
   * 
   * @return the document type
   */
  private String getDocumentType() {
    // Must stay equal to the type returned by AbsModbusTCPIOXMLDocBuilder.getDocumentType so the
    // version asked for and the document built match.
    return XmlDocumentBuilderMessages.ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
  }
}
