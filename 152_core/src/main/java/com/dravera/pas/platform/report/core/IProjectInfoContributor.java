/*
 * Contract for supplying string-keyed values describing a given project.
 */
package com.dravera.pas.platform.report.core;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

public interface IProjectInfoContributor {

    Map<String, Object> contribute(IPasProject currentProject);

}
