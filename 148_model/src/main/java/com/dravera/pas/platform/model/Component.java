package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component</b></em>'.
 * A component of a project, which may depend on other components.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.Component#getDependencies <em>Dependencies</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getComponent()
 * @model
 * @generated
 */
public interface Component extends PVersionObject {

	/**
	 * Returns the components this component depends on.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the components this component depends on, never null.
	 * @see #setDependencies(Component[])
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getComponent_Dependencies()
	 * @model type="com.dravera.pas.platform.model.Component"
	 * @generated NOT
	 */
	Component[] getDependencies();

	/**
	 * Replaces the components this component depends on.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new dependencies.
	 * @see #getDependencies()
	 * @generated NOT
	 */
	void setDependencies(Component[] value);

} // Component
