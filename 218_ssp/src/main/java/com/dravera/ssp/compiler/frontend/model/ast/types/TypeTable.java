package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * This class represents a type table.
 */
public class TypeTable extends AAstNode {

	private static final long serialVersionUID = 8217489306307008112L;

	/** Registered types (lower case type name -> types) */
	private final TreeMap<String, LinkedList<IType>> typesByName;
	
	/** enumeration types */
	private final TreeMap<String, LinkedList<IType>> enumTypesByName;
	
	/** flattened list of all types */
	private LinkedList<IType> allTypes;

	/** flattened list of all enum types */
	private LinkedList<IType> enumTypes;
	
	/** flag set if types have changed */
	private boolean dirty = true;
	
	/** type blocks located in this type table */
	private final LinkedList<TypeBlock> typeBlocks;
	
	/**
	 * Constructor
	 */
	public TypeTable() {
		typesByName = new TreeMap<String, LinkedList<IType>>();
		enumTypesByName = new TreeMap<String, LinkedList<IType>>();
		allTypes = new LinkedList<IType>();
		enumTypes = new LinkedList<IType>();
		typeBlocks = new LinkedList<TypeBlock>();
	}

	/**
	 * Finalizer for type table
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// clear empties only the main map and the flattened list; enum maps and type blocks are
		// left as they are.
		this.clear();
	}

	/**
	 * Adds a type to the type table.
	 * @param typeDeclaration The type declaration to add
	 */
	public void add(IType typeDeclaration) {
		if ((typeDeclaration == null) 
				|| (typeDeclaration.getTypeName() == null) 
				|| (typeDeclaration.getTypeName().length() == 0)) {
			return;
		}
		// Names are stored lower-cased, so lookups ignore case and names that differ only in case
		// share one list.
		String uniqueName = typeDeclaration.getTypeName().toLowerCase();
		if (typesByName.containsKey(uniqueName)) {
			List<IType> typeList = typesByName.get(uniqueName);
			// "__var_cfg" types are only added if no matching type is registered yet
			if ((!uniqueName.startsWith("__var_cfg") || !hasMatchingType(typeList, typeDeclaration)) 
				&& !typeList.contains(typeDeclaration)) {
				typeList.add(typeDeclaration);
				dirty = true;
			}
		} else {
			LinkedList<IType> types = new LinkedList<IType>();
			types.add(typeDeclaration);
			typesByName.put(uniqueName, types);
			dirty = true;
		}
		
		// Enumerations are recorded in the enum map even when the main map rejected them as
		// duplicates.
		if (typeDeclaration instanceof EnumerationType) {
			if (enumTypesByName.containsKey(uniqueName)) {
				List<IType> typeList = enumTypesByName.get(uniqueName);
				if (!typeList.contains(typeDeclaration)) {
					typeList.add(typeDeclaration);
				}
			} else {
				LinkedList<IType> types = new LinkedList<IType>();
				types.add(typeDeclaration);
				enumTypesByName.put(uniqueName, types);
			}
		}
	}
	
	
	private boolean hasMatchingType(List<IType> typeList, IType typeDeclaration) {
		for (IType type : typeList) {
			if (type.matches(typeDeclaration)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method removes a type from the type table.
	 * @param typeToRemove
	 */
	public void remove(IType typeToRemove) {
		if (typeToRemove != null) {
			String uniqueName = typeToRemove.getTypeName().toLowerCase();
			if (typesByName.containsKey(uniqueName)) {
				typesByName.get(uniqueName).remove(typeToRemove);
				dirty = true;
			}
			if (typeToRemove instanceof EnumerationType) {
				// Assumes the enum map has an entry under this name; a missing entry throws here.
				enumTypesByName.get(uniqueName).remove(typeToRemove);
			}
		}
	}

	/**
	 * Check the typeName for an existing type 
	 * @param typeName
	 * @return true if typeName exists
	 */
	public boolean exists(String typeName) {
		String uniqueName = typeName.toLowerCase();
		boolean existsType = typesByName.containsKey(uniqueName);
		return existsType;
	}

	/**
	 * Erases all type declarations.
	 */
	public void clear() {
		// dirty is not set, so getEnumTypes may keep returning enums from before the clear until
		// the next change.
		typesByName.clear();
		allTypes.clear();
	}
	
	/**
	 * Looks up the type name & returns the type declarations for it
	 * @param typeName name string of type declaration
	 * @return list of all types that match this name or null.
	 */
	public List<IType> lookup(String typeName) {
		if (typeName == null) {
			throw new InternalCompilerException("Could not find type name.");
		}
		String uniqueName = typeName.toLowerCase();
		// Returns null for unknown names, not an empty list; a null name throws instead.
		return typesByName.get(uniqueName);
	}
	
	/**
	 * @return all types in the type table.
	 */
	public List<IType> getAllTypes() {
		// The flattened lists are rebuilt lazily after changes and are ordered by lower-cased
		// name, as the maps are TreeMaps.
		if (dirty) {
			rebuildTypeLists();
		}
		return Collections.unmodifiableList(allTypes);
	}
	
	/**
	 * @return all enumerations in the type table.
	 */
	public List<IType> getEnumTypes() {
		if (dirty) {
			rebuildTypeLists();
		}
		return Collections.unmodifiableList(enumTypes);
	}
	
	/**
	 * Rebuilds the type lists.
	 */
	private void rebuildTypeLists() {
		// Cleared before rebuilding so both lists are refreshed together in one pass.
		dirty = false;
		
		allTypes = new LinkedList<IType>();
		for (Collection<IType> types : typesByName.values()) {
			allTypes.addAll(types);
		}
		
		enumTypes = new LinkedList<IType>();
		for (Collection<IType> types : enumTypesByName.values()) {
			enumTypes.addAll(types);
		}
	}
	
	/**
	 * Answers an values type iterator over type map
	 * @return An iterator over the type map
	 */
	public Iterator<LinkedList<IType>> getTypeMapIterator() {
		// The iterator exposes the live lists; changes through it bypass the dirty flag.
		return typesByName.values().iterator();
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseTypeTable(this);
	}

	@Override
	public String toString() {
		String result = "[TypeTable]\n" + this.getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;
	}

	/**
	 * Adds a type block.
	 * @param typeBlock The type block to add
	 */
	public void addTypeBlock(TypeBlock typeBlock) {
		typeBlocks.add(typeBlock);
	}
}
