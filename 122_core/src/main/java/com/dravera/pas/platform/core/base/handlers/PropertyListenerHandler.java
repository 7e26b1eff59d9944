/*
 * Command handler whose execute does nothing. The constructor registers it for page and part
 * events on the workbench window that is active at that moment. On each such event it re-reads the
 * window's active page and either attaches itself as a property listener to that page's active
 * editor or detaches from it. Attached editors are recorded in partsWithListeners so that dispose
 * can detach from all of them after unregistering from the window. propertyChanged is empty here,
 * so the attachments carry no behaviour of their own.
 */
package com.dravera.pas.platform.core.base.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PropertyListenerHandler extends AbstractHandler implements IPropertyListener,IPageListener,IPartListener {

	private static Logger logger = null;
	private IEditorPart activeEditor;
	private IWorkbenchPage activePage;
	private IWorkbenchWindow workbenchWindow;

	public PropertyListenerHandler() {
		// If no window is active, no listeners are registered and dispose later returns at once.
		this.workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (workbenchWindow != null){
			this.activePage = workbenchWindow.getActivePage();
			workbenchWindow.addPageListener(this);
			workbenchWindow.getPartService().addPartListener(this);
		}
	}

	public void dispose(){
		if (this.workbenchWindow == null){
			return;
		}
		this.workbenchWindow.removePageListener(this);
		this.workbenchWindow.getPartService().removePartListener(this);

		this.workbenchWindow = null;
		this.activePage = null;

		// Detaches from every editor still recorded, including any whose deactivation event never
		// arrived.
		for (Iterator it = partsWithListeners.iterator() ; it.hasNext();) {
			IWorkbenchPart part = (IWorkbenchPart)it.next();
			part.removePropertyListener(this);
		}
		partsWithListeners.clear();
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PropertyListenerHandler.class);
		}
		return logger;
	}

	/**
	 * Entries are added without a duplicate check. An editor that is activated and brought to top
	 * appears twice, and each deactivation removes only one occurrence.
	 */
	private List partsWithListeners = new ArrayList(1);

	public Object execute(ExecutionEvent arg0) throws ExecutionException {
		return null;
	}


	public IEditorPart getActiveEditor() {
		return this.activeEditor;
	}

	public IWorkbenchPage getActivePage() {
		return this.activePage;
	}


	/**
	 * A null editor, such as a page with no editor open, is ignored.
	 */
	protected void editorActivated(IEditorPart part) {
		if  (part != null){
			part.addPropertyListener(this);
			partsWithListeners.add(part);
		}
	}

	protected void editorDeactivated(IEditorPart part) {

		if  (part != null){
			part.removePropertyListener(this);
			partsWithListeners.remove(part);
		}
	}

	public void propertyChanged(Object source, int propID) {
		// donothing.
	}


	/**
	 * Any view or editor triggers this, but the listener goes on the page's active editor, which
	 * may differ from the part that was activated.
	 */
	public void partActivated(IWorkbenchPart part) {
		if ((part instanceof IViewPart) || (part instanceof IEditorPart)){
			this.activePage = workbenchWindow.getActivePage();
			editorActivated(activePage.getActiveEditor());
		}
	}

	public void partOpened(IWorkbenchPart part) {
		if ((part instanceof IViewPart) || (part instanceof IEditorPart)){
			this.activePage = workbenchWindow.getActivePage();
			if (this.activePage != null){
				editorActivated(activePage.getActiveEditor());
			}
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
		if ((part instanceof IViewPart) || (part instanceof IEditorPart)){
			this.activePage = workbenchWindow.getActivePage();
			editorActivated(activePage.getActiveEditor());
		}
	}

	public void partClosed(IWorkbenchPart part) {
		if ((part instanceof IViewPart) || (part instanceof IEditorPart)){
			// Deactivates the page's current active editor and forgets the page. Later close and
			// deactivate events are then ignored until a page or part event sets activePage again.
			if (this.activePage != null){
				editorDeactivated(activePage.getActiveEditor());
				this.activePage = null;
			}
		}
	}

	public void partDeactivated(IWorkbenchPart part) {
		if ((part instanceof IViewPart) || (part instanceof IEditorPart)){
			if (this.activePage != null){
				editorDeactivated(activePage.getActiveEditor());
				this.activePage = null;
			}
		}
	}


// IPageListener
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPageListener#pageActivated(org.eclipse.ui.IWorkbenchPage)
	 */
	public void pageActivated(IWorkbenchPage page) {
		if (page != null){
			this.activePage = page;
			editorActivated(activePage.getActiveEditor());
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPageListener#pageClosed(org.eclipse.ui.IWorkbenchPage)
	 */
	public void pageClosed(IWorkbenchPage page) {
		// Acts only when the closed page is the one being tracked.
		if (page == this.activePage){
			editorDeactivated(activePage.getActiveEditor());
			this.activePage = null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPageListener#pageOpened(org.eclipse.ui.IWorkbenchPage)
	 */
	public void pageOpened(IWorkbenchPage page) {
		if (page != null){
			this.activePage = page;
			editorActivated(activePage.getActiveEditor());
		}
	}

}
