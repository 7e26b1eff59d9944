/*
 * Holds one PROFINET module of a configuration: a containment reference to a single IO point and
 * six free-text string attributes. Each setter fires an EMF SET notification with the old and new
 * value when listeners exist. The module name and slot number are derived rather than stored. The
 * name reads the slave name, and the slot comes from where the containing configuration lists this
 * module. Reflective access (eGet, eSet, eUnset, eIsSet) maps the package's feature IDs onto these
 * accessors and hands every other ID to PObjectImpl.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ProfinetModuleCCA</b></em>'. Its module type is
 * its slave name; its slot is its position in its configuration, counted from 1.
 */
public class ProfinetModuleCCAImpl extends PObjectImpl implements ProfinetModuleCCA {
	private static final long serialVersionUID = 1L;

	/**
	 * The contained IO point. Because the reference is composite, this module is the point's
	 * container while it is set, and setDatapoint keeps both sides in step.
	 */
	protected ProfinetIOPoint datapoint;

	/**
	 * All six string attributes default to null, so a new module starts with every attribute unset
	 * and toString prints null for each.
	 */
	protected static final String SLAVE_NAME_EDEFAULT = null;

	protected String slaveName = SLAVE_NAME_EDEFAULT;

	protected static final String SLAVE_DESC_EDEFAULT = null;

	protected String slaveDesc = SLAVE_DESC_EDEFAULT;

	protected static final String MASTER_NAME_EDEFAULT = null;

	protected String masterName = MASTER_NAME_EDEFAULT;

	protected static final String MASTER_DESC_EDEFAULT = null;

	protected String masterDesc = MASTER_DESC_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String SLID_EDEFAULT = null;

	protected String slid = SLID_EDEFAULT;

