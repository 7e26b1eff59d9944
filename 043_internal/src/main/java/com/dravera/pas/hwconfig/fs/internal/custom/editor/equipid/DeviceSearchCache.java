package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton keyed by project name, then uid, holding the columns recorded per uid.
 * The maps are not synchronized.
 */
public enum DeviceSearchCache {
	
	INSTANCE;
	
	private Map<String, Map<String, List>> searchMap = new HashMap<>();
	
	/**
	 * Add to SearchCache
	 * 
	 * @param pasProject the project whose name is the cache context
	 * @param uid the uid of the entry
	 * @param col the column to remember for the uid
	 */
	public void addToSearchCache(IPasProject pasProject, String uid, EquipIdEditor.Columns col) {
		
		if (searchMap.containsKey(pasProject.getName())) {
			Map<String, List> map = searchMap.get(pasProject.getName());
			if (map.containsKey(uid)) {
				// Adding a column twice stores it twice; lookups only test whether it is present.
				map.get(uid).add(col);
			} else {
				map.put(uid, new ArrayList<>(Arrays.asList(col)));
			}	
		} else {
			Map<String, List>  mm = new HashMap<>();
			mm.put(uid, new ArrayList<>(Arrays.asList(col)));
			// Projects that share a name share one cache context.
			searchMap.put(pasProject.getName(), mm);
		}
		
		
		
	}
	
	/**
	 * Checks whether the column is cached for the uid in the project context
	 * 
	 * @param pasProject the project whose name is the cache context
	 * @param uid the uid of the entry
	 * @param col the column to look up
	 */
	public boolean getFromSearchCache( IPasProject pasProject, String uid, EquipIdEditor.Columns col) {
		
		boolean result = false;
		
		// searchMap is set at construction and never reassigned, so this null branch is not taken.
		if (searchMap != null) {
			// If PasProject-Context exists
			if (searchMap.containsKey(pasProject.getName())) {
				Map<String, List> map = searchMap.get(pasProject.getName());
				// If uid is contained
				if (map.containsKey(uid)) {
					if (map.get(uid).contains(col)) {
						result = true;
					} else {
						result = false;
					}
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Expunge the cache
	 */
	public void expunge() {
		
		// Clears all projects at once, not just one.
		searchMap.clear();
		
	}

}
