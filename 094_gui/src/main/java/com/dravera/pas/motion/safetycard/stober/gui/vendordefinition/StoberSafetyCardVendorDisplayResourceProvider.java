/*
 * Supplies the Stober display resources for safety cards. It points the inherited image path at
 * the devices folder of the Stober logic plugin and limits motor brake choices to none or
 * standard.
 */
package com.dravera.pas.motion.safetycard.stober.gui.vendordefinition;

import com.dravera.pas.motion.safetycard.common.gui.vendordefinition.AVendorDisplayResourceProvider;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;

/**
 * Provider for Stober resources.
 * 
 */
public class StoberSafetyCardVendorDisplayResourceProvider extends AVendorDisplayResourceProvider
{
  private static final String LOGIC_PLUGIN_IMAGE_PATH = "platform:/plugin/com.dravera.pas.motion.safetycard.stober.logic/devices/";

  public StoberSafetyCardVendorDisplayResourceProvider()
  {
    _logicPluginImagePath = LOGIC_PLUGIN_IMAGE_PATH;
  }
  
  @Override
  public BrakeType[] getMotorBrakeItems()
  {
    // A new array is built on each call, so callers can change the one they receive without
    // affecting later calls.
    final BrakeType[] brakeItems = {BrakeType.NONE, BrakeType.STANDARD};
    
    return brakeItems;
  }
}
