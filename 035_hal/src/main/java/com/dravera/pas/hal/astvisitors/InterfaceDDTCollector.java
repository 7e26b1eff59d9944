/*
 * Collects, per POU element, the data types used by its interface variables and by its located
 * variables in the instance tree, and optionally by structure and array externals of dependent
 * elements. Each variable is visited with one reused POUDependentTypesCollector that is reset
 * first. Its types are merged into a set stored under the element asked about. The map is kept
 * between calls as a cache until reset() clears it, and it is returned as null while no types have
 * been found.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorVarContextCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class InterfaceDDTCollector {
  /**
   * Instance tree given at construction; when null, the tree is fetched for each element asked
   * about.
   */
  private IITNode _itRoot;
  private POUDependentTypesCollector _pdtc;
  /**
   * Cache of collected types keyed by element; it may hold entries for several elements, and
   * callers get the whole map.
   */
  private HashMap<PElem, HashSet<IType>> _interfaceDDTList;

  public InterfaceDDTCollector() {
    _itRoot = null;
    _pdtc = new POUDependentTypesCollector();
    _interfaceDDTList = null;
  }

  public InterfaceDDTCollector(IITNode itRoot) {
    _itRoot = itRoot;
    _pdtc = new POUDependentTypesCollector();
    _interfaceDDTList = null;
  }

  public HashMap<PElem, HashSet<IType>> getAllInterfaceDDTsFor(final PElem node) {
    // A cached entry for this element is returned without collecting again, so changes to the
    // declarations are not seen until reset() is called.
    if (_interfaceDDTList != null && _interfaceDDTList.get(node) != null) {
      return _interfaceDDTList;
    }
    ArrayList<PVariable> list =
        ((AstController) node.getAstControllerFor())
            .getVariableDeclCollectorProxy()
            .getInterfaceVarsFor(node);
    if (list != null) {
      for (PVariable pv : list) {
        _pdtc.reset();
        pv.apply(_pdtc);
        if (_pdtc.getTypes() != null) {
          if (_interfaceDDTList == null) {
            _interfaceDDTList = new HashMap<>();
          }
          if (_interfaceDDTList.get(node) != null) {
            _interfaceDDTList.get(node).addAll(_pdtc.getTypes());
          } else {
            // The collector's first set becomes the stored set, and later types are added into it.
            _interfaceDDTList.put(node, _pdtc.getTypes());
          }
        }
      }
    }
    // Located variables from the instance tree are merged in as well, after the interface
    // variables.
    collectPIDDTsInterfacesFor(node);
    return _interfaceDDTList;
  }

  public HashMap<PElem, HashSet<IType>> getAllInterfaceDDTsIncludingGlobalsFor(
      final PElem node, final Set<PElem> dependants) {
    // result will be the list we have already but even more
    _interfaceDDTList = getAllInterfaceDDTsFor(node);
    AstController asc = (AstController) node.getAstControllerFor();
    for (PElem dep : dependants) {
      // get the externals of each dependant and add their structure and array types:
      Map<String, ? extends Collection<PExternalVariable>> externalVarSet =
          asc.getVariableDeclCollectorProxy().getExternalsFor(dep);
      if (externalVarSet != null) {
        for (Collection<PExternalVariable> set : externalVarSet.values()) {
          for (PExternalVariable pv : set) {
            _pdtc.reset();
            // Only externals whose type node is a structure or array type are visited, and their
            // types are stored under node, not under the dependant.
            if (pv.getType() instanceof AStructureType
                || pv.getType() instanceof AArrayType) {
              pv.apply(_pdtc);
              if (_interfaceDDTList == null) {
                _interfaceDDTList = new HashMap<PElem, HashSet<IType>>();
              }
              if (_interfaceDDTList.get(node) != null) {
                _interfaceDDTList.get(node).addAll(_pdtc.getTypes());
              } else {
                _interfaceDDTList.put(node, _pdtc.getTypes());
              }
            }
          }
        }
      }
    }
    return _interfaceDDTList;
  }

  public HashMap<PElem, HashSet<IType>> collectPIDDTsInterfacesFor(final PElem node) {
    if (node != null) {
      final PouNameGetter nameFinder = new PouNameGetter();
      node.apply(nameFinder);
      // Only elements for which a POU name is found are searched.
      if (nameFinder.getName() != null) {
        // A tree given at construction is used as is; otherwise the instance tree is fetched for
        // this node.
        IITNode itRoot = _itRoot;
        if (itRoot == null)
          {
            itRoot =
                ((AstController) node.getAstControllerFor())
                    .getDegeneratedInstanceTreeProxy()
                    .getITFor(node, true);
          }
        final ITVisitorVarContextCollector itContextLocGetter =
            new ITVisitorVarContextCollector();
        if (itRoot != null) {
          itRoot.apply(itContextLocGetter);
          if (itContextLocGetter.getLocatedVariableList() != null) {
            Iterator<IITNode> itVarIt =
                itContextLocGetter.getLocatedVariableList().iterator();
            while (itVarIt.hasNext()) {
              IITNode nextVarLoc = itVarIt.next();
              _pdtc.reset();
              // Types come from the AST node behind each located variable in the tree.
              nextVarLoc.getASTNode().apply(_pdtc);
              if (_pdtc.getTypes() != null) {
                if (_interfaceDDTList == null) {
                  _interfaceDDTList = new HashMap<PElem, HashSet<IType>>();
                }
                if (_interfaceDDTList.get(node) != null) {
                  _interfaceDDTList.get(node).addAll(_pdtc.getTypes());
                } else {
                  _interfaceDDTList.put(node, _pdtc.getTypes());
                }
              }
            }
          }
        }
      }
    }
    return _interfaceDDTList;
  }

  /**
   * Clears the cache so the next call collects again from the current declarations.
   */
  public void reset() {
    _interfaceDDTList = null;
  }
}
