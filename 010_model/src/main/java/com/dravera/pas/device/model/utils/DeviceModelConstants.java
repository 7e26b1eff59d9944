package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.device.DevicePackage;

import org.eclipse.emf.ecore.EAttribute;

/**
 * DeviceModelConstants Constants for the pas device model.
 * 
 */
public final class DeviceModelConstants {

	/**
	 * The device order number, which is used to determine the creation of a
	 * PSSU device.
	 */
	public static final String PSSU_H_M_F_DP_ETH_SD_PRODUCT_CLASS = "312060"; //$NON-NLS-1$

	/**
	 * The device order number, which is used to determine the creation of a
	 * PSSU device.
	 */
	public static final String PSSU_H_M_F_DP_SN_SD_PRODUCT_CLASS = "312065"; //$NON-NLS-1$

	/**
	 * The constant for performance class.
	 */
	public static final String PERFORMANCE_CLASS_PC = "PC"; //$NON-NLS-1$

	/**
	 * The constant for performance class.
	 */
	public static final String PERFORMANCE_CLASS_PMI5 = "PMI 5"; //$NON-NLS-1$

	/**
	 * The constant for performance class.
	 */
	public static final String PERFORMANCE_CLASS_PMI4 = "PMI 4"; //$NON-NLS-1$
	/**
	 * Private so the class is never instantiated; it only holds constants.
	 */
	private DeviceModelConstants() {
	}
	// /////////////////////////////////////////////////////////////////////////
	// / VALIDATION
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * VALIDATE_MODEL Check for this flag, if the model should be validated.
	 */
	public static final boolean VALIDATE_MODEL = true;

	/**
	 * THROW_VALIDATION_FAILURE Flag whether validation failures should be
	 * thrown. Disabled by default.
	 */
	public static boolean THROW_VALIDATION_FAILURE = false;

	/**
	 * Non-final, so other code may reassign it and every reader sees the change.
	 */
	public static final String CHANGE_DEVICE_OPERATION_ID = "CHANGE_DEVICE_OPERATION_ID";

	/**
	 * Non-final shared placeholder shown for values that cannot be resolved; reassigning it
	 * changes the text everywhere.
	 */
	public static String UNKNOWN = "?"; //$NON-NLS-1$
	
	/**
	 * YES_NO_LIST contains the list of boolean typed attribute
	 * devicePackage that has yes/no literals.
	 */
	public static final EAttribute[] YES_NO_LIST = {
		DevicePackage.Literals.DEVICE__BIND_TO_SD_CARD,
	};
	
	/**
	 * SNP_MODE_LIST contains the list of device attributes
	 * that have scheduling mode literals.
	 */
	public static final EAttribute[] SNP_MODE_LIST = {
		DevicePackage.Literals.DEVICE__SNP_SCHEDULING_MODE,
	};
}
