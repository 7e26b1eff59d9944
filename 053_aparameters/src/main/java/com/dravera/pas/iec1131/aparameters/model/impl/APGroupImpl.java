/*
 * EMF model object for a group of application parameters: it contains a list of
 * ApplicationParameter objects and carries an id and a name. Feature IDs 0, 1 and 2 stand for
 * parameters, id and name, and the reflective eGet, eSet, eUnset and eIsSet, the setters'
 * notifications and eInverseRemove all use them the same way. Changes to id and name notify
 * listeners only when eNotificationRequired reports that someone listens. The two mapping methods
 * translate between this class's feature numbering and APObject's, where id is feature 0.
 */
package com.dravera.pas.iec1131.aparameters.model.impl;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>APGroup</b></em>'.
 */
public class APGroupImpl extends MinimalEObjectImpl.Container implements APGroup {
	/**
	 * Created lazily by getParameters; eIsSet reads the field directly, so testing it does not
	 * create the list.
	 */
	protected EList<ApplicationParameter> parameters;
	protected static final String ID_EDEFAULT = "";

	protected String id = ID_EDEFAULT;
	/**
	 * name defaults to null, so eIsSet reports it as set as soon as it is non-null.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected APGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APModelPackage.Literals.AP_GROUP;
	}

	@Override
	public EList<ApplicationParameter> getParameters() {
		if (parameters == null) {
			// A containment list for feature 0 makes this group the container of each added
			// parameter, and adding a parameter takes it out of its previous container.
			parameters = new EObjectContainmentEList<ApplicationParameter>(ApplicationParameter.class, this, 0);
		}
		return parameters;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The notification is built only when adapters listen, and it carries feature 1 with the
		// old and the new value.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
		}
	}

	@Override
	public void addParameter(ApplicationParameter parameter) {
		getParameters().add(parameter);
	}

	@Override
	public void addParameters(EList<ApplicationParameter> parameters) {
		// Each element goes through the containment list, so every added parameter gets this group
		// as its container.
		getParameters().addAll(parameters);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Used when a contained parameter leaves for another container; basicRemove takes it
			// out of the list and adds its notification to msgs.
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getParameters();
		case 1:
			return getId();
		case 2:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Setting the list feature replaces its whole content with the given collection.
			getParameters().clear();
			getParameters().addAll((Collection<? extends ApplicationParameter>) newValue);
			return;
		case 1:
			setId((String) newValue);
			return;
		case 2:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getParameters().clear();
			return;
		case 1:
			// Unsetting goes through the setters, so listeners receive a SET notification back to
			// the default.
			setId(ID_EDEFAULT);
			return;
		case 2:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// A list that is empty or was never created counts as unset.
			return parameters != null && !parameters.isEmpty();
		case 1:
			// Handles a null default as well; with this default, any id other than the default,
			// including null, counts as set.
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 2:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// APObject's feature 0 is this class's feature 1, id; the other features of this class
		// have no counterpart there, so they map to -1.
		if (baseClass == APObject.class) {
			switch (derivedFeatureID) {
			case 1:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The inverse mapping: APObject feature 0 becomes feature 1 here, and any other number
		// gives -1.
		if (baseClass == APObject.class) {
			switch (baseFeatureID) {
			case 0:
				return 1;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text; otherwise id and name are appended, as in " (id: G1,
		// name: Pumps)".
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}
} //APGroupImpl
