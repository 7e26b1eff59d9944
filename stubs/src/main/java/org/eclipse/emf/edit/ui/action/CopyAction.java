// Stand-in for org.eclipse.emf.edit.ui.action.CopyAction (EMF Edit UI), which Maven Central does
// not serve. Copies the selected objects to the editing domain's clipboard.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CopyAction extends CommandActionHandler
{
  public CopyAction(EditingDomain domain)
  {
    super(domain, "&Copy");
  }

  public CopyAction()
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
    return CopyToClipboardCommand.create(domain, selection);
  }
}
