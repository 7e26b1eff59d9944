package com.dravera.pas.network.runtime.logic.metrics;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * This class implements an extension point to provide network information for
 * the project size.
 *
 *
 */
public class ProjectSizeProvider implements IProjectSizeProvider {

  @Override
  public IProjectSizeInformation getProjectSizeInformation( IPasProject p_IPasProject ) {
    // A new information object is created on each call and holds only the project reference; its
    // values are read when getData is called.
    return new ProjectSizeInformation(  p_IPasProject );
  }
}
