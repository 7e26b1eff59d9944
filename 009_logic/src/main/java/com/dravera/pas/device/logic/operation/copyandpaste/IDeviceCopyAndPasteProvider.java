package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * Interface for copy & paste extensions of the device copy and paste service.
 * Plug-ins wishing to support a copy&paste that does not overwrite the entire
 * device container implement this interface.
 */
public interface IDeviceCopyAndPasteProvider {
	
	/**
	 * Add the pastedPsor to the csor and remove the overwrittenPsor if not null.
	 * 
	 * @param pastedPsor
	 * @param csor the associated csor for both the pastedPsor and the overwrittenPsor
	 * @param overwrittenPsor
	 * @return Boolean.TRUE if the operation was successful
	 */
	public abstract Boolean pasteChildIntoParent(ParentSideOfReference pastedPsor,
			ChildSideOfReference csor, ParentSideOfReference overwrittenPsor);
}
