/*
 * Turns problems found while validating a diagram page into Eclipse workspace markers, and leaves
 * it to subclasses to say which checks run through the abstract should-methods. Each handle-method
 * builds a localized message with NLS.bind and a location string. Block-level problems then go
 * through createMarker or createBuildMarker to the private createMarkerForProject, which skips
 * hidden blocks, finds the block's workspace file and fills the attributes in updateMarker. Page-
 * and connection-level problems go through createMarkerForPage instead. The page and project are
 * fixed at construction, and each visitor caches the deployment status of every page it is asked
 * about.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.emf.core.util.Util;
import org.eclipse.osgi.util.NLS;

/**
 * The base visitor implementation with some defaults.
 */
public abstract class AbstractBlockVisitor {

	/**
	 * Project whose name is written into markers; findProjectName dereferences it, so block-marker
	 * paths need it non-null.
	 */
	protected IPasProject _pasPrj;
	protected Page _page;
	
	/**
	 * Cache for isPageDeployed. Entries are never removed, so a status computed once stays for the
	 * lifetime of this visitor.
	 */
	private Map<Page, Boolean> _isPageDeployed = new HashMap<Page, Boolean>();

	/**
	 * Create a new {@link AbstractBlockVisitor}.
	 * @param pPage The {@link Page} that is visited
	 * @param pasPrj The {@link IPasProject}
	 */
	protected AbstractBlockVisitor(Page pPage, IPasProject pasPrj) {
		_page = pPage;
		_pasPrj = pasPrj;
	}

	public IPasProject getPasProject() {
		return _pasPrj;
	}

	public Page getPage() {
		return _page;
	}

	public abstract boolean shouldValidateBlock(TBlockInstance blockInstance);
	
	public abstract boolean shouldCheckForMissingDependencies();

	public abstract boolean shouldCheckContainedComponentBlocks();
	
