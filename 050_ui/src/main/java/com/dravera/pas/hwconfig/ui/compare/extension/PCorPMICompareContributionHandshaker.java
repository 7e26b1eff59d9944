/*
 * Creates a compare contribution only for a host device whose order number the IDDF service
 * classifies as a PC or as a PMI device. The model passed in is ignored. The host device serves as
 * both the category root and the input to the content provider. In every other case, including a
 * null host or a null order number, the method returns null.
 */
package com.dravera.pas.hwconfig.ui.compare.extension;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.ui.compare.PCorPMICompareContentProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.emf.ecore.EObject;

/**
 * Compare contribution handshaker providing a content provider for PC and PMI devices.
 * 
 */
public class PCorPMICompareContributionHandshaker implements ICompareContributionHandshaker {
	/**
	 * 
	 * @see com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker#performHandshake(org.eclipse.emf.ecore.EObject,
	 *      com.dravera.pas.device.model.device.Device)
	 */
	public ICompareCategoryContribution performHandshake(EObject modelToHandshake, Device hostDeviceForReference) {

		// Without a host device there is nothing to classify, so control falls through to the
		// final null.
		if (hostDeviceForReference != null) {

			EObject categoryRoot = hostDeviceForReference;

			// The service is fetched from the plugin registry on each call, and only when a host
			// device is given.
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

			// Checking the order number for null keeps null out of isPC and isPMIDevice. An order
			// number that matches neither check leads to the null at the else branch.
			if ((hostDeviceForReference != null) && (hostDeviceForReference.getOrderNo() != null)
					&& (ddfService.isPC(hostDeviceForReference.getOrderNo()) || ddfService.isPMIDevice(hostDeviceForReference.getOrderNo()))) {

				ICompareTreeCategoryContentProvider contentProvider = new PCorPMICompareContentProvider(
						hostDeviceForReference);

				// The root and the provider both refer to the same host device.
				return new CompareCategoryContribution(categoryRoot, contentProvider);

			} else {
				return null;
			}

		}

		return null;
	}
}
