/*
 * Acts as the OSGi bundle activator and Eclipse UI plug-in for the safety card GUI. start
 * publishes the running instance and its BundleContext in static fields, and stop clears them, so
 * getDefault and getContext return null outside that window. Image resources are named by string
 * constants that hold bundle-relative file paths, and each constant also serves as its own key in
 * the plug-in's JFace ImageRegistry. initializeImageRegistry maps those keys to descriptors loaded
 * from this bundle, and the platform runs it once, the first time getImageRegistry is invoked.
 * start forces that first call only when an SWT display is current and the workbench is running;
 * otherwise the registry is filled on first use.
 */
package com.dravera.pas.motion.safetycard.common.gui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Extends AbstractUIPlugin so that the inherited getImageRegistry, imageDescriptorFromPlugin and
 * plug-in lifecycle are available. The framework creates the instance through the public
 * no-argument constructor.
 */
public class Activator extends AbstractUIPlugin {

  // The plug-in ID
  public static final String PLUGIN_ID = "com.dravera.pas.motion.safetycard.common.gui"; //$NON-NLS-1$

  // The shared instance
  private static Activator _plugin;
  /**
   * BundleContext handed to start. It is kept apart from the shared instance so code that holds no
   * Activator reference can still reach it through getContext. It is set and cleared together with
   * _plugin.
   */
  private static BundleContext context;
  
  /**
   * Returns the context stored by start. It is null before start has run and after stop has
   * cleared it, so code that may run during bundle shutdown has to check for null.
   */
  public static BundleContext getContext() {
	  return context;
  }
  

  /**
   * Only delegates to AbstractUIPlugin. The shared instance is published in start, not here, so
   * getDefault stays null until the bundle has actually started.
   */
  public Activator()
  {
	super();
  }

  /**
   * super.start runs first so the inherited plug-in state is ready before this instance becomes
   * reachable through getDefault. The static fields are assigned next, and the image registry is
   * built last, and only when the guard below allows it.
   */
  @Override
  public void start(BundleContext bundleContext) throws Exception
  {
	 super.start(bundleContext);
	 _plugin = this;
	 Activator.context = bundleContext;

	// fill the image registry only if a display exists and the workbench is running
	if (Display.getCurrent()!=null&&PlatformUI.isWorkbenchRunning()) {
	 // Calling getImageRegistry here creates the registry and runs initializeImageRegistry once as
	 // a side effect; the return value is discarded. AbstractUIPlugin creates the registry on an
	 // SWT display, which is why the guard checks for a current display and a running workbench
	 // first. When the guard is false, the same initialization happens later, on the first
	 // getImageRegistry call made from UI code.
	 getImageRegistry();
	}

  }

  /**
   * Clears the static references before delegating to super.stop. From this point on, getDefault
   * and getContext return null, and any late caller must tolerate that. The inherited stop also
   * releases the plug-in's image registry, so images obtained from it should not be used after the
   * bundle stops.
   */
  @Override
  public void stop(BundleContext bundleContext) throws Exception
  {
    _plugin = null;
    Activator.context = null;
    super.stop(bundleContext);
  }

  /**
   * Returns the shared instance
   *
   * @return the shared instance
   */
  public static Activator getDefault() {
      // Returns the instance published by start, or null before start and after stop. Callers that
      // resolve images through getDefault().getImageRegistry() must therefore run while the bundle
      // is active.
      return _plugin;
  }
  
  /**
   * id for the unknown safety card image.
   */
  public static final String IMAGE_UNKNOWN_SAFETYCARD = "/images/cards/unknown_safety_card.png"; 
  
  // safety units
  public static final String IMAGE_GEN2_UNITS_RES    = "/images/general/IMG_Gen2_UNITS_RES.png";
  /**
   * Each image constant is both a path relative to this bundle's root and the registry key. A
   * lookup must pass the same constant that initializeImageRegistry used with put, and a constant
   * only resolves through the registry if a matching put exists there.
   */
  public static final String IMAGE_GEN2_UNITS_RES_DE    = "/images/general/IMG_Gen2_UNITS_RES_DE.png";
  
  // safety function
  private static final String SAFETY_FUNCTION_IMAGE_DIR      = "/images/safetyfunctions/";

  // SS1
  public static final String IMAGE_SS1_nRM_nASTO = SAFETY_FUNCTION_IMAGE_DIR + "SS1/SS1_-RM_-ASTO.png";
  /**
   * In these names, an n prefix on a flag matches a minus sign in the file name, and no prefix
   * matches a plus sign. For example, IMAGE_SS1_nRM_ASTO maps to SS1_-RM_+ASTO.png, so four
   * constants cover both values of two flags.
   */
  public static final String IMAGE_SS1_nRM_ASTO  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/SS1_-RM_+ASTO.png";
  public static final String IMAGE_SS1_RM_nASTO  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/SS1_+RM_-ASTO.png";
  public static final String IMAGE_SS1_RM_ASTO   = SAFETY_FUNCTION_IMAGE_DIR + "SS1/SS1_+RM_+ASTO.png";
  
