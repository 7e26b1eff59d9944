/*
 * Holds the string pieces used to build the watch keys for task processing time, task state and
 * program memory. It also holds the poll period given to the adaptive poll strategy, and the
 * status codes written into a task's state entry before or instead of a device value.
 */
package com.dravera.pas.network.online.taskinfo.utils;

public interface OnlineTaskInfoConsts {
	
	public static final String PRJ = "prj::";
	public static final String EXEC = "exec";
	public static final String TASK = "task";
	public static final String PROCESSING_TIME = "ProcessingTime";
	public static final String STATE = "State";
	public static final String MINIMUM = "Minimum";
	public static final String MAXIMUM = "Maximum";
	public static final String CURRENT = "Current";
	
	public static final String MEMORY_USED = "UserProgramMemoryUsed";
	public static final String MEMORY_SIZE = "UserProgramMemorySize";
	
	public static final int POLL_PERIOD_MS = 1000;
	
	public static final String PSS_4000 = "pss4000.net::";
	public static final String DEVICE = "Device";
	public static final String ST_RESOURCE = "ST-Resource";
	public static final String FS_RESOURCE = "FS-Resource";
	
	// Task status codes stored in place of a real status value
		public static final int CONTACTING = 100;
		public static final int UNREACHABLE = 101;
		public static final int SYNCERROR = 102;
		
}
