package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The {@code DegeneratedInstanceTreeProxy} is a proxy class which caches built
 * instance trees and calls the visitor {@link ITFromNodeBuilder} if a tree
 * needs to be created.
 */

public class DegeneratedInstanceTreeProxy {
  private AstController _astCtrler;
  /**
   * Keys compare by identity, so lookups scan the keys instead of using get; the concurrent map
   * lets entries be removed while its key set is iterated.
   */
  private Map<MapKey, IITNode> _ITMap = new ConcurrentHashMap<MapKey, IITNode>();

  public DegeneratedInstanceTreeProxy(AstController astController) {
    _astCtrler = astController;
  }

  /**
   * Returns the instance tree of the passed node.
   * 
   * @param node
   *          the node where the instance tree is wanted
   * @param includeExternal
   *          if {@code true} the tree will include the tree beyond the
   *          external variables, otherwise these are excluded. For non
   *          external variables this param has no effect.
   *          
   * @return the instance as degenerated Tree.
   *         
   */
  /**
   * As {@link #getITFor(TextNode, boolean)}; with {@code useCache} false the tree is built anew
   * from the present AST and not stored, so a caller that changes the tree gets its own copy.
   */
  public IITNode getITFor(TextNode node, boolean includeExternal, boolean useCache) {
    if (useCache) {
      return getITFor(node, includeExternal);
    }
    TextNode start = node;
    if (start instanceof PPou || start instanceof ATypeSection) {
      start = (TextNode) start.parent();
    }
    ITFromNodeBuilder builder = new ITFromNodeBuilder(_astCtrler, includeExternal);
    start.apply(builder);
    return builder.getIT();
  }

  public IITNode getITFor(TextNode node, boolean includeExternal) {

    TextNode possibleNode=node;

    // Only aspects and nodes inside an element other than a function are cached or looked up;
    // everything else goes straight to a fresh, uncached build.
    if (node instanceof AAspect || Utilities.getContainingElem(node) != null
        && !(Utilities.getContainingElem(node) instanceof AFunctionElem)) {


      // A POU or type section is swapped for its parent, so the lookup and cache key use the
      // enclosing node.
      if (possibleNode instanceof PPou|| node instanceof ATypeSection) {
        possibleNode =(TextNode) node.parent();
      }


      // keySet never returns null here, so this check always passes.
      if (_ITMap.keySet() != null) {
        IITNode exist = getElementForKey(new MapKey(possibleNode, includeExternal), true, includeExternal);
        if (exist != null) {
          return exist;
        }
      }

      // Before building anything, try to reuse the whole-aspect tree cached with the same external
      // flag and find this node inside it.
      IITNode instanceTreeRoot = getCompletTreeIfItExists(possibleNode,includeExternal);
      if (instanceTreeRoot != null) {
        MapKey key = new MapKey(possibleNode,includeExternal);
        ITVisitorNodeFinderBasedAstNode astRootFinder = new ITVisitorNodeFinderBasedAstNode(possibleNode, true);
        instanceTreeRoot.apply(astRootFinder);


        VarContextGetter vcg = new VarContextGetter();

        if (possibleNode instanceof PVariable) {
          // Only variables get a context; for other nodes vcg stays empty and the else branch is
          // taken.
          possibleNode.parent().apply(vcg);
        }

        if (astRootFinder.getFoundNodeList() != null && !astRootFinder.getFoundNodeList().isEmpty()) {

          Iterator<IITNode> nodes = astRootFinder.getFoundNodeList().iterator();
          while (nodes.hasNext()) {
            IITNode temp = nodes.next();

            // A found node that is itself a type is the subtree wanted, so it is cached under the
            // requested node and returned as it is.
            if (temp.getASTNode() instanceof IType) {
              addKeyToMap(possibleNode, includeExternal, key, temp);
              return temp;

            } else if (vcg.getVariableContext() != null) {
              // Globals are always rebuilt without externals, whatever the caller asked for, and
              // that result is not cached here.
              if (vcg.getVariableContext().equals(VariableContext.GLOBAL_VAR)) {
                return createNewTree(possibleNode, false);
              } else {
                return createNewTree(possibleNode, includeExternal);
              }
            } else {
              // Returns on the first found node that yields a tree; if none does, the method falls
              // through to a fresh build.
              ITNode localTree = getTreeRootedAtTypeFromInstanceDeclaration(astRootFinder);
              if (localTree != null) {
                addKeyToMap(possibleNode, includeExternal, key, localTree);
                return localTree;
              }
            }
          }
        }
      }
    }

    return createNewTree(possibleNode, includeExternal);
  }

  /**
   * Invalidation must run before the put, otherwise a clear for an aspect with externals would
   * also drop the entry just added.
   */
  private void addKeyToMap(TextNode node, boolean includeExternal, MapKey key, IITNode temp) {
    checkLesserKey(node, includeExternal);
    _ITMap.put(key, temp);
  }

  /**
   * Wraps the children of the first found node under a new root for its non-elementary type;
   * returns null for other types or when that node has no children.
   */
  private ITNode getTreeRootedAtTypeFromInstanceDeclaration(ITVisitorNodeFinderBasedAstNode astRootFinder) {
    ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(_astCtrler);
    IITNode typeNode = astRootFinder.getFoundNodeList().iterator().next();
    typeNode.getASTNode().apply(typeGetter);
    IType type = typeGetter.getNonElementaryType();
    if (type instanceof AFunctionblockPou || type instanceof AProgramPou
        || type instanceof AStructureType) {
      ITNode tree = new ITNode(type.getNode());

      if (typeNode.getChildren() != null) {
        // For arrays the first child is taken as the element, so the element's children are lifted
        // one level up under the new root.
        if (!typeGetter.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
          for (IITNode child : typeNode.getChildren()) {
            tree.addChild(child);
          }
        } else {
          if (typeNode.getChildren() != null && typeNode.getChildren().get(0) != null
              && typeNode.getChildren().get(0).getChildren() != null) {
            for (IITNode child : typeNode.getChildren().get(0).getChildren()) {
              tree.addChild(child);
            }
          }
        }
        return tree;
      }

    }

    return null;

  }

