/*
 * Base for object-contributed actions that create an input or output interface block inside a
 * container on a diagram page and, for inter-resource interfaces, connect it to a given interface.
 * selectionChanged or setPage stores the container edit part and its page. The constructors fix
 * the safety type and category, and optionally a datatype, a name and a source interface. run
 * checks the page, builds a CreateBlockCommand and executes it in the diagram's undo context. It
 * then takes the container's first child and, when an interface was given, validates and adds a
 * Connection inside a transaction. It ends by putting the block into edit mode and selecting it.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Actions for creating a safe or standard input(output) interface block.
 * Parameter type is set. 
 */
public abstract class AbstractCreateSafeStandardBlockAction implements IObjectActionDelegate {
	
	private static Logger logger = null;
	
	public static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(AbstractCreateSafeStandardBlockAction.class);
		}
		return logger;
	}

	/**
	 * Set by selectionChanged or setPage. run dereferences it, so one of them must be called
	 * before run.
	 */
	protected ShapeNodeEditPart _editPart;
	protected Safetytype _safetyType;
	private final InterfaceCategory _interfaceCategory;
	protected Page _page;
	/**
	 * When non-null, run uses the CreateBlockCommand constructor that also takes this datatype and
	 * _name.
	 */
	protected AIfaceDataType _type = null;
	protected String _name = null;
	/**
	 * Holds the command built by the most recent run, readable through getCreateBlockCommand.
	 */
	private CreateBlockCommand _createBlockCommand = null;  
	/**
	 * Only when this is set does run try to connect the new block.
	 */
	private BlockInterface _interface = null; 
	
	public AbstractCreateSafeStandardBlockAction(Safetytype safetyType, InterfaceCategory interfaceCategory, BlockInterface pInterface) {
		_safetyType = safetyType; 
		_interfaceCategory = interfaceCategory;
		_interface = pInterface;
	}

	public AbstractCreateSafeStandardBlockAction(InterfaceCategory interfaceCategory, BlockInterface pInterface) {
		// The safety type, datatype and name all come from the interface. For arrays, both the
		// array and its element type get the same safe flag. For example, a SAFE interface of
		// array type sets both to true, and any other safety type sets both to false.
		_safetyType = pInterface.getSafetytype(); 
		_interfaceCategory = interfaceCategory;
		_interface = pInterface;
		_type = StructUtils.getDatatypeForString(pInterface, _interface.getType());
		if(_type instanceof IfaceDataTypeArray){
			boolean isSafe = (_safetyType == Safetytype.SAFE)?true:false;
			_type.setSafe(isSafe);
			((IfaceDataTypeArray)_type).getArrayType().setSafe(isSafe);
		}
		_name = pInterface.getName();
	}

	/**
	 * The datatype is given directly, but _name stays null.
	 */
	public AbstractCreateSafeStandardBlockAction(Safetytype safetyType, InterfaceCategory interfaceCategory, AIfaceDataType pDataType) {
		_safetyType = safetyType; 
		_interfaceCategory = interfaceCategory;
		_type = pDataType;
	}

	public AbstractCreateSafeStandardBlockAction(Safetytype safetyType, InterfaceCategory interfaceCategory) {
		_safetyType = safetyType; 
		_interfaceCategory = interfaceCategory;
	}

	/**
	 * Does Nothing.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	@SuppressWarnings("unused")
	public void run(boolean add) {
		run(null);
	}

	/**
	 * Notifies this action delegate that the associated action has been chosen by the user. This method is not called when the chosen action is checked (or unchecked).
	 * 
	 * @param action the action proxy that handles the presentation portion of the drop down menu
	 */
	public void run(IAction action) {
		// There is nothing to do without a page from selectionChanged or setPage, or without a
		// component block type on that page.
		if (_page == null) {
			return;
		}
		ComponentBlockType cbType = _page.getCbType();
		if(cbType == null) {
			return;
		}
   		
		// A protected page stops the action before anything is logged or created.
		if(MultiModelUtils.checkProtection(_page)) return;
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User clicked "+_interfaceCategory.getName() + " on "+cbType);

		if(_type != null){
			_createBlockCommand = new CreateBlockCommand(MultiModelUtils.getTransactionalEditingDomain(_page.getProject()), (AbstractContainerImpl)((NodeImpl)_editPart.getModel()).getElement(), getElementType(), _safetyType, _interfaceCategory, _type, _name); ;
       }else{
			_createBlockCommand = new CreateBlockCommand(MultiModelUtils.getTransactionalEditingDomain(_page.getProject()), (AbstractContainerImpl)((NodeImpl)_editPart.getModel()).getElement(), getElementType(), _safetyType, _interfaceCategory); ;
       }

		try{
			// Adding the diagram command stack's undo context puts the creation into the editor's
			// undo history. The cast requires the viewer's stack to be a DiagramCommandStack.
			_createBlockCommand.addContext(((DiagramCommandStack)_editPart.getViewer().getEditDomain().
			getCommandStack()).getUndoContext());

			// An execution failure is logged and printed, and run then continues with the
			// edit-part checks below.
			OperationHistoryFactory.getOperationHistory().execute(_createBlockCommand, new NullProgressMonitor(), null);
		}catch (ExecutionException e) {
			ExceptionLogger.logException((Exception)e);
			e.printStackTrace();
		}
		
		// The container's first child edit part is taken as the block to connect, edit and select.
		if(_editPart.getChildren().size() > 0){
			AbstractBlockEditPart blkEditPart = (AbstractBlockEditPart) _editPart.getChildren().get(0);
			
			//make connection if needed
			if(_interface != null &&
					(blkEditPart instanceof InputMultiEditPart ||
					 blkEditPart instanceof OutputMultiEditPart)){//inter-resource interface
				//check whether the connection is possible
				ConnectionValidationManager manager = new ConnectionValidationManager();
				ConnectionValidationManager.ConnecionValidationResult result = null;
				// An input interface is paired with the new InputMulti's output, and an output
				// interface with the new OutputMulti's input.
				if(_interface instanceof InputInterface ){
					final InputInterface input = (InputInterface) _interface;
					final OutputInterface outIF = ((InputMulti) ((Node)blkEditPart.getModel())
							.getElement()).getOutput();
					result = manager.isConnectionPossible(outIF, input);
				}else if(_interface instanceof OutputInterface ){
					final OutputInterface outIF = (OutputInterface) _interface;
					final InputInterface input = ((OutputMulti) ((Node)blkEditPart.getModel())
							.getElement()).getInput();
					result = manager.isConnectionPossible(outIF, input);
				}
				// If validation fails, only a message is shown. The block stays created and is
				// still selected below.
				if(!result.getResult()){
					PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), result.getMessage());
				}else{
					// The model change runs as a transaction on the project's editing domain. The
					// runnable recomputes the same interface pair as the validation above.
					MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(_page.getProject()), 
							new Runnable(){
						public void run(){
							if(_interface instanceof InputInterface ){
								final InputInterface input = (InputInterface) _interface;
								final OutputInterface outIF = ((InputMulti) ((Node)blkEditPart.getModel())
										.getElement()).getOutput();
								final Connection newConnection = PmultiFactory.eINSTANCE.createConnection();
								newConnection.setInputInterface(input);
								// In both branches the output interface's address goes on the left
								// and the input interface's address on the right.
								newConnection.setRight(input.getAddressName());
								newConnection.setOutputInterface(outIF);
								newConnection.setLeft(outIF.getAddressName());
								_page.addConnection(newConnection);
							}else if(_interface instanceof OutputInterface ){
								final OutputInterface outIF = (OutputInterface) _interface;
								final InputInterface input = ((OutputMulti) ((Node)blkEditPart.getModel())
										.getElement()).getInput();
								final Connection newConnection = PmultiFactory.eINSTANCE.createConnection();
								newConnection.setInputInterface(input);
								newConnection.setRight(input.getAddressName());
								newConnection.setOutputInterface(outIF);
								newConnection.setLeft(outIF.getAddressName());
								_page.addConnection(newConnection);
							}
						}
					});			
				}
			}
			// Edit mode and selection happen whether or not a connection was made.
			blkEditPart.enableEditMode();
			EditPartViewer viewer = blkEditPart.getViewer();
			viewer.select(blkEditPart);
		}
	}

	/**
	 * Returns the command for creating the block.
	 * @return command
	 */
	public CreateBlockCommand getCreateBlockCommand() {
		return _createBlockCommand;
	}
	
	/**
	 * get the element type
	 * @return
	 */
	protected IElementType getElementType() {
		// The element type follows the container's edit part class. For example, an input
		// container gives InputMulti_2001, and any other part falls back to FunctionBlock_2011.
		if (_editPart instanceof InputContainerEditPart) {
			return PmultiElementTypes.InputMulti_2001;
		} else if (_editPart instanceof OutputContainerEditPart) {
			return PmultiElementTypes.OutputMulti_2003;
		} else {
			return PmultiElementTypes.FunctionBlock_2011; 
		}
	}

	/**
	 * Notifies this action delegate that the selection in the workbench has changed.
	 * Stores the selected container edit part and its page.
	 * @param action,selection
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		// The action is enabled only for an authorised user whose first selected element is an
		// input or output container. Its parent must be a PageEditPart that is not open in the
		// variable-watch controller, and the page must belong to a writable project.
		boolean isEnabled = false;
		
		if (MultiUtils.isUserAuthorised() && selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() > 0) {
				if (structuredSelection.getFirstElement() instanceof AbstractContainerEditPart ) {					
					// _editPart is stored before the parent checks, so it is replaced even when
					// the action ends up disabled.
					_editPart = (AbstractContainerEditPart) structuredSelection.getFirstElement();
					EditPart parent = _editPart.getParent();
					if (!(parent instanceof PageEditPart)) {
						action.setEnabled(false);
						return;
					}
					PageEditPart pageEP = (PageEditPart) parent;
					if(PmultiVwController.getInstance().isPepOpen(pageEP)){
						action.setEnabled(false);
						return;
					}
					// The page is the semantic element behind the diagram model of the parent page
					// edit part.
					_page = (Page) ((DiagramImpl) pageEP.getModel()).getElement();
					boolean activeProj = MultiUtils.isChildOfWritableProject(_page);
					if (!activeProj) {
						action.setEnabled(false);
						return;
					}
					isEnabled = _editPart instanceof InputContainerEditPart || _editPart instanceof OutputContainerEditPart;
				}
			}
		}
	  	action.setEnabled(isEnabled);
	}
	
	/**
	 * set page object
	 */
	public void setPage(ShapeNodeEditPart editPart){
		// Unlike selectionChanged, this applies no checks. _page keeps its previous value when the
		// parent is not a PageEditPart.
		_editPart = editPart;
		EditPart parent = _editPart.getParent();
		if(parent instanceof PageEditPart){
			PageEditPart pageEP = null;
			pageEP = (PageEditPart) parent;
			_page = (Page) ((DiagramImpl) pageEP.getModel()).getElement();
		}
	}
}
