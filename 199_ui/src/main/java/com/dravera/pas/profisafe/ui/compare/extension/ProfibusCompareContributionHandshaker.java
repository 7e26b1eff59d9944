/*
 * Builds the Profibus category for the device compare tree. performHandshake resolves the device's
 * ProfibusConfiguration and wraps it, together with a tree content provider, in a
 * CompareCategoryContribution. The isFSCompare flag, set through fetchOnlyFSdata, chooses between
 * the failsafe provider and the plain one, so it must be set before the handshake it should
 * affect. The flag stays on the instance and also applies to later handshakes.
 */
package com.dravera.pas.profisafe.ui.compare.extension;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.compare.ProfibusCompareContentProvider;
import com.dravera.pas.profisafe.ui.compare.ProfibusCompareContentProviderFs;

import org.eclipse.emf.ecore.EObject;

public class ProfibusCompareContributionHandshaker implements
		ICompareContributionHandshaker {

	private boolean isFSCompare;
	
	public ProfibusCompareContributionHandshaker() {
		
	}
	
	@Override
	public ICompareCategoryContribution performHandshake(EObject model, Device device) {
		// The result stays null when an argument is null, when the model is neither a Device nor a
		// ProfibusConfiguration, or when no configuration is found.
		ICompareCategoryContribution contribution = null;
		if (model != null && device != null) {
			boolean canProvideContent = model instanceof Device || model instanceof ProfibusConfiguration;
			if (canProvideContent) {

				ProfibusConfiguration profibusModel = getCategoryRoot(model, device);
				if (profibusModel != null) {

					// The provider depends on the last value passed to fetchOnlyFSdata; before any
					// such call the field is false, which selects the plain provider.
					ACompareTreeCategoryContentProvider provider = isFSCompare ? 
							new ProfibusCompareContentProviderFs(profibusModel, isFSCompare) :
							new ProfibusCompareContentProvider(profibusModel);
					
					contribution = new CompareCategoryContribution(profibusModel, provider);
				}
			}
		}
		return contribution;
	}

	/**
	 * get ProfibusConfiguration
	 * @param model
	 * @param device
	 * @return profibusConfiguration
	 */
	private ProfibusConfiguration getCategoryRoot(EObject model, Device device) {
		
		ProfibusConfiguration pConfig = null;
		if (model != null) {
			if (model instanceof ProfibusConfiguration) {
				// For a configuration model, the root is looked up through the device argument
				// rather than taken from the model itself.
				pConfig = ProfibusDomainLogic.getProfibusConfiguration(device);
			} else if (model instanceof Device) {
				pConfig = ProfibusDomainLogic.getProfibusConfiguration((Device) model);
			}
		}
		return pConfig;
	}

	@Override
	public boolean containsFSdata(){
		// Reports failsafe data unconditionally, whatever the model or device.
		return true;
	}

	@Override
	public void fetchOnlyFSdata(boolean isFs) {
		isFSCompare = isFs;
	}
}
