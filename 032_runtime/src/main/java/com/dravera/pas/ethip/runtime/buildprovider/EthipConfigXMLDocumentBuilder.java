/*
 * Builds the Ethernet/IP configuration document as a tree of XML-model objects from an
 * EthipRuntimeConfiguration. createEthipConfigDoc stores the configuration in a field, creates the
 * empty document shell through DocumentUtils, and then calls buildContent. buildContent attaches
 * the root and structure elements and calls the cycle-time, identity and safety-parameter
 * builders, and then the input and output assembly builders, which in turn call the
 * production/consumption and module builders. Every private builder reads the shared configuration
 * field, so createEthipConfigDoc must run first, and each call replaces the configuration left by
 * the previous call. Each node gets an fsst marker: the root, the structure and the safety
 * parameters get DocumentUtils.FS, and all other nodes get DocumentUtils.ST.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCONFIGURATIONSTRUCTURE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCYCLETIMES;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPIDENTITY;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULENAME;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULENAME;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPPRODUCTIONCONSUMPTION;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPSAFETYPARAMETERS;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.INPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.OUTPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.RIOETHIPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STINPUTASSEMBLYLIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STOUTPUTASSEMBLYLIST;

import org.apache.log4j.Logger;

/**
 * XML-Document-Builder for the EthernetIP configuration document
 * (ssp.platform.sw_domain::rio.ethernetip.config.v1).
 */
public class EthipConfigXMLDocumentBuilder {
  /**
   * The objectFactory used within this builder.
   */
  private ObjectFactory objectFactory = new ObjectFactory();
  /**
   * The Ethernet IP configuration-object.
   */
  private EthipRuntimeConfiguration configuration;
  /**
   * The document type (sw-domain).
   */
  private static final String CONFIG_DOCUMENT_TYPE = "ssp.platform.sw_domain::rio.ethernetip.config.v1";

  /**
   * Returns the logger used for logging.
   *
   * @return The logger used for logging.
   */
  public static Logger getLogger() {
    // A fresh logger keyed by this class is requested from the platform plugin on every call,
    // because the class keeps no logger field.
    return PlatformCorePlugin.getLogger(EthipConfigXMLDocumentBuilder.class);
  }

  /**
   * Builds a new Ethernet/IP configuration document.
   *
   * @param project       The current project.
   * @param configuration The Ethernet/IP configuration-configuration object.
   * @return The generated {@link SSPDocumentType}.
   */
  public SSPDocumentType createEthipConfigDoc(IPasProject project, EthipRuntimeConfiguration configuration) {
    // The private build methods take only the target XML node and read all source data from this
    // field, so it must be set before buildContent runs.
    this.configuration = configuration;

    // Create the new document
    SSPDocumentType document = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                                                               "ssp.platform.sw_domain::pst.document.header.v1",
                                                               CONFIG_DOCUMENT_TYPE,
                                                               EthipRTNamingUtils.getEthipConfigDocumentName(project,
                                                                                                             configuration)
                                                                                 .toLowerCase(),
                                                               EthipDDFUtils.getEthipDocumentVersion(String.valueOf(configuration.getParentDevice()
                                                                                                                                 .getDeviceOrderNumber()),
                                                                                                     (int) configuration.getParentDevice()
                                                                                                                        .getFirmwareInformation()
                                                                                                                        .getReleaseCycleNumber(),
                                                                                                     configuration.getEntityName(),
                                                                                                     CONFIG_DOCUMENT_TYPE),
                                                               "ssp.platform.sw_domain::pst.document.content.v1");
    // Build the content
    buildContent(document.getDocumentContent().getDocumentContentAny());

