package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateFunctionBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateLadderPointCommand;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PMultiPostDeleteValidation;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Base class for API commands
 * 
 *
 */
public abstract class BasePMultiAPICommand extends BasePASAPICommand {

	/**
	 * Creates the ladder point for CB
	 * 
	 * @param page
	 * @param interfaceCategory - e.g. Standard or Advanced 
	 * @param safetyType - setting from Enum for safe or non_safe
	 * @param dataType - BOOL,INT etc.
	 * @param ladderName
	 * @param isInput - true if block is input on ladder 
	 * @param inputIndex - ladder index
	 * @return {@link BlockInterface}
	 */
	protected BlockInterface createLadderPoint(Page page, InterfaceCategory interfaceCategory, Safetytype safetyType,
			String dataType, String ladderName, boolean isInput, int inputIndex) {
		CreateLadderPointCommand cmd = new CreateLadderPointCommand(
				MultiModelUtils.getTransactionalEditingDomain(page), page, interfaceCategory, safetyType, dataType,
				ladderName, isInput, inputIndex);
		try {
			cmd.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// Exceptions from the command are logged and not rethrown, so the caller always gets
		// whatever value the command stored as its result.
		return (BlockInterface) cmd.getCommandResult().getReturnValue();
	}

	/**
	 * Creates CB Type
	 * 
	 * @param cbName
	 * @return PageDefinition
	 */
	protected PageDefinition createCBType(String cbName) {
		// Delegates with "PasServer" as creator and an empty comment.
		return createCBType(cbName, "PasServer", "");
	}

	/**
	 * Creates CB Type
	 * 
	 * @param cbName
	 * @return PageDefinition
	 */
	protected PageDefinition createCBType(final String cbName, final String createdBy, final String comment) {
		final PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(
						multiProgram.getProject()), "", null) {
				
				@Override
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					// Creating the type, saving its page and refreshing the tree all happen inside
					// one transaction on the program's project.
					PageDefinition definition = ComponentCreationController.createComponentType(
							cbName, createdBy, comment, "","");
					MultiModelUtils.savePage(definition.getPage());
					MultiInstanceController.getInstance(definition.getProject()).refreshTree();
					return CommandResult.newOKCommandResult(definition);
				}
		};
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return (PageDefinition) atc.getCommandResult().getReturnValue();
	}

	/**
	 * Creates AbstractBlock basing on given BlockParams for given container
	 * 
	 * @param container
	 * @param multiProgram
	 * @param blockParams
	 * @return AbstractBlock
	 */
	protected AbstractBlock createAndSetBlock(final AbstractContainer container, final PasMultiProgram multiProgram,
			final BlockParams blockParams) {
		// Delegates with an empty instance name and a null type name.
		return createAndSetBlock(container, multiProgram, blockParams, "", null);
	}

	/**
	 * Creates AbstractBlock basing on given BlockParams for given container
	 * 
	 * @param container
	 * @param multiProgram
	 * @param blockParams
	 * @param instanceName
	 * @param parentName
	 * @return
	 */
	protected AbstractBlock createAndSetBlock(final AbstractContainer container, final PasMultiProgram multiProgram,
			final BlockParams blockParams, final String instanceName, final String parentName) {
		// Delegates with author "apiuser" and a fixed creation comment.
		return createAndSetBlock(container, multiProgram, blockParams, instanceName, parentName, "apiuser",
				"created by PAS Server");
	}

	/**
	 * Creates AbstractBlock basing on given BlockParams for given container
	 * 
	 * @param container
	 * @param multiProgram
	 * @param blockParams
	 * @param instanceName
	 * @param typeName
	 * @param author
	 * @param comment
	 * @return
	 */
	protected AbstractBlock createAndSetBlock(final AbstractContainer container, final PasMultiProgram multiProgram,
			final BlockParams blockParams, final String instanceName, final String typeName, final String author,
			final String comment) {
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(multiProgram.getProject()), "", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				AbstractBlock block = null;
				if (container != null) {
					// EMPTY_CB is matched by identity with the shared constant. Every other
					// BlockParams goes through the "palette_group" lookup below.
					if (blockParams == BlockParams.EMPTY_CB) {

							// An existing component block type with this exact name is reused.
							// Otherwise the type is created first and then looked up again by
							// name, so both branches get the instance from the type container.
							if (getCbType(typeName) != null){ 
								block = new ComponentBlockFactory().getNewCB(getCbType(typeName));
								
							} else {
								ComponentCreationController.createComponentType(typeName, author, comment, "","");
								block = new ComponentBlockFactory().getNewCB(getCbType(typeName));
							}
						
							container.setBlock(block);
					}else if (blockParams.getParametersMap().get("palette_group").equals("Function Blocks")) {
						
						// The "Function Blocks" palette group assumes the container is a
						// FunctionBlockContainer, because the cast needs its grid position.
						GridPosition gridPosition = ((FunctionBlockContainer)container).getGridPosition();
						CreateFunctionBlockCommand newblockCommand = new CreateFunctionBlockCommand(getEditingDomain(),
								container.getPage(), blockParams.getName(), instanceName, comment, gridPosition);
						newblockCommand.execute(null, null);
						// The create command does not hand the block back, so it is read from the
						// page at the same grid position after the command has run.
						block = container.getPage().getBlock(gridPosition);

					} else {
						block = blockParams.createBlock();
						container.setBlock(block);
					}
					// Every entry of the parameter map is copied into the request. The request
					// carries the "block_id" element type and the parameters that
					// updateBlockOnCreate reads.
					String block_id = (String) blockParams.getParametersMap().get("block_id");
					IElementType o = ElementTypeRegistry.getInstance().getType(block_id);
					CreateElementRequest req = new CreateElementRequest(o);
					for (String key : blockParams.getParametersMap().keySet()) {
						req.getParameters().put(key, blockParams.getParametersMap().get(key));
					}

					// For UDLE blocks the "name" parameter is overwritten with typeName. This only
					// takes effect because it runs after the copy loop above.
					if (blockParams.isUDLE()) {
						req.getParameters().put("name", typeName);
					}
				
					// Compound blocks get fixed metadata: the current date, location "loc",
					// equipment ID "eID" and version 0.
					if (block instanceof CompoundBlock) {
						Date date = new Date();
						String locDesc = "loc";
						String equipID = "eID";
						int versionNo = 0;
						BlockUpdater.updateEmptyCBAfterCreation(((CompoundBlock) block), typeName, instanceName, author,
								date, locDesc, equipID, versionNo, comment);
					}
					
					// This runs after the compound-block update and after the request is fully
					// built, so it sees the final parameters.
					BlockUpdater.updateBlockOnCreate(block, multiProgram, req, true); 

					// The Timer attribute is set after updateBlockOnCreate, so the value "TP" is
					// applied on top of whatever the creation update set.
					if (blockParams != null && blockParams == BlockParams.Timer) {
						TypesController.getInstance(block).updateAttribute(block, "TIME_ELEMENT_TYPE", "TP");
					}
					MultiModelUtils.savePage(block.getPage());
					MultiInstanceController.getInstance(block.getProject()).refreshTree();
				} else {
					// With no container nothing is created and the command still reports OK, with
					// a null block as its value.
					System.out.println("container is NULL!!!");
				}
				return CommandResult.newOKCommandResult(block);
			}
		};
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return (AbstractBlock) atc.getCommandResult().getReturnValue();
	}

	/**
	 * Updates AspectBlock container with 1131 POU name
	 * 
	 * @param container
	 * @param pouName
	 * @param blockName
	 * @return AspectBlock
	 */
	protected AspectBlock createAndSet1131Block(final AbstractContainer container, final String pouName,
			final String blockName) {

		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(container.getPage().getProject()), "", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				String compName = blockName == null ? NamesProvider.getBlockName() : blockName;
				String author = "BongoBongo";
				String comment = "GliGli";
				String equipID = "BlockID";
				String locDesc = "loc";
				// The POU and the multi root come from the active project, while the transaction
				// uses the editing domain of the container's project.
				Project actPr = ProjectUtils.getActiveProject();
				IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
						.getPASService(IIEC1131DataService.class.getName());
				PObject pou = (PObject) service.getPOUFromProjectUsingName(actPr, pouName);
				if (pou == null) {
					// An error result carries no return value, so the method returns null when the
					// POU or the aspect block type is missing.
					return CommandResult.newErrorCommandResult("POU not found");
				}
				PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(actPr);
				AspectBlockFactory factory = new AspectBlockFactory((Program) pou);
				AspectBlock aspectBlock = factory.createAspectBlock(multiRoot, compName, author, comment, equipID,
						locDesc);
				//get and set the appropriate AB Type
				BlockType typeFromName = TypesController.getInstance(multiRoot).getTypeFromName(
						TypeCategory.ASPECT_BLOCK.getLiteral(), pou.getName());
				if (typeFromName == null) {
					return CommandResult.newErrorCommandResult("Aspect Block Type not found");
				}
				aspectBlock.setType(typeFromName);
				// The type must already be set here, because this call attaches the aspect block
				// to the given container.
				BlockUpdater.updateABorCBAfterCreation(aspectBlock, container);
				MultiInstanceController.getInstance(actPr).refreshTree();
				return CommandResult.newOKCommandResult(aspectBlock);
			}
		};
		try {
			atc.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return (AspectBlock) atc.getCommandResult().getReturnValue();
	}

	/**
	 * @see {@link PMultiPostDeleteValidation}
	 * @param object
	 *            PBaseObject to be deleted.
	 */
	protected void deleteMultiObject(final PBaseObject object) {
		List<PBaseObject> objectsTobeDeleted = new ArrayList<PBaseObject>();
		objectsTobeDeleted.add(object);
		PMultiPostDeleteValidation hack = new PMultiPostDeleteValidation();
		// The actual removal and any follow-up checks are left to PMultiPostDeleteValidation.
		// After that the instance tree is refreshed.
		hack.validatePostDelete(object);
		MultiInstanceController.getInstance(object.getProject()).refreshTree();
	}
	
	/**
	 * @param typeName
	 * @return ComponentBlockType basing on name
	 */
	protected ComponentBlockType getCbType(String typeName) {
		Project actPr = ProjectUtils.getActiveProject(); 
		PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class);
        // Only children that are ComponentBlockType are compared. The match is exact and
        // case-sensitive, the first match wins, and null means no type has that name.
        Iterator iterator = multiProgram.getComponentBlockTypesContainer().getChildren().iterator();
		while(iterator.hasNext()){
			PBaseObject tmpCbType = (PBaseObject) iterator.next();
			if(tmpCbType instanceof ComponentBlockType && ((ComponentBlockType)tmpCbType).getName().equals(typeName) )
				return (ComponentBlockType) tmpCbType;
		}
		
		return null;
	}
	
	/**
	 * Builds a fresh FunctionBlockContainer at grid x = i and y = j, bound to the page of pageDef.
	 * For example, (2, 5) gives a container at x 2, y 5.
	 */
	protected AbstractContainer getContainer(PageDefinition pageDef, int i, int j) {
		GridPosition gp =PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(i);
		gp.setY(j);

		FunctionBlockContainer container = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
		container.setGridPosition(gp);
		container.setPage(pageDef.getPage());
		return container;	
	}
	
	/**
	 * creates connection in a page with given OutputInterface and InputInterface
	 * 
	 * 
	 */
	protected void createConnection(OutputInterface out, InputInterface in, Page page) {
		CreateConnectionCommand creationCommand = new CreateConnectionCommand(
				MultiModelUtils.getTransactionalEditingDomain(page.getProject()), out, in, page);
		try {
			// The tree is refreshed only if the command finishes without an exception.
			creationCommand.execute(null, null);
			MultiInstanceController.getInstance(page.getProject()).refreshTree();
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes connection from a page plugged into a given InputInterface
	 *  
	 */
	protected void removeConnections(final Page page, final InputInterface in){
		TransactionalEditingDomain editingDomain  = MultiModelUtils.getTransactionalEditingDomain(page);
		
		AbstractTransactionalCommand removeConns = new AbstractTransactionalCommand(editingDomain, "remove connections", null) {
			
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// Only the single connection plugged into this input is removed. If nothing is
				// plugged in, the command does nothing and still reports OK.
				Connection conn = in.getConnection();
				if(conn != null)
					page.removeConnection(conn);

				return CommandResult.newOKCommandResult();
			}
		};
			try {
				removeConns.execute(null, null);
				MultiInstanceController.getInstance(page.getProject()).refreshTree();
			} catch (ExecutionException e1) {
				ExceptionLogger.logException(e1);
				e1.printStackTrace();
			}
		
	}
	
	/**
	 * saves changes for a given pagedefinition.
	 * 
	 * @param pageDef -pagedefinition for which changes should be saved
	 */
	protected void savePage(final PageDefinition pageDef){
		try{
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(pageDef.getProject()), "", null) {
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					MultiModelUtils.savePage(pageDef.getPage());
					try {
						// After the page is saved, every resource of the active project is saved.
						// A failure there is logged and does not abort the command.
						ProjectUtils.getActivePasProject().saveAllResources();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
					return null;
				}
		}.execute(null, null);
			// The refresh runs only after the save command has finished.
			MultiInstanceController.getInstance(pageDef.getProject()).refreshTree();
		}catch(ExecutionException e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * Creates and IO block.
	 * 
	 * @param page --page where the change to be made
	 * @param input -- true-create input block, false-create output block
	 * @param safetyType -- sets safety
	 * @param interfaceCategory --sets interface category
	 * @return String --Error message if the operation was unsuccessful, an empty String otherwise
	 */
	protected String createBlockIO(final Page page, boolean input, Safetytype safetyType, 
							InterfaceCategory interfaceCategory){
		// An empty string means success. Otherwise the string holds the localized message of the
		// exception.
		String ret="";	

		TransactionalEditingDomain ted =
			MultiModelUtils.getTransactionalEditingDomain(page.getProject());
		
		AbstractContainer ioContainer = null;
		Collection<? extends AbstractContainer> containers=null;
		IElementType elementType;
		if(input){
			containers=page.getInputContainers();
			elementType= PmultiElementTypes.InputMulti_2001;
		}else{
			containers=page.getOutputContainers();
			elementType= PmultiElementTypes.OutputMulti_2003;
		}
		
		//pick first empty container on page
		for (AbstractContainer container : containers) {
			if(container.getBlock()==null){
				ioContainer=container;
				break;
			}
		}
		//create IO block
		CreateBlockCommand _createBlockCommand = new CreateBlockCommand(
			ted, ioContainer, elementType,safetyType, interfaceCategory);
		
		try {
			// Running the command through the operation history records it there, so it can be
			// undone like an editor action.
			OperationHistoryFactory.getOperationHistory().execute(
				_createBlockCommand, new NullProgressMonitor(), null);
			MultiInstanceController.getInstance(page.getProject()).refreshTree();
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			ret= e.getLocalizedMessage();
		}
		
		return ret;
	}
	
	/**
	 * Wires up the given interface to a new ladder point 
	 * 
	 * @param blockInterface - a {@link BlockInterface} to be wired
	 * @param interfaceCategory - either Standard or Advanced category
	 * @param page - the page containing the ladder
	 */
	protected void wireToLadder(final BlockInterface blockInterface, 
			final InterfaceCategory interfaceCategory, final Page page ) {
		// Order matters here: wire the interface, save the page, mark blocks of the CB type dirty,
		// flag the compound block type as edited, and then refresh the tree.
		wireToLadder(blockInterface, interfaceCategory, page, null);
		savePage(page.getPageDefinition());
		TypesController.getInstance( page).dirtyBlocks(page.getCbType());
		BlockType bType = TypesController.getInstance( page).getTypeFromName(
				TypeCategory.COMPOUND_BLOCK.getLiteral(), page.getCbType().getName());
		// The type is looked up by the CB type's name in the COMPOUND_BLOCK category, and the
		// lookup must find it, since setEdited is called on the result directly.
		bType.setEdited(true);
		// look up the type again after marking it as edited
		TypesController.getInstance( page).getTypeFromName(
				TypeCategory.COMPOUND_BLOCK.getLiteral(), page.getCbType().getName());
		MultiInstanceController.getInstance(page.getProject()).refreshTree();
		
	}
	
	/**
	 * Wires up the given interface to a new ladder point  
	 * 
	 * @param blockInterface - a {@link BlockInterface} to be wired
	 * @param interfaceCategory - either Standard or Advanced category
	 * @param page - the page containing the ladder
	 * @param interfaceType - type to set on the interface, or null to keep it
	 * @return the wired {@link BlockInterface}
	 */
	protected BlockInterface wireToLadder(final BlockInterface blockInterface, final InterfaceCategory interfaceCategory, 
			final Page page, final String interfaceType ) {
		
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), "", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// The returned interface comes from the ladder wiring. The optional type is set on
				// the interface that was passed in.
				BlockInterface bi = PageUpdater.wireBlockInterfaceToLadder(interfaceCategory, blockInterface, page);
				if(interfaceType != null)
				blockInterface.setType(interfaceType);
				MultiInstanceController.getInstance(page.getProject()).refreshTree();
				return CommandResult.newOKCommandResult(bi);
			}
		};
		try{
			atc.execute(null, null); 
		}catch(ExecutionException e){
			ExceptionLogger.logException(e);
			e.printStackTrace(); 
		}
		return (BlockInterface) atc.getCommandResult().getReturnValue();
	}
	
	/**
	 * returns PageDefinition for TBlockInstance 
	 * @param bi 
	 * @param isCbTypePageDef 
	 * @return PageDefinition 
	 */ 
	protected PageDefinition getPageDefinition(TBlockInstance bi, boolean isCbTypePageDef){
		if(bi == null)
			return null;
		// When the CB type page is requested for a compound block, the page definition wrapped by
		// its CB type is returned instead of the page that holds the instance.
		if(isCbTypePageDef && bi.getAbstractBlock() instanceof CompoundBlock)
			return ((CompoundBlock)bi.getAbstractBlock()).getCbType().getWrappedObject();
		else{
			// An instance that has a page but no block resolves through that page. Otherwise the
			// page is found from the block.
			if(bi.getPage() != null && bi.getAbstractBlock() == null){
				return bi.getPage().getPageDefinition();
			}
			return MultiModelUtils.getPageDefinitionFromPageObject(MultiModelUtils.getPageFromChild(bi.getAbstractBlock()));	

		}
	}
	
	
	protected AbstractBlock getBlockByName(final String blockName, final Page page){
		for (Object name : page.getBlocks()) {
			AbstractBlock block = (AbstractBlock)name;
			// Block names are compared ignoring case, and the first match in page order is
			// returned. Null means no block has that name.
			if (block.getName().equalsIgnoreCase(blockName)) 
				return block;
		}
		return null;
	}
	
	protected AbstractBlock getBlockByLocation(final String blockLocation, final Page page){		
		// Accepts "x,y" or "x.y". For example, "3,4" and "3.4" both give x 3 and y 4. Input
		// without two integer parts throws at parsing or indexing.
		String gridCord[] = blockLocation.split(",|\\.");//expected format "x,y" or "x.y" of grid position 
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(Integer.valueOf(gridCord[0]));
		gp.setY(Integer.valueOf(gridCord[1]));
		return page.getBlock(gp);
	}

	/**
	 * Updates InterfaceCategory (STANDARD, ADVANCED, or NONE)
	 * 
	 * @param compBlock
	 * @param bi --the BlockInterface on compBlock to be updated
	 * @param interfaceCategory --the new InterfaceCategory
	 * @param isInput--true if update is for changing the InterfaceCategory on the Input , false if on the Output
	 * @return String-- the error message if there was an error in updating the interface.
	 * Otherwise, returns the empty String.
	 */
	protected String updateInterfaceCategory(final CompoundBlock compBlock, 
			final BlockInterface bi, final InterfaceCategory interfaceCategory, 
			final boolean isInput){
		String ret="";
		
		// The ladder block is resolved from the interface before the transaction starts, and the
		// command reuses that instance.
		AbstractLadderBlock ladderBlock=ComponentUtils.getMultiBlockByInterface(compBlock, bi);

		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(compBlock.getProject()), "", null) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {
			
				// The interface's current datatype and safety type are passed along unchanged, so
				// only the category changes.
				ConfigureInterfaceHelper.updateInterfaceCategory(
						compBlock.getCbType(),
						DatatypeUtilities.getStringForDatatype(bi.getDatatype()),
						interfaceCategory,
						bi.getSafetytype(),
						ladderBlock,
						isInput);
												
				return CommandResult.newOKCommandResult(bi);				
			}
		};
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// Only the exception message reaches the caller. An empty string means the update ran
			// without an ExecutionException.
			ret= e.getLocalizedMessage();
		}
		
		return ret;
	}
	
	/**
	 * Updates DataType on BlockInterface
	 * 
	 * @param compBlock --CompoundBlock to which BlockInterface bi belongs
	 * @param bi --BlockInterface to be updated
	 * @param dataType --String representation of the new data type
	 * @param isInput--true if update is for changing the DataType on the Input , false if on the Output
	 * @return String-- the error message if there was an error in updating the interface.
	 * Otherwise, returns the empty String.
	 */
	protected String updateInterfaceDataType(final CompoundBlock compBlock, 
			final BlockInterface bi, final String dataType, 
			final boolean isInput){
		String ret="";		
		
		AbstractLadderBlock ladderBlock=ComponentUtils.getMultiBlockByInterface(compBlock, bi);

		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(compBlock.getProject()), "", null) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {
			
				// The new data type is given as a string and applied through the ladder block and
				// the CB type for the input or output side.
				ConfigureInterfaceHelper.updateDataTypeFromProperties(
						dataType,
						ladderBlock,
						compBlock.getCbType(),
						isInput);
				return CommandResult.newOKCommandResult(bi);				
			}
		};
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			ret= e.getLocalizedMessage();		
		}
		
		return ret;	
	}
}
