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

/**
 * Deletes the selected objects of an editing domain. With removeAllReferences the objects are
 * also removed from every reference to them (a {@link DeleteCommand}); otherwise they are only
 * removed from their containers (a {@link RemoveCommand}).
 */
public class DeleteAction extends CommandActionHandler
{
  protected boolean removeAllReferences;

  public DeleteAction(EditingDomain domain, boolean removeAllReferences)
  {
    super(domain, "&Delete");
    this.removeAllReferences = removeAllReferences;
  }

  public DeleteAction()
  {
    this(null, false);
  }

  public DeleteAction(boolean removeAllReferences)
  {
    this(null, removeAllReferences);
  }

  /**
   * Creates the command that deletes the given objects.
   */
  @Override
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
