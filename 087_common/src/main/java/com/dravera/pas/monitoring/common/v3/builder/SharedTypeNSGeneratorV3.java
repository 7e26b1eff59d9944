/*
 * Walks a namespace graph as a visitor and turns each struct, block and array type vertex into GNS
 * StructMember shared-type definitions, then hands them back ordered so that each type comes after
 * the types it references. The visit callbacks fill two insertion-ordered maps keyed by type
 * vertex: one holds the members built for that type (the last one is its top member), the other
 * holds the complex types it depends on. inDomainVertex records the current domain, which
 * inBlockTypeVertex reads to skip MULTI domains. getMembers and getVertexToTopMember read those
 * maps, so they give full results only after the traversal has run.
 */
package com.dravera.pas.monitoring.common.v3.builder;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.ANSTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v3.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v3.opc.gns.StructMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SharedTypeNSGeneratorV3 extends NSVertexAdapter implements ILnsGraphConstants
{
   /**
    * Factory handed to every GNSUtilitiesV3 call that builds a member.
    */
   private final ObjectFactory _gnsFactory;

   /**
    * Graph queried for the member variables of a struct or block and for the element type of an
    * array.
    */
   private final GraphWithRoot<INSVertex, ANSEdge> _nsGraph;

   //this map stores the StructMember for each type to use it as a parent element afterwards and insert further members and attributes
   private Map<ITypeVertex, List<StructMember>> _mapVertexToNSMember = new LinkedHashMap<>();

   /**
    * Caches the name generated on first request, so a member that references a type and the type's
    * own definition share one name.
    */
   private final Map<ITypeVertex, String> _mapVertexToUniqueName = new HashMap<>();

   /**
    * Shared by getUniqueName and getUniqueSubArrayName, so every generated name gets a distinct
    * suffix even when the base text repeats.
    */
   private int _namesCounter = 0;

   private final String ARRAY_PREFIX = "A";

   /**
    * Keys are the type vertices that get ordered by getMembers; values are the complex types their
    * members or elements refer to. createTypeMember and inArrayTypeVertex create the entries, and
    * createChildMemberToParent expects the parent's entry to exist already.
    */
   private Map<ITypeVertex, List<ITypeVertex>> _mapParentToChildren = new LinkedHashMap<>();

   /**
    * Relies on the traversal entering a domain vertex before the type vertices inside it.
    */
   private NSDomain _currentDomain;

   public SharedTypeNSGeneratorV3(ObjectFactory gnsFactory, GraphWithRoot<INSVertex, ANSEdge> nsGraph)
   {
      _gnsFactory = gnsFactory;
      _nsGraph = nsGraph;
   }

   @Override
   public void inDomainVertex(NSDomainVertex v)
   {
      _currentDomain = v.getDomain();
   }

   @Override
   public void inStructTypeVertex(NSStructTypeVertex structVertex)
   {
      // The struct member is built first and only registered after its children are added, so the
      // stored member is complete.
      StructMember structMember = createTypeMember(structVertex);
      // Each successor is treated as a variable vertex by createChildMemberToParent.
      Collection<INSVertex> childVertexes = _nsGraph.getSuccessors(structVertex);
      for (INSVertex childVertex : childVertexes)
      {
         createChildMemberToParent(structMember, childVertex, structVertex);
      }

      associateTypeMemberWithVertex(structVertex, structMember);
   }

   /**
    * Appends rather than replaces, so a vertex visited twice keeps both members and
    * getVertexToTopMember picks the later one.
    */
   private void associateTypeMemberWithVertex(ANSTypeVertex typeVertex, StructMember typeMember)
   {
      List<StructMember> childs = _mapVertexToNSMember.get(typeVertex);
      if (childs == null)
      {
         childs = new ArrayList<>();
         _mapVertexToNSMember.put(typeVertex, childs);
      }
      childs.add(typeMember);
   }

   /**
    * Like inStructTypeVertex, but IN_OUT, EXTERNAL and TEMPORARY variables get no member, and no
    * block is built while the current domain is MULTI.
    */
   @Override
   public void inBlockTypeVertex(NSBlockTypeVertex pouVertex)
   {
      // exclude local multi parts
      if (_currentDomain == NSDomain.MULTI)
      {
         return;
      }
      StructMember pouMember = createTypeMember(pouVertex);
      Collection<INSVertex> childVertexes = _nsGraph.getSuccessors(pouVertex);
      for (INSVertex childVertex : childVertexes)
      {
         // The cast expects every successor of a block to be a variable vertex.
         SymbolClassEnum _symbolclassVariable = ((NSVariableVertex) childVertex).getSymbolClass();
         if (_symbolclassVariable != SymbolClassEnum.IN_OUT && _symbolclassVariable != SymbolClassEnum.EXTERNAL
               && _symbolclassVariable != SymbolClassEnum.TEMPORARY)
         {
            createChildMemberToParent(pouMember, childVertex, pouVertex);
         }
      }

      associateTypeMemberWithVertex(pouVertex, pouMember);
   }

   @Override
   public void inArrayTypeVertex(NSArrayTypeVertex arrayVertex)
   {
      // Created here because an array does not go through createTypeMember.
      List<ITypeVertex> children = _mapParentToChildren.get(arrayVertex);
      if (children == null)
      {
         children = new ArrayList<>();
         _mapParentToChildren.put(arrayVertex, children);
      }

      List<StructMember> rangeMembers = _mapVertexToNSMember.get(arrayVertex);
      if (rangeMembers == null)
      {
         rangeMembers = new ArrayList<>();
         _mapVertexToNSMember.put(arrayVertex, rangeMembers);
      }

      IRange[] ranges = arrayVertex.getRanges();
      // Null means the element type is elementary; the element type is then taken from the array
      // vertex's own type enum.
      ITypeVertex successorTypeVertex = NSGraphUtility.getComplexTypeSuccessorVertex(_nsGraph, arrayVertex);

      if (successorTypeVertex != null)
      {
         // Recorded so the element type's definition is ordered before this array.
         children.add(successorTypeVertex);
      }

      // Several ranges become nested one-dimensional arrays. For ARRAY[1..2, 3..4] with an
      // elementary element type and the counter at 5, the rightmost range yields "A34$5"; then, if
      // the array has no reference name and was not named earlier, range 0 yields "A1234", the
      // element type name and "$6", whose element type is "A34$5".
      if (ranges.length != 1)
      {
         //create shared type for arrays of arrays
         StructMember rightMostMember = null;
         //start with the most right-hand range, since this is going to be the base range
         IRange rightMostRange = ranges[ranges.length - 1];
         if (successorTypeVertex != null)
         {
            rightMostMember = GNSUtilitiesV3.createMemberWithArrayOfSharedType(getUniqueSubArrayName(rightMostRange),
                  rightMostRange.lower(), rightMostRange.upper(), 30, getUniqueName(successorTypeVertex), _gnsFactory);
         }
         else
         {
            rightMostMember = GNSUtilitiesV3.createMemberWithArrayOfVariable(getUniqueSubArrayName(rightMostRange),
                  rightMostRange.lower(), rightMostRange.upper(), 30, NSGraphUtility.getTypeEnum(arrayVertex), _gnsFactory);
         }
         rangeMembers.add(rightMostMember);

         //create iteratively member for each remaining subarray, the first (0) range gets the array's unique name
         for (int i = ranges.length - 2; i >= 0; i--)
         {
            IRange range = ranges[i];
            // Only the outermost range carries the array's unique name, so references to the array
            // resolve to it; inner levels get generated names.
            String name = i == 0 ? getUniqueName(arrayVertex) : getUniqueSubArrayName(range);
            // Each level's element type is the member created just before it, so the list runs
            // from innermost to outermost and the outermost ends up last.
            StructMember arrMember = GNSUtilitiesV3.createMemberWithArrayOfSharedType(name, range.lower(), range.upper(), 30,
                  getNameOfLastMember(rangeMembers), _gnsFactory);
            rangeMembers.add(arrMember);
         }
      }
      else
      {
         //create array with single range
         StructMember soleMember = null;
         if (successorTypeVertex != null)
         {
            soleMember = GNSUtilitiesV3.createMemberWithArrayOfSharedType(getUniqueName(arrayVertex), ranges[0].lower(), ranges[0].upper(),
                  30, getUniqueName(successorTypeVertex), _gnsFactory);
         }
         else
         {
            soleMember = GNSUtilitiesV3.createMemberWithArrayOfVariable(getUniqueName(arrayVertex), ranges[0].lower(), ranges[0].upper(),
                  30, NSGraphUtility.getTypeEnum(arrayVertex), _gnsFactory);
         }
         rangeMembers.add(soleMember);
      }
   }

   private String getNameOfLastMember(List<StructMember> members)
   {
      // Name of the most recently added member.
      return members.get(members.size() - 1).getName().getValue();
   }

   private String getUniqueSubArrayName(IRange range)
   {
      // Lower and upper bounds are joined without a separator; range 0..9 with the counter at 3
      // gives "A09$3".
      return new StringBuilder(ARRAY_PREFIX).append(range.lower()).append(range.upper()).append("$").append(_namesCounter++).toString();
   }

   /**
    * Complex child types become a reference to the child's shared type and are recorded as a
    * dependency of the parent; anything else becomes a plain variable of its elementary type.
    */
   private void createChildMemberToParent(StructMember parentMember, INSVertex childVertex, ITypeVertex parentVertex)
   {
      StructMember childMember = null;
      ITypeVertex childTypeVertex = NSGraphUtility.getTypeVertex((NSVariableVertex) childVertex, _nsGraph);
      if (childTypeVertex instanceof NSArrayTypeVertex || childTypeVertex instanceof NSStructTypeVertex
            || childTypeVertex instanceof NSBlockTypeVertex)
      {
         //create shared type
         childMember = GNSUtilitiesV3.createMemberWithSharedType(childVertex.getName(), getUniqueName(childTypeVertex), _gnsFactory);
         // Needs the entry created by createTypeMember or inArrayTypeVertex for this parent.
         List<ITypeVertex> childTypes = _mapParentToChildren.get(parentVertex);
         childTypes.add(childTypeVertex);
      }
      else
      {
         childMember = GNSUtilitiesV3.createMemberWithVariable(childVertex.getName(), NSGraphUtility.getTypeEnum(childTypeVertex), _gnsFactory);
      }
      parentMember.getStruct().getMember().add(childMember);
   }

   /**
    * Builds an empty struct under the vertex's unique name and makes sure a dependency list
    * exists; the caller fills and registers the member.
    */
   private StructMember createTypeMember(ITypeVertex typeVertex)
   {
      StructMember rootMember = GNSUtilitiesV3.createMemberWithStruct(getUniqueName(typeVertex), _gnsFactory);
      List<ITypeVertex> childs = _mapParentToChildren.get(typeVertex);
      if (childs == null)
      {
         childs = new ArrayList<>();
         _mapParentToChildren.put(typeVertex, childs);
      }
      return rootMember;
   }
   
   /**
    * A fixed struct with four STRING members; it is outside the dependency maps and is appended at
    * the end by getMembers.
    */
   private StructMember createDiagLocationMember()
   {
      StructMember diagLoc = GNSUtilitiesV3.createMemberWithStruct("Diag$Location", _gnsFactory);
      StructMember address = GNSUtilitiesV3.createMemberWithVariable("Address", TYPESIEC61131.STRING, _gnsFactory);
      diagLoc.getStruct().getMember().add(address);
      StructMember equipId = GNSUtilitiesV3.createMemberWithVariable("EquipmentId", TYPESIEC61131.STRING, _gnsFactory);
      diagLoc.getStruct().getMember().add(equipId);
      StructMember device = GNSUtilitiesV3.createMemberWithVariable("Device", TYPESIEC61131.STRING, _gnsFactory);
      diagLoc.getStruct().getMember().add(device);
      StructMember description = GNSUtilitiesV3.createMemberWithVariable("Description", TYPESIEC61131.STRING, _gnsFactory);
      diagLoc.getStruct().getMember().add(description);
      return diagLoc;
   }

   public List<StructMember> getMembers()
   {
      // Flattening follows the dependency order, and each call builds a fresh diag location
      // member.
      Map<ITypeVertex, List<StructMember>> orderedMembers = orderValuesByDependencies(_mapVertexToNSMember, _mapParentToChildren);
      List<StructMember> flattendMembers = new ArrayList<>();
      for (List<StructMember> members : orderedMembers.values())
      {
         flattendMembers.addAll(members);
      }
      
      //append diag location
      StructMember diagLoc = createDiagLocationMember();
      flattendMembers.add(diagLoc);
      
      return flattendMembers;
   }

   /**
    * Repeatedly takes the first remaining entry none of whose children is still a key, emits its
    * children's member lists and then its own, and drops it. For struct S holding a struct T, S is
    * skipped while T remains, so T comes out first, then S. With no dependency entries the input
    * map is returned unchanged.
    */
   private Map<ITypeVertex, List<StructMember>> orderValuesByDependencies(Map<ITypeVertex, List<StructMember>> mapVertexToMembers,
         Map<ITypeVertex, List<ITypeVertex>> mapParentToChilds)
   {
      if (mapParentToChilds.isEmpty())
      {
         return mapVertexToMembers;
      }
      
      //leaf nodes have no dependencies in their children
      
      Map<ITypeVertex, List<StructMember>> orderedVertexToMembers = new LinkedHashMap<>();
      
      // Copied so the removals below leave the field untouched.
      Map<ITypeVertex, List<ITypeVertex>> parentToChildrenCopy = new LinkedHashMap<>(mapParentToChilds);
      Entry<ITypeVertex, List<ITypeVertex>> leafParent;
      do
      {
         leafParent = getLeafType(parentToChildrenCopy);
         //reorder
         Map<ITypeVertex, List<StructMember>> leafMembers = orderStructMembers(leafParent, mapVertexToMembers);
         // putAll keeps an existing key at its first position, so a type emitted earlier as
         // someone's child is not moved when it appears again.
         orderedVertexToMembers.putAll(leafMembers);
         //remove entry
         parentToChildrenCopy.remove(leafParent.getKey());
      } while(!parentToChildrenCopy.isEmpty());
      
      return orderedVertexToMembers;
   }
   
   /**
    * Returns the first qualifying entry in insertion order, or null if none qualifies.
    */
   private Entry<ITypeVertex, List<ITypeVertex>> getLeafType(Map<ITypeVertex, List<ITypeVertex>> parentToChildren)
   {
      Entry<ITypeVertex, List<ITypeVertex>> leafParent = null;
      for (Entry<ITypeVertex, List<ITypeVertex>> parentAndChildren : parentToChildren.entrySet())
      {
         if (!childrenHaveDependencies(parentAndChildren.getValue(), parentToChildren))
         {
            leafParent = parentAndChildren;
            break;
         }
      }
      return leafParent;
   }
   
   /**
    * True once any listed type is still a key, meaning its definition has not been emitted yet.
    */
   private boolean childrenHaveDependencies(List<ITypeVertex> types, Map<ITypeVertex, List<ITypeVertex>> parentToChildren)
   {
      boolean typeHaveDependency = false;
      for (ITypeVertex type : types)
      {
         if (parentToChildren.containsKey(type))
         {
            typeHaveDependency = true;
            break;
         }
      }
      return typeHaveDependency;
   }
   
   private Map<ITypeVertex, List<StructMember>> orderStructMembers(Entry<ITypeVertex, List<ITypeVertex>> typeToChildren,
         Map<ITypeVertex, List<StructMember>> mapVertexToMembers)
   {
      Map<ITypeVertex, List<StructMember>> res = new LinkedHashMap<>();
      for (ITypeVertex child : typeToChildren.getValue())
      {
         // A child that never got members of its own, for example one whose visit was skipped, is
         // left out.
         List<StructMember> childMembers = mapVertexToMembers.get(child);
         if (childMembers != null)
         {
            res.put(child, childMembers);
         }
      }
      res.put(typeToChildren.getKey(), mapVertexToMembers.get(typeToChildren.getKey()));
      return res;
   }

   /**
    * The last member of each list is the top member: the outermost dimension for arrays, the
    * struct member for structs and blocks.
    */
   public Map<ITypeVertex, StructMember> getVertexToTopMember()
   {
      Map<ITypeVertex, StructMember> res = new HashMap<>();

      for (Entry<ITypeVertex, List<StructMember>> entry : _mapVertexToNSMember.entrySet())
      {
         res.put(entry.getKey(), entry.getValue().get(entry.getValue().size() - 1));
      }
      return res;
   }

   /**
    * Names are the type name, or for arrays the reference name, followed by "$" and the counter; a
    * struct "Motor" with the counter at 7 becomes "Motor$7". Anonymous arrays build their base
    * from the prefix, every range's bounds and the element type name.
    */
   private String getUniqueName(ITypeVertex typeVertex)
   {
      String uniqueName = _mapVertexToUniqueName.get(typeVertex);
      if (uniqueName == null)
      {
         String typeName = typeVertex.getName();
         if (typeVertex instanceof NSArrayTypeVertex)
         {
            NSArrayTypeVertex arrType = (NSArrayTypeVertex) typeVertex;
            typeName = arrType.getReferenceName();
            if (typeName == null)
            {
               StringBuilder anonName = new StringBuilder();
               IRange[] ranges = arrType.getRanges();
               anonName.append(ARRAY_PREFIX);
               for (IRange range : ranges)
               {
                  anonName.append(range.lower());
                  anonName.append(range.upper());
               }
               anonName.append(arrType.getTypeName());
               typeName = anonName.toString();
            }
         }
         // String.valueOf turns a null type name into the text "null" rather than throwing.
         uniqueName = new StringBuilder(String.valueOf(typeName)).append("$").append(Integer.toString(_namesCounter++)).toString();
         _mapVertexToUniqueName.put(typeVertex, uniqueName);
      }
      return uniqueName;
   }

}
