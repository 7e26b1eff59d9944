/*
 * Holds the list of POU instance names, which is created lazily on first access.
 */
package com.dravera.ssp.compiler.common.model.instanceTable;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceName;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

public class PouInstanceNameTable implements IPouInstanceNameTable{
	
	private static final long classVersion = -4619483722233816685L;
	
	private ArrayList<IPouInstanceName> pouInstanceNames;

	@Override
	public List<IPouInstanceName> getPouInstanceNames()
	{
		// The list is created once and the same object is returned afterwards, so names added
		// through the returned list stay in the table.
		if(pouInstanceNames == null)
		{
			pouInstanceNames = new ArrayList <IPouInstanceName>();
		}
		return pouInstanceNames;
	}

	@Override
	public ArrayList<IProblem> getErrors()
	{
		return null;
	}

	public boolean isOk()
	{
		return true;
	}
}
