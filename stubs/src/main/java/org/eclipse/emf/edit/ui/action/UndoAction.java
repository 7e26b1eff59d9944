// Stand-in for org.eclipse.emf.edit.ui.action.UndoAction (EMF Edit UI), which Maven Central does
// not serve. Undoes the last command of the active part's editing domain.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPart;

public class UndoAction extends Action
{
  protected EditingDomain domain;

  public UndoAction(EditingDomain domain)
  {
    super("&Undo");
    this.domain = domain;
    update();
  }

  public UndoAction()
  {
    this(null);
  }

  public void setEditingDomain(EditingDomain domain)
  {
    this.domain = domain;
    update();
  }

  /**
   * Takes the editing domain of the given part, none when it has none.
   */
  public void setActiveWorkbenchPart(IWorkbenchPart part)
  {
    setEditingDomain(part instanceof IEditingDomainProvider ? ((IEditingDomainProvider) part).getEditingDomain() : null);
  }

  public void update()
  {
    // Only the enabled state is set here and the text stays "&Undo"; EMF's update also puts the
    // label of the command to undo into the action's text.
    setEnabled(domain != null && domain.getCommandStack().canUndo());
  }

  @Override
  public void run()
  {
    if (domain != null)
    {
      domain.getCommandStack().undo();
      update();
    }
  }
}
