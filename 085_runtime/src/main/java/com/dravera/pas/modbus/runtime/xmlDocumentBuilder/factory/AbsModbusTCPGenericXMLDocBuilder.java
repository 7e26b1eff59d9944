package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * Base class of the builders for the ModbusTCP Generic Document; holds the
 * common informations.
 */
public abstract class AbsModbusTCPGenericXMLDocBuilder {

  /** The Modbus Generic Document Type name */
  protected final static String DOCUMENT_TYPE = XmlDocumentBuilderMessages.RIOGenericDocumentType;

  /** Byte size */
  protected final static int BYTE_SIZE_8 = 8;

  /** PilzDevice */
  protected PilzDevice _pilzDevice;

  /** ModbusSystem entity */
  protected ModbusTCPSystemEntity _modbusTCPSystemEntity;

  /** Document version */
  private final String _documentVersion;

  /**
   * Constructor
   * 
   * @param pilzDevice
   *          the Pilz Device
   * @param modbusTCPSystemEntity
   *          the modbus tcp system entity
   * @param documentVersion
   *          the document version
   */
  public AbsModbusTCPGenericXMLDocBuilder(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusTCPSystemEntity, String documentVersion) {
    // References are stored as given; the builder reads from the device and entity later, so
    // changes made to them before building show up in the output.
    _pilzDevice = pilzDevice;
    _modbusTCPSystemEntity = modbusTCPSystemEntity;
    // The version is fixed at construction and is the one the factory matched, so a builder
    // instance never switches versions.
    _documentVersion = documentVersion;

  }

  /**
   * Create ModbusTCP Generic Document
   * 
   * @param project
   *          project
   * @return the ModbusTCP Generic Document
   */
  public abstract SSPDocumentType createModbusTCPGeneric(IPasProject project);

  /**
   * Getter for version
   * 
   * @return the version of the document
   */
  public String getDocumentVersion() {
    return _documentVersion;
  }

  /**
   * Get the document type
   * 
   * @return the document type
   */
  public String getDocumentType() {
    // Every subclass reports the same type string, which is also the type the factory uses to ask
    // the DDF service for a version.
    return DOCUMENT_TYPE;
  }

}
