package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.calltree.CallTreeFromBuilder;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.internal.pouusetree.POUUsageNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * <h2>Description:</h2> This class is responsible for building POU use tree.
 * One can also use this class to generate POU use tree if he doesn't want to store the tree in proxy.
 */
public class POUUseTreeBuilder {
  
 
 /**
  * The pou from call nodes.
  */
 PouFromCallGetter pouFromCallNodes= new PouFromCallGetter();
 
 /**
  * The usage nodes by text collector.
  */
 HashMap<TextNode,IPOUUsageNode> usageNodesByText= new HashMap<TextNode,IPOUUsageNode>();
 
 /**
  * The controller.
  */
 private AstController controller;
 
 /**
  * The root.
  */
 private POUUsageNode root=null;
 
 /**
  * The debug.
  */
 private boolean debug=false;
 
 /**
  * if true the call tree and instance tree are taken from proxy.
  */
 private boolean useCallTreeProxy=false;
 
 /**
   * if true instance tree maximum components are generated
  * if false instance tree minimum components are generated.
  *
  * Note : when you analyse the POU Use Tree we recommend the fullTree to be true.
   */
 private boolean fullTree=false;
 
 /**
  * Instantiates a new POU use tree from builder.
  *
  * @param ctrl the controller
  * @param useCallTreeProxy if true the call tree is taken from proxy.
  */
 public POUUseTreeBuilder(AstController ctrl, boolean useCallTreeProxy) {
  controller=ctrl;
  this.useCallTreeProxy=useCallTreeProxy;
 }
  
 /**
  * Instantiates a new POU use tree from builder.
  *
  * @param ctrl the controller
  * @param useCallTreeProxy if true the call tree is taken from proxy.
  * @param fullTree if true the instance tree maximum components are generated
  * if false instance tree minimum components are generated.
  */
 public POUUseTreeBuilder(AstController ctrl, boolean useCallTreeProxy,boolean fullTree) {
  controller=ctrl;
  this.useCallTreeProxy=useCallTreeProxy;
  this.fullTree=fullTree;
 }
 
 /**
  * This method supply the constructor with ast controller and its creation enables its callers to generate POU use tree.
  * @param ast ast instance
  */
 public POUUseTreeBuilder(AstController ast) {
  controller = ast;
 }
 /**
  * Gets the pou use tree.
  *
  * @return the pou use tree
  */
 public IPOUUsageNode getPouUseTree()  {
  // The root wraps the whole AST; the null check after a constructor call is always true.
  root= new POUUsageNode(controller.getAstRoot(), "root");
  if (root!=null) {
   ICallTreeNode ct=null;
   // With the proxy, cached call and instance trees are used; otherwise both are rebuilt from the
   // AST on every call.
   if (useCallTreeProxy) {
    ct= controller.getCallTreeProxy().getCallTreeFor(controller.getAstRoot());
   }
   else {
    CallTreeFromBuilder ctb=new CallTreeFromBuilder(controller);	
    controller.getAstRoot().apply(ctb);
    ct=ctb.getCallTree();
   }
   // Call tree nodes are added before instance tree nodes; both attach beneath the same root.
   ct.apply(new GetNodesFromCT(this,controller.getAstRoot(),root));
   IITNode ins=null;
   if (useCallTreeProxy) {
    ins =controller.getDegeneratedInstanceTreeProxy().getITFor(controller.getAstRoot(),fullTree);
   }
   else {
    ITFromNodeBuilder ctb = new ITFromNodeBuilder(controller, fullTree);
    controller.getAstRoot().apply(ctb);
    ins = ctb.getIT();
   }
   if (debug) {
        System.out.println("POUUseTreeFromBuilder.java  getPouUseTree=== IT === ");
        ins.apply(new ITPrintWalker());
       }
   ins.apply(new GetNodesFromIT(this,controller,root));
  }
  if (debug) {
   System.out.println("POUUseTreeBuilder.java  getPouUseTree Before remove dangling roots ");
   POUUsageTreePrintWalker walker= new POUUsageTreePrintWalker(false);
   root.apply(walker);
  }
  // Pruning runs last, after both trees have been merged, since it relies on the final parent
  // counts.
  removeDanglingRoots(root);  
  if (debug) {
   System.out.println("POUUseTreeBuilder.java  getPouUseTree After remove dangling roots ");
   POUUsageTreePrintWalker walker= new POUUsageTreePrintWalker(false);
   root.apply(walker);
  }
  return root;
 }
 
 /**
  * Remove dangling roots.
  *
  * @param root the root
  */
 private void removeDanglingRoots(POUUsageNode root) {
  // Pruning works in three passes over the root's direct children, keeping only true entry points
  // there.
  if (root.getChildren()!=null) {
   ArrayList<IPOUUsageNode> changedPouUseTreeRoots=new ArrayList<IPOUUsageNode>(root.getChildren().size());
   ArrayList<IPOUUsageNode> recursiveNodes=new ArrayList<IPOUUsageNode>();
   for (IPOUUsageNode pn:root.getChildren()) {
    // A non-recursive child that also has another parent is used elsewhere, so it is not a
    // top-level root and is detached.
    if (pn.getParents().size()>1 && !pn.isRecursive()) {
     changedPouUseTreeRoots.add(pn);
    }
    if (pn.isRecursive()) {
     recursiveNodes.add(pn);
    }
   }

   // Removal is deferred to this loop so the child list is not changed while it is iterated.
   for (IPOUUsageNode changedRoot:changedPouUseTreeRoots) {
    root.removeChild(changedRoot);
    changedRoot.removeParent(root);
   }
   changedPouUseTreeRoots.clear();
   // Nodes reachable on a path from a non-recursive root are not roots either; recursive ones
   // among them are dropped from the recursive list as well.
   if (recursiveNodes.size()>0) {
    POUUseVisitorPathFromCollector collector= new POUUseVisitorPathFromCollector();
    for (IPOUUsageNode child:root.getChildren()) {
     if (!child.isRecursive()) {
      collector.reset();
      child.apply(collector);
      for (ArrayList<IPOUUsageNode> path:collector.getPaths()) {
       for (IPOUUsageNode pn:path) {
        if (!pn.equals(child)) {
         changedPouUseTreeRoots.add(pn);
        }
       }
      }
     }
    } 
    for (IPOUUsageNode changedRoot:changedPouUseTreeRoots) {
     root.removeChild(changedRoot); 
     changedRoot.removeParent(root);
     if (recursiveNodes.contains(changedRoot)) {
      recursiveNodes.remove(changedRoot);
     }
    }
    if (recursiveNodes.size()>0) {
     HashSet<IPOUUsageNode> visited= new HashSet<IPOUUsageNode>();
     // For recursive cycles, one member per cycle stays at the root: members visited before are
     // detached unless already processed, so the first recursive node in the list is the one that
     // remains.
     for (IPOUUsageNode recNode:recursiveNodes) {
      POUUsageTreeVisitor recCollector=new POUUsageTreeVisitor();
      recNode.apply(recCollector);
      visited.add(recNode);
      for(IPOUUsageNode n:recCollector.getPreviouslyVisitedListOfRecursiveNode()) {
       if (root.getChildren().contains(n) && n!=recNode && !visited.contains(n)) {
        root.removeChild(n);
        n.removeParent(root);
       }
      }
     }
    }
   }   
  }  
 }
 
 /**
  * Reset.
  */
 public void reset() {
  usageNodesByText.clear();
  root=null;
 }
}
