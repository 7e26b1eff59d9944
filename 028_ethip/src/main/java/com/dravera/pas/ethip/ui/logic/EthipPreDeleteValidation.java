/*
 * Before a delete, collects the connections attached to the interfaces that the interaspect
 * controller reports for each EthipConfiguration being deleted. The domain delete dialog is never
 * shown. Other object types add nothing to the result.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EthipPreDeleteValidation implements IPreDeleteValidation{

	@Override
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {
        return DomainDialogResult.NOT_SHOWN;		
	}

	/**
	 * The result keeps the order of the configurations, with each one's connections in the order
	 * the controller returned them.
	 */
	public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted) {
		List<IACConnection> connectionBeingRemovedByDelete = new ArrayList<IACConnection>();
		for (PBaseObject baseObject : objectsBeingDeleted) {
			if(baseObject instanceof EthipConfiguration) {
				EthipConfiguration ethipConfiguration = (EthipConfiguration) baseObject;
				IAMServicesController controller = IAMServicesControllerImpl.getInstance(ethipConfiguration);
	            List<IMInterface> domainIMInterfaces = new ArrayList<IMInterface>();
				// Presync gets an empty interface list, the constant 13 and the configuration id;
				// each interface it returns is then asked for its connections.
				List<IMInterface> interfacesBeingRemovedByDelete = controller.presync(domainIMInterfaces, 13, ethipConfiguration.getId());
				Set<IACConnection> iacConnectionSet = new LinkedHashSet<IACConnection>(); //Use a set to avoid duplicates
				for (IMInterface imInterface : interfacesBeingRemovedByDelete) {
					iacConnectionSet.addAll(controller.getConnections(imInterface));
				}
				// Duplicates are removed only within one configuration, so a connection reached
				// from two configurations appears twice in the returned list.
				connectionBeingRemovedByDelete.addAll(iacConnectionSet);
			}
		}
	    return connectionBeingRemovedByDelete;
	}

}
