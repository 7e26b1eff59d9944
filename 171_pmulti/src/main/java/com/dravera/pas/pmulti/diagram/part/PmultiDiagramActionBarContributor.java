package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * @generated
 */
public class PmultiDiagramActionBarContributor extends DiagramActionBarContributor {

	/**
	 * @generated
	 */
	@Override
	protected Class getEditorClass() {
		return PmultiDiagramEditor.class;
	}

	/**
	 * @generated
	 */
	@Override
	protected String getEditorId() {
		return "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID"; //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	@Override
	public void init(IActionBars bars) {
		super.init(bars);
		IToolBarManager manager = bars.getToolBarManager();
		IContributionItem[] items = manager.getItems();
		manager.removeAll();
		// keep only the zoom item in the tool bar
        for(IContributionItem item: items){
       	 if (item instanceof ZoomContributionItem) {
       		 manager.add(item);
       		 break;
       	 }
        }
		IMenuManager menumanager = bars.getMenuManager();
		menumanager.removeAll();
		bars.updateActionBars();
	}

	/**
	 * @generated
	 */
	@Override
	public void setActiveEditor(IEditorPart part) {
		if (part instanceof PmultiDiagramEditor) {
			PmultiDiagramEditor diagramEditorPart = (PmultiDiagramEditor) part;
			diagramEditorPart.setUpSelectionMenus();
		}
	}
	/**
	 * @generated
	 */
	@Override
	protected void addAction(IAction action) {
		super.addAction(showPropertiesViewAction);
	}


	/**
	 * Method for showing a property in properties view
	 * @generated
	 */
	protected IAction showPropertiesViewAction =
		new Action(PASmultiMessages._UI_ShowPropertiesView_menu_item) {
			@Override
			public void run() {
				try {
					getPage().showView("com.dravera.pas.PropertySheet");
				}
				catch (PartInitException exception){
					ExceptionLogger.logException(exception);
				}
			}
	};
}
