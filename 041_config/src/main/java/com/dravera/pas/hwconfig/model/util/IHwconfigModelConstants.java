package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.ecore.EAttribute;

/**
 * How the hardware configuration's boolean settings read: the features whose true and false are
 * shown as yes and no, as on and off, or as right and left (all others as true and false).
 */
public interface IHwconfigModelConstants {

	/** Settings read as yes or no. */
	EAttribute[] YES_NO_LIST = { HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING,
			HwconfigPackage.Literals.INPUT__USER_SCALING, HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION,
			HwconfigPackage.Literals.INPUT__RANGE_MONITORING, HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE };

	/** Settings read as on or off. */
	EAttribute[] ON_OFF_LIST = { HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED,
			HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI,
			HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI };

	/** Settings read as right (true) or left (false). */
	EAttribute[] LEFT_RIGHT_LIST = { HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION };
}
