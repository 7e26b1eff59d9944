package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorMissingLinkCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.IDebugInfoFinder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Updates variable watch lists
 */
public class VariableListUpdater  implements IDebugInfoFinder {
	
	/**
	 * Updates the variable list.
	 * @param rootPOUs
	 * @param pasProject
	 */
	public void updateVWList(Set<Program> rootPOUs, IPasProject pasProject) {
		//Get the complete list
		List<WatchedVariable> watchVars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
		// Nothing is watched, so nothing can need removal; the instance tree is not built.
		if (watchVars == null || watchVars.isEmpty())
			return;
        
        InstanceTreeOrganiser instanceTreeOrganiser = new InstanceTreeOrganiser();
		IPlatformInstanceTreeNode iT = instanceTreeOrganiser.getInstanceTree(pasProject);
		
		//Get all the nodes that refer to the POUs that have been protected										
		Set<IPlatformInstanceTreeNode> astNodesFound = 
			findNodesThatAreEffectedBytheProtection(rootPOUs, pasProject, iT);
		
		if (astNodesFound == null || astNodesFound.isEmpty())
			return;
		
		//Now look at the Watch list variables and see if they are effected and likely to have been removed
		//Do it manually.
		List<WatchedVariable> variableToRemove = new ArrayList<WatchedVariable>();
		List<String> affectedListsID = new ArrayList<String>();
				
		//Contains the variables that are children and under an protected POU.
		HashMap<Link,List<WatchedVariable>> vwLinks = new HashMap<Link,List<WatchedVariable>>();
		
		for (WatchedVariable wv : watchVars) {
			//search the node List
			for (IPlatformInstanceTreeNode instLinkVar : astNodesFound) {
				// Containment test: a variable counts as affected when its link lies under any
				// node found for a protected POU; the first match is enough.
				if (wv.getLink().contains(instLinkVar.getLink())) {
					// Groups watched variables by link so that all variables sharing a link are
					// removed together when that link disappears.
					if (vwLinks.get(wv.getLink()) == null) {
						//Does not exist.
						List<WatchedVariable> watchedVars =new ArrayList<WatchedVariable>();
						watchedVars.add(wv);
						vwLinks.put(wv.getLink(), watchedVars);
					}
					else {
						//already exist add to the list.
						List<WatchedVariable> watchedVars = vwLinks.get(wv.getLink());
						watchedVars.add(wv);						
						vwLinks.put(wv.getLink(), watchedVars);
					}
					break;	// break to Watched variable list
				}
			}
		}
		
		//Check for links if node exist
		if (!vwLinks.isEmpty()) {
			List<IPITFilter> filters = new ArrayList<IPITFilter>();
			filters.add(new CertifiedAndHiddenFilter());
			
			// Collects which of the affected links no longer match a node once certified and
			// hidden nodes are filtered out; those are the variables to remove.
			PITVisitorMissingLinkCollector pitLinkVisitor = 
				new PITVisitorMissingLinkCollector(vwLinks.keySet(), filters);
			pitLinkVisitor.setLazyLoad(true);
			iT.apply(pitLinkVisitor);
			
			if (pitLinkVisitor.getUnMatchedNodes() != null) {
				for (Link link : pitLinkVisitor.getUnMatchedNodes()) {
					//This is protected! remove these from the Watch list
					variableToRemove.addAll(vwLinks.get(link));
				}
			}
			
			//Remove and update the view
			if (!variableToRemove.isEmpty()) {
				// affectedListsID is never filled, so the view is updated with an empty list of
				// IDs.
				VariableWatchLogicControl.getInstance().removeVariables(variableToRemove);
				//Update the view.
				WatchViewController.getInstance().updateView(affectedListsID);
			}
		}
	}
	
	/**
	 * Find the nodes that have been protected. For this it will look at the
	 * POUs passed and find their representative expanded nodes in the PIT.
	 * For the Function blocks special care is taken.
	 * @param rootPOUs
	 * @param pasProject
	 * @param iT
	 * @return actual node list that are ast effected
	 */
	private Set<IPlatformInstanceTreeNode> findNodesThatAreEffectedBytheProtection (
			Set<Program> rootPOUs, 
			IPasProject pasProject, 
			IPlatformInstanceTreeNode iT) {
		// A set, so nodes reached both by the POU itself and by a function block it uses are
		// counted once.
		Set<IPlatformInstanceTreeNode> pouNodes = new HashSet<IPlatformInstanceTreeNode>();
		for (Program rootPOU : rootPOUs) {
			NamedPouGetter pouGetter = new NamedPouGetter(rootPOU.getName());
			// The controller is fetched per POU; the AST visitor finds the POU by name, and a POU
			// not found is skipped.
			AstController astCtrlr = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
			astCtrlr.apply(pouGetter);
		
			if (pouGetter.getNamedPou() != null) {
				PITVisitorNodeFinderBasedAstNode astNodeFinder =
					new PITVisitorNodeFinderBasedAstNode(pouGetter.getNamedPou(), false);
				astNodeFinder.setLazyLoad(true);
				iT.apply(astNodeFinder);
				pouNodes.addAll(astNodeFinder.getFoundNodeList());
				//For the function blocks further search for actual users
				POUDependentTypesCollector ddtCollector = new POUDependentTypesCollector();
				pouGetter.getNamedPou().apply(ddtCollector);
				if (ddtCollector.getTypes() != null) {
					for (IType type : ddtCollector.getTypes()){
						if (type.getNode() != null && 
								type instanceof AFunctionblockPou) {
							// The same finder is reused for each function block type; reset clears
							// earlier results before the next node is searched.
							astNodeFinder.reset();
							astNodeFinder.setNodeOfInterest(type.getNode());
							iT.apply(astNodeFinder);
							pouNodes.addAll(astNodeFinder.getFoundNodeList());
						}
					}
				}
			}
		}
		return pouNodes;
	}
	
}
