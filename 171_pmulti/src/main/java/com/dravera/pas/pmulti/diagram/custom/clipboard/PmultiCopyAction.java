/*
 * Copies selected diagram blocks inside a page editor into PageClipboard, along with the
 * connections that run between them. calculateEnabled filters the selection and records the edit
 * parts that are in edit mode. run logs the positions of those parts, then populateItems builds
 * EMF copies keyed by CopyLocationInfo. The resulting map is handed to PageClipboard, and
 * CopyHandler's clipboard is cleared so that a block copy and a project-level copy are not offered
 * together. As an object action delegate, selectionChanged stores the selection and recomputes
 * enablement.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.BlockInformation;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

public class PmultiCopyAction extends SelectionAction implements IObjectActionDelegate {
	/**
	 * The logger
	 */
	private static Logger _logger = null;
	
	/**
	 * Refilled by each calculateEnabled call and read by run, so run copies what the last
	 * enablement check accepted.
	 */
	protected List<AbstractBlockEditPart> _selAbstractBlocks = new ArrayList<AbstractBlockEditPart>();
	/**
	 * Set by selectionChanged; used when SelectionAction reports no selected objects.
	 */
	protected List<?> _selection = new ArrayList<Object>();
	/**
	 * Replaced by each populateItems call. It maps a block's grid location, or a connection's
	 * endpoints, to a block copy.
	 */
	private HashMap<CopyLocationInfo, AbstractBlock> _items = new HashMap<CopyLocationInfo, AbstractBlock>();
	
	/**
	 * Get the logger for this class
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PmultiCopyAction.class);
		}
		return _logger;
	}

	public PmultiCopyAction() {
		super(null);
	}

	public PmultiCopyAction(IWorkbenchPart part) {
		super(part);
		setId(ActionFactory.COPY.getId());
		setText(PASmultiMessages.Copy_Action);
		ISharedImages sharedImages = part.getSite().getWorkbenchWindow().getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
	}

	public void run() {
		// Positions are appended per block: a ladder container gives " row=3 " and a function
		// block container gives "2,5 ". The trimmed result is logged even when the copy is
		// skipped.
		String message = "Copying block(s) at ";
		List<AbstractBlockEditPart> objects = _selAbstractBlocks;
		boolean continueWithCopy = true;
		for(AbstractBlockEditPart abep : objects){
			if(abep.getParent() != null){
				if (abep.getParent() != null) {
					Object abc = ((NodeImpl) ((AbstractContainerEditPart) abep.getParent()).getModel()).getElement();
					if (abc instanceof LadderContainer) {
						message += " row=" + ((AbstractContainer) abc).getRow() + " ";
					} else if (abc instanceof FunctionBlockContainer) {
						GridPosition gp = ((FunctionBlockContainer) abc).getGridPosition();
						message += gp.getX() + "," + gp.getY() + " ";
					}
				} else {
					continueWithCopy = false;
				}
			} else {
				// A block that has lost its parent cancels the whole copy, not just that block.
				continueWithCopy = false;
			}
		}
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), message.trim());

		if (continueWithCopy && !objects.isEmpty()) {
			populateItems(objects); // valid only for Block
			PageClipboard.instance().setSelections(_items);
			CopyHandler.clearClipboard();
        }
	}

	protected boolean calculateEnabled() {
		// Cleared first so edit parts from an earlier selection never carry over into run.
		_selAbstractBlocks.clear();
        List<?> objects = getSelectedObjects();
        if (objects.isEmpty()) {
        	objects = _selection;
        }
        
    	if (!MultiUtils.isUserAuthorised())
    		return false;

        boolean foundBlock = false;
        if (!objects.isEmpty()) {
	        for (Object o : objects) {
	        	if (!(o instanceof AbstractBlockEditPart)) {
	        		return false;
	        	}
	        	else if (((AbstractBlockEditPart)o).getParent() == null) {
	        		return false;
	        	}
	        	else {
	        		AbstractBlockEditPart blkEP = ((AbstractBlockEditPart)o); 
	        		// The block's parent is its container edit part, whose parent is cast to the
	        		// page edit part. Copying is refused while a pep is open on that page.
	        		if(PmultiVwController.getInstance().isPepOpen((PageEditPart)blkEP.getParent().getParent())){ 
	        			// return false when peps are opened
	        			return false;
		    		}
	        		
	        		// Disable copying of blocks that are marked as invalid.
	        		AbstractBlock block = (AbstractBlock)((View)(blkEP.getModel())).getElement();
                    if (block instanceof CompoundBlock) {
                        // A compound block is refused if any name comes back as invalid for its
                        // block type.
                        List<String> invalidBlocks=BlockUtils.checkCBTValid(((CompoundBlock)block).getCbType(), new ArrayList<String>());
                        if (invalidBlocks.size() > 0) {
                            return false;
                        }
                    }
                    else {
                        // Only check the block itself (for Compound Blocks the Block Types are checked)
		        		if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
		        			if(BlockUtils.isInValidLatestVersionBlock(block)){
		        				return false;
		        			}
		        		}
                    }

		        	// Edit mode decides what run will copy, while an enabled shape decides the
		        	// return value; populateItems later keeps only the parts whose shape is
		        	// enabled.
		        	if (blkEP.isEditModeEnabled()) {
		        		_selAbstractBlocks.add(blkEP);
		        	}
	        		if(blkEP.getPrimaryShape().isEnabled()) {
	        			foundBlock = true;
	        		}
	        	}
	        }
        }
        else{
        	return false;
        }
        // True only if at least one selected block has an enabled primary shape. Any rejected item
        // disables the whole selection.
        return foundBlock;
    }
	
	protected void populateItems(List<AbstractBlockEditPart> objects) {
		HashMap<Connection, ConnInfo> myConns = new HashMap<Connection, ConnInfo>();
		_items = new HashMap<CopyLocationInfo, AbstractBlock>();
		List<AbstractBlockEditPart> editPartsForCopy = new ArrayList<AbstractBlockEditPart>();
		
		// Only blocks whose shape is enabled are copied
		for(AbstractBlockEditPart element: objects){
			if(element.getPrimaryShape().isEnabled()){
				editPartsForCopy.add(element);
			}
		}
		
		for(AbstractBlockEditPart part: editPartsForCopy){
			AbstractBlock blk = (AbstractBlock) ((Node) part.getModel()).getElement();
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Copying " + blk);
			AbstractBlock blkCopy = (AbstractBlock) EcoreUtil.copy(blk);
			
			Page page = (Page) blk.getParent();

			BlockInformation blockInfo = new BlockInformation();
			AbstractContainer cont = page.getContainerByBlock(blk);
			
			// Function block containers use their grid position. Other containers use the row as Y
			// and X = -1, or X = -2 for output containers; for example, an output container on row
			// 4 gives (-2, 4).
			if (cont instanceof FunctionBlockContainer) {
				blockInfo.set_pos(page.getGridPositionForBlock(blk));
			} else {
				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				pos.setY(cont.getRow());
				if (cont instanceof OutputContainer) {
					pos.setX(-2);
				} else {
					pos.setX(-1);
				}
				blockInfo.set_pos(pos);
			}
			
			blockInfo.set_block(blkCopy);

			CopyLocationInfo loc = new CopyLocationInfo(blockInfo);

			blkCopy.setDirtyFlags();
			_items.put(loc, blkCopy);
			
			// Connection addresses start with a block name, except for input and output multis,
			// which are addressed by the name of their output or input.
			String searchName = "";
			
			if(blk instanceof InputMulti){
				searchName = ((InputMulti)blk).getOutput().getName();
			}else if(blk instanceof OutputMulti){
				searchName = ((OutputMulti)blk).getInput().getName();
			}else{
				searchName = blk.getName();
			}

			// Need to process page connections to see if any involve the blocks being copied
			for(Connection conn:blk.getPage().getConnections()){
				checkConnection(myConns, cont, searchName, conn, conn.getRight());
				checkConnection(myConns, cont, searchName, conn, conn.getLeft());
			}
		}
		
		// Now we have all the potential connections...
		Iterator<ConnInfo> c = myConns.values().iterator();
		while(c.hasNext()){
			ConnInfo ci = c.next();
			// Connections with only one end among the copied blocks are dropped.
			if(ci.isComplete()){ // At least 2 end points have been encountered
				CopyLocationInfo loc = new CopyLocationInfo(ci);

				// Endpoints use the same X encoding as blocks: the grid X for function block
				// containers, -2 for output containers and -1 otherwise.
				int sourceX = -1;
				if (ci.getSourceCont() instanceof FunctionBlockContainer) {
					sourceX = ((FunctionBlockContainer) ci.getSourceCont())
							.getGridPosition().getX();
				} else if (ci.getSourceCont() instanceof OutputContainer) {
					sourceX = -2;
				}
				loc.setSourceX(sourceX);
				loc.setSourceY(ci.getSourceCont().getRow());

				int targetX = -1;
				if (ci.getTargetCont() instanceof FunctionBlockContainer) {
					targetX = ((FunctionBlockContainer) ci.getTargetCont()).getGridPosition().getX();
				} else if (ci.getTargetCont() instanceof OutputContainer) {
					targetX = -2;
				}
				loc.setTargetX(targetX);
				loc.setTargetY(ci.getTargetCont().getRow());
				
				// Each connection entry carries a copy of the first copied block with its edited
				// flags set; the connection's endpoints are held in the key.
				AbstractBlockEditPart part = editPartsForCopy.get(0);
				AbstractBlock blk = (AbstractBlock) ((Node) part.getModel()).getElement();
				AbstractBlock blkCopy = (AbstractBlock) EcoreUtil.copy(blk);
				blkCopy.setEdited(true);
				blkCopy.setInputsedited(true);
				blkCopy.setOutputsedited(true);
				_items.put(loc, blkCopy);
			}
		}
	}

	private void checkConnection(HashMap<Connection, ConnInfo> myConns,
			AbstractContainer cont, String searchName, Connection conn, String connAddress) {
		
		// The first dot-separated segment is compared, ignoring case. For example, "A.OUT" matches
		// searchName "a".
		String[] names = connAddress.split("\\.");
		String connBlockName = "";
		connBlockName = names[0];
		
		if(connBlockName.equalsIgnoreCase(searchName)) // Address begins with the supplied block name
		{
			ConnInfo info = null;
			// The first matching end creates the entry and the second marks it complete. For
			// example, for left "A.OUT" and right "B.IN", copying A records A's container as the
			// source, and copying B then records B's container as the target and completes the
			// entry.
			if(!myConns.containsKey(conn))	{
				info = new ConnInfo(conn);
			}
			else{
				info = myConns.get(conn);
				info.setComplete(true);
			}
			
			// The end that equals the connection's left address is treated as the source; any
			// other match is the target.
			if(conn.getLeft().equalsIgnoreCase(connAddress)){ // This is a source endpoint
				info.setSourceCont(cont);
			}else{ // It's a target endpoint
				info.setTargetCont(cont);
			}
			
			myConns.put(conn, info);
		}
	}

	/**
	 * Holds what is known about one connection while its endpoints are matched against copied
	 * blocks; complete is set once a second endpoint match is found.
	 */
	public class ConnInfo	{
		private AbstractContainer sourceCont;
		private AbstractContainer targetCont;
		private Connection _conn;
		private String _sourceInterfaceName = "";
		private String _targetInterfaceName = "";
		private boolean complete = false;

		public ConnInfo(Connection conn) {
			_conn = conn;
			String[] leftList = _conn.getLeft().split("\\.");
			String[] rightList = _conn.getRight().split("\\.");
			// The interface names are the last dot-separated segments, so "A.B.OUT" gives "OUT".
			_sourceInterfaceName = leftList[leftList.length-1];
			_targetInterfaceName = rightList[rightList.length-1];
		}
		
		public boolean isComplete() {
			return complete;
		}
		
		public String getSourceName() {
			return _sourceInterfaceName;
		}
		
		public String getTargetName() {
			return _targetInterfaceName;
		}
		
		public Connection getConnection() {
			return _conn;
		}
		
		public void setComplete(boolean complete) {
			this.complete = complete;
		}
		
		public AbstractContainer getSourceCont() {
			return sourceCont;
		}
		
		public void setSourceCont(AbstractContainer sourceCont) {
			this.sourceCont = sourceCont;
		}
		
		public AbstractContainer getTargetCont() {
			return targetCont;
		}
		
		public void setTargetCont(AbstractContainer targetCont) {
			this.targetCont = targetCont;
		}
	}
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}
	
	@Override
	public void run(IAction action) {
		run();
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The selection is assumed to be a StructuredSelection. Its list becomes the fallback that
		// calculateEnabled reads, and the result is applied to the delegate's action.
		_selection = ((StructuredSelection)selection).toList();
		action.setEnabled(calculateEnabled());
	}
}
