/*
 * Editor site for an editor embedded inside a powerflow view. Services, page, shell, window,
 * selection provider and context menu registration are forwarded to the hosting view's own site.
 * Action bars come from the delegate site passed to the constructor, which must be a view site.
 * The site's id is the embedded editor's class name, while plugin id and registered name are
 * empty. The key binding service is built lazily, and dispose clears the shared action bars.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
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

public class PowerflowViewSite implements IEditorSite 
{
	/**
	 * Created on the first getLogger call and shared by all instances.
	 */
	private static Logger logger = null;
	private APowerflowView<?> _splitEditor;
	private IEditorPart _editor;
	
	public Object getService(Class api)
	{
		return _splitEditor.getSite().getService(api);
	}

	public boolean hasService(Class api)
	{
		// A service counts as present exactly when the view's site returns a non-null instance for
		// it.
		if (_splitEditor.getSite().getService(api) != null) {
			return true;
		}
		return false;
	}

	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(PowerflowViewSite.class);
		return logger;
	}

	private IKeyBindingService _service = null;

	IWorkbenchPartSite delegate;

	/**
	 * original becomes the source of action bars, splitEditor serves the other forwarded calls,
	 * and editor is what getPart and getId report.
	 */
	public PowerflowViewSite(IWorkbenchPartSite original, APowerflowView<?> splitEditor, IEditorPart editor)
	{
		delegate = original;
		this._splitEditor = splitEditor;
		_editor = editor;
	}

	/**
	 * @see IEditorSite#getActionBarContributor()
	 */
	public IEditorActionBarContributor getActionBarContributor()
	{
		return null;
	}

	/**
	 * @see IEditorSite#getActionBars()
	 */
	public IActionBars getActionBars()
	{
		// Any delegate that is not a view site throws IllegalStateException, which also makes
		// dispose throw.
		if (delegate instanceof IViewSite)
			return ((IViewSite)delegate).getActionBars();
		else
			throw new IllegalStateException("delegate is not a IEditorSite!!!!");
	}

	public void registerContextMenu(MenuManager menuManager,
			ISelectionProvider selectionProvider, boolean includeEditorInput) {
		registerContextMenu(getId(), menuManager, selectionProvider, includeEditorInput);
	}

	public void registerContextMenu(String menuId, MenuManager menuManager,
			ISelectionProvider selectionProvider,
			boolean includeEditorInput) { 
		// The includeEditorInput flag is ignored, because the view site's three-argument method
		// takes no such parameter.
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}

	public String getId() {
		return ((Object) _editor).getClass().getName();
	}

	public String getPluginId() {
		return "";
	}

	public String getRegisteredName() {
		return "";
	}

	public void registerContextMenu(String menuId, MenuManager menuManager,
			ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}

	public void registerContextMenu(MenuManager menuManager,
			ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuManager, selectionProvider);
	}

	public IKeyBindingService getKeyBindingService() {
		// Computed only once. The first call takes the view site's service and, if it is nestable,
		// replaces it with the nested service that the parent keeps for this site. Otherwise the
		// parent's own service is kept and an error is logged.
		if (_service == null) {

			_service = _splitEditor.getSite().getKeyBindingService();
			if (_service instanceof INestableKeyBindingService) {
				INestableKeyBindingService nestableService = (INestableKeyBindingService) _service;
				_service = nestableService.getKeyBindingService(this);
			} else
				getLogger()
						.error(
								"SplitEditorSite.getKeyBindingService()   "
										+ "Parent key binding service was not an instance of INestableKeyBindingService."
										+ "  \tIt was an instance of "
										+ _service.getClass().getName()
										+ " instead.");
		}
		return _service;
	}

	public IWorkbenchPart getPart() {
		return _editor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getPage()
	 */
	public IWorkbenchPage getPage() {
		return _splitEditor.getSite().getPage();
	}

	public ISelectionProvider getSelectionProvider() {
		return _splitEditor.getSite().getSelectionProvider();
	}

	public Shell getShell() {
		return _splitEditor.getSite().getShell();
	}

	public IWorkbenchWindow getWorkbenchWindow() {
		return _splitEditor.getSite().getWorkbenchWindow();
	}

	public void setSelectionProvider(ISelectionProvider provider) {
		//do nothing
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	public void dispose()
	{
		// Each step fetches the delegate's action bars again. It disposes the menu manager,
		// empties the tool bar and status line, and clears the global action handlers.
		getActionBars().getMenuManager().dispose();
		getActionBars().getToolBarManager().removeAll();
		getActionBars().getStatusLineManager().removeAll();
		getActionBars().clearGlobalActionHandlers();
	}
	

}
