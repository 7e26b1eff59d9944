package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * @generated
 */
public class DiagramEditorContextMenuProvider extends DiagramContextMenuProvider {

	/**
	 * @generated
	 */
	private DeleteElementAction deleteAction;
	
	/**
	 * @generated
	 */
	private final IWorkbenchPart part;

	/**
	 * @generated
	 */
	public DiagramEditorContextMenuProvider(
		IWorkbenchPart part, EditPartViewer viewer) {
		super(part, viewer);
		this.part = part;
		deleteAction = new DeleteElementAction(part);
		deleteAction.init();
	}

	/**
	 * @generated
	 */
	@Override
	public void dispose() {
		if(deleteAction != null){
			deleteAction.dispose();
			deleteAction = null;
		}
		super.dispose();
	}
	
	
	/**
	 * This method gets called once when you right click on the diagram
	 * editor.The method is used to handle the status bar messages.
	 * In case if there is connection and block selected and right click,we will
	 * have to disable all context menu's. That implementation is done in this method
	 * 
	 * @generated NOT
	 */
	public void buildContextMenu(final IMenuManager menu) {
		//complete pending viewer updates
		getViewer().flush();
		try {
			TransactionUtil.getEditingDomain(((EObject) getViewer()
					.getContents().getModel())).runExclusive(new Runnable() {
				public void run() {
					ContributionItemService.getInstance().contributeToPopupMenu(
							DiagramEditorContextMenuProvider.this, part);
					// replace the contributed properties view action with our own
					if (menu.find("showPropertiesViewAction") != null) {
						menu.remove("showPropertiesViewAction");
						menu.add(showPropertiesViewAction);
					}
					boolean isBlockSelected = false;
					boolean isConnectionOrContainerSelected = false;
					//Clear the status bar
					MultiModelUtils.updateStatusBar("","");
					//If more than one element is selected
					if ((DiagramEditorContextMenuProvider.this.getViewer().getSelectedEditParts().size()) > 1) {
						@SuppressWarnings("rawtypes")
					    Iterator iterator = DiagramEditorContextMenuProvider.this.getViewer().getSelectedEditParts().iterator();
						while (iterator.hasNext()) {
							EditPart editpart = (EditPart) iterator.next();
							// record which kinds of elements are selected
							if (editpart instanceof AbstractBlockEditPart) {
								isBlockSelected=true;
							}
							else if (editpart instanceof AbstractContainerEditPart) {
								isConnectionOrContainerSelected= true;
							}
							else if (editpart instanceof ConnectionEditPart) {
								isConnectionOrContainerSelected= true;
							}
						}
						//block mixed with connection or container: tell the user that no menu is available
						if (isBlockSelected && isConnectionOrContainerSelected) {
							MultiModelUtils.updateStatusBar(
									PASmultiMessages.NO_MENU_AVAILABLE,
									"IMG_OBJS_INFO_TSK");
						}
						//no context menu entries for multiple selections
	                    menu.removeAll();
					}//if single element is selected
					if ((DiagramEditorContextMenuProvider.this.getViewer().getSelectedEditParts().size()) == 1) {
						Object selectedObject = DiagramEditorContextMenuProvider.this.getViewer().getSelectedEditParts().get(0);
						//if interface is selected
						if (selectedObject instanceof AbstractInterfaceEditPart) {
							if (!((AbstractInterfaceEditPart) selectedObject).getFigure().isEnabled()) {
								DiagramEditorContextMenuProvider.this.getViewer().getContextMenu().getMenu().setVisible(false);
							}
							else {
								//------------------------------------------//
								//--------add power flow menu option--------//
								//------------------------------------------//
								InterfacePfValueFigure pfValueFigure = ((DefaultBorderItemFigure) ((AbstractInterfaceEditPart) selectedObject).getFigure()).getPowerflowFigure();
								if (pfValueFigure != null) {
									pfValueFigure.addMenu(menu);
								}
							}
						}
						//if container(multi interface block) is selected
						else if (selectedObject instanceof AbstractContainerEditPart) {
							if (!((AbstractContainerEditPart) selectedObject)
									.getChildren().isEmpty()) {
								if (((AbstractContainerEditPart) selectedObject)
										.getChildren().get(0)instanceof AbstractBlockEditPart) {
									AbstractBlockEditPart blockEditPart = (AbstractBlockEditPart) ((AbstractContainerEditPart) selectedObject)
											.getChildren().get(0);
									if (!blockEditPart.isEditModeEnabled()) {
										DiagramEditorContextMenuProvider.this.getViewer().getContextMenu().getMenu().setVisible(false);
									}
									else if((blockEditPart instanceof InputMultiEditPart)||(blockEditPart instanceof OutputMultiEditPart)){
										if(!((AbstractInterfaceEditPart)blockEditPart.getChildren().get(0)).getFigure().isEnabled()){
											DiagramEditorContextMenuProvider.this.getViewer().getContextMenu().getMenu().setVisible(false);
										}
									}
								}
							}
						}
						//if block is selected
						else if (selectedObject instanceof AbstractBlockEditPart) {
							if(((DiagramEditorContextMenuProvider.this.getViewer().getEditDomain().getPaletteViewer()) != null))
								addActionForFavourites(selectedObject);
							if (!((AbstractBlockEditPart) selectedObject).isEditModeEnabled()) {
								DiagramEditorContextMenuProvider.this.getViewer().getContextMenu().getMenu().setVisible(false);
							}
							else if((((AbstractBlockEditPart)selectedObject instanceof InputMultiEditPart)||((AbstractBlockEditPart)selectedObject instanceof OutputMultiEditPart))){
								//-& if the child interface of the containers edit part id diabled , then we should hide the menu.
								if(((AbstractBlockEditPart)selectedObject).getChildren().size() > 0 && !((AbstractInterfaceEditPart)((AbstractBlockEditPart)selectedObject).getChildren().get(0)).getFigure().isEnabled()){
									DiagramEditorContextMenuProvider.this.getViewer().getContextMenu().getMenu().setVisible(false);
								}
							}
						}
					}
				}

				protected IAction showPropertiesViewAction = new Action(PASmultiMessages._UI_ShowPropertiesView_menu_item) {

					public void run() {
						try {
							PlatformUI.getWorkbench().getActiveWorkbenchWindow()
									.getActivePage().showView(
											"com.dravera.pas.PropertySheet");
						} catch (PartInitException ex) {
							// the view could not be opened; nothing to do
						}
					}
				};

				/**
				 * Adds the palette favourites actions for sensor, function and compound blocks.
				 */
				private void addActionForFavourites(Object selectedObject) {
					if(selectedObject instanceof SensorBlockEditPart || selectedObject instanceof FunctionBlockEditPart || selectedObject instanceof CompoundBlockEditPart){
						AbstractBlockEditPart selectedBlockEditPart = (AbstractBlockEditPart)selectedObject;
						menu.add(new Separator("group.add"));
						StringBuilder builderId = new StringBuilder("multi").append(".").append((selectedObject instanceof CompoundBlockEditPart)?"Component":selectedBlockEditPart.getAbstractBlock().getTypeId());
						FavouritesUtil.contributeActions(menu,DiagramEditorContextMenuProvider.this.getViewer().getEditDomain().getPaletteViewer(),builderId.toString());
					}
				}
			});
		} 
		catch (Exception e) {
			//log the error
			ExceptionLogger.logException(e);
			PmultiDiagramEditorPlugin.getInstance().logError("Error building context menu", e);
		}
	}

}
