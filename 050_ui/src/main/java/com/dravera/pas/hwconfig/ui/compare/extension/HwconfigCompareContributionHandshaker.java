/*
 * Builds a compare-category contribution for hardware configuration models. performHandshake first
 * turns the given model into a category root: a Device or HardwareDevice goes through
 * getCategoryRoot to yield a HardwareDevice, while a Module or ModuleContainer is used as the root
 * directly. That root is then wrapped with either a failsafe or a standard content provider. The
 * choice depends on the _isFSCompare flag, which only fetchOnlyFSdata sets, so it must be called
 * before performHandshake to get the failsafe variant. containsFSdata always reports true.
 */
package com.dravera.pas.hwconfig.ui.compare.extension;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.compare.HwconfigCompareContentProvider;
import com.dravera.pas.hwconfig.ui.compare.HwconfigCompareContentProviderFS;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Compare Contribution Handshake for Hwconfig as Configurator for Devies That support Hardware Refs.
 * 
 */
public class HwconfigCompareContributionHandshaker implements ICompareContributionHandshaker {

	//flag for deciding differently Contribution for FailSafe vs Normal data 
	private boolean _isFSCompare;


	/**
	 * @see com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker#performHandshake(org.eclipse.emf.ecore.EObject,
	 *      com.dravera.pas.device.model.device.Device)
	 */
	public ICompareCategoryContribution performHandshake(EObject modelToHandshake, Device hostDeviceForReference) {
		ICompareCategoryContribution contribution = null;
		if (modelToHandshake != null) {
			EObject categoryRoot = null;
			// Any model that is none of these four types leaves categoryRoot null.
			if ((modelToHandshake instanceof Device) || (modelToHandshake instanceof HardwareDevice)) {
				// The HardwareDevice case is handled inside getCategoryRoot, so both device kinds
				// share one lookup.
				categoryRoot = getCategoryRoot(modelToHandshake);
			}
			else if ((modelToHandshake instanceof Module) || (modelToHandshake instanceof ModuleContainer)) {
				categoryRoot = modelToHandshake;
			}
			// A null root, from an unsupported type or an unresolved device, makes the method
			// return null.
			if (categoryRoot != null) {
				ICompareTreeCategoryContentProvider contentProvider;
				// The flag starts as false, so the standard provider is used until
				// fetchOnlyFSdata(true) is called.
				if (this._isFSCompare) {
					contentProvider = new HwconfigCompareContentProviderFS(categoryRoot);
				}
				else {
					contentProvider = new HwconfigCompareContentProvider(categoryRoot);
				}
				contribution = new CompareCategoryContribution(categoryRoot, contentProvider);
			}
		}
		return contribution;
	}


	/**
	 * 
	 * Returns the Category root.
	 *
	 * @param modelToHandshake - the model
	 *
	 * @return - the requested category root
	 *
	 */
	private HardwareDevice getCategoryRoot(EObject modelToHandshake) {
		HardwareDevice result = null;
		if (modelToHandshake != null) {
			// An object that is a HardwareDevice is returned as is, with no parent lookup.
			if (modelToHandshake instanceof HardwareDevice) {
				result = (HardwareDevice) modelToHandshake;
			}
			else if (modelToHandshake instanceof Device) {
				Device device = (Device) modelToHandshake;
				result = HwconfigModelUtils.getHardwareDeviceFromParent(device);
			}
		}
		return result;
	}


	/**
	 * @see com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker#containsFSdata()
	 */
	public boolean containsFSdata() {
		// This is a constant, so callers are always told that failsafe data can be fetched.
		return true;
	}


	/**
	 * @see com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker#fetchOnlyFSdata(boolean)
	 */
	public void fetchOnlyFSdata(boolean fetchFailsafeModel) {
		// The value stays in effect for every later performHandshake on this instance until it is
		// set again.
		this._isFSCompare = fetchFailsafeModel;
	}

}
