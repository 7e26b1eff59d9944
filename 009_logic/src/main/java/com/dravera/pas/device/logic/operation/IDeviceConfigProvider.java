package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Map;
import java.util.Optional;

/**
 * Provider of domain-specific device configuration operations.
 */
public interface IDeviceConfigProvider {
   
    
	/**
	 * The information of new device will be add to the given folder
	 * representation.
	 * 
	 * @param psor
	 * @return information added successful (TRUE) or not (FALSE)
	 */
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor);

	/**
	 * Synchronises the device across all domains. The service implementation returns FALSE when
	 * any domain fails or none answers.
	 */
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor);
	
	/**
	 * The device will be validated.
	 * 
	 * @param psor
	 * @return PAS device is valid (TRUE) or not (FALSE)
	 */
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor,  Optional<Map<String, Boolean>> requestMetadata);

	/**
	 * The device will be permanently removed from the project.
	 * 
	 * @param psor
	 * @return PAS device is deleted (TRUE) or not (FALSE)
	 */
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor);
	
	/**
	 * This method should be used to delete a device config.
	 * 
	 * @param pasProject
	 * @param csor that maps to a device config
	 * @return true if the operation was successful and otherwise false
	 */
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor);
	
	/**
	 * Reports whether the protocol is configured on the device. The service implementation returns
	 * TRUE if any domain reports it.
	 */
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol);

}
