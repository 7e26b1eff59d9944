/*
 * Builds the Modbus TCP device application document for one system entity. It passes fixed header,
 * type, version and content-root values from the messages class to the shared DocumentUtils
 * factory, along with two document names derived from the project and the entity.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * This class is responsible for generating the ModbusTCP Device Application
 * Document
 */

public class ModbusTCPDeviceApplicationXMLDocumentBuilder {

  /**
   * These string constants are read once, when the class loads. Values changed later in the
   * messages class do not reach documents built after that.
   */
  private static final String MODBUS_TCP_DEV_APP_DOCUMENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentRootInfoName;

  private static final String MODBUS_TCP_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO = XmlDocumentBuilderMessages.DeviceApplicationHeaderBlockInfo;

  private static final String MODBUS_TCP_DEV_APP_DOCUMENT_TYPE = XmlDocumentBuilderMessages.DeviceApplicationDocumentType;

  private static final String MODBUS_TCP_DEV_APP_DOCUMENT_VERSION = XmlDocumentBuilderMessages.DeviceApplicationDocumentVersion;

  private static final String MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME = XmlDocumentBuilderMessages.DeviceApplicationDocumentContentRootInfoName;

  /**
   * This is passed as a long to the content block and is separate from the string document version
   * above.
   */
  private static final long MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION = 1;

  /**
   * Create the ModbusTCP Device Application Document for the given
   * ModbusTCPSystemEntity
   * 
   * @param iPasProject
   *          the project
   * @param modbusTCPSystemEntity
   *          the ModbusTCPSystemEntity
   * @return the ModbusTCP Device Application Document
   */
  public SSPDocumentType createModbusTCPDevAppl(IPasProject iPasProject, ModbusTCPSystemEntity modbusTCPSystemEntity) {
    // The entity is passed once as document content and is also used to look up two names: the
    // device application document's own name and the generic document's name. The ID algorithm is
    // fixed to BY_CONTENT.
    return DocumentUtils.createNewDeviceApplicationDocument(MODBUS_TCP_DEV_APP_DOCUMENT_ROOT_INFO_NAME, MODBUS_TCP_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO, MODBUS_TCP_DEV_APP_DOCUMENT_TYPE,
        ModbusSSPIDDocumentUtils.getDeviceApplicationDocName(iPasProject, modbusTCPSystemEntity), MODBUS_TCP_DEV_APP_DOCUMENT_VERSION, MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME,
        MODBUS_TCP_DEV_APP_DOCUMENT_CONTENT_BLOCK_VERSION, modbusTCPSystemEntity, ModbusSSPIDDocumentUtils.getGenericDocName(iPasProject, modbusTCPSystemEntity),
        SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
  }

}
