package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This class contains static methods for updating models after their creation by Requests.
 *
 */
public class BlockUpdater implements BlockConstants{	
	
	/**
	 * Updates the block after its creation. 
	 * @param block - CommandBlock     
	 * @param request
	 * @return <code> true </code> if block was created, <code> false </code> if creation was cancelled. 
	 */
	public static boolean updateBlockOnCreate(AbstractBlock block, PasMultiProgram program,
													CreateElementRequest request) {
		return 	updateBlockOnCreate(block,program, request, false);
	}
	
	/**
	 * Updates the block after its creation. 
	 * @param block - CommandBlock     
	 * @param request
	 * @param offScreen - if set, the component creation wizard is not shown
	 * @return <code> true </code> if block was created, <code> false </code> if creation was cancelled. 
	 */
	public static boolean updateBlockOnCreate(AbstractBlock block, PasMultiProgram program,
													CreateElementRequest request,boolean offScreen) {
		boolean isPaste = false;
		// Any non-null value under this key marks a paste; the value itself is never read.
		if(request.getParameter("PASTE_REQUEST") != null){
			isPaste = true;
		}
		String extName = (String)request.getParameter("name");		
		String extLargeIcon = (String)request.getParameter("large_icon");
		// The cast above throws ClassCastException if "name" or "large_icon" holds a non-String
		// value.
		boolean result = updateBlockOnCreate(block,program, isPaste, extName, extLargeIcon,request, offScreen);
		return result;
	} 
	
