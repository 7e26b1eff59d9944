/*
 * Pastes clipboard entries (copied blocks and the connections between them) into the page shown in
 * the active multi diagram editor, as one transactional command. The constructor splits the
 * entries into block entries and connection entries, which are the ones without block info, and
 * orders the blocks by copied grid position. When the command runs, the first selected container
 * is the anchor. paste derives row and column offsets from the first ordered block to that anchor,
 * picks a target container for each block and collects GMF create commands into one composite.
 * After that composite runs, the new blocks get unique names, fresh interface copies, diagnostics
 * and parameters. Connections are then recreated at the shifted positions, and page updaters and
 * editor refreshes follow. The offsets and _newElementsMap set by paste are read by every later
 * step, so paste must run first.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.dialogs.NameConflictDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Paste command for multi editor
 * 
 * 
 */
public class PmultiPasteCommand extends AbstractTransactionalCommand {

	/**
	 * Viewer of the editor that was active when the command was built; its selection supplies the
	 * paste anchor.
	 */
	private final GraphicalViewer _viewer;
	/**
	 * Page shown in that editor; all target containers and connection endpoints are looked up
	 * here.
	 */
	private final Page _page;
	private final TransactionalEditingDomain _myEditingDomain;
	/**
	 * Block values in the order built by getOrderedBlocks; paste aborts if any of them is null.
	 */
	private final List<AbstractBlock> _nodeParts;
	/**
	 * Same order as _nodeParts; it is set only inside getOrderedBlocks, so the constructor must
	 * call that before paste reads element 0.
	 */
	private List<CopyLocationInfo> _orderedCopyLocationInfo;
	/**
	 * Connection entries, meaning the keys whose block info is null.
	 */
	private final List<CopyLocationInfo> _connParts;
	private final Map<CopyLocationInfo, AbstractBlock> _items;

	/**
	 * Column shift added to copied grid X; it stays 0 unless the anchor is a grid cell and the
	 * first block came from one.
	 */
	private int _xOffset = 0;
	/**
	 * Row shift added to copied grid Y for grid blocks and grid connection ends.
	 */
	private int _yOffset = 0;
	/**
	 * Row shift for input and output multi blocks and for connection ends on them.
	 */
	private int _yInfOffset = 0;

	/**
	 * Key put into every create request built by paste, mapped to true.
	 */
	public static final String PASTE_REQUEST = "PASTE_REQUEST"; //$NON-NLS-1$

	/**
	 * Composite of the create operations, rebuilt by each paste call and run once in execute.
	 */
	private CompositeTransactionalCommand _myComm = null;

	// this map contains the abstract containers for each block part that is to
	// be pasted
	private Map<AbstractContainer, AbstractBlock> _newElementsMap;
	/**
	 * Edit parts of the target containers; null until execute reaches setContainersForNewBlocks.
	 */
	private List<AbstractContainerEditPart> _newContainerEditParts;

	private static Map<String, Boolean> _map = new HashMap<String, Boolean>();
	static {
		_map.put("unprotected", true);
	}

