package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

	///<summary>
	/// The PAS-multiCrossReferenceServiceProvider class provides crossreference categories. 
	/// </summary>
	public class MultiCrossReferenceServiceProvider implements ICrossReferenceService
	{	
        
        /// <summary>
        /// Return a list of multi uicrossreferences
		/// Based on the list of crossreference results generate the
		/// list of uicrossreferences
        /// </summary>
		public List<ICrossReferenceCategory> getCrossReferenceUIResults( List<ICrossReferenceResultData> dataObjects )
		{
			// The result holds at most one category, built from the first
			// MultiVariableCrossReferenceResultData with contents; an empty input list yields an
			// empty list.
			List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>() ;
			Iterator<ICrossReferenceResultData> iterator = dataObjects.iterator() ;
			while( iterator.hasNext() )
			{
				ICrossReferenceResultData iCrossReferenceResultData = iterator.next() ;
				// Result data of other types is skipped without adding a category.
				if( iCrossReferenceResultData instanceof  MultiVariableCrossReferenceResultData)
				{
					if( iCrossReferenceResultData.hasContents() )
					{
						objs.add(new MultiCrossReferenceCategory(iCrossReferenceResultData)) ;
						// Stopping here ignores any later variable results, so callers never see
						// more than one multi category.
						break ; // only variable crossreferences are supported
					}
				}
			}
			return objs ;
		}		
	}
