/*
 * Builds EMF adapters for objects of the configuration model package, with one create method for
 * each model type. createAdapter passes the target to a ConfigurationModelSwitch whose case
 * methods each forward to the matching create method, and defaultCase calls createEObjectAdapter.
 * Every create method here returns null, so a subclass supplies real adapters by overriding the
 * create methods for the types it handles. The switch is an inner class of the factory, so those
 * overrides are reached through ordinary virtual calls. The package reference used by
 * isFactoryForType lives in a static field that all instances share.
 */
package com.dravera.pas.motion.common.model.util;

import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ConnectionSettings;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DIS3OnlineData;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.ErrorLog;
import com.dravera.pas.motion.common.model.EthernetConnectionSettings;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.InterfaceDevice;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.MotionTask;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.model.RS232ConnectionSettings;
import com.dravera.pas.motion.common.model.SDriveCard;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ConfigurationModelAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static and set lazily by the first constructor, so later instances reuse the same package
	 * object.
	 */
	protected static ConfigurationModelPackage modelPackage;

	public ConfigurationModelAdapterFactory() {
		// The null check means the field is assigned once, and the assignment always uses
		// ConfigurationModelPackage.eINSTANCE.
		if (modelPackage == null) {
			modelPackage = ConfigurationModelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package object itself as a type key, and also any EObject whose EClass
		// belongs to this package by identity. Any other object, including null, gives false.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each factory instance has its own switch. Its cases call the factory's create methods, so a
	 * factory subclass changes the results without touching the switch.
	 */
	protected ConfigurationModelSwitch<Adapter> modelSwitch = new ConfigurationModelSwitch<Adapter>() {

		@Override
		public Adapter caseMotionConfiguration(MotionConfiguration object) {
			return createMotionConfigurationAdapter();
		}

		@Override
		public Adapter caseDriveMotionCapability(DriveMotionCapability object) {
			return createDriveMotionCapabilityAdapter();
		}

		@Override
		public Adapter caseControllerMotionCapability(ControllerMotionCapability object) {
			return createControllerMotionCapabilityAdapter();
		}

		@Override
		public Adapter caseDriveParameter(DriveParameter object) {
			return createDriveParameterAdapter();
		}

		@Override
		public Adapter caseSDriveCard(SDriveCard object) {
			return createSDriveCardAdapter();
		}

		/**
		 * <!-- begin-user-doc --> This implementation returns the result of calling
		 * {@link #createMotionTaskAdapter createMotionTaskAdapter()}. <!-- end-user-doc -->
		 * 
		 */
		@Override
		public Adapter caseMotionTask(MotionTask object) {
			return createMotionTaskAdapter();
		}

		@Override
		public Adapter caseError(com.dravera.pas.motion.common.model.Error object) {
			return createErrorAdapter();
		}

		@Override
		public Adapter caseErrorLog(ErrorLog object) {
			return createErrorLogAdapter();
		}

		@Override
		public Adapter caseFirmwareVersion(FirmwareVersion object) {
			return createFirmwareVersionAdapter();
		}

		@Override
		public Adapter caseMotionDevice(MotionDevice object) {
			return createMotionDeviceAdapter();
		}

		@Override
		public Adapter casePMC(PMC object) {
			return createPMCAdapter();
		}

		@Override
		public Adapter caseNetworksContainer(NetworksContainer object) {
			return createNetworksContainerAdapter();
		}

		@Override
		public Adapter caseNetworkNode(NetworkNode object) {
			return createNetworkNodeAdapter();
		}

		@Override
		public Adapter caseInterfaceDevice(InterfaceDevice object) {
			return createInterfaceDeviceAdapter();
		}

		@Override
		public Adapter caseDISOnlineData(DISOnlineData object) {
			return createDISOnlineDataAdapter();
		}

		@Override
		public Adapter caseDIS3OnlineData(DIS3OnlineData object) {
			return createDIS3OnlineDataAdapter();
		}

		@Override
		public Adapter caseConnectionSettings(ConnectionSettings object) {
			return createConnectionSettingsAdapter();
		}

		@Override
		public Adapter caseRS232ConnectionSettings(RS232ConnectionSettings object) {
			return createRS232ConnectionSettingsAdapter();
		}

		@Override
		public Adapter caseEthernetConnectionSettings(EthernetConnectionSettings object) {
			return createEthernetConnectionSettingsAdapter();
		}

		@Override
		public Adapter caseCommunicationCapability(CommunicationCapability object) {
			return createCommunicationCapabilityAdapter();
		}

		@Override
		public Adapter caseStringToStringMap(Map.Entry<String, String> object) {
			return createStringToStringMapAdapter();
		}

		@Override
		public Adapter caseMotionDeviceModule(MotionDeviceModule object) {
			return createMotionDeviceModuleAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The target is cast before dispatch, so it must be an EObject. With only the create
		// methods shown here, no case produces a non-null adapter.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Override point for MotionConfiguration objects. The null default leaves that case without an
	 * adapter.
	 */
	public Adapter createMotionConfigurationAdapter() {
		return null;
	}

	public Adapter createDriveMotionCapabilityAdapter() {
		return null;
	}

	public Adapter createControllerMotionCapabilityAdapter() {
		return null;
	}

	public Adapter createDriveParameterAdapter() {
		return null;
	}

	public Adapter createSDriveCardAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 */
	public Adapter createMotionTaskAdapter() {
		return null;
	}

	public Adapter createErrorAdapter() {
		return null;
	}

	public Adapter createErrorLogAdapter() {
		return null;
	}

	public Adapter createFirmwareVersionAdapter() {
		return null;
	}

	public Adapter createMotionDeviceAdapter() {
		return null;
	}

	public Adapter createPMCAdapter() {
		return null;
	}

	public Adapter createNetworksContainerAdapter() {
		return null;
	}

	public Adapter createNetworkNodeAdapter() {
		return null;
	}

	public Adapter createInterfaceDeviceAdapter() {
		return null;
	}

	public Adapter createDISOnlineDataAdapter() {
		return null;
	}

	public Adapter createDIS3OnlineDataAdapter() {
		return null;
	}

	public Adapter createConnectionSettingsAdapter() {
		return null;
	}

	/**
	 * Override point for RS232 connection settings; like its siblings, it returns null by default.
	 */
	public Adapter createRS232ConnectionSettingsAdapter() {
		return null;
	}

	public Adapter createEthernetConnectionSettingsAdapter() {
		return null;
	}

	public Adapter createCommunicationCapabilityAdapter() {
		return null;
	}

	public Adapter createStringToStringMapAdapter() {
		return null;
	}

	public Adapter createMotionDeviceModuleAdapter() {
		return null;
	}

	/**
	 * Used by defaultCase. It also returns null, so an object that matches no specific case gets
	 * no adapter unless a subclass overrides this method.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