	/**
	 * Always reports an error. It passes no generic message, so the marker gets no errorType, and
	 * the message text depends on whether the block is a ladder block.
	 */
	public void handleDISCONNECTED_INPUT_VALID_SPLITTER(
			AbstractBlock currentBlock, InputInterface inputInterface) {
		String msg = getDisconnectedSplitterMessage(currentBlock, inputInterface);
		String location = getLocationString(currentBlock, inputInterface);
		createMarker(currentBlock, msg, null, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", IMarker.SEVERITY_ERROR);
		
	}

	/**
	 * The generic errorType text is set only for warnings. For an InputInterface it is the
	 * DISCONNECTED_OUTPUT constant and otherwise the DISCONNECTED_INPUT constant, the same mapping
	 * getDisconnectedMessage uses for ladder blocks.
	 */
	public void handleNODISCONNECTED_BLOCKS(AbstractBlock currentBlock,
			BlockInterface pInterface, boolean isError) {
		/* message and location string */
		String msg = getDisconnectedMessage(currentBlock, pInterface);
		String location = getLocationString(currentBlock, pInterface);
		
		/* message for creating marker */
		String genericMsg = null;
		if (!isError) {
			/* warning message */
			genericMsg = pInterface instanceof InputInterface ?
					PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_OUTPUT_MESSAGE :
						PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_MESSAGE;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
	}

	/**
	 * Joins the quoted input names with commas and no trailing separator. For inputs named A and B
	 * the second argument is "A","B" with the quotes included; an empty list gives an empty
	 * string. The location is the block name alone.
	 */
	public void handleAtLeastOneInputWired(AbstractBlock ab, List<InputInterface> inputs) {
		StringBuffer inputNames = new StringBuffer();
		for(int i = 0; i < inputs.size(); i++){
			inputNames.append("\"" + inputs.get(i).getName() +"\"");
			if(!(i == inputs.size()-1)){
				inputNames.append(",");
			}
		}
		String[] args = new String[]{ab.getTypeId(), inputNames.toString()};
		String location = ab.getName();
		String msg = NLS.bind(PASmultiLogicMessages.AT_LEAST_ONE_INPUT_WIRED, args);
		createMarker(ab, msg, null, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", IMarker.SEVERITY_ERROR);
	}

	/**
	 * A null msg falls back to the missing-interface template, bound with the connection's left
	 * and right ends. The marker goes on the connection's page rather than on a block, and it
	 * carries the connection's proxy id so it can be matched to the wire.
	 */
	public void handleInvalidConnection(Connection conn, String msg) {
		String location = "";
		if(msg == null){
			String[] args = new String[]{conn.getLeft(), conn.getRight()};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_INTERFACE, args);
		}
		Page page = conn.getPage();
		// The location is the cb type's name when the page has one, otherwise the page name.
		if(page.getCbType() != null){
			location = page.getCbType().getName();
		}else{
			location = page.getName();
		}
		
		String connId = Util.getProxyID(conn);
		IPasProject pasPrj = getPasProject();
		// The project name defaults to an empty string, so this path still works when the visitor
		// has no project.
		String prjName = "";
		if (pasPrj != null) {
			prjName = pasPrj.getName();
		}
		createMarkerForPage(page, msg, null, location, IMarker.SEVERITY_ERROR, prjName, null, "com.dravera.pas.pmulti.diagram.wireinerror", connId);
	}

	/**
	 * Takes the page explicitly and passes the block id, which createMarkerForPage writes both as
	 * PASMULTI_BLOCK_ID and as blockInstanceId.
	 */
	public void handleTypelessBlock(Page page, AbstractBlock ab) {
		String[] args = new String[]{ab.getName(), ab.getTypeId()};
		String location = ab.getName();
		String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_TYPELESS_BLOCK, args);
		IPasProject pasPrj = getPasProject();
		String prjName = "";
		if (pasPrj != null) {
			prjName = pasPrj.getName();
		}
		createMarkerForPage(page, msg, null, location, IMarker.SEVERITY_ERROR, prjName, ab.getId(), "com.dravera.pas.pmulti.diagram.typelessblock", null);
	}

	/**
	 * Uses the block's own page and the same marker type as typeless blocks, with error severity.
	 */
	public void handleInputsOutOfSequence(AbstractBlock ab) {
		String[] args = new String[]{ab.getName()};
		String location = ab.getName();
		String msg = NLS.bind(PASmultiLogicMessages.INPUTS_OUT_OF_SEQ, args);
		IPasProject pasPrj = getPasProject();
		String prjName = "";
		if (pasPrj != null) {
			prjName = pasPrj.getName();
		}
		createMarkerForPage(ab.getPage(), msg, null, location, IMarker.SEVERITY_ERROR, prjName, ab.getId(), "com.dravera.pas.pmulti.diagram.typelessblock", null);
		
	}
	
	/**
	 * The unbound template doubles as the errorType. The marker type is null, so
	 * createMarkerForPage uses the default multimarker type, and the project name comes from the
	 * page rather than from the visitor.
	 */
	public void handleOver500Variables(Page page) {
		String location = page.getName();
		String[] args = new String[]{page.getName()};
		String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_OVER_500_VARIABLES, args);
		createMarkerForPage(page, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_OVER_500_VARIABLES, location, IMarker.SEVERITY_WARNING, page.getProject().getName(), null, null, null);
	}

