/*
 * Fills the Profinet editor's action bars. init registers UndoActionWrapper and RedoActionWrapper
 * as the global undo and redo handlers. setActiveEditor moves this listener from the previous
 * editor's selection provider to the new one and installs that editor's delete and select-all
 * actions. It then calls selectionChanged once, so the bars are right before the user selects
 * anything. Each selection change turns off cut, copy and paste and asks the editor's form to
 * refresh its buttons and menus.
 */
package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.profinet.ui.action.ProfinetSelectAllAction;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.workspace.ui.actions.RedoActionWrapper;
import org.eclipse.emf.workspace.ui.actions.UndoActionWrapper;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ProfinetActionBarContributor extends EditingDomainActionBarContributor implements ISelectionChangedListener{
	
	/**
	 * The provider this contributor is listening to, kept so the listener can be removed when the
	 * active editor changes.
	 */
	private ISelectionProvider _selectionProvider;
	private ProfinetSelectAllAction _selectAllAction;
	

	public void init(IActionBars actionBars) {
		super.init(actionBars);
		
		/* use shared images */
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

			
		// Assigned after super.init, so this wrapper is the undo action registered as the global
		// handler below.
		undoAction = new UndoActionWrapper(); 
		
		undoAction.setImageDescriptor( 
						sharedImages.getImageDescriptor( 
						ISharedImages.IMG_TOOL_UNDO ) ); 
		actionBars.setGlobalActionHandler( 
				ActionFactory.UNDO.getId( ), 
				undoAction ); 

		redoAction = new RedoActionWrapper();
		
		redoAction.setImageDescriptor( 
				sharedImages.getImageDescriptor( 
				ISharedImages.IMG_TOOL_REDO ) ); 
		actionBars.setGlobalActionHandler( 
				ActionFactory.REDO.getId( ), 
				redoAction );
		}

	/* No toolbar contributions */
	@Override
	public void contributeToToolBar(IToolBarManager toolBarManager) {
	
		
	}
	
	@Override
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);
		addGlobalActions(menuManager);
	}
	
	public void setActiveEditor( IEditorPart part ) {
		super.setActiveEditor( part );
		/* remove any current listener from selection provider */
		if( _selectionProvider != null ) {
			// Removing the listener first means it stays on at most one provider when editors
			// switch.
			_selectionProvider.removeSelectionChangedListener(this);
		}
		// A null part clears the provider, so no listener is left attached.
		if( part == null ) {
			_selectionProvider = null;	
		}else {
			_selectionProvider = part.getSite().getSelectionProvider();
			
			/* add listener to selection provider */
			_selectionProvider.addSelectionChangedListener(this);
			
			if( _selectionProvider.getSelection() != null ) {
				// activeEditor was just set by super.setActiveEditor, and the cast expects it to
				// be a ProfinetEditor.
				deleteAction = ((ProfinetEditor)activeEditor).getDeleteAction();
				_selectAllAction = ((ProfinetEditor)activeEditor).getSelectAllAction();
				
				/*Set the bars for global delete and select all functionality*/
				IActionBars bars = getActionBars();
				if( bars != null ) {
					
					bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
					bars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), _selectAllAction);
					bars.updateActionBars();
				}
				// Runs the same update that a real selection change would, so cut, copy, paste and
				// the form state match the new editor at once.
				selectionChanged(new SelectionChangedEvent(_selectionProvider, _selectionProvider.getSelection()));

			}
			
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		IActionBars bars = getActionBars();
		// Nothing is updated until the action bars exist.
		if( bars != null ) {
			// Cut, copy and paste are turned off on every selection change, whatever is selected.
			cutAction.setEnabled(false);
			copyAction.setEnabled(false);
			pasteAction.setEnabled(false);
			((ProfinetEditor)activeEditor).getProfinetForm().updateButtonsAndMenuState();
			bars.updateActionBars();
		}
	}
	
	/* Property changes of the editor are ignored */
	public void propertyChanged( Object source, int propId ) {
	}

}
