/*
 * Attaches an EMF adapter to the object that owns the interface's variable list. Removal
 * notifications from that object are turned into the removed variables, whose mappings are fetched
 * by link from the project's mapper and deleted in one call. The adapter stays until
 * removeListeners is called.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * Keeps the project's mappings in line with its PASconnect interface: the mappings of a variable
 * that leaves the interface are deleted with it.
 */
public class PasconnectInterfaceMappingManager {

	private final IPasProject _pasProject;
	private final EObject _container;
	/**
	 * Runs synchronously while the list changes, so the mappings are deleted inside the same
	 * operation that removes the variables.
	 */
	private final AdapterImpl _listener = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			// Only changes of the owning object itself are handled.
			if (notification.getNotifier() != _container) {
				return;
			}
			List<PasconnectInterfaceVar> removed = new ArrayList<PasconnectInterfaceVar>();
			// A single removal brings the variable as its old value, a bulk removal a collection
			// of them; other event types such as ADD, SET or MOVE delete nothing.
			if (notification.getEventType() == Notification.REMOVE && notification.getOldValue() instanceof PasconnectInterfaceVar) {
				removed.add((PasconnectInterfaceVar) notification.getOldValue());
			} else if (notification.getEventType() == Notification.REMOVE_MANY && notification.getOldValue() instanceof Collection) {
				for (Object old : (Collection<?>) notification.getOldValue()) {
					if (old instanceof PasconnectInterfaceVar) {
						removed.add((PasconnectInterfaceVar) old);
					}
				}
			}
			if (!removed.isEmpty()) {
				deleteMappingsOf(removed);
			}
		}
	};

	public PasconnectInterfaceMappingManager(IPasProject pasProject, EList<PasconnectInterfaceVar> variables) {
		_pasProject = pasProject;
		// the interface container that holds the list
		_container = variables instanceof EcoreEList ? ((EcoreEList<?>) variables).getEObject() : null;
		if (_container != null) {
			_container.eAdapters().add(_listener);
		}
	}

	private void deleteMappingsOf(Collection<PasconnectInterfaceVar> variables) {
		IMapper mapper = MapperFactory.getMapper(_pasProject);
		List<BaseMapping> mappings = new ArrayList<BaseMapping>();
		for (PasconnectInterfaceVar var : variables) {
			mappings.addAll(mapper.getMappings(var.getLink()));
		}
		if (!mappings.isEmpty()) {
			// Nothing is called when no removed variable had a mapping.
			mapper.deleteMappings(Collections.unmodifiableList(mappings));
		}
	}

	/**
	 * Stops following the interface (the controller is disposed).
	 */
	public void removeListeners() {
		if (_container != null) {
			_container.eAdapters().remove(_listener);
		}
	}
}