  /**
   * The IO variants sit one folder deeper, under SS1/IO. OFF, ON and SEL in the constant name
   * correspond to -, + and ++ in the file name, so IMAGE_SS1_STOACT_SEL_STO2_OFF maps to
   * SS1_++STOACT_-STO2.png. Eight constants are declared, and there is none with SEL on both flags
   * at once.
   */
  public static final String IMAGE_SS1_STOACT_OFF_STO2_OFF = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_-STOACT_-STO2.png";
  public static final String IMAGE_SS1_STOACT_OFF_STO2_ON  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_-STOACT_+STO2.png";
  public static final String IMAGE_SS1_STOACT_ON_STO2_OFF  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_+STOACT_-STO2.png";
  public static final String IMAGE_SS1_STOACT_ON_STO2_ON   = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_+STOACT_+STO2.png";
  public static final String IMAGE_SS1_STOACT_SEL_STO2_OFF = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_++STOACT_-STO2.png";
  public static final String IMAGE_SS1_STOACT_SEL_STO2_ON  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_++STOACT_+STO2.png";
  public static final String IMAGE_SS1_STOACT_OFF_STO2_SEL = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_-STOACT_++STO2.png";
  public static final String IMAGE_SS1_STOACT_ON_STO2_SEL  = SAFETY_FUNCTION_IMAGE_DIR + "SS1/IO/SS1_+STOACT_++STO2.png";

  // SS2
  public static final String IMAGE_SS2_nRM_nASOS = SAFETY_FUNCTION_IMAGE_DIR +  "SS2/SS2_-RM_-ASOS.png";
  /**
   * Uses the same four-way flag pattern as the SS1 set, applied to RM and ASOS inside the SS2
   * folder.
   */
  public static final String IMAGE_SS2_nRM_ASOS  = SAFETY_FUNCTION_IMAGE_DIR +  "SS2/SS2_-RM_+ASOS.png";
  public static final String IMAGE_SS2_RM_nASOS  = SAFETY_FUNCTION_IMAGE_DIR +  "SS2/SS2_+RM_-ASOS.png";
  public static final String IMAGE_SS2_RM_ASOS   = SAFETY_FUNCTION_IMAGE_DIR +  "SS2/SS2_+RM_+ASOS.png";

  // SOS
  public static final String IMAGE_SOS_ASOS       = SAFETY_FUNCTION_IMAGE_DIR +  "SOS/SOS_+ASOS.png";
  public static final String IMAGE_SOS_nASOS      = SAFETY_FUNCTION_IMAGE_DIR +  "SOS/SOS_-ASOS.png";
  /**
   * The _M variants live in their own SOS_M folder, not under SOS, and add a Hyst flag. That gives
   * four files, one for each combination of Hyst and ASOS.
   */
  public static final String IMAGE_SOS_M_nHYST_nASOS = SAFETY_FUNCTION_IMAGE_DIR +  "SOS_M/SOS_M_-Hyst_-ASOS.png";
  public static final String IMAGE_SOS_M_nHYST_ASOS  = SAFETY_FUNCTION_IMAGE_DIR +  "SOS_M/SOS_M_-Hyst_+ASOS.png";
  public static final String IMAGE_SOS_M_HYST_nASOS  = SAFETY_FUNCTION_IMAGE_DIR +  "SOS_M/SOS_M_+Hyst_-ASOS.png";
  public static final String IMAGE_SOS_M_HYST_ASOS   = SAFETY_FUNCTION_IMAGE_DIR +  "SOS_M/SOS_M_+Hyst_+ASOS.png";

  //SLS
  public static final String IMAGE_SLS_PM_TOL    = SAFETY_FUNCTION_IMAGE_DIR +  "SLS/SLS_+PM_+TOL.png";
  /**
   * Four constants cover every sign combination of PM and TOL. The flag order in the constant name
   * matches the order in the file name.
   */
  public static final String IMAGE_SLS_PM_nTOL   = SAFETY_FUNCTION_IMAGE_DIR +  "SLS/SLS_+PM_-TOL.png";
  public static final String IMAGE_SLS_nPM_TOL   = SAFETY_FUNCTION_IMAGE_DIR +  "SLS/SLS_-PM_+TOL.png";
  public static final String IMAGE_SLS_nPM_nTOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SLS/SLS_-PM_-TOL.png";
  
  // SLS_M
  public static final String IMAGE_SLS_M_PM_HYST_TOL   = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_+PM_+TOL_+Hyst.png";
  public static final String IMAGE_SLS_M_PM_HYST_nTOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_+PM_-TOL_+Hyst.png";
  public static final String IMAGE_SLS_M_nPM_HYST_TOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_-PM_+TOL_+Hyst.png";
  /**
   * The constant lists PM, HYST, TOL, but the file name orders them PM, TOL, Hyst. So
   * IMAGE_SLS_M_nPM_nHYST_TOL maps to SLS_M_-PM_+TOL_-Hyst.png, and files have to be matched by
   * their flags, not by position. Six of the eight flag combinations have a constant.
   */
  public static final String IMAGE_SLS_M_nPM_nHYST_TOL = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_-PM_+TOL_-Hyst.png";
  public static final String IMAGE_SLS_M_nPM_HYST_nTOL = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_-PM_-TOL_+Hyst.png";
  public static final String IMAGE_SLS_M_nPM_nHYST_nTOL = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_-PM_-TOL_-Hyst.png";
  /**
   * Holds the image for an invalid flag combination. It gets its own key in the registry like any
   * other entry.
   */
  public static final String IMAGE_SLS_M_invalid_combi  = SAFETY_FUNCTION_IMAGE_DIR +  "SLS_M/SLS_M_invalid_combination.png";

