/*
 * Builds the Ethernet/IP device application document with a single call to
 * DocumentUtils.createNewDeviceApplicationDocument. The class keeps no state beyond two constants,
 * so each call depends only on its project and configuration arguments. The document type, the
 * document version value and the identifier algorithm are fixed. The document name and the generic
 * name are taken from the configuration and the project.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * XML-Document-Builder for the Ethernet/IP device application document
 * (ssp.platform.sw_domain::sfw.dab.config).
 */
public class EthipDeviceApplicationXMLDocumentBuilder {
  /**
   * The document type (sw-domain).
   */
  private static final String DAB_CONFIG_DOCUMENT_TYPE = "ssp.platform.sw_domain::sfw.dab.config.v1";

  /**
   * The document version.
   */
  private static final long DOCUMENT_VERSION = 1L;

  /**
   * Builds a new Ethernet/IP device application document.
   *
   * @param project       The current project.
   * @param configuration The Ethernet/IP configuration-configuration object.
   * @return The generated {@link SSPDocumentType}.
   */
  public SSPDocumentType createEthipDevAppl(IPasProject project, EthipRuntimeConfiguration configuration) {

    // Unlike the configuration builder, this passes the device application's document name without
    // lower-casing it. It uses BY_CONTENT instead of the BY_NAME that the assembly SSP-IDs use,
    // and it passes the constant DOCUMENT_VERSION alongside the version derived through
    // EthipDDFUtils. That derived version is computed exactly as for the configuration document,
    // except that the DAB document type is used. It needs a non-null parent device, firmware
    // information and device application, or the call throws before any document is created.
    return DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1",
                                                            "ssp.platform.sw_domain::pst.document.header.v1",
                                                            DAB_CONFIG_DOCUMENT_TYPE,
                                                            configuration.getDeviceApplication().getDeviceApplicationDocumentName(),
                                                            EthipDDFUtils.getEthipDocumentVersion(String.valueOf(configuration.getParentDevice()
                                                                                                                              .getDeviceOrderNumber()),
                                                                                                  (int) configuration.getParentDevice()
                                                                                                                     .getFirmwareInformation()
                                                                                                                     .getReleaseCycleNumber(),
                                                                                                  configuration.getEntityName(),
                                                                                                  DAB_CONFIG_DOCUMENT_TYPE),
                                                            "ssp.platform.sw_domain::pst.document.content.v1",
                                                            DOCUMENT_VERSION,
                                                            configuration,
                                                            EthipRTNamingUtils.getGenericDocName(project,
                                                                                                 configuration),
                                                            SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

  }
}
