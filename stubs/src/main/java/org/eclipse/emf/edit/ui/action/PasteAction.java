// Stand-in for org.eclipse.emf.edit.ui.action.PasteAction (EMF Edit UI), which Maven Central does
// not serve. Pastes the editing domain's clipboard into the one selected object.
package org.eclipse.emf.edit.ui.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class PasteAction extends CommandActionHandler
{
  public PasteAction(EditingDomain domain)
  {
    super(domain, "&Paste");
  }

  public PasteAction()
  {
    this(null);
  }

  @Override
  public Command createCommand(Collection<?> selection)
  {
    if (domain == null || selection == null || selection.size() != 1)
    {
      return UnexecutableCommand.INSTANCE;
    }
    return PasteFromClipboardCommand.create(domain, selection.iterator().next(), null);
  }
}
