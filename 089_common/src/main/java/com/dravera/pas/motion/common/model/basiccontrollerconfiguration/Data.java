/*
 * Data group of the configuration: a delete-application-data flag, a changed flag and four project
 * strings. Unlike the other groups, its changed flag has feature ID 1 rather than the last ID.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import org.eclipse.emf.ecore.EObject;

public interface Data extends EObject {
  boolean isDeleteApplicationData();

  void setDeleteApplicationData(boolean value);

  boolean isChanged();

  void setChanged(boolean value);

  String getProjectName();

  void setProjectName(String value);

  String getProjectTitle();

  void setProjectTitle(String value);

  String getProjectVersion();

  void setProjectVersion(String value);

  String getProjectAuthor();

  void setProjectAuthor(String value);
}
