package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

import java.util.Map;

/**
 * Gives the location information (equipment id, text, description, physical location) of the
 * devices of a project and of the variables mapped to them.
 */
public interface ILocationInformation {

	/**
	 * The use the location information of a variable is asked for.
	 */
	public static enum LocationKey {
		/** The hardware (device, module) itself. */
		HARDWARE,
		/** A mapping between logic and hardware. */
		MAPPING,
		/** A program organisation unit. */
		POU,
		/** The sensor or actuator connected to a hardware point. */
		SENSOR_ACTUATOR;
	}

	/**
	 * @return the location information of all devices of the project by device name, or null if
	 *         no domain answers
	 */
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project);

	/**
	 * @return the location information of the variable, or null
	 */
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable);

	/**
	 * @return the location information of the device, or null
	 */
	public LocationInformationBean getLocationInformation(Project project, String deviceName);

	/**
	 * @return the code mappings of the project by their key, or null if no domain answers
	 */
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project);

	/**
	 * @return the location information of what the link points to, or null
	 */
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link link);
}
