/*
 * Builds the name strings that the Profinet run-time uses to address a device, its configuration
 * documents, its I/O elements and its data-flow mappings. Most public methods take a device name,
 * either from an entity's parent device or from the Profinet model through ProfinetModelUtils.
 * They put it with the project name into a fixed template, and I/O point names also get the slot
 * number, a datatype letter and an element index. The methods share no state. Only datatypeLetter
 * affects the build: an unknown datatype marks the build as failed.
 */
package com.dravera.pas.profinet.runtime.nogen.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;

/**
 * Util class for Profinet run-time name resolution. The following types of names exist:
 * 1) logical ID of the Pilz device
 * 2) logical ID of the Profinet I/O points
 * 3) entity doc name of the Pilz device
 * 4) entity doc name of the Device Application for the Pilz device
 * 5) full qualified address name of physical RIO elements (sent PDO elements)
 * 6) full qualified address name of physical RIO elements (received PDO elements)
 * 7) etc.
 */
public class ProfinetRTNamingUtils {

  /**
   * The constructor is private so the class is never instantiated; every member is static.
   */
  private ProfinetRTNamingUtils() {}


  /**
   * The logger is looked up on each call instead of being held in a static field.
   */
  private static Logger logger() {
    return PlatformCorePlugin.getLogger(ProfinetRTNamingUtils.class);
  }


  /**
   * Implements name resolution rule 1).
   * 
   * @param projectName project name
   * 
   * @param entity entity
   * 
   * @return resolved name
   */
  public static String getProfinetLogicalId(final String projectName, final ISystemEntity entity) {
    // The entity must have a parent device; a null parent fails here before any name is built.
    final String deviceName = entity.getParentDevice().getDeviceName();
    final String instanceName = entity.getInstanceName();

    // The whole string is lower-cased, project name included. Example: project "Plant", device
    // "Safety1", instance "PnIo" gives "prj::plant.entity:safety1.pnio".
    final String res = String.format("prj::%s.entity:%s.%s", projectName, deviceName, instanceName).toLowerCase();
    logger().trace(res);
    return res;
  }


  /**
   * Implements name resolution rule 4).
   * 
   * @param projectName project name
   * 
   * @param entity entity
   * 
   * @return resolved name
   */
  public static String getDeviceApplicationDocName(final String projectName, final ISystemEntity entity) {
    final String deviceName = entity.getParentDevice().getDeviceName();

    // The instance name is not used, so every entity of the same parent device resolves to the
    // same application document name.
    final String res = String.format("prj::%s.config_doc_rts:%s.mypniodevice.deviceapplication", projectName, deviceName).toLowerCase();
    logger().trace(res);
    return res;
  }


  /**
   * Implements name resolution rule 3).
   * 
   * @param projectName project name
   * @param entity entity whose parent device is addressed
   * @return resolved document name
   */
  public static String getProfinetConfigDocumentName(final String projectName, final IEntity entity) {
    final String deviceName = entity.getParentDevice().getDeviceName();

    final String res = String.format("prj::%s.config_doc_rts:%s.mypniodevice.pnd", projectName, deviceName).toLowerCase();
    logger().trace(res);
    return res;
  }


  /**
   * Uses the same prefix as rules 3) and 4) but without the trailing ".pnd" or
   * ".deviceapplication" part.
   */
  public static String getGenericDocName(final String projectName, final IEntity entity) {
    final String deviceName = entity.getParentDevice().getDeviceName();

    final String res = String.format("prj::%s.config_doc_rts:%s.mypniodevice", projectName, deviceName).toLowerCase();
    logger().trace(res);
    return res;
  }


  /**
   * Delegates to rule 3), so any change to getProfinetConfigDocumentName also changes the
   * reference name.
   */
  public static String getDocRefName(final String projectName, final IEntity entity) {
    return getProfinetConfigDocumentName(projectName, entity);
  }


