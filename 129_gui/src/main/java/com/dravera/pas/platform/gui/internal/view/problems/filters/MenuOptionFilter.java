package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.util.ProblemViewFilterProviderUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * Projektfilter für die Anzeige der Fehlermeldungen in der Problemansicht.
 * <p>
 * Dabei wird auf Grundlage des Namens des Projektes geprüft, ob die Information angezeigt werden soll. Bei positivem Fall wird
 * dieser Filter verwendet, ansonsten fliegt diese Information aufgrund dieses Filters weg.
 * </p>
 * 
 */
public class MenuOptionFilter extends ProjectFilter
{
  /** Loggt die Funktionsaufrufe und Informationen. */
  private static Logger logger = null;


  /** Methode die den Logger liefert */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(MenuOptionFilter.class);
    }
    return logger;
  }


  /** Anzahl der Marker die gefiltert wurden. */
  private static int _filteredOutCounter = 0;

  /**
   * Konstruktor.
   * 
   * @param theFilterName
   *          Name des Filters.
   */
  public MenuOptionFilter(String theFilterName)
  {
    super(theFilterName);
  }

  /**
   * Prüft, ob ein Marker aufgrund des gesetzten ProjektnamenFilters oder Informationsfelder angezeigt werden soll.
   * 
   * @param marker
   *          Marker, der geprüft wird.
   * @return <code>true</code>, wenn der Marker darstellt werden soll, ansonsten <code>false</code>.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean selectMarker(ConcreteMarker marker)
  {
    // Project name match from the base filter, evaluated first but only used after the active
    // project checks.
    boolean isInActiveProject = super.selectMarker(marker);

    try
    {
      // Any exception from here on falls through to the final counter increment and hides the
      // marker.
      IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
      if (project != null)
      {
        // wenn der Filter auf dem aktiven Projekt liegt und das Projekt
        // deaktiviert ist, wird der Marker nicht angezeigt
        if (this.getProjectNameToFilterOn().equals(project.getName()) && project.isActive() == false)
        {
          return false;
        }
      }
      else
      {
        // ohne aktuelles Projekt wird nichts angezeigt
        return false;
      }

      if (isInActiveProject)
      {
        // The active project menu entry needs no attribute check; any other entry narrows by its
        // configured labels.
        if (!PlatformProblemView.getCurrentFilterMenuSelected().equals(PROJECT_FILTER_MENU_NAME))
        {
          List<String> menuLabelfilters = ProblemViewFilterProviderUtil.getFilterInformation().get(
              PlatformProblemView.getCurrentFilterMenuSelected());
          try
          {
            // A marker without a markerFilter attribute makes equals throw; the outer catch then
            // hides it and counts it.
            String markerFilter = (String) marker.getMarker().getAttribute("markerFilter");

            // A menu label with no entry in the filter map gives a null list; this loop then
            // throws and the marker is hidden.
            for (String menuFilter : menuLabelfilters)
            {
              if (markerFilter.equals(menuFilter))
              {
                // ok Marker hat Attribut + gehört zum gewählten Filter daher anzeigen
                return true;
              }
            }
            // Filterung => Marker wegfiltern
            return false;

          }
          catch (ClassCastException e)
          {
            ExceptionLogger.logException(e);
            getLogger().error("can't cast list of filters", e); //$NON-NLS-1$
            return false;
          }
        }
        return isInActiveProject;
      }
      else
      {
        // Marker wird nicht angezeigt, da der Marker gar nicht zum aktiven
        // Projekt gehört
        _filteredOutCounter++;
        return false;
      }
    }
    catch (Exception e)
    {
      ExceptionLogger.logException(e);
      getLogger().error("error on identifying if marker needs to be displayed", e); //$NON-NLS-1$
    }

    // Reached only after an exception; such markers are counted like those from inactive projects.
    _filteredOutCounter++;
    return false;
  }

  /**
   * Setzt den Zähler für die herausgefilterten Fehlermarker auf Null.
   */
  public static void resetCounter()
  {
    // The counter is static and shared by all instances, so it must be reset before each filtering
    // pass to be meaningful.
    _filteredOutCounter = 0;
  }

  /**
   * Liefert die Anzahl der Fehlermarker, welche nicht angezeigt wurden, weil sich diese auf nicht aktive Projekte bezogen.
   * 
   * @return Anzahl Fehlermarker, welche nicht bezogen auf nicht aktive Projekte.
   */
  public static int getInactiveProjectFilteredCounter()
  {
    return _filteredOutCounter;
  }

}
