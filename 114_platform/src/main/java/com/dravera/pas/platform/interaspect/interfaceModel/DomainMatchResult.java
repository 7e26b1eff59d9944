package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.Set;

/**
 * Return structure containing the {@link ChangedPathData} with revised information to be used.
 * And the List of {@link String} that are all part of the group/source fragments that are part of the group.
 * 
 *
 */
public class DomainMatchResult {
	/**
	 * Both values are stored as given, without copying.
	 */
	private final ChangedPathData data;
	private final Set<String> associatedFileNames;
	
	public DomainMatchResult(ChangedPathData data, final Set<String> associatedFileNames) {
		this.data = data;
		this.associatedFileNames = associatedFileNames;
	}
	
	public ChangedPathData getData() {
		return data;
	}
	
	public Set<String> getAssociatedFileNames(){
		return associatedFileNames;
	}
}
