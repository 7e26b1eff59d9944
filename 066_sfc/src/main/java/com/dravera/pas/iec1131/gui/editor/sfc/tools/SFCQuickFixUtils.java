package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.actions.SfcDeclareAllVariablesProposal;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithEditableTextFlowEditPart;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;
import com.dravera.pas.iec1131.gui.quickfix.SingleMarkerQuickFixProposal;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixNodeGetter;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

/**
 * Utilities methods for quick fixes in the SFC editor.
 */
public class SFCQuickFixUtils {

  /**
   * Get the current quick fixes for an assignment in the SFC Editor.
   * 
   * @param sfcEditor
   *          the SFC Editor in which the quick fixes will be searched.
   * @param assignmentId
   *          location identifier of the statement that needs a quick fix.
   * @return array of current available quick fixes.
   */
  public static GraphicalEditorQuickFixProposal[] getProposals(final SFCEditor sfcEditor, final String assignmentId) {
    return getProposals(sfcEditor, assignmentId, null);
  }

  /**
   * Get the current quick fixes for an assignment in the SFC Editor.
   * 
   * @param sfcEditor
   *          the SFC Editor in which the quick fixes will be searched.
   * @param assignmentId
   *          location identifier of the statement that needs a quick fix.
   * @param selectionText
   *          the variable name to add.
   * @return array of current available quick fixes.
   */
  public static GraphicalEditorQuickFixProposal[] getProposals(final SFCEditor sfcEditor, final String assignmentId, final String selectionText) {
    // A LinkedHashMap keeps proposals in insertion order and makes a later put with the same key
    // replace an earlier one.
    LinkedHashMap<String, GraphicalEditorQuickFixProposal> proposalsHashMap = new LinkedHashMap<>(sfcEditor.getMarkers().length);
    try {
      // analyze the markers located at the given assignment
      for (final IMarker marker : sfcEditor.getMarkers()) {
        // Markers without an errorType are skipped, and only markers whose location equals the
        // assignment id count.
        final String errorType = (String) marker.getAttribute("errorType"); //$NON-NLS-1$
        final String locationId = (String) marker.getAttribute("location"); //$NON-NLS-1$

        if (errorType != null && assignmentId.equals(locationId)) {
          if (ComplianceRuleErrorUtil.isComplianceError(errorType)) {
            // Compliance suppressions are keyed by their message text, so several compliance
            // markers at one location yield a single proposal.
            final String quickFixProposal = ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION;
            proposalsHashMap.put(quickFixProposal, new SingleMarkerQuickFixProposal(quickFixProposal, getAddObjectImage(), marker, QuickFixProposalType.CRULE_SUPPRESSION));

          } else if (QuickFixUtils.isVariableUndeclaredError(errorType)) {
            // search for the undeclared variables at this location
            final Map<String, PVariableReference> varRef = getUndeclaredVariableNameForAnnotationSFC(marker);
            if (varRef != null) {
              for (String varName : varRef.keySet()) {
                if (selectionText == null || varName.equals(selectionText)) {
                  // Keyed by assignmentId, so when several undeclared variables match, only the
                  // last one iterated remains as a proposal.
                  proposalsHashMap.put(assignmentId, new SingleMarkerQuickFixProposal(varName, getAddObjectImage(), marker, QuickFixProposalType.UNDECLARED_VARIABLE));
                }
              }
            }

          }
        }
      }
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      // The CoreException is logged and then rethrown unchecked, so callers see a failure instead
      // of a partial list.
      throw new RuntimeException(e);
    }

    Collection<IMarker> fixableMarkers = getFixableVariableMarkers(sfcEditor);
    // The declare-all proposal is offered only when more than one fixable marker exists; with one,
    // the single proposal already covers it.
    SfcDeclareAllVariablesProposal declareAllVariablesProposal = fixableMarkers.size() > 1 ? new SfcDeclareAllVariablesProposal(getAddObjectImage(), fixableMarkers) : null;


    // at the end we add the All variable declaration quick fix
    if (declareAllVariablesProposal != null) {
      // Added last so it appears at the end of the returned array; the empty key cannot collide
      // with a message text or assignment id that is not empty.
      proposalsHashMap.put("", declareAllVariablesProposal); //$NON-NLS-1$
    }

    return proposalsHashMap.values().toArray(new GraphicalEditorQuickFixProposal[proposalsHashMap.size()]);
  }

  /**
   * Returns true, if a quick fix can be done for the referenced variable markers at the location on which the
   * popup appears.
   */
  public static boolean canFix(IMarker[] markers, String partId) {
    return canFix(markers, partId, null);
  }

