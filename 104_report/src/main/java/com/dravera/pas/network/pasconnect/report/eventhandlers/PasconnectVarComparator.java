package com.dravera.pas.network.pasconnect.report.eventhandlers;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Comparator;

/**
 * PAS specific implementation of comparator used to define the sort order of all PASconnect variables.
 * <p>
 * A sort order is defined by title/program.
 */
public class PasconnectVarComparator implements Comparator<PasconnectInterfaceVar> {

	private PasconnectVarReportLabelProvider	_labelProvider;
	
	/**
	 * Constructor for the comparator class which is used to sort the list of PASconnect variables by program name.
	 * 
	 * @param pasProject the user's PAS project
	 */
	public PasconnectVarComparator(IPasProject pasProject) {
		// One label provider is built per comparator and reused for every comparison in a sort.
		_labelProvider = new PasconnectVarReportLabelProvider(pasProject);
	}
	
	/**
	 * Sorts PASconnect variables by title/program. This means that two PASconnect
	 * variables sharing the same program are sorted by variable title.
	 * 
	 * @param v1 PASconnect variable for comparison
	 * @param v2 PASconnect variable for comparison
	 * @return integer as result of the comparison
	 */
	@Override
	public int compare(PasconnectInterfaceVar v1, 
					   PasconnectInterfaceVar v2) {
		int result = 0;
		Link link1 = v1.getLink();
		Link link2 = v2.getLink();
		
		// Any variable without a link compares equal to every other one, so such variables keep
		// their collected order, as Collections.sort is stable.
		if (link1 != null && link2 != null) {
			String prgType1 = _labelProvider.getProgramTypeLabel(link1);
			String prgType2 = _labelProvider.getProgramTypeLabel(link2);
			// A null program label on either variable leaves the result at zero, so that pair
			// counts as equal.
			if (prgType1 != null && prgType2 != null) {
				result = prgType1.compareTo(prgType2);
				if (result == 0) {
					// Both variables reference to the same Pasconnect program -> now sort by variable title
					String path1 = _labelProvider.getVariablePathLabel(link1); 
					String path2 = _labelProvider.getVariablePathLabel(link2);
					// The title comparison ignores case, unlike the program label comparison above
					// it, which is case sensitive.
					if (path1 != null && path2 != null) 
						result  = path1.compareToIgnoreCase(path2);
				}
			}
		}
		return result;
	}
}
