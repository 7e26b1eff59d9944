/*
 * Static helpers for a page-based block editor model. They grow a page's grid so a compound block
 * has enough vertical rows, and empty the project clipboard when it holds a single block-like
 * object. They also collect the blocks on a page and the distinct IEC1131 links behind them, count
 * empty input or output containers, and reset block interface data types to generic type names.
 * The type reset has two phases. For each block, changeInterfaceToANY picks interfaces by block
 * type and records one InterfaceUpdater per interface in a map; the updaters are committed only
 * after that. A selected group of interfaces is left as it is when any member of the group is
 * connected.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Point;

public class PageUtils {
	/**
	 * This enum represents different types of containing objects.
	 */
	public static enum ContainerType {
		FUNCTION, INPUT, OUTPUT;
	}
	
	/**
	 * Nr of interfaces types each layout block can hold.
	 */
	public final static int ALLOWED_INTERFACES_PER_BLOCK = 1;	
	
	//Constants for editor guide lines
	public static final int NO_OF_IN_OUT_PER_BLK_PRE_GRADUATEDEDITOR = 4;
	public static final int NO_OF_IN_OUT_PER_BLK = 1;		//No. of I/O supported per row

	/**
	 * Method is used to update block position in order to take enough vertical
	 * space for being shown.
	 * 
	 */
	public static void updateBlockPosition(CompoundBlock cb) {
		// The cast requires the block's parent to be a Page; its grid position is read from that
		// page just below.
		final Page cbPage = (Page) cb.getParent();
		
		// The container amount depends on the number of visible input and output interfaces.
		int cContainersAmount = getRequiredContainers(cb);
		
		// gp is a scratch position, moved down one row per iteration under the block's own row.
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		final GridPosition currentGp = cbPage.getGridPositionForBlock(cb);

		gp.setX(currentGp.getX());
		// Starting at i = 1 probes only the rows below the block. The loop stops at the first
		// probed row that has no container or holds a block. If every probed row has an empty
		// container, nothing is added.
		for (int i = 1; i < cContainersAmount; i++) {

			gp.setY(currentGp.getY() + i);

			// With no container at gp, rows works out to getRows() + (needed - i), so exactly
			// needed - i rows are added at index getRows(). Example: 4 rows, block at y=3, 3
			// containers needed: i=1 probes y=4, finds none, and adds 2 rows at row 4.
			if (cbPage != null && cbPage.getBlockContainer(gp) == null) {
				int rows = cbPage.getRows()+ (cContainersAmount - i);
				final Point p = new Point(0, cbPage.getRows());
				RowsAndColumnsUtils.addRowsAndColumns(cbPage, p, rows
						- cbPage.getRows(), 0);
				break;
			}
			else if (cbPage != null && cbPage.getBlockContainer(gp) != null && cbPage.getBlockContainer(gp).getBlock() != null) {
				// An occupied row below the block gets needed - i rows inserted at its own index.
				// Example: 3 needed and y+1 occupied inserts 2 rows at y+1.
				final Point p = new Point(0, gp.getY());
				RowsAndColumnsUtils.addRowsAndColumns(cbPage, p, cContainersAmount - i, 0);
				break;
			}
		}
	}

	/**
	 * Takes the larger of the visible input and visible output counts and divides it by
	 * ALLOWED_INTERFACES_PER_BLOCK (1). For example, 3 inputs and 2 outputs need 3 containers. A
	 * block with no visible interfaces yields 0, so updateBlockPosition's loop adds nothing.
	 */
	public static int getRequiredContainers(CompoundBlock block) {
		int containersAmount = 0;
		
		//Chooses the required containers according to the number of interfaces
		int interfaces = Math.max(block.getVisibleInputInterfaces().size(), block.getVisibleOutputInterfaces().size());
		containersAmount = ((interfaces + 0) / ALLOWED_INTERFACES_PER_BLOCK);
		return containersAmount;
	}	
	
	/**
	 * Clears the clipboard from given block.
	 */
	@SuppressWarnings({ "rawtypes" })
	public static void clearClipboard() {

		Collection<?> clipboard = PlatformLogicPlugin.getProjectManager()
				.getClipboard();
		// Only a clipboard with exactly one entry is examined; null, empty or multi-entry
		// clipboards are left untouched.
		if (clipboard == null || clipboard.size() != 1) {
			return; // copy block must be only one
		}
		// For a List, its single element is checked directly. Collection kinds other than List or
		// HashSet are left alone.
		if (clipboard instanceof List) {

			for (Object block : clipboard) {
				if (checkAndClearBlock(block))
					return;

			}
		} else if (clipboard instanceof HashSet) {

			// The single HashSet entry may be a HashMap, whose values are each checked, or a
			// PObject, checked directly. Any other entry leaves the clipboard unchanged.
			for (Object value : clipboard) {
				if (value instanceof HashMap) {
					HashMap<?, ?> map = (HashMap) value;
					Collection<?> blocks = map.values();

					for (Object block : blocks) {
						if (checkAndClearBlock(block))
							return;
						else
							continue;
					}
				} else if (value instanceof PObject) {
					PObject block = (PObject) value;
					if (checkAndClearBlock(block))
						return;
					else
						continue;
				} else
					continue;
			}
		} else
			return;

	}

	/**
	 * Gathers all the blocks that appear in the given CB or CBT
	 * 
	 */
	public static List<AbstractBlock> getFunctionalBlocks(IMInterface imInterface) {

		Page page = null;

		// The page is reached from a ComponentBlockType through its wrapped PageDefinition, from a
		// PageDefinition directly, or is the Page itself. Any other interface type leaves page
		// null and gives an empty list.
		if (imInterface instanceof ComponentBlockType) {
			ComponentBlockType cbt = (ComponentBlockType) imInterface;
			PageDefinition pageDef = cbt.getWrappedObject();
			page = pageDef.getPage();
		} else if (imInterface instanceof PageDefinition) {
			page = ((PageDefinition) imInterface).getPage();
		} else if (imInterface instanceof Page) {
			page = (Page) imInterface;
		}
		List<AbstractBlock> result = new ArrayList<>();
		if (page != null) {

			// Only function block containers are scanned, in page order, skipping empty ones;
			// input and output containers are not included.
			for (FunctionBlockContainer container : page
					.getFunctionBlockContainers()) {
				if (container.getBlock() != null) {
					AbstractBlock absBlock = container.getBlock();

					result.add(absBlock);
				}
			}
		} else {
			return result;
		}
		return result;
	}

	/**
	 * Returns the list of the links of IEC1131 blocks within the given IMInterface
	 * (CBT or CB).
	 */
	public static List<Link> get1131BlocksLinks(IMInterface imInterface) {

		List<AbstractBlock> blocks = getFunctionalBlocks(imInterface);
		List<Link> links = new ArrayList<>();

		for (AbstractBlock block : blocks) {
			// Each block's link is taken as is, one per block.
			links.add(block.getLink());
		}
		List<Link> otherDomainLinks = new ArrayList<>(); // this list is needed
															// when blocks from
															// multiple domains
															// are involved

		for (Link link : links) { // iterate over blocks/aspects domains so for
									// example each 1131 block will appear only
									// once
			if (link.isCompound()) {
				// Only compound links are split; plain links add nothing. The part at index 1 is
				// kept when its domain is IEC1131.
				Link[] compoundLinks = link.splitByDomain();
				// The contains check keeps each IEC1131 link once, in first-seen order, even when
				// several blocks share it.
				if (compoundLinks[1].getDomain() == Link.Domain.IEC1131 && !otherDomainLinks.contains(compoundLinks[1])) { // verify
																															// the
																															// other
																															// part
																															// is
																															// 1131
					otherDomainLinks.add(compoundLinks[1]);
				}
			}
		}

		return otherDomainLinks;
	}

	/**
	 * Matching a CompoundBlock, ComponentBlockType or AspectBlock clears the whole clipboard. It
	 * then returns true so the caller's loops stop.
	 */
	private static boolean checkAndClearBlock(Object block) {
		if (block instanceof CompoundBlock || block instanceof ComponentBlockType || block instanceof AspectBlock) {
			PlatformLogicPlugin.getProjectManager().getClipboard().clear();
			return true;
		} else
			return false;
	}

	/**
	 * Returns the number of empty containers under the ladder
	 */
	public static int getnumberOfEmptyLadderContainers(final Page page, boolean getFreeInputs) {
		int counter = 0;
		// true counts input containers, false counts output containers.
		EList<? extends AbstractContainer> containers = (getFreeInputs ? page.getInputContainers() : page.getOutputContainers());
		for (int i=0; i<containers.size(); i++)
		{
			AbstractContainer abstractContainer = containers.get(i);
			// A container counts as empty when it holds no block.
			if (abstractContainer.getBlock()==null)
				counter++;
		}
		return counter;
	}
	
	/**
	 * Modifies the selected block data type.
	 Block could be an ANY type, if one of it anyNum interface are connected no change will occur
	 after modification this block can recive only data with the same type of the new one
	 */
	
	public static void updateBlockInterfaceAnyType(AbstractBlock... blocks) {
	    for (AbstractBlock block : blocks) {
	    	if (block != null) {
				// Each block gets a fresh map keyed by interface, so an interface selected twice
				// shares one updater and receives both setTypeTo calls.
				Map<BlockInterface, InterfaceUpdater> pendingChanges = new HashMap<BlockInterface, InterfaceUpdater>();
				changeInterfaceToANY(block, pendingChanges);
				// Commits run only after every change for this block has been collected.
				for (InterfaceUpdater updater : pendingChanges.values()) {
					updater.commitChanges();
				}
	    	}
		}
	}
	
	/**
	 * collects the pending type changes for the block interfaces, depending on the block type
	 */
	private static void changeInterfaceToANY(AbstractBlock  block, Map<BlockInterface, InterfaceUpdater> pendingChanges) {
		// The block type number chooses which interfaces are grouped and which generic type name
		// they get. Block types not listed here get no changes.
		switch(block.getBlockType())
		{
		
		case 14:
		case 15:
		case 16:
		case 17:
		case 27:
			                // Every input and output of these types is set to ANY_BIT as one
			                // group.
			                updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_BIT");
							break;
		
		case 26:
		case 64:
			                 updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_NUM");
							break;

		case 28:
			                // Only the inputs are grouped here, so outputs keep their type.
			                updateAllInterfaces(getComparisonInterfaces(block),pendingChanges,"ANY_ELEMENTARY");
			                break;

		case 32:
							updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_ELEMENTARY");
							break;
						
		case 34:
			                // Mux interfaces are split so K can be handled on its own.
			                updateMuxInterfaces(block,pendingChanges);
			                break;
		                   
		
		case 35:
			                updateAllInterfaces(getSelInterfaces(block),pendingChanges,"ANY");
			                break;
			
		case 36:
		case 37:
							updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_ELEMENTARY");
							break;
			                
		case 65:
			                updateAllInterfaces(getTruncInterfaces(block),pendingChanges,"ANY_POINT");
			                break;
			
		case 66:	
						    updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_POINT");

		case 67:
                            updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_POINT");

		case 68:
                            updateAllInterfaces(getAllInterfaces(block),pendingChanges,"ANY_POINT");	                		
							break;					
	
		}
	
	}


	/**
	 * A null or empty list queues nothing. Otherwise the whole list is queued with newDataType, or
	 * none of it if any member is connected.
	 */
	private static void updateAllInterfaces(List<BlockInterface> interfacesToUpdate, Map<BlockInterface, InterfaceUpdater> pendingChanges, String newDataType) {
		if (interfacesToUpdate != null) {
			if (!isAnyInterfaceConnected(interfacesToUpdate)) {
		// all the block interfaces should be the same type
					
	    		for (BlockInterface otherInterface : interfacesToUpdate)
	    		{
	    			addToPendingChanges(otherInterface, pendingChanges, newDataType);
	    		}
			}
		}
	}
	
	private static boolean  isAnyInterfaceConnected(List<BlockInterface> interfacesToUpdate){
		
		for (BlockInterface localInterface:interfacesToUpdate)
		{
			// An input counts as connected when it has a connection, an output when its
			// connections list is non-null and non-empty. Other interface kinds never count.
			if (localInterface instanceof InputInterface)
			{
				InputInterface inInterface=(InputInterface) localInterface;
				if(inInterface.getConnection()!=null)
					return true;
				
			}
			else if (localInterface instanceof OutputInterface)
			{
				OutputInterface opInterface=(OutputInterface) localInterface;
				
				if((opInterface.getConnections()!=null)&&(opInterface.getConnections().size()>0))
					return true;
	    		
			}
		 }
	 return false;	
    }
	 


	private static void addToPendingChanges(BlockInterface interfaceToUpdate, Map<BlockInterface, InterfaceUpdater> pendingChanges, String newDataType) {
		// Reuses an existing updater for the interface so a later type overrides through the same
		// object.
		InterfaceUpdater inUpdater = pendingChanges.get(interfaceToUpdate);
		if (inUpdater == null) {
			inUpdater = new InterfaceUpdater(interfaceToUpdate);
			pendingChanges.put(interfaceToUpdate, inUpdater);
		}
		inUpdater.setTypeTo(newDataType);
	}

	/**
	 * select all Mux block interfaces except K 
	 */
	private static void updateMuxInterfaces(AbstractBlock  block, Map<BlockInterface, InterfaceUpdater> pendingChanges) {
		List<BlockInterface> interfacesToUpdate = new ArrayList <BlockInterface>();
        EList<InputInterface> interfaces=block.getInputInterfaces();
        for (InputInterface opInterface:interfaces)
        {
        	// The input named K is kept out of the group. It is queued as ANY_INT only when
        	// unconnected, whatever the group's state. Example: an unconnected K plus a connected
        	// output gives K ANY_INT, while the other interfaces stay unchanged.
        	if (opInterface.getName().equals("K"))
        	{
        		if (opInterface.getConnection() == null) {
        			// an unconnected K is set to ANY_INT
        			addToPendingChanges(opInterface, pendingChanges, "ANY_INT");
        		}
        	}
		    else
		    {
		    	// Every input other than K joins the ANY group.
		    	interfacesToUpdate.add(opInterface);
		    }
		}
		
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();	
		for (OutputInterface opInterface : opinterfaces) {
			// All outputs join the group, so any connected output blocks the group change.
			interfacesToUpdate.add(opInterface);
		}
		
		updateAllInterfaces(interfacesToUpdate, pendingChanges, "ANY");
	}

	/**
	 * select all block interfaces
	 */

	private static List<BlockInterface> getAllInterfaces(AbstractBlock  block) {
		// Collects inputs first and then outputs, in model order.
		List<BlockInterface> interfacesToUpdate = new ArrayList <BlockInterface>();
        EList<InputInterface> interfaces=block.getInputInterfaces();
        for (InputInterface opInterface:interfaces)
        {
		  interfacesToUpdate.add(opInterface);
		}
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();	
		for (OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}

	
	/**
	 * select Sel block interfaces IN0, IN1 and the outputs
	 */

	private static List<BlockInterface> getSelInterfaces(AbstractBlock  block) {
		List<BlockInterface> interfacesToUpdate = new ArrayList <BlockInterface>();
        EList<InputInterface> interfaces=block.getInputInterfaces();
        for (InputInterface opInterface:interfaces)
        {
        	// Only inputs named exactly IN0 or IN1 are selected, plus every output; other inputs
        	// keep their type.
        	if (opInterface.getName().equals("IN0"))
        	{
		     interfacesToUpdate.add(opInterface);
	    	}
        	else if (opInterface.getName().equals("IN1"))
        	{
		     interfacesToUpdate.add(opInterface);
	    	}
		}
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();	
		for (OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}
	
	
	/**
	 * select comparison block input interfaces
	 */
	private static List<BlockInterface> getComparisonInterfaces(AbstractBlock  block) {
		List<BlockInterface> interfacesToUpdate = new ArrayList <BlockInterface>();
        EList<InputInterface> interfaces=block.getInputInterfaces();
        for (InputInterface opInterface:interfaces)
        {
		  interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}
	
	/**
	 * select Trunc block First interface (in)
	 */
	private static List<BlockInterface> getTruncInterfaces(AbstractBlock  block) {
		List<BlockInterface> interfacesToUpdate = new ArrayList <BlockInterface>();	
		
	    // Only the first input is selected, so the block must have at least one input or get(0)
	    // throws IndexOutOfBoundsException.
	    interfacesToUpdate.add(block.getInputInterfaces().get(0));		
		return interfacesToUpdate;
	}
	
}
