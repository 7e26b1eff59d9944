package com.dravera.pas.platform.interaspect.mapping.gui.automap;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Map;

/**
 * Common interface for services that deliver a list of {@link AutoMapping}s.
 * When implementing this interface register the implementation using the
 * extension point with the id:
 * <code>com.dravera.pas.platform.interaspect.mapping.gui.autoMappingProvider</code>.
 */
public interface IAutoMappingProvider {
  /**
   * Return all auto mappings for the given project.
   * 
   * @param pasProject
   *          The PAS project
   * @param parameters
   *          Parameters necessary to create the mappings
   * @return The auto mappings
   */
  List<AutoMapping> getAutoMappings(IPasProject pasProject, Map<String, Object> parameters);
}
