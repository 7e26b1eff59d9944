package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.expressions.PropertyTester;

/** Tests, whether the connection in the currently active .pascm editor is deleteable.
 * On the .pascm editor, this is possible if
 * 		- no changes are currently made to the editor (dirty state)
 * 		- the project of the .pascm corresponds to the currently active project
 * */
public class IsConnectionDeleteablePropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

    // Without an active project nothing can be deleted, and the later getModel call depends on it.
    if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
      return false;
    }

    if (receiver instanceof MappingMultiPageEditor) {
      final MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor) receiver;
      final CompleteMappingEditor completeMappingEditor = mappingMultiPageEditor.getCompleteMappingEditor();
      // While a save is pending, the editor is treated as dirty and deleting is blocked.
      final boolean saveAllEnabled = completeMappingEditor.getCurrentSaveAllState();

      // The cast assumes every mapping multi-page editor has this input type.
      ICMMappingEditorInput editorInput = (ICMMappingEditorInput) mappingMultiPageEditor.getEditorInput();
      final Project currentProject = editorInput.getProject();

      if (currentProject != null) {
        final Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();

        // Projects are matched by their per-instance id, not by object identity.
        if (currentProject.getIdUniquePerInstance().compareTo(activeProject.getIdUniquePerInstance()) == 0 &&
          !saveAllEnabled) {
          return true;
        }
        // A foreign project or a pending save both give false.
        return false;
      }
    }
    return false;
  }
}