  public static String getRIOElementNameArrayConsumptionOutput(final String projectName, final ArrayIndexVarProxy arrayIdxVarProxy) {
    // The casts require the array variable to be a ProfinetIOPoint contained in a
    // ProfinetModuleCCA, which in turn is contained in a ProfinetConfiguration; any other
    // containment throws ClassCastException.
    final ProfinetIOPoint async = (ProfinetIOPoint) arrayIdxVarProxy.getArrayVar();
    final ProfinetModuleCCA cca = (ProfinetModuleCCA) async.eContainer();
    final ProfinetConfiguration pnc = (ProfinetConfiguration) cca.eContainer();
    final String deviceName = ProfinetModelUtils.getDevice(pnc).getName();
    final String datatypeName = DatatypeUtilities.getStringForDatatype(arrayIdxVarProxy.getDatatype());
    final int elementIndex = arrayIdxVarProxy.getElementIndex();
    final int slotNo = cca.getSlotNumber();

    // Consumption names use "c0" and the output marker "o". Example: project "P", device "Dev",
    // slot 2, datatype BYTE, element index 3 gives
    // "prj::p.address:dev.mypniodevice.consumption:c0.module:2.o:b:3".
    final String res =
      String.format("prj::%s.address:%s.mypniodevice.consumption:c0.module:%s.o:%s:%s", projectName, deviceName, slotNo, datatypeLetter(datatypeName), elementIndex)
        .toLowerCase();
    return res;
  }


  public static String getRIOElementNameConsumptionOutput(final String projectName, final ProfinetIOPoint ioPoint) {
    // Same containment chain as the array variant, but it starts from the I/O point itself.
    final ProfinetModuleCCA cca = (ProfinetModuleCCA) ioPoint.eContainer();
    final ProfinetConfiguration pnc = (ProfinetConfiguration) cca.eContainer();
    final String deviceName = ProfinetModelUtils.getDevice(pnc).getName();
    final String datatypeName = DatatypeUtilities.getStringForDatatype(ioPoint.getDatatype());
    final int slotNo = cca.getSlotNumber();

    // A plain I/O point is addressed as element 0 of its module.
    final String res =
      String.format("prj::%s.address:%s.mypniodevice.consumption:c0.module:%s.o:%s:0", projectName, deviceName, slotNo, datatypeLetter(datatypeName)).toLowerCase();
    return res;
  }


  public static String getRIOElementNameArrayProductionInput(final String projectName, final ArrayIndexVarProxy arrayIdxVarProxy) {
    final ProfinetIOPoint async = (ProfinetIOPoint) arrayIdxVarProxy.getArrayVar();
    final ProfinetModuleCCA cca = (ProfinetModuleCCA) async.eContainer();
    final ProfinetConfiguration pnc = (ProfinetConfiguration) cca.eContainer();
    final String deviceName = ProfinetModelUtils.getDevice(pnc).getName();
    final String datatypeName = DatatypeUtilities.getStringForDatatype(arrayIdxVarProxy.getDatatype());
    final int elementIndex = arrayIdxVarProxy.getElementIndex();
    final int slotNo = cca.getSlotNumber();

    // Production names use "p0" and the input marker "i" in place of consumption's "c0" and "o";
    // the slot, datatype letter and element index follow the same pattern.
    final String res =
      String.format("prj::%s.address:%s.mypniodevice.production:p0.module:%s.i:%s:%s", projectName, deviceName, slotNo, datatypeLetter(datatypeName), elementIndex)
        .toLowerCase();
    return res;
  }


