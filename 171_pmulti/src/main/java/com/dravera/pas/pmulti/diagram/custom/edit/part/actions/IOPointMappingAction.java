/*
 * Context-menu action for diagram edit parts that opens the IO mapping dialog for a multi block, a
 * block interface or an input or output container. selectionChanged records the action and
 * selection and takes the first element. It then runs a chain of checks: authorisation, no current
 * PmultiPfDiagramEditor, a supported edit part type, an unprotected page for containers, a model
 * element, an active project, no connection-point or parameter category, no type editor, available
 * IO points in the matching direction, no nested structure type, and for inputs no existing
 * connection or mapping. Each failing check disables the action and stops the chain. run offers a
 * save, hands the stored selection, action and element to the dialog, then redraws the parent
 * block's interfaces. All helper predicates read _selectedObj, so selectionChanged must set it
 * first.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateIOMappingDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Launches {@link CreateIOMappingDialog} 
 */
public class IOPointMappingAction implements IObjectActionDelegate {

	/** The selected object (either block or block interface) */
	protected Object _selectedObj = null;
	/**
	 * Semantic element behind the selected notation Node, set in selectionChanged and handed to
	 * the dialog.
	 */
	protected Object _elementObj = null;
	/**
	 * Action and selection from the last selectionChanged call, passed on to the dialog.
	 */
	private IAction _action = null;
	private ISelection _selection = null;
	/**
	 * Created on the first getLogger call.
	 */
	protected static Logger logger = null;


