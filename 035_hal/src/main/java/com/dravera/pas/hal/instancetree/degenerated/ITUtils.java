/*
 * Builds dot-separated path strings from instance tree nodes, measures nesting depth, steps
 * multi-dimensional array indices and finds roots and related AST elements. Path depth is the
 * segment count of getPathInStringFormat minus the root, and isNestingDepthExceeded applies it to
 * every path ITVisitorPathFromCollector gathers. Array enumeration starts from getFirstArrayIndex
 * and advances with getNextArrayIndex over the same SubRange list. Array nodes never add their own
 * name to a path: they add index text, "n" placeholders or nothing.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ITUtils {

  /**
   * Writes each node's name, or an array node's index string, followed by a dot, e.g. Main, motor,
   * speed gives "Main.motor.speed"; an empty path gives "".
   */
  public static String getPathInStringFormat(Collection<IITNode> path) {
    StringBuffer sb = new StringBuffer();
    
    for (IITNode node : path) {
      
      if (node instanceof ITArrayNode) {
        ITArrayNode arrayNode = (ITArrayNode) node;
        String arrayIndexAsDotSeparatedString = arrayNode.getArrayIndexAsDotSeparatedString();
        sb.append(arrayIndexAsDotSeparatedString);
      } else {
        sb.append(node.getNodeName());
      }

      sb.append(".");
    }
    // Drops the trailing dot; the guard keeps an empty path from failing.
    if (sb.length() > 0) {      
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }
  
  /**
   * Stops at the first path deeper than the limit; no paths at all gives false.
   */
  public static boolean isNestingDepthExceeded(IITNode instanceTree, int nestingDepth) {
	  
	  ITVisitorPathFromCollector visitor = new ITVisitorPathFromCollector();
	  instanceTree.apply(visitor);
	  Collection<Collection<IITNode>> paths = visitor.getITPaths();
	  for (Collection<IITNode> path : paths) {
		  int pathDepth = getPathDepth(path);
		  if(pathDepth > nestingDepth) {
			  return true;
		  }
	  }
	  return false;
  }

  /**
   * Counts dot-separated segments minus the root, so "Main.motor.speed" has depth 2; any dots
   * inside an array node's index string add levels too.
   */
  private static int getPathDepth(Collection<IITNode> path) {
	String pathInStringFormat = getPathInStringFormat(path);
	String[] split = pathInStringFormat.split("\\.");
	// Substract 1, because of root node path
	return split.length - 1;
  }
  
  public static String getPathInStringFormat(IITNode iITNode) {
    String path;

    if (iITNode instanceof ITArrayNode) {
      ITArrayNode arrayNode = (ITArrayNode) iITNode;
      path = arrayNode.getArrayIndexAsDotSeparatedString();
    } else {
      path = iITNode.getNodeName();
    }

    return path.toString();
  }

  /**
   * Only array nodes are changed: each run of digits becomes "n", so an index string such as
   * "3.12" becomes "n.n".
   */
  public static String getPathInStringFormatCollapseArrayNodes(IITNode iITNode) {
    String pathInStringFormat = getPathInStringFormat(iITNode);
    if (iITNode instanceof ITArrayNode) {
      pathInStringFormat = pathInStringFormat.replaceAll("(\\d+)", "n");
    }
    return pathInStringFormat.toString();
  }
  
  
  /**
   * Array nodes add nothing, so Main, arr, an array node, x gives "Main.arr.x".
   */
  public static String getPathInStringFormatExcludeArrayNodes(ArrayList<IITNode> iITNodes) {
    StringBuffer sb = new StringBuffer();
    
    for (IITNode node : iITNodes) {
      
      if (node instanceof ITArrayNode) {
        continue;
      } else {
        sb.append(node.getNodeName());
      }

      sb.append(".");
    }
    
    //Remove last "."
    if(sb.length() != 0) {
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }

  /**
   * Each array node deletes the dot written after the previous node and appends one "n" per
   * dimension, e.g. Main, arr, a 2-D array node, x gives "Main.arr[n,n].x". An array node
   * therefore has to follow another node.
   */
  public static String getPathInStringFormatCollapseArrayNodes(Collection<IITNode> path) {
    StringBuilder sb = new StringBuilder();

    for (IITNode node : path) {

      if (node instanceof ITArrayNode) {
        ITArrayNode arrayNode = (ITArrayNode) node;
        String arraysNs = ITUtils.getArraysNs(arrayNode.getASTNode());
        sb.setLength(sb.length() - 1);
        sb.append(arraysNs.toString());
      } else {
        sb.append(node.getNodeName());
      }

      sb.append(".");
    }
    if (sb.length() > 0) {
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }

  /**
   * Asks ArraySpecInitVisitor for the declared subranges and writes one "n" per dimension, e.g.
   * three subranges give "[n,n,n]".
   */
  private static String getArraysNs(Node asnode) {
    ArraySpecInitVisitor vis = new ArraySpecInitVisitor((AstController) asnode.getAstControllerFor());
    asnode.apply(vis);

    StringBuilder buffer = new StringBuilder(128);
    StringBuilder sep = new StringBuilder(",");
    buffer.setLength(0);
    buffer.append("[");
    for (int i = 0; i < vis.getSubRanges().size(); i++) {
      buffer.append("n");
      buffer.append(sep);
    }
    // Removes the last comma before closing the bracket.
    buffer.setLength(buffer.length() - 1);
    buffer.append("]");

    return buffer.toString();
  }

  /**
   * Stops at the first error whose code is RECURSION_ERROR; null or empty error lists give false.
   */
  public static boolean isRecursionErrorOnNode(TextNode structNode) {
    boolean containsRecursionErr = false;
    if ((structNode.getErrors() != null) && structNode.getErrors() != null) {
      if (!structNode.getErrors().isEmpty()) {
        Iterator<TextError> iter = (structNode).getErrors().iterator();
        while (iter.hasNext()) {
          TextError err = iter.next();
          if (err.getCode() == ErrorCodes.RECURSION_ERROR) {
            containsRecursionErr = true;
            break;
          }
        }
      }
    }
    return containsRecursionErr;
  }

  /**
   * Only a node whose non-elementary type is a function block or program gets the element
   * containing that declaration; every other node gives null.
   */
  public static PElem getElemForITNode(IITNode node, AstController astCtrl) {
    ITNodeTypeGetter nodeTypeGetter = new ITNodeTypeGetter(astCtrl);
    PElem pElem = null;
    nodeTypeGetter.reset();
    node.getASTNode().apply(nodeTypeGetter);
    IType instancesType = nodeTypeGetter.getNonElementaryType();
    if (instancesType instanceof AFunctionblockPou || instancesType instanceof AProgramPou) {
      pElem = Utilities.getContainingElem((Node) instancesType.getNode());
    }
    return pElem;
  }

  /**
   * A root is a dummy when it has no parents and its first child points to the same AST node
   * without being an array node.
   */
  public static boolean isDummyRoot(IITNode root) {
    boolean isDummyRoot = false;
    // Special handling for dummy node at root
    if ((root.getParents() == null && root.getChildren() != null && root.getChildren().get(0) != null)) {
      IITNode subRoot = root.getChildren().get(0);
      if ((subRoot.getASTNode() == root.getASTNode() && !(subRoot instanceof ITArrayNode))) {
        isDummyRoot = true;
      }
    }
    return isDummyRoot;
  }

  /**
   * Iterates the whole collection to its end; an empty path gives null.
   */
  public static IITNode getLastNode(Collection<IITNode> path) {
    Iterator<IITNode> iterator = path.iterator();

    IITNode lastNode = null;
    while (iterator.hasNext()) {
      lastNode = iterator.next();
    }
    return lastNode;
  }

  /**
   * Returns one 0 per dimension: array indices in this tree are zero-based offsets from the
   * declared lower bounds, as the C code generator uses them.
   */
  public static List<Integer> getFirstArrayIndex(ITArrayNode arrayNode) {
    // Only the dimension count from the visitor is used; the bounds themselves don't matter for
    // the first index.
    Node astNode = ((ITArrayNode) arrayNode).getASTNode();

    IAstController astCtrl = astNode.getAstControllerFor();
    ArraySpecInitVisitor vis = new ArraySpecInitVisitor(astCtrl);
    astNode.apply(vis);
    List<SubRange> subRanges = vis.getSubRanges();

    return new ArrayList<Integer>(
        Collections.nCopies(subRanges.size(), Integer.valueOf(0)));
  }

  /**
   * Steps the index like an odometer: position pos goes up by one and later positions reset to 0.
   * When pos has reached its last offset (upper minus lower bound), the carry moves left. The list
   * is changed in place and also returned.
   */
  public static List<Integer> getNextArrayIndex(List<SubRange> subRanges, List<Integer> index, int pos) {
    // u is the last offset of this position, e.g. 2 for a range 1..3. With ranges 1..2 and 0..1
    // and index [0,1] at pos 1, u is 1, so the carry goes to pos 0, which becomes 1 while pos 1
    // resets, giving [1,0].
    int u = subRanges.get(pos).getUpper().intValue() - subRanges.get(pos).getLower().intValue();
    if (index.get(pos).intValue() != u) {
      for (int i = pos + 1; i < subRanges.size(); i++)
        index.set(i, 0);
      index.set(pos, index.get(pos) + 1);
      return index;
    }
    // At pos 0 with every position at its maximum, the index comes back unchanged.
    if (pos != 0)
      getNextArrayIndex(subRanges, index, --pos);
      // Array is full!
    return index;
  }

  /**
   * Get the root node of complete tree
   */
  public static IITNode getITRoot(IITNode node) {
    
    // Climbs through the first parent the iterator gives until it reaches a node whose parents are
    // null.
    IITNode root = node;
    while(true) {
      if(root.getParents() == null) {
        break;
      }
      Collection<IITNode> parents = root.getParents();
      //Take any parent
      root = parents.iterator().next();
    }
    
    return root;
    
  }
    
}
