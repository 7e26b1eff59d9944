package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * This class represents a java object for the marker details or information of a file 
 */
public class MarkerDetails {

  /**
   * Our reference to the problem view.
   */
  private PlatformProblemView _problemView;

  /**
   * All values, which we need to handle.
   */
  private String _category;
  int _severity;
  private String _description;
  private String _source;
  private String _address;
  private String _location;

  /**
   * Create a new instance of {@link MarkerDetails}.
   * 
   * @param problemView Our reference to the problem view.
   * @param marker The marker to read the details from.
   */
  public MarkerDetails(PlatformProblemView problemView, ProblemMarker marker) {
    _problemView = problemView;


    // On a CoreException the remaining fields keep their defaults: null strings and severity 0, so
    // getStringForSeverity later yields the empty string.
    try {
      _category = (String) marker.getMarker().getAttribute("platformCategory");
      // The cast unboxes the attribute, so a marker without a severity throws a
      // NullPointerException here rather than a CoreException.
      _severity = (Integer) marker.getMarker().getAttribute(IMarker.SEVERITY);
      _description = _problemView.getSeverityAndMessage().getValue(marker);
      _source = _problemView.getFolder().getValue(marker);
      _address = _problemView.getResource().getValue(marker);
      _location = _problemView.getLineNumber().getValue(marker);
    } catch (CoreException e_ce) {
      ExceptionLogger.logException(e_ce);
    }
  }

  /**
   * Return the string representation of this marker detail.
   * 
   * @return The string representation of this marker detail.
   */
  @Override
  public String toString() {
    StringBuilder build = new StringBuilder();

    // getNameForCategory calls equals on the category, so a marker without the platformCategory
    // attribute makes this throw.
    build.append("\nCategory : " + MarkerFilterDialog.getNameForCategory(getCategory()));
    build.append(",Severity : " + MarkerDetails.getStringForSeverity(getSeverity()));
    build.append(",Description : " + getDescription());
    build.append(",Source : " + getSource());
    build.append(",Address : " + getAddress());
    build.append(",Location : " + getLocation());
    return build.toString();
  }

  /**
   * Same six values and order as toString, one element per column: category, severity,
   * description, source, address, location.
   */
  public String[] getAsStringArray() {
    return new String[] {MarkerFilterDialog.getNameForCategory(getCategory()), MarkerDetails.getStringForSeverity(getSeverity()), getDescription(), getSource(), getAddress(), getLocation()};
  }

  /**
   * This Method converts the given severity as integer value to its localized string representation
   * 
   * @param sev as int enumeration
   * @return the display name for the log messages
   */
  public static String getStringForSeverity(int sev) {
    switch (sev) {
      case IMarker.SEVERITY_ERROR:
        return PASMessages.ProblemView_LABEL_Errors;
      case IMarker.SEVERITY_WARNING:
        return PASMessages.ProblemView_LABEL_Warnings;
      case IMarker.SEVERITY_INFO:
        return PASMessages.ProblemView_LABEL_Infos;
    }

    // Any value outside the three marker severities, including the 0 left by a failed read, maps
    // to the empty string.
    return "";
  }

  /**
   * Return category.
   * 
   * @return category.
   */
  public String getCategory() {
    return _category;
  }

  /**
   * Return severity.
   * 
   * @return severity.
   */
  public int getSeverity() {
    return _severity;
  }

  /**
   * Return description.
   * 
   * @return description.
   */
  public String getDescription() {
    return _description;
  }

  /**
   * Return source.
   * 
   * @return source.
   */
  public String getSource() {
    return _source;
  }

  /**
   * Return address.
   * 
   * @return address.
   */
  public String getAddress() {
    return _address;
  }

  /**
   * Return location.
   * 
   * @return location.
   */
  public String getLocation() {
    return _location;
  }

}
