/*
 * Turns the current command selection into instance-tree data: the text AST nodes behind the
 * selected instance-tree nodes, the project those nodes belong to, and the links of the selected
 * variables. Each public method takes the same ExecutionEvent and reads the structured selection
 * from it again, so the methods need no shared state and no call order. Selected objects that are
 * not IEC1131InstanceTreeNode are skipped. Stale nodes are not used as they stand: their link is
 * resolved again through the link resolver service against the project found in the selection.
 */
package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddVariableFromInstanceTreeHelper {
	
  public Collection<TextNode> getSelectedNodes(ExecutionEvent event) {
	  Collection<TextNode> nodesOfInterest = new ArrayList<>();
	  
	  IStructuredSelection selection = getSelectionFromEvent(event);
	  // A selection that is not structured yields an empty list, not null.
	  if (selection != null) {
		  nodesOfInterest = extractASTNodesFromSelection(selection);
	  }
	  
	  return nodesOfInterest;
  }
  
  public IStructuredSelection getSelectionFromEvent(ExecutionEvent event) {

	  ISelection selection = HandlerUtil.getCurrentSelection(event);
	  
	  if(selection instanceof IStructuredSelection) {
		  return ((IStructuredSelection) selection);
	  }
	  
	  return null;
  }
  
  public IPasProject getPasProject(ExecutionEvent event) {
	  IStructuredSelection selection = getSelectionFromEvent(event);
	  
	   // The first instance-tree node that carries a project decides the result. Nodes without one
	   // are passed over, and null is returned when no node has a project.
	   Optional<IPasProject> pasProjectOptional = ((List<?>) selection.toList()).stream().
			   filter(e -> e instanceof IEC1131InstanceTreeNode).
			   map(e -> (IEC1131InstanceTreeNode) e).
			   filter(n -> n.getIPasProject().isPresent()).
			   map(n -> n.getIPasProject().get()).
			   findFirst();
	   
	   return pasProjectOptional.isPresent() ? pasProjectOptional.get() : null;
  }
  
  public List<Link> getVariableLinks(Collection<TextNode> selectedNodes, ExecutionEvent event) {
	  // A set drops duplicate links, so two selected nodes with the same link, or a stale node
	  // that resolves to a link already added, give one entry. The returned list keeps no
	  // selection order.
	  Set<Link> linksOfInterest = new HashSet<>();
	  
	  IStructuredSelection structuredSelection = getSelectionFromEvent(event);
	  if (structuredSelection == null || structuredSelection.isEmpty()) {
		  return new ArrayList<>();
	  }
	  
	  Iterator<?> selectionIterator = structuredSelection.iterator();

	  // The project is looked up once and reused for every stale node's resolution.
	  IPasProject pasProject = getPasProject(event);
	  while (selectionIterator.hasNext()) {
		  Object selectedNode = selectionIterator.next();
		  
		  if (selectedNode instanceof IEC1131InstanceTreeNode) {
			  IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) selectedNode;
			  Link instanceLink = itNode.getLink();
			  if (!itNode.isNodeStale()) {
				  linksOfInterest.add(instanceLink);
			  } else {
				 // stale nodes are resolved to their current link
				 LinkResult resolveResult = LinkResolverService.getInstance().resolve(pasProject, instanceLink);
				 
				 // When resolution finds no interface, the stale node adds nothing to the result.
				 if (resolveResult.getInterface() != null) {
					 Link resolvedLink = resolveResult.getInterface().getLink();
					 linksOfInterest.add(resolvedLink);
				 }
			  }
		  }
	  }
	  return new ArrayList<>(linksOfInterest);
  }

  private Collection<TextNode> extractASTNodesFromSelection(IStructuredSelection structuredSelection){
	  Collection<TextNode> nodesOfInterest = new ArrayList<>();
	  Iterator<?> selectionIterator = structuredSelection.iterator();
	  

	  while (selectionIterator.hasNext()) {
		  Object selectedNode = selectionIterator.next();
		  
		  if (selectedNode instanceof IEC1131InstanceTreeNode) {
			  IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) selectedNode;
			  
			  Object innerNode = itNode.getNode();
			  if (innerNode instanceof ITNode) {
				  Node astNode = ((ITNode)innerNode).getASTNode();
				  // AAspect nodes are left out even though they are TextNodes.
				  if (astNode instanceof TextNode && !(astNode instanceof AAspect)) {
					  nodesOfInterest.add((TextNode) astNode);
				  }
			  }
		  }
	  }
	  
	  return nodesOfInterest;
  }
}
