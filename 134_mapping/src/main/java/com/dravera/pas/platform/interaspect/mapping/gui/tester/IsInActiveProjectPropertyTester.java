/*
 * Property tester that is true when the receiver is a MappingMultiPageEditor whose input project
 * has the same per-instance ID as the active project's model. It returns false when there is no
 * active project, when the input has no project, or when the receiver is another type.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.expressions.PropertyTester;

public class IsInActiveProjectPropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

    if (receiver instanceof MappingMultiPageEditor) {

      // This check comes before the model is read, because getModel below is called on the active
      // project.
      if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
        return false;
      }

      final MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor) receiver;
      // The cast assumes that every MappingMultiPageEditor holds an ICMMappingEditorInput.
      ICMMappingEditorInput editorInput = (ICMMappingEditorInput) mappingMultiPageEditor.getEditorInput();
      final Project currentProject = editorInput.getProject();
      
      if(currentProject != null) {
    	  final Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();
          // The IDs are compared with compareTo, so the projects match only when it gives 0, that
          // is, when the IDs are equal.
          if (currentProject.getIdUniquePerInstance().compareTo(activeProject.getIdUniquePerInstance()) == 0) { return true; }
          return false;
      }
    }
    return false;
  }
}
