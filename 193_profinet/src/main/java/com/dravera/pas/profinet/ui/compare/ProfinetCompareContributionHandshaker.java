/*
 * Decides whether the Profinet compare category applies. If the model is a Device or a
 * ProfinetConfiguration, and the given device holds a Profinet configuration, it returns a
 * contribution pairing that configuration with a new ProfinetCompareContentProvider. In every
 * other case it returns null.
 */
package com.dravera.pas.profinet.ui.compare;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import org.eclipse.emf.ecore.EObject;

public class ProfinetCompareContributionHandshaker implements ICompareContributionHandshaker{
	
	@Override
	public ICompareCategoryContribution performHandshake(EObject model, Device device) {
		CompareCategoryContribution contribution = null;
		
		if (model != null && device != null && (model instanceof Device || model instanceof ProfinetConfiguration)) {
			// The configuration is always looked up on the device argument, not taken from the
			// model, even when the model is itself a configuration.
			ProfinetConfiguration profinetConfiguration = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class);
			if (profinetConfiguration != null) {
				ICompareTreeCategoryContentProvider cp = new ProfinetCompareContentProvider(profinetConfiguration);
				contribution = new CompareCategoryContribution(profinetConfiguration, cp);
			}
		}
		return contribution;
	}

}
