/*
 * Supplies icons and styled labels for hardware configuration elements in the mapping editor's
 * common viewer. Wrapped variables are unwrapped first. Modules, structures and communications
 * take their text and images from the diagram plugin's item providers, while interface variables
 * get a "name : type" or array signature built here. Images get a mapping overlay that depends on
 * the mapping type passed to setMappingType. Labels of mapped variables get a background colour
 * chosen by their direction, and the mapped state is asked of the project's mapper.
 */
package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.mapping.ui.Activator;
import com.dravera.pas.hwconfig.mapping.ui.internal.icm.table.HwconfigICMTableUtils;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.impl.IOModuleImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;
import com.dravera.pas.platform.model.Project;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

@SuppressWarnings("restriction")
public class HwconfigICMCommonViewerLabelProvider extends AbstractICMLabelProvider implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider, IUndecoratedTextProvider {

	private static final String COLON_FORMAT = "%s : %s";
	/**
	 * The bound is the last index, so a variable with 4 sub variables shows as "name : ARRAY
	 * [0..3] OF" followed by the type of its first leaf.
	 */
	private static final String ARRAY_FORMAT = "%s : ARRAY [0..%s] OF %s";
	
	/**
	 * Stays null until setMappingType is called; getImage then replaces null with VAR_IO, while
	 * getStyledText never reads it.
	 */
	private CompleteMappingEditorConstants.MappingType  mappingType;
	

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mt) {
		this.mappingType = mt;
	};
	

	
	@Override
	public Image getImage(Object element) {

		
		Image resultImage = null;		
		
		// Unwrapping first lets the type tests below see the underlying variable rather than its
		// wrapper.
		if (element instanceof IMAbstractVariableWrapper) {
			element = ((IMAbstractVariableWrapper)element).unWrapVariable();
		}
		
		if(element instanceof Module) {
			// If the adapter is not an IItemLabelProvider, resultImage stays null and is still
			// passed on to the overlay step.
			Object adapt = HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(element, IItemLabelProvider.class);
			if (adapt instanceof IItemLabelProvider) {
				IItemLabelProvider ip = (IItemLabelProvider) adapt;
	
				Object image = ip.getImage(element);
				
				resultImage = ExtendedImageRegistry.getInstance().getImage(image);	
			} 
		}
		else if(element instanceof Structure) {
			resultImage = Activator.getDefault().getImageFromRegistry("icons/Structure.gif");		
		}
		else if(element instanceof IOPoint) {
			resultImage = Activator.getDefault().getImageFromRegistry("icons/Point.gif");		
		}
		else if(element instanceof Communication) {
			resultImage = Activator.getDefault().getImageFromRegistry("icons/Communication.gif");		
		}
		else {
			// Any element not matched above takes the base class image.
			resultImage = super.getImage(element);
		}
		
		
		if(mappingType == null) {
			// The default is written into the field, so it also holds for every later call.
			mappingType = CompleteMappingEditorConstants.MappingType.VAR_IO;
		}

		// Only IO module elements are resolved through a device link; every other element
		// uses the element-based overlay below.
		if(element instanceof IOModuleImpl) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(((IOModuleImpl)element).getProject());
			DeviceLinkResult deviceLinkResult = SubLinkResolverService.getInstance().resolvePartialLink(element);
			// On a resolution error the code falls through to the element-based overlay instead of
			// returning the bare image.
			if(!deviceLinkResult.isInError()){
				return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(resultImage, pasProject, mappingType, deviceLinkResult.getLink());
			}			
		}
			
		return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(resultImage, mappingType, element);
	}


	@Override
	public StyledString getStyledText(Object element) {
		// Stays null for elements that no branch handles, and also when the item provider is
		// missing or returns null text.
		StyledString result = null;
		
		if (element instanceof IMAbstractVariableWrapper) {
			element = ((IMAbstractVariableWrapper)element).unWrapVariable();
		}
		
		if(element instanceof Module || element instanceof Structure || element instanceof Communication) {
			
			Object adapt = HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(element, IItemLabelProvider.class);
			if (adapt instanceof IItemLabelProvider) {
				IItemLabelProvider ip = (IItemLabelProvider) adapt;
				
				String str = ip.getText(element);
				if (str != null) {
	
					if (element instanceof Module) {
						// Modules read the equipment ID from their own field; for example text "M"
						// with ID "E1" becomes "M : E1".
						str = appendEquipmentId(element, str);
					}
					
					else if (element instanceof Structure) {
						str = appendEquipmentId(element, str);
						
						// The first mapped sub variable decides the styling: the label returns at
						// once, styled by that variable's direction. If none is mapped, the label
						// is plain.
						EList<IMAbstractVariable> subVariables = ((Structure)element).getSubVariables();
						
						for (IMAbstractVariable iMAbstractVariable : subVariables) {
							if (isMapped(iMAbstractVariable)) {
								return createStyledString(str, iMAbstractVariable);
							}
						}
					}
					
					result = new StyledString(str);
				}
			}
			
		} else if(element instanceof Input) {
			Input input = (Input) element;
			// Inputs show their clamp and object type separated by a space, with no mapping style.
			String str = input.getClamp() + " " + input.getObjectType();
			result = new StyledString(str);
		}
		else if (element instanceof IMAbstractVariable) {
			IMAbstractVariable iMObject = (IMAbstractVariable) element;
			
			String str = null;
			
			EList<IMAbstractVariable> subVariables = iMObject.getSubVariables();
			
			if (subVariables.isEmpty()) {
				// A leaf variable gets text only when it is a HwconfigIMVariable; any other leaf
				// keeps null text and ends up with an empty label.
				if (iMObject instanceof HwconfigIMVariable) {
					HwconfigIMVariable iMVariable = (HwconfigIMVariable)iMObject;
					str = String.format(COLON_FORMAT, iMVariable.getDisplayName(), HwconfigICMTableUtils.getSafeDatatypeString(iMVariable));
				}
				
			} else {
				HwconfigIMVariable firstLeaf = (HwconfigIMVariable) StructUtils.getFirstLeaf(iMObject);
				AIfaceDataType datatype = iMObject.getDatatype();
				// For example, an array with 8 sub variables shows the range [0..7].
				if (datatype instanceof IfaceDataTypeArray) {
					str = String.format(ARRAY_FORMAT, iMObject.getInterfaceName(), subVariables.size() -1, HwconfigICMTableUtils.getSafeDatatypeString(firstLeaf));
				} else if (datatype instanceof IfaceDataTypeUserDefined && firstLeaf instanceof HwconfigIMVariable) {
					HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable)firstLeaf;
					// A user-defined struct is labelled with the name of the structure that holds
					// its first leaf, plus the equipment ID. Any other datatype with sub variables
					// keeps null text.
					Structure strt = HwconfigModelUtils.getStructure(hwconfigIMVariable);
					str = appendEquipmentId(hwconfigIMVariable, strt.getName());
				} 
					
			}
			// This test always holds, so every IMAbstractVariable gets a styled string, which may
			// carry empty text.
			if(iMObject instanceof IMAbstractVariable) {
				result = createStyledString(str != null ? str : "", iMObject);
			}
		}
		return result;
	}

	/**
	 * Variables take their equipment ID from the enclosing IO point, and modules from their own
	 * field; any other object has none. A null or empty ID leaves the text unchanged; otherwise
	 * the result is "text : id".
	 */
	private String appendEquipmentId(Object object, String str) {
		String result = str;
		
		String equipmentID = null;
		if (object instanceof IMAbstractVariable) {
			equipmentID = getEquipmentId((IMAbstractVariable) object);
		} else if (object instanceof Module) {
			equipmentID = ((Module)object).getEquipmentID();
		}
		
		if(equipmentID != null && ! equipmentID.isEmpty()) {
			result = String.format(COLON_FORMAT, str, equipmentID);
		}
		return result;
	}

	/**
	 * Walks up the eContainer chain, starting at the variable itself, until it reaches an IOPoint
	 * or the root. Only Input and Output carry an ID, so any other IOPoint, or no IOPoint at all,
	 * yields null.
	 */
	private String getEquipmentId(IMAbstractVariable obj) {
		EObject parent = obj;
		while (parent != null && !(parent instanceof IOPoint)) {
			parent = parent.eContainer();
		}
		if (parent instanceof Input) {
			return ((Input)parent).getEquipmentID();
		} else if (parent instanceof Output) {
			return ((Output)parent).getEquipmentID();
		}
		return null;
	}

	/**
	 * Mapped inputs get the enabled background and mapped outputs the disabled one. Unmapped
	 * variables, or variables that are neither input nor output, get a null styler and plain text.
	 * Input is tested first, so a variable that is both gets the enabled style.
	 */
	private StyledString createStyledString(String str, IMAbstractVariable iMObject) {
		boolean isMapped = isMapped(iMObject);
		StyledString.Styler styler = null;
		if (isMapped && iMObject.isInput()) {
			styler = new MappedAndEnabledStyler();
		} else if (isMapped && iMObject.isOutput()) {
			styler = new MappedAndDisabledStyler();
		}
			
		return new StyledString(str, styler);
	}

	/**
	 * Only the background is changed; the foreground and font stay as the viewer draws them.
	 */
	private class MappedAndEnabledStyler extends StyledString.Styler {
		@Override
		public void applyStyles(TextStyle textStyle) {
			textStyle.background = MAPPED_AND_ENABLED;
		}
	}

	private class MappedAndDisabledStyler extends StyledString.Styler {
		@Override
		public void applyStyles(TextStyle textStyle) {
			textStyle.background = MAPPED_AND_DISABLED;
		}
	}

	/**
	 * Asks the mapper of the interface's own project whether the interface's link is mapped.
	 */
	public static boolean checkForMappings(IMInterface im) {
		Project project = im.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isMapped(im.getLink());		
	}

	/**
	 * True in two cases: the variable is part of a complex variable and its own link is mapped, or
	 * it has exactly one sub variable whose link is mapped. A top-level leaf variable therefore
	 * always reads as unmapped, and a non-variable interface always returns false.
	 */
	private boolean isMapped(IMInterface im) {
		boolean result = false;
		Project project = im.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		
		if (im instanceof IMAbstractVariable) {
			IMAbstractVariable iMObject = (IMAbstractVariable) im;
			if (iMObject.isPartOfComplexVariable() && mapper.isMapped(iMObject.getLink())) {
				result = true;
			} else if (iMObject.getSubVariables().size() == 1) {
				IMInterface eObject = iMObject.getSubVariables().get(0);
				result = checkForMappings(eObject);
			}
		}
		return result;
	}

	@Override
	protected final boolean isDataSink(final ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}

	/**
	 * The same rule applies to plain variables.
	 */
	protected final boolean isDataSink(final IMAbstractVariable imav) {
		return imav.isOutput();
	}

	@Override
	public String getUndecoratedText(Object element) {
		// Elements for which getStyledText returns null yield an empty text.
		StyledString styledText = getStyledText(element);
		return styledText != null ? styledText.getString() : "";
	}

}