	/**
	 * For a page "Main" with 120 rows and maxRows 100, the arguments are {"Main", "120", "100"}.
	 * The severity is whatever the caller passes.
	 */
	public void handleRowsExceeded(Page page, int severity, int maxRows) {
		String location = page.getName();
		String[] args = new String[]{location, String.valueOf(page.getRows()), String.valueOf(maxRows)};
		String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_MAX_PAGE_ROWS_EXCEEDED, args);
		createMarkerForPage(page, msg, null, location, severity, page.getProject().getName(), null, "com.dravera.pas.pmulti.diagram.pagesizeinerror", null);
	}

	/**
	 * Same scheme as the row check, using the page's column count and maxColumns.
	 */
	public void handleColumnsExceeded(Page page, int severity, int maxColumns) {
		String location = page.getName();
		String[] args = new String[]{location, String.valueOf(page.getColumns()), String.valueOf(maxColumns)};
		String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_MAX_PAGE_COLUMNS_EXCEEDED, args);
		createMarkerForPage(page, msg, null, location, severity, page.getProject().getName(), null, "com.dravera.pas.pmulti.diagram.pagesizeinerror", null);
	}
	
	/**
	 * The caller's message is used as given, without NLS binding.
	 */
	public void handleReviewError(Page page, int severity, String msg) {
		String location = page.getName();
		createMarkerForPage(page, msg, null, location, severity, page.getProject().getName(), null, "com.dravera.pas.pmulti.diagram.pagenotreviewederror", null);
	}
	
	/**
	 * Empty body: reports nothing unless a subclass overrides it, and the same holds for the
	 * overload below.
	 */
	public void handleBlockNotInLibrary(AbstractBlock currentBlock) {
		
	}

	public void handleBlockNotInLibrary(AbstractBlock currentBlock, boolean isWarning) {
		
	}

	/**
	 * The element name is the block's "name" parameter cast to String, so a parameter of another
	 * type would throw ClassCastException here.
	 */
	public void handleNO_ELEMENT(AbstractBlock currentBlock, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_NO_ELEMENT);
		String location = currentBlock.getName();

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_NO_ELEMENT;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
	}

	/**
	 * Creates one marker per missing dependency, each naming the dependency and its checksum; an
	 * empty list creates no marker.
	 */
	public void handleMISSING_DEPENDENCIES(AbstractBlock currentBlock, boolean isError, List<Dependency> missingDependencies) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String location = currentBlock.getName();

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_DEPENDENCIES;
		}
		
		for (Dependency d : missingDependencies) {
			String msg = getMessage(currentBlock, elementName, d, PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_DEPENDENCIES);
			createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
					isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
		}		
	}

	/**
	 * Same pattern as handleNO_ELEMENT, with the not-multi-visible template; errorType is set only
	 * for warnings.
	 */
	public void handleNOT_MULTI_VISIBLE(AbstractBlock currentBlock, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_MULTI_VISIBLE);
		String location = currentBlock.getName();

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_MULTI_VISIBLE;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);		
	}

	/**
	 * Same pattern again, with the safety-type-mismatch template.
	 */
	public void handleSAFETY_TYPE_MISMATCH(AbstractBlock currentBlock, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_SAFETY_TYPE_MISMATCH);
		String location = currentBlock.getName();

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_SAFETY_TYPE_MISMATCH;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
	}

	/**
	 * The interface is given only by name, so the location is always blockName.interfaceName, even
	 * for ladder blocks, unlike getLocationString. The message arguments are block name, interface
	 * name and element name, in that order.
	 */
	public void handleMISSING_INTERFACE_POINT(AbstractBlock currentBlock, String interfaceName, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, interfaceName, elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_INTERFACE_POINT);
		String location = currentBlock.getName() + "." + interfaceName;

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_INTERFACE_POINT;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);		
	}

	/**
	 * Unlike the missing-interface case, the location comes from getLocationString, so a ladder
	 * block shows only the interface name.
	 */
	public void handleSURPLUS_INTERFACE_POINT(AbstractBlock currentBlock,
			BlockInterface pInterface, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, pInterface.getName(), elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_SURPLUS_INTERFACE_POINT);
		String location = getLocationString(currentBlock, pInterface);

		/* message for creating marker */
		String genericMsg = null;
		if (!isError) 
		{
			/* warning message */
			genericMsg = PASmultiLogicMessages.PASMULTI_VALIDATION_SURPLUS_INTERFACE_POINT;
		}
		createMarker(currentBlock, msg, genericMsg, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);		
	}

	/**
	 * Ladder blocks leave the interface display name out of the arguments. Both branches always
	 * set the template as errorType, whatever isError is.
	 */
	public void handleDatatypeInError(AbstractBlock currentBlock, BlockInterface blockInterface, String dataType, boolean isError){
		/* message and location string */
		String msg;
		String location = getLocationString(currentBlock, blockInterface);
		if(currentBlock instanceof AbstractLadderBlock){
			String[] args = new String[]{currentBlock.getName(), dataType};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_ERRORS, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_ERRORS, location, 
					"com.dravera.pas.pmulti.diagram.datatypehaserrors", isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
		}else{
			String[] args = new String[]{currentBlock.getName(), blockInterface.getDisplayName(), dataType};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_HAS_ERRORS, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_HAS_ERRORS, location, 
					"com.dravera.pas.pmulti.diagram.datatypehaserrors", isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
		}
		
	}
	
	/**
	 * Mirrors handleDatatypeInError with the datatype-missing templates and marker type.
	 */
	public void handleDatatypeMissing(AbstractBlock currentBlock, BlockInterface blockInterface, String dataType, boolean isError){
		/* message and location string */
		String msg;
		String location = getLocationString(currentBlock, blockInterface);
		if(currentBlock instanceof AbstractLadderBlock){
			String[] args = new String[]{currentBlock.getName(), dataType};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_MISSING, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_MISSING, location, 
					"com.dravera.pas.pmulti.diagram.datatypemissing", isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
		}else{
			String[] args = new String[]{currentBlock.getName(), blockInterface.getDisplayName(), dataType};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_MISSING, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_MISSING, location, 
					"com.dravera.pas.pmulti.diagram.datatypemissing", isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
		}
	}
	
	/**
	 * The generic message is set for errors and for warnings alike, unlike the other
	 * interface-point handlers.
	 */
	public void handleINVALID_INTERFACE_POINT(AbstractBlock currentBlock, BlockInterface pInterface, boolean isError) {
		/* message and location string */
		String elementName = (String) currentBlock.getParameters().get("name");
		String msg = getMessage(currentBlock, pInterface.getName(), elementName,
				PASmultiLogicMessages.PASMULTI_VALIDATION_INVALID_INTERFACE_POINT);
		String location = getLocationString(currentBlock, pInterface);

		createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_INVALID_INTERFACE_POINT, location, 
				"com.dravera.pas.pmulti.diagram.nodisconnectedblocks", 
				isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);		
	}

	/**
	 * Empty body, like the next handler: neither reports anything unless a subclass overrides it.
	 */
	public void handleBlocksConnectedToUnDeployedBlock(TInterfaceInstance interfaceInstance, AbstractBlock currentBlock,
			InputInterface inputInterface){
		
	}
	
	public void handleFSInterfaceInSTProgram(TInterfaceInstance ladderPt,
			AbstractBlock pCurrentBlock, BlockInterface pInputInterface) {
		
	}

	/**
	 * Goes through createBuildMarker with isWarning false, so it is always an error. The location
	 * is the block name without the interface.
	 */
	public void handleDuplicateNames(AbstractBlock currentBlock, BlockInterface inputInterface) {
		String msg = getMessage(currentBlock, inputInterface,
				PASmultiLogicMessages.PASMULTI_VALIDATION_DUPLICATE_NAME);

		String location = currentBlock.getName();
		createBuildMarker(currentBlock, msg, null, location, false, "com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb");
	}

	/**
	 * For ladder blocks the message constant depends on the interface kind: an InputInterface gets
	 * the OUTPUT variant and any other interface the INPUT variant. Non-ladder blocks use one
	 * shared template, and the result is always an error.
	 */
	public void handleBlocksContainsAnyType(AbstractBlock currentBlock,	BlockInterface bInterface) {
		String msg;
		if (currentBlock instanceof AbstractLadderBlock) {
			String interfaceMsg = PASmultiLogicMessages.PASMULTI_BlOCK_INPUT_INTERFACE_CONTAINS_ANY_TYPE;
			if (bInterface instanceof InputInterface) {
				interfaceMsg = PASmultiLogicMessages.PASMULTI_BlOCK_OUTPUT_INTERFACE_CONTAINS_ANY_TYPE;
			}
			msg = getMessage(currentBlock, bInterface, interfaceMsg);
			}
			else
			{
				msg = getMessage(currentBlock, bInterface,
				PASmultiLogicMessages.PASMULTI_BlOCK_CONTAINS_ANY_TYPE);
			}

		String location = getLocationString(currentBlock, bInterface);
		createMarker(currentBlock, msg, null, location, "com.dravera.pas.pmulti.diagram.nodisconnectedblocks", IMarker.SEVERITY_ERROR);
	}

	/**
	 * Arguments are block name, interface display name and the unsupported type, in that order;
	 * always an error.
	 */
	public void handleDatatypeNotSupportedWithBlock(AbstractBlock currentBlock, BlockInterface bInterface, String inputType) {
		String[] args = new String[]{currentBlock.getName(), bInterface.getDisplayName(), inputType};
		String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_BLOCK_CONTAINS_UNSUPPORTED_TYPE, args);
		String location = getLocationString(currentBlock, bInterface);
		createMarker(currentBlock, msg, null, location, "com.dravera.pas.pmulti.diagram.unsupporteddatatypeused", IMarker.SEVERITY_ERROR);
	}

	public void handleInvalidLatestVersionBlock(AbstractBlock currentBlock){
		
	}

	/**
	 * The type shown is the interface's declared type rather than a caller-supplied one, and the
	 * marker is always an error.
	 */
	public void handleDatatypeWithNesting(AbstractBlock currentBlock, BlockInterface blockInterface) {
		/* message and location string */
		String msg;
		String location = getLocationString(currentBlock, blockInterface);
		if(currentBlock instanceof AbstractLadderBlock){
			String[] args = new String[]{currentBlock.getName(), blockInterface.getType()};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_NESTED_TYPES, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_NESTED_TYPES, location, 
					"com.dravera.pas.pmulti.diagram.datatypehaserrors", IMarker.SEVERITY_ERROR);
		}else{
			String[] args = new String[]{currentBlock.getName(), blockInterface.getDisplayName(), blockInterface.getType()};
			msg = NLS.bind(PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_HAS_NESTED_TYPES, args);
			createMarker(currentBlock, msg, PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_HAS_NESTED_TYPES, location, 
					"com.dravera.pas.pmulti.diagram.datatypehaserrors", IMarker.SEVERITY_ERROR);
		}		
	}

	/**
	 * Binds {0} to the block name and {1} to the interface's display name, not its internal name.
	 */
	protected String getMessage(AbstractBlock block, BlockInterface blockInterface, String pMessage) {
		return getMessage(block, blockInterface.getDisplayName(), pMessage);
	}

	/**
	 * The order of the array decides which NLS placeholder each value fills.
	 */
	private String getMessage(AbstractBlock block, String interfaceName, String pMessage) {
		String[] args = new String[] { block.getName(), interfaceName };
		return NLS.bind(pMessage, args);
	}
	
	/**
	 * {0} is the block name, {1} the element name, {2} the dependency name and {3} its checksum.
	 */
	private String getMessage(AbstractBlock block, String elementName, Dependency dependency, String pMessage) {
		String[] args = new String[] { block.getName(), elementName, dependency.getName(), dependency.getFsChecksum() };
		return NLS.bind(pMessage, args);
	}

	/**
	 * {0} is the block name, {1} the interface name and {2} the element name.
	 */
	private String getMessage(AbstractBlock block, String interfaceName, String elementName, String pMessage) {
		String[] args = new String[] { block.getName(), interfaceName, elementName };
		return NLS.bind(pMessage, args);
	}

	/**
	 * Chooses one of four templates from block kind times interface kind. Ladder blocks use the
	 * INTERFACE_DISCONNECTED pair, and there an InputInterface maps to the OUTPUT text.
	 */
	private String getDisconnectedMessage(AbstractBlock block, BlockInterface blockInterface) {
		String msg;
		if (block instanceof AbstractLadderBlock) {
			msg = blockInterface instanceof InputInterface ? 
					PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_OUTPUT_MESSAGE :
						PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_MESSAGE;
		} else {
			msg = blockInterface instanceof InputInterface ? 
					PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_MESSAGE :
						PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_DISCONNECTED_OUTPUT_MESSAGE;
		}
		return getMessage(block, blockInterface, msg);
	}

	/**
	 * The interface kind is ignored here; only the block kind picks the template.
	 */
	private String getDisconnectedSplitterMessage(AbstractBlock block, BlockInterface blockInterface) {
		String msg;
		if (block instanceof AbstractLadderBlock) {
			msg = PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;
		} else {
			msg = PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;
		}
		return getMessage(block, blockInterface, msg);
	}

	/**
	 * A ladder block yields just the interface name; any other block yields the qualified form,
	 * for example "Pump1.In1".
	 */
	protected String getLocationString(AbstractBlock block, BlockInterface blockInterface) {
		if (block instanceof AbstractLadderBlock) {
			return blockInterface.getName();
		}
		return block.getName() + "." + blockInterface.getName();
	}

	/**
	 * Hook that updateMarker calls before writing the severity, so a subclass can remap it; the
	 * base returns the value unchanged. Page markers from createMarkerForPage do not pass through
	 * it.
	 */
	protected Integer getSeverity(int pSeverity) {
		return pSeverity;
	}

	/**
	 * Creates a marker.
	 */
	protected void createMarker(AbstractBlock block, String message,
			String genericMessage, String location, String markerType, int pSeverity) {
		// findProjectName calls getPasProject().getName() directly, so the visitor must have a
		// project on this path.
		String projectName = findProjectName();
		createMarkerForProject(block, message, genericMessage, location, pSeverity, projectName, null, markerType);
	}

	/**
	 * Convenience overload that uses the block's own page.
	 */
	protected void createBuildMarker(AbstractBlock block, String message, String genericMessage, String location, boolean isWarning, String pMarker) {
		createBuildMarker(block, block.getPage(), message, genericMessage, location, isWarning, pMarker);
	}

	protected void createBuildMarker(AbstractBlock block, Page page, String message, String genericMessage, String location,
			boolean isWarning, String pMarker) {
		String projectName = findProjectName();
		// isWarning false, the usual case, gives an error.
		int severityLevel = IMarker.SEVERITY_ERROR;
		if (isWarning) {
			severityLevel = IMarker.SEVERITY_WARNING;
		}
		createMarkerForProject(block, page, message, genericMessage, location, severityLevel, projectName, null, pMarker);
	}

	/**
	 * Returns the created marker, or null when the block is hidden or has no workspace file.
	 */
	public IMarker createMarkerForProject(AbstractBlock block, String message,	String genericMessage, String location, int pSeverity,
			String projectName, String pInstanceID, String pMarker) {
		return createMarkerForProject(block, block.getPage(), message, genericMessage, location, pSeverity, projectName, pInstanceID, pMarker);
	}
	
	private IMarker createMarkerForProject(AbstractBlock block, Page page, String message,	
				String genericMessage, String location, int pSeverity, String projectName, String pInstanceID, String pMarker) {

		// Returns before any workspace access, so hidden blocks never get markers.
		if (block.isHidden()) {
			/* create no marker when block is hidden */
			return null;
		}
		IMarker marker = null;
		// A null marker type falls back to the generic multimarker type.
		String markerStr = "com.dravera.pas.pmulti.diagram.multimarker";
		if(pMarker!=null){
			markerStr = pMarker;
		}
		try {
			// Returns null when the block's resource has no workspace file, so no marker is made.
			IFile file = WorkspaceSynchronizer.getFile(block.eResource());
			if (file == null) {
				return marker;
			}
			marker = file.createMarker(markerStr);
			marker.setAttribute("org.eclipse.ui.views.markers.path", MultiUtils.getAddress(page));
			String blockName ="";
			// Ladder blocks are listed under their page's name in the markers view, other blocks
			// under their own name.
			if (block instanceof AbstractLadderBlock) {
				blockName = page.getName();
			} else {
				blockName = block.getName();
			}
			marker.setAttribute("org.eclipse.ui.views.markers.name", blockName);
			updateMarker(marker, block, page, message, genericMessage, location, pSeverity, projectName, pInstanceID);
			return marker;
		} catch (CoreException e) {
			// The checked CoreException is logged and then rethrown unchecked, so the failure ends
			// the current validation call.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes the attributes the diagram side reads back to match markers with pages and blocks.
	 * Per the IMarker contract a null value removes the attribute, so a null genericMessage leaves
	 * errorType unset.
	 */
	protected void updateMarker(IMarker marker, AbstractBlock block, Page page, String message, String genericMessage, String location,
			int pSeverity, String projectName, String pInstanceID) throws CoreException {
		marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN");
		marker.setAttribute(IMarker.SEVERITY, getSeverity(pSeverity));
		marker.setAttribute(IMarker.MESSAGE, message);
		marker.setAttribute("errorType", genericMessage);
		marker.setAttribute(IMarker.LOCATION, location);
		marker.setAttribute("PASMULTI_LOCATION_ID", page.getId());
		marker.setAttribute("PASMULTI_BLOCK_ID", block.getId());
		marker.setAttribute("markerForProject", projectName);
		marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
		marker.setAttribute("platformCategory","MultiEditorMarker");
		
		// blockInstanceId is written only when an instance id was given; the createMarker and
		// createBuildMarker paths always pass null.
		if(pInstanceID!=null){
			marker.setAttribute("blockInstanceId", pInstanceID);
		}
	}
	
	/**
	 * Page-level counterpart of createMarkerForProject: there is no hidden check and no
	 * getSeverity remapping, and nothing is returned. It quietly does nothing when the page has no
	 * workspace file.
	 */
	public void createMarkerForPage(Page page, String message, String genericMessage, String location, int pSeverity, 
			String projectName, String blockId, String pMarker, String connId) {
		
		String markerStr = "com.dravera.pas.pmulti.diagram.multimarker";
		if(pMarker!=null){
			markerStr = pMarker;
		}
		try {
			IFile file = WorkspaceSynchronizer.getFile(page.eResource());
			if (file == null) {
				return;
			}
			IMarker marker = file.createMarker(markerStr);
			marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN");
			marker.setAttribute(IMarker.SEVERITY, pSeverity);
			marker.setAttribute(IMarker.MESSAGE, message);  
			marker.setAttribute("errorType", genericMessage);
			marker.setAttribute(IMarker.LOCATION, location);
			marker.setAttribute("PASMULTI_LOCATION_ID", page.getId());
			marker.setAttribute("org.eclipse.ui.views.markers.path", MultiUtils.getAddress(page));
			marker.setAttribute("markerForProject", projectName);
			marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker");
			marker.setAttribute("platformCategory","MultiEditorMarker");
			// A block id is written twice, as PASMULTI_BLOCK_ID and as blockInstanceId, so
			// block-level lookups also find page-created markers.
			if(blockId!=null){
				marker.setAttribute("PASMULTI_BLOCK_ID", blockId);
			}
			if(connId!=null){
				marker.setAttribute("PASMULTI_CONN_ID", connId);
			}
			if(blockId!=null){
				marker.setAttribute("blockInstanceId", blockId);
			}	
			
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} 
	}

	
	protected String findProjectName() {
		return getPasProject().getName();
	}
	
	/**
	 * Lazily computes and caches whether any instances on the page are deployed, so repeated
	 * questions about one page during a visit query DeploymentUtils only once.
	 */
	public boolean isPageDeployed(Page page){
		Boolean isDeployed = _isPageDeployed.get(page);
		if(isDeployed == null){
			isDeployed = DeploymentUtils.areAnyInstancesDeployed(page);
			_isPageDeployed.put(page, isDeployed);
		}
		return isDeployed;
		
	}
}
