/*
 * Lists the settings an output shows, by running on its module: its four location and text names
 * first, then its set settings. All settings are listed when allSettings is given or in a compare.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;

import java.util.Arrays;

/**
 * The settings of an output that are shown (the switch is run on its module): its equipment ID,
 * device name, location and comment, then its configured settings. In a compare all settings are
 * shown.
 */
public class HwconfigOutputDescriptorSwitch extends HwconfigSwitch<Object> {

	/** Whether the switch runs for a compare of configurations (on this thread). */
	public static final ThreadLocal<Boolean> IS_COMPARE_DESCRIPTORS_SWITCH = ThreadLocal.withInitial(() -> Boolean.FALSE);

	private final Output _output;

	private final boolean _allSettings;

	/**
	 * @param allSettings whether every setting is shown, set or not
	 */
	public HwconfigOutputDescriptorSwitch(Output output, boolean allSettings) {
		_output = output;
		_allSettings = allSettings;
	}

	@Override
	public Object caseIOModule(IOModule module) {
		// The motion monitoring flag is always false here, so attributes ending in _KFEI are never
		// listed for an output.
		return HwconfigDescriptorFilter.select(_output,
				Arrays.asList(HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName()),
				false, _allSettings || IS_COMPARE_DESCRIPTORS_SWITCH.get().booleanValue());
	}
}
