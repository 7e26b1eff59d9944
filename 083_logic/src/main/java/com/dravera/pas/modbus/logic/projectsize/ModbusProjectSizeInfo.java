package com.dravera.pas.modbus.logic.projectsize;

import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.model.Project;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extracts Information about the project size with respect to modbus
 * aspectterface
 * 
 *
 */
public class ModbusProjectSizeInfo implements IProjectSizeInformation {
	/**
	 * The model project is held by reference, so every getData call counts the current
	 * connections.
	 */
	private final Project project;

	/**
	 * Constructor
	 * 
	 * @param modelProject
	 *            The project to emit infos for
	 */
	public ModbusProjectSizeInfo(Project modelProject) {
		this.project = modelProject;
	}

	/**
	 * @return a user friendly name that describes what has been extracted
	 */
	@Override
	public String getName() {
		return Messages.ProjectSizes_Modbus_NodeName;
	}

	/**
	 * @return all data items that should be displayed in the project properties.
	 *         All extracted size information metrics should be represented in a
	 *         key/value pair of type string and iteger in this collection
	 */
	@Override
	public Map<String, Object> getData() {
		// LinkedHashMap keeps insertion order, so the totals are shown in the order they are put
		// here, with the overall IP total first.
		LinkedHashMap<String, Object> data = new LinkedHashMap<>();
		data.put(Messages.ProjectSizes_TotalConnections, ModbusUtils.getTotalNumberOfIPConnections(project));
		data.put(Messages.ProjectSizes_TotalModbusConnections, ModbusUtils.getTotalNumberOfModbusConnections(project));
		data.put(Messages.ProjectSizes_TotalUDPConnections, ModbusUtils.getTotalNumberOfUDPConnections(project));
		data.put(Messages.ProjectSizes_TotalTCPConnections, ModbusUtils.getTotalNumberOfTCPConnections(project));
		return data;
	}

}
