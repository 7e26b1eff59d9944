/*
 * Converts the SBC2 variant of the safety function. It takes all of its export, import and axis-ID
 * logic from the SBC converter and changes only which axis node type is created.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config;

public class SBC2ConfigConverter extends SBCConfigConverter {

  public SBC2ConfigConverter(SafetyFunction sf, SBC2Config fc) {
    super(sf, fc);
  }
  
  /**
   * This is the only override, so exportAxisID in the parent adds SBC2 axis nodes instead of SBC
   * axis nodes.
   */
  @Override
  protected Axis createFunctionConfigSpecificAxisNodeInstance() {
    return Dis3transferFactory.eINSTANCE.createSBC2Axis();
  }

}
