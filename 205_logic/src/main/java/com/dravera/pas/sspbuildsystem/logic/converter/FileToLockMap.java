package com.dravera.pas.sspbuildsystem.logic.converter;

import java.util.HashMap;

/**
 * Class to create unique lock object for a given file name.<br>
 * The map contains "file_path->lock_object" entries.
 */
public class FileToLockMap {
	/**
	 * The map holds one lock object per file name, so callers that synchronize on the returned
	 * object serialize access per file path.
	 */
	private static HashMap<String, Object> _map = new HashMap<String, Object>();
	
	/**
	 * For a given file name method returns a lock object uniquely identifying the file.<br>
	 * 
	 * @param fileName Name of the file for which a lock object is requested
	 * @return Returns unique lock object for the given file name
	 */
	public static synchronized Object getLockForFile(String fileName) {
		Object result = _map.get(fileName);
		
		// An unknown name gets a fresh lock that is kept, so later calls with the same name get
		// the same object.
		if(null == result) {
			result = new Object();
			_map.put(fileName, result);
		}
		
		return result;
	}
	
	/**
	 * Clear the cache of lock objects.
	 */
	public static void clearFileNameToLockMap() {
		// Lock objects handed out earlier stay usable but are no longer in the map, so the same
		// name then yields a different lock.
		_map = new HashMap<String, Object>();
	}
}
