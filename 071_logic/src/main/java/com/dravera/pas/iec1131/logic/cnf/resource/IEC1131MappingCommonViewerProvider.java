/*
 * Hands the mapping editor's common viewer a set of element filters, chosen by mapping type and
 * mapping side. provides accepts any common-viewer operation, and getFilters maps each type and
 * side pair onto zero, one or two of five inner filter classes. One filter hides objects that the
 * SSP device service can adapt, as well as POU containers. The other four act only on IEC 1131
 * domain objects, keeping them by safety type, by being an input, or by being a BOOL output, and
 * they let every other element through.
 */
package com.dravera.pas.iec1131.logic.cnf.resource;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides filtering options to the mapping common viewer
 *
 *
 */
public class IEC1131MappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider{

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// Claims every operation of the common-viewer kind, whatever its mapping type. The type is
		// only consulted later, in getFilters.
		return (operation instanceof AbstractMappingCommonViewerOperation);
	}

	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(
			CompleteMappingEditorConstants.MappingType mappingType, MappingSide side) {
		// A new list is built on each call. Type and side pairs with no matching case return it
		// empty, so this provider then adds no filtering.
		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();		
			
			switch(mappingType) {
			case IO_IO:
				filters.add(new IEC1131MappingCommonViewerProvider.RemoveIEC1131ViewerFilter());
				break;
			case VAR_IO:
				if(side == MappingSide.RIGHT) {
					filters.add(new IEC1131MappingCommonViewerProvider.RemoveIEC1131ViewerFilter());
				}
				break;
                // For variable-to-variable mapping, the right side keeps inputs and every other
                // side keeps BOOL outputs. For example, an INT output is hidden on the left, while
                // an input variable is kept on the right.
                case VAR_VAR:
                        if(side == MappingSide.RIGHT) {
                                filters.add(new IEC1131MappingCommonViewerProvider.InputViewerFilter());
                        }
                        else {
                                filters.add(new IEC1131MappingCommonViewerProvider.OutputViewerFilter());
                        }
                        break;
			case VAR_MODBUS:
			case VAR_PROFIBUS:
			case VAR_ETHIP:
            case VAR_PROFINET:
				// For these fieldbus types only the right side gets the remover filter, and the
				// left side gets none.
				if(side == MappingSide.RIGHT) {
					filters.add(new IEC1131MappingCommonViewerProvider.RemoveIEC1131ViewerFilter());
				}
				break;
			case IO_MODBUS: 				
			case IO_PROFIBUS:			
			case IO_ETHIP:
            case IO_PROFINET:
                filters.add(new IEC1131MappingCommonViewerProvider.RemoveIEC1131ViewerFilter());
                break;
			case AGREE:
				// The standard and safe sides each get two filters. If the viewer keeps only
				// elements that every filter selects, a domain object shows on the standard side
				// only when it is a BOOL output of STANDARD safety type.
				if(side == MappingSide.STANDARD) {
					filters.add(new IEC1131MappingCommonViewerProvider.OutputViewerFilter());
						filters.add(new IEC1131MappingCommonViewerProvider.StandardViewerFilter());
				}
				if(side == MappingSide.SAFE) {
					filters.add(new IEC1131MappingCommonViewerProvider.OutputViewerFilter());
					filters.add(new IEC1131MappingCommonViewerProvider.SafeViewerFilter());				
				}
				// The common side hides device-adaptable objects and POU containers instead of
				// narrowing domain objects.
				if(side == MappingSide.COMMON){
					filters.add(new IEC1131MappingCommonViewerProvider.RemoveIEC1131ViewerFilter());
				}
				break;
			default:
					break;
			}
		
		return filters;
	}	
	
	
	private class RemoveIEC1131ViewerFilter extends AbstractMappingCommonViewerFilter {

	    @Override
	    public boolean select(Viewer viewer, Object parentElement, Object element) {
	        if(element instanceof EObject) {
	            // The service is looked up again for each EObject checked rather than held by the
	            // filter.
	            ISSPDeviceService pasService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
	            if(pasService.isAdaptableToSSPDevice(element)) {
	                return false;
	            }
	        }
	        return !(element instanceof POUContainer);
	    }
	}	
	
	private class SafeViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Elements that are not domain objects fall through to true, so this filter only
			// narrows IEC 1131 domain objects to those marked SAFE.
			if(element instanceof IEC1131DomainObject) {
				if(((IEC1131DomainObject) element).getSafetytype() == Safetytype.SAFE) {
					return true;
				}
				return false;
			}
			return true;
			  
		}
	}
	
	private class StandardViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// As in the safe filter, but keeps only domain objects whose safety type is STANDARD.
			if(element instanceof IEC1131DomainObject) {
				if(((IEC1131DomainObject) element).getSafetytype() == Safetytype.STANDARD) {
					return true;
				}
				return false;
			}
			return true;
			  
		}
	}
	
	private class InputViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if(element instanceof IEC1131DomainObject) {
				// Keeps a domain object exactly when isInput reports true; other elements always
				// pass.
				return ((IEC1131DomainObject) element).isInput();
			}
			return true;
		}
	}
	
	private class OutputViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if(element instanceof IEC1131DomainObject) {
			        IEC1131DomainObject domainObject = (IEC1131DomainObject) element;
				AIfaceDataType datatype =domainObject.getDatatype();
				// Both conditions must hold. An output whose datatype is not IfaceDataTypeBool is
				// hidden, and so is a BOOL that is not an output.
				if(domainObject.isOutput() && datatype instanceof IfaceDataTypeBool) {
					return true;
				}
				return false;
			}
			return true;
			  
		}
	}
}
