package com.dravera.pas.hwconfig.ui.internal.billing.handler;

import com.dravera.pas.hwconfig.ui.internal.billing.engine.PrintType;

/**
 * Contains information which are created by 
 * class {@link BOMConfigWizardPage} through Wizard dialog.
 */
public class BOMConfiguration
{
  private String _bomLocation;
  private String _bomName;
  private PrintType _bomOutputType;

  /**
   * Immutable snapshot of the wizard page values taken at finish; the argument order differs from
   * the field declaration order.
   */
  public BOMConfiguration(String bomName, String bomLocation, PrintType printType)
  {
    _bomName = bomName;
    _bomLocation = bomLocation;
    _bomOutputType = printType;
  }

  /**
   * Returns the bom location folder path.
   *  
   * @return report location
   */
  public String getBOMLocation()
  {
    return _bomLocation;
  }

  /**
   * Returns with bom output type.
   * 
   * @return {@link PrintType}
   */
  public PrintType getBOMOutputType()
  {
    return _bomOutputType;
  }

  /**
   * Returns the bom's name.
   * 
   * @return report name
   */
  public String getBOMName()
  {
    return _bomName;
  }

}