  //SSR
  public static final String IMAGE_SSR_nTOL_nPM   = SAFETY_FUNCTION_IMAGE_DIR + "SSR/SSR_-TOL_-PM.png";
  /**
   * Here both the name and the file list TOL before PM, the reverse of the SLS set.
   */
  public static final String IMAGE_SSR_nTOL_PM    = SAFETY_FUNCTION_IMAGE_DIR + "SSR/SSR_-TOL_+PM.png";
  public static final String IMAGE_SSR_TOL_nPM    = SAFETY_FUNCTION_IMAGE_DIR + "SSR/SSR_+TOL_-PM.png"; 
  public static final String IMAGE_SSR_TOL_PM     = SAFETY_FUNCTION_IMAGE_DIR + "SSR/SSR_+TOL_+PM.png"; 

  // SSR_M
  public static final String IMAGE_SSR_M_PM_HYST_TOL   = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_+PM_+TOL_+Hyst.png";
  public static final String IMAGE_SSR_M_PM_HYST_nTOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_+PM_-TOL_+Hyst.png";
  public static final String IMAGE_SSR_M_nPM_HYST_TOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_-PM_+TOL_+Hyst.png";
  /**
   * SSR_M repeats the SLS_M scheme: constant order PM, HYST, TOL and file order PM, TOL, Hyst,
   * with six flag constants plus an invalid-combination image.
   */
  public static final String IMAGE_SSR_M_nPM_nHYST_TOL = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_-PM_+TOL_-Hyst.png";
  public static final String IMAGE_SSR_M_nPM_HYST_nTOL  = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_-PM_-TOL_+Hyst.png";
  public static final String IMAGE_SSR_M_nPM_nHYST_nTOL = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_-PM_-TOL_-Hyst.png";
  public static final String IMAGE_SSR_M_invalid_combi  = SAFETY_FUNCTION_IMAGE_DIR +  "SSR_M/SSR_M_invalid_combination.png";
  
  // SDI
  public static final String IMAGE_SDI_POS_nPM   = SAFETY_FUNCTION_IMAGE_DIR +  "SDI/SDI_pos_-PM.png";
  /**
   * SDI files vary by a pos or neg direction word combined with the PM flag, which gives four
   * files.
   */
  public static final String IMAGE_SDI_POS_PM    = SAFETY_FUNCTION_IMAGE_DIR +  "SDI/SDI_pos_+PM.png";
  public static final String IMAGE_SDI_NEG_nPM   = SAFETY_FUNCTION_IMAGE_DIR +  "SDI/SDI_neg_-PM.png";
  public static final String IMAGE_SDI_NEG_PM    = SAFETY_FUNCTION_IMAGE_DIR +  "SDI/SDI_neg_+PM.png"; 
 
  // SDI_M
  public static final String IMAGE_SDI_M_neg_PM_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_neg_+PM_+Hyst.png";
  /**
   * SDI_M combines direction with PM and Hyst, in the same order in both constant and file name.
   * There are three constants per direction plus one invalid-combination image.
   */
  public static final String IMAGE_SDI_M_neg_nPM_HYST  = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_neg_-PM_+Hyst.png";
  public static final String IMAGE_SDI_M_neg_nPM_nHYST = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_neg_-PM_-Hyst.png";
  public static final String IMAGE_SDI_M_pos_PM_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_pos_+PM_+Hyst.png";
  public static final String IMAGE_SDI_M_pos_nPM_HYST  = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_pos_-PM_+Hyst.png";
  public static final String IMAGE_SDI_M_pos_nPM_nHYST = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_pos_-PM_-Hyst.png";
  public static final String IMAGE_SDI_M_invalid_combi = SAFETY_FUNCTION_IMAGE_DIR +  "SDI_M/SDI_M_invalid_combination.png";
 
  // SLI
  public static final String IMAGE_SLI_AUTO  = SAFETY_FUNCTION_IMAGE_DIR +  "SLI/SLI_+Auto.png";
  /**
   * A single Auto flag, so there are two files.
   */
  public static final String IMAGE_SLI_nAUTO = SAFETY_FUNCTION_IMAGE_DIR +  "SLI/SLI_-Auto.png";

