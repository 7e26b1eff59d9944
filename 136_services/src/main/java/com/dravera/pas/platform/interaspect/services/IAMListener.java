package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;

import java.util.List;

/**
 * Listener on the interface connection model of a project, registered with
 * {@link IAMServicesController#addIAMListener(IAMListener)}. It hears of ICM interfaces and
 * connections that come and go, and of attributes of ICM interfaces that change.
 */
public interface IAMListener {

	/**
	 * ICM interfaces were added to the model.
	 */
	void interfaceAdded(List<IMInterface> interfaces);

	/**
	 * ICM interfaces were removed from the model.
	 */
	void interfaceRemoved(List<IMInterface> interfaces);

	/**
	 * Attributes of ICM interfaces changed (name, safety type, data type, direction, path ...).
	 */
	void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges);

	/**
	 * Connections were added to the model.
	 */
	void connectionAdded(List<IACConnection> conns);

	/**
	 * Connections were removed from the model.
	 */
	void connectionRemoved(List<IACConnection> conns);
}
