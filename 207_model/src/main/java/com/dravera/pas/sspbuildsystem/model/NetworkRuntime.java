package com.dravera.pas.sspbuildsystem.model;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>NetworkRuntime</b></em>'.
 * The runtime model of a whole network build: the devices, their cycle times and the order in which documents go to them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime()
 * @model
 * @generated
 */
public interface NetworkRuntime extends EObject {
	/**
	 * Returns the value of the '<em><b>BaseCycleTime</b></em>' attribute.
	 * @return the value of the '<em>BaseCycleTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_BaseCycleTime()
	 * @generated
	 */
	long getBaseCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getBaseCycleTime <em>BaseCycleTime</em>}' attribute.
	 * @param value the new value of the '<em>BaseCycleTime</em>' attribute.
	 * @see #getBaseCycleTime()
	 * @generated
	 */
	void setBaseCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Devices</b></em>' reference list.
	 * @return the value of the '<em>Devices</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_Devices()
	 * @generated
	 */
	EList<PilzDevice> getDevices();

	/**
	 * Returns the value of the '<em><b>DocumentDistributionList</b></em>' reference.
	 * @return the value of the '<em>DocumentDistributionList</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_DocumentDistributionList()
	 * @generated
	 */
	DocumentDistributionList getDocumentDistributionList();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getDocumentDistributionList <em>DocumentDistributionList</em>}' reference.
	 * @param value the new value of the '<em>DocumentDistributionList</em>' reference.
	 * @see #getDocumentDistributionList()
	 * @generated
	 */
	void setDocumentDistributionList(DocumentDistributionList value);

	/**
	 * Returns the value of the '<em><b>SystemCycleTickTime</b></em>' attribute.
	 * @return the value of the '<em>SystemCycleTickTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_SystemCycleTickTime()
	 * @generated
	 */
	long getSystemCycleTickTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getSystemCycleTickTime <em>SystemCycleTickTime</em>}' attribute.
	 * @param value the new value of the '<em>SystemCycleTickTime</em>' attribute.
	 * @see #getSystemCycleTickTime()
	 * @generated
	 */
	void setSystemCycleTickTime(long value);

	/**
	 * Returns the value of the '<em><b>ProjectBuildTime</b></em>' attribute.
	 * @return the value of the '<em>ProjectBuildTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_ProjectBuildTime()
	 * @generated
	 */
	BigInteger getProjectBuildTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getProjectBuildTime <em>ProjectBuildTime</em>}' attribute.
	 * @param value the new value of the '<em>ProjectBuildTime</em>' attribute.
	 * @see #getProjectBuildTime()
	 * @generated
	 */
	void setProjectBuildTime(BigInteger value);

	/**
	 * Returns the value of the '<em><b>ProjectFSChecksum</b></em>' attribute.
	 * @return the value of the '<em>ProjectFSChecksum</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_ProjectFSChecksum()
	 * @generated
	 */
	long getProjectFSChecksum();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getProjectFSChecksum <em>ProjectFSChecksum</em>}' attribute.
	 * @param value the new value of the '<em>ProjectFSChecksum</em>' attribute.
	 * @see #getProjectFSChecksum()
	 * @generated
	 */
	void setProjectFSChecksum(long value);

	/**
	 * Returns the value of the '<em><b>SnpVersion</b></em>' attribute.
	 * @return the value of the '<em>SnpVersion</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_SnpVersion()
	 * @generated
	 */
	long getSnpVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getSnpVersion <em>SnpVersion</em>}' attribute.
	 * @param value the new value of the '<em>SnpVersion</em>' attribute.
	 * @see #getSnpVersion()
	 * @generated
	 */
	void setSnpVersion(long value);

	/**
	 * Returns the value of the '<em><b>WaitTime</b></em>' attribute.
	 * @return the value of the '<em>WaitTime</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getNetworkRuntime_WaitTime()
	 * @generated
	 */
	long getWaitTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getWaitTime <em>WaitTime</em>}' attribute.
	 * @param value the new value of the '<em>WaitTime</em>' attribute.
	 * @see #getWaitTime()
	 * @generated
	 */
	void setWaitTime(long value);

} // NetworkRuntime