  // SLI_M
  public static final String IMAGE_SLI_M_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SLI_M/SLI_M_+HYST.png";
  /**
   * These file names spell HYST in upper case, unlike the Hyst used in the other _M folders. The
   * path must match the file name exactly.
   */
  public static final String IMAGE_SLI_M_nHYST  = SAFETY_FUNCTION_IMAGE_DIR +  "SLI_M/SLI_M_-HYST.png";
 
  // SLP
  public static final String IMAGE_SLP_PM_SR    = SAFETY_FUNCTION_IMAGE_DIR +  "SLP/SLP_+PM_+SR.png";
  /**
   * PM and SR flags with the same n-prefix convention, giving four files.
   */
  public static final String IMAGE_SLP_nPM_SR   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP/SLP_-PM_+SR.png";
  public static final String IMAGE_SLP_PM_nSR   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP/SLP_+PM_-SR.png";
  public static final String IMAGE_SLP_nPM_nSR  = SAFETY_FUNCTION_IMAGE_DIR +  "SLP/SLP_-PM_-SR.png";
  
  // SLP_M
  public static final String IMAGE_SLP_M_PM_Inv_HYST    = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_+PM_+Inv_+Hyst.png";
  /**
   * SLP_M combines PM, Inv and Hyst in that order, in both the constant and the file name. There
   * are six flag constants plus the invalid-combination image.
   */
  public static final String IMAGE_SLP_M_PM_nInv_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_+PM_-Inv_+Hyst.png";
  public static final String IMAGE_SLP_M_nPM_Inv_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_-PM_+Inv_+Hyst.png";
  public static final String IMAGE_SLP_M_nPM_Inv_nHYST  = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_-PM_+Inv_-Hyst.png";
  public static final String IMAGE_SLP_M_nPM_nInv_HYST   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_-PM_-Inv_+Hyst.png";
  public static final String IMAGE_SLP_M_nPM_nInv_nHYST  = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_-PM_-Inv_-Hyst.png";
  public static final String IMAGE_SLP_M_invalid_combi   = SAFETY_FUNCTION_IMAGE_DIR +  "SLP_M/SLP_M_invalid_combination.png";
  
  // SBT
  public static final String IMAGE_SBT  = SAFETY_FUNCTION_IMAGE_DIR +  "SBT/SBT.png";
  /**
   * Besides the plain SBT image there are two variants with upper-case file names that do not
   * follow the plus/minus flag scheme.
   */
  public static final String IMAGE_SBT_Drive_Control       = SAFETY_FUNCTION_IMAGE_DIR +  "SBT/SBT_DRV_CTRL.png";
  public static final String IMAGE_SBT_Input_SBT_ACT       = SAFETY_FUNCTION_IMAGE_DIR +  "SBT/SBT_INPUT_SBT_ACT.png";
 
  // SBC
  public static final String IMAGE_SBC_nCOUPLING        = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/SBC_-COUPL.png";
  /**
   * COUPLING appears as COUPL in the file name. The coupling pair lies directly under SBC, while
   * the FBK pairs lie under SBC/IO.
   */
  public static final String IMAGE_SBC_COUPLING         = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/SBC_+COUPL.png";
  public static final String IMAGE_SBC_nFBK             = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/IO/SBC_-FBK.png";
  public static final String IMAGE_SBC_FBK              = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/IO/SBC_+FBK.png";

  /**
   * SBC2 shares the SBC/IO folder and differs from the SBC feedback images only by its file name
   * prefix.
   */
  public static final String IMAGE_SBC2_nFBK            = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/IO/SBC2_-FBK.png";
  public static final String IMAGE_SBC2_FBK             = SAFETY_FUNCTION_IMAGE_DIR +  "SBC/IO/SBC2_+FBK.png";
  
  // Safety functions  ICONS
  public static final String ICON_SAFETYFUCNTIONS = SAFETY_FUNCTION_IMAGE_DIR + "icons/SafetyFunctions.png";
  /**
   * Small per-function icons, all kept in the single icons folder. Most functions have a plain and
   * an _M icon. ICON_SSO and ICON_SOS both exist, each pointing at its own file under its own key.
   */
  public static final String ICON_SS1     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SS1.png";
  public static final String ICON_SS1_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SS1_M.png";
  public static final String ICON_SS2     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SS2.png";
  public static final String ICON_SS2_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SS2_M.png";
  public static final String ICON_SSO     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SSO.png";
  public static final String ICON_SSO_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SSO_M.png";
  public static final String ICON_SDI     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SDI.png";
  public static final String ICON_SDI_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SDI_M.png";
  public static final String ICON_SLP     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLP.png";
  public static final String ICON_SLP_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLP_M.png";
  public static final String ICON_SLI     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLI.png";
  public static final String ICON_SLI_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLI_M.png";
  public static final String ICON_SLS     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLS.png";
  public static final String ICON_SLS_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SLS_M.png";
  public static final String ICON_SOS     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SOS.png";
  public static final String ICON_SOS_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SOS_M.png";
  public static final String ICON_SSR     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SSR.png";
  public static final String ICON_SSR_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SSR_M.png";
  public static final String ICON_SBT     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SBT.png";
  public static final String ICON_SBT_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SBT_M.png";
  public static final String ICON_SBC     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SBC.png";
  public static final String ICON_SBC_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SBC_M.png";
  public static final String ICON_SBC2    = SAFETY_FUNCTION_IMAGE_DIR + "icons/SBC2.png";
  public static final String ICON_SRL     = SAFETY_FUNCTION_IMAGE_DIR + "icons/SRL.png";
  public static final String ICON_SRL_M   = SAFETY_FUNCTION_IMAGE_DIR + "icons/SRL_M.png";
  public static final String ICON_STO     = SAFETY_FUNCTION_IMAGE_DIR + "icons/STO.png";