	/** Gets the logger.
	 * @return the logger instance 
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IOPointMappingAction.class);
		}

		return logger;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				"Performing IO Mapping on " + _selectedObj);
		
		//Show save dialog.
		if (PmultiGUIUtil.showSaveDialog()) {
			// A true result from the save prompt ends the run before the dialog opens.
			return;
		}
			
		CreateIOMappingDialog dialog = new CreateIOMappingDialog(_selectedObj, _action, _selection, _elementObj);
		dialog.open();

		// Only a selection whose parent edit part is a block gets its interfaces redrawn after the
		// dialog closes.
		if (_selectedObj instanceof EditPart && 
				((EditPart)_selectedObj).getParent() instanceof AbstractBlockEditPart) {
			((AbstractBlockEditPart)((EditPart)_selectedObj).getParent()).redrawInterfaces();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		// Stored before any check, so run always sees the latest values even after an earlier
		// disable.
		_action = action;
		_selection = selection;
		if (!MultiUtils.isUserAuthorised()) {
			action.setEnabled(false);
			return;
		}
		
		// While a current PmultiPfDiagramEditor instance exists, mapping is never offered.
		if (PmultiPfDiagramEditor.getCurrent() != null) {
			action.setEnabled(false);
			return;
		}
		
		if (selection instanceof IStructuredSelection) {
			_selectedObj = ((IStructuredSelection) selection).getFirstElement();
			// Only these five edit part kinds can be mapped; anything else disables the action at
			// once.
			if (!(_selectedObj instanceof InputMultiEditPart) && 
					!(_selectedObj instanceof OutputMultiEditPart) &&
					!(_selectedObj instanceof AbstractInterfaceEditPart) &&
					!(_selectedObj instanceof InputContainerEditPart) &&
					!(_selectedObj instanceof OutputContainerEditPart)) {
				action.setEnabled(false);
				return;
			}
			
			// No IO mapping on containers of a protected page
			if (_selectedObj instanceof InputContainerEditPart || _selectedObj instanceof OutputContainerEditPart) {
				AbstractContainerEditPart containerEditPart = (AbstractContainerEditPart)_selectedObj;
				if(containerEditPart.getModel() instanceof Node){
					Node node = (Node) containerEditPart.getModel();
					// The page comes from the element of the node's diagram; a protected page
					// disables mapping on its containers.
					if(node.getDiagram() != null && node.getDiagram().getElement() instanceof Page){
						Page page = (Page) node.getDiagram().getElement();
						if (MultiModelUtils.checkProtection(page)) {
							action.setEnabled(false);
							return;
						}
					}
				}
			}
			
			// A model that is not a Node gives null here, which disables the action and skips
			// every later check.
			_elementObj = getElement(_selectedObj);
			if (_elementObj == null) {
				action.setEnabled(false);
			} else {
				if (!isActiveProject()) {
					action.setEnabled(false);
					return;
				}

				if (isConnectionOrParameterBlock() || isTypeEditorOrHasNoInstance()) {
					action.setEnabled(false);
					return;
				}

				if (!isIOPointAvailable()) {
					action.setEnabled(false);
					return;
				}
				if (isNestedType()) {
					action.setEnabled(false);
					return;
				}
				
				// Only the input side is checked for existing connections; output selections pass
				// this check while connected.
				if (isInput() && isConnected()) {
					action.setEnabled(false);
					return;
				}
			}
		} else {
			action.setEnabled(false);
		}
	}

	/**
	 * Returns the corresponding model element for the selected edit part.
	 * @param selectedObj the selected edit part
	 * @return the model element, or <code>null</code> if the model is no {@link Node}
	 */
	private Object getElement(Object selectedObj) {
		Object element = null;
		Object model = ((ShapeNodeEditPart) _selectedObj).getModel();
		if (model instanceof Node) {
			element = ((Node)model).getElement();
		}
		return element;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/*================ Utility methods =============*/

	/**
	 * Returns if the project which contains the selection is active or not.
	 * @return <code>true</code> if the selection is part of an active project.
	 */
	protected boolean isActiveProject() {
		// Containers resolve their project through their page, while blocks and interfaces resolve
		// it directly; a missing project or any other edit part type gives false.
		Project project = null;
		if(_selectedObj instanceof AbstractContainerEditPart){
			AbstractContainerEditPart ep = (AbstractContainerEditPart)_selectedObj;
			Node node = (Node)ep.getModel();
			AbstractContainer container = (AbstractContainer) node.getElement();
			project = container.getPage().getProject();
			if(project != null){
				return project.isActive();
			}
		}
		else if(_selectedObj instanceof AbstractBlockEditPart){
			AbstractBlockEditPart ep = (AbstractBlockEditPart)_selectedObj;
			Node node = (Node)ep.getModel();
			AbstractBlock block = (AbstractBlock)node.getElement();
			project = block.getProject();
			if(project != null){
				return project.isActive();
			}
		}
		else if(_selectedObj instanceof AbstractInterfaceEditPart){
			AbstractInterfaceEditPart ep = (AbstractInterfaceEditPart)_selectedObj;
			Node node = (Node)ep.getModel();
			BlockInterface intf = (BlockInterface)node.getElement();
			// Interfaces owned by an InputMulti or OutputMulti count as inactive, so the action
			// stays disabled for them.
			if ((intf.getParent() instanceof InputMulti) || (intf.getParent() instanceof OutputMulti)) {
				return false;
			}
			project = intf.getProject();
			if(project != null){
				return project.isActive();
			}
		}

		return false;
	}

	/**
	 * @return <code>true</code> if the selection has the connection point or parameter category.
	 */
	protected boolean isConnectionOrParameterBlock() {
		// For an InputMulti the category of its output interface decides, for an OutputMulti that
		// of its input, and for a plain interface its own category.
		if(_selectedObj instanceof InputMultiEditPart){
			InputMultiEditPart ep = (InputMultiEditPart)_selectedObj;
			Node node = (Node)ep.getModel();
			InputMulti inputMultiBlock = (InputMulti) node.getElement();
			if (inputMultiBlock.getOutput().getCategory() == InterfaceCategory.CONNECTION_POINTS || 
					inputMultiBlock.getOutput().getCategory() == InterfaceCategory.PARAMETERS) {
				return true;
			}
		}else if(_selectedObj instanceof OutputMultiEditPart){
			OutputMultiEditPart outputEditPart = (OutputMultiEditPart)_selectedObj;
			Node node = (Node)outputEditPart.getModel();
			OutputMulti outputMultiBlock = (OutputMulti) node.getElement();
			InterfaceCategory category = outputMultiBlock.getInput().getCategory();

			if (category == InterfaceCategory.CONNECTION_POINTS || category == InterfaceCategory.PARAMETERS) {
				return true;
			}
		}else if(_selectedObj instanceof AbstractInterfaceEditPart){
			AbstractInterfaceEditPart ep = (AbstractInterfaceEditPart)_selectedObj;
			Node node = (Node)ep.getModel();
			BlockInterface intf = (BlockInterface)node.getElement();
			InterfaceCategory category = intf.getCategory();
			if (category == InterfaceCategory.CONNECTION_POINTS || category == InterfaceCategory.PARAMETERS) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return <code>true</code> if at least one IO point of the selection's direction exists.
	 */
	private boolean isIOPointAvailable() {
		List ioPoints = null;
		// The edit part type chooses the direction: input containers, multis and interfaces use
		// input points, and output ones use output points. Any other type leaves the list null and
		// yields false.
		if (_selectedObj instanceof InputContainerEditPart || _selectedObj instanceof InputMultiEditPart || _selectedObj instanceof InputInterfaceEditPart) {
			ioPoints = getInputIOPoints();
		}
		else if (_selectedObj instanceof OutputContainerEditPart || _selectedObj instanceof OutputInterfaceEditPart) {
			ioPoints = getOutputIOPoints();
		}
		else if (_selectedObj instanceof OutputMultiEditPart) {
			ioPoints = getOutputIOPoints();
		}
		// At least one entry in the combined list is enough.
		return ioPoints != null && ioPoints.size() >= 1;
	}

	/**
	 * @return all input IO points of the supported data types
	 */
	private List getInputIOPoints() {
		// Concatenates the controller's input IO point lists for seven fixed codes; addAll keeps
		// any entry that appears in more than one list.
		List ioPoints = new ArrayList();
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(3));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(9));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(12));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(14));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(13));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(5));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(4));
		
		return ioPoints;
	}

	/**
	 * @return all output IO points of the supported data types
	 */
	private List getOutputIOPoints() {
		// Same seven codes as the input side, taken in the same order.
		List ioPoints = new ArrayList();
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(3));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(9));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(12));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(14));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(13));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(5));
		ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(4));

		return ioPoints;
	}

	private boolean isInput() {
		if ((_selectedObj instanceof InputContainerEditPart || _selectedObj instanceof InputMultiEditPart || _selectedObj instanceof InputInterfaceEditPart)) {
			return true;
		}
		return false;
	}

	private boolean isTypeEditorOrHasNoInstance() {
		boolean noInstance = false;
		// The root contents are cast to PageEditPart; a page shown in a type editor returns true,
		// and every other case ends with false.
		if (_selectedObj instanceof ShapeNodeEditPart) {
			ShapeNodeEditPart ep = (ShapeNodeEditPart) _selectedObj;
			PageEditPart pep = (PageEditPart) ep.getRoot().getContents();
			if (pep.isTypeEditor()) {
				//Inside type editor
				//No AutoIOMapping
				return true;
			}

			Object model = pep.getModel();
			if (!((Page)((Diagram)model).getElement()).isTopPage()) {
				if (pep.isTypeEditor()) {
					//No AutoIOMapping
					return true;
				}
			}
		}
		return noInstance;
	}


	private boolean isConnected() {
		// Containers and other kinds return false, and so does a selection without an interface
		// instance.
		if (_selectedObj instanceof AbstractBlockEditPart || _selectedObj instanceof AbstractInterfaceEditPart) {
			EditPart pBlockEP = (EditPart) _selectedObj;
			TInterfaceInstance iImplIface = PmultiGUIUtil.getInterfaceInstance(pBlockEP);
			if (iImplIface == null)
				return false;
			// An input interface counts as connected when it has any source or any target
			// connection.
			if (_selectedObj instanceof InputInterfaceEditPart) {
				
				InputInterfaceEditPart iIface = (InputInterfaceEditPart)_selectedObj;
				List connections = iIface.getSourceConnections();
				if(connections !=null && connections.size()>0){
					return true;
				}
				connections = iIface.getTargetConnections();
				if(connections !=null && connections.size()>0){
					return true;
				}
			}
			else if(_selectedObj instanceof InputMultiEditPart) {
				// For an input multi, the instance's block interface is cast to InputInterface,
				// and a non-null connection counts as connected.
				InputInterface inputInterface = (InputInterface)(iImplIface.getBlockInterface());
				if (inputInterface.getConnection() != null) {
					return true;
				}
			}
			
			
			// When no direct connection is found, a mapping of the multi domain object at any
			// struct level also counts as connected.
			if (StructUtils.isMappedAtAnyLevel(iImplIface.getMultiDomainObject())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Transactional command that saves the page shown by the given editor.
	 */
	class SavePageCommand extends AbstractMultiTransactionalCommand {
		/**
		 * this editor 
		 */
		private final PmultiDiagramEditor _editor;

		/**
		 * 
		 * @param editor
		 *            of this command is to run on
		 */
		public SavePageCommand(PmultiDiagramEditor editor) {
			// Passing the editor's editing domain to the base command runs the save inside that
			// domain's transaction.
			super(editor.getEditingDomain());
			_editor = editor;
		}

		/** Does the save action. */
		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			// The diagram's element is cast to Page; an OK result is returned once savePage
			// returns normally.
			MultiModelUtils.savePage((Page)_editor.getDiagram().getElement());
			return CommandResult.newOKCommandResult();
		}
	}
	
	private boolean isNestedType() {
		// Only interface edit parts are checked. Their data type is tested against their project
		// for a nested structure, and a nested type disables the action.
		if (_selectedObj instanceof AbstractInterfaceEditPart) {
			AbstractInterfaceEditPart ep = (AbstractInterfaceEditPart) _selectedObj;
			Node node = (Node) ep.getModel();
			BlockInterface intf = (BlockInterface) node.getElement();
			AIfaceDataType datatype = intf.getDatatype();
			Project project = intf.getProject();
			// Nested structure type
			if (StructUtils.isDDTWithNesting(project, datatype)) {
				return true;
			}
		}
		return false;
	}
	
}
