/*
 * Walks an instance tree while keeping the stack of nodes from the root, and stops at the first
 * node whose path shows nesting. Nesting means more than one struct node on the path or any array
 * of complex type. When enabled, it also means more than one accumulated array dimension within a
 * type declaration. The result records which kind was found and the name of the containing
 * element. Until a match it stays NO_NESTED_TYPES with a null name.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.IsArrayOfComplexTypePredicate;
import com.dravera.pas.hal.instancetree.degenerated.IsStructNodeTypePredicate;

import java.util.List;
import java.util.Stack;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * VISITOR IMPLEMENTATION - tells if an userdefined structure has nested types
 */
public class FindNestedTypesVisitor
  extends ITVisitor
{
  private Stack<IITNode> _currentPath;
  private boolean _countMultiDimensionalArrayAsNestedType;

  private Predicate<IITNode> _isArrayNodeOfComplexTypePredicate;
  private Predicate<IITNode> _isStructNodeTypePredicate;
  /**
   * Replaced only when one of the nesting cases matches; reset sets it back to the no-nesting
   * value.
   */
  private NestedTypesResult _result;
  
  public NestedTypesResult getNestedTypesResult() {
    return _result;
  }
  
  public FindNestedTypesVisitor() {
    this(false);
  }
  
  public FindNestedTypesVisitor( boolean countMultiDimensionalArrayAsNestedType ) {
    this._countMultiDimensionalArrayAsNestedType = countMultiDimensionalArrayAsNestedType;
    _currentPath = new Stack<IITNode>();
    _isArrayNodeOfComplexTypePredicate = new IsArrayOfComplexTypePredicate();
    _isStructNodeTypePredicate = new IsStructNodeTypePredicate();
    _result    = new NestedTypesResult(NestedTypesResult.ResultType.NO_NESTED_TYPES, null);
    this.setVisitArrayElems(false);
  }

  public void reset() {
    _result = new NestedTypesResult(NestedTypesResult.ResultType.NO_NESTED_TYPES, null);
    _currentPath.clear();
  }


  @Override
  public void caseInstTreeNode( IITNode node ) {
    
    // Pushed before the checks so the current node counts as part of its own path; outInstTreeNode
    // pops it.
    this._currentPath.push(node);
    
    List<IITNode> allStructNodesOnCurrentPath = _currentPath.stream()
                                                            .filter(_isStructNodeTypePredicate)
                                                            .collect(Collectors.toList());

    List<IITNode> allArrayNodesOnCurrentPathOfComplexType = _currentPath.stream()
                                                                        .filter(_isArrayNodeOfComplexTypePredicate)
                                                                        .collect(Collectors.toList());
    long totalStructNodes = allStructNodesOnCurrentPath.size();
    long totalArrayNodesOfComplexType = allArrayNodesOnCurrentPathOfComplexType.size();
    
    // Two struct nodes on one path mean one struct holds another. The name comes from the
    // innermost one, since the stack streams bottom to top. For root→s1→s2, where both are
    // structs, the name is s2's containing element.
    if (totalStructNodes > 1 ) {
      IITNode iaStruct = allStructNodesOnCurrentPath.get(allStructNodesOnCurrentPath.size()-1);
      this._result = new NestedTypesResult(NestedTypesResult.ResultType.HAS_NESTED_TYPES, Utilities.getContainingPElemName(iaStruct.getASTNode()));
      this._stopVisiting = true; 
    } else if (totalArrayNodesOfComplexType > 0) {
      // Here the name comes from the outermost complex-type array on the path.
      IITNode iaStruct = allArrayNodesOnCurrentPathOfComplexType.get(0);
      this._result = new NestedTypesResult(NestedTypesResult.ResultType.HAS_NESTED_TYPES, Utilities.getContainingPElemName(iaStruct.getASTNode()));
      this._stopVisiting = true; 
    } else if (this._countMultiDimensionalArrayAsNestedType && getAccumulatedArrayDimensionsFromCurrentPath() > 1 
                  && Utilities.getContainingElem(node.getASTNode()) instanceof ATypesElem) {
      // optional check for multidimensional arrays inside a user type
      this._result = new NestedTypesResult(NestedTypesResult.ResultType.HAS_MULTIDIM_ARRAY_INSIDE_TYPE, Utilities.getContainingPElemName(node.getASTNode()));
      // This check runs only when the flag given to the constructor is set. The default
      // constructor passes false.
      this._stopVisiting = true; 
    } else {
      // Descends only when nothing matched, so the first match ends the walk with that result.
      super.caseInstTreeNode(node);
    }
  }

  @Override
  public void outInstTreeNode(IITNode node) {
    super.outInstTreeNode(node);
    this._currentPath.pop();
  }
 
  /*
   * For multi dimensional array validate whether an array has nested array 
   * for e.g.
   * foo: ARRAY [1..4] of ARRAY[1..4] of USINT
   * Here there is one nested array 
   */
  private int getAccumulatedArrayDimensionsFromCurrentPath() {
	  // Sums the index-position counts of every array node on the path. A single array node with
	  // two positions and two nested nodes with one position each both give 2, which exceeds the
	  // limit of 1.
	  return _currentPath.stream()
			  .filter(node -> (node instanceof ITArrayNode))
			  .mapToInt(node -> ((ITArrayNode)node).getArrayIndexPosition().size())
			  .sum();
  }
}
