/*
 * Carries out a quick fix for the variable references attached to a problem marker. run gets the
 * references from QuickFixProcessor.varRefGetterFromMarker and uses the one picked by
 * getMatchingVarRef to find the owning project. If the label equals the "sync POU" label, it makes
 * sure the program's editor is open and on top, runs LDQuickFixSyncPOU and then forces a reconcile
 * of the editor input. Otherwise it hands the first variable name found in the label to
 * QuickFixCommonSetUpAction. A CoreException or NullPointerException is logged and not passed on.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.LDQuickFixSyncPOU;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;

/**
 * The Action for quick fix.
 *
 */
public class QuickFixVariableAction implements IMarkerResolution {

  /** Logger */
  private static Logger logger = null;

  /**
   * @return the logger
   */
  public static Logger getLogger() {
    // Creates the logger on first use and reuses it afterwards.
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(QuickFixVariableAction.class);
    }
    return logger;
  }

  /**
   * The label decides both which fix runs and which variable it is applied to.
   */
  private String _label;

  /**
   * Constructor
   *
   * @param label
   *          the label of the quick fix action
   */
  public QuickFixVariableAction(String label) {
    _label = label;
  }

  /**
   * returns the label of the quick fix action
   *
   * @return the label of the quick fix action
   */
  public String getLabel() {
    return _label;
  }

  /**
   * Gets the mapped {@link PVariableReference} based on the label value.
   *
   * @param varRefs
   *          {@link PVariableReference}
   * @return {@link PVariableReference}
   */
  private PVariableReference getMatchingVarRef(Map<String, PVariableReference> varRefs) {
    // Returns the first key, in the map's iteration order, that occurs in the label. For example,
    // the label "Declare counter" with the key "counter" gives that key's reference. With the sync
    // label, the first key is returned whatever its name. An empty map or no match gives null.
    for (String varRefName : varRefs.keySet()) {
      if (_label.contains(varRefName)) {
        return varRefs.get(varRefName);
      }
      // return any of the variable mapped to the Quick Fix Sync POU
      if (_label.equalsIgnoreCase(ResourceMessages.QUICKFIX_LadderAction_Sync_POU)) {
        return varRefs.get(varRefName);
      }
    }
    return null;
  }

  /**
   * Corrects the Marked variables.
   */
  @Override
  public void run(final IMarker marker) {
    try {
      Map<String, PVariableReference> varRef = QuickFixProcessor.varRefGetterFromMarker(marker);
      Optional<IPasProject> project = Optional.empty();

      // With an empty map the project stays empty and the loop below never runs, so nothing is
      // changed.
      if (!varRef.isEmpty()) {
        PVariableReference getVarRef = getMatchingVarRef(varRef);
        project = Utilities.getIPasProjectForTextNode(getVarRef);
      }

      for (String varRefName : varRef.keySet()) {

        // The sync fix uses only the first key in iteration order and then returns.
        if (_label.equalsIgnoreCase(ResourceMessages.QUICKFIX_LadderAction_Sync_POU)) {
          String pouId = (String) marker.getAttribute("POU_ID");
          Program pou = ProjectNavigation.getProgramFromID(pouId, project.get().getModel());
          IEditorReference ref = EditorController.getCurrentEditorRef(pou);
          // If no editor is open for the program, it is opened and its reference looked up again;
          // otherwise the open editor is brought to the top.
          if (ref == null) {
            EditorHelper.openEditor(pou);
            ref = EditorController.getCurrentEditorRef(pou);
          } else {
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .bringToTop(ref.getPart(true));
          }
          LDQuickFixSyncPOU fix = new LDQuickFixSyncPOU(varRef.get(varRefName), pou);
          fix.run();
          ((SplitEditorInput) ref.getEditorInput()).forceReconcile();
          return;
        }
        // A key is used only if the project was found and the key occurs in the label; the first
        // such key wins.
        if (project.isPresent() && _label.contains(varRefName)) {
          Program program = QuickFixUtils.getPOUForVariable(project.get(), varRef.get(varRefName));
          QuickFixCommonSetUpAction.callQuickFix(marker, varRefName, program, varRef.get(varRefName));
          return;
        }
      }
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      QuickFixVariableAction.getLogger().error(e, e.fillInStackTrace());
    } catch (NullPointerException e1) {
      ExceptionLogger.logException(e1);
      QuickFixVariableAction.getLogger().error(e1, e1.fillInStackTrace());
    }
  }

}
