package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.IAutoMappingProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Collector of AutoMappings. Collects its {@link AutoMapping}s from
 * {@link IAutoMappingProvider}s that are registered and found using the
 * extension point.
 */
public class AutoMappingCollector {
  private static final String EXTENSION_ID = "com.dravera.pas.platform.interaspect.mapping.gui.autoMappingProvider"; //$NON-NLS-1$

  /**
   * Static and created lazily by getLogger on first use.
   */
  private static Logger logger;
  private final IPasProject pasProject;
  private List<IAutoMappingProvider> providers;

  /**
   * Create an AutoMappingCollector
   * 
   * @param pasProject
   *          The PAS project
   */
  public AutoMappingCollector(IPasProject pasProject) {
    this.pasProject = pasProject;
  }

  /**
   * Collect all auto mappings from registered
   * {@link IAutoMappingProvider}s.
   * 
   * @param parameters
   *          Parameters necessary to create the auto mappings
   * @return A sorted list all collected auto mappings
   */
  public List<AutoMapping> collectAutoMappings(Map<String, Object> parameters) {
    List<AutoMapping> collectedAutoMappings = new ArrayList<>();
    // Providers are loaded once and cached per collector instance.
    List<IAutoMappingProvider> providers = getProviders();
    for (IAutoMappingProvider provider : providers) {
      // A provider that throws or returns null is logged and skipped, so one broken provider does
      // not empty the whole list.
      try {
        List<AutoMapping> autoMappings = provider.getAutoMappings(pasProject, parameters);
        if (autoMappings == null) {
          String format = "Provider %s returned null"; //$NON-NLS-1$
          getLogger().error(String.format(format, provider.getClass()));
        } else {
          collectedAutoMappings.addAll(autoMappings);
        }
      } catch (RuntimeException e) {
        ExceptionLogger.logException(e);
      }
    }
    // Sorted by AutoMapping.compareTo: dotted segments, numeric ones by value, then the full name
    // and the target.
    Collections.sort(collectedAutoMappings);
    return collectedAutoMappings;
  }

  /**
   * Util method for quick access to the logger
   * 
   * @return The logger
   */
  private static Logger getLogger() {
    if (null == logger) {
      logger = PlatformCorePlugin.getLogger(AutoMappingCollector.class);
    }
    return logger;
  }

  /**
   * Get the list of AutoMappingProviders using the ExtensionHelper
   * 
   * @return List of all registered AutoMappingProviders.
   */
  private List<IAutoMappingProvider> getProviders() {
    // A null list from the extension helper leaves an empty, cached provider list, so the lookup
    // is not retried for this collector.
    if (providers == null) {
      if (getLogger().isDebugEnabled()) {
        getLogger().debug("Creating provider extensions"); //$NON-NLS-1$
      }
      ExtensionHelper<IAutoMappingProvider> extensionHelper = new ExtensionHelper<>(EXTENSION_ID);
      List<IAutoMappingProvider> list = extensionHelper.getList();
      providers = new LinkedList<>();
      if (null == list) {
        getLogger().error("Extension helper returned a null list"); //$NON-NLS-1$
      } else {
        providers.addAll(list);
        if (getLogger().isDebugEnabled()) {
          getLogger().debug(String.format("Added providers: %s", list)); //$NON-NLS-1$
        }
      }
    }
    return providers;
  }
}
