/*
 * Fixed values and identifiers for the runtime instance table: the global instance has number 0,
 * and its parent number and offset, like the root node's, are 4294967295, the largest unsigned
 * 32-bit value.
 */
package com.dravera.ssp.compiler.constants;

public class InstanceTableConstants
{
	public static final long	GLOBAL_INSTANCE_NUMBER				= 0;
	public static final long	GLOBAL_PARENT_INSTANCE_NUMBER		= 4294967295L;
	public static final long	GLOBAL_OFFSET_IN_PARENT_INSTANCE	= 4294967295L;

	/**
	 * 65535 is the largest unsigned 16-bit value.
	 */
	public static final int		GLOBAL_TASK_NUMBER					= 65535;
	public static final long	GLOBAL_CODE_INDEX					= 0;

	public static final long	ROOT_NODE_PARENT_INSTANCE_NUMBER		= 4294967295L;
	public static final long	ROOT_NODE_OFFSET_IN_PARENT_INSTANCE		= 4294967295L;

	
	public static final String SSP_TBLOCK_ID = "ssp.static.platform.plc.runtime.block.v1";
	public static final String SSP_TBLOCK_INSTANCE_TABLE_ID = "ssp.static.platform.plc.runtime.block_it_61131.v1";
	public static final String SSP_TBLOCK_INSTANCE_TABLE_ROW_ID = "ssp.static.platform.plc.runtime.block_it_61131.row.v1";

	public static final String GLOBAL_INSTANCE_NAME				= "__global_instance";
}
