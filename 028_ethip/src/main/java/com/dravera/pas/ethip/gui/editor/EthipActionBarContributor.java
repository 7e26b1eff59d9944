package com.dravera.pas.ethip.gui.editor;

import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

/**
 * One undo and one redo action are shared by all pages and retargeted to the active editor. The
 * contributor listens to that editor's property changes to refresh the actions.
 */
public class EthipActionBarContributor extends MultiPageEditorActionBarContributor implements IPropertyListener{

	/** The currently active editor **/
	private IEditorPart _activeEditor;
	/** Reference to the undo action **/
	protected UndoAction undoAction;
	/** Reference to the redo action **/
	protected RedoAction redoAction;
	
	@Override
	public void init(IActionBars actionBars)
	{
	    super.init(actionBars);

	    ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
	    
	    // Intialize the undo action and set the undo image descriptor
	    undoAction = createUndoAction();
	    undoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
	    // Registering as global handlers routes the workbench Undo and Redo commands to these
	    // action instances.
	    actionBars.setGlobalActionHandler(
	      ActionFactory.UNDO.getId(),
	      undoAction);

	    // Intialize the redo action and set the redo image descriptor
	    redoAction = createRedoAction();
	    redoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
	    actionBars.setGlobalActionHandler(
	      ActionFactory.REDO.getId(),
	      redoAction);

	}

	/**
	 * Create a new undo action instance
	 * @return The newly created undo action
	 */
	protected UndoAction createUndoAction() {		
		return new UndoAction();
	}
	
	/**
	 * Create a new redo action instance
	 * @return The newly created redo action
	 */
	protected RedoAction createRedoAction() {
		return new RedoAction();
	}

	
	/**
	 * Only records the page. Unlike setActiveEditor, it neither registers the listener nor
	 * retargets the actions.
	 */
	public void setActivePage(IEditorPart activeEditor)
	{
		_activeEditor = activeEditor;
	}
	
	public EthipEditor getActiveEditor(){
		// Throws ClassCastException if the active part is not an EthipEditor, and returns null
		// when none is set.
		return (EthipEditor)_activeEditor;
	}

	/**
	 * Share the global actions for our views.
	 * @param page The property sheet page where the action might get shared
	 * @param actionBars The action bars for our editor.
	 */
	public void shareGlobalActions(
	    ExtendedPropertySheetPage page,
	    IActionBars actionBars) {
	    // These are the same instances registered in init, so the property sheet's Undo and Redo
	    // act on the active editor.
	    actionBars.setGlobalActionHandler(
	      ActionFactory.UNDO.getId(),
	      undoAction);
	    actionBars.setGlobalActionHandler(
	      ActionFactory.REDO.getId(),
	      redoAction);
	  }
	
	/**
	 * Routes the workbench Undo and Redo commands to this editor's actions again, as the editor
	 * does once its parts are made.
	 */
	public void createGlobalActionHandlers() {
		getActionBars().setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		getActionBars().setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		getActionBars().updateActionBars();
	}

	/**
	 * Update the actions and the editor
	 */
	public void update() {

		if (_activeEditor != null) {

			// The provider is only checked for presence; the actions update regardless of its
			// content.
			ISelectionProvider provider = _activeEditor instanceof ISelectionProvider ? (ISelectionProvider) _activeEditor
					: _activeEditor.getEditorSite().getSelectionProvider();

			// Check if we have a clear state.
			if (provider != null && undoAction != null && redoAction != null) {
				// update the undo and the redo action.
				undoAction.update();
				redoAction.update();
			}
		}
	}

	@Override
	public void setActiveEditor(IEditorPart activeEditor) 
	{
		// The old editor is deactivated first so it stops notifying this listener. Only editors
		// that provide an editing domain replace _activeEditor.
		super.setActiveEditor(activeEditor);
		
		// Deactivate the previously active editor, if there is one.
		if (_activeEditor != null)
			deactivate();
		
		// Now check for an editing domain provider and remember it as the new active editor.
		if (activeEditor instanceof IEditingDomainProvider) 
		{
			_activeEditor = activeEditor;
			activate();
		}
		
		// Update all actions and the editor.
		update();
	}
	
	/**
	 * Activates the editor
	 */
	private void activate() 
	{
		// Register ourself for property changes
		if (_activeEditor != null) {
			_activeEditor.addPropertyListener(this);
		}
				
		// Activate undo and redo action (disabled by default).
	    if (undoAction != null && redoAction != null) {
	      undoAction.setActiveWorkbenchPart(_activeEditor);
	      // Both actions start disabled until the next update computes their state.
	      undoAction.setEnabled(false);
	      redoAction.setActiveWorkbenchPart(_activeEditor);
	      redoAction.setEnabled(false);
	    }
	}
	
	/**
	 * Deactivates currently active editor
	 */
	private void deactivate() {
		// Remove the property listener.
		if (_activeEditor != null) {
			_activeEditor.removePropertyListener(this);
		}
		
		// Deactivate the actions.
		if (undoAction != null && redoAction != null) {
			undoAction.setActiveWorkbenchPart(null);
			redoAction.setActiveWorkbenchPart(null);
		}
	}

	/**
	 * This is for implementing {@link IPropertyListener}
	 * @param source The properties source changes
	 * @param propId The property id that changes.
	 * @see IPropertyListener
	 */
	public void propertyChanged(Object source, int propId) {
		// Any property change of the active editor re-evaluates undo and redo enablement.
		update();
	}
	
	@Override
	public void dispose() {
		// Must run before the fields are nulled, because it needs the editor and both actions.
		deactivate();
		
		super.dispose();
		
		undoAction = null;
	    redoAction = null;
	    _activeEditor = null;
	}
	
}
