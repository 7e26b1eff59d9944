/*
 * Maps each module kind to a fixed string identifier by overriding one case method per kind in a
 * generic switch typed to String. Callers pass doSwitch either an int device type or a Module. The
 * inherited dispatch then picks a case method and returns its constant. A kind the superclass
 * sends to defaultCase logs a warning through the plugin logger, then gets the superclass default
 * value.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

/**
 * Declares no fields, so each result depends only on which case method the inherited dispatch
 * calls.
 */
public class HwconfigIdModuleSwitch extends HwconfigModuleSwitch<String> {

  @Override
  public String caseEF2DO2() {
    return "312215";
  }

  @Override
  public String caseEF2DOR8() {
    return "312225";
  }

  @Override
  public String caseEF4DI() {
    return "312200";
  }

  @Override
  public String caseKFEI() {
    return "312433";
  }

  @Override
  public String caseKFEICV() {
    return "312434";
  }

  @Override
  public String caseEF2DI60() {
    return "315201";
  }

  @Override
  public String caseEF4DO() {
    return "312210";
  }

  @Override
  public String caseEFDIOZ() {
    return "312220";
  }

  @Override
  public String caseES232() {
    return "312515";
  }

  @Override
  public String caseES2AIISE() {
    return "312450";
  }
  
  @Override
  public String caseES2AIRTD() {
    return "312490";
  }
  
  @Override
  public String caseES2AITC() {
    return "312500";
  }
  
  @Override
  public String caseES2AIU() {
    return "312440";
  }

  @Override
  public String caseES2AOI() {
    return "312470";
  }
  
  @Override
  public String caseES2AOU() {
    return "312460";
  }
  
  @Override
  public String caseES2DO2() {
    return "312410";
  }

  @Override
  public String caseES2DO2D() {
    return "312411";
  }

  @Override
  public String caseES2DOR10() {
    return "312510";
  }

  @Override
  public String caseES2DOR2() {
    return "312511";
  }

  @Override
  public String caseES485() {
    return "312516";
  }

  @Override
  public String caseES4AIU() {
    return "312445";
  }

  @Override
  public String caseES4AOU() {
    return "312465";
  }

  @Override
  public String caseES4DI() {
    return "312400";
  }

  @Override
  public String caseES4DID() {
    return "312401";
  }

  @Override
  public String caseKS8DI8DO() {
    return "312431";
  }

  @Override
  public String caseKS16DI() {
    return "312432";
  }

  @Override
  public String caseKS16DO() {
    return "312430";
  }

  @Override
  public String caseKFFCU() {
    return "312435";
  }

  @Override
  public String caseES4DO() {
    return "312405";
  }

  @Override
  public String caseES4DOD() {
    return "312406";
  }

  @Override
  public String caseESPDD() {
    return "312197";
  }

  @Override
  public String caseESINC() {
    return "312485";
  }

  @Override
  public String caseESINC24V() {
    return "312486";
  }

  @Override
  public String caseESSSI() {
    return "312480";
  }

  @Override
  public String caseEFAII() {
    return "312260";
  }

  @Override
  public String caseEFAIU() {
    return "312265";
  }
  
  /**
   * The V2 variants reuse the digits of caseEFAII and caseEFAIU plus a "_V2" suffix, so comparing
   * only the leading digits would merge the two versions.
   */
  @Override
  public String caseEFAII_V2() {
    return "312260_V2";
  }

  @Override
  public String caseEFAIU_V2() {
    return "312265_V2";
  }

  @Override
  public String caseEFPVMU() {
    return "314299";
  }

  @Override
  public String caseEFPVMI() {
    return "314298";
  }

  @Override
  public String caseKFFAUB() {
    return "312420";
  }

  @Override
  public String caseKFFAUP() {
    return "312421";
  }

  @Override
  public String defaultCase() {
    // The warning is logged on every fallback call, before the superclass value is returned
    // unchanged.
    SafetyLoopPlugin.getDefault().getLogger().warn("Returning the default case in the safety loop code... probably not a good idea...");
    return super.defaultCase();
  }

  @Override
  public String doSwitch(int devicetype) {
    return super.doSwitch(devicetype);
  }

  @Override
  public String doSwitch(Module theObject) {
    return super.doSwitch(theObject);
  }
}
