// Stand-in for org.eclipse.emf.edit.ui.action.CutAction (EMF Edit UI), which Maven Central does
// not serve. Removes the selected objects and puts them on the editing domain's clipboard.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.CutToClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CutAction extends CommandActionHandler
{
  public CutAction(EditingDomain domain)
  {
    super(domain, "Cu&t");
  }

  public CutAction()
  {
    this(null);
  }

  @Override
  public Command createCommand(Collection<?> selection)
  {
    if (domain == null || selection == null || selection.isEmpty())
    {
      return UnexecutableCommand.INSTANCE;
    }
    return CutToClipboardCommand.create(domain, selection);
  }
}
