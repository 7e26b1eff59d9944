/*
 * Builds GNS struct-member definitions for the shared types in a namespace graph while a traversal
 * visits its vertices. Each visited struct, block or array type yields one or more StructMember
 * definitions under a unique "$"-numbered name. The type vertices it refers to are recorded as its
 * dependencies. getMembers then orders the definitions so each referenced type comes before the
 * type that uses it, and appends a fixed diagnostic-location struct. The traversal has to finish
 * before getMembers or getVertexToTopMember is called, and a domain vertex has to be visited
 * before its block types for the MULTI check to see it.
 */
package com.dravera.pas.monitoring.common.v2.builder;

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
import com.dravera.ssp.xmlmodel.v2.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SharedTypeNSGenerator extends NSVertexAdapter implements
		ILnsGraphConstants {
	private final ObjectFactory _gnsFactory;
	private final GraphWithRoot<INSVertex, ANSEdge> _nsGraph;
	/**
	 * Members per type vertex, in visiting order; a struct or block holds one entry, a
	 * multi-dimensional array one per dimension with the outermost last.
	 */
	private Map<ITypeVertex, List<StructMember>> _mapVertexToNSMember = new LinkedHashMap<>();
	/**
	 * Cache, so every reference to a type uses the same generated name.
	 */
	private final Map<ITypeVertex, String> _mapVertexToUniqueName = new HashMap<>();
	/**
	 * Single suffix counter shared by type names and sub-array names, so each generated name gets
	 * a distinct number.
	 */
	private int _namesCounter = 0;
	private final String ARRAY_PREFIX = "A";
	/**
	 * Type vertex to the complex types it refers to; the keys are the types that take part in
	 * dependency ordering.
	 */
	private Map<ITypeVertex, List<ITypeVertex>> _mapParentToChildren = new LinkedHashMap<>();
	/**
	 * Holds the last domain seen and stays set until the next domain vertex.
	 */
	private NSDomain _currentDomain;

	public SharedTypeNSGenerator(ObjectFactory gnsFactory,
			GraphWithRoot<INSVertex, ANSEdge> nsGraph) {
		_gnsFactory = gnsFactory;
		_nsGraph = nsGraph;
	}

	@Override
	public void inDomainVertex(NSDomainVertex v) {
		_currentDomain = v.getDomain();
	}

	@Override
	public void inStructTypeVertex(NSStructTypeVertex structVertex) {
		StructMember structMember = createTypeMember(structVertex);
		Collection<INSVertex> childVertexes = _nsGraph
				.getSuccessors(structVertex);

		for (INSVertex childVertex : childVertexes) {
			createChildMemberToParent(structMember, childVertex, structVertex);
		}
		// Stored only after every successor variable has been added to the struct.
		associateTypeMemberWithVertex(structVertex, structMember);
	}

	private void associateTypeMemberWithVertex(ANSTypeVertex typeVertex,
			StructMember typeMember) {
		List<StructMember> childs = _mapVertexToNSMember.get(typeVertex);
		if (childs == null) {
			childs = new ArrayList<>();
			_mapVertexToNSMember.put(typeVertex, childs);
		}
		childs.add(typeMember);
	}

	@Override
	public void inBlockTypeVertex(NSBlockTypeVertex pouVertex) {
		// Block types in the MULTI domain get no member and no map entry, so they never appear in
		// getMembers.
		if (_currentDomain == NSDomain.MULTI) {
			return;
		}

		StructMember pouMember = createTypeMember(pouVertex);

		Collection<INSVertex> childVertexes = _nsGraph
				.getSuccessors(pouVertex);

		for (INSVertex childVertex : childVertexes) {
			// Assumes every successor of a block type is a variable vertex; any other vertex
			// throws ClassCastException.
			SymbolClassEnum symbolClass = ((NSVariableVertex) childVertex)
					.getSymbolClass();
			// IN_OUT, EXTERNAL and TEMPORARY variables are left out of the block's struct.
			if (symbolClass != SymbolClassEnum.IN_OUT
					&& symbolClass != SymbolClassEnum.EXTERNAL
					&& symbolClass != SymbolClassEnum.TEMPORARY) {
				createChildMemberToParent(pouMember, childVertex, pouVertex);
			}
		}

		associateTypeMemberWithVertex(pouVertex, pouMember);
	}

	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex arrayVertex) {
		List<ITypeVertex> children = _mapParentToChildren.get(arrayVertex);
		if (children == null) {
			children = new ArrayList<>();
			_mapParentToChildren.put(arrayVertex, children);
		}

		List<StructMember> rangeMembers = _mapVertexToNSMember.get(arrayVertex);
		if (rangeMembers == null) {
			rangeMembers = new ArrayList<>();
			_mapVertexToNSMember.put(arrayVertex, rangeMembers);
		}

		IRange[] ranges = arrayVertex.getRanges();
		// Non-null only for a complex element type; it is then recorded as a dependency so it is
		// emitted before the array.
		ITypeVertex successorTypeVertex = NSGraphUtility
				.getComplexTypeSuccessorVertex(_nsGraph, arrayVertex);
		if (successorTypeVertex != null) {
			children.add(successorTypeVertex);
		}

		// Several dimensions become nested arrays built from the rightmost range outward. With
		// ranges [0..1][0..2] of an elementary type and the counter at 4, the first member is
		// "A02$4", an array 0..2 of that type; the outer member is an array 0..1 of "A02$4" under
		// the array's unique name.
		if (ranges.length != 1) {
			StructMember rightMostMember = null;
			IRange rightMostRange = ranges[ranges.length - 1];
			if (successorTypeVertex != null) {
				rightMostMember = GNSUtilitiesV2.createMemberWithArrayOfSharedType(
						getUniqueSubArrayName(rightMostRange),
						rightMostRange.lower(), rightMostRange.upper(),
						30,
						getUniqueName(successorTypeVertex), _gnsFactory);
			} else {
				rightMostMember = GNSUtilitiesV2.createMemberWithArrayOfVariable(
						getUniqueSubArrayName(rightMostRange),
						rightMostRange.lower(), rightMostRange.upper(),
						30,
						NSGraphUtility.getTypeEnum(arrayVertex), _gnsFactory);
			}
			rangeMembers.add(rightMostMember);

			// Each step wraps the member added just before, so the list runs innermost to
			// outermost and getVertexToTopMember can take the last one.
			for (int i = ranges.length - 2; i >= 0; --i) {
				IRange range = ranges[i];

				// Only the outermost dimension carries the name other types refer to; inner
				// dimensions get sub-array names.
				String name = i == 0 ? getUniqueName(arrayVertex) : getUniqueSubArrayName(range);

				StructMember arrMember = GNSUtilitiesV2
						.createMemberWithArrayOfSharedType(name,
								range.lower(), range.upper(),
								30,
								getNameOfLastMember(rangeMembers), _gnsFactory);
				rangeMembers.add(arrMember);
			}

		} else {
			// One dimension needs a single member under the array's own unique name.
			StructMember soleMember = null;
			if (successorTypeVertex != null) {
				soleMember = GNSUtilitiesV2
						.createMemberWithArrayOfSharedType(getUniqueName(arrayVertex),
								ranges[0].lower(), ranges[0].upper(),
								30,
								getUniqueName(successorTypeVertex), _gnsFactory);
			} else {
				soleMember = GNSUtilitiesV2
						.createMemberWithArrayOfVariable(getUniqueName(arrayVertex),
								ranges[0].lower(), ranges[0].upper(),
								30,
								NSGraphUtility.getTypeEnum(arrayVertex),
								_gnsFactory);
			}

			rangeMembers.add(soleMember);
		}
	}

	private String getNameOfLastMember(List<StructMember> members) {
		// The list is never empty here because the rightmost dimension was added first.
		return members.get(members.size() - 1).getName().getValue();
	}

	private String getUniqueSubArrayName(IRange range) {
		// Range 1..5 with the counter at 7 gives "A15$7".
		return new StringBuilder(ARRAY_PREFIX)
				.append(range.lower())
				.append(range.upper())
				.append("$")
				.append(_namesCounter++)
				.toString();
	}

	private void createChildMemberToParent(StructMember parentMember,
			INSVertex childVertex, ITypeVertex parentVertex) {
		StructMember childMember = null;
		ITypeVertex childTypeVertex = NSGraphUtility.getTypeVertex(
				(NSVariableVertex) childVertex, _nsGraph);

		// Complex types are referenced by unique name and recorded as dependencies of the parent;
		// elementary types become plain variables of their type enum.
		if (childTypeVertex instanceof NSArrayTypeVertex
				|| childTypeVertex instanceof NSStructTypeVertex ||
				childTypeVertex instanceof NSBlockTypeVertex) {
			childMember = GNSUtilitiesV2.createMemberWithSharedType(
					childVertex.getName(), getUniqueName(childTypeVertex),
					_gnsFactory);

			// The entry already exists because each caller runs createTypeMember, and arrays
			// register their own entry, before adding children.
			List<ITypeVertex> childTypes = _mapParentToChildren.get(parentVertex);
			childTypes.add(childTypeVertex);
		} else {
			childMember = GNSUtilitiesV2.createMemberWithVariable(
					childVertex.getName(),
					NSGraphUtility.getTypeEnum(childTypeVertex), _gnsFactory);
		}

		// Children are appended in successor order.
		parentMember.getStruct().getMember().add(childMember);
	}

	private StructMember createTypeMember(ITypeVertex typeVertex) {
		StructMember rootMember = GNSUtilitiesV2.createMemberWithStruct(
				getUniqueName(typeVertex), _gnsFactory);

		// Registers the type even when it has no complex children, so it still takes part in
		// ordering.
		List<ITypeVertex> childs = _mapParentToChildren.get(typeVertex);
		if (childs == null) {
			childs = new ArrayList<>();
			_mapParentToChildren.put(typeVertex, childs);
		}

		return rootMember;
	}

	private StructMember createDiagLocationMember() {
		StructMember diagLoc = GNSUtilitiesV2.createMemberWithStruct("Diag$Location",
				_gnsFactory);

		StructMember address = GNSUtilitiesV2.createMemberWithVariable("Address",
				TYPESIEC61131.STRING, _gnsFactory);
		diagLoc.getStruct().getMember().add(address);
		StructMember equipId = GNSUtilitiesV2.createMemberWithVariable(
				"EquipmentId", TYPESIEC61131.STRING, _gnsFactory);
		diagLoc.getStruct().getMember().add(equipId);
		StructMember device = GNSUtilitiesV2.createMemberWithVariable("Device",
				TYPESIEC61131.STRING, _gnsFactory);
		diagLoc.getStruct().getMember().add(device);
		StructMember description = GNSUtilitiesV2.createMemberWithVariable(
				"Description", TYPESIEC61131.STRING, _gnsFactory);
		diagLoc.getStruct().getMember().add(description);

		return diagLoc;
	}

	public List<StructMember> getMembers() {
		Map<ITypeVertex, List<StructMember>> orderedMembers = orderValuesByDependencies(
				_mapVertexToNSMember, _mapParentToChildren);

		List<StructMember> flattendMembers = new ArrayList<>();

		// Flattening keeps the dependency order, and each array's dimensions stay innermost first.
		for (List<StructMember> members : orderedMembers.values()) {
			flattendMembers.addAll(members);
		}

		// A new Diag$Location struct is built and appended last on every call.
		StructMember diagLoc = createDiagLocationMember();
		flattendMembers.add(diagLoc);

		return flattendMembers;
	}

	// Orders the members so that each type comes after the types it depends on.
	private Map<ITypeVertex, List<StructMember>> orderValuesByDependencies(
			Map<ITypeVertex, List<StructMember>> mapVertexToMembers,
			Map<ITypeVertex, List<ITypeVertex>> mapParentToChilds) {

		// No types were visited, so the empty visited map is returned as is.
		if (mapParentToChilds.isEmpty()) {
			return mapVertexToMembers;
		}

		Map<ITypeVertex, List<StructMember>> orderedVertexToMembers = new LinkedHashMap<>();

		// Shallow copy, so removing keys while ordering leaves the field map intact.
		Map<ITypeVertex, List<ITypeVertex>> parentToChildrenCopy = new LinkedHashMap<>(
				mapParentToChilds);

		// Each pass removes one key. For struct S holding array A of struct T, the map S:[A],
		// A:[T], T:[] gives T in pass one, A in pass two (T keeps its place) and S in pass three,
		// so the result is T, A, S.
		do {
			Entry<ITypeVertex, List<ITypeVertex>> leafParent = getLeafType(
					parentToChildrenCopy);

			Map<ITypeVertex, List<StructMember>> leafMembers = orderStructMembers(
					leafParent, mapVertexToMembers);

			orderedVertexToMembers.putAll(leafMembers);
			parentToChildrenCopy.remove(leafParent.getKey());

		} while (!parentToChildrenCopy.isEmpty());

		return orderedVertexToMembers;

	}

	private Entry<ITypeVertex, List<ITypeVertex>> getLeafType(
			Map<ITypeVertex, List<ITypeVertex>> parentToChildren) {
		Entry<ITypeVertex, List<ITypeVertex>> leafParent = null;
		// Takes the first type in insertion order whose children are all placed; returns null if
		// every remaining type still waits on another one.
		for (Entry<ITypeVertex, List<ITypeVertex>> parentAndChildren : parentToChildren
				.entrySet()) {
			if (!childrenHaveDependencies(parentAndChildren.getValue(),
					parentToChildren)) {
				leafParent = parentAndChildren;
				break;
			}
		}
		return leafParent;
	}

	private boolean childrenHaveDependencies(List<ITypeVertex> types,
			Map<ITypeVertex, List<ITypeVertex>> parentToChildren) {
		boolean typeHaveDependency = false;

		// A child that is still a key has not been placed yet.
		for (ITypeVertex type : types) {
			if (parentToChildren.containsKey(type)) {
				typeHaveDependency = true;
				break;
			}
		}
		return typeHaveDependency;
	}

	private Map<ITypeVertex, List<StructMember>> orderStructMembers(
			Entry<ITypeVertex, List<ITypeVertex>> typeToChildren,
			Map<ITypeVertex, List<StructMember>> mapVertexToMembers) {
		Map<ITypeVertex, List<StructMember>> res = new LinkedHashMap<>();

		// Children go in before their parent. If a child was already placed, putAll in the caller
		// overwrites it in place without moving it, so the earlier position stays.
		// Children that never received members of their own are left out.
		for (ITypeVertex child : typeToChildren.getValue()) {
			List<StructMember> childMembers = mapVertexToMembers.get(child);
			if (childMembers != null) {
				res.put(child, childMembers);
			}
		}

		res.put(typeToChildren.getKey(),
				mapVertexToMembers.get(typeToChildren.getKey()));

		return res;
	}

	/**
	 * Picks the last member of each list: the outermost dimension for arrays, the only member for
	 * structs and blocks. The result is a HashMap, so it has no order.
	 */
	public Map<ITypeVertex, StructMember> getVertexToTopMember() {
		Map<ITypeVertex, StructMember> res = new HashMap<>();
		for (Entry<ITypeVertex, List<StructMember>> entry : _mapVertexToNSMember.entrySet()) {
			res.put(entry.getKey(),entry.getValue().get(entry.getValue().size() -1));
		}
		return res;
	}

	private String getUniqueName(ITypeVertex typeVertex) {

		String uniqueName = _mapVertexToUniqueName.get(typeVertex);

		// Computed once per vertex; later calls return the cached name without advancing the
		// counter.
		if (uniqueName == null) {
			String typeName = typeVertex.getName();

			if (typeVertex instanceof NSArrayTypeVertex) {
				NSArrayTypeVertex arrType = (NSArrayTypeVertex) typeVertex;

				typeName = arrType.getReferenceName();
				// An unnamed array is named from its ranges and element type name; ranges [0..9]
				// of INT with the counter at 3 give "A09INT$3".
				if (typeName == null) {
					StringBuilder anonName = new StringBuilder();
					IRange[] ranges = arrType.getRanges();
					anonName.append(ARRAY_PREFIX);
					for (IRange range : ranges) {
						anonName.append(range.lower());
						anonName.append(range.upper());
					}

					anonName.append(arrType.getTypeName());

					typeName = anonName.toString();
				}
			}

			// String.valueOf turns a null type name into "null" before the suffix is added.
			uniqueName = new StringBuilder(String.valueOf(typeName))
					.append("$")
					.append(Integer.toString(_namesCounter++))
					.toString();

			_mapVertexToUniqueName.put(typeVertex, uniqueName);
		}
		return uniqueName;
	}
}
