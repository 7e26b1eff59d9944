/*
 * Accepts drags from the project view's common viewer onto the multi diagram editor and turns them
 * into create requests. The first selected element picks the block factory for a single
 * DnDRequest. That request is kept in a field and reused on every drag-over event until a drop
 * clears it. On each drag-over the one selected object is checked against the kind of edit part
 * under the cursor, and the event detail is set to copy or none. For interface and container
 * targets the request is also filled with the target part, the target block and the IO variable to
 * drop, for use when the drop is carried out.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl;
import com.dravera.pas.pmulti.pmultiModel.types.util.IEC1131BlockFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Drag-over decisions are made by writing the detail of the current DropTargetEvent in
 * handleDragOver; the superclass supplies the target edit part, the drop location and the drop
 * handling itself.
 */
public class DiagramDnDListener extends AbstractTransferDropTargetListener {

	/**
	 * Read during drag-over for its root page edit part and for the diagram edit part that hosts
	 * refusal messages, and focused again after a drop.
	 */
	private PmultiDiagramEditor _multiDiagramEditor = null;
	/**
	 * Shared by createTargetRequest, getTargetRequest and handleDragOver; while null, the next
	 * getTargetRequest builds a fresh one, and drop sets it back to null so each drag starts from
	 * an empty DnDRequest.
	 */
	private Request request = null;

	/**
	 * For the drag and drop functionality in the editor
	 * 
	 * @param multiDiagramEditor
	 * @param viewer
	 * @param xfer
	 */
	public DiagramDnDListener(final PmultiDiagramEditor multiDiagramEditor, final EditPartViewer viewer, final Transfer xfer) {
		// The viewer and transfer go to the superclass; only the editor reference is kept here.
		super(viewer, xfer);
		_multiDiagramEditor = multiDiagramEditor;
	}
	
	@Override
	protected Request createTargetRequest()
	{
		// The new request is typed as a create request, gets a factory chosen from the current
		// selection, and is stored in the field so later calls reuse the same object.
		final DnDRequest request = new DnDRequest();
		request.setType(RequestConstants.REQ_CREATE);
		updateFactory(request);
		this.request = request;
		return request;
	}

	/**
	 * Picks the factory from the first element of the project view selection: a ComponentBlockType
	 * gets a ComponentBlockFactory, and a Program gets an AspectBlockFactory bound to that
	 * program. For any other element, or an empty selection (first element null), the factory
	 * already on the request is left unchanged, so a reused request keeps the factory of an
	 * earlier selection.
	 */
	private void updateFactory(final DnDRequest request) {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		
		if(selection.getFirstElement() instanceof ComponentBlockType){
			request.setFactory(new ComponentBlockFactory());
		}else if(selection.getFirstElement() instanceof Program ) {			
			request.setFactory(new AspectBlockFactory((Program) selection.getFirstElement()));
		}
	}
	
	/**
	 * Only the drop location is refreshed here; the factory and the target data are refreshed in
	 * getTargetRequest and handleDragOver.
	 */
	@Override
	protected void updateTargetRequest() {
		((CreateRequest) getTargetRequest()).setLocation(getDropLocation());
	}
	
	/**
	 * Builds the request lazily on first use; on every later call the factory is chosen again from
	 * the current selection, so a selection change between drag events is picked up without
	 * creating a new request.
	 */
	@Override
	protected Request getTargetRequest() {
		if (request == null)
			request = createTargetRequest();
		else if(request instanceof DnDRequest)
			updateFactory((DnDRequest)request);
		return request;

	}
	
