package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;
import com.dravera.pas.platform.gui.internal.view.problems.MarkerFilterDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.WarningTypeHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemFilter;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * Standardfilter für die Problems View.
 * <p>
 * Da ggf. definierte Filterkriterien in Form von
 * {@link IProblemsViewSelectionFilter} hinterlegt sind, wird dieser Filter durch {@link PlatformProblemView#getSelectionFilters()}
 * ergänzt, um so die Anzeige der Problemmarkierungen auf def gewählte Selektion oder aktiven Editor zu beschränken. ggf. werden
 * auch anwenderspezifische Filter gesetzt ( { {@link MarkerFilterDialog.FiltersTransferObject}} zur Filterung.
 * </p>
 * 
 */
public class PlatformProblemViewMarkerFilter extends ProblemFilter
{

  private PlatformProblemView _problemView;

  /**
   * Standardkonstruktor.
   * 
   * @param problemView
   *          Problem View diesem Filter zugeordnet.
   * @param filterName
   *          Name des Filters.
   */
  public PlatformProblemViewMarkerFilter(final PlatformProblemView problemView, final String filterName)
  {
    super(filterName);
    _problemView = problemView;
  }

  /**
   * Überprüft den gegebenen <code>marker</code>, ob dieser dargestellt werden soll. Es wird zunächst geprüft, ob es ein
   * Fehlerhinweismarker ist. Darüber entscheidet {@link PlatformProblemView#isApplyWarningSuppression()}. Danach wird im Editor
   * in dem aktuell eine Datei offen ist geprüft, ob der Marker gezeigt werden soll. Danach wird geprüft, ob der Schweregrad, die
   * Kategorie und der Freitext mit den gesetzten Filter übereinstimmen.
   */
  @Override
  public boolean selectMarker(final ConcreteMarker marker)
  {
    boolean returnValue = true;

    // Filter anhand der Projektfilterung
    if (!getProblemView().getMenuOptionFilter().select(marker)) return false;

    // Warnungsfilter - Warnungsmeldungen, die ignoriert werden,
    // werden auf jeden Fall eliminiert
    returnValue = filterForSuppressedWarnings(marker.getMarker());

    // Selection based filtering applies only when the view is linked to the editor or navigator.
    if (returnValue && getProblemView().isLinkTo())
    {
      returnValue = filterBasedOnSelection(marker.getMarker());
    }
    if (returnValue)
    {
      // Assumes every marker passed in is a ProblemMarker; any other type throws
      // ClassCastException here.
      ProblemMarker problemMarker = (ProblemMarker) marker;
      IMarker iMarker = problemMarker.getMarker();
      boolean filterTextMatch = true;
      try
      {
        filterTextMatch = filterTextMatch(iMarker);
        if (!filterTextMatch)
        {
          returnValue = false;
        }
        else
        {
          // Markers without a platformCategory skip severity and category checks and are always
          // shown.
          String category = (String) iMarker.getAttribute("platformCategory");
          if (category != null)
          {
            // A missing severity attribute makes the unboxing throw NullPointerException, which is
            // not caught here.
            int severity = (Integer) iMarker.getAttribute(IMarker.SEVERITY);

            boolean sevMatch = false;
            switch (severity)
            {
              case IMarker.SEVERITY_INFO:
                if (getProblemView().isShowInfos())
                {
                  sevMatch = true;
                }
                break;
              case IMarker.SEVERITY_WARNING:
                if (getProblemView().isShowWarnings())
                {
                  sevMatch = true;
                }
                break;
              case IMarker.SEVERITY_ERROR:
                if (getProblemView().isShowErrors())
                {
                  sevMatch = true;
                }
                break;
              default:
                break;
            }

            // GeneralMarker and BuildResultMarker bypass category selection but still obey the
            // severity toggles.
            if (sevMatch && getAlwaysOnCategories().contains(category))
            {
              returnValue = true;
            }
            else
            {
              boolean catMatch = false;

              if (sevMatch)
              {
                if (getProblemView().isShowSelectedCategories())
                {
                  MarkerFilterDialog.FiltersTransferObject categoryFiltersSet = getProblemView().getCategoryFiltersSet();
                  @SuppressWarnings("unchecked")
                  Set<String> selectedCategories = categoryFiltersSet.getSelectedCategories();
                  for (String type : selectedCategories)
                  {
                    if (catMatch)
                      break;
                    else if (type.equals(category))
                    {
                      catMatch = true;
                    }
                  }
                }
                else
                {
                  catMatch = true;
                }

              }
              else
              {
                returnValue = false;
              }

              // Both severity and category must match; an unknown severity value never matches.
              if (sevMatch && catMatch)
              {
                returnValue = true;
              }
              else
              {
                returnValue = false;
              }

            }
          }
          else
          {
            returnValue = true;
          }
        }
      }
      catch (CoreException e)
      {
        ExceptionLogger.logException(e);
      }
    }
    return returnValue;
  }

  /**
   * Filter, der aktiv testet, ob die selektierte Ressource des Marker (über das Projekt aus IMarker) zur selektierten Resource
   * passt.
   * 
   * @param marker
   *          zu prüfender Marker
   * @return <code>true</code>, wenn der Marker angezeigt werden soll
   */
  private boolean filterBasedOnSelection(IMarker marker)
  {
    boolean select = true;
    // 200: Filterung anhand des aktiven Editors
    if (getProblemView().getSelectedObject() == 200)
    {
      IWorkbenchPage page = ProjectViewManager.getCommonViewer().getCommonNavigator().getSite().getPage();
      if (page != null)
      {
        IEditorPart editor = page.getActiveEditor();
        if (editor != null)
        {
          select = filterForSelection(marker, editor);
        }
      }
    }
    // 100: Filterung anhand der Selektion im Projektbaum
    else if (getProblemView().getSelectedObject() == 100)
    {
      if (ProjectViewManager.getCommonViewer().getSelection() != null)
      {
        ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
        if (selection != null && !selection.isEmpty() && selection instanceof IStructuredSelection)
        {
          Object obj = ((IStructuredSelection) selection).getFirstElement();
          if (this.isChildOfActiveProject(obj) == false)
          {
            return false;
          }
          else if (obj instanceof PasProject)
          {
            PasProject proj = (PasProject) obj;
            // Selecting an active project shows all its markers without consulting the selection
            // filters.
            if (proj.isActive())
            {
              // Projekte sollen in der Problems View immer zu sehen sein
              return true;
            }
          }
          select = this.filterForSelection(marker, ((IStructuredSelection) selection).getFirstElement());

        }
      }
    }

    return select;

  }

  /**
   * Filtert mit den registrierten Filtern den Marker um zu entscheiden, ob er gezeigt werden soll.
   * 
   * @param marker
   *          zu prüfender Marker
   * @param obj
   *          Editor oder selektiertes Objekt
   * @return <code>true</code>, wenn einer der Filter den Marker auswählt
   */
  private boolean filterForSelection(IMarker marker, Object obj)
  {
    // With no registered selection filters the result is false, which hides every marker.
    boolean retValue = false;
    List<IProblemsViewSelectionFilter> filters = getProblemView().getSelectionFilters();
    for (IProblemsViewSelectionFilter iProblemsViewSelectionFilter : filters)
    {
      if (obj instanceof IEditorPart)
      {
        retValue = iProblemsViewSelectionFilter.select(marker, (IEditorPart) obj);
      }
      else
      {
        retValue = iProblemsViewSelectionFilter.select(marker, obj);
      }
      if (retValue)
        break;
    }
    return retValue;
  }

  private boolean filterForSuppressedWarnings(final IMarker marker)
  {
    if (_problemView.isApplyWarningSuppression())
    {
      // When suppression is on, the handler's result decides visibility; otherwise all warnings
      // pass.
      return WarningTypeHandler.isSuppressed(marker);
    }
    return true;
  }

  private boolean filterTextMatch(IMarker ma) throws CoreException
  {
    boolean match = true;
    String filterTextString = getProblemView().getFilterTextString();
    if (filterTextString != null && !filterTextString.isEmpty())
    {
      String message = (String) ma.getAttribute(IMarker.MESSAGE);
      // Case insensitive substring search; a marker without a message throws NullPointerException
      // here.
      match = message.toLowerCase().contains(filterTextString.toLowerCase());
    }

    return match;
  }

  private List<String> getAlwaysOnCategories()
  {
    List<String> alwaysOn = new ArrayList<String>();
    alwaysOn.add("GeneralMarker");
    alwaysOn.add("BuildResultMarker");

    return alwaysOn;
  }

  /**
   * Prüft, ob o zu dem gerade aktiven Projekt gehört
   * 
   * @param o
   *          zu prüfendes Objekt
   * @return true, wenn o kein Modellobjekt ist oder zum aktiven Projekt gehört
   */
  private boolean isChildOfActiveProject(Object o)
  {
    boolean isChildOfActive = true;
    if (o instanceof EObject)
    {
      // Objekte aus einem nicht aktiven Projekt gehören nicht dazu
      if (PlatformLogicPlugin.getProjectManager().getPasProject((EObject) o).isActive() == false)
      {
        isChildOfActive = false;
      }
    }
    return isChildOfActive;
  }

  /**
   * Find the {@link PlatformProblemView} to which this filter is attached
   * 
   * @return the attached problem view
   */
  public PlatformProblemView getProblemView()
  {
    return _problemView;
  }

}
