/*
 * Holds string-typed library data and decides whether it matches a search request. isValid
 * requires an equal property ID; search type 1 then matches anything, type 2 deserializes the
 * stored bytes to a String and matches on a case-insensitive substring, and any other type never
 * matches. Null input gives false.
 */
package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.lib.model.provider.PlatformLibEditPlugin;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.model.Utils;

import org.eclipse.emf.ecore.EClass;

public class StringLibDataImpl extends LibraryDataImpl implements StringLibData 
{
	private static final long serialVersionUID = 1L;
	protected StringLibDataImpl() 
	{
		super();
	}
	
	@Override
	protected EClass eStaticClass() 
	{
		return PlatformLibPackage.Literals.STRING_LIB_DATA;
	}
	
	@Override
	public boolean isValid(Object searchData) 
	{
		boolean isValid=false;
		if(searchData!=null)
		{
			try
			{				
				// A search object of another type throws here; the outer catch logs it and the
				// method returns false.
				LibSearchData searchValues=(LibSearchData)searchData;
				if(this.getPropertyId()==searchValues.getPropertyId())
				{
					if(searchValues.getSearchType()==1)
						isValid=true;
					else if(searchValues.getSearchType()==2)
					{
						String searchString=(String)searchValues.getSearchObject();
						String libDataString=null;
						try
						{
							// Null stored data or a null search string throws inside this block;
							// it is logged and the result stays false.
							libDataString=(String)Utils.toObject(this.getData());
							if(libDataString.toLowerCase().contains(searchString.toLowerCase()))
								isValid=true;
						}
						catch(Exception e)
						{
							ExceptionLogger.logException(e);
							PlatformLibEditPlugin.getLogger().error("Error in is valid in string lib data ",e);
						}
					}
				}
			}
			catch (Exception e) 
			{
				ExceptionLogger.logException(e);
				PlatformLibEditPlugin.getLogger().error("Error in is valid in string lib data ",e);

			}
		}
		return isValid;
	}
}