	/**
	 * Receives true if the dropping of the element is forbidden, false otherwise
	 * 
	 * @param selectedElem
	 * @param container
	 * @return dropForbidden
	 */
	private boolean isDropForbidden(final Object selectedElem, final AbstractContainer container) {
		// Each check returns true (forbidden) at the first failure, in this order: protected page,
		// selection not an IMInterface, inactive page project, container that already holds a
		// block. A false result comes only from the branch for 1131 execution-type interfaces or
		// component block types, and only when the selection is neither a component type from an
		// inactive project nor a TypeDefinitions object; everything else falls through to true.
		Page page = container.getPage();
		if (MultiModelUtils.checkProtection(page))
			return true;
		if (!(selectedElem instanceof IMInterface))
			return true;
		if (!page.getProject().isActive())
			return true;
		if (container.getBlock() != null)
			return true;
		if (((selectedElem instanceof IMInterface) && (Validate1131Utility.is1131IMExecutionType((IMInterface) selectedElem)))
				|| selectedElem instanceof ComponentBlockType) {
			if (selectedElem instanceof ComponentBlockTypeImpl && !((ComponentBlockTypeImpl)selectedElem).getProject().isActive())
				return true;
			if (selectedElem instanceof TypeDefinitions)
				return true;
			return false;				
		}
		return true;
	}
	
	/**
	 * Checks the dragged selection against the edit part under the cursor and
	 * sets the drop detail of the current event accordingly.
	 */
	@Override
	protected void handleDragOver() {
		// The superclass call comes first so that getTargetEditPart below reflects the part under
		// the current cursor; authorisation is then checked before anything else, so an
		// unauthorised user gets none of the messages the later checks can show.
		super.handleDragOver();
		// Every rejection sets DROP_NONE. DROP_COPY is set only after the checks
		// shared by all targets, and the branches below may override it.
		if (!MultiUtils.isUserAuthorised()) {
			getCurrentEvent().detail = DND.DROP_NONE;
			return;
		}
		
		// Fetching the request also re-selects its factory from the current selection.
		DnDRequest request = (DnDRequest) getTargetRequest();
		EditPart tep = getTargetEditPart();
		// The dragged element is read from the project view selection rather than from the
		// transfer data; exactly one element, and only a PObject, may be dragged.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		if (selection.size() != 1) {
			getCurrentEvent().detail = DND.DROP_NONE;
			return;
		}

		Object o = selection.getFirstElement();
		if (!(o instanceof PObject)) {
			getCurrentEvent().detail = DND.DROP_NONE;
			return;
		}
		