	/**
	 * Updates the block after its creation. 
	 * @param block - CommandBlock
	 * @param isPaste - Use to indicate that the block was created due to copy/paste
	 * @param extName - Used to create extended FBL FunctionBlock
	 * @param extLargeIcon
	 * @param request 
	 * @param offScreen - if set, the component creation wizard is not shown
	 * @return <code> true </code> if block was created, <code> false </code> if creation was cancelled.
	 */
	private static boolean updateBlockOnCreate(AbstractBlock block,PasMultiProgram program, boolean isPaste,
										String extName, String extLargeIcon, CreateElementRequest request, boolean offScreen) {
		// copy the attributes of the source block when the block is pasted
		    if(request.getNewElement()!=null && isPaste){//copy paste case
		    	// On paste the request's new element is the copied source block. Its attributes
		    	// are copied, but both dates are reset to now, so the paste counts as a fresh
		    	// block.
		    	AbstractBlock ab=(AbstractBlock) request.getNewElement();
		    	block.setTypeCategory(ab.getTypeCategory());
		    	block.setTypeId(ab.getTypeId());
		    	block.setName(ab.getName());
		    	block.setDisplayName(ab.getDisplayName());
		    	block.setInterfaceName(ab.getInterfaceName());
		    	block.setAuthor(ab.getAuthor());
		    	block.setCreationDate(new Date());
		    	block.setLastModificationDate(new Date());
		    	block.setComment(ab.getComment());
		    	block.setSafetytype(ab.getSafetytype());
		    } else {
		    	// Get the type of the block to be created	    	
		    	TypesController controller = TypesController.getInstance(program);
		    	// Only non-paste creation resolves the type from the element type's display name
		    	// and extName; a paste with no new element also lands here.
		    	BlockType blockType = controller.getTypeFromName(request.getElementType().getDisplayName(), extName);
		    	block.setType(blockType);
		    }
		    
		 // set the block type based on the name
			BlockType blockType = block.getType();
		    if((block instanceof CompoundBlock) || (block instanceof AspectBlock)) {
		    	// Compound and aspect blocks take -1 as their block type. The paste branch below
		    	// may later upgrade -1 to 1000.
		    	block.setBlockType(-1);
		    } else {		    	
		    	block.setBlockType(PropertyUtils.getBlockTypeValue(block.getTypeName()));
		    }
		    
			// Create the component instance
		    if((block instanceof CompoundBlock) && !isPaste ){

		    	if (!offScreen) {
		    		CreateComponentWizard dialog = new CreateComponentWizard((CompoundBlock)block);
		    		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), dialog);
		    		dlg.create();
		    		// The width is capped at 500 pixels; for example, a 640-wide shell shrinks to
		    		// 500 while its height stays the same.
		    		dlg.getShell().setSize(Math.min(500, dialog.getShell().getSize().x),
		    				dialog.getShell().getSize().y);

		    		int btnID = dlg.open();
		    		// Returning here skips every later step, so a cancelled wizard leaves the
		    		// block only partly initialised.
		    		if(btnID == 1) {//user cancelled 
		    			return false;
		    		}
				
		    		// The wizard's type name replaces extName and is written back to the request,
		    		// where ComponentCreationController later reads it.
		    		extName = dialog.getTypeName();
		    		request.getParameters().put("name", extName);
		    	}
			}else{
	    		HashMap<String, String> parameters = new HashMap<String, String>();			
	    		if((block instanceof InputMulti)||(block instanceof OutputMulti)){
	    			// The return value is discarded, and so is the block.getName() result two
	    			// lines down.
	    			MultiModelUtils.getProgramFromModelObject(block);
	    			PmultiBlockNameProvider.getInstance().setLadderBlockName(block, (Page)block.getParent());
	    			block.getName();		    			
	    		}
	    		else if(request.getNewElement() instanceof AspectBlock){
	    			// the name given in the drop's wizard
	    			NamesProvider.setBlockName(block, ((AspectBlock)request.getNewElement()).getName());
	    		}
	    		else{
	    			NamesProvider.setBlockName(block);
				}
	    		// The local parameters map is filled but never read again.
	    		parameters.put("name", extName);
	    		request.getParameters().put("name", extName);
			}
			// Author, comment and, for compound blocks, cbType come from the request's new element
			// whenever one is present, pasted or not.
			if(block instanceof PVersionObject && request.getNewElement()!=null){
				((PVersionObject)block).setAuthor(((PVersionObject)request.getNewElement()).getAuthor());
				((PVersionObject)block).setComment(((PVersionObject)request.getNewElement()).getComment());
				if(block instanceof CompoundBlock){
					CompoundBlock source = (CompoundBlock)request.getNewElement();
					((CompoundBlock)block).setCbType(source.getCbType());
				}
			}
			block.setImage(extLargeIcon);
			// This must run after the "name" parameter is written above, so the block sees the
			// final name.
			block.updatePropertiesMap(request.getParameters());
			block.setRequiredContainers(1);

			// set the default properties of a newly created block and update the components above it
			if(!(block instanceof CompoundBlock) || !isPaste){
				int noOfInputInterfacesForBlk = getNumOfInputsOnBlock(block);
				int noOfOutputInterfacesForBlk = getNumOfOutputsOnBlock(block);

				if(!isPaste){
					setDefaultProperties(block,program);				
					block.setDirtyFlags();
					// Components above are updated only when the block shows at least one input or
					// output interface.
					if(noOfInputInterfacesForBlk != 0 || noOfOutputInterfacesForBlk != 0){
						PageUpdater.findAndUpdateComponentsAbove(block);
					}
				}
			}
		    if((block instanceof CompoundBlock)){
		    	if(!isPaste){
		    		ComponentBlockType cbType = ((CompoundBlock)block).getCbType();
		    		// The component is created from the type name only when no cbType has been
		    		// copied from a source block.
		    		if(cbType==null){
		    			ComponentCreationController.updateComponent((CompoundBlock) block, 
		    					(String)request.getParameters().get("name"));
		    		}
		    	}
			}
	    	// set the library version for the block.
			if(isPaste)	{
				if(block.getVersionLabel() == null ){
					LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
					if(element != null) {
					block.setVersionLabel(element.getVersion());
					}
				}
				Map<String, Object> properties = request.getParameters();
				Set<String> propertyKeys = properties.keySet();
				// The pasted block's parameters are rebuilt from the request. Only String values
				// are copied; other values are skipped.
				block.getParameters().clear();
				for (String key : propertyKeys) {
					if (properties.get(key) instanceof String) {
						block.getParameters().put(key, String.valueOf(properties.get(key)));
					}

					// For a block still at -1, an Integer stored under key "28" equal to 1000
					// promotes it. Any other type at that key throws ClassCastException.
					if (block.getBlockType() == -1) {
						if (properties.get(String.valueOf(28)) != null) {
							int blkType = (Integer) properties.get(String
									.valueOf(28));
							if (blkType == 1000) {
								block.setBlockType(blkType);
							}
						}
					}
				}
						
				// The image is taken from the source element for every pasted block not of type
				// 1000. This needs a non-null new element, or it throws NullPointerException.
				if(block.getBlockType()!=1000){
					block.setImage(((AbstractBlock)request.getNewElement()).getImage());
				}
			}
			
			// blockType was read before the paste branch, so a dynamic type's safety type
			// overrides the safety type copied on paste.
			if(blockType instanceof DynamicBlockType) {
				block.setSafetytype(((DynamicBlockType)blockType).getSafetyType());
			}

			if(!isPaste){
				PageUpdater.updateRowsForBlock(block, false);
			}
		    return true;
	}	

	/**
	 * This will set the default properties for each type of block
	 * @param block - source block
	 */
	private static void setDefaultProperties(AbstractBlock block, PasMultiProgram program) {
		int blockType = block.getBlockType();
		LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
		if(element != null) {
			block.setVersionLabel(element.getVersion());
		}
	
			// make a copy of the parameters for the instance
			if (block.getType() != null) {
				// Type parameters overwrite any instance parameter with the same key.
				for (Map.Entry<String, String> entry : block.getType().getTypeParameters()) {
					block.getParameters().put((String) entry.getKey(), (String) entry.getValue());
				}
				// Copy the Large Icon to image
				if (block.getType().getLargeIcon() != null) {
					block.setImage(block.getType().getLargeIcon());
				}
			}
		// block specific default properties
		switch (blockType) {

		// Every block type falls through to the default, so functions get their safety types set
		// here.
		default:
			setFsStForFunctions(block, program);
			break;
		}

	}
	
	private static void setFsStForFunctions(AbstractBlock block, PasMultiProgram program){
		if (block != null && block instanceof FunctionBlock) {
			// Types 59 and 60 keep whatever safety type they already have.
			if (block.getBlockType() != 59 && block.getBlockType() != 60) {
				int blockType = block.getBlockType();
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(block.getProject());
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class);
				// The user's tool privilege 1004 decides whether a plain function block starts as
				// SAFE.
				boolean success = authenticationService.evaluateToolPrivilege(project,
						1004, false);

				Safetytype safetyType;
				// For type 1000 the safety type comes from the library element, whatever the
				// privilege.
				if (blockType == 1000) {
					LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(block, program);
					safetyType = GenericLibraryBlockUtils.getSafetyTypeOfElement(element);
				} else {
					if (success && blockType != 51 && blockType != 52
							&& blockType != 60 && blockType != 33) {
						safetyType = Safetytype.SAFE;
					} else {
						//function blocks which have input start / input stop and all other safe func blocks
						// should have safety type standard by default
						safetyType = Safetytype.STANDARD;
					}
				}
				block.setSafetytype(safetyType);
				// The listed types keep their interface safety types unchanged; all others align
				// them with the block.
				if (blockType != 1000 && blockType != 72
						&& blockType != 80 && blockType != 81
						&& blockType != 82 && blockType != 83) {
					// update interface safetyTypes also
					changeInterfaceSafetyType((FunctionBlock) block, safetyType);
				}
			}
		}
	}
	
	
	private static void changeInterfaceSafetyType(FunctionBlock block, Safetytype safetyType) {
		// changeInterfaceSafety on input interfaces
		List<InterfaceDescription> interfaces = block.getType().getInputParams();
		updateDescriptors(block, safetyType, interfaces, true);
		
		// changeInterfaceSafety on output interfaces
		List<InterfaceDescription> opinterfaces = block.getType().getOutputParams();
		updateDescriptors(block, safetyType, opinterfaces, false);
	}

	private static void updateDescriptors(FunctionBlock block, Safetytype safetyType,
			List<InterfaceDescription> interfaces, boolean isInput) {
		// Each interface is re-resolved by name on the block, since the type's list only gives the
		// names. A name the block doesn't resolve throws NullPointerException.
		TypesController controller = TypesController.getInstance(block);
		/*
		 * iterate thru i/p and o/p interfaces to set the safetytype
		 * irrespective of whether the parameter is editable or
		 * not-editable
		 */
		for (InterfaceDescription iface : interfaces) {
			iface = block.getInterfaceDescriptor(iface.getName());
			// A TIME interface of a SAFE block gets STANDARD; the other interfaces keep the
			// block's safety type. Input and output lists are evaluated
			// separately.
			Safetytype ifaceSafetyType = safetyType;
			if (safetyType == Safetytype.SAFE && iface.getType().equals("TIME")) {
				// a time interface switches a safe block to standard
				ifaceSafetyType = Safetytype.STANDARD;
			}
			if (isInput)
				controller.updateInputInterfaceSafety(block, iface.getName(), ifaceSafetyType);
			else
				controller.updateOutputInterfaceSafety(block, iface.getName(), ifaceSafetyType);
		}
	}

	/**
	 * This method counts the number of visible input interfaces for a given block.
	 * @param block - Block
	 * @return no. of inputs on the block
	 */
	private static int getNumOfInputsOnBlock(AbstractBlock block) {
		AbstractBlock absBlock =block;
		return absBlock.getVisibleInputDescriptors().size();
	}

	/**
	 * This method counts the number of visible output interfaces for a given block.
	 * @param block - Block.
	 * @return no. of outputs on the block.
	 */
	private static int getNumOfOutputsOnBlock(AbstractBlock block) {
		AbstractBlock absBlock =block;
		return absBlock.getVisibleOutputDescriptors().size();
	}
	
	/**
	 * Update the Block/CompundBlock after its name and the parent container have been set.
	 * 
	 * @param blockAdded - Added ABorCB
	 * @param container  - Page OR Group 
	 */
	public static void updateABorCBAfterCreation(AbstractBlock blockAdded, AbstractContainer container) {
		// The block is attached to its container first, so the editor notification and page
		// updates below can find its page.
		container.setBlock(blockAdded);		
		blockAdded.setInterfaceName(blockAdded.getName());
		blockAdded.setDisplayName(blockAdded.getName());	
		// refresh the GUI if the block is an AspectBlock
		if(blockAdded instanceof AspectBlock){
			if(PmultiGUIUtil.isGuiOn()){
				PmultiGUIUtil.refreshMultiEditors();
			}
		}
		// allow the Diagram editor know that a block was added.
		if(ProjectViewManager.getCommonViewer()!=null){
			// This needs an active window and page; it is called only while the project view
			// exists.
			IEditorPart editor = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage()
					.getActiveEditor();
			if(editor instanceof PmultiDiagramEditor) {
			PmultiDiagramEditor diagramEditor = (PmultiDiagramEditor) editor ;
			diagramEditor.blockAdded(blockAdded);
			}
		}
		// update the components above the block.	
		PageUpdater.findAndUpdateComponentsAbove(blockAdded);
				
		// Automatically refresh the diagram with new sequence numbers
		if(PageEditPart.getCurrent() != null){
			// Adding a compound block resets the whole instance cache, while other blocks keep it.
			if(blockAdded instanceof CompoundBlock){
				PageEditPart.getCurrent().resetExecutionSeqNum();
			} else {
				PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
			}
			PageEditPart.getCurrent().refreshBlocks();
		}
		// refresh projectView tree.
		if(ProjectViewManager.getCommonViewer() != null){		
			ProjectViewManager.getCommonViewer().refresh();
		}
	}	

	/**
	 * Update an empty Component AB/CB or Aspect with an existing type. 
	 * @param block - Source Component CB/AspectBlock
	 * @param typeName - Type name for the Component AB/CB/Aspect program
	 * @param instanceName - Instance name
	 * @param author - Author name
	 * @param date - Creation date
	 * @param locDesc - Location Description
	 * @param equipID - Equipment Id
	 * @param versionNo - version number
	 * @param comment - comment string
	 */
	public static void updateEmptyCBAfterCreation(CompoundBlock block, String typeName, 
											String instanceName, String author, Date date, 
											String locDesc, String equipID, int versionNo,
											String comment) {
	
		block.setName(instanceName);
		block.setInterfaceName(instanceName);
		block.setAuthor(author);
		block.setCreationDate(date);
		block.setLastModificationDate(date);
		block.setLocationDescription(locDesc);
		block.setEquipId(equipID);
		block.setVersion(versionNo);
		block.setComment(comment);
	}	
	
	/**
	 * Update Component block based on its type.
	 * @param instanceName - Instance name.
	 * @param author - Author name.
	 * @param creationDate - block's Creation date.
	 * @param comment - comment string for block.
	 * @param parameters - <ParameterName,ParamaterVal> pairs.
	 * 
	 */
	public static void UpdateComponentBlock(CompoundBlock compoundBlock, String instanceName, String author,
			Date creationDate, String comment, Map<String, String> parameters) {
 
		// These fixed placeholders are stored as the block's equipment id, location description
		// and version 0.
		String equipId = "equipId";
		String locDesc = "locDesc";
		int versionNo = 0;
		// This throws NullPointerException if the block has no cbType.
		String typeName = compoundBlock.getCbType().getName();
		updateEmptyCBAfterCreation(compoundBlock, typeName, instanceName, 
				author, creationDate,  locDesc, equipId, versionNo,  comment);
		/** Refresh the tree so that the instance is allowed for usage */
		MultiInstanceController.getInstance(compoundBlock.getProject()).refreshTree();
		// set the default/program parameters onto the block.
		List<InputInterface> inputInterfaces = compoundBlock.getInputInterfaces();		
		// Only inputs named in the map are set; the others keep their values, and map keys with no
		// matching input are ignored.
		for (InputInterface inputInterface : inputInterfaces) {
			String key = inputInterface.getName();
			if (parameters.containsKey(key)) {
				inputInterface.setParameterValue(parameters.get(key));
			}
		}
	}
	
	
    /**
     *  This method is called to a update the annotation for a block
     *  @param block Updates the annotation for block
     *  @param newComment New comment need to be set
     *
     */
    public static void updateBlockAnnotation(final AbstractBlock block, final String newComment){
        // A null block does nothing at all, not even the page refresh.
        if(block != null){
        	Page page = MultiModelUtils.getPageFromChild(block);
            TransactionalEditingDomain editingDomain = MultiModelUtils.getTransactionalEditingDomain(page);
            AbstractTransactionalCommand updateAnnotation = new AbstractTransactionalCommand(editingDomain, "update annotation", null){
                @Override
                protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    // The comment is changed inside the transactional command, so the edit is
                    // recorded in the editing domain's history.
                    block.setComment(newComment);
                    
                    // Both null and "" count as deletion and remove the link's AST annotation
                    // properties. A failure there is only logged, and the comment stays cleared.
                    if((newComment == null) || newComment.equals("")){
                    	/** Remove the AST annotation properties for the link */
                    	AnnotationPropController annotationPropController = 
                    		AnnotationPropController.getInstance(block.getProject());
                    	try {
							annotationPropController.deleteAnnotationProperties(block.getLink());
						} catch (AnnotationPropException e) {
							ExceptionLogger.logException(e);
						}                   	                
                    }
                    
                    return CommandResult.newOKCommandResult();
                }
            };
            
            try{
            	if(updateAnnotation != null) {
            		// A failed execution is logged and not rethrown, so callers can't tell whether
            		// the comment changed.
            		OperationHistoryFactory.getOperationHistory().execute(updateAnnotation, new NullProgressMonitor(),  null);
            	}
            } catch(ExecutionException ex){
            	ExceptionLogger.logException(ex);
            }
            
            // The editor is refreshed after the command has run.
            if(page != null){
            	PmultiGUIUtil.refreshEditorForPage(page);
            }
        }
    }
}
