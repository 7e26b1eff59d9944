/*
 * Identifiers and layout values for the runtime variable configuration table; each identifier but
 * SSP_TBLOCK_ID extends block_vc_61131, and SSP_TBLOCK_ID has the same value as in
 * InstanceTableConstants.
 */
package com.dravera.ssp.compiler.constants;

public class VarConfigTableConstants
{
	public static final String SSP_TBLOCK_ID = "ssp.static.platform.plc.runtime.block.v1";
	public static final String SSP_TBLOCK_VAR_CONFIG_ID  ="ssp.static.platform.plc.runtime.block_vc_61131.v1";
	public static final String SSP_TBLOCK_VAR_CONFIG_INSTANCE_DATA_ID="ssp.static.platform.plc.runtime.block_vc_61131.instancedata.v1";
	public static final String SSP_TBLOCK_VAR_CONFIG_RAM_VARIABLE_ID="ssp.static.platform.plc.runtime.block_vc_61131.instancedata.ram_variable.v1";
	public static final String SSP_TBLOCK_VAR_CONFIG_NV_VARIABLE_ID="ssp.static.platform.plc.runtime.block_vc_61131.instancedata.nv_variable.v1";
	public static final String SSP_TBLOCK_VAR_CONFIG_FUNCTION_REFERENCE_ID  ="ssp.static.platform.plc.runtime.block_vc_61131.instancedata.function_reference.v1";

	/**
	 * All three values are 4 but name different quantities, so changing one does not imply
	 * changing the others.
	 */
	public static final int CODE_INDEX_SIZE = 4;
	public static final int OFFSET_OF_CODE_INDEX = 4;
	public static final int OFFSET_OF_DYNAMIC_OUTPUT_MASK = 4;
}
