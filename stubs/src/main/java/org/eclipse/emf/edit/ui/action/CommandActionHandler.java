// Stand-in for org.eclipse.emf.edit.ui.action.CommandActionHandler (EMF Edit UI), which Maven
// Central does not serve. An action that runs a command built from the current selection on the
// editing domain's command stack, with the members the callers use.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;

/**
 * Runs the command that {@link #createCommand(Collection)} builds from the selection on the
 * domain's command stack.
 */
public class CommandActionHandler extends Action
{
  protected EditingDomain domain;

  protected Command command = UnexecutableCommand.INSTANCE;

  public CommandActionHandler(EditingDomain domain)
  {
    super();
    this.domain = domain;
  }

  public CommandActionHandler(EditingDomain domain, String label)
  {
    super(label);
    this.domain = domain;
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
   * Builds the command for the selected objects; none by default.
   */
  public Command createCommand(Collection<?> selection)
  {
    return UnexecutableCommand.INSTANCE;
  }

  /**
   * Builds the command for the given selection and enables the action when it can run.
   */
  public boolean updateSelection(Collection<?> selection)
  {
    // This takes a plain collection. EMF's handler is a JFace BaseSelectionListenerAction that
    // takes an IStructuredSelection and follows selection changes itself, whereas this Action
    // changes only when this method is called.
    command = createCommand(selection == null ? Collections.emptyList() : selection);
    boolean enabled = command.canExecute();
    setEnabled(enabled);
    return enabled;
  }

  @Override
  public void run()
  {
    if (domain != null && command != null && command.canExecute())
    {
      domain.getCommandStack().execute(command);
    }
  }
}
