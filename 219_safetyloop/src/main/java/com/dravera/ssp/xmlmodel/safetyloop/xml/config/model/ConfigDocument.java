/*
 * Holds one parsed configuration: two block headers, a header, ordered lists of memory blocks and
 * tables, and maps of references and groups keyed by id. Each getter or add method creates its
 * part on first use, so the getters never return null. Each clear method drops its part, so the
 * next access starts from a fresh, empty one. The alias getters at the end return these same
 * objects to readers under other names.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigDocument {
	private BlockHeader info;
	private Header header;
	private BlockHeader settings;
	private ArrayList blocks;
	private ArrayList tables;
	private HashMap references;
	private HashMap groups;
	
	public BlockHeader getInfo(){
		if (info == null){
			info = new BlockHeader();
		}
		return info;
	}
	
	public void clearInfo(){
		info = null;
	}
	
	public Header getHeader(){
		if (header == null){
			header = new Header();
		}
		return header;
	}
	
	public void clearHeader(){
		header = null;
	}
	public BlockHeader getSettings(){
		if (settings == null){
			settings = new BlockHeader();
		}
		return settings;
	}
	public void addBlock(MemoryBlock block){
		if (blocks == null){
			blocks = new ArrayList();
		}
		// Blocks keep insertion order, and getBlocks returns this same list, so changes made
		// through it show here.
		blocks.add(block);
	}
	public List getBlocks(){
		if (blocks == null){
			blocks = new ArrayList();
		}
		return blocks;
	}
	public void clearBlocks(){
		if (blocks != null){
			// The list is emptied before it is dropped, so any list a caller got earlier from
			// getBlocks is emptied too.
			blocks.clear();
			blocks = null;
		}
	}
	public void addTable(Table table){
		if (tables == null){
			tables = new ArrayList();
		}
		tables.add(table);
	}
	public List getTables(){
		if (tables == null){
			tables = new ArrayList();
		}
		return tables;
	}
	public void clearTables(){
		if (tables != null){
			tables.clear();
			tables = null;
		}
	}
	
	public void clearSettings(){
		settings = null;
	}
	public void addReference(Reference reference){
		if (references == null){
			references = new HashMap();
		}
		// References are stored under their own id, so adding a second reference with the same id
		// replaces the first; a null reference fails on getId.
		references.put(reference.getId(), reference);
	}
	public Reference getReference(String id){
		if (references == null){
			references = new HashMap();
		}
		// Creating the map here only avoids a null map; an unknown id still returns null.
		return (Reference)references.get(id);
	}
	public void clearReferences(){
		if (references != null){
			references.clear();
			references = null;
		}
	}
	
	public void addGroup(Group group){
		if (groups == null){
			groups = new HashMap();
		}
		// As with references, a later group with the same id replaces the earlier one.
		groups.put(group.getId(), group);
	}
	public Group getGroup(String id){
		if (groups == null){
			groups = new HashMap();
		}
		return (Group)groups.get(id);
	}
	public void clearGroups(){
		if (groups != null){
			groups.clear();
			groups = null;
		}
	}
	

	// The readers name the parts by what they stand for.

	public BlockHeader getRootInfo(){
		return getInfo();
	}

	public BlockHeader getContentRootInfo(){
		return getSettings();
	}

	/**
	 * @return the productions, kept as tables
	 */
	public List getProductions(){
		return getTables();
	}

	/**
	 * @return the consumptions, kept as memory blocks
	 */
	public List getConsumptions(){
		return getBlocks();
	}

	/**
	 * @return the dependency of a consumption, kept as reference
	 */
	public Reference getDependency(String consumptionId){
		return getReference(consumptionId);
	}

	/**
	 * @return the mapping of a consumption, kept as group
	 */
	public Group getMapping(String consumptionId){
		return getGroup(consumptionId);
	}

	/**
	 * @return the mapping of a consumption, kept as group
	 */
	public Group getConsumptionMapping(String consumptionId){
		return getGroup(consumptionId);
	}
}