  /**
   * Returns true, if a quick fix can be done for the referenced variable markers at the location on which the
   * popup appears.
   * @param selectionText if not null coherence with name is checked
   */
  public static boolean canFix(IMarker[] markers, String partId, String selectionText) {
    try {
      for (IMarker marker : markers) {
        String locationId = (String) marker.getAttribute("location"); //$NON-NLS-1$
        String errorType = (String) marker.getAttribute("errorType"); //$NON-NLS-1$

        // Markers with no location never match, even when partId is null.
        if (locationId != null && locationId.equals(partId)) {
          if (QuickFixUtils.isVariableUndeclaredError(errorType)) {
            final Map<String, PVariableReference> varRef = getUndeclaredVariableNameForAnnotationSFC(marker);
            if (varRef != null && !varRef.isEmpty()) {
              // The project is looked up once from the first reference and reused for every
              // variable of this marker.
              Optional<IPasProject> ipasProject = Utilities.getIPasProjectForTextNode((Node) varRef.values().iterator().next());
              if (ipasProject.isPresent()) {
                for (String varRefName : varRef.keySet()) {
                  final Program pou = QuickFixUtils.getPOUForVariable(ipasProject.get(), varRef.get(varRefName));
                  // A variable only counts as fixable if the user may apply quick fixes in the POU
                  // that would receive the declaration.
                  if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
                    if (selectionText == null || varRefName.equals(selectionText)) {
                      return true;
                    }
                  }
                }
              }
            }
          }

        }
      }
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      throw new RuntimeException(e);
    }
    // Reached when no marker at this location has a permitted, matching undeclared variable.
    return false;
  }

  /**
   * Returns a collection of markers for undeclared variables. Each marker is associated with the flow where the
   * variables are used.
   */
  public static Collection<IMarker> getFixableVariableMarkers(SFCEditor sfcEditor) {

    List<IMarker> markers = new ArrayList<>();
    for (IMarker marker : sfcEditor.getMarkers()) {
      String errorType = marker.getAttribute("errorType", null); //$NON-NLS-1$
      // The two-argument getAttribute returns the default instead of throwing, so no CoreException
      // handling is needed here.
      if (errorType == null || !QuickFixUtils.isVariableUndeclaredError(errorType)) {
        continue;
      }
      Map<String, PVariableReference> map = getUndeclaredVariableNameForAnnotationSFC(marker);
      if (map != null && !map.isEmpty()) {
        markers.add(marker);
      }
    }

    // Sorting by location gives a stable order by statement id; a marker without a location
    // attribute would make compareTo throw here.
    Collections.sort(markers, new Comparator<IMarker>() {

      @Override
      public int compare(IMarker o1, IMarker o2) {
        return o1.getAttribute("location", null) //$NON-NLS-1$
                .compareTo(o2.getAttribute("location", null)); //$NON-NLS-1$
      }
    });

    return markers;
  }


  /**
   * 
   * @return the name of the undeclared variables of a POU's statements.
   */
  public static Map<String, PVariableReference> getUndeclaredVariableNameForAnnotationSFC(IMarker marker) {
    final String projectName = marker.getAttribute("markerForProject", null); //$NON-NLS-1$
    // Markers not tied to a project yield an empty map rather than null, which callers treat as
    // nothing to fix.
    if (projectName == null) {
      return Collections.emptyMap();
    }
    return QuickFixNodeGetter.getUndeclaredVariableNameForAnnotationSFC(marker.getAttribute("POU_ID", null), //$NON-NLS-1$
                                                                        marker.getAttribute("location", null), projectName); //$NON-NLS-1$
  }

  public static Point getLocationOfPopUp(final SFCEditor sfcEditor) {
    final List<?> selectedParts = ((GraphicalViewer) sfcEditor.getSelectionProvider()).getSelectedEditParts();
    // Only the first selected part positions the popup; with no graphical selection the origin
    // point (0, 0) is returned.
    if (!selectedParts.isEmpty() && selectedParts.get(0) instanceof GraphicalEditPart) {
      // we found the proper location part
      final GraphicalEditPart ep = (GraphicalEditPart) selectedParts.get(0);

      final Rectangle rect = ep.getFigure().getBounds();
      Point point = null;
      if (ep instanceof WithEditableTextFlowEditPart) {
        // Text flow parts anchor the popup at their top left, other parts at their top right so it
        // does not cover the statement.
        point = rect.getTopLeft();
      } else {
        // a statement
        point = rect.getTopRight();
      }
      final IFigure f = ep.getFigure();
      // Converts from figure coordinates to viewer-control coordinates before adding the control's
      // display position.
      f.translateToAbsolute(point);
      final Control control = ep.getViewer().getControl();
      // control.getLocation() is relative to its parent, so mapping it to the display gives the
      // screen offset added below.
      final org.eclipse.swt.graphics.Point location = control.toDisplay(control.getLocation());
      final int xlocation = point.x + location.x;
      final int ylocation = point.y + location.y;
      return new Point(xlocation, ylocation);

    }
    return new Point();
  }


  public static Image getAddObjectImage() {
    // Returns null if the key was never registered in the plug-in's image registry.
    final Image fieldImage = Activator.getDefault().getImageRegistry().get("images.add_obj.gif"); //$NON-NLS-1$
    return fieldImage;
  }


}
