// Stand-in for org.eclipse.emf.workspace.ui.actions.RedoActionWrapper (EMF Workspace UI), which
// Maven Central does not serve. The editor's redo action: redoes the last undone command of the
// active part's editing domain, whose command stack is the workspace command stack.
package org.eclipse.emf.workspace.ui.actions;

import org.eclipse.emf.edit.ui.action.RedoAction;

public final class RedoActionWrapper extends RedoAction
{
  public RedoActionWrapper()
  {
    // Unlike EMF's, wraps no operation-history redo handler.
    super();
  }
}
