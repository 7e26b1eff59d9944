package com.dravera.pas.platform.interaspect.mapping.report.eventhandlers;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

import java.util.Comparator;

/**
 * Comparator used for sorting input/output mappings
 *
 */
public class MappingConnectionComparator implements Comparator<BaseMapping> {
	
	private IPasProject _pasProject;
	
	public MappingConnectionComparator(IPasProject pasProject){
		_pasProject = pasProject;
	}
	
	/**
	 * Compares mappings case-insensitively by the displayable instance path of their first link.
	 */
	@Override
	public int compare(BaseMapping o1, BaseMapping o2) {
		BaseMapping connectionObject1 = o1;
		BaseMapping connectionObject2 = o2;
		
		String s1= null;
		String s2 = null;
		
		// Each mapping must have at least one link, otherwise get(0) throws.
		s1=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, connectionObject1.getLinks().get(0));
		s2=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, connectionObject2.getLinks().get(0));
		
		// A null path sorts after any non-null path; two null paths count as equal, so those mappings
		// keep their relative order within the stable sort.
		if( s1 != null  && s2 != null)
		{
			return ( (String)s1.toLowerCase() ).compareTo(s2.toLowerCase());
		}
		if( s1 != null )
		{
			return -1;
		}
		if( s2 != null )
		{
			return 1;
		}
		return 0;
	}
	
}