  public static String getRIOElementNameProductionInput(final String projectName, final ProfinetIOPoint ioPoint) {
    final ProfinetModuleCCA cca = (ProfinetModuleCCA) ioPoint.eContainer();
    final ProfinetConfiguration pnc = (ProfinetConfiguration) cca.eContainer();
    final String deviceName = ProfinetModelUtils.getDevice(pnc).getName();
    final String datatypeName = DatatypeUtilities.getStringForDatatype(ioPoint.getDatatype());
    final int slotNo = cca.getSlotNumber();

    // Same as the array variant, with the element index fixed at 0.
    final String res =
      String.format("prj::%s.address:%s.mypniodevice.production:p0.module:%s.i:%s:0", projectName, deviceName, slotNo, datatypeLetter(datatypeName))
        .toLowerCase();
    return res;
  }


  public static String getValidBitName(final String projectName, final ProfinetConfiguration pnc) {
    final String deviceName = ProfinetModelUtils.getDeviceName(pnc).toLowerCase();

    // The valid bit does not depend on any I/O point: it is always the BOOL element "x" at index 0
    // of the production input of device p0.
    final String res = String.format("prj::%s.address:%s.mypniodevice.production:p0.input.valid:x:0", projectName, deviceName).toLowerCase();
    return res;
  }


  public static String getDataFlowMappingExternalProductionName(final String projectName, final ProfinetConfiguration pnc) {
    final String deviceName = ProfinetModelUtils.getDeviceName(pnc);
    // Data-flow mapping names use the "entity:" prefix, not the "address:" prefix used for RIO
    // element names.
    return String.format("prj::%s.entity:%s.mypniodevice.production:p0", projectName, deviceName).toLowerCase();
  }


  public static String getDataFlowMappingInternalProductionName() {
    // The template has no placeholders, so the result is a constant; the external production name
    // is paired with this internal one.
    return String.format("ssp.platform.sw_domain::rio.pnd.production_outdata").toLowerCase();
  }


  public static String getDataFlowMappingExternalConsumptionName(final String projectName, final ProfinetConfiguration pnc) {
    final String deviceName = ProfinetModelUtils.getDeviceName(pnc);
    return String.format("prj::%s.entity:%s.mypniodevice.consumption:c0", projectName, deviceName).toLowerCase();
  }


  public static String getDataFlowMappingInternalConsumptionName() {
    // This is the constant internal counterpart to getDataFlowMappingExternalConsumptionName.
    return String.format("ssp.platform.sw_domain::rio.pnd.consumption_indata").toLowerCase();
  }


  /**
   * Matches ignoring case, so "Word" and "WORD" both give 'w'. An unknown name is logged and fails
   * the build, but '?' is still returned so callers can finish building the name.
   */
  private static Character datatypeLetter(final String datatypeName) {
    if (datatypeName.equalsIgnoreCase("BYTE")) {
      return new Character('b');
    } else if (datatypeName.equalsIgnoreCase("WORD")) {
      return new Character('w');
    } else if (datatypeName.equalsIgnoreCase("DWORD")) {
      return new Character('d');
    } else if (datatypeName.equalsIgnoreCase("BOOL")) {
      return new Character('x');
    } else if (datatypeName.equalsIgnoreCase("LWORD")) {
      return new Character('l');
    } else {
      logger().error("ProfinetRTNamingUtils: invalid datatype letter: " + datatypeName);
      BuildManager.setHasBuildFailed();
      return new Character('?');
    }
  }


  //////////////////////////////////////////
  // List Constant Data Reference Names
  //////////////////////////////////////////
  public static String getProductionListOfElementId(final ProfinetConfiguration pnc) {
    // Unlike the other names, this one is not lower-cased and keeps the device name's case.
    // Example: device "Dev1" gives "Dev1_myPnioDevice_production_outdata".
    final String deviceName = ProfinetModelUtils.getDeviceName(pnc);
    return String.format("%s_myPnioDevice_production_outdata", deviceName);
  }


  public static String getConsumptionListOfElementId(final ProfinetConfiguration pnc) {
    // This is the consumption counterpart of the production list ID; it also keeps the original
    // case.
    final String deviceName = ProfinetModelUtils.getDeviceName(pnc);
    return String.format("%s_myPnioDevice_consumption_indata", deviceName);
  }
}
