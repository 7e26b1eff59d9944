package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;

/**
 * Contains unique string constants for views and/or it's functionality names. </br>
 */
public class ViewClassNames
{
	/** the view ID of the <code>VariablesListsView</code> */
	public static final String ID_VARIABLESLISTS_VIEW = "com.dravera.pas.iec1131.debug.gui.views.watchlistview"; //$NON-NLS-1$


  /** view ID the <code>Powerflow View</code> for IL,ST */
  public static final String ID_POWERFLOW_VIEW = "com.dravera.pas.iec1131.debug.gui.views.powerflow"; //$NON-NLS-1$

  /** view ID the <code>LD Powerflow View</code> for LD */
  public static final String ID_LD_POWERFLOW_VIEW = "com.dravera.pas.iec1131.debug.gui.views.ld.powerflow"; //$NON-NLS-1$

  /** view ID the <code>SFC Powerflow View</code> for SFC */
  public static final String ID_SFC_POWERFLOW_VIEW = "com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow"; //$NON-NLS-1$

  /** view id for triggers view */
  public static final String ID_TRIGGERS_VIEW = "com.dravera.pas.iec1131.debug.gui.views.triggers"; //$NON-NLS-1$

  /**
   * IL and ST share one powerflow view, while LD and SFC each have their own.
   */
  public static String getViewIdBasedOnlanguage(POULanguage pouLanguage)
  {
    if(pouLanguage == POULanguage.IL || pouLanguage == POULanguage.ST)
      return ID_POWERFLOW_VIEW;
    else if(pouLanguage == POULanguage.LD)
      return ID_LD_POWERFLOW_VIEW;
    else if(pouLanguage == POULanguage.SFC)
      return ID_SFC_POWERFLOW_VIEW;

    // Any other language throws; a null language fails here with a NullPointerException from
    // getLiteral.
    throw new IllegalArgumentException("No powerflow view ID for language: " + pouLanguage.getLiteral());
  }
}
