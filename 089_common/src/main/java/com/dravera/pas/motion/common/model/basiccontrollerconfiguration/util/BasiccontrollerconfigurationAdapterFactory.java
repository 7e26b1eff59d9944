package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.util;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage
 * @generated
 */
public class BasiccontrollerconfigurationAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static BasiccontrollerconfigurationPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public BasiccontrollerconfigurationAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = BasiccontrollerconfigurationPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BasiccontrollerconfigurationSwitch<Adapter> modelSwitch = new BasiccontrollerconfigurationSwitch<Adapter>() {
		public Adapter caseBasicControllerConfiguration(BasicControllerConfiguration object) {
			return createBasicControllerConfigurationAdapter();
		}

		public Adapter caseGeneralSettings(GeneralSettings object) {
			return createGeneralSettingsAdapter();
		}

		public Adapter caseEthernet(Ethernet object) {
			return createEthernetAdapter();
		}

		public Adapter caseCANBus(CANBus object) {
			return createCANBusAdapter();
		}

		public Adapter caseFieldbus(Fieldbus object) {
			return createFieldbusAdapter();
		}

		public Adapter caseSoftkeys(Softkeys object) {
			return createSoftkeysAdapter();
		}

		public Adapter caseData(Data object) {
			return createDataAdapter();
		}

		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration
	 * <em>Basic Controller Configuration</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration
	 * @generated
	 */
	public Adapter createBasicControllerConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings
	 * <em>General Settings</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings
	 * @generated
	 */
	public Adapter createGeneralSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet
	 * <em>Ethernet</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet
	 * @generated
	 */
	public Adapter createEthernetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus
	 * <em>CAN Bus</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus
	 * @generated
	 */
	public Adapter createCANBusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus
	 * <em>Fieldbus</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus
	 * @generated
	 */
	public Adapter createFieldbusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys
	 * <em>Softkeys</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys
	 * @generated
	 */
	public Adapter createSoftkeysAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data
	 * <em>Data</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data
	 * @generated
	 */
	public Adapter createDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //BasiccontrollerconfigurationAdapterFactory
