/*
 * Supplies filters for the common mapping viewer: the provider accepts any
 * AbstractMappingCommonViewerOperation and, for a given mapping type and side, returns a newly
 * built list of private filter instances. Each filter first unwraps an HwconfigAbsVarWrapper,
 * except NoPVMModuleViewerFilter, which tests the element as given. Hwconfig Module objects are
 * then judged by the device id in their metadata, and IM variables with aspect ID 3 by direction,
 * safety type or datatype. Any other element passes. The filters hold no fields, so the instances
 * in a list share no state.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.logic.logicaladdress.HwconfigAbsVarWrapper;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

public class HwconfigMappingCommonViewerProvider extends AbstractProvider implements
               MappingCommonViewerProvider {

@Override
public boolean provides(final IOperation operation) {
   	// Only the operation's type is checked, never its mapping type or side; any other operation is
   	// declined.
   	if (operation instanceof AbstractMappingCommonViewerOperation) {
      	return true;
   	}

   	return false;
}

@Override
public List<AbstractMappingCommonViewerFilter> getFilters(final CompleteMappingEditorConstants.MappingType mappingType, final MappingSide side) {
   	// Types not listed below, or a side that a type does not handle (for example IO_IO with side
   	// COMMON), give back an empty list.
   	List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
   	switch (mappingType) {
      	// IO_IO splits by direction: the left side keeps input-capable modules and input
      	// variables, the right side keeps output ones.
      	case IO_IO:
         	if (side == MappingSide.LEFT) {
            	filters.add(new HwconfigLHSViewerFilter());
         	} else if (side == MappingSide.RIGHT) {
            	filters.add(new HwconfigRHSViewerFilter());
         	}
         	break;
      	// For VAR_IO only the left side hides hwconfig objects; the right side gets no filter.
      	case VAR_IO:
         	if (side == MappingSide.LEFT) {
            	filters.add(new HwconfigRemoveUsViewerFilter());
         	}
         	break;
      	case VAR_VAR:
        	filters.add(new HwconfigRemoveUsViewerFilter());
			 break;
      	// With a variable side and a fieldbus side, hwconfig objects are hidden on both sides, as
      	// for VAR_VAR.
      	case VAR_MODBUS:
      	case VAR_PROFIBUS:
      	case VAR_ETHIP:
      	case VAR_PROFINET:
         	filters.add(new HwconfigRemoveUsViewerFilter());
			break;
      	// With IO on the left, only the right side drops hwconfig objects; the left side is left
      	// unfiltered.
      	case IO_MODBUS:
      	case IO_PROFIBUS:
      	case IO_ETHIP:
      	case IO_PROFINET:
         	if (side == MappingSide.RIGHT) {
            	filters.add(new HwconfigRemoveUsViewerFilter());
         	}
         	break;
		case AGREE:
			if (side == MappingSide.STANDARD) {
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			if (side == MappingSide.SAFE) {
				filters.add(new HwconfigRemoveUsViewerFilter());
			}
			// COMMON stacks four filters: output capability, FS modules with SAFE variables,
			// exclusion of PVM analogue IO modules, and the datatype check.
			if (side == MappingSide.COMMON) {
				filters.add(new HwconfigRHSViewerFilter());
				filters.add(new SafeViewerFilter());
				filters.add(new NoPVMModuleViewerFilter());
				filters.add(new BooleanViewerFilter());
			}
			break;
		default:
			break;
	}
   	return filters;
}

/**
 * Keeps FS modules and, under a tree path, aspect-3 variables whose datatype string is one of five
 * names; any other element passes.
 */
private class BooleanViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, Object element) {

		// The wrapper is swapped for its variable so the type checks below see the model object
		// itself.
		if (element instanceof HwconfigAbsVarWrapper) {
			element = ((HwconfigAbsVarWrapper) element).unWrapVariable();
		}

