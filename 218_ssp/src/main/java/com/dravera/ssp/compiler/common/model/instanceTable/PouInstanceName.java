/*
 * Pairs a POU instance name with an SSP ID; both setters pass their values through
 * StringCache.intern before storing them, and both fields stay null until set.
 */
package com.dravera.ssp.compiler.common.model.instanceTable;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceName;
import com.dravera.ssp.compiler.common.tools.StringCache;

public class PouInstanceName implements IPouInstanceName{
	
	private static final long classVersion = 8804137364094403826L;
	
	private String name, sspId;
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String n)
	{
		name = StringCache.intern(n);
	}
	
	public String getSspId()
	{
		return sspId;
	}

	public void setSspId(String id)
	{
		sspId = StringCache.intern(id);
	}

}