		PObject selectedPObject = (PObject)o;		
		getCurrentEvent().detail = DND.DROP_COPY;
		// The viewer's root contents are taken as the page edit part; the interface and container
		// branches ask it whether this is a type editor, and refuse those drops when it is.
		Object rootContainer = _multiDiagramEditor.getViewer().getRootEditPart().getContents();
		PageEditPart pep = (PageEditPart)rootContainer;
		// Function block container target: the selection must first pass isDropForbidden for the
		// container model element behind the part. Component types and 1131 execution-type
		// interfaces are then each validated as a block added to that container.
		if(tep instanceof FunctionBlockContainerEditPart) {
			FunctionBlockContainerEditPart fbcep = (FunctionBlockContainerEditPart) tep;
			AbstractContainer ac = (AbstractContainer) ((View) fbcep.getModel()).getElement();
			if (isDropForbidden(selectedPObject, ac)) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
			
			if(selectedPObject  instanceof ComponentBlockType) {
				ComponentBlockType componentBlockType = (ComponentBlockType) selectedPObject;
				// The block type is looked up by the component's name in the compound-block
				// category of the page's type controller, then validated as a CompoundBlock
				// element; a failing status refuses the drop and shows its message on the diagram.
				TypesController typesController = TypesController.getInstance(ac.getPage());
				BlockType blockType = typesController.getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), componentBlockType.getName());
				IStatus status = AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(ac, blockType, PmultiElementTypes.CompoundBlock_2017);
				if (!status.isOK()) {
					getCurrentEvent().detail = DND.DROP_NONE;
					PlatformMessageHandler.getInstance().showMessage(_multiDiagramEditor.getDiagramEditPart(), status.getMessage());
					return;
				}
			}
			
			if(selectedPObject instanceof IMInterface && Validate1131Utility.is1131IMExecutionType((IMInterface) selectedPObject)) 
			{
				// When an active editor exists and is not a PmultiDiagramEditor, or the interface
				// belongs to a different project than the page, the detail becomes none. Nothing
				// returns here, so the checks that follow still run and may show their own
				// messages, and no later line in this branch sets the detail back to copy.
				IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				if(selectedPObject.getProject() != ac.getPage().getProject() || (editor != null && !(editor instanceof PmultiDiagramEditor))) {
					getCurrentEvent().detail = DND.DROP_NONE;
				}
				
				Program pou = (Program)selectedPObject;
				String pouName = pou.getName();
				// Program-type POUs and SFC POUs are each refused with a message naming the POU;
				// neither check returns, so both messages can appear for one drag and the block
				// type below is still built.
				if (pou.getType() == ProgramType.PROGRAM_LITERAL)
				{
					getCurrentEvent().detail = DND.DROP_NONE;
					PlatformMessageHandler.getInstance().showMessage(_multiDiagramEditor.getDiagramEditPart(), NLS.bind(PASmultiMessages.Element_Not_Allowed_To_Be_Drop_Error_Message, new Object[] { pouName }));
				}
				if(pou.getLanguage() == POULanguage.SFC){
					getCurrentEvent().detail = DND.DROP_NONE;
					PlatformMessageHandler.getInstance().showMessage(_multiDiagramEditor.getDiagramEditPart(), NLS.bind(PASmultiMessages.SFC_POU_Not_Allowed_To_Be_Drop_Error_Message, new Object[] { pouName }));
				}
				
				// The factory works on the Eclipse project of the selection's PAS project. A null
				// transient block type is reported as a recursion error for that POU and ends the
				// check; otherwise the type is validated as an AspectBlock in the container.
				final IEC1131BlockFactory factory = new IEC1131BlockFactory(PlatformLogicPlugin.getProjectManager().getPasProject(selectedPObject.getProject()).getEclipseProject());
				BlockType blockType = factory.getTransientBlockType(pouName);
				if (blockType == null) 
				{
					getCurrentEvent().detail = DND.DROP_NONE;
					PlatformMessageHandler.getInstance().showMessage(_multiDiagramEditor.getDiagramEditPart(), NLS.bind(PASmultiMessages.POU_HAS_RECURSIVE_ERROR, new Object[] { pouName }));
					return;
				}
				IStatus status = AbstractBlockContainerValidationHelper.getInstance().validToAddBlock(ac, blockType, PmultiElementTypes.AspectBlock_2014);
				if (!status.isOK()) {
					getCurrentEvent().detail = DND.DROP_NONE;
					PlatformMessageHandler.getInstance().showMessage(_multiDiagramEditor.getDiagramEditPart(), status.getMessage());
					return;
				}				
			}
		}
		else if(tep instanceof InputInterfaceEditPart) {
			// Input interface target: the request is cleared first because the same DnDRequest
			// survives from earlier drag-over events and may still carry another target's flags
			// and variable. A selected IM variable must be an input; other PObjects pass here and
			// are matched against IO points further down.
			resetRequestData(request);
			if (selectedPObject instanceof IMAbstractVariable && !((IMAbstractVariable)selectedPObject).isInput()) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
			
			// This is the same part as tep. Its notation node's element must be a BlockInterface
			// for any IO point to be chosen; otherwise isDropInputPoint stays false and the drop
			// is refused below.
			EditPart ep = getTargetEditPart();
			request.setTargetObject(ep);
			Node node = (Node)ep.getModel();	
			EObject nodeElement = node.getElement();
			if(nodeElement instanceof BlockInterface) {
				BlockInterface intf = (BlockInterface) nodeElement;
				request.setBlockInterface(intf);
				request.setTargetInputMultiBlock(intf.getBlock());
				InterfaceCategory category = intf.getCategory();
				
				// Connection-point and parameter interfaces never take a dropped IO point.
				if(category == InterfaceCategory.CONNECTION_POINTS || category == InterfaceCategory.PARAMETERS) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				Project targetProject = intf.getProject();
				Project srcProject = selectedPObject.getProject();				
				// Refused in a type editor, and when the interface's project is missing or
				// inactive or has a different id from the selection's project (see
				// isTargetSrcProjectSame).
				if(pep.isTypeEditor() 
						|| !isTargetSrcProjectSame(targetProject, srcProject)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				// An input interface that already has a connection cannot take another one.
				if(PmultiGUIUtil.isConnected((InputInterfaceEditPart)tep)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}	
				
				TInterfaceInstance imInterface = PmultiGUIUtil.getInterfaceInstance(tep);
				// The instanceof test is false only for a null result, so this refuses an
				// interface with no instance.
				if (!(imInterface instanceof TInterfaceInstance)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				request.setMultiVariable(imInterface);
				
				// The dropped variable is chosen one of two ways. A variable of user-defined data
				// type is used directly. For anything else, the input IO points are scanned for a
				// Boolean, non-extension point whose grandparent has the selection's id, and the
				// first match wins: an object owning Boolean inputs A then B sets A.
				if(selectedPObject instanceof IMVariable && ((IMVariable) selectedPObject).getDatatype() instanceof IfaceDataTypeUserDefined) {
					request.setDropInputPoint(true);
					request.setDroppedIOVariable((IMAbstractVariable)selectedPObject);
				} else {
					PmultiInterfaceModelController controller = PmultiInterfaceModelController.getInstance();
					List<IMAbstractVariable> imInterfaces = controller.getInputIOPointsList(3);
					for (IMAbstractVariable ioVariable : imInterfaces) {
						if (ioVariable.getDatatype() instanceof IfaceDataTypeBool && !(ioVariable instanceof IMAbstractVariableExtension)) {
							PBaseObject obj = ioVariable.getParent().getParent();
							if(obj.getId().equals(selectedPObject.getId())) {
								request.setDropInputPoint(true);
								request.setDroppedIOVariable(ioVariable);
								break;
							}
						}
					}
				}
			}
			
			// True only if one of the two paths above found a variable; in every other case,
			// including a node element that is not a BlockInterface, the drop is refused.
			if(!request.isDropInputPoint()) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}

			// A true result from showSaveDialog refuses the drop, even though the request data has
			// already been filled.
			if (PmultiGUIUtil.showSaveDialog())
			{
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
			
		} else if(tep instanceof OutputInterfaceEditPart) {
			// Output interface target: mirrors the input interface branch with output checks,
			// starting from a cleared request for the same reason.
			resetRequestData(request);
			if (selectedPObject instanceof IMAbstractVariable && !((IMAbstractVariable)selectedPObject).isOutput()) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
			
			EditPart ep = getTargetEditPart();
			request.setTargetObject(ep);
			Node node = (Node)ep.getModel();
			EObject nodeElement = node.getElement();
			if(nodeElement instanceof BlockInterface) {
				BlockInterface intf = (BlockInterface) nodeElement;
				request.setBlockInterface(intf);
				// The interface's owning block must be an AbstractBlock before it is recorded as
				// the target output multi-block.
				if (!(intf.getBlock() instanceof AbstractBlock)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				request.setTargetOutputMultiBlock(intf.getBlock());
				InterfaceCategory category = intf.getCategory();
				
				if(category == InterfaceCategory.CONNECTION_POINTS || category == InterfaceCategory.PARAMETERS) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				Project targetProject = intf.getProject();
				Project srcProject = selectedPObject.getProject();				
				if(pep.isTypeEditor() 
						|| !isTargetSrcProjectSame(targetProject, srcProject)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				TInterfaceInstance imInterface = PmultiGUIUtil.getInterfaceInstance(tep);
				if (!(imInterface instanceof TInterfaceInstance)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				request.setMultiVariable(imInterface);

				// Same two-way choice as for input interfaces, but the scan runs over the output
				// IO points and also requires isOutput on each point.
				if(selectedPObject instanceof IMVariable && ((IMVariable) selectedPObject).getDatatype() instanceof IfaceDataTypeUserDefined) {
					request.setDropOutputPoint(true);
					request.setDroppedIOVariable((IMAbstractVariable)selectedPObject);
				} else {
					PmultiInterfaceModelController controller = PmultiInterfaceModelController.getInstance();						
					List<IMAbstractVariable> imInterfaces = controller.getOutputIOPointsList(3);
					for (IMAbstractVariable ioVariable : imInterfaces) {
						if (ioVariable.isOutput() && ioVariable.getDatatype() instanceof IfaceDataTypeBool && !(ioVariable instanceof IMAbstractVariableExtension)) {
							PBaseObject obj = ioVariable.getParent().getParent();
							if(obj.getId().equals(selectedPObject.getId())) {
								request.setDropOutputPoint(true);
								request.setDroppedIOVariable(ioVariable);
								break;
							}
						}
					}					
				}					
			}

			if(!request.isDropOutputPoint()) {
				getCurrentEvent().detail =  DND.DROP_NONE;
				return;
			}
						
			if (PmultiGUIUtil.showSaveDialog())
			{
				getCurrentEvent().detail =  DND.DROP_NONE;
				return;
			}
		} else if(tep instanceof InputContainerEditPart) {
			// Input container target: the request is cleared, and a selected IM variable must be
			// an input. The node element is cast to AbstractContainer; only an InputContainer
			// fills the request, and any other container leaves isDropInputPoint false, so the
			// drop is refused.
			resetRequestData(request);
			if (selectedPObject instanceof IMAbstractVariable && !((IMAbstractVariable)selectedPObject).isInput()) {
				getCurrentEvent().detail =  DND.DROP_NONE;
				return;
			}
				
			EditPart ep = getTargetEditPart();
			request.setTargetObject(ep);
			Node node = (Node)ep.getModel();
			AbstractContainer container = (AbstractContainer)node.getElement();
			if(container instanceof InputContainer) {
				Page page = ((InputContainer)container).getPage();
				
				Project targetProject = page.getProject();
				Project srcProject = selectedPObject.getProject();				
				// Same type-editor and project rule as the interface branches, with the page's
				// project as the target.
				if(pep.isTypeEditor() 
						|| !isTargetSrcProjectSame(targetProject, srcProject)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				InputMulti targetInputMultiBlock = null;
				InputContainer ipContainer = (InputContainer)container;
				// A container that already holds an InputMulti makes it the target block, unless
				// its output is a connection point or parameter, its interface instance's domain
				// object is mapped at any level, or the matching compound-block interface is
				// connected. An empty container is accepted only on an unprotected page, and then
				// no target block is set.
				if(ipContainer.getBlock() != null) {
					targetInputMultiBlock = (InputMulti)ipContainer.getBlock();
					if(isConnectionOrParameterBlock(targetInputMultiBlock)) {
						getCurrentEvent().detail = DND.DROP_NONE;
						return;
					}
					
					TInterfaceInstance multiVariable = ComponentUpdater.getInterfaceInstance(targetInputMultiBlock, null);
					if(multiVariable != null) {
						if(StructUtils.isMappedAtAnyLevel(multiVariable.getMultiDomainObject())) {
							getCurrentEvent().detail = DND.DROP_NONE;
							return;
						}
						
						if (pep != null) {
							// The page's referred block instance is expected to hold a
							// CompoundBlock. Its interface for this multi-block is looked up, and
							// a connection on that InputInterface refuses the drop; if no
							// interface is found, the connection is not checked.
							TBlockInstance tBlockInstance = pep.getTypeOrInstanceReferredTBlock();
							CompoundBlock cb = (CompoundBlock)tBlockInstance.getAbstractBlock();
							BlockInterface cbInterface = ComponentUtils.getBlockInterfaceByMultiBlock(cb, targetInputMultiBlock);
							if (cbInterface != null) {
								if(((InputInterface)cbInterface).getConnection() != null) {
									getCurrentEvent().detail = DND.DROP_NONE;
									return;
								}
								
							}							
						}
					}
					
					request.setTargetInputMultiBlock(targetInputMultiBlock);				
				} else if (MultiModelUtils.checkProtection(page)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}
				
				// Same two-way choice of the dropped variable as for input interfaces; here the
				// scan also requires isInput on each point.
				if(selectedPObject instanceof IMVariable && ((IMVariable) selectedPObject).getDatatype() instanceof IfaceDataTypeUserDefined) {
					request.setDropInputPoint(true);
					request.setDroppedIOVariable((IMAbstractVariable)selectedPObject);
				} else {
					PmultiInterfaceModelController controller = PmultiInterfaceModelController.getInstance();
					List<IMAbstractVariable> imInterfaces = controller.getInputIOPointsList(3);
					for (IMAbstractVariable ioVariable : imInterfaces) {
						if (ioVariable.isInput() && ioVariable.getDatatype() instanceof IfaceDataTypeBool && !(ioVariable instanceof IMAbstractVariableExtension)) {
							PBaseObject obj = ioVariable.getParent().getParent();
							if(obj.getId().equals(selectedPObject.getId())) {
								request.setDropInputPoint(true);
								request.setDroppedIOVariable(ioVariable);
								break;
							}
						}
					}
				}
			}
			
			if(!request.isDropInputPoint()) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
						
			if (PmultiGUIUtil.showSaveDialog())
			{
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
			
		} else if(tep instanceof OutputContainerEditPart) {
			// Output container target: mirrors the input container, but an existing OutputMulti is
			// checked only for a connection-point or parameter category. A user-defined output
			// variable that is already mapped is refused.
			resetRequestData(request);
			if (selectedPObject instanceof IMAbstractVariable && !((IMAbstractVariable)selectedPObject).isOutput()) {
				getCurrentEvent().detail =  DND.DROP_NONE;
				return;
			}
			
			EditPart ep = getTargetEditPart();
			request.setTargetObject(ep);
			Node node = (Node)ep.getModel();
			AbstractContainer container = (AbstractContainer)node.getElement();
			
			if(container instanceof OutputContainer) {
				Page page = container.getPage();			
				Project targetProject = page.getProject();
				Project srcProject = selectedPObject.getProject();				
				if(pep.isTypeEditor() 
						|| !isTargetSrcProjectSame(targetProject, srcProject)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				} 
				
				OutputMulti targetOutputMultiBlock = null;
				OutputContainer opContainer = (OutputContainer)container;
				if(opContainer.getBlock() != null) {
					targetOutputMultiBlock = (OutputMulti)opContainer.getBlock();
					if(isConnectionOrParameterBlock(targetOutputMultiBlock)) {
						getCurrentEvent().detail = DND.DROP_NONE;
						return;
					}
					request.setTargetOutputMultiBlock(targetOutputMultiBlock);				
				} else if (MultiModelUtils.checkProtection(page)) {
					getCurrentEvent().detail = DND.DROP_NONE;
					return;
				}

				if(selectedPObject instanceof IMVariable && ((IMVariable) selectedPObject).getDatatype() instanceof IfaceDataTypeUserDefined) {
					// A mapped user-defined output refuses the drop. anyVarToVarMappings sets the
					// DROP_NONE detail itself, so a bare return is enough here.
					if (anyVarToVarMappings((IMVariable)selectedPObject))
						return;
					
					request.setDropOutputPoint(true);
					request.setDroppedIOVariable((IMAbstractVariable)selectedPObject);
				} else {
					PmultiInterfaceModelController controller = PmultiInterfaceModelController.getInstance();						
					// Scans output IO points for an output, Boolean, non-extension point whose
					// grandparent id equals the selection's id; the first match becomes the
					// dropped variable.
					List<IMAbstractVariable> imInterfaces = controller.getOutputIOPointsList(3);
					for (IMAbstractVariable ioVariable : imInterfaces) {
						if (ioVariable.isOutput() && ioVariable.getDatatype() instanceof IfaceDataTypeBool && !(ioVariable instanceof IMAbstractVariableExtension)) {
							PBaseObject obj = ioVariable.getParent().getParent();
							if(obj.getId().equals(selectedPObject.getId())) {
								request.setDropOutputPoint(true);
								request.setDroppedIOVariable(ioVariable);
								break;
							}
						}
					}					
				}
			}
			
			// Without a chosen output point, including for a container that is not an
			// OutputContainer, the drop is refused.
			if(!request.isDropOutputPoint()) {
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
					
			if (PmultiGUIUtil.showSaveDialog())
			{
				getCurrentEvent().detail = DND.DROP_NONE;
				return;
			}
		} else {
			// Any other edit part under the cursor, the page itself included, refuses the drop.
			getCurrentEvent().detail = DND.DROP_NONE;
			return;
		}
	}
	
	/**
	 * Has a side effect besides its result: a mapped variable also sets the current event's detail
	 * to DROP_NONE, so it must only be called while a drag event is current.
	 */
	private boolean anyVarToVarMappings(IMAbstractVariable imVar) {
		if (PmultiInterfaceModelController.getInstance().isMapped(imVar)) {
			getCurrentEvent().detail = DND.DROP_NONE;
			return true;
		}
		return false;
	}
	
	/**
	 * After the superclass handles the drop, focus returns to the editor and the stored request is
	 * discarded, so the next drag starts with a new DnDRequest and a factory chosen from the
	 * selection at that time.
	 */
	@Override
	public void drop(DropTargetEvent event) {
		super.drop(event);
		_multiDiagramEditor.setFocus();
		request = null;
	}
	/**
	 * Receives true if target and source project are same or false
	 * @param targetProject
	 * @param srcProject
	 * @return isTargetSrcProjectSame
	 */
	private boolean isTargetSrcProjectSame(final Project targetProject,
			final Project srcProject) {
		// A missing or inactive target project always fails; a null source project passes, since
		// only a non-null source is compared by id. Example: with an active target with id P1,
		// source null gives true, and source id P2 gives false.
		if(targetProject == null || !targetProject.isActive())
			return false;
		if(srcProject != null && !targetProject.getId().equals(srcProject.getId()))	{
			return false;
		}
		return true;
	}
	
	/**
	 * For an InputMulti the category of its output interface decides, and for an OutputMulti that
	 * of its input interface. The result is true only for connection points or parameters; any
	 * other block type gives false.
	 */
	private boolean isConnectionOrParameterBlock(final AbstractBlock abstractBlock){
		if(abstractBlock instanceof InputMulti) {
			InputMulti inputMultiBlock = (InputMulti)abstractBlock;
			if(((inputMultiBlock).getOutput().getCategory() == InterfaceCategory.CONNECTION_POINTS)
					|| ((inputMultiBlock).getOutput().getCategory() == InterfaceCategory.PARAMETERS)){
				return true;
			}
		} else if(abstractBlock instanceof OutputMulti)	{
			OutputMulti outputMultiBlock = (OutputMulti) abstractBlock;
			InterfaceCategory category = outputMultiBlock.getInput().getCategory();
			if(category == InterfaceCategory.CONNECTION_POINTS || category == InterfaceCategory.PARAMETERS) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Clears every field that the interface and container branches write, so flags, target blocks
	 * and the dropped variable left by a drag-over at an earlier target cannot make a new target
	 * look valid.
	 */
	private void resetRequestData(DnDRequest request) {		
		request.setDropInputPoint(false);
		request.setTargetInputMultiBlock(null);
		request.setDropOutputPoint(false);
		request.setTargetOutputMultiBlock(null);
		
		request.setTargetObject(null);
		request.setDroppedIOVariable(null);
		request.setMultiVariable(null);
		request.setBlockInterface(null);		
	}


}
