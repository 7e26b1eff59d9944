package com.dravera.pas.profibus.mapping.sorters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.profibus.mapping.providers.ProfibusMappingLabelProvider;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/*
 * Table sorter for the Profibus mapping view
 */
public class ProfibusICMTableSorter extends ViewerSorter {
	private int propertyIndex;
	/**
	 * Direction is stored as 0 or 1, so 1 - direction flips between them: 1 becomes 0 and 0
	 * becomes 1.
	 */
	private static final int DESCENDING = 1;
	private int direction = DESCENDING;

	public ProfibusICMTableSorter() {
		propertyIndex = 0;
		direction = DESCENDING;
	}

	public void setColumn(int column) {
		// Clicking the same column twice flips the order; a new column always restarts descending.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; start with a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(Viewer viewer, Object leftSideObject, Object rightSideObject) {
		ICMInterface leftSideICMInterface = (ICMInterface) leftSideObject;
		ICMInterface rightSideICMInterface = (ICMInterface) rightSideObject;

		IMInterface leftSideIMInterface = leftSideICMInterface.getContainedDomainObject();
		IMInterface rightSideIMInterface = rightSideICMInterface.getContainedDomainObject();
		int rc = 0;
		// Null or non-Profibus domain objects leave rc at 0, so such rows stay equal in either
		// direction.
		if ((leftSideIMInterface != null && rightSideIMInterface != null)
				&& ProfibusPackage.eINSTANCE.eContents().contains(leftSideIMInterface.eClass())
				&& ProfibusPackage.eINSTANCE.eContents().contains(rightSideIMInterface.eClass())) {
			ProfibusMappingLabelProvider profibusMappingLabelProvider = new ProfibusMappingLabelProvider();
			String leftSideColumnText = profibusMappingLabelProvider.getColumnText(leftSideICMInterface, propertyIndex);
			String rightSideColumnText = profibusMappingLabelProvider.getColumnText(rightSideICMInterface,
					propertyIndex);
			// The null checks only log diagnostics; a null text still reaches compareToIgnoreCase
			// below and throws after logging.
			if(leftSideColumnText == null){
				printUnknownStateError(leftSideICMInterface,propertyIndex);
			}
			if(rightSideColumnText == null){
				printUnknownStateError(rightSideICMInterface,propertyIndex);
			}
			rc = leftSideColumnText.compareToIgnoreCase(rightSideColumnText);
		}
		// Descending negates the ascending result, e.g. "a" vs "b" gives a negative value that
		// becomes positive.
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}

	/**
	 * Dumps the interface's identifying properties so an unexpected null column text can be
	 * traced.
	 */
	private void printUnknownStateError(ICMInterface icmInterface, int propertyIndex) {
		getLogger().error("===================================================================================");
		getLogger().error("Printing unknown state error information for QC-18297, if seen please contact DeviceTeam");
		getLogger().error("ICMInterface name is - "+icmInterface.getDisplayName());
		getLogger().error("ICMInterface aspect id is - "+icmInterface.getAspectID());
		getLogger().error("ICMInterface editor binding is - "+icmInterface.getEditorID());
		getLogger().error("ICMInterface data type is - "+icmInterface.getDatatype());
		getLogger().error("ICMInterface contained domain object id is - "+icmInterface.getContainedDomainObjectID());
		getLogger().error("ICMInterface contained domain object is - "+icmInterface.getContainedDomainObject());
		// The domain object's details are logged only when it exists, avoiding a
		// NullPointerException inside the logger.
		if(icmInterface.getContainedDomainObject() != null){
			IMInterface dimInterface = icmInterface.getContainedDomainObject();
			getLogger().error("Display name of DIM - "+dimInterface.getDisplayName());
			getLogger().error("Aspect id of DIM"+dimInterface.getAspectID());
			getLogger().error("Id of DIM"+dimInterface.getId());
			getLogger().error("Parent of DIM"+dimInterface.getParent());
		}
		getLogger().error("===================================================================================");
	}
	
	private Logger getLogger(){
		return PlatformCorePlugin.getLogger(ExceptionLogger.class);
	}
}
