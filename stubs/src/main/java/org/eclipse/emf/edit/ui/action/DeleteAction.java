// Stand-in for org.eclipse.emf.edit.ui.action.DeleteAction (EMF Edit UI), which Maven Central
// does not serve. It builds the command that deletes the selected objects, with the members the
// callers use.
package org.eclipse.emf.edit.ui.action;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;

/**
 * Deletes the selected objects of an editing domain. With removeAllReferences the objects are
 * also removed from every reference to them (a {@link DeleteCommand}); otherwise they are only
 * removed from their containers (a {@link RemoveCommand}).
 */
public class DeleteAction extends Action
{
  protected EditingDomain domain;

  protected boolean removeAllReferences;

  public DeleteAction(EditingDomain domain, boolean removeAllReferences)
  {
    super("&Delete");
    this.domain = domain;
    this.removeAllReferences = removeAllReferences;
  }

  public DeleteAction(boolean removeAllReferences)
  {
    this(null, removeAllReferences);
  }

  public EditingDomain getEditingDomain()
  {
    return domain;
  }

  public void setEditingDomain(EditingDomain domain)
  {
    this.domain = domain;
  }

  /**
   * Creates the command that deletes the given objects.
   */
  public Command createCommand(Collection<?> selection)
  {
    if (domain == null || selection == null || selection.isEmpty())
    {
      return UnexecutableCommand.INSTANCE;
    }
    Collection<Object> objects = new ArrayList<Object>(selection);
    return removeAllReferences ? DeleteCommand.create(domain, objects) : RemoveCommand.create(domain, objects);
  }
}
