/*
 * Two lookups: each takes a list of interfaces, either removed or modified, and returns a list of
 * connections for them.
 */
package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

public interface IPreSaveHelperValidation {
	
	public List<IACConnection> gatherConnectionsForRemovedInterfaces(List<IMInterface> removedInterfaces);
	
	public List<IACConnection> gatherConnectionsForModifiedInterfaces(List<IMInterface> modifiedInterfaces);

}
