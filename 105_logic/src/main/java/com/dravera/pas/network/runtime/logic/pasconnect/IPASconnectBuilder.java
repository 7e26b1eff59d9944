package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.List;

/**
 * This interface class contains method that should provide specific PASconnect
 * builder functionalities.
 * 
 *
 */
public interface IPASconnectBuilder {

	/**
	 * Gets the location information relevant to PASConnect from the PASConnect
	 * external file
	 * 
	 * @param pasProject
	 *            - a reference to the project for which the build is
	 *            executedcurrent project.
	 */
	boolean getPasConnectLocationInformation(IPasProject pasProject);

	/**
	 * Does a reverse check on pas connect mappings verifying that each <code>mapping <code> associated with a <code>PildDevice<code>
	 * is connected to a <code>Mapping<code> in {@link Networks} via a <code>Link<code>
	 * 
	 * @throws SafetyLoopException
	 */
	void reverseCheckMapping() throws SafetyLoopException;

	/**
	 * returns a list of <code>Mapping<code> that contain a <code>Link<code>
	 * with Domain <code>Link.Domain.PASCONNECT
	 * 
	 * @return
	 */
	List<Mapping> getPASconnectMappings();

	/**
	 * configure pdos based on the pas connect settings without using any
	 * brightstar settings object
	 * 
	 * @return
	 * @throws PASconnectException
	 */
	void configurePDOs(Counter counter, PilzDevice rtDevice) throws PASconnectException;

	/**
	 * checkes whether any configuration data read to the pas connect export
	 * file
	 * 
	 * @return
	 */
	String findPASconnectPDOConfigurationData(String temId, int sspSlot);

	/**
	 * configures the pas connect heartbeats
	 * 
	 * @return
	 * @throws PASconnectException
	 */
	void configurePASconnectHeartbeats() throws PASconnectException;

	/**
	 * checks the pas connect consistency areas
	 * 
	 * @param rtDevices
	 * 
	 * @return
	 */
	void checkConsistencyAreas(List<PilzDevice> rtDevices);

	/**
	 * Returns a list of psconnect process image addresses associated to
	 * Pasconnect variables.
	 * 
	 * @return a list of PASconnect process image adress
	 */
	List<Integer> getAllPASconnectPIDs();

}
