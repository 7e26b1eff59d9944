/*
 * Counts leaf nodes of an instance tree and splits them into global and local totals according to
 * the start of the path. A path stack is pushed and popped around each node. At a leaf, the first
 * path entry and the second entry decide the bucket: a variable under an aspect counts as global,
 * and anything else counts as local. Every added filter must accept a node for it to be counted or
 * descended into.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.function.Predicate;

public class ITLeafVariableCounter 
  extends ITVisitor 
{
  private long _globalNodeCounter = 0L;
  private long _localNodeCounter = 0L;
  private Collection<Predicate<IITNode>> _filters;
  private Stack<IITNode> _currentPath = new Stack<IITNode>(); 
  private boolean _countEmptyComplexTypes = true;
  
  public ITLeafVariableCounter() {
    super();
    this._localNodeCounter = 0L;
    this._globalNodeCounter = 0L;
    this._filters = new ArrayList<Predicate<IITNode>>();
  }
  
  @Override
  public void inInstTreeNode(IITNode node) {
    super.inInstTreeNode(node);
    getCurrentPath().push(node);
  }

  @Override
  public void outInstTreeNode(IITNode node) {
    super.outInstTreeNode(node);
    getCurrentPath().pop();
  }

  @Override
  public void caseInstTreeNode(IITNode node) {
    boolean predicateResult = true;
    for ( Predicate<IITNode> p : this._filters ) {
      // Short-circuits on the first failing filter; an empty filter list accepts every node.
      predicateResult &= p.test(node); 
      if ( !predicateResult ) {
        break;
      }
    }
    if ( predicateResult ) {
      // if a leaf node
      if ( node.getChildren() == null || node.getChildren().isEmpty() ) {
        Node astNode = node.getASTNode();
        // Don't include variable objects if we are set to count only leaf types
        if ( this._countEmptyComplexTypes || !(astNode instanceof AUserDefinedVariable || astNode instanceof AProgramPou || astNode instanceof AFunctionblockPou) ) {
          List<IITNode> currentPath = new ArrayList<IITNode> ();
          currentPath.addAll(this.getCurrentPath());
          currentPath.add(node);
          // Only paths with at least two entries are counted, because the bucket depends on both
          // the first and the second entry.
          if (currentPath.size() > 1) {
            Node parentNode = currentPath.get(0).getASTNode();
            if ( currentPath.get(1).getASTNode() instanceof PVariable ) {
              // variables directly inside an aspect are counted as global
              if (parentNode instanceof AAspect) {
                this._globalNodeCounter++;
              } else {
                this._localNodeCounter++;
              }
            } else {
              this._localNodeCounter++;
            }
          }
        }        
      }      
      // Reached only when all filters passed, so a rejected node's whole subtree is skipped.
      super.caseInstTreeNode(node);
    }
  }

  @Override
  public void reset() {
    super.reset();
    this._localNodeCounter = 0L;
    this._globalNodeCounter = 0L;
    // Also restores counting of empty complex types; added filters are kept.
    this._countEmptyComplexTypes = true;
    this._currentPath.clear();
  }

  public long getTotalLeafNodes() {
    // Returns only the local count; globals are reported by getTotalGlobalVariables.
    return this._localNodeCounter;
  }
  
  public long getTotalGlobalVariables() {
    return this._globalNodeCounter;
  }

  private Stack<IITNode> getCurrentPath(){
    return this._currentPath;
  }
  
  public void addFilter( Predicate<IITNode> p ) {
    this._filters.add(p);
  }
  
  public void setCountEmptyComplexTypes( boolean set ) {
    this._countEmptyComplexTypes = set;
  }
}
