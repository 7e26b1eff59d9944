/*
 * Builds the children below a project model in the project tree: the PMC's modules first, then
 * each of its devices that sits in no module, shown either as the root node of its network or as a
 * bare device. A network node's children are its child nodes, and a module's children are the
 * network roots or devices it holds. All network lookups go through one NetworkInspectorUtils held
 * per provider. getElements and getParent return null, so the top level comes from the common
 * provider in this package.
 */
package com.dravera.pas.motion.common.gui.projecttree;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The Content Provider is responsible for Populating the Tree on the Left Side of the Plugin GUI
 * 
 *
 */
public class MotionDeviceProjectTreeContentProvider implements ICommonContentProvider{
	
	/**
	 * Used by both getPMCChildrenList and getModuleChildrenList for top-level network and network
	 * membership lookups.
	 */
	private NetworkInspectorUtils _networkInspector = new NetworkInspectorUtils();
	
	
	/** {@inheritDoc} */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void init(ICommonContentExtensionSite aConfig) {
		
	}

	/** {@inheritDoc} */
	@Override
	public void dispose() {
		
	}

	/** {@inheritDoc} */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	
	}

	/** {@inheritDoc} */
	@Override
	public void restoreState(IMemento aMemento) {
		
	}

	/** {@inheritDoc} */
	@Override
	public void saveState(IMemento aMemento) {
	}

	/** {@inheritDoc} */
	@Override
	public Object[] getElements(Object inputElement) {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public Object[] getChildren(Object parentElement) {
		// Any other parent type, null included, yields an empty array rather than null.
		ArrayList<Object> childrenList = new ArrayList<Object>();
		
		if(parentElement instanceof PMC){
			PMC pmc = (PMC) parentElement;
			childrenList.addAll(getPMCChildrenList(pmc));
			
		} else if(parentElement instanceof NetworkNode){
			NetworkNode networkNode = (NetworkNode) parentElement;
			childrenList.addAll(networkNode.getChildNetworkNodes());
			
		} else if(parentElement instanceof MotionDeviceModule){
			MotionDeviceModule module = (MotionDeviceModule) parentElement;
			childrenList.addAll(getModuleChildrenList(module));
		}

		Object[] array = childrenList.toArray(); 
		
        return array;
	}
	
	
	/**
	 * Assemble the Tree
	 * 
	 */
	private List<Object> getPMCChildrenList(PMC pmc){
		ArrayList<Object> childrenList = new ArrayList<Object>();
		
		// Modules are added before any device, so a PMC lists its modules first.
		childrenList.addAll(pmc.getModules());
		
		for (MotionDevice motionDevice : pmc.getMotionDevices()) {
			try {
				boolean isAssignedToModule = MotionDeviceModuleUtil.isMotionDeviceContainedInModule(motionDevice);
				
				// A device inside a module is shown under that module, so it is skipped here to
				// keep it from being listed twice.
				if(isAssignedToModule){
					continue;
				}
				NetworkNode topLevelNetwork = _networkInspector.getTopLevelNetwork(motionDevice);
				
				// A device stands for its network only when it is that network's root device; e.g.
				// for a network rooted at device A with B below it, A's entry becomes the node and
				// B falls to the else branch.
				if(topLevelNetwork != null && topLevelNetwork.getDevice().equals(motionDevice)){
					childrenList.add(topLevelNetwork);
				} else {
					boolean isNetworkNode = _networkInspector.existsInProjectNetwork(motionDevice);
					// A device that belongs to a project network without being its root is reached
					// by expanding that network, so it is not listed at this level.
					if(isNetworkNode){
						continue;
					}
					childrenList.add(motionDevice);
				}
				
			} catch (ExecutionException ex) {
				// If a lookup fails, the device is still added as a plain entry so it stays
				// visible in the tree.
				MotionLogger.logError(ex);
				childrenList.add(motionDevice);
			}
		}
		return childrenList;
	}
	
	

	/**
	 * Add children to Motion Device Modules
	 * 
	 * @param module
	 * @return
	 */
	private List<Object> getModuleChildrenList(MotionDeviceModule module){
		ArrayList<Object> childrenList = new ArrayList<Object>();
		
		try{
			for(MotionDevice motionDevice : module.getDevices()){
				NetworkNode topLevelNode = _networkInspector.getTopLevelNetwork(motionDevice);
				
				// Unlike the PMC level, a top-level node found is added once without checking that
				// its device equals this device.
				if(topLevelNode != null){
					// Several devices of one module can share a top-level node, which is added
					// only once; contains relies on the node's equals.
					if(!childrenList.contains(topLevelNode)){
						childrenList.add(topLevelNode);
					}
					
				} else if(! _networkInspector.existsInProjectNetwork(motionDevice)){
					// A device with no top-level network and no place in any project network is
					// listed directly.
					childrenList.add(motionDevice);
				}
				
			}
		} catch (ExecutionException ex) {
			MotionLogger.logError(ex);
			// One failure ends the loop for the whole module; the exception object itself is added
			// as a child after whatever had been gathered.
			childrenList.add(ex);
		}
		
		return childrenList;
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasChildren(Object element) {
		boolean nodeHasChildren = false;
		
		// A null or empty child list makes the node a leaf.
		if(element instanceof NetworkNode){
			nodeHasChildren = (((NetworkNode)element).getChildNetworkNodes() != null) && 
					(((NetworkNode)element).getChildNetworkNodes().size() > 0);
				
		} else if(element instanceof MotionDevice){
			nodeHasChildren = false;
			
		} else if(element instanceof MotionDeviceModule){
			// A module with at least one device is expandable, even when all its devices fold into
			// a single network node.
			nodeHasChildren = ((MotionDeviceModule)element).getDevices().size() > 0;
		}	
		// Any other type, a PMC included, gives false from this provider.
		return nodeHasChildren;
	}
}