    // buildContent attached its tree by reference to the document's content node, so the returned
    // document already holds the full configuration.
    return document;
  }

  /**
   * Builds the content of the new Ethernet IP Configuration document.
   *
   * @param documentContent The content of the document.
   */
  private void buildContent(SSPDocumentContentAnyType documentContent) {
    // Create the ROOT Element
    RIOETHIPCONFIGCONTENT content = objectFactory.createRIOETHIPCONFIGCONTENT();
    // The root is attached to the content slot before its children are filled in. This works
    // because every later step changes the same objects by reference.
    content.setFsst(DocumentUtils.FS);
    documentContent.setAny(content);

    // Create the configuration
    EIPCONFIGURATIONSTRUCTURE structure = objectFactory.createEIPCONFIGURATIONSTRUCTURE();
    // The structure node is the single parent of every section built below. Each build method
    // attaches its section to this node through a setter.
    structure.setFsst(DocumentUtils.FS);
    content.setEthipConfiguration(structure);

    // Create Cycle times
    buildCycleTimes(structure);

    // Create Identity
    buildIdentity(structure);

    // Create Safety parameters
    buildSafetyParameters(structure);

    // =========================================
    // Create input/output instances
    // =========================================
    if (configuration.getStInputAssemblyList() != null) {
      // Each assembly list is optional. A null list leaves out the whole list element, while a
      // non-null but empty list still writes an empty list element.
      buildInputAssemblies(structure);
    }

    if (configuration.getStOutputAssemblyList() != null) {
      // Output assemblies are always written after input assemblies, whatever order the
      // configuration uses.
      buildOutputAssemblies(structure);
    }
  }

  /**
   * Builds the "Cycle times" definition.
   *
   * @param structure The current Configuration Structure.
   */
  private void buildCycleTimes(EIPCONFIGURATIONSTRUCTURE structure) {
    // The cycle-times element holds exactly three 32-bit values, all taken from the
    // configuration's task cycle time object.
    EIPCYCLETIMES cycleTimes = objectFactory.createEIPCYCLETIMES();
    cycleTimes.setFsst(DocumentUtils.ST);
    // The task cycle time object must not be null: the first getter call on it at the next value
    // would throw a NullPointerException.
    EthipTaskCycleTime taskCycleTime = configuration.getEthipTaskCycleTime();
    // =========================================
    // Write ethipCycleTime
    // =========================================
    INT32UDC eipCycleTime = objectFactory.createINT32UDC();
    eipCycleTime.setFsst(DocumentUtils.ST);
    // The value is passed unchanged, so any range check for the 32-bit field is left to INT32UDC
    // or to the caller.
    eipCycleTime.setValue(taskCycleTime.getEthipCycleTime());
    cycleTimes.setU32EthipCycleTime(eipCycleTime);

    // =========================================
    // Write ethipTaskCycleTimeMin
    // =========================================
    INT32UDC ethipTaskCycleTimeMin = objectFactory.createINT32UDC();
    ethipTaskCycleTimeMin.setFsst(DocumentUtils.ST);
    ethipTaskCycleTimeMin.setValue(taskCycleTime.getEthipTaskCycleTimeMin());
    cycleTimes.setU32TaskCycleTimeMin(ethipTaskCycleTimeMin);

    // =========================================
    // Write ethipTaskRPI
    // =========================================
    INT32UDC ethipTaskRpi = objectFactory.createINT32UDC();
    ethipTaskRpi.setFsst(DocumentUtils.ST);
    ethipTaskRpi.setValue(taskCycleTime.getEthipTaskRPI());
    // The task RPI value goes into the element named MinSupportedRPI; no separate RPI element is
    // written.
    cycleTimes.setU32MinSupportedRPI(ethipTaskRpi);
    // The element is attached only after all three fields are set. Because the builder attaches by
    // reference, attaching it first, as buildIdentity does, gives the same tree.
    structure.setCycleTimes(cycleTimes);
  }

  /**
   * Builds the "Identity" definition.
   *
   * @param structure The current Configuration Structure.
   */
  private void buildIdentity(EIPCONFIGURATIONSTRUCTURE structure) {
    EIPIDENTITY identity = objectFactory.createEIPIDENTITY();
    identity.setFsst(DocumentUtils.ST);
    // Identity is attached empty and filled in afterwards. Because the node is shared by
    // reference, its fields still appear in the output.
    structure.setIdentity(identity);
    // =========================================
    // Write vendor id
    // =========================================
    INT16UDC vendorId = objectFactory.createINT16UDC();
    vendorId.setFsst(DocumentUtils.ST);
    // Vendor id, device type and product code are copied straight from the configuration into
    // 16-bit elements, with no range check in this class.
    vendorId.setValue(configuration.getVendorId());
    identity.setU16Vendorid(vendorId);

    // =========================================
    // Write device type
    // =========================================
    INT16UDC deviceType = objectFactory.createINT16UDC();
    deviceType.setFsst(DocumentUtils.ST);
    deviceType.setValue(configuration.getDeviceType());
    identity.setU16Devicetype(deviceType);

    // =========================================
    // Write product code
    // =========================================
    INT16UDC prodCode = objectFactory.createINT16UDC();
    prodCode.setFsst(DocumentUtils.ST);
    prodCode.setValue(configuration.getProductCode());
    identity.setU16ProductCode(prodCode);

    // =========================================
    // Write product name
    // =========================================
    identity.setSProductName(BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST, configuration.getProductName()));
  }

  /**
   * Builds the "Safety parameters" definition.
   *
   * @param structure The current Configuration Structure.
   */
  private void buildSafetyParameters(EIPCONFIGURATIONSTRUCTURE structure) {
    EIPSAFETYPARAMETERS safetyParameters = objectFactory.createEIPSAFETYPARAMETERS();
    // Safety parameters are written as an empty element with the FS marker; this class adds no
    // child values to it.
    safetyParameters.setFsst(DocumentUtils.FS);
    structure.setSafetyParameters(safetyParameters);
  }

  /**
   * Builds the "Input assemblies" definition.
   *
   * @param structure The current Configuration Structure.
   */
  private void buildInputAssemblies(EIPCONFIGURATIONSTRUCTURE structure) {
    STINPUTASSEMBLYLIST inputAssemblies = objectFactory.createSTINPUTASSEMBLYLIST();
    inputAssemblies.setFsst(DocumentUtils.ST);
    structure.setStInputAssemblyList(inputAssemblies);

    // The index loop keeps the configuration's list order, so the first runtime assembly becomes
    // the first assemblyObject in the document.
    for (int i = 0; i < configuration.getStInputAssemblyList().size(); i++) {

      EthipRuntimeStInputAssembly obj = configuration.getStInputAssemblyList().get(i);

      INPUTASSEMBLYCONFIG assembly = objectFactory.createINPUTASSEMBLYCONFIG();
      assembly.setFsst(DocumentUtils.ST);
      // The assembly is added to the list before its children are set; later setters still reach
      // the listed object because it is the same reference.
      inputAssemblies.getAssemblyObject().add(assembly);
      // =========================================
      // Write u16InstanceNumber
      // =========================================
      INT16UDC instanceNumber = objectFactory.createINT16UDC();
      instanceNumber.setFsst(DocumentUtils.ST);
      instanceNumber.setValue(obj.getInstanceNumber());
      assembly.setU16InstanceNumber(instanceNumber);

      // Production is built right after the instance number. Its SSP-ID name is derived from that
      // same instance number, so the two stay tied together.
      buildInputProduction(assembly, obj);
      // =========================================
      // Write bRunIdle
      // =========================================
      EIPBOOLEAN runIdle = objectFactory.createEIPBOOLEAN();
      runIdle.setFsst(DocumentUtils.ST);
      // The run/idle header flag from the runtime assembly is written as an EIPBOOLEAN.
      runIdle.setValue(obj.isRunIdleHeader());
      assembly.setBRunIdle(runIdle);

      // =========================================
      // Write endianess
      // =========================================
      assembly.setSEndianess(BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST, obj.getEndianess()));

      // Modules are written last; a null module list on the runtime assembly would throw inside
      // buildInputModules.
      buildInputModules(assembly, obj);
    }
  }

  /**
   * Builds the "Input production" definition.
   *
   * @param assembly The current input assembly configuration.
   * @param obj      Input-assembly-object.
   */
  private void buildInputProduction(INPUTASSEMBLYCONFIG assembly, EthipRuntimeStInputAssembly obj) {
    // =========================================
    // Write production
    // =========================================
    EIPPRODUCTIONCONSUMPTION production = objectFactory.createEIPPRODUCTIONCONSUMPTION();
    production.setFsst(DocumentUtils.ST);
    assembly.setProduction(production);
    // =========================================
    // Write sspId
    // =========================================

    SSPIDTypeDC ssp = new SSPIDTypeDC();
    ssp.setFsst(DocumentUtils.ST);

    // The name is the fixed prefix with the instance number appended directly, with no separator
    // or padding; for example, instance 100 gives
    // "ssp.platform.sw_domain::rio.ethernetip.aobj100".
    StringDC sspName = BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST,
        "ssp.platform.sw_domain::rio.ethernetip.aobj" + obj.getInstanceNumber());
    ssp.setSSPIDName(sspName);

    SSPIDAlgorithmTypeDC sspAlgorithm = new SSPIDAlgorithmTypeDC();
    sspAlgorithm.setFsst(DocumentUtils.ST);
    // BY_NAME matches how the MD5 below is computed, from the SSP-ID name rather than from any
    // content.
    sspAlgorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
    ssp.setSSPIDAlgorithm(sspAlgorithm);

    SSPTSSPIDDC sspMD5 = new SSPTSSPIDDC();
    sspMD5.setFsst(DocumentUtils.ST);
    // The hash is taken over the lower-cased name, while the stored name keeps its original case,
    // so both forms must come from the same string built above.
    sspMD5.setValue(DocumentUtils.getMD5(sspName.getValue().toLowerCase()));
    ssp.setSSPIDMD5(sspMD5);

    production.setSSPID(ssp);

    // =========================================
    // Write u16DataLength
    // =========================================

    INT16UDC length = new INT16UDC();
    length.setFsst(DocumentUtils.ST);
    // The data length is read from the runtime assembly's production object, which must not be
    // null.
    length.setValue(obj.getProduction().getDataLength());
    production.setU16DataLength(length);

  }

  /**
   * Builds the "Input modules" definition.
   *
   * @param assembly The current input assembly configuration.
   * @param obj      Input-assembly-object.
   */
  private void buildInputModules(INPUTASSEMBLYCONFIG assembly, EthipRuntimeStInputAssembly obj) {
    // =========================================
    // Write virtualModuleList
    // =========================================
    EIPINPUTMODULELIST input = objectFactory.createEIPINPUTMODULELIST();
    input.setFsst(DocumentUtils.ST);
    // The module list element is written even when the runtime assembly has no modules, giving an
    // empty list.
    assembly.setVirtualModuleList(input);

    // Each runtime module becomes one EIPINPUTMODULE, in list order, and only its name is written.
    for (EthipRuntimeModule module : obj.getModuleList()) {
      EIPINPUTMODULE virtualModule = objectFactory.createEIPINPUTMODULE();
      virtualModule.setFsst(DocumentUtils.ST);
      // The list is fetched back through the assembly getter; this is the same object set above,
      // so appending here fills it.
      assembly.getVirtualModuleList().getInputModule().add(virtualModule);

      // =========================================
      // Write sName
      // =========================================
      EIPINPUTMODULENAME moduleName = objectFactory.createEIPINPUTMODULENAME();
      moduleName.setFsst(DocumentUtils.ST);
      moduleName.setValue(module.getName());
      virtualModule.setSName(moduleName);
    }
  }

  /**
   * Builds the "Output assemblies" definition.
   *
   * @param structure The current Configuration Structure.
   */
  private void buildOutputAssemblies(EIPCONFIGURATIONSTRUCTURE structure) {
    STOUTPUTASSEMBLYLIST outputAssemblies = objectFactory.createSTOUTPUTASSEMBLYLIST();
    outputAssemblies.setFsst(DocumentUtils.ST);
    structure.setStOutputAssemblyList(outputAssemblies);

    // This loop is the output counterpart of buildInputAssemblies, with consumption in place of
    // production and a status-word flag in place of run/idle.
    for (int i = 0; i < configuration.getStOutputAssemblyList().size(); i++) {

      EthipRuntimeStOutputAssembly obj = configuration.getStOutputAssemblyList().get(i);

      OUTPUTASSEMBLYCONFIG assembly = objectFactory.createOUTPUTASSEMBLYCONFIG();
      assembly.setFsst(DocumentUtils.ST);
      // Output assemblies keep the configuration's list order, just as the input side does.
      outputAssemblies.getAssemblyObject().add(assembly);
      // =========================================
      // Write u16InstanceNumber
      // =========================================

      INT16UDC instanceNumber = objectFactory.createINT16UDC();
      instanceNumber.setFsst(DocumentUtils.ST);
      instanceNumber.setValue(obj.getInstanceNumber());
      assembly.setU16InstanceNumber(instanceNumber);

      // Consumption uses the same name prefix and instance-number suffix as production, so an
      // input and an output assembly with equal instance numbers get the same SSP-ID name and MD5.
      buildOutputConsumption(assembly, obj);
      // =========================================
      // Write bUseStatusWord
      // =========================================
      EIPBOOLEAN bUseStatus = objectFactory.createEIPBOOLEAN();
      bUseStatus.setFsst(DocumentUtils.ST);
      // The status-word flag takes the position that bRunIdle has on the input side.
      bUseStatus.setValue(obj.isUseStatusWord());
      assembly.setBUseStatusWord(bUseStatus);

      // =========================================
      // Write endianess
      // =========================================
      assembly.setSEndianess(BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST, obj.getEndianess()));

      buildOutputModules(assembly, obj);
    }
  }

  /**
   * Builds the "Output consumption" definition.
   *
   * @param assembly The current output assembly configuration.
   * @param obj      Output-assembly-object.
   */
  private void buildOutputConsumption(OUTPUTASSEMBLYCONFIG assembly, EthipRuntimeStOutputAssembly obj) {
    // =========================================
    // Write consumption
    // =========================================
    EIPPRODUCTIONCONSUMPTION consumption = objectFactory.createEIPPRODUCTIONCONSUMPTION();
    consumption.setFsst(DocumentUtils.ST);
    assembly.setConsumption(consumption);
    // =========================================
    // Write sspId
    // =========================================

    SSPIDTypeDC ssp = new SSPIDTypeDC();
    ssp.setFsst(DocumentUtils.ST);
    // The name string is not kept in a local variable; the identical expression is rebuilt for the
    // MD5 below, so the two must be changed together or the name and hash will no longer match.
    ssp.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST,
        "ssp.platform.sw_domain::rio.ethernetip.aobj" + obj.getInstanceNumber()));

    SSPIDAlgorithmTypeDC type = new SSPIDAlgorithmTypeDC();
    type.setFsst(DocumentUtils.ST);
    // BY_NAME is used here too, which keeps the MD5 derived from the name.
    type.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
    ssp.setSSPIDAlgorithm(type);

    SSPTSSPIDDC md5 = new SSPTSSPIDDC();
    md5.setFsst(DocumentUtils.ST);
    // As on the input side, the MD5 is computed from the lower-cased name.
    md5.setValue(DocumentUtils.getMD5(("ssp.platform.sw_domain::rio.ethernetip.aobj" + obj.getInstanceNumber()).toLowerCase()));
    // The hash is computed from the lower-cased name, so for instance 7 it is the MD5 of
    // "ssp.platform.sw_domain::rio.ethernetip.aobj7".
    ssp.setSSPIDMD5(md5);

    consumption.setSSPID(ssp);

    // =========================================
    // Write u16DataLength
    // =========================================

    INT16UDC length = new INT16UDC();
    length.setFsst(DocumentUtils.ST);
    // The data length comes from the runtime assembly's consumption object, which must not be
    // null.
    length.setValue(obj.getConsumption().getDataLength());
    consumption.setU16DataLength(length);
  }

  /**
   * Builds the "Output modules" definition.
   *
   * @param assembly The current output assembly configuration.
   * @param obj      Output-assembly-object.
   */
  private void buildOutputModules(OUTPUTASSEMBLYCONFIG assembly, EthipRuntimeStOutputAssembly obj) {
    EIPOUTPUTMODULELIST modules = objectFactory.createEIPOUTPUTMODULELIST();
    modules.setFsst(DocumentUtils.ST);
    // The output module list element is written even when the assembly has no modules.
    assembly.setVirtualModuleList(modules);
    
    // One EIPOUTPUTMODULE is created per runtime module, in list order, holding only its name.
    for (EthipRuntimeModule module : obj.getModuleList()) {
      EIPOUTPUTMODULE output = objectFactory.createEIPOUTPUTMODULE();
      output.setFsst(DocumentUtils.ST);
      // The list is read back through the assembly getter; this is the same object set just above.
      assembly.getVirtualModuleList().getOutputModule().add(output);
      // =========================================
      // Write sName
      // =========================================
      EIPOUTPUTMODULENAME name = objectFactory.createEIPOUTPUTMODULENAME();
      name.setFsst(DocumentUtils.ST);
      name.setValue(module.getName());
      output.setSName(name);
    }
  }
}
