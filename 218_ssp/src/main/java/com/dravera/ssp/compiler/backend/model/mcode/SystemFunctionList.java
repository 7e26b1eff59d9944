/*
 * Keeps system function entries in a list that is created only on the first add or non-empty
 * addAll. Until then every read treats it as empty: size gives 0, isEmpty gives true, clear does
 * nothing, and get or remove throw NullPointerException.
 */
package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;

import java.util.ArrayList;
import java.util.List;

/**
 * List of system functions.
 *
 */
public class SystemFunctionList implements ISystemFunctionList {
	private static final long serialVersionUID = 590620470539238480L;
	
	private List<ISystemFunctionEntry> entries = null;
	
	@Override
	public boolean add(ISystemFunctionEntry file) {
		if (entries == null) {
			entries = new ArrayList<ISystemFunctionEntry>(1);
		}
		return entries.add(file);
	}
	
	public boolean addAll(ISystemFunctionList moduleFunctionList) {
		// An empty source returns true without creating the list or adding anything.
		if (moduleFunctionList.getSystemFunctionList().isEmpty()) {
			return true;
		}
		if (entries == null) {
			entries = new ArrayList<ISystemFunctionEntry>(1);
		}
		return entries.addAll(moduleFunctionList.getSystemFunctionList());
	}
	
	
	public void clear() {
		if (entries != null) {
			entries.clear();
		}
	}

	public ISystemFunctionEntry get(int index) {
		if (entries != null) {
			return entries.get(index);
		} else {
			throw new NullPointerException("get - FunctionList is empty");
		}
	}
	
	public boolean isEmpty() {
		if (entries != null) {
			return entries.isEmpty(); 
		} else {
			return true;
		}
	}
	
	
	public ISystemFunctionEntry remove(int index) {
		if (entries != null) {
			return entries.remove(index);
		} else {
			throw new NullPointerException("remove - FunctionList is empty");
		}
	}
	
	
	public int size() {
		if (entries == null) {
			return 0;
		} else {
			return entries.size();
		}
	}

	@Override
	public List<ISystemFunctionEntry> getSystemFunctionList() {
		// Before the first add this returns a new empty list that this object does not hold, so
		// entries added to it are lost; after that it returns the live list itself.
		if(entries == null){
			return new ArrayList<ISystemFunctionEntry>(1);
		}
		return entries;
	}
	

	

}
