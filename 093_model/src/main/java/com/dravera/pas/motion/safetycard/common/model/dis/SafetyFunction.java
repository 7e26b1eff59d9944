package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Safety Function</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyFunction#getAdditions <em>Additions</em>}</li>
 * <li>{@link SafetyFunction#getMonitoringParametersContainer <em>Monitoring Parameters Container</em>}</li>
 * <li>{@link SafetyFunction#getToleranceParametersContainer <em>Tolerance Parameters Container</em>}</li>
 * <li>{@link SafetyFunction#getSafetyFunctionType <em>Safety Function Type</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyFunction extends Function, ParameterMapHolder, IAxisRelatedElement {
	/**
	 * Returns the value of the '<em><b>Additions</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Additions</em>' containment reference.
	 * @see #setAdditions(SafetyFunctionAdditions)
	 * @model containment="true"
	 * @generated
	 */
	SafetyFunctionAdditions getAdditions();

	/**
	 * Sets the value of the
	 * '{@link SafetyFunction#getAdditions <em>Additions</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Additions</em>' containment reference.
	 * @see #getAdditions()
	 * @generated
	 */
	void setAdditions(SafetyFunctionAdditions value);

	/**
	 * Returns the value of the '<em><b>Monitoring Parameters Container</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Monitoring Parameters Container</em>'
	 *         containment reference.
	 * @see #setMonitoringParametersContainer(MonitoringParametersContainer)
	 * @model containment="true"
	 * @generated
	 */
	MonitoringParametersContainer getMonitoringParametersContainer();

	/**
	 * Sets the value of the
	 * '{@link SafetyFunction#getMonitoringParametersContainer <em>Monitoring Parameters Container</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the
	 *            '<em>Monitoring Parameters Container</em>' containment reference.
	 * @see #getMonitoringParametersContainer()
	 * @generated
	 */
	void setMonitoringParametersContainer(MonitoringParametersContainer value);

	/**
	 * Returns the value of the '<em><b>Tolerance Parameters Container</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Tolerance Parameters Container</em>'
	 *         containment reference.
	 * @see #setToleranceParametersContainer(ToleranceParametersContainer)
	 * @model containment="true"
	 * @generated
	 */
	ToleranceParametersContainer getToleranceParametersContainer();

	/**
	 * Sets the value of the
	 * '{@link SafetyFunction#getToleranceParametersContainer <em>Tolerance Parameters Container</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the
	 *            '<em>Tolerance Parameters Container</em>' containment reference.
	 * @see #getToleranceParametersContainer()
	 * @generated
	 */
	void setToleranceParametersContainer(ToleranceParametersContainer value);

	/**
	 * Returns the value of the '<em><b>Safety Function Type</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link SafetyFunctionType}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Safety Function Type</em>' attribute.
	 * @see SafetyFunctionType
	 * @model
	 * @generated
	 */
	SafetyFunctionType getSafetyFunctionType();

} // SafetyFunction
