package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class TypeEditorPlugin extends AbstractUIPlugin implements IStartup {

  // The plug-in ID
  public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui.editor.type"; //$NON-NLS-1$

  // The shared instance
  private static TypeEditorPlugin _plugin;

  public static final String TYPE_EDITOR_ICON = "icons/type_editor.gif"; //$NON-NLS-1$
  public static final String INACTIVE_POU_ICON = "icons/inactive_pou.gif"; //$NON-NLS-1$

  /** The project events that change the title icons of the open type editors. */
  private static final String[] PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.new", //$NON-NLS-1$
      "com.dravera.pas.platform.logic.project.activate" }; //$NON-NLS-1$

  private final ProjectNotifier _projectNotifier = new ProjectNotifier();
  
  /**
   * The constructor
   */
  public TypeEditorPlugin() {
    // The framework creates one instance per bundle, and getDefault returns it from here on.
    _plugin = this;
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
    PasNotifier.getInstance().addListener(_projectNotifier, PROJECT_EVENTS);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    // Cleared before stopping, so getDefault returns null once the plug-in is down.
    PasNotifier.getInstance().removeListener(_projectNotifier, PROJECT_EVENTS);
    _plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance
   * @return the shared instance
   */
  public static TypeEditorPlugin getDefault() {
    return _plugin;
  }

  @Override
  public void earlyStartup() {
    // do nothing
  }

  /**
   * Both icons are registered by their path, so callers look them up with the same constant, as
   * setTitleIcon does for the inactive icon.
   */
  @Override
  protected void initializeImageRegistry(ImageRegistry registry) {
    registry.put(INACTIVE_POU_ICON, imageDescriptorFromPlugin(PLUGIN_ID, INACTIVE_POU_ICON));
    registry.put(TYPE_EDITOR_ICON, imageDescriptorFromPlugin(PLUGIN_ID, TYPE_EDITOR_ICON));
  }
}
