/*
 * Validates the blocks, connections, size limits and review state of a Multi page and of trees of
 * block instances, reporting each problem through handle* calls on an AbstractBlockVisitor.
 * validateTypeData walks the page's blocks through checkBlock, which fans out into the input,
 * output, sequence, generic-library and project-library checks, then checks connections, page size
 * and review details. validBlockInstance and validateInstanceData call each other to descend
 * through compound blocks. In validateTypeData a problem only turns the result false when the
 * block, page or connection concerned is deployed; otherwise it is only reported. The
 * project-library check caches its verdicts per block type name in a map that lives as long as the
 * validator instance.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.codegen.utils.FSBlockFinder;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.types.util.SensorBlockFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils.ValidStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

@SuppressWarnings("deprecation")
public class MultiBlocksValidator {

	/**
	 * Matched as a substring: any input or output whose type name contains it is reported and
	 * fails the block, and checkAtleastOneInputConnected ignores such inputs.
	 */
	private static String ANY = "ANY"; 
	
	/**
	 * Fetched from the platform plugin on each call instead of being held in a field.
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(MultiBlocksValidator.class);
	}

	/**
	 * Used only by validateInstanceData, to test each interface instance of a compound block that
	 * has a component block type.
	 */
	FSBlockFinder _blockFinder = new FSBlockFinder();

	/** Store the status of the valid code of Blocks to avoid looking it up more than once in a foreach 
	 * The block may not be imported to the system library but may still be valid. This is controlled by the
	 * sensor block factory.
	 */

	private HashMap<String, Boolean> _isInvalidLibraryBlock = new HashMap<String, Boolean>();

	/**
	 * Runs the page-level phases in a fixed order: blocks, then connections, then the variable
	 * count, page size and review. Deployment of the page is read once and reused for the
	 * connection and size decisions.
	 */
	public boolean validateTypeData(Page pPage, AbstractBlockVisitor pVistor)
	{
		boolean blocksAreValid = true;
		boolean isDeployed = pVistor.isPageDeployed(pPage);

		for(AbstractBlock currentBlock: pPage.getBlocks())
		{
			if(currentBlock.getType() == null)
			{
				  // A typeless block is handed to the visitor and skips all other checks, while a
				  // typeless ladder block falls through to checkBlock like any typed block.
				  if (!(currentBlock instanceof AbstractLadderBlock))
					{
					// getBuildStatus can only lower the flag, so once a deployed block fails,
					// later valid blocks cannot restore true.
					blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
					pVistor.handleTypelessBlock(pPage, currentBlock);
					continue;
					}
					
			}

			// checkBlock already returns true for failed blocks that have no deployed instance, so
			// reaching here means a deployed instance exists. The continue skips the aspect check
			// for that block.
			if(!checkBlock(currentBlock, pVistor))
			{
				blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
				continue;
			}

			if(currentBlock instanceof AspectBlock)
			{
				// Aspect errors only affect the result through getBuildStatus, so an erroneous
				// aspect block without deployed instances leaves it unchanged.
				if(((AspectBlock)currentBlock).hasErrors())
					blocksAreValid = getBuildStatus(currentBlock, blocksAreValid);
			}
		}

		for(Connection conn : pPage.getConnections())
		{
			// A structurally invalid connection is reported with a null message and is never
			// passed to the connection validation manager.
			if(!MultiModelUtils.isValidConnection(conn))
			{
				if (isDeployed)
				{
					blocksAreValid = false;
				}

				pVistor.handleInvalidConnection(conn, null);
			}

			// Valid connections are additionally checked by the connection validation manager
			else{
				// The manager supplies both the verdict and the message handed to the visitor.
				ConnectionValidationManager.ConnecionValidationResult result = ConnectionValidationManager.getSoleInstance().validateConnection(conn.getOutputInterface(), conn.getInputInterface());
				if (!result.getResult()) {
					if (isDeployed)
					{
						blocksAreValid = false;
					}
					pVistor.handleInvalidConnection(conn, result.getMessage());
				}
				
			}
		}

		// Reported only and never fails the build; 501 variables is reported, 500 is not.
		if(pPage.getNumberOfVariables()>500)
		{
			pVistor.handleOver500Variables(pPage);
		}
		
		// The row and column checks are independent, so both can be reported for one page.
		// Example: 40 rows against a maximum of 30 with columns in range gives one report carrying
		// 30, and fails the build only if the page is deployed and the configured severity is
		// error.
		if (ComplianceUtil.isMultiMaxPageSizeRuleEnabled(pPage))
		{
			boolean isValid = true;
			int actualRows = pPage.getRows();
			int actualColumns = pPage.getColumns();
			
			int maxRows = ComplianceUtil.getMultiMaxRows(pPage);
			
			int maxColumns = ComplianceUtil.getMultiMaxColumns(pPage);
			
			int severity = ComplianceUtil.getMultiMaxPageSizeIMarkerSeverity(pPage); 
			
			//Rows exceeded
			if (actualRows > maxRows)
			{	
				pVistor.handleRowsExceeded(pPage, severity, maxRows);
				isValid = false;
			}
			
			//Columns exceeded
			if (actualColumns > maxColumns)
			{
				pVistor.handleColumnsExceeded(pPage, severity, maxColumns);
				isValid = false;
			}
			
			if (isValid == false && isDeployed && severity == IMarker.SEVERITY_ERROR)
			{
				blocksAreValid = false;
			}
		}
		
		
		
		
		// The review check runs even when the result is already false, so its markers are still
		// raised; the AND means it can only lower the result.
		blocksAreValid &= validateReviewDetails(pPage, pVistor);
		
		return blocksAreValid;
		
	}
	
	/**
	 * A page counts as unreviewed when the reviewer name is null or blank, or when the review date
	 * is more than 5000 ms older than the last modification. It returns false only if the rule is
	 * enabled, a problem was found, the page is deployed and the review severity is error.
	 */
	public boolean validateReviewDetails(Page pPage, AbstractBlockVisitor pVistor)
	{
		if (ComplianceUtil.isReviewRuleEnabled(pPage))
		{
			int reviewSeverity = ComplianceUtil.getReviewIMarkerSeverity(pPage);
			
			boolean isValid = true;
		
			if (pPage.getReviewerName() == null || pPage.getReviewerName().trim().isEmpty())
			{
				String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_REVIEWED, pPage.getName());
				pVistor.handleReviewError(pPage, reviewSeverity, msg);
				isValid = false;
			}
			
			else if (pPage.getReviewDate().before(pPage.getLastModificationDate()))
			{
				//Allow some room for adjustment in reviewDate since there is a slight variance in comparing
				//since the review time and the last modified time are set separately.
				long reviewTime = pPage.getReviewDate().getTime();
				long lastModifiedTime = pPage.getLastModificationDate().getTime();
								
				// Example: a review at time t with a modification at t+3000 passes, while a
				// modification at t+6000 is reported as changed since review.
				if( reviewTime + 5000L < lastModifiedTime )
				{
					String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_REVIEWED_SINCE_CHANGE, 
							pPage.getName());
					pVistor.handleReviewError(pPage, reviewSeverity, msg);
					isValid = false;
				}
			}
		
			
			if (isValid == false) {
				if (pVistor.isPageDeployed(pPage))
					if (ComplianceUtil.getReviewIMarkerSeverity(pPage) == IMarker.SEVERITY_ERROR)
						return false;
			}	
		}
		return true;
	}
	
	
	
	/**
	 * Returns false as soon as any instance of the block is deployed, otherwise the flag passed
	 * in. A block with no instances leaves the flag unchanged.
	 */
	private boolean getBuildStatus(AbstractBlock pBlock, boolean pCurrentBuildStatus)
	{
		for(TBlockInstance tblock : pBlock.getBlockInstances())
		{
			if(DeploymentUtils.isDeployed(tblock))
				return false;
		}

		return pCurrentBuildStatus;
	}

	/**
	 * An instance without a page is skipped and counts as valid. pShouldFailBuild is passed on as
	 * validateInstanceData's isPageDeployed and only decides whether a finder hit on an interface
	 * fails the result.
	 */
	public boolean validBlockInstance(TBlockInstance pParentInstance, AbstractBlockVisitor pVistor, boolean pShouldFailBuild)
	{
		boolean blocksAreValid = true;

		if(pParentInstance.getPage()!=null)
		{
			if(!validateInstanceData(pParentInstance, pVistor, pShouldFailBuild))
				blocksAreValid = false;
		}

		return blocksAreValid;
	}

	/**
	 * Checks each child instance of pParentInstance. For a CompleteVisitor, deployed children get
	 * the deployment check for block type 33 and the check that their inputs come from deployed
	 * blocks. Compound children with a component block type are descended into through
	 * validBlockInstance when the visitor asks for it.
	 */
	private boolean validateInstanceData(TBlockInstance pParentInstance,	AbstractBlockVisitor pVistor, boolean isPageDeployed) 
	{
		boolean blocksAreValid = true;
		for(TBlockInstance blockInstance : pParentInstance.getBlockInstances())
		{
			AbstractBlock currentBlock = blockInstance.getAbstractBlock();

			if(pVistor instanceof CompleteVisitor)
			{
				//deployed block should have all inputs connected to deployed block
				if (DeploymentUtils.isDeployed(blockInstance))
				{
					if (isValidSplitter(currentBlock) && !CodeGenUtils.verifyValidBlockDeployment(blockInstance, (CompleteVisitor) pVistor) )
					{
						blocksAreValid = false;
					}
					
					blocksAreValid = validateInputsAreConnectedToDeployedBlock(blockInstance, pVistor, blocksAreValid, currentBlock);
				}
			}

			// Updated for every child instance before any recursion, so nested instances are
			// handled by the recursive call rather than here.
			CodeGenUtils.updateFsCrcChecksumCache(blockInstance);

			if(currentBlock instanceof CompoundBlock)
			{
				if (pVistor.shouldCheckContainedComponentBlocks())
				{
					CompoundBlock comp = (CompoundBlock) currentBlock;
					if(comp.getCbType()!=null)
					{
						// Check FS interfaces are not used in ladders
						for (TInterfaceInstance ladderPt : blockInstance.getInterfaceInstances())
						{
							// Each interface instance is wrapped and tested by the block finder; a
							// hit is reported against the ladder block that owns the interface
							// inside the compound block.
							CGInterface laddercgInteface = new CGInterface(ladderPt);
							if (_blockFinder.isSafeInterfaceInSTProg(laddercgInteface))
							{
								// The hit is always reported, but only fails the result when the
								// caller's flag is set.
								if (isPageDeployed) {
									blocksAreValid = false;
								}
								
								AbstractLadderBlock ladderBlock = ComponentUtils.getMultiBlockByInterface(comp, ladderPt.getBlockInterface());
								pVistor.handleFSInterfaceInSTProgram(ladderPt, ladderBlock, laddercgInteface.getInterface());
							}
						}
						
						// The nested level's flag comes from deployment of the component block
						// type's own page, not from the page being walked.
						boolean isANYIntanceofCBTypeDeployed = pVistor.isPageDeployed(comp.getCbType().getWrappedObject().getPage());
						if(!validBlockInstance(blockInstance, pVistor, isANYIntanceofCBTypeDeployed))
							blocksAreValid = false;
					}
				}
			}
		}

		return blocksAreValid;
	}


	/**
	 * Takes the running result and returns it, lowered if any checked input fails. Only connected
	 * connection-point inputs of blocks that must be completely wired are followed; unconnected
	 * ones are left to checkInputs.
	 */
	private boolean validateInputsAreConnectedToDeployedBlock(TBlockInstance blockInstance,
			AbstractBlockVisitor pVistor, boolean blocksAreValid, AbstractBlock currentBlock) {
		for(InputInterface inputInterface: currentBlock.getInputInterfaces())
		{
			if (MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock) && inputInterface.getConnection()!=null && inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
			{
				if (checkInputsAreConnectedToDeployedBlock(blockInstance, currentBlock, pVistor, inputInterface)==false)
				{
					blocksAreValid = false;
				}
			}
		}
		return blocksAreValid;
	}

	/**
	 * Decides per block type name, read from the "name" parameter, whether a sensor block should
	 * be marked not in library. Missing parameters or name give false without caching. A type
	 * absent from the system library, or present in both libraries, is cached as false.
	 */
	private boolean isInvalidLibBlock(SensorBlock currentBlock) {
		if (currentBlock.getParameters()!=null) {
			//Looks up the library based on the blocktype and the valid version of the block found in the project library
			String blockType= currentBlock.getParameters().get("name");
			if (blockType!=null) {
				//May have looked it up before we will just return the value that was cached before.
				//Since there can be multiple instances of block type in the project
				if (_isInvalidLibraryBlock.containsKey(blockType))
					return _isInvalidLibraryBlock.get(blockType);
					
				//We found a block that is in the system library, check if it is in the project
				LibraryElement elem = GenericLibraryBlockUtils.getLibraryElementForBlock(blockType, currentBlock, false);
				if (elem != null)
				{
					//If we were able to get element from the system library, we must check in local project library to see if it is there.  
					
					LibraryElement projectlibElement = GenericLibraryBlockUtils.getLibraryElementForBlock(blockType, currentBlock, true);
					if (projectlibElement == null) {
						getLogger().error ("Could not find blockType \""+ blockType + "\" version " + currentBlock.getVersionLabel() + " in the project library.");
						
						// The version of the block in the project library may need to be derived from similar blocks
						String projectBlockVersion = currentBlock.getVersionLabel(); // may be null 
						
						// try to get it from the same blocks in the block group
						if (projectBlockVersion == null) {
							// Falls back to the version of any other block of the same type that
							// has one; findAny means that with differing versions any of them may
							// be used.
							EList<AbstractBlock> blocks = TypesController.getInstance(currentBlock).getBlocksOfSameType(currentBlock);
							Optional<AbstractBlock> blockWithVersion = blocks.stream().filter(b -> b.getVersionLabel() != null).findAny();
							if (blockWithVersion.isPresent())
								projectBlockVersion = blockWithVersion.get().getVersionLabel();
						}
						
						String sysLibBlockVersion = elem.getVersion();
						
						// A project version that is still null never equals the system version, so
						// the decision moves on to the factory version count. Example: system
						// version "2.0" and another block of the type labelled "2.0" cache false.
						if (sysLibBlockVersion.equals(projectBlockVersion)) {
							getLogger().debug("Found blockType \""+ blockType + "\" version \""+ sysLibBlockVersion +"\" in the system library." + 
									"We will not mark the block in error, instead we will import this version from system library");
							_isInvalidLibraryBlock.put(blockType, false);
						}
						
						else if (SensorBlockFactory.oneSensorBlkVerInFactory(blockType)) {
							getLogger().debug("BlockType \""+ blockType + "\" has only 1 version for Multi."+
									" \n We will not mark the block in error, instead we can safely import from system library");
							_isInvalidLibraryBlock.put(blockType, false);
						}
						
						else if (!SensorBlockFactory.oneSensorBlkVerInFactory(blockType)) { //one in manager we can safely import, else we do not know what version it was originally
							getLogger().error("blockType \""+ blockType + "\" has more than one version, we cannnot safely import from System library "+ 
									"\n because we do not know what version was orginally in the project library. Block type will be marked in error. ");
							_isInvalidLibraryBlock.put(blockType, true);
						}
						
						else  //There are multiple versions we will mark the code in error.
							_isInvalidLibraryBlock.put(blockType, true);
			
						// Returns the value just stored, so later blocks of the same type take the
						// cached branch and skip both library lookups.
						return _isInvalidLibraryBlock.get(blockType);
				}
					
				//Block is both in the system library and the project library so there is no problem. Do not import any block from the system library 
				_isInvalidLibraryBlock.put(blockType, false);
				return false;
				}
			}	
		}
		return false;
	}

	/**
	 * Runs every check without stopping at the first failure, so all problems of the block are
	 * reported, and then relaxes a failure for blocks with no deployed instance.
	 */
	private boolean checkBlock(AbstractBlock currentBlock, AbstractBlockVisitor pVistor) {

		boolean isValid = true;
		
		// to validate SB blocks
		if (currentBlock.getBlockType() == 1000) {
			// Only blocks of type 1000 go through the generic library check.
			if (!checkGenericLibraryBlock(currentBlock, pVistor)) {
				isValid = false;
			}			
		}

		// The cast assumes the block's parent is a Page; any other parent throws
		// ClassCastException. The library lookup only runs on pages with a component block type.
		Page pPage = (Page) currentBlock.getParent();
		if (pPage.getCbType() != null && currentBlock instanceof SensorBlock
				&& isInvalidLibBlock((SensorBlock) currentBlock)) {
			isValid = false;
			pVistor.handleBlockNotInLibrary(currentBlock);
		}

		List<InputInterface> inputInterfaces = currentBlock.getInputInterfaces();
		if (inputInterfaces != null) {
			Iterator<InputInterface> iter = inputInterfaces.iterator();
			if (!checkInputs(currentBlock, pVistor, iter)) {
				isValid = false;
			}

			if (checkAtleastOneInputConnected(currentBlock, pVistor, inputInterfaces) == false) {
				isValid = false;
			}
			
			if (checkInputSequence(currentBlock, pVistor, inputInterfaces) == false) {
				isValid = false;
			}

		}

		List<OutputInterface> outputInterfaces = currentBlock.getOutputInterfaces();
		if (outputInterfaces != null) {
			if (checkOutputs(currentBlock, pVistor, outputInterfaces)==false) 
				isValid = false;
		}

		// For a compound block a non-empty list from checkCBTValid fails it without a visitor call
		// here; other blocks are checked for an invalid latest version.
		if (currentBlock instanceof CompoundBlock) {
			ComponentBlockType cbType = ((CompoundBlock)currentBlock).getCbType();
			if (cbType != null) {
				List<String> invalidBlocks = BlockUtils.checkCBTValid(cbType, new ArrayList<String>());
				if (invalidBlocks.size() > 0)
					isValid = false;
			}
		} else {
			if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(currentBlock)) {
				if (BlockUtils.isInValidLatestVersionBlock(currentBlock)) {
					pVistor.handleInvalidLatestVersionBlock(currentBlock);
					isValid = false;
				}
			}
		}

		// An invalid block only fails the validation if it is deployed somewhere
		if (!isValid) {
			boolean isNotDeployed = true;
			for (TBlockInstance blkInst : currentBlock.getBlockInstances())
			{
				if (DeploymentUtils.isDeployed(blkInst)) {
					// Block is already deployed, no need to check further.
					isNotDeployed = false;
					break;
				}
			}
			
			// Example: a failed block with two instances, neither deployed, returns true; if one
			// is deployed it returns false.
			isValid = isNotDeployed;
		}
		
		return isValid;
}

	/**
	 * Applies only to block types 34 and 36. Numbers after "IN" are collected and every value from
	 * the smaller of 1 and the lowest index up to the highest must be present. Example: IN1, IN2,
	 * IN4 misses 3 and is reported once; IN0, IN1 passes.
	 */
	private boolean checkInputSequence(AbstractBlock currentBlock, AbstractBlockVisitor pVistor, List<InputInterface> inputInterfaces) {
		boolean isValid = true;
		
		if (currentBlock.getBlockType() == 34 || (currentBlock.getBlockType() == 36)) {
			Integer maxIndex = 0;
			// the sequence starts at IN1 unless a lower index is used
			Integer minIndex = 1;
			List<Integer> usedNumbers = new ArrayList<Integer>();
			for (InputInterface inf : inputInterfaces) {
				if (inf.getName().startsWith("IN")) {
					String indexString = inf.getName().substring("IN".length());
					Integer index = Integer.parseInt(indexString);
					usedNumbers.add(index);
					maxIndex = Math.max(maxIndex, index);
					minIndex = Math.min(minIndex, index);
				}
			}
			// must be sequential
			for (Integer x = minIndex; x <= maxIndex; x++) {
				if (!usedNumbers.contains(x))
				{
					isValid = false;
					pVistor.handleInputsOutOfSequence(currentBlock);
					return isValid;
				}				
			}
			
		}
		return isValid;
	}
	

	/**
	 * isValidBlock fills the four lists as a side effect. An OK status returns true without
	 * looking at them; any other status starts from false.
	 */
	private boolean checkGenericLibraryBlock(AbstractBlock currentBlock, AbstractBlockVisitor pVistor) {
		List<String> missingInterfaces = new ArrayList<String>();
		List<BlockInterface> surplusInterfaces = new ArrayList<BlockInterface>();
		List<BlockInterface> invalidInterfaces = new ArrayList<BlockInterface>();
		List<Dependency> missingDependencies = new ArrayList<Dependency>();
		
		ValidStatus status = GenericLibraryBlockUtils.isValidBlock(currentBlock, missingInterfaces, surplusInterfaces,
				invalidInterfaces, missingDependencies);
		if (status != ValidStatus.OK) {
			boolean isValid = false;

			// perform other actions
			switch (status) {
			case NO_ELEMENT:
				// NO_ELEMENT and NOT_MULTI_VISIBLE are excluded below, so only their own handler
				// is called and the lists are not reported.
				pVistor.handleNO_ELEMENT(currentBlock, true);
				break;
			case SAFETY_TYPE_MISMATCH:
				pVistor.handleSAFETY_TYPE_MISMATCH(currentBlock, true);
				break;
			case NOT_MULTI_VISIBLE:
				pVistor.handleNOT_MULTI_VISIBLE(currentBlock, true);
				break;
			case MISSING_DEPENDENCIES:
				// When the visitor does not check dependencies, a missing-dependency status alone
				// does not fail the block; validity then depends only on the interface lists.
				if (pVistor.shouldCheckForMissingDependencies()) {
					pVistor.handleMISSING_DEPENDENCIES(currentBlock, true, missingDependencies);
				} else {
					isValid = true;
				}
				break;
			default:
				break;
			}
			// For every other non-OK status each missing, surplus and invalid interface is
			// reported individually.
			if(status!=ValidStatus.NO_ELEMENT && status!=ValidStatus.NOT_MULTI_VISIBLE) {
				// update validity if not already false
				if (isValid) {
					isValid = (missingInterfaces.isEmpty() && surplusInterfaces.isEmpty() && invalidInterfaces.isEmpty());
				}

				for (String s : missingInterfaces) {
					{
						pVistor.handleMISSING_INTERFACE_POINT(currentBlock, s, true);
					}
				}

				for (BlockInterface i : surplusInterfaces) {
					pVistor.handleSURPLUS_INTERFACE_POINT(currentBlock, i, true);
				}
				
				for (BlockInterface i : invalidInterfaces) {
					pVistor.handleINVALID_INTERFACE_POINT(currentBlock, i, true);
				}
			}
			return isValid;
		}

		return true;
	}

	/**
	 * For each output: struct datatype checks, where only the first matching problem is reported;
	 * the duplicate-name check, whose failure skips the rest; then ANY-type and disconnection
	 * checks, which parameters and non-interface connection points skip.
	 */
	private boolean checkOutputs(AbstractBlock currentBlock, AbstractBlockVisitor pVistor,
			List<OutputInterface> outputInterfaces) {
		boolean isValid = true;
		Iterator<OutputInterface> iterator = outputInterfaces.iterator();
		while(iterator.hasNext())
		{
			OutputInterface outputInterface = iterator.next();

			if(StructUtils.isDDT(outputInterface.getDatatype()))
			{
				if(StructUtils.isDDTMissing(currentBlock, outputInterface.getDatatype()))
				{
					pVistor.handleDatatypeMissing(currentBlock, outputInterface, outputInterface.getType(), true);
					isValid = false;
				}
				else if(StructUtils.isDDTWithNesting(currentBlock, outputInterface.getDatatype()))
				{
					pVistor.handleDatatypeWithNesting(currentBlock, outputInterface);
					isValid = false;
				}
				else if(StructUtils.isDDTExistingWithErrors(currentBlock, outputInterface.getDatatype()))
				{
					pVistor.handleDatatypeInError(currentBlock, outputInterface, outputInterface.getType(), true);
					isValid = false;
				}

			}

			//CWE logic must not allow duplicate names on interfaces
			if(pVistor instanceof CompleteVisitor && !validateDuplicates(outputInterface))
			{
				pVistor.handleDuplicateNames(currentBlock, outputInterface);
				isValid = false;
				continue;
			}

			if(outputInterface.getCategory().equals(InterfaceCategory.PARAMETERS) || outputInterface.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
				continue;
			
			if(outputInterface.getType().indexOf(ANY)!=-1)
			{
				pVistor.handleBlocksContainsAnyType(currentBlock, outputInterface);
				isValid = false;
			}

			// Check non-connected outputs; hardware points are excluded except on ladder blocks
			if (outputInterface.getConnections().isEmpty() && (!outputInterface.getCategory().equals(InterfaceCategory.HARDWARE_POINTS) || currentBlock instanceof AbstractLadderBlock))
			{
				{
					boolean isvalidSplitter = isValidSplitter(currentBlock);
					// An unconnected output fails only block type 33; other blocks are reported
					// with the flag false and keep their result.
					if(isvalidSplitter)
					{
							pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, outputInterface, true);
							isValid = false;
							continue;
					}
					else
					{
						pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, outputInterface, false);
					}
				}
			}
			
		}
		return isValid;
	}

	/**
	 * Compares names case-insensitively across inputs and then outputs, skipping interface1 by
	 * identity, so "In1" clashes with another interface named "IN1". Returns true when only
	 * interface1 itself carries the name.
	 */
	public boolean isUniqueInterfaceName(String name, CompoundBlockImpl block, BlockInterface interface1)
	{
		for (Iterator iterator = block.getInputInterfaces().iterator(); iterator.hasNext();) 
		{
			BlockInterface inter = (BlockInterface) iterator.next();
			if (inter.getName().equalsIgnoreCase(name))
			{
				if (interface1 != inter)
				{
					return false;
				}
			}
		}

		for (Iterator iterator = block.getOutputInterfaces().iterator(); iterator.hasNext();) 
		{
			BlockInterface inter = (BlockInterface) iterator.next();
			if (inter.getName().equalsIgnoreCase(name))
			{
				if (interface1 != inter)
				{
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * Only interfaces whose parent is a CompoundBlockImpl are checked; any other interface counts
	 * as unique.
	 */
	private boolean validateDuplicates(BlockInterface interface1)
	{
		boolean valid = true;
		
		if(interface1.getParent() instanceof CompoundBlockImpl)
		{
			if(isUniqueInterfaceName(interface1.getName(), (CompoundBlockImpl)interface1.getParent(), interface1)==false)
			{
				valid = false;
			}
		}
		
		return valid;
	}

	/**
	 * The first three branches are exclusive: a duplicate name is reported and the block-type-33
	 * and complete-wiring checks are then skipped for that input. The remaining checks run for
	 * every input.
	 */
	private boolean checkInputs(AbstractBlock currentBlock, AbstractBlockVisitor pVistor, Iterator<InputInterface> iter) {
		boolean isValid = true;
		while(iter.hasNext())
		{
			InputInterface inputInterface = iter.next();
			//If system library visitor; CWE logic mustn't allow duplicate names on interfaces
			if(pVistor instanceof CompleteVisitor && !validateDuplicates(inputInterface))
			{
				pVistor.handleDuplicateNames(currentBlock, inputInterface);
				isValid = false;
			}
			else if(isValidSplitter(currentBlock))
			{
				// The get(0) requires a block of type 33 to have at least one visible output. An
				// unconnected input fails it only while that output has connections.
				if(inputInterface.getConnection()==null && currentBlock.getVisibleOutputInterfaces().get(0).getConnections().size()>0)
				{
					pVistor.handleDISCONNECTED_INPUT_VALID_SPLITTER(currentBlock, inputInterface);
					isValid = false;
				}
			}
			else if (MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock) && inputInterface.getConnection() == null && inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
			{
				pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, inputInterface, true);
				isValid = false;
			} 
			
			
			// Covers the blocks the complete-wiring branch skips: their unconnected non-parameter
			// inputs are reported with the flag false and do not fail the block.
			if(inputInterface.getConnection() == null && inputInterface.getCategory() != InterfaceCategory.PARAMETERS 
							&& !MultiModelUtils.mustBlocksConnectionBeCompletlyWired(currentBlock)
							&& (inputInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS) || currentBlock instanceof OutputMulti ) )
				{
					pVistor.handleNODISCONNECTED_BLOCKS(currentBlock, inputInterface, false);
				}

			
			if(inputInterface.getType().indexOf(ANY)!=-1)
			{
				pVistor.handleBlocksContainsAnyType(currentBlock, inputInterface);
				isValid = false;
			}

			if(StructUtils.isDDT(inputInterface.getDatatype()))
			{
				if(StructUtils.isDDTMissing(currentBlock, inputInterface.getDatatype()))
				{
					pVistor.handleDatatypeMissing(currentBlock, inputInterface, inputInterface.getType(), true);
					isValid = false;
				}
				else if(StructUtils.isDDTWithNesting(currentBlock, inputInterface.getDatatype()))
				{
					pVistor.handleDatatypeWithNesting(currentBlock, inputInterface);
					isValid = false;
				}
				else if(StructUtils.isDDTExistingWithErrors(currentBlock, inputInterface.getDatatype()))
				{
					pVistor.handleDatatypeInError(currentBlock, inputInterface, inputInterface.getType(), true);
					isValid = false;
				}
			}
			
			// Check for unsupported Data type
			if (currentBlock.getBlockType() ==  26 && "MOD".equals(currentBlock.getBlockTypeName())) 
			{

				// Only block type 26 named "MOD" rejects these types; the case block falls through
				// into default, whose break ends the switch with no further effect.
				switch (inputInterface.getType()) {
				case "REAL":
				case "LREAL":
				case "FIXED":
				case "LFIXED":
				case "SAFEFIXED":
				case "SAFELFIXED": {
					pVistor.handleDatatypeNotSupportedWithBlock(currentBlock, inputInterface,
																			inputInterface.getType());
					isValid = false;

				}
				default:
					break;
				}
			}
		}
		
		return isValid;

	}
	
	/**
	 * Only blocks that require at least one wired input are checked. Type 35 considers only IN0
	 * and IN1, type 37 every non-ANY input, and other types collect nothing and pass. Example:
	 * type 35 with IN0 unconnected and IN1 connected passes; both unconnected reports both.
	 */
	private boolean checkAtleastOneInputConnected(AbstractBlock currentBlock, AbstractBlockVisitor pVistor,List<InputInterface> inputInterfaces)
	{
		boolean isValid = true;
		
		if(MultiModelUtils.mustAtLeastOneInputWired(currentBlock))
		{
			//inputs of ANY type are ignored
			
			List<InputInterface> inputs = new ArrayList<InputInterface>();
			for(InputInterface in : inputInterfaces) {
				if (in.getType().indexOf(ANY)==-1) {
					if (currentBlock.getBlockType() == 35) { 
						if ("IN0".equals(in.getName()) || ("IN1".equals(in.getName())))
							inputs.add(in);
					} else if (currentBlock.getBlockType() == 37) {
						inputs.add(in);
					} 
				}
			}
			
			if (!inputs.isEmpty()) { // we have check for atleast one 
				isValid = false;
				for (InputInterface in : inputs) {
					if (in.getConnection() != null) {
						isValid = true;
						break;
					}
				}
			}
			
			if (!isValid) {
				pVistor.handleAtLeastOneInputWired(currentBlock, inputs);
			}
		}
					
		return isValid; 
	}

	/*
	 * Check if all binding inputs of the the
	 * given blockInstance are connected to blockinstances
	 * that are also deployed.
	 * 
	 * this ONLY check for direct inputs and follow the
	 * pages boundary.
	 */
	private boolean checkInputsAreConnectedToDeployedBlock(TBlockInstance blockInstance, 
			AbstractBlock currentBlock, AbstractBlockVisitor pVistor, InputInterface inputInterface) {
		
		
		//get the input interface on the block instance
		TInterfaceInstance inputInstance = findInputInterface(inputInterface.getName(),blockInstance);
		
		//if the input instance connected to a deployed block
		boolean inputInterfaceTask = DeploymentUtils.isDeployed(inputInstance.getBlock());
				
		// The instance's own deployment is read before this point; an unconnected input returns
		// true.
		if(inputInterface.getConnection()!=null)
		{
			OutputInterface out = inputInterface.getConnection().getOutputInterface();
			
			//connection can be invalid
			if(out==null)
			{
				// Fails without any visitor report.
				return false;
			}
			
			AbstractBlock outputInfBlock = (AbstractBlock) out.getParent();
			// Connections from ladder blocks pass without a deployment comparison.
			if(outputInfBlock instanceof AbstractLadderBlock)
			{
				//then there is no instace for the connection
				//we need to find a different way of knowing there
				//is a connection, you should do that using the 
				//connection object (fs-correct check does that)
			}
			else{
				
				CGInterface aliasInput = new CGInterface(inputInstance);
				// Follows the input instance to the output it is directly connected to; if that
				// output has no instance the input passes.
				TInterfaceInstance outputInstance = aliasInput.getDirectlyConnectedOutputInterface().getTransientInstance();
				
				if (outputInstance != null)
				{
					boolean ouputInterfaceTask = DeploymentUtils.isDeployed(outputInstance.getBlock());
					
					//input is getting build but the output block is not
					if(inputInterfaceTask==true && ouputInterfaceTask==false)
					{
						// Fails only when the input side is deployed and the output side is not;
						// both deployed or both undeployed pass.
						pVistor.handleBlocksConnectedToUnDeployedBlock(inputInstance, currentBlock, inputInterface);
						return false;
					}
				}		
			}
		}
		
		
		return true;
	}
	
	/**
	 * Returns the first interface instance whose name matches case-insensitively, or null when
	 * none does.
	 */
	private TInterfaceInstance findInputInterface(String name, TBlockInstance blockInstance)
	{
		TInterfaceInstance instance = null;
		
		for(TInterfaceInstance child : blockInstance.getInterfaceInstances())
		{
			if (name.equalsIgnoreCase(child.getName()))
			{
				instance = child;
				break;
			}
		}

		return instance;
	}
	
	/**
	 * Returns true only for block type 33, the type that gets the stricter disconnection and
	 * deployment rules above.
	 */
	private boolean isValidSplitter(AbstractBlock pBlock) {
		if (pBlock.getBlockType() ==  33)
		{
			return true;
		}
		return false;
	}		

	
}
