package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Watched Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getDisplayedFormat <em>Displayed Format</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getParent <em>Parent</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getIoType <em>Io Type</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getControlForcePrepareVal <em>Control Force
 * Prepare Val</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getContainingListID <em>Containing List ID</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getServicesSupported <em>Services Supported</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#isForcing <em>Forcing</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#isOutOfSync <em>Out Of Sync</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#isMarkedForUpdate <em>Marked For Update</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getTimeStamp <em>Time Stamp</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#isOutOfSyncForPowerflow <em>Out Of Sync For
 * Powerflow</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl#getLink <em>Link</em>}</li>
 * </ul>
 *
 * @generated
 */
public class WatchedVariableImpl extends PBaseObjectImpl implements WatchedVariable {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDisplayedFormat() <em>Displayed Format</em>}' containment reference.
	 *
	 * @see #getDisplayedFormat()
	 * @generated
	 * @ordered
	 */
	protected DisplayedFormat displayedFormat;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 *
	 * @see #getParent()
	 * @generated
	 * @ordered
	 */
	protected PBaseObject parent;

	/**
	 * The default value of the '{@link #getIoType() <em>Io Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getIoType()
	 * @generated
	 * @ordered
	 */
	protected static final IOType IO_TYPE_EDEFAULT = IOType.NONE;

	/**
	 * The cached value of the '{@link #getIoType() <em>Io Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getIoType()
	 * @generated
	 * @ordered
	 */
	protected IOType ioType = IO_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlForcePrepareVal() <em>Control Force Prepare Val</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getControlForcePrepareVal()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTROL_FORCE_PREPARE_VAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlForcePrepareVal() <em>Control Force Prepare Val</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getControlForcePrepareVal()
	 * @generated
	 * @ordered
	 */
	protected String controlForcePrepareVal = CONTROL_FORCE_PREPARE_VAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getContainingListID() <em>Containing List ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getContainingListID()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTAINING_LIST_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContainingListID() <em>Containing List ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getContainingListID()
	 * @generated
	 * @ordered
	 */
	protected String containingListID = CONTAINING_LIST_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getServicesSupported() <em>Services Supported</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getServicesSupported()
	 * @generated
	 * @ordered
	 */
	protected static final ServicesSupported SERVICES_SUPPORTED_EDEFAULT = ServicesSupported.NONE;

	/**
	 * The cached value of the '{@link #getServicesSupported() <em>Services Supported</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getServicesSupported()
	 * @generated
	 * @ordered
	 */
	protected ServicesSupported servicesSupported = SERVICES_SUPPORTED_EDEFAULT;

	/**
	 * The default value of the '{@link #isForcing() <em>Forcing</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isForcing()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FORCING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isForcing() <em>Forcing</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isForcing()
	 * @generated
	 * @ordered
	 */
	protected boolean forcing = FORCING_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutOfSync() <em>Out Of Sync</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isOutOfSync()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUT_OF_SYNC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutOfSync() <em>Out Of Sync</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isOutOfSync()
	 * @generated
	 * @ordered
	 */
	protected boolean outOfSync = OUT_OF_SYNC_EDEFAULT;

	/**
	 * The default value of the '{@link #isMarkedForUpdate() <em>Marked For Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isMarkedForUpdate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MARKED_FOR_UPDATE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMarkedForUpdate() <em>Marked For Update</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isMarkedForUpdate()
	 * @generated
	 * @ordered
	 */
	protected boolean markedForUpdate = MARKED_FOR_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getTimeStamp()
	 * @generated
	 * @ordered
	 */
	protected static final String TIME_STAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getTimeStamp()
	 * @generated
	 * @ordered
	 */
	protected String timeStamp = TIME_STAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutOfSyncForPowerflow() <em>Out Of Sync For Powerflow</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isOutOfSyncForPowerflow()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutOfSyncForPowerflow() <em>Out Of Sync For Powerflow</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isOutOfSyncForPowerflow()
	 * @generated
	 * @ordered
	 */
	protected boolean outOfSyncForPowerflow = OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT;

	/**
	 * The default value of the '{@link #getLink() <em>Link</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getLink()
	 * @generated
	 * @ordered
	 */
	protected static final Link LINK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLink() <em>Link</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getLink()
	 * @generated
	 * @ordered
	 */
	protected Link link = LINK_EDEFAULT;

	protected WatchedVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCHED_VARIABLE;
	}

	@Override
	public DisplayedFormat getDisplayedFormat() {
		return displayedFormat;
	}

	public NotificationChain basicSetDisplayedFormat(final DisplayedFormat newDisplayedFormat,
			NotificationChain msgs) {
		final DisplayedFormat oldDisplayedFormat = displayedFormat;
		displayedFormat = newDisplayedFormat;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					3, oldDisplayedFormat, newDisplayedFormat);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setDisplayedFormat(final DisplayedFormat newDisplayedFormat) {
		if (newDisplayedFormat != displayedFormat) {
			NotificationChain msgs = null;
			if (displayedFormat != null) {
				msgs = ((InternalEObject) displayedFormat).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 3, null, msgs);
			}
			if (newDisplayedFormat != null) {
				msgs = ((InternalEObject) newDisplayedFormat).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 3, null, msgs);
			}
			msgs = basicSetDisplayedFormat(newDisplayedFormat, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					newDisplayedFormat, newDisplayedFormat));
		}
	}

	@Override
	public PBaseObject getParent() {
		if (parent != null && parent.eIsProxy()) {
			final InternalEObject oldParent = (InternalEObject) parent;
			parent = (PBaseObject) eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							4, oldParent, parent));
				}
			}
		}
		return parent;
	}

	public PBaseObject basicGetParent() {
		return parent;
	}

	@Override
	public void setParent(final PBaseObject newParent) {
		final PBaseObject oldParent = parent;
		parent = newParent;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldParent,
					parent));
		}
	}

	@Override
	public String getType() {
		if (getLink() != null)
			return getLink().getTail().getType();
		return "";
	}

	@Override
	public IOType getIoType() {
		return ioType;
	}

	@Override
	public void setIoType(final IOType newIoType) {
		final IOType oldIoType = ioType;
		ioType = newIoType == null ? IO_TYPE_EDEFAULT : newIoType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldIoType, ioType));
		}
	}

	@Override
	public String getControlForcePrepareVal() {
		return controlForcePrepareVal;
	}

	@Override
	public void setControlForcePrepareVal(final String newControlForcePrepareVal) {
		final String oldControlForcePrepareVal = controlForcePrepareVal;
		controlForcePrepareVal = newControlForcePrepareVal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldControlForcePrepareVal,
					controlForcePrepareVal));
		}
	}

	@Override
	public String getFullyQualifiedName() {
		String fqvn = DebugFQVNCache.getInstance().getFromCache(getLink());
		if (fqvn != null) {
			return fqvn;
		}
		fqvn = "";
		final IPasProject p = PlatformLogicPlugin.getProjectManager().getPasProject(getProject());
		final LinkResolverService service = LinkResolverService.getInstance();
		fqvn = service.getDisplayableFormat(p, ILinkResolver.DisplayFormat.FQVN, getLink());
		if (fqvn != null) {
			DebugFQVNCache.getInstance().addToCache(getLink(), fqvn);
		}
		return fqvn;
	}

	@Override
	public EList<String> getInstancePath() {
		final LinkResolverService service = LinkResolverService.getInstance();
		final String strIP = service.getDisplayableFormat(PlatformLogicPlugin.getProjectManager()
				.getPasProject(getProject()), ILinkResolver.DisplayFormat.VW_IPATH, getLink());
		final EList<String> iPaths = new BasicEList<>();
		if (strIP != null) {
			final StringTokenizer tok = new StringTokenizer(strIP, ".");
			while (tok.hasMoreTokens()) {
				iPaths.add(tok.nextToken());
			}
			return iPaths;
		}
		return iPaths;
	}

	@Override
	public String getContainingListID() {
		return containingListID;
	}

	@Override
	public void setContainingListID(final String newContainingListID) {
		final String oldContainingListID = containingListID;
		containingListID = newContainingListID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldContainingListID, containingListID));
		}
	}

	@Override
	public ServicesSupported getServicesSupported() {
		return servicesSupported;
	}

	@Override
	public void setServicesSupported(final ServicesSupported newServicesSupported) {
		final ServicesSupported oldServicesSupported = servicesSupported;
		servicesSupported = newServicesSupported == null ? SERVICES_SUPPORTED_EDEFAULT : newServicesSupported;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldServicesSupported, servicesSupported));
		}
	}

	@Override
	public boolean isForcing() {
		return forcing;
	}

	@Override
	public void setForcing(final boolean newForcing) {
		final boolean oldForcing = forcing;
		forcing = newForcing;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldForcing, forcing));
		}
	}

	@Override
	public boolean isOutOfSync() {
		return outOfSync;
	}

	@Override
	public void setOutOfSync(final boolean newOutOfSync) {
		final boolean oldOutOfSync = outOfSync;
		outOfSync = newOutOfSync;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldOutOfSync, outOfSync));
		}
	}

	@Override
	public boolean isMarkedForUpdate() {
		return markedForUpdate;
	}

	@Override
	public void setMarkedForUpdate(final boolean newMarkedForUpdate) {
		final boolean oldMarkedForUpdate = markedForUpdate;
		markedForUpdate = newMarkedForUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldMarkedForUpdate, markedForUpdate));
		}
	}

	@Override
	public String getTimeStamp() {
		return timeStamp;
	}

	@Override
	public void setTimeStamp(final String newTimeStamp) {
		final String oldTimeStamp = timeStamp;
		timeStamp = newTimeStamp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldTimeStamp, timeStamp));
		}
	}

	@Override
	public boolean isOutOfSyncForPowerflow() {
		return outOfSyncForPowerflow;
	}

	@Override
	public void setOutOfSyncForPowerflow(final boolean newOutOfSyncForPowerflow) {
		final boolean oldOutOfSyncForPowerflow = outOfSyncForPowerflow;
		outOfSyncForPowerflow = newOutOfSyncForPowerflow;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldOutOfSyncForPowerflow,
					outOfSyncForPowerflow));
		}
	}

	@Override
	public Link getLink() {
		return link;
	}

	@Override
	public void setLink(final Link newLink) {
		final Link oldLink = link;
		link = newLink;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLink,
					link));
		}
	}

	@Override
	public String getVarName() {
		if (getLink() != null) {
			if(this.link.getDomain().equals(Link.Domain.MULTI)) {
				final LinkResolverService service = LinkResolverService.getInstance();
				final String name = service.getDisplayableFormat(PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), ILinkResolver.DisplayFormat.INSTANCE_PATH, getLink());
				return name;
			} else if (getLink().isArrayElement()) {
				Link link;
				final StringBuffer buff = new StringBuffer();
				for (link = getLink(); link.isArrayElement(); link = link.removeTail()) {
					buff.insert(0, "[" + link.getTail().getInstance() + "]");
				}
				buff.insert(0, link.getTail().getInstance());
				return buff.toString();
			}
			return getLink().getTail().getInstance();
		}
		return "";
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 3:
			return basicSetDisplayedFormat(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 3:
			return getDisplayedFormat();
		case 4:
			if (resolve) {
				return getParent();
			}
			return basicGetParent();
		case 5:
			return getIoType();
		case 6:
			return getControlForcePrepareVal();
		case 7:
			return getContainingListID();
		case 8:
			return getServicesSupported();
		case 9:
			return isForcing();
		case 10:
			return isOutOfSync();
		case 11:
			return isMarkedForUpdate();
		case 12:
			return getTimeStamp();
		case 13:
			return isOutOfSyncForPowerflow();
		case 14:
			return getLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 3:
			setDisplayedFormat((DisplayedFormat) newValue);
			return;
		case 4:
			setParent((PBaseObject) newValue);
			return;
		case 5:
			setIoType((IOType) newValue);
			return;
		case 6:
			setControlForcePrepareVal((String) newValue);
			return;
		case 7:
			setContainingListID((String) newValue);
			return;
		case 8:
			setServicesSupported((ServicesSupported) newValue);
			return;
		case 9:
			setForcing((Boolean) newValue);
			return;
		case 10:
			setOutOfSync((Boolean) newValue);
			return;
		case 11:
			setMarkedForUpdate((Boolean) newValue);
			return;
		case 12:
			setTimeStamp((String) newValue);
			return;
		case 13:
			setOutOfSyncForPowerflow((Boolean) newValue);
			return;
		case 14:
			setLink((Link) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 3:
			setDisplayedFormat((DisplayedFormat) null);
			return;
		case 4:
			setParent((PBaseObject) null);
			return;
		case 5:
			setIoType(IO_TYPE_EDEFAULT);
			return;
		case 6:
			setControlForcePrepareVal(CONTROL_FORCE_PREPARE_VAL_EDEFAULT);
			return;
		case 7:
			setContainingListID(CONTAINING_LIST_ID_EDEFAULT);
			return;
		case 8:
			setServicesSupported(SERVICES_SUPPORTED_EDEFAULT);
			return;
		case 9:
			setForcing(FORCING_EDEFAULT);
			return;
		case 10:
			setOutOfSync(OUT_OF_SYNC_EDEFAULT);
			return;
		case 11:
			setMarkedForUpdate(MARKED_FOR_UPDATE_EDEFAULT);
			return;
		case 12:
			setTimeStamp(TIME_STAMP_EDEFAULT);
			return;
		case 13:
			setOutOfSyncForPowerflow(OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT);
			return;
		case 14:
			setLink(LINK_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 3:
			return displayedFormat != null;
		case 4:
			return parent != null;
		case 5:
			return ioType != IO_TYPE_EDEFAULT;
		case 6:
			return CONTROL_FORCE_PREPARE_VAL_EDEFAULT == null
					? controlForcePrepareVal != null
					: !CONTROL_FORCE_PREPARE_VAL_EDEFAULT.equals(controlForcePrepareVal);
		case 7:
			return CONTAINING_LIST_ID_EDEFAULT == null
					? containingListID != null
					: !CONTAINING_LIST_ID_EDEFAULT.equals(containingListID);
		case 8:
			return servicesSupported != SERVICES_SUPPORTED_EDEFAULT;
		case 9:
			return forcing != FORCING_EDEFAULT;
		case 10:
			return outOfSync != OUT_OF_SYNC_EDEFAULT;
		case 11:
			return markedForUpdate != MARKED_FOR_UPDATE_EDEFAULT;
		case 12:
			return TIME_STAMP_EDEFAULT == null
					? timeStamp != null
					: !TIME_STAMP_EDEFAULT.equals(timeStamp);
		case 13:
			return outOfSyncForPowerflow != OUT_OF_SYNC_FOR_POWERFLOW_EDEFAULT;
		case 14:
			return LINK_EDEFAULT == null
					? link != null
					: !LINK_EDEFAULT.equals(link);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ioType: ");
		result.append(ioType);
		result.append(", controlForcePrepareVal: ");
		result.append(controlForcePrepareVal);
		result.append(", containingListID: ");
		result.append(containingListID);
		result.append(", servicesSupported: ");
		result.append(servicesSupported);
		result.append(", forcing: ");
		result.append(forcing);
		result.append(", outOfSync: ");
		result.append(outOfSync);
		result.append(", markedForUpdate: ");
		result.append(markedForUpdate);
		result.append(", timeStamp: ");
		result.append(timeStamp);
		result.append(", outOfSyncForPowerflow: ");
		result.append(outOfSyncForPowerflow);
		result.append(", link: ");
		result.append(link);
		result.append(')');
		return result.toString();
	}

} // WatchedVariableImpl
