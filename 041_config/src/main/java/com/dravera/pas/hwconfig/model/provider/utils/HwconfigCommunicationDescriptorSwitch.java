/*
 * Gives the key appendage for a communication's labels when run on a module: an I/O module that
 * holds the communication answers with the empty appendage, which selects the general label keys.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;

/**
 * The texts of a communication (the switch is run on its module): the appendage of the resource
 * keys of its labels. The communications of all modules use the general labels, whose keys have
 * no appendage.
 */
public class HwconfigCommunicationDescriptorSwitch extends HwconfigSwitch<Object> {

	private final Communication _communication;

	public HwconfigCommunicationDescriptorSwitch(Communication communication) {
		_communication = communication;
	}

	@Override
	public Object caseIOModule(IOModule module) {
		// Membership is decided by contains on the module's communications. A module that does not
		// hold this communication gives null instead of an appendage.
		return module.getCommunications().contains(_communication) ? "" : null; //$NON-NLS-1$
	}
}