  private IITNode getCompletTreeIfItExists(TextNode node, boolean includeExternal) {
    // The root comes from the node's own AST controller, not from the one passed to the
    // constructor.
    PAspect astRoot = ((AstController) ((TextNode) node).getAstControllerFor()).getAstRoot();
    return getElementForKey(new MapKey(astRoot, includeExternal), true, includeExternal);
  }

  /**
   * Iterates over the proxy cache.
   * 
   * @param key
   *          The key which to match
   * @param matchNode
   *          true if the node must match the key, otherwise false
   * @param matchExternal
   *          true if the external bool must match the key, otherwise false
   * @return the cached tree of the first matching key, or {@code null}
   */
  private IITNode getElementForKey(MapKey key, boolean matchNode, boolean matchExternal) {
    MapKey match = null;
    Iterator<MapKey> it = _ITMap.keySet().iterator();
    while (it.hasNext()) {
      MapKey current = it.next();

      boolean found = true;

      if (matchNode) {
        // Nodes are compared by reference; an equal but different node does not match.
        found = key.getNode() == current.getNode();
      }

      if (matchExternal) {
        found &= key._includeExternal == current.getIncludeExternal();
      }

      if (found) {
        match = current;
        break;
      }
    }

    if (match != null) {
      return _ITMap.get(match);
    } else {
      return null;
    }
  }

  private IITNode createNewTree(TextNode node, boolean includeExternal) {
    MapKey key = new MapKey(node, includeExternal);
    ITFromNodeBuilder builder = new ITFromNodeBuilder(_astCtrler, includeExternal);
    node.apply(builder);

    IITNode newIt = builder.getIT();
    // Aspects, POU elements and global declarations elements are cached only when the builder
    // returned a tree.
    if (newIt != null && (node instanceof AAspect || node instanceof APouElem
        || node instanceof AGlobalDeclarationsElem)) {
      addKeyToMap(node, includeExternal, key, newIt);
    }
    return newIt;
  }

  /**
   * Checks how many and which elements can be removed from the map.
   * 
   * If an aspect tree with externals must be generated all cached elements are
   * removed. If an external tree must be generated for another node, the
   * normal tree of that node is removed.
   * 
   * @param node
   *          The node which has requested a new instance Tree
   * @param includeExternal
   *          True if we must handle a external Var node
   */
  private void checkLesserKey(TextNode node, boolean includeExternal) {
    // An aspect with externals empties the cache; an aspect without externals drops every entry
    // without externals, any node; another node with externals drops only its own entry without
    // externals.
    if (_ITMap.size() > 0) {
      if (node instanceof AAspect) {
        if (includeExternal) {
          // remove complete map
          clearMaps();
        } else {

          // Delete all trees built without externals.
          removeElementForKey(new MapKey(node, includeExternal), false, true);
        }
      } else {
        if (includeExternal) {
          removeElementForKey(new MapKey(node, false), true, true);
        }
      }
    }
  }

  /**
   * Iterates over the Map and removes all items which match the key values.
   * 
   * @param key
   *          The key which to match
   * @param matchNode
   *          true if the node must match the key, otherwise false
   * @param matchExternal
   *          true if the external bool must match the key, otherwise false
   */
  private void removeElementForKey(MapKey key, boolean matchNode, boolean matchExternal) {
    Iterator<MapKey> it = _ITMap.keySet().iterator();
    while (it.hasNext()) {
      MapKey current = it.next();

      boolean found = true;

      if (matchNode) {
        found = key.getNode() == current.getNode();
      }

      if (matchExternal) {
        found &= key._includeExternal == current.getIncludeExternal();
      }

      if (found) {
        // Removing while iterating the key set is allowed because the map is a ConcurrentHashMap.
        _ITMap.remove(current);
      }
    }
  }

  public void clearMaps() {
    _ITMap.clear();
  }

  /**
   * The live map is returned, so changes by callers reach the cache directly.
   */
  public Map<MapKey, IITNode> getMap() {
    return _ITMap;
  }

  /**
   * No equals or hashCode, so two keys for the same node are different map entries; search with
   * getElementForKey.
   */
  class MapKey {
    private TextNode _node;
    boolean _includeExternal;

    public MapKey(TextNode node, boolean includeExternal) {
      _node = node;
      _includeExternal = includeExternal;
    }

    public TextNode getNode() {
      return _node;
    }

    public boolean getIncludeExternal() {
      return _includeExternal;
    }

    public String toReadableString() {
      StringBuilder sb = new StringBuilder();
      if (_node instanceof PElem) {
        PouNameGetter visitor = new PouNameGetter();
        _node.apply(visitor);

        if (visitor.getName() != null) {
          sb.append("Node Name := ");
          sb.append(visitor.getName());
          sb.append(",");
        }
      }

      sb.append(" NodeType := ");
      // Keeps the simple class name, e.g. "a.b.AProgramPou" becomes "AProgramPou".
      sb.append(_node.getClass().getCanonicalName()
          .substring(_node.getClass().getCanonicalName().lastIndexOf(".") + 1));

      sb.append(", incExternal:= ");
      sb.append(_includeExternal);
      return sb.toString();
    }

  }

}
