package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemFilter;

/**
 * Projektfilter für die Anzeige der Fehlermeldungen in der Problemansicht.
 * <p>
 * Dabei wird auf Grundlage des Namens des Projektes geprüft, ob die Information angezeigt werden soll. Bei positivem Fall wird
 * dieser Filter verwendet, ansonsten fliegt diese Information aufgrund dieses Filters weg.
 * </p>
 * 
 */
public class ProjectFilter extends ProblemFilter
{
  /** Loggt die Funktionsaufrufe und Informationen. */
  private static Logger logger = null;


  /** Methode die den Logger liefert */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ProjectFilter.class);
    }
    return logger;
  }


  /** Name im Filtermenü */
  public final static String PROJECT_FILTER_MENU_NAME = PASMessages.ProblemView_MESSAGE_ActiveProject;

  /** Name des Filters */
  public String         filterName      = ""; //$NON-NLS-1$


  /** Name des Projekts, nach dem gefiltert wird */
  private String projectNameToFilterOn = "";

  public void setProjectNameToFilterOn(String projectNameToFilterOn)
  {
    this.projectNameToFilterOn = projectNameToFilterOn;
  }

  public String getProjectNameToFilterOn()
  {
    return projectNameToFilterOn;
  }


  /**
   * Standardkonstruktor.
   * 
   * @param theFilterName
   *          Name des Filters
   */
  public ProjectFilter(String theFilterName)
  {
    // The name is also kept in a public field for callers that read it directly.
    super(theFilterName);
    this.filterName = theFilterName;
  }

  /**
   * Prüft, ob ein Marker aufgrund des gesetzten ProjektnamenFilters oder Informationsfelder angezeigt werden soll.
   * 
   * @param marker
   *          Marker, der geprüft wird.
   * @return <code>true</code>, wenn der Marker darstellt werden soll, ansonsten <code>false</code>.
   */
  @Override
  public boolean selectMarker(ConcreteMarker marker)
  {
    try
    {
      // Markers are matched on their markerForProject attribute; a marker without it never equals
      // a name and is rejected.
      if (projectNameToFilterOn == null ||
          !projectNameToFilterOn.equals(marker.getMarker().getAttribute("markerForProject")))
      {
        return false;
      }
    }
    catch (CoreException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e);
      // A marker whose attribute cannot be read is hidden rather than shown.
      return false;
    }
    return true;
  }

}
