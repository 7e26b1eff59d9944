package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

/**
 * Our implementation of {@link ICMCommonViewerProvider} interface
 * 
 *
 */
public class HwconfigICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider {



	/**
	 * Builds a new list per call from the mapping type and the side name, compared ignoring case;
	 * an unknown side or unlisted type gives an empty list, and no filters are shared between
	 * calls.
	 */
	public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType,String side){
		List<ICMMappingCommonViewerFilter> filters = new ArrayList<>();
		switch (mappingType) {
		case IO_IO:
			// For IO_IO the left side keeps modules with inputs and the right side keeps modules
			// with outputs, so only input-to-output pairs are offered.
			if(side.equalsIgnoreCase("LHS")){
				filters.add(new HwconfigLHSViewerFilter());
			}else if(side.equalsIgnoreCase("RHS")){
				filters.add(new HwconfigRHSViewerFilter());
			}
			break;
		case VAR_IO:
			if(side.equalsIgnoreCase("LHS")){
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			break;
		case VAR_VAR:
			filters.add(new HwconfigRemoveUsViewerFilter());
			break;
		case VAR_MODBUS:
		case VAR_PROFIBUS:
		case VAR_ETHIP:
			// Both branches add the same filter, so for these fieldbus types hwconfig elements are
			// removed on every side.
			if(side.equalsIgnoreCase("RHS")){
				filters.add(new HwconfigRemoveUsViewerFilter());
			}else{
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			break;
		case IO_MODBUS:
		case IO_PROFIBUS:
		case IO_ETHIP:
			if(side.equalsIgnoreCase("RHS")){
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			break;
		case AGREE:
			if(side.equalsIgnoreCase("TOP")){
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			if(side.equalsIgnoreCase("BOTTOM")){
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			// In the agree view the right side is narrowed by all four filters; an element is
			// shown only if each of them selects it.
			if(side.equalsIgnoreCase("AGREERHS")){
				filters.add(new HwconfigRHSViewerFilter());
				filters.add(new NoPVMModuleViewerFilter());
				filters.add(new SafeViewerFilter());
				filters.add(new BooleanViewerFilter());
			}
			break;
		default:
			break;
		}
		return filters;
	}

	/**
	 * Claims every operation of the common viewer type, whatever its mapping type.
	 */
	public boolean provides(IOperation operation) {
		if(operation instanceof AbstractICMCommonViewerOperation){
			return true;
		}
		return false;
	}

	/**
	 * This class is used for LHS CommonViewer filter and it filters out all modules which have no inputs
	 * inside
	 * 
	 *
	 */
	private class HwconfigLHSViewerFilter extends ICMMappingCommonViewerFilter {

		/**
		 * Elements from other packages pass unless they are interfaces with aspect ID 3; hwconfig
		 * objects that are not modules also pass.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			/*
			* Only objects coming from our package are checked here
			*/
			if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
					&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
			{
				/*
				* element is from hwconfig package and from type module
				*/
				if(HwconfigPackage.eINSTANCE.getModule().isInstance(element))
				{
					Module temp = (Module) element;
					/*
					* Return true if the module has inputs
					*/
					return HwconfigDeviceIDUtils.hasInputs(temp.getMetaData().getDeviceId()); 
				}
			}
			else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)&& ((ICMInterface)element).getAspectID()==3){
				ICMInterface icmInterface = (ICMInterface) element;
				/*
				* return only if the interface is an input
				*/
				return icmInterface.isInput();
			}
			return true;
		}
	}
	
	/**
	 * This class is used for RHS CommonViewer filter and it filters out all modules which have no outputs
	 * inside
	 * 
	 *
	 */
	private class  HwconfigRHSViewerFilter extends ICMMappingCommonViewerFilter{

		/**
		 * Mirror of the left-side filter, keeping outputs instead of inputs.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			/*
			* Only objects coming from our package are checked here
			*/
			if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
					&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
			{
				/*
				* element is from hwconfig package and from type module
				*/
				if(HwconfigPackage.eINSTANCE.getModule().isInstance(element))
				{
					Module temp = (Module) element;
					/*
					* Return true if the module has outputs
					*/
					return HwconfigDeviceIDUtils.hasOutputs(temp.getMetaData().getDeviceId());
				}
			}
			else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)&& ((ICMInterface)element).getAspectID()==3){
				ICMInterface icmInterface = (ICMInterface) element;
				/*
				* return only if the interface is an output
				*/
				return icmInterface.isOutput();
			}
			return true;
		}
	}
	
	/**
	 * This class is used as CommonViewer filter and it filters out all hwconfig elements
	 * 
	 *
	 */
	private class HwconfigRemoveUsViewerFilter extends ICMMappingCommonViewerFilter {

		/**
		 * Hides every object whose EClass belongs to the hwconfig package and passes everything
		 * else, including non-EMF objects.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (EcorePackage.eINSTANCE.getEObject().isInstance(element))
			{
				/*
				* Check the package from which the object comes, if it comes from our package
				* return false
				*/
				if (HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
				{
					return false;
				}
			}
			return true;
		}

	}

	private class NoPVMModuleViewerFilter extends ICMMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Only hwconfig modules are tested; objects from other packages and other hwconfig
			// types are kept.
			if (EcorePackage.eINSTANCE.getEObject().isInstance(element))
			{
				/*
				 * Check the package from which the object comes, if it doesn't come from our package
				 * return true
				 */
				if (!HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
				{
					return true;
				}
				/*
				 * element is from hwconfig package and from type module
				 */
				if(HwconfigPackage.eINSTANCE.getModule().isInstance(element))
				{
					Module mod = (Module) element;
					/*
					 * remove all PVM modules 
					 */
					return !HwconfigDeviceIDUtils.isPVMAnalogueIOModule(mod.getMetaData().getDeviceId());
				}
			}
			return true;
		}
	}
	
	
	
	/**
	 * This class is used for filtering System/Device/FS/S in the agree view
	 * 
	 */
	private class SafeViewerFilter extends ICMMappingCommonViewerFilter {

		
		/**
		 * Resources and aspect-3 interfaces are checked only when the parent is a TreePath; at
		 * other parents they are kept.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			/**
			 * remove all not safe devices and device-components
			 */
			if(DevicePackage.eINSTANCE.getResource().isInstance(element) && parentElement instanceof TreePath){
				Resource s = (Resource) element;
				if(s.getSafetytype() == Safetytype.SAFE){
					return true;
				}else{
					return false;
				}
			}else if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
					&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())
					&& HwconfigPackage.eINSTANCE.getModule().isInstance(element))
			{
				/*
				 * element is from hwconfig package and from type module
				 */
				Module mod = (Module) element;
				/*
				 * Return true if it is a Safe Module
				 */
				return HwconfigDeviceIDUtils.isFSModule(mod.getMetaData().getDeviceId());
			}
			/*
			 * SafeICMInterfaces
			 */
			else if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)&& ((ICMInterface)element).getAspectID()==3 && parentElement instanceof TreePath){
				ICMInterface s = (ICMInterface) element;
				if(s.getSafetytype() == Safetytype.SAFE)
				{
					return true;
				}else{
					return false;
				}
			}
			return true;
		}
	}
	
	/**
	 * This class is used for filtering all non Bool (BOOL 1-Bit in this case) elements in the
	 * agree view
	 * 
	 */
	private class BooleanViewerFilter extends ICMMappingCommonViewerFilter {

		
		/**
		 * An aspect-3 interface under a TreePath is kept if any leaf in its flattened variable
		 * tree has datatype "BOOL"; one with no such leaf, or no variables at all, is hidden.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)&& ((ICMInterface)element).getAspectID()==3 && parentElement instanceof TreePath)
			{
				
				/*
				 * List to hold all sub IMVariable (flat list)
				 */
				List<IMAbstractVariable> subVariables = new ArrayList<IMAbstractVariable>();
				ICMInterface icmInterface = (ICMInterface) element;
				StructUtils.flattenAbstractVariable(subVariables, icmInterface);
				// Returns at the first BOOL match, so the rest of the list is not checked.
				for(IMAbstractVariable temp : subVariables){
					/*
					 * Check for Bool var
					 */
					if(DatatypeUtilities.getStringForDatatype(temp.getDatatype()).equals("BOOL")){
						return true;
					}
				}
				return false;
			}
			return true;
		}
	}
	

}
