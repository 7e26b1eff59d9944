package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Collects the POUs and data types an element depends on.
 */
public class DependentPOUandDDTCollector {

 /** The usage tree. */
 IPOUUsageNode usageTree = null;

 /**
  * Gets the dependent POUs and DDTs.
  *
  * @param addToList if true the passed element is added to the result
  * @param elem the elem
  * @param collectFunctions If set to true the POUs of libraries are collected also, if false only the project's POUs and datatypes are collected.
  * @return the dependent POUs and DDTs
  */
 public Set<PElem> getDependentPOUandDDTs(boolean addToList, PElem elem,boolean collectFunctions) {
  Set<PElem> out = new HashSet<PElem>();
  // TYPES elements have no usage tree entry, so their dependencies are taken from the types they
  // reference in the AST instead.
  if (!(elem instanceof ATypesElem)) {
   // The usage tree is built once per collector from the element's controller and reused on later
   // calls.
   if (usageTree == null) {
    usageTree = ((AstController) elem.getAstControllerFor()).getUseTreeProxy().getUseTree();
   }
   // One collector instance is shared across all found nodes; its result is merged after each
   // apply, and duplicates collapse in the set.
   DependentDDTCollector v = new DependentDDTCollector(collectFunctions);
   POUUseNodeFinderBasedAstNode foundNodes = new POUUseNodeFinderBasedAstNode(elem);
   usageTree.apply(foundNodes);
   for (IPOUUsageNode node : foundNodes.getFoundNodeList()) {
    node.apply(v);
    out.addAll(v.getDependentDDTsAndFunctions());
   }
  } else { // if a TYPES Element is passed
   POUDependentTypesCollector collector = new POUDependentTypesCollector();
   elem.apply(collector);
   // Each referenced type is mapped to its containing element, so several types from one element
   // give one entry.
   out = collector.getTypes().stream().map(m -> Utilities.getContainingElem(m.getNode())).collect(Collectors.toSet());
  }
  // The element itself is excluded unless asked for, even when it appears among its own
  // dependencies.
  if (addToList)
   out.add(elem);
  return out;
 }

 /**
  * Gets the dependent POUs and DDTs.
  *
  * @param addToList if true the passed element is added to the result
  * @param elem the elem
  * @return the dependent POUs and DDTs
  */
 public Set<PElem> getDependentPOUandDDTs(boolean addToList, PElem elem) {
  return getDependentPOUandDDTs(addToList, elem, false);
 }

 public DependentPOUandDDTCollector(IPOUUsageNode tree) {
  usageTree = tree;
 }

 public DependentPOUandDDTCollector() {
 }

}
