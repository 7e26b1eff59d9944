/*
 * Tree node for an array in the instance tree, which also carries a position of one index per
 * dimension. When no position has been set, it defaults to zeros sized from the array declaration.
 * The node name and toString are built from that position. Visitors are sent to the array-specific
 * cases, and the absolute index and size are only stored here for callers to set and read.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITArrayTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ArrayNode for the schematic Instance Tree. The main difference are the
 * indices for the dedicated array index. Also toString is overridden.
 * 
 */
public class ITArrayNode extends ITNode implements IITArrayNode{
  /**
   * Held as BigInteger and only stored here; nothing in this class computes them.
   */
  private BigInteger _absoluteCurrentIndex;
  private BigInteger _absoluteArraySize;

  private List<Integer> _indices = null;

  public ITArrayNode(Node node) {
    super(node);
  }

  public void setArrayIndex(List<Integer> indices) {
    _indices = indices;
  }

  /**
   * null safe access to the array indices.
   * 
   * @return If no array indices are set the method return all posible indices
   *         initialised with <code>0</code>.
   */
  @Override
  public List<Integer> getArrayIndexPosition() {
    // Lazy default: the AST node's subranges decide the count, so a two-dimensional declaration
    // yields [0, 0]. The list is kept, so later calls return and share the same instance.
    if (_indices == null) {
      IAstController astCtrl = getASTNode().getAstControllerFor();
      ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(astCtrl);
      getASTNode().apply(visitor);
      List<SubRange> sl = visitor.getSubRanges();
      _indices = new ArrayList<Integer>(Collections.nCopies(sl.size(), 0));
    }
    return _indices;
  }
  
  
  /**
   * Joins the indices with dots, e.g. [1, 2] gives "1.2".
   */
  public String getArrayIndexAsDotSeparatedString() {
      StringBuffer dotSeparatedIndex = new StringBuffer();
      for (Integer arrayIndex : getArrayIndexPosition()) {
          dotSeparatedIndex.append(arrayIndex.toString());
          dotSeparatedIndex.append(".");
      }
      // Drops the dot appended after the last index.
      dotSeparatedIndex.deleteCharAt(dotSeparatedIndex.length() - 1);
      return dotSeparatedIndex.toString();
  }

  @Override
  public void apply(ITVisitor visitor) {
    visitor.caseArrayInstTreeNode(this);
  }

  @Override
  public void applyUp(ITVisitor visitor) {
    visitor.caseArrayInstTreeNodeUp(this);
  }

  @Override
  public void apply(ITNodeAnalysisAdapter adapter) {
    // Analysis adapters go to the generic caseInstTreeNode, unlike ITVisitor, which has array
    // cases.
    adapter.caseInstTreeNode(this);
  }

  /**
   * Changes the output for the index.
   */
  @Override
  public String toString() {
    // Reads _dataType directly, so it shows null until getDataType has filled it, e.g. "[1,
    // 2]:null".
    return new StringBuilder(getArrayIndexPosition().toString().trim()).append(":").append(_dataType).toString();
  }

  @Override
  public String getNodeName() {
    // Comma-joined without brackets, e.g. [1, 2] gives "1,2"; get(0) needs at least one index.
    String nodeName = getArrayIndexPosition().get(0).toString();
    for (int i = 1; i < getArrayIndexPosition().size(); i++) {
      nodeName = new StringBuilder(nodeName).append(",").append(getArrayIndexPosition().get(i)).toString();
    }
    return nodeName;
  }

  @Override
  @Deprecated
  public String getDataType() {
    // The array type text is computed once by ITArrayTypeDisplayer and then reused.
    if (_dataType == null) {
      ITArrayTypeDisplayer ttd = new ITArrayTypeDisplayer();
      _astNode.apply(ttd);
      _dataType = ttd.getArrayType();
    }
    return _dataType;
  }

  /**
   * @return the absoluteCurrentIndex
   */
  public BigInteger getAbsoluteCurrentIndex() {
    return _absoluteCurrentIndex;
  }

  /**
   * @param absoluteCurrentIndex
   *          the absoluteCurrentIndex to set
   */
  public void setAbsoluteCurrentIndex(BigInteger absoluteCurrentIndex) {
    this._absoluteCurrentIndex = absoluteCurrentIndex;
  }

  /**
   * @param absoluteArraySize
   *          the absoluteArraySize to set
   */
  public void setAbsoluteArraySize(BigInteger absoluteArraySize) {
    this._absoluteArraySize = absoluteArraySize;
  }

  /**
   * @return the absoluteArraySize
   */
  public BigInteger getAbsoluteArraySize() {
    return _absoluteArraySize;
  }

}
