/*
 * Shared constants for the Profibus model: kind keys, PROFIsafe address bounds, failsafe module
 * limits and file extension.
 */
package com.dravera.pas.profibus.model;

public interface IProfibusConstants {
	public String FS = "FS";
	public String ST = "ST";
	public String F_IWA4_OWA4 = "F_IWA4_OWA4";
	public String F_32IX_32IX_32OX_32OX = "F_32IX_32IX_32OX_32OX";
	public String F_32IX_IWA2_32OX_OWA2 = "F_32IX_IWA2_32OX_OWA2";

	/**
	 * Boxed Integer fields; compare them with equals or unboxing, not ==.
	 */
	public Integer PROFIsafe_ADDRESS_MIN = 1;
	public Integer PROFIsafe_ADDRESS_MAX = 65534;
	public Integer MAX_F_MODULES = 1;
	public int MODULES_REQUIRED_FOR_FMODULE = 5;
	public int OUTPUT_BYTES_REQUIRED_FOR_FMODULE = 24;
	public int INPUT_BYTES_REQUIRED_FOR_FMODULE = 24;
	public String PROFIBUS_FILE_EXTN = "profibus";

}
