/*
 * Decides which elements the EtherNet/IP navigator shows when filtering by TOP agreements. Output
 * assemblies and modules are always hidden. An ICM interface that wraps an EtherNet/IP module of
 * the EtherNet/IP aspect is shown only if it is a BOOL input. Every other element passes.
 */
package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.Viewer;

/**
 * This class is intended to Filter the EtherNet/IP Navigator View based on TOP
 * Agreements
 * 
 */
public class EthipTopAgreeViewerFilter extends AbstractMappingCommonViewerFilter {

	/**
	 * Method to filter the EtherNet/IP Navigator view elements
	 */
	@Override
	public boolean select(Viewer parentViewer, Object parentElement, Object element) {
		
		if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element)) {
			return false;
		} else if (EthipPackage.eINSTANCE.getEthipModule().isInstance(element)) {
			return false;
		} else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			// Only interfaces whose wrapped domain object belongs to the EtherNet/IP model are
			// examined further; interfaces of other packages fall through and stay visible.
			if (EthipPackage.eINSTANCE.equals(
					((ICMInterface) element).getContainedDomainObject().eClass().getEPackage())) {
				ICMInterface icmInterface = (ICMInterface) element;
				// aspect ID 13 is the EtherNet/IP aspect
				if (icmInterface.getAspectID() == 13) {
					// A domain object of the EtherNet/IP package that is not a module, or an
					// interface of another aspect, reaches the final return and stays visible.
					if (((ICMInterface) element).getContainedDomainObject() instanceof EthipModule) {
						EthipModule ethipModule = (EthipModule) ((ICMInterface) element).getContainedDomainObject();
						// Both conditions must hold, so an output, or an input of any type other
						// than BOOL, is hidden.
						if ((icmInterface.isInput()) && (DatatypeUtilities.BOOL_INTERFACE.equals(
								ethipModule.getDataType()))) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
