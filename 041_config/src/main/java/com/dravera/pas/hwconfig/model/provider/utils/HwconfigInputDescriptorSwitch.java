/*
 * Lists the settings an input shows, by running on its module. The four location and text names
 * always come first, then its set settings. An input of a motion monitoring module lists all of
 * its motion monitoring settings instead. In a compare, or with allSettings, unset settings are
 * shown too.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;

import java.util.Arrays;

/**
 * The settings of an input that are shown, by the kind of its module (the switch is run on the
 * module): its equipment ID, device name, location and comment, then its configured settings (a
 * motion monitoring module's inputs: all their motion monitoring settings). In a compare all
 * settings are shown.
 */
public class HwconfigInputDescriptorSwitch extends HwconfigSwitch<Object> {

	/** Whether the switch runs for a compare of configurations (on this thread). */
	public static final ThreadLocal<Boolean> IS_COMPARE_DESCRIPTORS_SWITCH = ThreadLocal.withInitial(() -> Boolean.FALSE);

	private final Input _input;

	private final boolean _allSettings;

	/**
	 * @param allSettings whether every setting is shown, set or not
	 */
	public HwconfigInputDescriptorSwitch(Input input, boolean allSettings) {
		_input = input;
		_allSettings = allSettings;
	}

	@Override
	public Object caseIOModule(IOModule module) {
		// A module without metadata, or whose device ID is not recognised as a motion monitoring
		// module, is treated as a plain module.
		boolean kfei = module.getMetaData() != null && HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId());
		// For example, with an input of a motion monitoring module, every attribute ending in
		// _KFEI is added after the four fixed names. With a plain module outside a compare, only
		// set non-motion-monitoring attributes follow them.
		return HwconfigDescriptorFilter.select(_input,
				Arrays.asList(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName(),
						HwconfigPackage.Literals.INPUT__COMMENT.getName()),
				kfei, _allSettings || IS_COMPARE_DESCRIPTORS_SWITCH.get().booleanValue());
	}
}
