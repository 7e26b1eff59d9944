package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.ITypeFinder;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * <h2>Description:</h2>
 * 
 * Get the POUs using the specified Type.Return the Type usage info and the POU using that type.
 * If a certified POU or a library POU is found, that POU is recorded instead of the found nodes.
 * This Class is using an ITypeFinder and also finding the node in usage tree.
 * 
 *
 */
public class POUUseTreeVisitorSpecifiedTypeUsed extends POUUsageTreeVisitor {
 
 /**
  * The visitor searching for the specified Type.
  */
 private ITypeFinder typeFinder;
 
 /**
  * set to true if searching is stopped at first occurence.
  */
 private boolean stopAtFirst;
 
 /**
  * The certified POUs.
  */
 private HashSet<PElem> certifiedPOUs;
 
 /**
  * The certified pou currently being visited.
  */
 private TextNode certifiedPou;
 
 /**
  * The library pou.
  * If a library element is found use this element in return results.
  */
 private TextNode libraryPou;
 
 /**
  * The pous to data types.
  */
 private LinkedHashMap<PElem,ArrayList<TextNode>> pousToDataTypes=null;

 /**
  * Instantiates a new POU use tree visitor for the specified type.
  *
  * @param certifiedPOUs the certified po us
  * @param typeUsage the type usage
  */
 public POUUseTreeVisitorSpecifiedTypeUsed(HashSet<PElem> certifiedPOUs, ITypeFinder typeUsage) {
  super();
  setCertifiedPOUs(certifiedPOUs);
  this.typeFinder=typeUsage;
  stopAtFirst=this.typeFinder.getStopAtFirstOccurence();
 }
 
 /**
  * Instantiates a new POU use tree visitor for the specified type.
  *
  * @param typeUsage the type usage
  */
 public POUUseTreeVisitorSpecifiedTypeUsed(ITypeFinder typeUsage) {
  super();
  this.typeFinder=typeUsage;
  stopAtFirst=this.typeFinder.getStopAtFirstOccurence();
 }
 
 /**
  * Sets the certified POUs.
  *
  * @param certifiedPOUs the new certified po us
  */
 public void setCertifiedPOUs(HashSet<PElem> certifiedPOUs) {
  this.certifiedPOUs = certifiedPOUs;
 }

 /* (non-Javadoc)
 * @see com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor#casePOUUsageNode(com.dravera.pas.hal.pouusetree.IPOUUsageNode)
 */
@Override
 public void casePOUUsageNode(IPOUUsageNode node) {
  TextNode pou=Utilities.getContainingElem((TextNode)node.getASTNode());
  // Each containing element is searched only once; elements already in the result map are skipped
  // together with their subtree.
  if ((pousToDataTypes!=null && !pousToDataTypes.containsKey(pou)) || pousToDataTypes==null) {
   // The outermost certified, or library, element on the current path stands for all findings
   // below it until the walk leaves that element.
   if (certifiedPou==null && (certifiedPOUs !=null && certifiedPOUs.contains(pou))) {
    certifiedPou=pou;
   }
   if (libraryPou==null && Utilities.isLibraryElement(pou, pou.getAstControllerFor())) {
    libraryPou=pou;
   }
   if (node.getASTNode()!=null) {
    typeFinder.reset();
    if (typeFinder instanceof DepthFirstAdapter) {
     node.getASTNode().apply((DepthFirstAdapter)typeFinder);
     // A non-null found list counts as a hit, so the whole certified or library element is
     // recorded in place of the individual nodes.
     if (typeFinder.getFoundList()!=null) {
      if (certifiedPou!=null) {
       addFoundNode(certifiedPou);
      }
      else if (libraryPou!=null) {
       addFoundNode(libraryPou);
      }
      else {
       addFoundNodes(typeFinder.getFoundList());
      }
     }
    }
   }
   super.casePOUUsageNode(node);
   // The marker is cleared only when leaving the element that set it, so nested elements do not
   // clear it early.
   if (certifiedPou==pou) {
    certifiedPou=null;
   }
   if (libraryPou==pou) {
    libraryPou=null;
   }
  }
 }

 /**
  * Adds all the found nodes, grouped by their containing element.
 */
private void addFoundNodes(ArrayList<TextNode> nodes) {
  for (TextNode foundNode:nodes) {
   addFoundNode(foundNode);
  }
 }

 /**
  * Adds the found nodes to the list.
  *
  * @param foundNode the found node to be added
  */
private void addFoundNode(TextNode foundNode) {
  if(pousToDataTypes==null) {
   pousToDataTypes=new LinkedHashMap<PElem,ArrayList<TextNode>>();
  }
  // Found nodes are grouped by containing element; a node already in the group is not added twice.
  ArrayList<TextNode> fnds=pousToDataTypes.get(Utilities.getContainingElem(foundNode));
  if (fnds==null) {
   ArrayList<TextNode> fl=new ArrayList<TextNode>();
   fl.add(foundNode);
   pousToDataTypes.put(Utilities.getContainingElem(foundNode), fl);
  }
  else {
   if (!fnds.contains(foundNode)) {
    fnds.add(foundNode);
   }
  }
  // With stop at first, the first recorded node ends the whole walk, so the map holds a single
  // entry.
  if (stopAtFirst) {
   _stopVisiting=true;
  }
 }
 
 /**
  * Gets the name of the POU which uses the Specified type.
  * Note : only the first POU found is returned.
  * But if there are mutiple points where the Specified type is used details of them can be obtained from the POUs to data types map.
  *
  * @return name of the POU, or null if none was found.
  */
 public String getNameOfPOUContainingSpecifiedType() {
  if (this.pousToDataTypes!=null && this.pousToDataTypes.size()>0) {
   PouNameGetter getRootName= new PouNameGetter();
   // The map keeps insertion order, so this is the first element recorded during the walk.
   pousToDataTypes.keySet().iterator().next().apply(getRootName);
   return getRootName.getName();
  }
  else {
   return null;
  }
 }

 /**
  * Gets the POUs to data type map. 
  * POUs are the element in which the specified type is used.
  * Datatype list contains the Text Node which doesn't have containing elem so if you want to get the 
  * Tree for this element use Util to get containing Elem.
  *
  * @return the POUs to data type map.
  */
 public HashMap<PElem,ArrayList<TextNode>> getPOUsToDataTypesMap(){
  return pousToDataTypes;
 }

 
 /**
  * Reset lis and params
  * @param stopAtFirst the new stopping condition.
  * @param certifiedPous the new certifiedPous.
  */
 public void reset(boolean stopAtFirst, HashSet<PElem> certifiedPous) {
	  super.reset();
	  // The result map is discarded rather than cleared, so a map obtained earlier keeps its
	  // contents.
	  pousToDataTypes=null;
	  this.stopAtFirst=stopAtFirst;
	  this.certifiedPOUs=certifiedPous;
	 }

}
