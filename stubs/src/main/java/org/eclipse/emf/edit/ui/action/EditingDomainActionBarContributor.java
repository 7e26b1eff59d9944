// Stand-in for org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor (EMF Edit UI),
// which Maven Central does not serve. Hooks delete, undo and redo of the active editor's editing
// domain into the workbench's global actions, with the members the callers use.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class EditingDomainActionBarContributor extends MultiPageEditorActionBarContributor
{
  protected IEditorPart activeEditor;

  protected DeleteAction deleteAction;

  protected CommandActionHandler cutAction;

  protected CommandActionHandler copyAction;

  protected CommandActionHandler pasteAction;

  protected UndoAction undoAction;

  protected RedoAction redoAction;

  protected int style;

  public EditingDomainActionBarContributor()
  {
    this(0);
  }

  /**
   * The style tells where the editor's menu actions go (1: after the menu's additions).
   */
  public EditingDomainActionBarContributor(int style)
  {
    super();
    this.style = style;
  }

  @Override
  public void init(IActionBars actionBars)
  {
    super.init(actionBars);
    deleteAction = new DeleteAction(removeAllReferencesOnDelete());
    actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
    // Cut, copy and paste are plain CommandActionHandlers with no editing domain here, while EMF's
    // contributor makes its own CutAction, CopyAction and PasteAction for them.
    cutAction = new CommandActionHandler(null, "Cu&t");
    actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutAction);
    copyAction = new CommandActionHandler(null, "&Copy");
    actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
    pasteAction = new CommandActionHandler(null, "&Paste");
    actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
    undoAction = new UndoAction();
    actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
    redoAction = new RedoAction();
    actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
  }

  /**
   * Binds the actions to the editing domain of the given editor.
   */
  @Override
  public void setActiveEditor(IEditorPart part)
  {
    super.setActiveEditor(part);
    activeEditor = part;
    EditingDomain domain = part instanceof IEditingDomainProvider ? ((IEditingDomainProvider) part).getEditingDomain() : null;
    for (CommandActionHandler action : new CommandActionHandler[] { deleteAction, cutAction, copyAction, pasteAction })
    {
      if (action != null)
      {
        action.setEditingDomain(domain);
      }
    }
    if (undoAction != null)
    {
      undoAction.setActiveWorkbenchPart(part);
      redoAction.setActiveWorkbenchPart(part);
    }
  }

  @Override
  public void setActivePage(IEditorPart part)
  {
  }

  /**
   * Whether delete also removes every reference to the deleted objects (this stand-in's
   * delete always did).
   */
  protected boolean removeAllReferencesOnDelete()
  {
    // Returns true here, so DeleteAction also removes references; EMF's contributor returns false
    // by default.
    return true;
  }

  /**
   * Called when a property of the active editor changes; nothing to do here.
   */
  public void propertyChanged(Object source, int id)
  {
  }

  public IEditorPart getActiveEditor()
  {
    return activeEditor;
  }

  /**
   * Hands the editor's delete, cut, copy, paste, undo and redo actions to a page of the editor
   * (a property sheet page), so they act on the editor while the page is active.
   */
  public void shareGlobalActions(IPage page, IActionBars actionBars)
  {
    actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
    actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutAction);
    actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
    actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
    actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
    actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
  }

  /**
   * Adds the group the editor's own menu actions go into, after the menu's additions (at its end in
   * a menu that has no additions group).
   */
  protected void addGlobalActions(IMenuManager menuManager)
  {
    if (menuManager.find("additions-end") != null)
    {
      menuManager.insertAfter("additions-end", new Separator("ui-actions"));
    }
    else
    {
      menuManager.add(new Separator("ui-actions"));
    }
  }
}
