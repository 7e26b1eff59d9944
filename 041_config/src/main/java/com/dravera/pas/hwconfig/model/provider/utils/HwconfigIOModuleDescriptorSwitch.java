/*
 * Lists the module settings an I/O module shows: its IP address first when it has one, then its
 * set hardware configuration attributes, minus the location and text settings that are shown in
 * sections of their own.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The module settings of an I/O module that are shown: its configured settings and, when it has
 * one, its IP address.
 */
public class HwconfigIOModuleDescriptorSwitch extends HwconfigSwitch<Object> {

	private final Module _module;

	public HwconfigIOModuleDescriptorSwitch(Module module) {
		_module = module;
	}

	@Override
	public Object caseIOModule(IOModule module) {
		List<String> always = new ArrayList<String>();
		// The IP address is forced in only when it is non-null and non-empty, even if it would not
		// otherwise count as set.
		if (_module.getIPAddress() != null && !_module.getIPAddress().isEmpty()) {
			always.add(HwconfigPackage.Literals.MODULE__IP_ADDRESS.getName());
		}
		// The names are read from the module given to the constructor, not from the switched
		// object, which only selects this case. Motion monitoring settings are excluded, and only
		// set ones are listed.
		List<String> names = new ArrayList<String>(Arrays.asList(HwconfigDescriptorFilter.select(_module, always, false, false)));
		// the module's location and texts are shown in sections of their own
		names.removeAll(Arrays.asList(HwconfigPackage.Literals.MODULE__EQUIPMENT_ID.getName(),
				HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION.getName(),
				HwconfigPackage.Literals.MODULE__DEVICE_NAME.getName(), HwconfigPackage.Literals.MODULE__COMMENT.getName()));
		// The result is returned as a String array, in the same form
		// HwconfigDescriptorFilter.select gives.
		return names.toArray(new String[names.size()]);
	}
}