  // other icons
  public static final String ICON_SF_PROJECT   = "/images/general/G-Soft-SafeMotion16.png";
  /**
   * General icons outside the safety function folder. Like every constant here, the path itself is
   * the registry key.
   */
  public static final String ICON_SF_CARD      = "/images/general/safetycard_icon.png";

  /**
   * Message OK icon.
   * 
   * @see #getImageRegistry()
   */
  public static final String ICON_MSG_OK             = "images/status/message_ok.gif";
  
  /**
   * Message info icon.
   * 
   * @see #getImageRegistry()
   */
  public static final String ICON_MSG_INFO            = "images/status/message_info.gif";
  
  /**
   * Message warning icon.
   * 
   * @see #getImageRegistry()
   */
  public static final String ICON_MSG_WARNING         = "images/status/message_warning.gif";
  
  /**
   * Message error icon.
   * 
   * @see #getImageRegistry()
   */
  public static final String ICON_MSG_ERROR         = "images/status/message_error.gif";
  
  /**
   * No node error decoration.
   * 
   * @see #getImageRegistry()
   */
  public static final String DECO_NO_NODE_ERROR = "images/status/error_marker.gif";
  
  /**
   * No node warning decoration.
   * 
   * @see #getImageRegistry()
   */
  public static final String DECO_NO_NODE_WARNING = "images/status/warning_marker.gif";
  
  /**
   * Online project or card decoration.
   * 
   * @see #getImageRegistry()
   */
  public static final String DECO_ONLINE = "images/status/OnlineDecorator.png";
  
  // usual icon
  public static final String LINK_IMAGE = "/images/general/linkSafetyCard.gif";

  // icons for the "Add Safety Function" button
  public static final String SAFETY_FUNCTION_IO_ADD           = "/images/general/Add15x15.png";
  /**
   * The add image comes in two sizes, 15x15 and 48x48 according to the file names, each under its
   * own constant.
   */
  public static final String SAFETY_FUNCTION_SAFETYCARD_ADD   = "/images/general/Add48x48.png";

  /**
   * Connection state images taken from the general folder.
   */
  public static final String ONLINE_VIEW_CONNECTION_ON        = "/images/general/online.png";
  public static final String ONLINE_VIEW_CONNECTION_OFF       = "/images/general/offline.png";

  /**
   * Five colour images for a status lamp, all in one folder and all registered further down.
   */
  public static final String ONLINE_VIEW_CONNECTION_GRAY      = "/images/LightEmittingDiodeImages/gray.png";
  public static final String ONLINE_VIEW_CONNECTION_GREEN     = "/images/LightEmittingDiodeImages/green.png";
  public static final String ONLINE_VIEW_CONNECTION_YELLOW    = "/images/LightEmittingDiodeImages/yellow.png";
  public static final String ONLINE_VIEW_CONNECTION_RED       = "/images/LightEmittingDiodeImages/red.png";
  public static final String ONLINE_VIEW_CONNECTION_BLUE      = "/images/LightEmittingDiodeImages/blue.png";

  // outline images
  public static final String IMAGES_OUTLINE_DYNAMIC_PROGRAM = "images/general/dynamic_program.png";
  /**
   * Outline and status paths are written without a leading slash, while other constants start with
   * one. Keys are compared as literal strings, so a retyped path with or without the slash would
   * not find the entry; callers should use the constant.
   */
  public static final String IMAGES_OUTLINE_ERROR_STACK_WITH_ERROR = "images/general/error_stack_with_error.png";
  public static final String IMAGES_OUTLINE_RESET = "images/outline/reset.png";
  public static final String IMAGES_OUTLINE_MOTOR = "images/outline/motor.png";
  public static final String IMAGES_OUTLINE_REACTIVE_CURRENT = "images/outline/reactive_current.png";
  public static final String IMAGES_OUTLINE_SETPOINT_SETTINGS = "images/outline/setpoint_settings.png";
  public static final String IMAGES_OUTLINE_UNITS = "images/outline/units.png";
  public static final String IMAGES_IO_ASSOCIATION = "images/outline/io_association.png";
  /**
   * The axis key points at restart-fill.png. The put below reads this constant, so renaming the
   * file only requires changing this value.
   */
  public static final String IMAGES_OUTLINE_AXIS = "images/outline/restart-fill.png";
  /**
   * Info icon kept in the cards folder, not in status. It is the last entry registered in
   * initializeImageRegistry.
   */
  public static final String ICON_INFO = "images/cards/info_icon.png";