	protected ProfinetModuleCCAImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_MODULE_CCA;
	}

	@Override
	public String getModuleName() {
		// Derived: the module name is the slave name, so changing the slave name changes it, and
		// setSlaveName fires a notification only for the slave name feature.
		return getSlaveName();
	}

	@Override
	public int getSlotNumber() {
		// Slots count from 1 in the order of the configuration's modules list; for example, the
		// third module (index 2) gets slot 3. A module with no container, or held by anything
		// other than a ProfinetConfiguration, gets 0. The value is recomputed on every call, so
		// removing a module renumbers the ones after it without any notification.
		if (eContainer() instanceof ProfinetConfiguration) {
			return ((ProfinetConfiguration) eContainer()).getModules().indexOf(this) + 1;
		}
		return 0;
	}

	@Override
	public ProfinetIOPoint getDatapoint() {
		return datapoint;
	}

	/**
	 * Stores the new point without touching the point's container side. When listeners exist, it
	 * appends a SET notification to msgs, or starts the chain with it if msgs is null. Callers
	 * must see the returned chain dispatched: setDatapoint dispatches it itself, while
	 * eInverseRemove returns it to its caller.
	 */
	public NotificationChain basicSetDatapoint(ProfinetIOPoint newDatapoint, NotificationChain msgs) {
		ProfinetIOPoint oldDatapoint = datapoint;
		datapoint = newDatapoint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT, oldDatapoint, newDatapoint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDatapoint(ProfinetIOPoint newDatapoint) {
		// Only a different point triggers the inverse updates. The old point is detached first,
		// then the new point is attached with this module as its container, and only then is the
		// field replaced, so all resulting notifications go out together in one dispatch.
		if (newDatapoint != datapoint) {
			NotificationChain msgs = null;
			if (datapoint != null)
				msgs = ((InternalEObject)datapoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT, null, msgs);
			if (newDatapoint != null)
				msgs = ((InternalEObject)newDatapoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT, null, msgs);
			msgs = basicSetDatapoint(newDatapoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT, newDatapoint, newDatapoint));
	}

	@Override
	public String getSlaveName() {
		return slaveName;
	}

	@Override
	public void setSlaveName(String newSlaveName) {
		String oldSlaveName = slaveName;
		slaveName = newSlaveName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_NAME, oldSlaveName, slaveName));
	}

	@Override
	public String getSlaveDesc() {
		return slaveDesc;
	}

	@Override
	public void setSlaveDesc(String newSlaveDesc) {
		String oldSlaveDesc = slaveDesc;
		slaveDesc = newSlaveDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_DESC, oldSlaveDesc, slaveDesc));
	}

	@Override
	public String getMasterName() {
		return masterName;
	}

	@Override
	public void setMasterName(String newMasterName) {
		String oldMasterName = masterName;
		masterName = newMasterName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__MASTER_NAME, oldMasterName, masterName));
	}

	@Override
	public String getMasterDesc() {
		return masterDesc;
	}

	@Override
	public void setMasterDesc(String newMasterDesc) {
		String oldMasterDesc = masterDesc;
		masterDesc = newMasterDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__MASTER_DESC, oldMasterDesc, masterDesc));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__COMMENT, oldComment, comment));
	}

	@Override
	public String getSlid() {
		return slid;
	}

	@Override
	public void setSlid(String newSlid) {
		String oldSlid = slid;
		slid = newSlid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_MODULE_CCA__SLID, oldSlid, slid));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when the point is taken out of this module from the point's side, for
			// example when it is moved into another container; only the field is cleared here,
			// since the point has already left.
			case ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT:
				return basicSetDatapoint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT:
				return getDatapoint();
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_NAME:
				return getSlaveName();
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_DESC:
				return getSlaveDesc();
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_NAME:
				return getMasterName();
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_DESC:
				return getMasterDesc();
			case ProfinetPackage.PROFINET_MODULE_CCA__COMMENT:
				return getComment();
			case ProfinetPackage.PROFINET_MODULE_CCA__SLID:
				return getSlid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT:
				// Values are cast to the feature's type, so a value of the wrong type ends in a
				// ClassCastException. A datapoint set here goes through setDatapoint and so also
				// updates the point's container.
				setDatapoint((ProfinetIOPoint)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_NAME:
				setSlaveName((String)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_DESC:
				setSlaveDesc((String)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_NAME:
				setMasterName((String)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_DESC:
				setMasterDesc((String)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__COMMENT:
				setComment((String)newValue);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLID:
				setSlid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT:
				// Unsetting goes through setDatapoint, so the contained point is detached and left
				// with no container.
				setDatapoint((ProfinetIOPoint)null);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_NAME:
				setSlaveName(SLAVE_NAME_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_DESC:
				setSlaveDesc(SLAVE_DESC_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_NAME:
				setMasterName(MASTER_NAME_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_DESC:
				setMasterDesc(MASTER_DESC_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLID:
				setSlid(SLID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_MODULE_CCA__DATAPOINT:
				return datapoint != null;
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_NAME:
				// With a null default this reduces to slaveName != null: an empty string counts as
				// set, null as unset. The same rule holds for the other string attributes below.
				return SLAVE_NAME_EDEFAULT == null ? slaveName != null : !SLAVE_NAME_EDEFAULT.equals(slaveName);
			case ProfinetPackage.PROFINET_MODULE_CCA__SLAVE_DESC:
				return SLAVE_DESC_EDEFAULT == null ? slaveDesc != null : !SLAVE_DESC_EDEFAULT.equals(slaveDesc);
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_NAME:
				return MASTER_NAME_EDEFAULT == null ? masterName != null : !MASTER_NAME_EDEFAULT.equals(masterName);
			case ProfinetPackage.PROFINET_MODULE_CCA__MASTER_DESC:
				return MASTER_DESC_EDEFAULT == null ? masterDesc != null : !MASTER_DESC_EDEFAULT.equals(masterDesc);
			case ProfinetPackage.PROFINET_MODULE_CCA__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case ProfinetPackage.PROFINET_MODULE_CCA__SLID:
				return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy stands for an object not yet resolved, so only the base form is printed.
		// Otherwise the six attributes follow in brackets; the data point is not printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (slaveName: "); //$NON-NLS-1$
		result.append(slaveName);
		result.append(", slaveDesc: "); //$NON-NLS-1$
		result.append(slaveDesc);
		result.append(", masterName: "); //$NON-NLS-1$
		result.append(masterName);
		result.append(", masterDesc: "); //$NON-NLS-1$
		result.append(masterDesc);
		result.append(", comment: "); //$NON-NLS-1$
		result.append(comment);
		result.append(", slid: "); //$NON-NLS-1$
		result.append(slid);
		result.append(')');
		return result.toString();
	}

} //ProfinetModuleCCAImpl
