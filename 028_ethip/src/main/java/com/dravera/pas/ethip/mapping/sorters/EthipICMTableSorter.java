package com.dravera.pas.ethip.mapping.sorters;

import com.dravera.pas.ethip.mapping.providers.EthipMappingLabelProvider;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 *  Represents
 * @implements ViewerSorter
 * For EtherNetIP binding.
 * 
 */
public class EthipICMTableSorter extends ViewerSorter
{
	/** The property index. */
	private int propertyIndex;
	
	/** The Constant DESCENDING. */
	private static final int DESCENDING = 1;

	/** The direction. */
	private int direction = DESCENDING;

	/**
	 * Constructor
	 */
	public EthipICMTableSorter()
	{
		this.propertyIndex = 0;
		this.direction = DESCENDING;
	}


	/**
	 * Does the sort. If it's a different column from the previous sort, do a
	 * descending sort. If it's the same column as the last sort, toggle the sort
	 * direction.
	 * 
	 * @param column
	 *            the column
	 */
	public void setColumn(int column)
	{
		// direction is always 0 or 1, and 1 - direction swaps between them. Selecting column 2
		// twice gives descending first, then ascending.
		if (column == this.propertyIndex)
		{
			// Same column as last sort; toggle the direction
			this.direction = 1 - this.direction;
		}
		else
		{
			// New column; do a descending sort
			this.propertyIndex = column;
			this.direction = DESCENDING;
		}
	}

	/**
	 * Compares object1 and object2 and returns a negative, zero, or positive
	 * number indicating whether the first element is less than, equal to, or
	 * greater than the second element.
	 */
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// Every element being sorted must be an ICMInterface; any other type throws
		// ClassCastException.
		ICMInterface icm1 =  (ICMInterface)e1;
		ICMInterface icm2 =  (ICMInterface)e2;
		IMInterface domainObject1 = icm1.getContainedDomainObject();
		IMInterface domainObject2 = icm2.getContainedDomainObject();

		int rc = 0;

		// If either domain object is missing or is not an EtherNet/IP class, the pair compares as
		// equal (0).
		if( domainObject1 != null &&  domainObject2 != null )
		{
			// The class must be one of the classifiers directly contained in EthipPackage.
			if( EthipPackage.eINSTANCE.eContents().contains(domainObject1.eClass()) &&
				EthipPackage.eINSTANCE.eContents().contains(domainObject2.eClass()) )
			{
				// Sorting compares the same column text that EthipMappingLabelProvider produces
				// for the current property index.
				EthipMappingLabelProvider labelProvider = new EthipMappingLabelProvider();
				String name1 = labelProvider.getColumnText(icm1, this.propertyIndex);
				String name2 = labelProvider.getColumnText(icm2, this.propertyIndex);

				// A null text is logged here and compared as an empty text below.
				if( name1 == null )
				{
					printUnknownStateError(icm1, this.propertyIndex);
				}

				if( name2 == null )
				{
					printUnknownStateError(icm2, this.propertyIndex);
				}
				// Case is ignored, so "Abc" and "abc" compare as equal.
				rc = (name1 == null ? "" : name1).compareToIgnoreCase(name2 == null ? "" : name2);
			}			
		}
		// If descending order, flip the direction
		if (this.direction == DESCENDING)
		{
			// Negating 0 leaves it 0, so equal pairs stay equal in both directions.
			rc = -rc;
		}
		return rc;
	}

	/**
	 * Print information about the
	 * ICMInterface and information about
	 * its domain object because we have an unknown state
	 * in our application.
	 */
	private void printUnknownStateError(ICMInterface icmInterface, int propertyIndex)
	{
		getLogger().error("===================================================================================");
		getLogger().error("Printing unknown state error information for QC-18297, if seen please contact DeviceTeam");
		getLogger().error("ICMInterface name is - " +icmInterface.getDisplayName());
		getLogger().error("ICMInterface aspect id is - " +icmInterface.getAspectID());
		getLogger().error("ICMInterface editor binding is - " +icmInterface.getEditorID());
		getLogger().error("ICMInterface data type is - " +icmInterface.getDatatype());
		getLogger().error("ICMInterface contained domain object id is - " +icmInterface.getContainedDomainObjectID());
		getLogger().error("ICMInterface contained domain object is - " +icmInterface.getContainedDomainObject());

		// The domain object details are logged only when one is present.
		if( icmInterface.getContainedDomainObject() != null )
		{
			IMInterface dim = icmInterface.getContainedDomainObject();
			getLogger().error("Display name of DIM - "  +dim.getDisplayName());
			getLogger().error("Aspect id of DIM"  +dim.getAspectID());
			getLogger().error("Id of DIM" +dim.getId());
			getLogger().error("Parent of DIM" +dim.getParent());
		}

		getLogger().error("===================================================================================");
	}

	/**
	 * Returns the logger used for error output.
	 */
	private Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ExceptionLogger.class);
	}
	
}
