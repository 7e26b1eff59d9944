package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DocumentDescriptionChId</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentDescriptionChIdImpl extends MinimalEObjectImpl.Container implements DocumentDescriptionChId {
	/**
	 * The default value of the '{@link #getChannelId() <em>ChannelId</em>}' attribute.
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected static final int CHANNEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChannelId() <em>ChannelId</em>}' attribute.
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected int channelId = CHANNEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * The default value of the '{@link #getSppIdMd5() <em>SppIdMd5</em>}' attribute.
	 * @see #getSppIdMd5()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] SPP_ID_MD5_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSppIdMd5() <em>SppIdMd5</em>}' attribute.
	 * @see #getSppIdMd5()
	 * @generated
	 * @ordered
	 */
	protected byte[] sppIdMd5 = SPP_ID_MD5_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectServerReferenceAlgorithm() <em>ProjectServerReferenceAlgorithm</em>}' attribute.
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 * @ordered
	 */
	protected static final Object PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectServerReferenceAlgorithm() <em>ProjectServerReferenceAlgorithm</em>}' attribute.
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 * @ordered
	 */
	protected Object projectServerReferenceAlgorithm = PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT;

	/**
	 * @generated
	 */
	protected DocumentDescriptionChIdImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PSPackage.Literals.DOCUMENT_DESCRIPTION_CH_ID;
	}

	/**
	 * @generated
	 */
	@Override
	public int getChannelId() {
		return channelId;
	}

	/**
	 * @generated
	 */
	@Override
	public void setChannelId(int newChannelId) {
		int oldChannelId = channelId;
		channelId = newChannelId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID, oldChannelId, channelId));
	}

	/**
	 * @generated
	 */
	@Override
	public Fsst getFsst() {
		return fsst;
	}

	/**
	 * @generated
	 */
	@Override
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST, oldFsst, fsst));
	}

	/**
	 * @generated
	 */
	@Override
	public byte[] getSppIdMd5() {
		return sppIdMd5;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSppIdMd5(byte[] newSppIdMd5) {
		byte[] oldSppIdMd5 = sppIdMd5;
		sppIdMd5 = newSppIdMd5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5, oldSppIdMd5, sppIdMd5));
	}

	/**
	 * @generated
	 */
	@Override
	public Object getProjectServerReferenceAlgorithm() {
		return projectServerReferenceAlgorithm;
	}

	/**
	 * @generated
	 */
	@Override
	public void setProjectServerReferenceAlgorithm(Object newProjectServerReferenceAlgorithm) {
		Object oldProjectServerReferenceAlgorithm = projectServerReferenceAlgorithm;
		projectServerReferenceAlgorithm = newProjectServerReferenceAlgorithm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM, oldProjectServerReferenceAlgorithm, projectServerReferenceAlgorithm));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				return getChannelId();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				return getFsst();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				return getSppIdMd5();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				return getProjectServerReferenceAlgorithm();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				setChannelId((Integer)newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				setFsst((Fsst)newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				setSppIdMd5((byte[])newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				setProjectServerReferenceAlgorithm(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				setChannelId(CHANNEL_ID_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				setFsst(FSST_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				setSppIdMd5(SPP_ID_MD5_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				setProjectServerReferenceAlgorithm(PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				return channelId != CHANNEL_ID_EDEFAULT;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				return fsst != FSST_EDEFAULT;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				return SPP_ID_MD5_EDEFAULT == null ? sppIdMd5 != null : !SPP_ID_MD5_EDEFAULT.equals(sppIdMd5);
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				return PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT == null ? projectServerReferenceAlgorithm != null : !PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT.equals(projectServerReferenceAlgorithm);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (channelId: ");
		result.append(channelId);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(", sppIdMd5: ");
		result.append(sppIdMd5);
		result.append(", projectServerReferenceAlgorithm: ");
		result.append(projectServerReferenceAlgorithm);
		result.append(')');
		return result.toString();
	}

} //DocumentDescriptionChIdImpl
