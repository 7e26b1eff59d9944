package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.actions.ProjectActionFactory;
import com.dravera.pas.platform.gui.internal.providers.PAScalCNFAdaptorFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * UI bundle activator.
 */
public class PlatformUIPlugin extends AbstractUIPlugin
{

  public BundleContext _bundleContext;
  public final static String ID = "com.dravera.pas.platform.gui";
  public static final String QUICK_FIX_ICON = "icons.full.wizban.quick_fix.png";
  public final static String PRINT_FS_DIFFERENCES_IMAGE = "icons/full/etool16/print_fs_differences_image.gif";
  public final static String PROPERTIES_IMAGE = "icons/full/eview16/prop_ps.gif";
  public static final String copyReplace = "icons/copyReplace.png";//$NON-NLS-1$
  public static final String dontCopy = "icons/dontCopy.png";//$NON-NLS-1$//$NON-NLS-2$
  public static final String keepBoth = "icons/keepBoth.png";//$NON-NLS-1$//$NON-NLS-2$

  private static final String CYCLE_TIMES_EDITOR_IMAGE_PATH = "icons/full/obj16/CycleTime16x16.gif";
  private static final String INACTIVE_EDITOR_IMAGE_PATH = "icons/zzz.gif";

  /*
   * Icons
   */
  public final static String IMAGE_URL_EDIT = "icons/full/eview16/edit.gif";

  // The shared instance
  private static PlatformUIPlugin plugin;

  // The registry for colors needed in this project
  private ColorRegistry _colorRegistry;

  // The registry for fonts needed in this project
  private FontRegistry _fontRegistry;

  /**
   * The Constructor
   */
  public PlatformUIPlugin()
  {
    // The shared instance is set at construction, so getDefault() works before start() has run and
    // returns null again after stop().
    plugin = this;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    _bundleContext = context;

    // Weaving is started before the adapter factories are registered, so classes they load
    // afterwards are covered by it.
    Utils.startWeaving();

    // Registers the navigator adapter for CommonNavigator and the action adapter for Project; both
    // stay registered for the platform's lifetime since stop() does not unregister them.
    Platform.getAdapterManager().registerAdapters(new PAScalCNFAdaptorFactory(), CommonNavigator.class);
    Platform.getAdapterManager().registerAdapters(new ProjectActionFactory(), Project.class);

  }

  /**
   * @return
   */
  public BundleContext getBundleContext()
  {
    return _bundleContext;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception
  {
    super.stop(context);
    // Clearing the shared instance makes getDefault() return null afterwards, so the static image
    // getters below fail after stop().
    plugin = null;
  }

  /**
   * Logs the given message in the log (.log)
   * @param message
   */
  public void log(Object message)
  {
    if (message instanceof IStatus)
    {
      IStatus status = (IStatus) message;
      getLog().log(status);
    }
    else
    {
      if (message == null)
      {
        // A null message still produces a log entry, carrying a stack trace that shows where the
        // null was logged.
        message = new RuntimeException("NullLogEntryException").fillInStackTrace();
      }
      if (message instanceof Throwable)
      {
        Throwable throwable = (Throwable) message;

        String msg = throwable.getLocalizedMessage();
        if (msg == null)
        {
          // Status rejects a null message, so an empty string is used when the throwable has none.
          msg = "";
        }

        getLog().log(new Status(Status.WARNING, getBundle().getSymbolicName(), Status.OK, msg, throwable));
      }
      else
      {
        // Anything that is not a status or throwable is logged as a warning with its toString()
        // text and no exception.
        getLog().log(new Status(Status.WARNING, getBundle().getSymbolicName(), Status.OK, message.toString(), null));
      }
    }
  }

  /**
   * @return the shared instance
   */
  public static PlatformUIPlugin getDefault()
  {
    return plugin;
  }

  /**
   * Returns an image descriptor for the image file at the given plug-in relative path
   * @param path the path
   * @return the image descriptor
   */
  public static ImageDescriptor getImageDescriptor(String path)
  {
    return AbstractUIPlugin.imageDescriptorFromPlugin(ID, path);
  }

  /**
   * @return Returns the project manager of the active project manager implementation.
   */
  public static IProjectManager getProjectManager()
  {
    return PlatformLogicPlugin.getProjectManager();
  }

  /**
   * @return Returns the logger for this bundle
   */
  static public Logger getLogger()
  {
    return PlatformCorePlugin.getLoggerNamed(ID);
  }

  /**
   * Lookup an image in this bundle's image registry. If it's not already there, and a bundled icon with the same name exists,
   * create an entry in the registry for the icon before returning it.
   * @param imageName Name of the image.
   * @return The image.
   */
  public Image getBundledImage(String imageName)
  {
    Image image = getImageRegistry().get(imageName);

    // if the image's not already in our registry, and we hvae a bundled
    // icon that matches this name, add it now.
    if (image == null)
    {
      // Caches the descriptor under the requested name; if no such bundled file exists, the
      // registry lookup below can still return null.
      getImageRegistry().put(imageName, getBundledImageDescriptor(imageName));
      image = getImageRegistry().get(imageName);
    }

    return image;
  }

  /**
   * Creates an image descriptor for the bundled icon at the given plug-in relative path.
   * @param imageName Name of the image.
   * @return The image descriptor.
   */
  public static ImageDescriptor getBundledImageDescriptor(String imageName)
  {
    return AbstractUIPlugin.imageDescriptorFromPlugin(ID, imageName);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
   */
  @Override
  protected void initializeImageRegistry(ImageRegistry reg)
  {
    // Add images to the registry...
    reg.put(QUICK_FIX_ICON, imageDescriptorFromPlugin(ID, "icons/full/wizban/quick_fix.png"));
    // The color registry is only created inside the image registry initialization, so
    // getColorRegistry() returns null until getImageRegistry() has been called once.
    _colorRegistry = new ColorRegistry();
    _colorRegistry.put("black", new RGB(0, 0, 0));
    _colorRegistry.put("red", new RGB(254, 0, 0));

  }

  public ColorRegistry getColorRegistry()
  {
    return _colorRegistry;
  }

  public FontRegistry getFontRegistry()
  {
    // Created lazily on first request; not synchronized, so it should only be called from the UI
    // thread.
    if (_fontRegistry == null)
    {
      initializeFontRegistry();
    }
    return _fontRegistry;
  }

  private void initializeFontRegistry()
  {
    _fontRegistry = new FontRegistry();
    FontData descriptionFont = new FontData("Segoe UI", 9, SWT.NORMAL);

    // The font is registered under its family name, so callers look it up with the key "Segoe UI".
    _fontRegistry.put("Segoe UI", new FontData[] { descriptionFont });

  }

  /** Gets the cycle times icon **/
  public static Image getCycleTimesEditorImage()
  {
    // Depends on the shared instance, so it must not be called before construction or after
    // stop().
    return PlatformUIPlugin.getDefault().getBundledImage(CYCLE_TIMES_EDITOR_IMAGE_PATH);
  }
  
  /** Gets the inactive editor icon **/
  public static Image getInactiveEditorImage()
  {
    return PlatformUIPlugin.getDefault().getBundledImage(INACTIVE_EDITOR_IMAGE_PATH);
  }
}
