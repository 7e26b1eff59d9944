/*
 * Orders ProjectCompareNodes by lower-cased name, so case is ignored; a null node counts as an
 * empty name and sorts before every non-empty name.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import java.util.Comparator;

public class ProjectCompareViewComparator implements Comparator<ProjectCompareNode> {

	@Override
	public int compare(ProjectCompareNode n1, ProjectCompareNode n2) {
		String n1Name = "";
		String n2Name = "";
		
		if(n1 != null) {
			n1Name = n1.getName().toLowerCase();
		}
		
		if(n2 != null) {
			n2Name = n2.getName().toLowerCase();
		}
		
		int compareTo = n1Name.compareTo(n2Name);
		
		return compareTo;
	}
	
}