		// The package test confirms the element belongs to the hwconfig model before the Module
		// test and cast.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())
				&& HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
			Module module = (Module) element;
			return HwconfigDeviceIDUtils.isFSModule(module.getMetaData().getDeviceId());
		}
		// Variables are judged only when the parent is a TreePath; with any other parent they
		// reach the final true.
		if (element instanceof IMVariable && ((IMVariable) element).getAspectID() == 3) {
			if (parentElement instanceof TreePath) {
				HwconfigIMVariable hwconfigIMVar = (HwconfigIMVariable) element;
				// The datatype string can equal at most one of the five literals, so the XOR chain
				// is true exactly when one matches: "BOOL" gives true, "INT" gives false.
				boolean result = DatatypeUtilities.getStringForDatatype(hwconfigIMVar.getDatatype()).equals("FS_O_DO") ^ //$NON-NLS-1$
						DatatypeUtilities.getStringForDatatype(hwconfigIMVar.getDatatype()).equals("FS_O_FAU") ^ //$NON-NLS-1$
						DatatypeUtilities.getStringForDatatype(hwconfigIMVar.getDatatype()).equals("FS_O_FCU") ^ //$NON-NLS-1$
						DatatypeUtilities.getStringForDatatype(hwconfigIMVar.getDatatype()).equals("ARRAY") ^ //$NON-NLS-1$
						DatatypeUtilities.getStringForDatatype(hwconfigIMVar.getDatatype()).equals("BOOL"); //$NON-NLS-1$
				return result;
			}
		}
		return true;
	}
	
}

/**
 * Hwconfig modules pass only if their device id has inputs; other hwconfig objects fall through to
 * true.
 */
private class HwconfigLHSViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, Object element) {
		if (element instanceof HwconfigAbsVarWrapper) {
			element = ((HwconfigAbsVarWrapper) element).unWrapVariable();
		}

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			if (HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
				Module temp = (Module) element;
				return HwconfigDeviceIDUtils.hasInputs(temp.getMetaData().getDeviceId());
			}
		} else if (element instanceof IMInterface && ((IMInterface) element).getAspectID() == 3) {
			HwconfigIMVariable interface1 = (HwconfigIMVariable) element;
			return interface1.isInput();
		}
		return true;
	}
}

/**
 * Mirrors the left-side filter: modules need outputs by device id, and aspect-3 variables must be
 * outputs.
 */
private class HwconfigRHSViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, Object element) {
		if (element instanceof HwconfigAbsVarWrapper) {
			element = ((HwconfigAbsVarWrapper) element).unWrapVariable();
		}

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			if (HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
				Module temp = (Module) element;
				return HwconfigDeviceIDUtils.hasOutputs(temp.getMetaData().getDeviceId());
			}
		} else if (element instanceof IMVariable && ((IMVariable) element).getAspectID() == 3) {
			HwconfigIMVariable hwconfigIMVar = (HwconfigIMVariable) element;
			return hwconfigIMVar.isOutput();
		}
		return true;
	}
}

/**
 * Keeps only elements that are not EObjects of the hwconfig package, so hwconfig modules, and
 * wrappers whose unwrapped variable is one, are hidden.
 */
private class HwconfigRemoveUsViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, Object element) {
		if (element instanceof HwconfigAbsVarWrapper) {
			element = ((HwconfigAbsVarWrapper) element).unWrapVariable();
		}

		// The short-circuit makes the EObject cast run only after the instance check has
		// succeeded.
		return !EcorePackage.eINSTANCE.getEObject().isInstance(element)
				|| !HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage());
	}
}

/**
 * Hides hwconfig modules whose device id marks a PVM analogue IO module; every other element
 * passes.
 */
private class NoPVMModuleViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
			if (HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
				Module temp = (Module) element;
				return !HwconfigDeviceIDUtils.isPVMAnalogueIOModule(temp.getMetaData().getDeviceId());
			}
		}
		return true;
	}
}

/**
 * Same module rule as BooleanViewerFilter, but variables under a tree path are judged by safety
 * type instead of datatype.
 */
private class SafeViewerFilter extends AbstractMappingCommonViewerFilter {

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, Object element) {

		if (element instanceof HwconfigAbsVarWrapper) {
			element = ((HwconfigAbsVarWrapper) element).unWrapVariable();
		}
		
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
				&& HwconfigPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())
				&& HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
			Module temp = (Module) element;
			return HwconfigDeviceIDUtils.isFSModule(temp.getMetaData().getDeviceId());
		}
		if (element instanceof IMVariable && ((IMVariable) element).getAspectID() == 3) {
			if (parentElement instanceof TreePath) {
				HwconfigIMVariable hwconfigIMVar = (HwconfigIMVariable) element;
				// Any other safety type, including null, hides the variable.
				if (hwconfigIMVar.getSafetytype() == Safetytype.SAFE) { 
					return true;
				} else {
					return false;
				}
			}
		}
		return true;
	}
}

}
