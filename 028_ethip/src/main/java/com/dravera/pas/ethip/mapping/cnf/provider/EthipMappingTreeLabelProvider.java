/*
 * Supplies icons and styled labels for the Ethernet/IP mapping tree. Assemblies are labelled with
 * their instance number through localized messages, modules with their index, name and data type,
 * and interfaces according to the module or IO point that owns them. When an interface, or the
 * complex variable it belongs to, has a mapping, getStyledText adds a background colour chosen by
 * the interface direction. getModuleIndex and checkForMappings are the shared helpers, and
 * elements that are not handled get null text.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import static com.dravera.pas.ethip.edit.EthipEditUtil.getDataTypeDisplayName;

import com.dravera.pas.ethip.gui.Activator;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Implements IStyledLabelProvider so a viewer can wrap it in DelegatingStyledCellLabelProvider.
 */
public class EthipMappingTreeLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider{
	
	@Override
	public Image getImage(final Object element) {
			if (EthipPackage.eINSTANCE.getEthipModule().isInstance(element)) {
				final EthipModule module = (EthipModule)element;
				// A module whose parent is an input assembly gets one icon; any other parent,
				// including none, gets the other.
				if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(module.getParent())) {
					return Activator.getDefault().getImageFromRegistry("icons/standardinput.gif");//$NON-NLS-1$
				}
				return Activator.getDefault().getImageFromRegistry("icons/standardoutput.gif");//$NON-NLS-1$
			} else if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(element)) {
				return Activator.getDefault().getImageFromRegistry("icons/standard-output.gif");//$NON-NLS-1$
			} else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element)) {
				return Activator.getDefault().getImageFromRegistry("icons/standard-input.gif");//$NON-NLS-1$
			}
			// Elements not matched above use the base provider's image.
			return super.getImage(element);
	}

	@Override
	public StyledString getStyledText(Object element) {
		boolean isMapped = false;
		String displayString = null;

		if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(element)) {
			// NLS.bind inserts the instance number in place of the message's first placeholder.
			displayString = NLS.bind(Messages.Ethip_MappingTree_StInputAssemblyType, ((StInputAssembly) element).getInstanceNbr());
			return new StyledString(displayString); 
		}
		
		if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element)) {
			displayString = NLS.bind(Messages.Ethip_MappingTree_StOutputAssemblyType, ((StOutputAssembly) element).getInstanceNbr());
			return new StyledString(displayString);
		}

		if (EthipPackage.eINSTANCE.getEthipModule().isInstance(element)) {
			final EthipModule ethipModule = (EthipModule) element;
			// The index is empty when the module has no assembly parent, so the label then begins
			// with " : ".
			String modIndex = getModuleIndex(ethipModule);
			
			// For example, a module at position 2 named M yields "2 : M : " followed by its first
			// IO point's data type; at least one IO point is required.
			displayString = String.format("%s : %s : %s",modIndex , ethipModule.getModuleName(),getDataTypeDisplayName((IMAbstractVariable) ethipModule.getIoPoints().get(0))); //$NON-NLS-1$
            
			// Array modules are not highlighted here, since the content provider shows them as
			// their interface node, which the interface branch highlights.
			if ( !StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray() ) {
				final ICMInterface icmInterface = ((EthipIOPoint) ethipModule.getIoPoints().get(0)).getContainingICMInterface();
				isMapped = checkForMappings(icmInterface);
				if (isMapped) {
					return new StyledString(displayString, new StyledString.Styler() {
						@Override
						public void applyStyles(TextStyle textStyle) {
							// The colour is chosen when painting: input interfaces get
							// MAPPED_AND_ENABLED and all others get MAPPED_AND_DISABLED.
							if (icmInterface.isInput()) {
								textStyle.background = MAPPED_AND_ENABLED;
							}else {
								textStyle.background = MAPPED_AND_DISABLED;
							}
						}
					});
				}
				return new StyledString(displayString);
			}
			return new StyledString(displayString);
		}

		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			final ICMInterface icmInterface = (ICMInterface) element;
			final IMInterface domainObj = IAMServicesControllerHelper.getDomainInterface(icmInterface);
			isMapped = checkForMappings(icmInterface);
			
			// Requires the domain object to be an EthipIOPoint; otherwise Assert throws
			// AssertionFailedException.
			Assert.isTrue(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(domainObj));
			EthipIOPoint ethipIOPoint = (EthipIOPoint)domainObj;
			if (EthipPackage.eINSTANCE.getEthipModule().isInstance(ethipIOPoint.getParent())){
				EthipModule ethipModule = (EthipModule) ethipIOPoint.getParent();
				String modIndex = getModuleIndex(ethipModule);
				
				// These four module names get a fixed prefix and no index.
				if (ethipModule.getModuleName().equals("IW") || ethipModule.getModuleName().equals("ID")) { //$NON-NLS-1$ //$NON-NLS-2$
					displayString = String.format("%s : %s","InputData",getDataTypeDisplayName(icmInterface));  //$NON-NLS-1$
				}else if (ethipModule.getModuleName().equals("OW") || ethipModule.getModuleName().equals("OD") ) { //$NON-NLS-1$ //$NON-NLS-2$
					displayString = String.format("%s : %s","OutputData",getDataTypeDisplayName(icmInterface));  //$NON-NLS-1$
				}else {
					displayString = String.format("%s : %s : %s",modIndex , ethipModule.getModuleName(),getDataTypeDisplayName(icmInterface)); //$NON-NLS-1$
				}
			}else {
				String ioString = null;
				if (ethipIOPoint.isInput()) {
					ioString = "InputData";//$NON-NLS-1$ 
				} else { 
					ioString = "OutputData";//$NON-NLS-1$ 
				}
				// No separator is added between the prefix and the name. For example, an input
				// point named 3 gives "InputData3 : " followed by the type.
				displayString = String.format("%s%s : %s", ioString,ethipIOPoint.getName(), getDataTypeDisplayName(icmInterface)); //$NON-NLS-1$
			}
			
			if (isMapped) {
				return new StyledString(displayString, new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						if (icmInterface.isInput()) {
							textStyle.background = MAPPED_AND_ENABLED;
						} else {
							textStyle.background = MAPPED_AND_DISABLED;
						}
					}
				});
			}
			return new StyledString(displayString); 
		}

		return null;
	}

	/**
	 * Returns true if the interface itself is mapped, or if it is part of a complex variable whose
	 * direct parent is mapped. Only one level up is checked; every other case returns false.
	 */
	private boolean checkForMappings(IMInterface inter) {
		boolean isMapped = false;
		if (ICMMappingUtils.isIMInterfaceMapped(inter)) {
			return true;
		}else {
			if ( inter instanceof IMAbstractVariable ) {
				final IMAbstractVariable var = (IMAbstractVariable) inter;
				if ( var.isPartOfComplexVariable() && ICMMappingUtils.isIMInterfaceMapped(var.getVariableParent()) ) {
					return true;
				}
			}
		}
		return isMapped;
	}
	
	
	private String getModuleIndex(EthipModule ethipModule) {
		// A null module fails here with AssertionFailedException.
		Assert.isNotNull(ethipModule);
		String modIndex = "";//$NON-NLS-1$
		
		if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(ethipModule.getParent())){
			StInputAssembly inAssembly = (StInputAssembly)ethipModule.getParent();
			EList<EthipModule> moduleList = inAssembly.getInputModuleList();

			// The contains check keeps indexOf from producing "-1". A module missing from the
			// list, or whose parent is neither assembly type, gets "". For example, the first
			// module gives "0".
			if (moduleList.contains(ethipModule)){
				modIndex = Integer.toString(moduleList.indexOf(ethipModule));
			}
		}else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(ethipModule.getParent())){
			StOutputAssembly outAssembly = (StOutputAssembly)ethipModule.getParent();
			EList<EthipModule> moduleList = outAssembly.getOutputModuleList();

			if (moduleList.contains(ethipModule)){
				modIndex = Integer.toString(moduleList.indexOf(ethipModule));
			}
		}
		
		return modIndex;
	}

	
	
	
}
