/*
 * Provides an IEditorSite for an editor embedded in a split editor by combining three sources: the
 * original part site passed in, the enclosing split editor and the embedded editor. Page, shell,
 * window, context-menu registration, key bindings, selection provider and services come from the
 * split editor's own site. Action bars and setSelectionProvider go to the original site. The part
 * and id come from the embedded editor. Action bars are wrapped again on each getActionBars call,
 * so the clearing steps in dispose act on the original site's shared bars.
 */
package com.dravera.pas.iec1131.gui.editor.split;

import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionBars2;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.INestableKeyBindingService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.services.IServiceLocator;

/**
 * This class is used to take the given IWorkbenchPartSite and return an
 * IEditorSite for an editor contained in a split editor.
 */
@SuppressWarnings({ "rawtypes", "deprecation" })
public class SplitEditorSite implements IEditorSite {

	// Dereferenced without a null check by most forwarding methods, through its getSite or
	// getEditorSite, so it must be set for the site to work.
	private ASplitEditorPart _splitEditor;
	// Returned by getPart; its class name also serves as the site id.
	private IEditorPart _editor;

	// The original site becomes the delegate that owns the action bars and receives the filtered
	// selection providers.
	public SplitEditorSite(IWorkbenchPartSite original, ASplitEditorPart splitEditor, IEditorPart editor) {
		delegate = original;
		_splitEditor = splitEditor;
		_editor = editor;
	}

	@Override
	public IEditorActionBarContributor getActionBarContributor() {
		return null;
	}

	@Override
	public IActionBars getActionBars() {
		// Both editor and view sites are accepted, but the bars they return must implement
		// IActionBars2 for the cast to succeed. A new wrapper is built on every call, yet each
		// wrapper forwards to the same underlying bars.
		if (delegate instanceof IEditorSite) {
			return new EditorActionBars(((IActionBars2) ((IEditorSite) delegate).getActionBars()), _editor);
		} else if (delegate instanceof IViewSite) {
			return new EditorActionBars(((IActionBars2) ((IViewSite) delegate).getActionBars()), _editor);
		} else {
			throw new IllegalStateException("delegate is not a IEditorSite!!!!");
		}
	}

	// Forwards every IActionBars2 call unchanged to the wrapped action bars.
	private static class EditorActionBars implements IActionBars2 {


		IEditorPart editor;

		public EditorActionBars(IActionBars2 actionBars, IEditorPart editor) {
			this.editor = editor;
			this.actionBars = actionBars;
		}
		@Override
		public void clearGlobalActionHandlers() {
			actionBars.clearGlobalActionHandlers();
		}

		@Override
		public IAction getGlobalActionHandler(String actionId) {
			return actionBars.getGlobalActionHandler(actionId);
		}

		@Override
		public IMenuManager getMenuManager() {
			return actionBars.getMenuManager();
		}

		@Override
		public IServiceLocator getServiceLocator() {
			return actionBars.getServiceLocator();
		}

		@Override
		public IStatusLineManager getStatusLineManager() {
			return actionBars.getStatusLineManager();
		}

		@Override
		public IToolBarManager getToolBarManager() {
			return actionBars.getToolBarManager();
		}

		@Override
		public void setGlobalActionHandler(String actionId, IAction handler) {
			actionBars.setGlobalActionHandler(actionId, handler);
		}

		@Override
		public void updateActionBars() {
			actionBars.updateActionBars();

		}

		@Override
		public ICoolBarManager getCoolBarManager() {
			return actionBars.getCoolBarManager();
		}

		private IActionBars2 actionBars;

	}

	@Override
	public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider, boolean includeEditorInput) {
		// Uses getId, the embedded editor's class name, as the menu id; for example, an editor of
		// class x.y.Editor registers under "x.y.Editor".
		registerContextMenu(getId(), menuManager, selectionProvider, includeEditorInput);
	}

	@Override
	public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider, boolean includeEditorInput) {
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}

	@Override
	public String getId() {
		return this._editor.getClass().getName();
	}

	@Override
	public String getPluginId() {
		return "";
	}

	@Override
	public String getRegisteredName() {
		return "";
	}

	// Original part site from the constructor; package-visible.
	IWorkbenchPartSite delegate;


	@Override
	public void registerContextMenu(	String menuId, MenuManager menuManager, ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}

	@Override
	public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuManager, selectionProvider);
	}

	private IKeyBindingService _service = null;
	@Override
	public IKeyBindingService getKeyBindingService() {
		// Looked up once from the split editor's editor site and then cached in _service for later
		// calls.
		if (_service == null) {
			_service = _splitEditor.getEditorSite().getKeyBindingService();
			// A nestable parent hands out a child service keyed on this site; any other parent
			// service is logged and kept as is.
			if (_service instanceof INestableKeyBindingService) {
				INestableKeyBindingService nestableService = (INestableKeyBindingService) _service;
				_service =  nestableService.getKeyBindingService(this);
			} else {
				WorkbenchPlugin.log(new StringBuilder("SplitEditorSite.getKeyBindingService()   Parent key binding service was not an instance of INestableKeyBindingService.  It was an instance of ").append(_service.getClass().getName()).append(" instead.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return _service;
	}

	@Override
	public IWorkbenchPart getPart() {
		return this._editor;
	}

	@Override
	public IWorkbenchPage getPage() {
		return _splitEditor.getSite().getPage();
	}

	@Override
	public ISelectionProvider getSelectionProvider() {
		return _splitEditor.getEditorSite().getSelectionProvider();
	}

	@Override
	public Shell getShell() {
		return _splitEditor.getSite().getShell();
	}

	@Override
	public IWorkbenchWindow getWorkbenchWindow() {
		return _splitEditor.getSite().getWorkbenchWindow();
	}

	@Override
	public void setSelectionProvider(ISelectionProvider provider) {
		// Only graphical viewer providers, or null to clear, reach the delegate; any other
		// provider is silently ignored.
		if(provider instanceof ScrollingGraphicalViewer || provider == null){
			delegate.setSelectionProvider(provider);
		}
	}

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	public ASplitEditorPart get_splitEditor() {
		return _splitEditor;
	}

	// Each getActionBars call makes a fresh wrapper, but all four steps act on the delegate's
	// shared bars: the menu manager is disposed, the tool bar and status line are emptied and the
	// global handlers are cleared. This throws IllegalStateException, like getActionBars, when the
	// delegate is neither an editor site nor a view site.
	protected void dispose() {
		this.getActionBars().getMenuManager().dispose();
		this.getActionBars().getToolBarManager().removeAll();
		this.getActionBars().getStatusLineManager().removeAll();
		this.getActionBars().clearGlobalActionHandlers();
	}

	@Override
	public Object getService(Class api) {
		return _splitEditor.getEditorSite().getService(api);
	}

	@Override
	public boolean hasService(Class api) {
		// True exactly when the split editor's editor site returns a non-null service for the api.
		if(_splitEditor.getEditorSite().getService(api)!= null){
			return true;
		}
		return false;

	}

}
