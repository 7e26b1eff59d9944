/*
 * Decides whether an open editor already shows a given input. Two cycle times editor inputs match
 * only when both adapt to a non-null IPasProject and those projects are equal, so a second request
 * for the same project finds the editor that is already open.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class CycleTimesEditorMatchingStrategy implements IEditorMatchingStrategy
{
  @Override
  public boolean matches(IEditorReference editorRef, IEditorInput input)
  {
    try
    {
      // Getting the reference's input may throw PartInitException. That exception is logged and
      // rethrown unchecked, because matches cannot declare it.
      IEditorInput input1 = editorRef.getEditorInput();
      IEditorInput input2 = input;
      if (input1 instanceof CycleTimesEditorInput && input2 instanceof CycleTimesEditorInput)
      {
        Object project1 = input1.getAdapter(IPasProject.class);
        Object project2 = input2.getAdapter(IPasProject.class);
        return (project1 != null && project2 != null && project1.equals(project2));
      }
    }
    catch (PartInitException e)
    {
      ExceptionLogger.logException((Exception) e);
      throw new RuntimeException(e);
    }

    // Any pair in which either input is not a CycleTimesEditorInput never matches.
    return false;
  }
}
