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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch.
 * 
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage
 */
public class ConfigurationModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static ConfigurationModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public ConfigurationModelSwitch() {
		// The package is cached in a static field shared by every switch instance, so the lookup
		// of the package instance runs only for the first switch created.
		if (modelPackage == null) {
			modelPackage = ConfigurationModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison is deliberate: only the exact cached package instance counts, so
		// objects from any other package, even one with the same classes, are not handled by this
		// switch's case methods.
		if (ePackage == modelPackage) {
			return true;
		}
		// Returning false makes the base Switch skip the numbered cases for foreign objects and
		// fall through to its own handling instead.
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// case labels are the classifier IDs of the model package
		switch (classifierID) {
		// Case numbers must match the classifier IDs of the model package; if the package
		// renumbers its classes, these labels must be renumbered with it or objects will be cast
		// to the wrong type.
		case 0: {
			MotionConfiguration motionConfiguration = (MotionConfiguration)theEObject;
			T result = caseMotionConfiguration(motionConfiguration);
			// A class with no supertype in the model goes straight from its own case method to
			// defaultCase when that returns null.
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			DriveMotionCapability driveMotionCapability = (DriveMotionCapability)theEObject;
			T result = caseDriveMotionCapability(driveMotionCapability);
			// The order runs from the most specific class to its supertype: an override of
			// caseDriveMotionCapability wins, and caseMotionConfiguration is consulted only when
			// it returns null.
			if (result == null) result = caseMotionConfiguration(driveMotionCapability);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			ControllerMotionCapability controllerMotionCapability = (ControllerMotionCapability)theEObject;
			T result = caseControllerMotionCapability(controllerMotionCapability);
			// Same fallback chain as the drive capability: the controller case first, then the
			// shared MotionConfiguration case, then defaultCase.
			if (result == null) result = caseMotionConfiguration(controllerMotionCapability);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			DriveParameter driveParameter = (DriveParameter)theEObject;
			T result = caseDriveParameter(driveParameter);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			SDriveCard sDriveCard = (SDriveCard)theEObject;
			T result = caseSDriveCard(sDriveCard);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			MotionTask motionTask = (MotionTask)theEObject;
			T result = caseMotionTask(motionTask);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			com.dravera.pas.motion.common.model.Error error = (com.dravera.pas.motion.common.model.Error)theEObject;
			T result = caseError(error);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			ErrorLog errorLog = (ErrorLog)theEObject;
			T result = caseErrorLog(errorLog);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			FirmwareVersion firmwareVersion = (FirmwareVersion)theEObject;
			T result = caseFirmwareVersion(firmwareVersion);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			MotionDevice motionDevice = (MotionDevice)theEObject;
			T result = caseMotionDevice(motionDevice);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			PMC pmc = (PMC)theEObject;
			T result = casePMC(pmc);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 11: {
			NetworksContainer networksContainer = (NetworksContainer)theEObject;
			T result = caseNetworksContainer(networksContainer);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 12: {
			NetworkNode networkNode = (NetworkNode)theEObject;
			T result = caseNetworkNode(networkNode);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 13: {
			InterfaceDevice interfaceDevice = (InterfaceDevice)theEObject;
			T result = caseInterfaceDevice(interfaceDevice);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 14: {
			DISOnlineData disOnlineData = (DISOnlineData)theEObject;
			T result = caseDISOnlineData(disOnlineData);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 15: {
			DIS3OnlineData dis3OnlineData = (DIS3OnlineData)theEObject;
			T result = caseDIS3OnlineData(dis3OnlineData);
			// DIS3 online data falls back to the general DIS online data case, so a subclass that
			// handles only caseDISOnlineData still receives DIS3 objects.
			if (result == null) result = caseDISOnlineData(dis3OnlineData);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 16: {
			ConnectionSettings connectionSettings = (ConnectionSettings)theEObject;
			T result = caseConnectionSettings(connectionSettings);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 17: {
			RS232ConnectionSettings rs232ConnectionSettings = (RS232ConnectionSettings)theEObject;
			T result = caseRS232ConnectionSettings(rs232ConnectionSettings);
			// RS232 and Ethernet settings both fall back to caseConnectionSettings, so one
			// override there covers every connection kind not handled more specifically.
			if (result == null) result = caseConnectionSettings(rs232ConnectionSettings);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 18: {
			EthernetConnectionSettings ethernetConnectionSettings = (EthernetConnectionSettings)theEObject;
			T result = caseEthernetConnectionSettings(ethernetConnectionSettings);
			if (result == null) result = caseConnectionSettings(ethernetConnectionSettings);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 19: {
			CommunicationCapability communicationCapability = (CommunicationCapability)theEObject;
			T result = caseCommunicationCapability(communicationCapability);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 20: {
			// The cast is unchecked because generic type arguments are erased at run time; the
			// classifier ID is what assures the entry holds String keys and values.
			@SuppressWarnings("unchecked") Map.Entry<String, String> stringToStringMap = (Map.Entry<String, String>)theEObject;
			T result = caseStringToStringMap(stringToStringMap);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 21: {
			MotionDeviceModule motionDeviceModule = (MotionDeviceModule)theEObject;
			T result = caseMotionDeviceModule(motionDeviceModule);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		// An ID with no case here goes directly to defaultCase, so no case method is called for
		// it.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Motion Configuration</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Motion Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMotionConfiguration(MotionConfiguration object) {
		// Every case method returns null so that, unless a subclass overrides it, dispatch always
		// continues to the supertype case and finally to defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Drive Motion Capability</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Drive Motion Capability</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDriveMotionCapability(DriveMotionCapability object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Controller Motion Capability</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Controller Motion Capability</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseControllerMotionCapability(ControllerMotionCapability object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Drive Parameter</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Drive Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDriveParameter(DriveParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SDrive Card</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SDrive Card</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSDriveCard(SDriveCard object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Motion Task</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Motion Task</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMotionTask(MotionTask object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Error</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Error</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseError(com.dravera.pas.motion.common.model.Error object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Error Log</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Error Log</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseErrorLog(ErrorLog object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Firmware Version</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Firmware Version</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFirmwareVersion(FirmwareVersion object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Motion Device</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Motion Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMotionDevice(MotionDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PMC</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PMC</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePMC(PMC object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Networks Container</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Networks Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNetworksContainer(NetworksContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Network Node</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Network Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNetworkNode(NetworkNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Interface Device</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Interface Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInterfaceDevice(InterfaceDevice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DIS Online Data</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DIS Online Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDISOnlineData(DISOnlineData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DIS3 Online Data</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DIS3 Online Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDIS3OnlineData(DIS3OnlineData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connection Settings</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connection Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConnectionSettings(ConnectionSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RS232 Connection Settings</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>RS232 Connection Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRS232ConnectionSettings(RS232ConnectionSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethernet Connection Settings</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethernet Connection Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEthernetConnectionSettings(EthernetConnectionSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Communication Capability</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Communication Capability</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommunicationCapability(CommunicationCapability object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String To String Map</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String To String Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStringToStringMap(Map.Entry<String, String> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Motion Device Module</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Motion Device Module</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMotionDeviceModule(MotionDeviceModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// With no override, doSwitch returns null for every object, so callers must treat null as
		// "not handled".
		return null;
	}

}
