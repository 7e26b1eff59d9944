/*
 * Builds the fully qualified variable names that the task info watches subscribe to, which also
 * serve as keys for the stored values. Task names have the form
 * prj::<project>.exec:<device>_<resource SSP name>.task:<kind>:<task>, and processing times add a
 * trailing .Minimum, .Maximum or .Current. Memory names start with pss4000.net:: and depend only
 * on the device and whether the resource is fail-safe. The manager process lowercases every result
 * before using it, so case in the pieces never affects lookups.
 */
package com.dravera.pas.network.online.taskinfo.utils;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

public class OnlineTaskInfoUtils {

	private static final String DOT = ".";
	private static final String UNDERSCORE = "_";
	private static final String COLON = ":";

	/**
	 * For project "P", device "D", SSP name "R" and task "T" this yields
	 * prj::P.exec:D_R.task:State:T, with the device and SSP names read from the wrapper's
	 * resource.
	 */
	public static String generateTaskStatusStr(String projectName, TaskAndResourceWrapper wrapper) {
		String taskStatusStr = new StringBuilder(OnlineTaskInfoConsts.PRJ).append(projectName).append(DOT).append
				(OnlineTaskInfoConsts.EXEC).append(COLON).append(wrapper.getResource().getDevice().getName()).append
				(UNDERSCORE).append(wrapper.getResource().getResourceSSPName()).append(DOT).append(OnlineTaskInfoConsts.TASK)
				.append(COLON).append(OnlineTaskInfoConsts.STATE).append(COLON).append(wrapper.getTask().getName()).toString();
		return taskStatusStr;
	}

	/**
	 * These two overloads take the device name and resource out of the wrapper and pass them to
	 * the three-argument builders.
	 */
	public static String generateMemoryUsed(String projectName, TaskAndResourceWrapper wrapper) {
		return generateMemoryUsed(projectName, wrapper.getResource().getDevice().getName(), wrapper
				.getResource());
	}

	public static String generateMemorySize(String projectName, TaskAndResourceWrapper wrapper) {
		return generateMemorySize(projectName, wrapper.getResource().getDevice().getName(), wrapper
				.getResource());
	}
	
	/**
	 * The isFS flag picks the segment, so device "D" gives
	 * pss4000.net::D.Device:FS-Resource.UserProgramMemoryUsed for a fail-safe resource and the
	 * ST-Resource form otherwise. Every task on the same device and resource kind therefore shares
	 * one name.
	 */
	public static String generateMemoryUsed(String projectName, String deviceName, PLCResource resource) {
		String resourceName = resource.isFS() ? OnlineTaskInfoConsts.FS_RESOURCE : OnlineTaskInfoConsts.ST_RESOURCE;
		String MemoryUsed = new StringBuilder(OnlineTaskInfoConsts.PSS_4000).append(deviceName)
				.append(DOT).append(OnlineTaskInfoConsts.DEVICE).append(COLON).append(resourceName)
				.append(DOT).append(OnlineTaskInfoConsts.MEMORY_USED).toString();
		return MemoryUsed;
	}
	
	public static String generateMemorySize(String projectName, String deviceName, PLCResource resource) {
		String resourceName = resource.isFS() ? OnlineTaskInfoConsts.FS_RESOURCE : OnlineTaskInfoConsts.ST_RESOURCE;
		String MemorySize = new StringBuilder(OnlineTaskInfoConsts.PSS_4000).append(deviceName).append(DOT)
				.append(OnlineTaskInfoConsts.DEVICE).append(COLON).append(resourceName).append(DOT).append(OnlineTaskInfoConsts.MEMORY_SIZE).toString();
		return MemorySize;
	}

	/**
	 * Uses the same prefix as the state name but under ProcessingTime, for example
	 * prj::P.exec:D_R.task:ProcessingTime:T.Current. The minimum and maximum builders below differ
	 * only in the final suffix.
	 */
	public static String generateCurrProcessingStr(String projectName, TaskAndResourceWrapper wrapper) {
		String currProcessingStr = new StringBuilder(OnlineTaskInfoConsts.PRJ).append(projectName).append(DOT)
				.append(OnlineTaskInfoConsts.EXEC).append(COLON).append(wrapper.getResource().getDevice().getName()).append
						(UNDERSCORE).append(wrapper.getResource().getResourceSSPName()).append(DOT).append(OnlineTaskInfoConsts.TASK)
				.append(COLON).append(OnlineTaskInfoConsts.PROCESSING_TIME).append(COLON).append(wrapper
						.getTask().getName()).append(DOT).append(OnlineTaskInfoConsts.CURRENT).toString();
		return currProcessingStr;
	}

	public static String generateMinProcessingStr(String projectName, TaskAndResourceWrapper wrapper) {
		String minProcessingStr = new StringBuilder(OnlineTaskInfoConsts.PRJ).append(projectName).append(DOT).append
				(OnlineTaskInfoConsts.EXEC).append(COLON).append(wrapper.getResource().getDevice().getName()).append
						(UNDERSCORE).append(wrapper.getResource().getResourceSSPName()).append(DOT).append(OnlineTaskInfoConsts.TASK)
				.append(COLON).append(OnlineTaskInfoConsts.PROCESSING_TIME).append(COLON).append(wrapper
						.getTask().getName()).append(DOT).append(OnlineTaskInfoConsts.MINIMUM).toString();
		return minProcessingStr;
	}

	public static String generateMaxProcessingStr(String projectName, TaskAndResourceWrapper wrapper) {
		String maxProcessingStr = new StringBuilder(OnlineTaskInfoConsts.PRJ).append(projectName).append(DOT).append
				(OnlineTaskInfoConsts.EXEC).append(COLON).append(wrapper.getResource().getDevice().getName()).append
						(UNDERSCORE).append(wrapper.getResource().getResourceSSPName()).append(DOT).append(OnlineTaskInfoConsts.TASK)
				.append(COLON).append(OnlineTaskInfoConsts.PROCESSING_TIME).append(COLON).append(wrapper
						.getTask().getName()).append(DOT).append(OnlineTaskInfoConsts.MAXIMUM).toString();
		return maxProcessingStr;
	}

}