  /**
   * AbstractUIPlugin calls this once, when the registry is first created, either from start or
   * from the first later getImageRegistry call. Each put uses the constant both as the key and as
   * the bundle path passed to imageDescriptorFromPlugin. Only descriptors are stored here; the
   * registry creates an actual image the first time its key is requested.
   */
  protected void initializeImageRegistry(ImageRegistry registry) {
    // load all needed image
    registry.put(IMAGE_UNKNOWN_SAFETYCARD,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_UNKNOWN_SAFETYCARD));
    //units
    registry.put(IMAGE_GEN2_UNITS_RES,      imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_GEN2_UNITS_RES));
    // Units images, with a _DE variant under its own key. Choosing between the two is left to the
    // caller.
    registry.put(IMAGE_GEN2_UNITS_RES_DE,   imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_GEN2_UNITS_RES_DE));

    // Safety functions
    // SS1
    registry.put(IMAGE_SS1_nRM_nASTO,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_nRM_nASTO));
    registry.put(IMAGE_SS1_nRM_ASTO,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_nRM_ASTO));
    registry.put(IMAGE_SS1_RM_nASTO,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_RM_nASTO));
    registry.put(IMAGE_SS1_RM_ASTO,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_RM_ASTO));
    // The eight SS1 IO images, registered in the same order in which their constants are declared.
    registry.put(IMAGE_SS1_STOACT_OFF_STO2_OFF,     imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_OFF_STO2_OFF));
    registry.put(IMAGE_SS1_STOACT_OFF_STO2_ON,      imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_OFF_STO2_ON));
    registry.put(IMAGE_SS1_STOACT_ON_STO2_OFF,      imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_ON_STO2_OFF));
    registry.put(IMAGE_SS1_STOACT_ON_STO2_ON,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_ON_STO2_ON));
    registry.put(IMAGE_SS1_STOACT_SEL_STO2_OFF,     imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_SEL_STO2_OFF));
    registry.put(IMAGE_SS1_STOACT_SEL_STO2_ON,      imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_SEL_STO2_ON));
    registry.put(IMAGE_SS1_STOACT_OFF_STO2_SEL,     imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_OFF_STO2_SEL));
    registry.put(IMAGE_SS1_STOACT_ON_STO2_SEL,      imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS1_STOACT_ON_STO2_SEL));

    // SS2
    registry.put(IMAGE_SS2_nRM_nASOS,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS2_nRM_nASOS));
    registry.put(IMAGE_SS2_nRM_ASOS,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS2_nRM_ASOS));
    registry.put(IMAGE_SS2_RM_nASOS,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS2_RM_nASOS));
    registry.put(IMAGE_SS2_RM_ASOS,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SS2_RM_ASOS));
    
    // SOS
    registry.put(IMAGE_SOS_ASOS,                  imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_ASOS));
    registry.put(IMAGE_SOS_nASOS,                 imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_nASOS));
    // The SOS_M entries follow the plain SOS pair under the same heading, but their files come
    // from the SOS_M folder.
    registry.put(IMAGE_SOS_M_nHYST_nASOS,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_M_nHYST_nASOS));
    registry.put(IMAGE_SOS_M_nHYST_ASOS,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_M_nHYST_ASOS));
    registry.put(IMAGE_SOS_M_HYST_nASOS,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_M_HYST_nASOS));
    registry.put(IMAGE_SOS_M_HYST_ASOS,           imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SOS_M_HYST_ASOS));
    
    // SLS
    registry.put(IMAGE_SLS_PM_TOL,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_PM_TOL));
    registry.put(IMAGE_SLS_PM_nTOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_PM_nTOL));
    registry.put(IMAGE_SLS_nPM_TOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_nPM_TOL));
    registry.put(IMAGE_SLS_nPM_nTOL,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_nPM_nTOL));

    // SLS_M
    registry.put(IMAGE_SLS_M_PM_HYST_TOL,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_PM_HYST_TOL));
    registry.put(IMAGE_SLS_M_PM_HYST_nTOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_PM_HYST_nTOL));
    registry.put(IMAGE_SLS_M_nPM_HYST_TOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_nPM_HYST_TOL));
    registry.put(IMAGE_SLS_M_nPM_nHYST_TOL,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_nPM_nHYST_TOL));
    registry.put(IMAGE_SLS_M_nPM_HYST_nTOL,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_nPM_HYST_nTOL));
    registry.put(IMAGE_SLS_M_nPM_nHYST_nTOL,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_nPM_nHYST_nTOL));
    // The invalid-combination image is registered after the six flag variants. The same layout
    // repeats for SSR_M, SDI_M and SLP_M.
    registry.put(IMAGE_SLS_M_invalid_combi,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLS_M_invalid_combi));

    // SSR
    registry.put(IMAGE_SSR_nTOL_nPM,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_nTOL_nPM));
    registry.put(IMAGE_SSR_nTOL_PM,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_nTOL_PM));
    registry.put(IMAGE_SSR_TOL_nPM,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_TOL_nPM));
    registry.put(IMAGE_SSR_TOL_PM,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_TOL_PM));

    // SSR_M
    registry.put(IMAGE_SSR_M_PM_HYST_TOL,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_PM_HYST_TOL));
    registry.put(IMAGE_SSR_M_PM_HYST_nTOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_PM_HYST_nTOL));
    registry.put(IMAGE_SSR_M_nPM_HYST_TOL,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_nPM_HYST_TOL));
    registry.put(IMAGE_SSR_M_nPM_nHYST_TOL,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_nPM_nHYST_TOL));
    registry.put(IMAGE_SSR_M_nPM_HYST_nTOL,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_nPM_HYST_nTOL));
    registry.put(IMAGE_SSR_M_nPM_nHYST_nTOL,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_nPM_nHYST_nTOL));
    registry.put(IMAGE_SSR_M_invalid_combi,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SSR_M_invalid_combi));
    
    // SDI
    registry.put(IMAGE_SDI_POS_nPM,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_POS_nPM));
    registry.put(IMAGE_SDI_POS_PM,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_POS_PM));
    registry.put(IMAGE_SDI_NEG_nPM,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_NEG_nPM));
    registry.put(IMAGE_SDI_NEG_PM,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_NEG_PM));
    
    // SDI_M
    registry.put(IMAGE_SDI_M_neg_PM_HYST,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_neg_PM_HYST));
    registry.put(IMAGE_SDI_M_neg_nPM_HYST,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_neg_nPM_HYST));
    registry.put(IMAGE_SDI_M_neg_nPM_nHYST,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_neg_nPM_nHYST));
    registry.put(IMAGE_SDI_M_pos_PM_HYST,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_pos_PM_HYST));
    registry.put(IMAGE_SDI_M_pos_nPM_HYST,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_pos_nPM_HYST));
    registry.put(IMAGE_SDI_M_pos_nPM_nHYST,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_pos_nPM_nHYST));
    registry.put(IMAGE_SDI_M_invalid_combi,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SDI_M_invalid_combi));

    // SLI
    registry.put(IMAGE_SLI_AUTO,                   imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLI_AUTO));
    registry.put(IMAGE_SLI_nAUTO,                  imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLI_nAUTO));    

    // SLI_M
    registry.put(IMAGE_SLI_M_HYST,                 imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLI_M_HYST));
    registry.put(IMAGE_SLI_M_nHYST,                imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLI_M_nHYST));    

    // SLP
    registry.put(IMAGE_SLP_PM_SR,                  imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_PM_SR));
    registry.put(IMAGE_SLP_nPM_SR,                 imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_nPM_SR));
    registry.put(IMAGE_SLP_PM_nSR,                 imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_PM_nSR));
    registry.put(IMAGE_SLP_nPM_nSR,                imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_nPM_nSR));

    // SLP_M
    registry.put(IMAGE_SLP_M_PM_Inv_HYST,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_PM_Inv_HYST));
    registry.put(IMAGE_SLP_M_PM_nInv_HYST,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_PM_nInv_HYST));
    registry.put(IMAGE_SLP_M_nPM_Inv_HYST,         imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_nPM_Inv_HYST));
    registry.put(IMAGE_SLP_M_nPM_Inv_nHYST,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_nPM_Inv_nHYST));
    registry.put(IMAGE_SLP_M_nPM_nInv_HYST,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_nPM_nInv_HYST));
    registry.put(IMAGE_SLP_M_nPM_nInv_nHYST,       imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_nPM_nInv_nHYST));
    registry.put(IMAGE_SLP_M_invalid_combi,        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SLP_M_invalid_combi));    

    // SBT
    registry.put(IMAGE_SBT,                        imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBT));
    registry.put(IMAGE_SBT_Drive_Control,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBT_Drive_Control));
    // All three SBT images are registered, including the two variants outside the flag scheme.
    registry.put(IMAGE_SBT_Input_SBT_ACT,          imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBT_Input_SBT_ACT));

    // SBC
    registry.put(IMAGE_SBC_nCOUPLING,              imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC_nCOUPLING));
    registry.put(IMAGE_SBC_COUPLING,               imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC_COUPLING));
    
    registry.put(IMAGE_SBC_nFBK,                   imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC_nFBK));
    registry.put(IMAGE_SBC_FBK,                    imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC_FBK));

    registry.put(IMAGE_SBC2_nFBK,                  imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC2_nFBK));
    // SBC2 feedback images get keys of their own, even though their files share the SBC/IO folder
    // with the SBC ones.
    registry.put(IMAGE_SBC2_FBK,                   imageDescriptorFromPlugin(PLUGIN_ID, IMAGE_SBC2_FBK));
    
    // icons
    registry.put(ICON_SAFETYFUCNTIONS,            imageDescriptorFromPlugin(PLUGIN_ID, ICON_SAFETYFUCNTIONS));  
    // Every ICON_ constant from the icons folder is registered, followed by the project and card
    // icons from the general folder.
    registry.put(ICON_SS1,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SS1));
    registry.put(ICON_SS1_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SS1_M));
    registry.put(ICON_SS2,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SS2));
    registry.put(ICON_SS2_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SS2_M));
    registry.put(ICON_SSO,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SSO));
    registry.put(ICON_SSO_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SSO_M));
    registry.put(ICON_SDI,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SDI));
    registry.put(ICON_SDI_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SDI_M));
    registry.put(ICON_SLP,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLP));
    registry.put(ICON_SLP_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLP_M));
    registry.put(ICON_SLI,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLI));
    registry.put(ICON_SLI_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLI_M));
    registry.put(ICON_SLS,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLS));
    registry.put(ICON_SLS_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SLS_M));
    registry.put(ICON_SOS,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SOS));
    registry.put(ICON_SOS_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SOS_M));
    registry.put(ICON_SSR,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SSR));
    registry.put(ICON_SSR_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SSR_M));
    registry.put(ICON_SBT,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SBT));
    registry.put(ICON_SBT_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SBT_M));
    registry.put(ICON_SBC,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SBC));
    registry.put(ICON_SBC_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SBC_M));
    registry.put(ICON_SBC2,                       imageDescriptorFromPlugin(PLUGIN_ID, ICON_SBC2));
    registry.put(ICON_SRL,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_SRL));
    registry.put(ICON_SRL_M,                      imageDescriptorFromPlugin(PLUGIN_ID, ICON_SRL_M));
    registry.put(ICON_STO,                        imageDescriptorFromPlugin(PLUGIN_ID, ICON_STO));
    registry.put(ICON_SF_PROJECT,                 imageDescriptorFromPlugin(PLUGIN_ID, ICON_SF_PROJECT));
    registry.put(ICON_SF_CARD,                    imageDescriptorFromPlugin(PLUGIN_ID, ICON_SF_CARD));


    // status icons
    registry.put(ICON_MSG_ERROR,                  imageDescriptorFromPlugin(PLUGIN_ID, ICON_MSG_ERROR));
    // Status icons and decorations, keyed by their slash-less constants.
    registry.put(DECO_NO_NODE_ERROR,              imageDescriptorFromPlugin(PLUGIN_ID, DECO_NO_NODE_ERROR));
    registry.put(DECO_NO_NODE_WARNING,            imageDescriptorFromPlugin(PLUGIN_ID, DECO_NO_NODE_WARNING));
    registry.put(DECO_ONLINE,                     imageDescriptorFromPlugin(PLUGIN_ID, DECO_ONLINE));
    registry.put(ICON_MSG_INFO,                   imageDescriptorFromPlugin(PLUGIN_ID, ICON_MSG_INFO));
    registry.put(ICON_MSG_WARNING,                imageDescriptorFromPlugin(PLUGIN_ID, ICON_MSG_WARNING));
    registry.put(ICON_MSG_OK,                     imageDescriptorFromPlugin(PLUGIN_ID, ICON_MSG_OK));

    // usual icon
    registry.put(LINK_IMAGE,                      imageDescriptorFromPlugin(PLUGIN_ID, LINK_IMAGE));
    // Both sizes of the add image are registered as separate keys.
    registry.put(SAFETY_FUNCTION_IO_ADD,          imageDescriptorFromPlugin(PLUGIN_ID, SAFETY_FUNCTION_IO_ADD));
    registry.put(SAFETY_FUNCTION_SAFETYCARD_ADD,  imageDescriptorFromPlugin(PLUGIN_ID, SAFETY_FUNCTION_SAFETYCARD_ADD));

    // The lamp colours are registered as one block, with one key per colour.
    registry.put(ONLINE_VIEW_CONNECTION_GRAY,     imageDescriptorFromPlugin(PLUGIN_ID, ONLINE_VIEW_CONNECTION_GRAY));
    registry.put(ONLINE_VIEW_CONNECTION_GREEN,    imageDescriptorFromPlugin(PLUGIN_ID, ONLINE_VIEW_CONNECTION_GREEN));
    registry.put(ONLINE_VIEW_CONNECTION_YELLOW,   imageDescriptorFromPlugin(PLUGIN_ID, ONLINE_VIEW_CONNECTION_YELLOW));
    registry.put(ONLINE_VIEW_CONNECTION_RED,      imageDescriptorFromPlugin(PLUGIN_ID, ONLINE_VIEW_CONNECTION_RED));
    registry.put(ONLINE_VIEW_CONNECTION_BLUE,     imageDescriptorFromPlugin(PLUGIN_ID, ONLINE_VIEW_CONNECTION_BLUE));
    
    // Registered under the outline key, so lookups must use IMAGES_OUTLINE_AXIS itself rather than
    // a path built from the file name.
    registry.put(IMAGES_OUTLINE_AXIS, imageDescriptorFromPlugin(PLUGIN_ID, IMAGES_OUTLINE_AXIS));  
 
    // The final entry, the info icon from the cards folder.
    registry.put(ICON_INFO, imageDescriptorFromPlugin(PLUGIN_ID, ICON_INFO));
  }

}
