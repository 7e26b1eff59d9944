package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.ModbusConfiguration;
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

/**
 * The Class ModbusPreDeleteValidation.
 */
public class ModbusPreDeleteValidation implements IPreDeleteValidation {

	public ModbusPreDeleteValidation() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {
		return DomainDialogResult.NOT_SHOWN;
	}

	/**
	 * This method is called before the delete action, to find out all the {@link IMInterface} s which will be deleted
	 * when a Modbus Configuration object is deleted. This is useful to show the warning Dialog.
	 * 
	 * {@inheritDoc}
	 */
	public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted) {
		// Connections from all deleted configurations are gathered into one list and shown
		// together in the warning dialog.
		List<IACConnection> connectionBeingRemovedByDelete = new ArrayList<>();
		for (PBaseObject baseObject : objectsBeingDeleted) {
			if (baseObject instanceof ModbusConfiguration) {
				ModbusConfiguration modbusConfiguration = (ModbusConfiguration) baseObject;
				// 9 is the delete action code. Presync with an empty list of domain interfaces
				// returns every interface that would vanish with this configuration.
				IAMServicesController controller = IAMServicesControllerImpl.getInstance(modbusConfiguration);
				List<IMInterface> domainIMInterfaces = new ArrayList<>();
				// presync with an empty interface list and the delete action code
				List<IMInterface> interfacesBeingRemovedByDelete = controller.presync(domainIMInterfaces,
						9, modbusConfiguration.getId());

				// A LinkedHashSet drops a connection shared by several interfaces of the same
				// configuration while keeping first-seen order; duplicates across different
				// configurations are not removed.
				Set<IACConnection> iacConnectionSet = new LinkedHashSet<>();
				for (IMInterface imInterface : interfacesBeingRemovedByDelete) {
					iacConnectionSet.addAll(controller.getConnections(imInterface));
				}
				connectionBeingRemovedByDelete.addAll(iacConnectionSet);
			}
		}

		return connectionBeingRemovedByDelete;
	}

}
