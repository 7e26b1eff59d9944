// Stand-in for org.eclipse.emf.workspace.ui.actions.UndoActionWrapper (EMF Workspace UI), which
// Maven Central does not serve. The editor's undo action: undoes the last command of the active
// part's editing domain, whose command stack is the workspace command stack.
package org.eclipse.emf.workspace.ui.actions;

import org.eclipse.emf.edit.ui.action.UndoAction;

public final class UndoActionWrapper extends UndoAction
{
  public UndoActionWrapper()
  {
    // Unlike EMF's, wraps no operation-history undo handler.
    super();
  }
}