	/**
	 * Paste command for multi editor
	 * 
	 * @param myEditingDomain
	 * @param items
	 */
	public PmultiPasteCommand(TransactionalEditingDomain myEditingDomain, Map<CopyLocationInfo, AbstractBlock> items) {
		// No affected files are passed, so the label is the only thing given beyond the domain.
		super(myEditingDomain, PASmultiMessages.Paste_Action, null);

		_myEditingDomain = myEditingDomain;

		// Casts the active editor, so the command must be constructed while a multi diagram editor
		// is active, or a ClassCastException is thrown.
		PmultiDiagramEditor pmultiEditor = (PmultiDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		_viewer = pmultiEditor.getViewer();
		PageEditPart pep = (PageEditPart) pmultiEditor.getViewer().getRootEditPart().getContents();
		_page = (Page) ((View) pep.getModel()).getElement();

		_connParts = new ArrayList<CopyLocationInfo>();
		List<CopyLocationInfo> tmpNodeParts = new ArrayList<CopyLocationInfo>();
		Iterator<CopyLocationInfo> iter = items.keySet().iterator();
		while (iter.hasNext()) {
			CopyLocationInfo copyLocationInfo = iter.next();
			// Entries with block info are blocks to paste; the rest describe connections between
			// them.
			if (copyLocationInfo.getBlockInfo() != null) {
				tmpNodeParts.add(copyLocationInfo);
			} else {
				// it's a connection
				_connParts.add(copyLocationInfo);
			}
		}
		// Sorting here also fills _orderedCopyLocationInfo, which paste needs.
		_nodeParts = getOrderedBlocks(tmpNodeParts, items);

		_items = items;
	}

	@Override
	public boolean canExecute() {
		// All real checks happen in paste, which reports failure through a message instead of
		// refusing execution.
		return true;
	}

	/**
	 * Builds the create commands for the parts to paste.
	 * 
	 * @param items
	 * @param containerEPToPasteInto
	 * @return true if the parts can not be pasted
	 */
	private boolean paste(Map<CopyLocationInfo, AbstractBlock> items, AbstractContainerEditPart containerEPToPasteInto) {
		AbstractContainer containerToPasteInto = (AbstractContainer) ((Node) containerEPToPasteInto.getModel())
				.getElement();

		// Offsets map the first ordered block onto the anchor. Example: the first block was copied
		// from grid (2,3) and the selected cell has grid X 5 and row 7, so xOffset is 3 and
		// yOffset is 4. A block copied from (4,3) then targets (7,7).
		if (containerToPasteInto instanceof FunctionBlockContainer) {
			// A non-negative X means the first block sat in a grid cell. Negative X marks a block
			// on the input or output side.
			if (this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getX() > -1) {
				_xOffset = ((FunctionBlockContainer) containerToPasteInto).getGridPosition().getX()
						- this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getX();
				_yOffset = containerToPasteInto.getRow() - this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getY();
				_yInfOffset = _yOffset;

			} else {
				// this might be an inf. block
				if (this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getX() == -1) { // input
					// inf.
					containerToPasteInto = containerToPasteInto.getPage().getInputContainer(containerToPasteInto.getRow());
				} else {
					// Any X below -1 is taken as the output side; the anchor becomes the input or
					// output container on the selected row, so row offsets are measured from it.
					containerToPasteInto = containerToPasteInto.getPage().getOutputContainer(containerToPasteInto.getRow());
				}

				// Interface blocks move only by rows, and both row offsets are the same here.
				_xOffset = 0;
				_yOffset = containerToPasteInto.getRow() - this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getY();
				_yInfOffset = containerToPasteInto.getRow() - this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getY();
			}
		} else {
			// With a non-grid container selected, grid blocks keep their copied columns and only
			// rows are shifted.
			_xOffset = 0;
			_yOffset = containerToPasteInto.getRow() - this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getY();
			_yInfOffset = containerToPasteInto.getRow() - this._orderedCopyLocationInfo.get(0).getBlockInfo().get_pos().getY();
		}

		// Reset on each paste. It maps each target container to the source block meant for it, and
		// naming, property copying and page updates all iterate over it later.
		_newElementsMap = new HashMap<AbstractContainer, AbstractBlock>();
		List<AbstractBlock> blocksToPaste = new ArrayList<AbstractBlock>();

		// A null entry, meaning an ordered key with no block value, stops the paste before any
		// command is built.
		for (AbstractBlock block : _nodeParts) {
			if (block == null)
				return true;
			blocksToPaste.add(block);
		}

		Iterator<AbstractBlock> iter = blocksToPaste.iterator();

		// Create operations are added in ordered sequence. If paste later returns true, this
		// partly filled composite is never executed.
		_myComm = new CompositeTransactionalCommand(_myEditingDomain, PASmultiMessages.Paste_Action);

		while (iter.hasNext()) {

			// creating new block here in page

			AbstractBlock blkToPaste = iter.next();

			// Find target location here
			containerToPasteInto = findLocationForBlockInContainerList(blkToPaste, items);
			// A target outside the page or already holding a block counts as not enough room. Only
			// commands have been built so far, so the model is still untouched.
			if (containerToPasteInto == null || containerToPasteInto.getBlock() != null)
				return true; // Not enough room

			if (containerToPasteInto instanceof FunctionBlockContainer) {
				GridPosition gp = ((FunctionBlockContainer) containerToPasteInto).getGridPosition();

				PageEditPart pep = PageEditPart.getCurrent();

				// Grid cells listed as invisible on the current page are refused even when they
				// are empty.
				for (Object cell : pep.getInvisibleCells()) {
					GridPosition invisibleGP = (GridPosition) cell;
					if (invisibleGP.getX() == gp.getX() && invisibleGP.getY() == gp.getY()) {
						return true; // Not suitable target grid position
					}
				}
			}

			_newElementsMap.put(containerToPasteInto, blkToPaste);

			// The element type comes from the source block, and the request also carries that same
			// block as its new element.
			final IElementType elementType = ElementTypeRegistry.getInstance().getElementType(blkToPaste);
			final CreateElementRequest req = new CreateElementRequest(elementType);

			req.setContainer(containerToPasteInto);
			Map<String, String> map = new HashMap<String, String>();

			// set the argument parameters
			map.putAll(blkToPaste.getParameters().map());

			req.addParameters(map);

			// On top of the copied parameters, the name and block type are put in explicitly, and
			// the paste marker is added.
			req.getParameters().put("name", blkToPaste.getParameters().get("name"));
			req.setNewElement(blkToPaste);
			req.getParameters().put(String.valueOf(28), blkToPaste.getBlockType());

			req.getParameters().put(PASTE_REQUEST, new Boolean(true));
			CreateElementRequestAdapter requestAdapter = new CreateElementRequestAdapter(req);
			// The command is asked from the selected container edit part even when the request
			// targets another container. A null command aborts the paste.
			Command createElementCommand = containerEPToPasteInto.getCommand(new EditCommandRequestWrapper(
					(CreateElementRequest) requestAdapter.getAdapter(CreateElementRequest.class)));

			if (createElementCommand == null)
				return true;

			// GMF proxies are unwrapped to their ICommand and plain GEF commands are wrapped, so
			// both fit the transactional composite.
			IUndoableOperation operation = createElementCommand instanceof ICommandProxy ? ((ICommandProxy) createElementCommand)
					.getICommand() : new CommandProxy(createElementCommand);
			_myComm.add(operation);
		}

		// False signals that every block got a target and a create command.
		return false;

	}
	

	/**
	 * Runs the whole paste. Names are chosen before the blocks exist, the composite is executed,
	 * and then edit parts, properties, connections, type dirtiness and page rows are updated in
	 * that order. Failures are logged and not rethrown, so callers never see an exception.
	 */
	public void execute() {

		try {
			boolean error;
			AbstractContainerEditPart containerEPToPasteInto = null;
			AbstractContainer containerToPasteInto = null;

			List<?> pasteSelection = _viewer.getSelectedEditParts();
			// Only the first selected part is used. If it is not a container edit part, the same
			// not-enough-room message is shown.
			if (pasteSelection.isEmpty() || !(pasteSelection.get(0) instanceof AbstractContainerEditPart)) {
				error = true;

			} else {
				containerEPToPasteInto = (AbstractContainerEditPart) pasteSelection.get(0);
				containerToPasteInto = (AbstractContainer) ((Node) containerEPToPasteInto.getModel()).getElement();
				error = paste(_items, containerEPToPasteInto);
			}

			if (error) {
				PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(),
						PASmultiMessages.Not_Enough_Room_For_Block_Err_Msg);
			} else {

				try {

					// Assumes the anchor's parent edit part is the page part, whose diagram
					// element is the page.
					PageEditPart pep = (PageEditPart) containerEPToPasteInto.getParent();
					Page page = (Page) ((Diagram) pep.getModel()).getElement();

					// Names of blocks already on the page before anything is created.
					List<String> existingNames = new ArrayList<String>();
					for (AbstractBlock blk : page.getBlocks()) {
						existingNames.add(blk.getName());
					}

					// check for name duplications
					Map<AbstractBlock, String> newNames = new HashMap<AbstractBlock, String>();
					// Each name is made unique against existing names plus the names already
					// chosen in this loop, so two pasted blocks with the same name still end up
					// distinct. The order follows HashMap iteration.
					for (AbstractBlock oldBlk : _newElementsMap.values()) {

						Collection<String> allNames = new ArrayList<String>();
						allNames.addAll(existingNames);
						allNames.addAll(newNames.values());

						String newName = NamesProvider.getUniqueName(oldBlk.getName(), allNames);
						newNames.put(oldBlk, newName);
					}

					// Must run before setContainersForNewBlocks and updateBlockProperties, which
					// read the blocks this creates through each target container.
					_myComm.execute(new NullProgressMonitor(), null);

					setContainersForNewBlocks(containerEPToPasteInto);

					// update name and diagnostics
					updateBlockProperties(newNames);

					// Page taken from the anchor container; it is passed to the connection
					// commands.
					page = containerToPasteInto.getPage();
					createConnections(page);

					// Only pages that belong to a component block type mark that type's blocks
					// dirty.
					if (page.getCbType() != null) {
						ComponentBlockType cbType = page.getCbType();
						TypesController.getInstance(cbType).dirtyBlocks(cbType);
					}

					// Each new block is reported to PageUpdater for the components above it and
					// for its rows.
					for (AbstractContainer newCont : _newElementsMap.keySet()) {
						PageUpdater
								.findAndUpdateComponentsAbove(PageUpdater.PageUpdateType.ADD_BLOCK, newCont.getBlock(), page);
						PageUpdater.updateRowsForBlock(newCont.getBlock());
					}

					PmultiGUIUtil.refreshMultiEditors();

				} catch (ExecutionException e) {
					// Failure of the composite is logged, and the later steps of this branch are
					// skipped.
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(this.getClass()).error(e, e.fillInStackTrace());
				}
			}
		} catch (Exception e) {
			// Any other failure is logged and printed. Steps that already ran keep their model
			// changes.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	/**
	 * Null until an execute has reached the point after the composite ran.
	 */
	public List<AbstractContainerEditPart> getNewContainerEditParts() {
		return _newContainerEditParts;
	}

	/**
	 * Scans the anchor's sibling edit parts and keeps those whose model element is a target
	 * container. Every child is cast to AbstractContainerEditPart, and the list follows the
	 * children order.
	 */
	private void setContainersForNewBlocks(AbstractContainerEditPart targetContainerEP) {

		_newContainerEditParts = new LinkedList<AbstractContainerEditPart>();
		Set<AbstractContainer> abstractConts = _newElementsMap.keySet();

		Iterator<?> containerEPsIter = targetContainerEP.getParent().getChildren().iterator();
		while (containerEPsIter.hasNext()) {
			AbstractContainerEditPart acep = (AbstractContainerEditPart) containerEPsIter.next();

			if (abstractConts.contains(((Node) acep.getModel()).getElement())) {
				_newContainerEditParts.add(acep);
			}
		}
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// execute handles its own failures, so the result is OK even when nothing was pasted.
		execute();
		return CommandResult.newOKCommandResult();
	}

	/**
	 * @param partToPaste
	 * @return the container the block is to be pasted into
	 */
	private AbstractContainer findLocationForBlockInContainerList(AbstractBlock partToPaste,
			Map<CopyLocationInfo, AbstractBlock> items) {

		// Each block in _nodeParts came from items, so a matching copy entry is expected here.
		CopyLocationInfo targetLoc = getCopyLocation(partToPaste, items);
		AbstractContainer newCont = null;

		// Input and output multi blocks are placed by row only, using _yInfOffset.
		if (partToPaste instanceof InputMulti) {
			newCont = this._page.getInputContainer(targetLoc.getBlockInfo().get_pos().getY() + _yInfOffset);

		} else if (partToPaste instanceof OutputMulti) {
			newCont = this._page.getOutputContainer(targetLoc.getBlockInfo().get_pos().getY() + _yInfOffset);

		} else {
			// Grid blocks are shifted on both axes. With offsets (3,4), a copy at (4,3) looks up
			// (7,7), and paste treats a null result as no room.
			GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
			pos.setX(targetLoc.getBlockInfo().get_pos().getX() + _xOffset);
			pos.setY(targetLoc.getBlockInfo().get_pos().getY() + _yOffset);
			newCont = this._page.getBlockContainer(pos);
		}

		return newCont;
	}

	/**
	 * @param page
	 */
	private void createConnections(Page page) {
		// Endpoints are resolved with the same offsets used for the blocks, so they point at
		// blocks at the shifted positions. Lookups use _page, while the command gets the page
		// parameter.
		AbstractBlock blkSrc, blkTgt;
		Iterator<CopyLocationInfo> iter = this._connParts.iterator();

		while (iter.hasNext()) {
			CopyLocationInfo ci = iter.next();

			blkSrc = null;
			blkTgt = null;

			if (ci.getSourceX() == -1) { // Input multi
				blkSrc = this._page.getInput(ci.getSourceY() + _yInfOffset);

			} else if (ci.getSourceX() == -2) {// Output multi
				blkSrc = this._page.getOutput(ci.getSourceY() + _yInfOffset);

			} else {

				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				pos.setX(ci.getSourceX() + _xOffset);
				pos.setY(ci.getSourceY() + _yOffset);
				blkSrc = this._page.getBlock(pos);
			}

			if (ci.getTargetX() == -1) { // Input multi
				blkTgt = this._page.getInput(ci.getTargetY() + _yInfOffset);

			} else if (ci.getTargetX() == -2) { // Output multi
				blkTgt = this._page.getOutput(ci.getTargetY() + _yInfOffset);

			} else {

				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				pos.setX(ci.getTargetX() + _xOffset);
				pos.setY(ci.getTargetY() + _yOffset);
				blkTgt = this._page.getBlock(pos);
			}

			// A connection is skipped without notice when either end has no block.
			if ((blkSrc != null) && (blkTgt != null)) {
				PmultiCopyAction.ConnInfo connInfo = ci.getConnInfo();
				String sourceName = connInfo.getSourceName();
				String targetName = connInfo.getTargetName();

				String sourceAddress = "";
				String targetAddress = "";

				// Pin names from the copy are turned into addresses on the resolved blocks.
				sourceAddress = getConnectionAddress(blkSrc, sourceName);
				targetAddress = getConnectionAddress(blkTgt, targetName);

				CreateConnectionCommand creationCommand = new CreateConnectionCommand(this._myEditingDomain, sourceAddress,
						targetAddress, page);
				// Validation is skipped, and each connection runs on its own outside _myComm. A
				// failure is logged and the loop goes on.
				creationCommand.setSkipValidation(true);

				try {
					creationCommand.execute(new NullProgressMonitor(), null);

				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(this.getClass()).error(e, e.fillInStackTrace());
				}
			}
		}
	}

	/**
	 * @param blk
	 * @param name
	 * @return String
	 */
	private String getConnectionAddress(AbstractBlock blk, String name) {
		// Ladder blocks ignore the given name. An InputMulti uses its output interface's name, and
		// any other ladder block is cast to OutputMulti and uses its input's name. Other blocks
		// give "blockName.name", for example "B1" and "IN" give "B1.IN".
		String targetAddress;

		if (blk instanceof AbstractLadderBlock) {

			if (blk instanceof InputMulti) {
				targetAddress = ((InputMulti) blk).getOutput().getName();
			} else {
				targetAddress = ((OutputMulti) blk).getInput().getName();
			}
		} else {
			targetAddress = new StringBuilder(String.valueOf(blk.getName())).append(".").append(name).toString();
		}
		return targetAddress;
	}

	/**
	 * Update diagnostics and block names.
	 * 
	 * @param newNames
	 */
	private void updateBlockProperties(Map<AbstractBlock, String> newNames) {

		// The following section add diagnostics and flags
		List<AbstractBlock> newBlocks = new ArrayList<AbstractBlock>();
		// Pairs each created block with the source block it was pasted from.
		Iterator<AbstractContainer> iter = _newElementsMap.keySet().iterator();

		while (iter.hasNext()) {
			AbstractContainer newCont = iter.next();
			AbstractBlock oldBlock = _newElementsMap.get(newCont);
			AbstractBlock newBlock = newCont.getBlock();

			// Name chosen in execute before the blocks were created.
			String newName = newNames.get(oldBlock);
			String fallBackName = oldBlock.getName();

			// A name longer than 54 characters opens the rename dialog with a limit of 55. The
			// fallback becomes the first 51 characters. For a 60-character name, a cancelled
			// dialog returns an empty string, so that 51-character fallback goes to setBlockName.
			if (newName.length() > 54) {
				fallBackName = newName.substring(0, 51);
				newName = renamePastedObject(newName, newBlock, 55);
			}

			// An empty name otherwise falls back to the source block's name, handled by
			// NamesProvider.
			if (newName.isEmpty()) {
				newName = NamesProvider.setBlockName(newBlock, fallBackName);
			}

			// The same name is used as the name, the interface name and the display name.
			newBlock.setName(newName);
			newBlock.setInterfaceName(newName);
			newBlock.setDisplayName(newName);

			// For block type 1000, the interface name is taken back from the source block.
			if (newBlock.getBlockType() == 1000) {
				newBlock.setInterfaceName(oldBlock.getInterfaceName());
			}

			// we can not copy the whole InputInterface since it contains
			// reference to the old block
			// we also need to create a new UId for the new InputBlock instance
			if (newBlock instanceof OutputMulti) {

				OutputMulti outputMulti = (OutputMulti) newBlock;

				// Cleared before a fresh interface copy is attached.
				outputMulti.setInput(null);

				List<?> newInputs;
				// The source block's input interfaces are copied with new ids, and only the first
				// copy is attached.
				newInputs = getNewBlockInterfaces((OutputMulti) oldBlock, outputMulti, true);

				if (newInputs.size() > 0) {
					InputInterface value = (InputInterface) newInputs.get(0);
					outputMulti.setInput(value);
					((BlockInterface) value).setBlock(outputMulti);

					// Sub-interfaces also point at the new block, not the source.
					for (BlockInterface bi : value.getSubInterfaces()) {
						bi.setBlock(outputMulti);
					}
				}
				// Renames the attached interface after the block and sets its path from the page
				// definition.
				updateInputOutputMultiInterfacesData(outputMulti, outputMulti.getInput());

			} else if (newBlock instanceof InputMulti) {

				InputMulti inputMulti = (InputMulti) newBlock;
				List<?> newOutputs = getNewBlockInterfaces((InputMulti) oldBlock, inputMulti, false);
				if (newOutputs.size() > 0) {
					OutputInterface value = (OutputInterface) newOutputs.get(0);
					inputMulti.setOutput(value);
					((BlockInterface) value).setBlock(inputMulti);
					for (BlockInterface bi : value.getSubInterfaces()) {
						bi.setBlock(inputMulti);
					}
				}
				updateInputOutputMultiInterfacesData(inputMulti, inputMulti.getOutput());
			}
			// Diagnostics are deep-copied, so the source block keeps its own objects.
			newBlock.getDiagnostics().addAll(EcoreUtil.copyAll(oldBlock.getDiagnostics()));

			newBlocks.add(newBlock);
			newBlock.setDirtyFlags();

			// Aspect blocks skip copying parameters and type info.
			if (!(newBlock instanceof AspectBlock)) {
				// copy parameters and type info of the original block

				newBlock.getInputParams().addAll(EcoreUtil.copyAll(oldBlock.getInputParams()));
				newBlock.getOutputParams().addAll(EcoreUtil.copyAll(oldBlock.getOutputParams()));
				newBlock.getInputParameterPoints().addAll(EcoreUtil.copyAll(oldBlock.getInputParameterPoints()));

				// Merged key by key: copied values overwrite matching keys, and keys present only
				// on the new block remain.
				updateParameters(newBlock.getParameters(), EcoreUtil.copyAll(oldBlock.getParameters()));

				newBlock.setTypeCategory(oldBlock.getTypeCategory());
				newBlock.setTypeId(oldBlock.getTypeId());
			}
		}

		// After updating the blocks name in hierarchical tree
		ProjectViewManager.getCommonViewer().refresh();
	}

	/**
	 * Puts each entry into the map, so a later entry with the same key wins.
	 */
	private void updateParameters(EMap<String, String> parameters, Collection<Map.Entry<String, String>> copyAll) {
		for (Map.Entry<String, String> copy : copyAll) {
			parameters.put(copy.getKey(), copy.getValue());
		}
	}

	/**
	 * The interface gets the block's name. Its path is the page definition's ICM path plus
	 * "pageDef.block.block", because name equals the block name. For page definition "P" and block
	 * "B", that is the ICM path followed by "P.B.B".
	 */
	private void updateInputOutputMultiInterfacesData(AbstractBlock newBlock, BlockInterface interf) {
		Page containerObj = MultiModelUtils.getPageFromChild(newBlock);
		PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(containerObj);

		String name = newBlock.getName();
		String path = ICMUtils.getPath(pageDef).concat(new StringBuilder(String.valueOf(pageDef.getName())).append(".")
				.append(newBlock.getName()).append(".").append(name).toString());
		interf.setName(name);
		interf.setInterfaceName(name);
		interf.setDisplayName(name);
		interf.setPath(path);
	}

	/**
	 * Opens a modal dialog and returns the name entered on OK, or an empty string otherwise. The
	 * dialog title is the object's current name, cut to 20 characters plus "..." when longer.
	 */
	private static String renamePastedObject(String name, PBaseObject pastedObject, int maxNameAllowed) {
		String newName = "";
		((IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection()).getFirstElement();

		Project project = pastedObject.getProject();
		NameConflictDialog dialog = new NameConflictDialog(Display.getCurrent().getActiveShell(), project,
				(PObject) pastedObject, null, name, maxNameAllowed);
		dialog.create();

		String objectNameFormatted = ((PObject) pastedObject).getName();
		if (objectNameFormatted.length() > 20) {
			objectNameFormatted = objectNameFormatted.substring(0, 20).concat("...");
		}

		dialog.setTitle(objectNameFormatted);

		if (dialog.open() != Window.OK) {
			newName = "";
		} else {
			newName = dialog.getNewName();
		}

		return newName;
	}

	/**
	 * For both kinds of block, the returned list is the copied interface list built below.
	 */
	private List<?> getNewBlockInterfaces(AbstractLadderBlock oldBlock, AbstractLadderBlock newBlock, boolean returnInputs) {
		List<?> newInterfaces;
		// obtain the list of new input or output interfaces with new ids
		if (returnInputs) {
			newInterfaces = getNewInputInterfaces(oldBlock, newBlock);
		} else {
			newInterfaces = getNewOutputInterfaces(oldBlock, newBlock);
		}

		if (newBlock instanceof CompoundBlock) {

			CompoundBlock newCBlock = (CompoundBlock) newBlock;
			newCBlock.getCbType();

			List<?> oldBlockInterfaces;
			if (returnInputs) {
				oldBlockInterfaces = oldBlock.getInputInterfaces(); // interfaces of the original (source) block
			} else {
				oldBlockInterfaces = oldBlock.getOutputInterfaces();
			}

			BlockInterface oldBi;
			for (int i = 0; i < oldBlockInterfaces.size(); i++) {
				oldBi = (BlockInterface) oldBlockInterfaces.get(i);
				newInterfaces.get(i);

				ComponentUtils.getMultiBlockByInterface((CompoundBlock) oldBlock, oldBi);
			}
			return newInterfaces;
		} else {
			return newInterfaces;
		}
	}

	@SuppressWarnings("unchecked")
	private PBaseObject getCopyWithNewID(PBaseObject pObject) {
		// Copies the object and then its references through MultiCopier. The copy gets a newly
		// generated UUID as its id.
		EcoreUtil.Copier copier = new MultiCopier();
		PBaseObject copy = (PBaseObject) copier.copy(pObject);
		copier.copyReferences();
		copy.setId(EcoreUtil.generateUUID()); // generate a new ID
		return copy;
	}

	private List<?> getNewInputInterfaces(AbstractBlock oldBlock, AbstractBlock newBlock) {
		List<InputInterface> inputs;
		// Unchecked cast of the source block's input interfaces.
		List<InputInterface> oldInputInterfaces = (List<InputInterface>) oldBlock.getInputInterfaces();

		{
			inputs = new ArrayList<InputInterface>(oldInputInterfaces.size());
			InputInterface obj;

			Page containerObj = MultiModelUtils.getPageFromChild(newBlock);
			PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(containerObj);

			// Prefix is the ICM path followed by "pageDef.block.", using the new block's name.
			// Each source interface gets its path set before it is copied, so the copy carries
			// that path.
			String path = ICMUtils.getPath(pageDef).concat(
					new StringBuilder(String.valueOf(pageDef.getName())).append(".").append(newBlock.getName()).append(".").toString());

			for (InputInterface input : oldInputInterfaces) {
				obj = (InputInterface) input;
				obj.setPath(path.concat(obj.getName()));
				InputInterface newInput = (InputInterface) getCopyWithNewID(obj);
				inputs.add(newInput);

			}

		}
		return inputs;
	}

	private List<?> getNewOutputInterfaces(AbstractBlock oldBlock, AbstractBlock newBlock) {
		List<OutputInterface> outputs;
		List<OutputInterface> oldOutputInterfaces = oldBlock.getOutputInterfaces();

		outputs = new ArrayList<OutputInterface>(oldOutputInterfaces.size());
		OutputInterface obj;
		Page containerObj = MultiModelUtils.getPageFromChild(newBlock);
		PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(containerObj);
		// Output paths use "/" separators, for example "P/B/OUT" after the ICM path, while input
		// paths use dots.
		String path = ICMUtils.getPath(pageDef).concat(
				new StringBuilder(String.valueOf(pageDef.getName())).append("/").append(newBlock.getName()).append("/").toString());

		Iterator<OutputInterface> iter = oldOutputInterfaces.iterator();
		while (iter.hasNext()) {
			obj = (OutputInterface) iter.next();
			obj.setPath(path.concat(obj.getName()));
			OutputInterface newOutput = (OutputInterface) getCopyWithNewID(obj);
			// Instances copied from the source output are dropped from the new interface.
			newOutput.getInstances().clear();
			outputs.add(newOutput);
		}

		return outputs;
	}

	/**
	 * @param partToPaste
	 * @return the copy location of the block, or null if there is none
	 */
	private CopyLocationInfo getCopyLocation(AbstractBlock partToPaste, Map<CopyLocationInfo, AbstractBlock> items) {

		// Linear search over all keys. Connection keys are skipped, and the first key whose value
		// equals the block wins.
		Iterator<CopyLocationInfo> iter = items.keySet().iterator();
		CopyLocationInfo copyLocationInfo;

		while (iter.hasNext()) {
			copyLocationInfo = iter.next();
			if ((copyLocationInfo.getBlockInfo() != null) && items.get(copyLocationInfo).equals(partToPaste)) {
				return copyLocationInfo;
			}
		}
		return null;
	}

	/**
	 * Method to get the ordered list of selected copied block parts.
	 * 
	 * @param selectedBlocks
	 */
	private List<AbstractBlock> getOrderedBlocks(List<CopyLocationInfo> selectedBlocks,
			Map<CopyLocationInfo, AbstractBlock> items) {

		// Builds the order by insertion. Each entry goes before the first entry with a larger X,
		// and an equal X is settled against the first entry with that X. For (1,2), (0,5), (1,0),
		// the result is (0,5), (1,0), (1,2).
		Iterator<CopyLocationInfo> iter = selectedBlocks.iterator();
		CopyLocationInfo selected;

		List<CopyLocationInfo> orderedBlocksInfos = new ArrayList<CopyLocationInfo>();
		List<AbstractBlock> orderedBlocks = new ArrayList<AbstractBlock>();

		while (iter.hasNext()) {
			selected = iter.next();

			boolean added = false;

			for (int i = 0; i < orderedBlocksInfos.size(); i++) {

				int orderedX = orderedBlocksInfos.get(i).getBlockInfo().get_pos().getX();
				int orderedY = orderedBlocksInfos.get(i).getBlockInfo().get_pos().getY();
				int currX = selected.getBlockInfo().get_pos().getX();
				int currY = selected.getBlockInfo().get_pos().getY();

				if (currX < orderedX) {
					orderedBlocksInfos.add(i, selected);
					added = true;
					break;
				} else if (currX == orderedX) {

					if (currY < orderedY) {
						orderedBlocksInfos.add(i, selected);
						added = true;

					} else {
						int insertAt = (((i + 1) <= (orderedBlocksInfos.size())) ? (i + 1) : orderedBlocksInfos.size());
						orderedBlocksInfos.add(insertAt, selected);
						added = true;
					}
					break;
				}
			} // end for

			// Appended when the list is empty or no earlier entry triggered an insert.
			if ((orderedBlocksInfos.size() == 0) || !added)
				orderedBlocksInfos.add(selected);
		}

		// Kept in a field, because paste reads the first entry to compute offsets.
		_orderedCopyLocationInfo = new ArrayList<CopyLocationInfo>();
		_orderedCopyLocationInfo.addAll(orderedBlocksInfos);

		for (int i = 0; i < orderedBlocksInfos.size(); i++) {
			CopyLocationInfo info = orderedBlocksInfos.get(i);
			// A key without a value adds null here, which makes paste abort.
			orderedBlocks.add(items.get(info));
		}

		return orderedBlocks;
	}
}
