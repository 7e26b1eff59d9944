/*
 * Adds a cross-reference entry to the editor menus, including the ladder context menu through
 * ILadderMenuExtension. run reads the part active at that moment and the action attributes,
 * resolves the source POU and a link for the selection through CrossReferenceGUIUtils, and opens a
 * reference tab only when a link is found. isEnabled passes the same attributes to
 * CrossReferenceGUIUtils, so menu state and execution depend on the same selection data.
 */
package com.dravera.pas.iec1131.gui.crossreference.actions;

import com.dravera.pas.iec1131.gui.crossreference.CrossReferenceGUIUtils;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.ReferencesPlugin;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 *  Action in editor menu for cross references.
 */

public class CrossRefEditorAction extends AEditorAction  implements ILadderMenuExtension
{
  /**
   * The id is set on every instance in the constructor, so menus can find this action by id.
   */
  public static final String ID = "com.dravera.pas.iec1131.gui.crossreference.actions.CrossRefEditorAction"; //$NON-NLS-1$

  /**
   * c'tor
   */
  public CrossRefEditorAction()
  {
    super(Messages.POUEditor_MENU_CrossReference);
    setId(ID);
    // The icon comes from the references plugin, so it matches the icon used by that plugin.
    ImageDescriptor editorImage = ReferencesPlugin.getImageDescriptor("icons/references.gif");
    setImageDescriptor(editorImage);
  }

  @Override
  public void run()
  {
    // The part is read when the action runs, not when the action is created, so the action follows
    // the editor that is active at that time.
    IWorkbenchPart workbenchPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
    
    Map<String, Object> attributes = getActionAttributes();
    POU pou = CrossReferenceGUIUtils.getSource(workbenchPart);    
    Link link = CrossReferenceGUIUtils.getLinkForSelection(attributes);
    
    // Without a link for the selection, the action does nothing and shows no message; the POU is
    // passed even if it could not be determined.
    if (link != null)
    {
      CrossReferenceGUIUtils.openClassReferenceTab(pou, link, attributes);
    }
  }
    
  /**
   * check if this action is enabled for this kind of element on which it is checked 
   * @return true if action is enabled for the current selection-context
   */
 @Override
  public boolean isEnabled()
  {
    // Enablement is computed again from the current attributes on every call instead of being
    // cached.
    Map<String, Object> attributes = getActionAttributes();
    return CrossReferenceGUIUtils.checkIsEnabled(attributes);
  }
 

  @Override
  public IAction getActionMenu()
  {
    // The ladder menu receives this same instance, so it shares the id, label, icon and enablement
    // set above.
    return this;
  }
 }
