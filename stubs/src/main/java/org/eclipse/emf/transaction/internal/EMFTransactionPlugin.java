// Stand-in for org.eclipse.emf.transaction.internal.EMFTransactionPlugin (and its bundle activator
// EMFTransactionPlugin.Implementation) of EMF Transaction 1.1
// (org.eclipse.emf:transaction:1.1.0-v200706131240). The jar's getPluginId() reads the symbolic
// name from the started plug-in and throws NullPointerException when the plug-in is not started,
// i.e. outside OSGi (plain classpath, unit tests): EMFTransactionDebugOptions computes its option
// names from it when first used (every transaction start), and the error paths build their
// statuses with it. Here getPluginId() answers the bundle's symbolic name, which is what the
// started plug-in answers too; everything else is as in the jar. Only effective where stubs comes
// before the transaction jar on the classpath.
package org.eclipse.emf.transaction.internal;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.osgi.framework.BundleContext;

/** The EMF Transaction plug-in: resource locator, logging, and the bundle activator. */
public class EMFTransactionPlugin extends EMFPlugin
{
  /** The symbolic name of the EMF Transaction bundle (its MANIFEST.MF). */
  private static final String BUNDLE_SYMBOLIC_NAME = "org.eclipse.emf.transaction"; //$NON-NLS-1$

  public static final EMFTransactionPlugin INSTANCE = new EMFTransactionPlugin();

  private static Implementation plugin;

  public EMFTransactionPlugin()
  {
    super(new ResourceLocator[0]);
  }

  @Override
  public ResourceLocator getPluginResourceLocator()
  {
    return plugin;
  }

  /** The started plug-in, or <code>null</code> when running outside OSGi (or not yet started). */
  public static Implementation getPlugin()
  {
    return plugin;
  }

  /** The plug-in's ID: the bundle's symbolic name, also when the plug-in is not started. */
  public static String getPluginId()
  {
    Implementation started = getPlugin();
    if (started != null && started.getBundle() != null)
    {
      return started.getBundle().getSymbolicName();
    }
    return BUNDLE_SYMBOLIC_NAME;
  }

  /** The bundle activator (Bundle-Activator of the EMF Transaction MANIFEST.MF). */
  public static class Implementation extends EMFPlugin.EclipsePlugin
  {
    public Implementation()
    {
      super();
      plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception
    {
      super.start(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
      super.stop(context);
      plugin = null;
    }
  }
}
