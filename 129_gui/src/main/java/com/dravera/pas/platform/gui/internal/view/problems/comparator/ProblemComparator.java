/*
 * Sorts problem markers like the base table comparator, except that markers in the build-result
 * grouping whose description contains the build success or failure message are moved ahead. Any
 * other pair is handed to the base class unchanged.
 */
package com.dravera.pas.platform.gui.internal.view.problems.comparator;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.ui.views.markers.internal.IField;
import org.eclipse.ui.views.markers.internal.MarkerGroupingEntry;
import org.eclipse.ui.views.markers.internal.ProblemMarker;
import org.eclipse.ui.views.markers.internal.TableComparator;

/**
 * Comparator für Darstellung der Problemmarkierungsgruppen (ProblemMarker)
 * in der Problems View.
 *  
 */
public class ProblemComparator extends TableComparator
{

  /**
   * Konstruktor.
   * 
   * @param properties
   *          Felder, nach denen die Tabelle sortiert wird.
   * @param defaultPriorities
   *          Sortierpriorität.
   * @param defaultDirections
   *          Absteigende/Aufsteigende Sortierung.
   */
  public ProblemComparator(final IField[] properties,
      final int[] defaultPriorities, final int[] defaultDirections)
  {
    super(properties, defaultPriorities, defaultDirections);
    
  }

  /**
   * Konstruktor.
   * 
   * @param other
   *          Comparator, dessen Daten kopiert werden sollen.
   */
  public ProblemComparator(
      final TableComparator other)
  {
    super(other);
  }

  @Override
  protected int compare(Object obj1, Object obj2, int depth,
      boolean continueSearching)
  {
    // Both arguments must be problem markers, but only the first one's group decides whether the
    // build-result rule applies.
    if (obj1 != null && obj1 instanceof ProblemMarker
        && obj2 != null && obj2 instanceof ProblemMarker)
    {
      ProblemMarker pp1 = (ProblemMarker) obj1;
      if (pp1.getGroup() instanceof MarkerGroupingEntry)
      {
        MarkerGroupingEntry entry = (MarkerGroupingEntry) pp1.getGroup();
        if (entry.getId()
            .equalsIgnoreCase("com.dravera.pas.platform.marker.build.result"))
        {
          String description = ((ProblemMarker) obj1).getDescription();
          // Because obj1 is tested first, it sorts before obj2 whenever it carries the success or
          // failure text, whatever obj2 holds.
          if (description.contains(PASMessages.BuildResultsView_MESSAGE_BuildSuccess) ||
              description.contains(PASMessages.BuildResultsView_MESSAGE_BuildFailed))
          {
            return -1;
          }
          
          // This is reached only when obj1 lacks that text, so a matching obj2 moves ahead with a
          // result of 1.
          description = ((ProblemMarker) obj2).getDescription();
          if (description.contains(PASMessages.BuildResultsView_MESSAGE_BuildSuccess) ||
              description.contains(PASMessages.BuildResultsView_MESSAGE_BuildFailed))
          {
            return 1;
          }
        }
      }
    }
    // Pairs outside the build-result grouping, and build-result markers without either message,
    // keep the base ordering at the given depth.
    return super.compare(obj1, obj2, depth, continueSearching);
  }
  
}
