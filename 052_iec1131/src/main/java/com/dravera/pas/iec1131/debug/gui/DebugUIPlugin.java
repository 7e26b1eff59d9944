package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.iec1131.debug.gui.toolsettings.VariableWatchPref;
import com.dravera.pas.iec1131.gui.onlinechange.bnr.BNRManager;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class DebugUIPlugin extends AbstractUIPlugin 
{
  /** The plug-in ID by Eclipse extensions. */
  public static final String PLUGIN_ID = "com.dravera.pas.iec1131.debug.gui";

  /** The icon ID of the variable watch icon in the image descriptor registry. */
  public static final String VAR_WATCH_ICON_ID = "icon.varWatch";

  /** the new list icon ID */
  public static final String NEW_LIST_ICON_ID = "icon.newlist";
  /** the import list icon ID */
  public static final String IMPORT_LIST_ICON_ID = "icon.importlist";
  /** the export list icon ID */
  public static final String EXPORT_LIST_ICON_ID = "icon.exportlist";
  /**the remove var icon ID*/
  public static final String REMOVE_VAR_ICON_ID = "icon.removelist";
  /**the cross reference icon Id*/
  public static final String CROSS_REF_ICON_ID = "icon.references";
  /** the add var icon ID */
  public static final String ADD_VAR_ICON_ID = "icon.addvar";
  /** The icon ID for list. */
  public static final String LIST_ICON_ID = "icon.list";
  /** The icon ID for the running list. */  
  public static final String LIST_RUNNING_ICON_ID="icon.runninglist";
  /** The icon ID for stopped list.*/
  public static final String LIST_STOPPED_ICON_ID = "icon.stoppedlist";
  /** The icon ID for trigger. */
  public static final String TRIGGER_ICON_ID = "icon.trigger";
  /** The image registry ID for the dark LED image.*/
  public static final String DARKLED_ID = "image.darkled";
  /** The image registry ID for the green LED image.*/
  public static final String GREENLED_ID = "image.greenled";
  /**The image registry ID for the plain displayer*/
  public static final String PLAIN_DISPLAYER_ID = "image.plaindisplayer";
  /**The image registry ID for the plain displayer large size*/
  public static final String PLAIN_DISPLAYER_LARGE_ID = "image.plaindisplayerLarge";
  /**The image registry ID for the plain displayer with hover*/
  public static final String PLAIN_DISPLAYER_HOVER_ID = "image.plaindisplayerhober";
  /**The icon ID for start.*/
  public static final String START_ICON_ID = "icon.start";	
  /**The icon ID for view MessageLog .*/
  public static final String VIEW_MESSAGE_LOG_ICON_ID = "icon.viewmessagelog";
  /**The icon ID for start watching the list of variables.*/
  public static final String START_WATCH_LIST_ICON_ID = "icon.startwatchperlist";
  /**The icon ID for stopping watching the list of variables.*/
  public static final String STOP_WATCH_LIST_ICON_ID = "icon.stopwatchperlist";
  /**the Control Variable icon ID*/
  public static final String CONTROL_VARIABLE_ICON_ID = "icon.controlvariable";
  /**the Force Variable icon ID*/
  public static final String FORCE_VARIABLE_ICON_ID = "icon.forcevariable";
  /**the Stop Force Variable icon ID*/
  public static final String STOP_FORCE_VARIABLE_ICON_ID = "icon.stopforcevariable";
  /** the stop icon ID */
  public static final String STOP_ICON_ID = "icon.stop";
  /** the Synchronize icon ID */
  public static final String SYNC_ICON_ID = "icon.sync";
  /**the error icon ID*/
  public static final String ERROR_ICON_ID = "icon.error";
  /**The clear displayers icon ID*/
  public static final String CLEAR_DISPLAYERS_ICON_ID = "icon.createdisplayer";
  /**The magnify displayers size icon ID*/
  public static final String MAGNIFY_DISPLAYERS_SIZE_ICON_ID="icon.magnifydisplayersize";
  /**The change all displayers format icon ID*/
  public static final String CHANGE_ALL_DISPLAYERS_FORMAT_ICON_ID="icon.changedisplayersformat";
  /** The default displayers format icon ID*/
  public static final String DEFAULT_DISPLAYERS_ICON_ID = "icon.defaultdisplayer";
  /**The open pou icon ID*/
  public static final String OPEN_POU_ICON_ID = "icon.openpou";
  /**The quicklook icon ID*/
  public static final String QUICKLOOK_DISPLAYER_ID = "image.quicklookdisplayer";
  /** The icon ID of filters . */
  public static final String FILTERS_ICON_ID = "icon.filters";
  /** The icon ID of network . */
  public static final String NETWORK_ICON_ID = "icon.network";
  /** The icon ID of ForceList . */
  public static final String FORCE_LIST_ICON_ID = "icon.forcelist";
  /** The icon ID of Refresh . */
  public static final String REFRESH_ICON_ID = "icon.refresh";
  /** The icon ID of Cleanup . */
  public static final String CLEANUP_ICON_ID = "icon.cleanup";
  /** The icon ID of Capture . */
  public static final String CAPTURE_ICON_ID = "icon.capture";
  /** The icon ID of info . */
  public static final String VARIABLE_LIST_LOG_INFO_ICON_ID = "icon.info";
  /** The icon ID of warning . */
  public static final String VARIABLE_LIST_LOG_WARNING_ICON_ID = "icon.warning";
  /** The icon ID of error log. */
  public static final String VARIABLE_LIST_LOG_ERROR_ICON_ID = "icon.errorlog";
  /** The icon ID of show variables part.*/
  public static final String SHOW_VARIABLES_ICON_ID = "icon.showvariablepart";
  /** The icon ID of powerflow.*/
  public static final String POWERFLOW_ICON_ID = "icon.powerflow";
  /** The icon ID of Online Change. */
  public static final String ONLINE_CHANGE_ICON_ID = "icon.onlinechange";
  /** The icon ID of Follow step*/
  public static final String FOLLOW_STEP_ICON_ID ="icon.followActiveStep";
  
  public static final String ADD_TO_TRACING_ID = "icon.addtotracing";

  /** The sole instance of the DebugUIPlugin instance. */
  private static DebugUIPlugin plugin;
  private ColorRegistry _colorRegistry;
  private FontRegistry _fontRegistry;
  /** BNR Manager of the debug plugin.*/
  private BNRManager _bnrmanager; 
  
  /**
   * Constructor for DebugUIPlugin.
   */
  public DebugUIPlugin() 
  {
    // The shared instance is set on construction and cleared in stop, so getDefault returns null
    // after stop.
    plugin = this;
  }

  /**
   * @return BNRManager
   */
  public BNRManager getBNRManager() 
  {
	  // Null until start has run.
	  return _bnrmanager;
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception 
  {
	// Superclass start comes first so plugin services are ready before preferences are read.
	super.start(context);
	
    VariableWatchPref.initPreferences(PlatformUI.getPreferenceStore());

	// Initialize the BNR manager
    if (_bnrmanager == null)
	    _bnrmanager = new BNRManager();
  } 

  /**
   * This method is called when the plug-in is stopped
   *
   * @param context
   *            The context for the OSGI framework.
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception 
  {
	  // The shared reference is dropped before superclass shutdown, so later getDefault callers
	  // get null.
	  plugin = null;
	  super.stop(context);
  }

  /**
   * Returns the shared instance.
   *
   * @return DebugUIPlugin.
   */
  public static DebugUIPlugin getDefault() 
  {
    return plugin;
  }

  /**
   * Put the icons into the image descriptor registry.
   *
   * @param registry
   *            The image descriptor registry to hold the image descriptors for
   *            a plugin.
   * @see org.eclipse.ui.plugin.AbstractUIPlugin#
   *      initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
   */
  protected void initializeImageRegistry(ImageRegistry registry) 
  {
    // Every descriptor is keyed by a public ID constant; a file path must match a resource inside
    // this plugin or the descriptor will not resolve to an image.
    registry.put(VAR_WATCH_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "variable_watch.gif"));
    
    registry.put(NEW_LIST_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "new_list.gif"));
    
    registry.put(IMPORT_LIST_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "import_list.gif"));
    
    registry.put(EXPORT_LIST_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "export_list.gif"));
    
    registry.put(REMOVE_VAR_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "delete_var.gif"));
    
    registry.put(CROSS_REF_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "references.gif"));
    
    registry.put(LIST_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "list.gif"));

    registry.put(LIST_RUNNING_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "list-running.gif"));
    
    registry.put(LIST_STOPPED_ICON_ID, imageDescriptorFromPlugin(
    	PLUGIN_ID, "icons" + IPath.SEPARATOR + "list-stopped.gif"));
    
    registry.put(TRIGGER_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "trigger.gif"));
    
	// LED and displayer images live under "images", not "icons".
	registry.put(DARKLED_ID,
        imageDescriptorFromPlugin(PLUGIN_ID,
            "images" + IPath.SEPARATOR + "darkLed" + ".png"));
    
    registry.put(GREENLED_ID,
        imageDescriptorFromPlugin(PLUGIN_ID,
            "images" + IPath.SEPARATOR + "greenLed" + ".png"));  
	
    registry.put(START_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "start.gif"));
	
    registry.put(START_WATCH_LIST_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "start_watch_per_list.gif"));

	registry.put(STOP_WATCH_LIST_ICON_ID, imageDescriptorFromPlugin(
	    PLUGIN_ID, "icons" + IPath.SEPARATOR + "stop_watch_per_list.gif"));

	registry.put(CONTROL_VARIABLE_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "control_variable.gif"));

	registry.put(FORCE_VARIABLE_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "force_variable.gif"));

	registry.put(STOP_FORCE_VARIABLE_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "stop_variable_force.gif"));
 
	registry.put(STOP_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "stop.gif"));

    registry.put(SYNC_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "sync.gif"));
	
    registry.put(ADD_VAR_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "add_var.gif"));
    
    registry.put(ERROR_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "error.gif"));
    
	registry.put(CLEAR_DISPLAYERS_ICON_ID, imageDescriptorFromPlugin(
        PLUGIN_ID, "icons" + IPath.SEPARATOR + "cleardisplayers.gif"));
	
    registry.put(MAGNIFY_DISPLAYERS_SIZE_ICON_ID, imageDescriptorFromPlugin(
    	PLUGIN_ID, "icons" + IPath.SEPARATOR + "expand_displayer.gif"));
    
	// This file name is matched in exact case, PNG in capitals, which matters on case-sensitive
	// file systems.
	registry.put(CHANGE_ALL_DISPLAYERS_FORMAT_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "ChangePowerflowDisplayerFormat.PNG"));
	
    registry.put(DEFAULT_DISPLAYERS_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "defaultdisplayers.gif"));
    
    registry.put(OPEN_POU_ICON_ID, imageDescriptorFromPlugin(
            PLUGIN_ID, "icons" + IPath.SEPARATOR + "OpenPOU.gif"));
    
    // Image of non-selected Displayer.
	  registry.put(PLAIN_DISPLAYER_ID,
	              imageDescriptorFromPlugin(PLUGIN_ID,
	                  "images" + IPath.SEPARATOR + "plainDisplayer.png"));
	  // Image of non-selected Displayer with bigger size.
	  registry.put(PLAIN_DISPLAYER_LARGE_ID,
              imageDescriptorFromPlugin(PLUGIN_ID,
                  "images" + IPath.SEPARATOR + "plainDisplayerLarge.png"));
	  //Image of non-selected Displayer with hover effect.
	  registry.put(PLAIN_DISPLAYER_HOVER_ID,
	              imageDescriptorFromPlugin(PLUGIN_ID,
	                  "images" + IPath.SEPARATOR + "plainDisplayerHover.png"));
	  //Image of quicklook icon
	  registry.put(QUICKLOOK_DISPLAYER_ID, imageDescriptorFromPlugin(
			  PLUGIN_ID, "images" + IPath.SEPARATOR + "quicklook" + ".png"));
			
    registry.put(FILTERS_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "filters.gif"));
    
    registry.put(NETWORK_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "network.gif"));
    
    registry.put(FORCE_LIST_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "force_list.gif"));
    
    registry.put(REFRESH_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "refresh.gif"));
    
    registry.put(CLEANUP_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "brush_16px.png"));
    
    registry.put(CAPTURE_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "capture.gif"));
    
    registry.put(VARIABLE_LIST_LOG_INFO_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "info.gif"));
    
    registry.put(VARIABLE_LIST_LOG_WARNING_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "warning.gif"));
    
    registry.put(VARIABLE_LIST_LOG_ERROR_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "error_log.gif"));
    
    registry.put(SHOW_VARIABLES_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "details_view.gif"));
    
    registry.put(POWERFLOW_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "powerflow.gif"));
    
    registry.put(ONLINE_CHANGE_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "online_change.png"));
    
    registry.put(ADD_TO_TRACING_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "tracing_rule_16x16.png"));
    
    registry.put(FOLLOW_STEP_ICON_ID, imageDescriptorFromPlugin(
    		PLUGIN_ID, "icons" + IPath.SEPARATOR + "followActiveStep.png"));
    
    
    
    // Colours are registered here, so named colours exist only once the image registry has been
    // set up.
    _colorRegistry = getColorRegistry();  
    // Named "white" but slightly off-white; the true white is "purewhite".
    _colorRegistry.put("white", new RGB(252,252,252));
    _colorRegistry.put("purewhite", new RGB(255,255,255));
	_colorRegistry.put("gray", new RGB(133, 133, 133));
	_colorRegistry.put("lightblue", new RGB(117,  176,  249));
	// "black" and "darkblack" are dark greys, not pure black.
	_colorRegistry.put("black", new RGB(56, 56, 56));
	_colorRegistry.put("darkblack", new RGB(40, 40, 40));
	// "grey" is a light grey and differs from "gray", which is mid grey; the spelling picks the
	// colour.
	_colorRegistry.put("grey", new RGB(220, 220, 220));
	_colorRegistry.put("pink", new RGB(255, 186, 241));

	_colorRegistry.put("disabled_grey", new RGB(192, 192, 192));
    _colorRegistry.put("palegreen",new RGB(133,253,133));
    _colorRegistry.put("palered",new RGB(253,133,133));
    _colorRegistry.put("brightred",new RGB(255,0,50));
    
    _fontRegistry = getFontRegistry();
    
    // The default font comes from JFace's default font data under the key "defaultFont".
    _fontRegistry.put("defaultFont", org.eclipse.jface.resource.JFaceResources.getDefaultFont().getFontData());
    
  }
  
	/**
	 * @return ColorRegistry
	 */
    public ColorRegistry getColorRegistry() 
    {
	   // Lazily creates a registry of this plugin's own, so a caller before setup still gets a
	   // usable, non-null registry.
	   if (_colorRegistry == null)
	   {
		   _colorRegistry = new ColorRegistry();
	   }
	   return _colorRegistry;
    }
    
	/**@return FontRegistry.*/
    public FontRegistry getFontRegistry() 
    {
		   // Same lazy pattern as the colour registry: the method never returns null.
		   if (_fontRegistry == null)
		   {
			   _fontRegistry = new FontRegistry();
		   }
		   return _fontRegistry;
    }

}
