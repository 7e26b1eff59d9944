/*
 * Produces icons and styled labels for the Profibus mapping tree. A wrapped module gets an icon
 * chosen by failsafe status, safety type and direction; other elements fall back to the inherited
 * image, and every image is then overlaid for the current mapping type. Label text comes from
 * getTranslatedText, which formats module position, name and a data-type string built by
 * getDataTypeDisplayName. getStyledText asks the project's mapper whether a variable is mapped and
 * shades its background according to direction.
 */
package com.dravera.pas.profibus.mapping.cnf.provider;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.mapping.Activator;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class ProfibusMappingTreeLabelProvider extends AbstractICMLabelProvider implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider {

    /**
     * Null until setMappingType is called. getImage passes it to the overlay on every call.
     */
    private CompleteMappingEditorConstants.MappingType mappingType;
	@Override
	public void setMappingType(final CompleteMappingEditorConstants.MappingType mappingType) {
	    this.mappingType = mappingType;
	}

	@Override
	public Image getImage(Object element) {
	    Image image = null;
	    if (element instanceof FakeProfibusModule) {
	        // The wrapper is unwrapped here, so the inherited image lookup and the overlay below
	        // both receive the ProfibusModule rather than the wrapper.
	        element = ((FakeProfibusModule)element).getProfibusModule();
	    	if (ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(element)) {
	    	    image = Activator.getDefault().getImageFromRegistry(Activator.FAILSAFE_IMAGE);
	    	} else if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(element)) {
	    		ProfibusModule profibusModule = (ProfibusModule)element;
	    		// A consumer module counts as an output, and safety type FS selects the failsafe
	    		// icons, which gives four icon combinations.
	    		boolean isOutputModule = profibusModule.getModuleDefinition().isConsumer();
	    		if (profibusModule.getModuleDefinition().getSafetyType().equals("FS")) {
	    			if (isOutputModule) {
	    				image = Activator.getDefault().getImageFromRegistry(Activator.FAILSAFE_OUTPUT_IMAGE);
	    			} else {
	    				image = Activator.getDefault().getImageFromRegistry(Activator.FAILSAFE_INPUT_IMAGE);
	    			}
	    		} else {
	    			if (isOutputModule) {
	    				image = Activator.getDefault().getImageFromRegistry(Activator.STANDARD_OUTPUT_IMAGE);
	    			} else {
	    				image = Activator.getDefault().getImageFromRegistry(Activator.STANDARD_INPUT_IMAGE);
	    			}
	    		}
	    	}
	    }

	    // Reached for every element that is not a wrapper, and for a wrapper whose registry lookup
	    // returned null.
	    if(image==null) 
	    	image = super.getImage(element);
		return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, mappingType, element);
	}
	
	public String getTranslatedText(Object element) {
		if (ProfibusPackage.eINSTANCE.getProfibusIMVariable().isInstance(element)) {
			ProfibusIMVariable pm = (ProfibusIMVariable)element;
			if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(pm)) {
				ProfibusModule profibusModule = (ProfibusModule)pm;
				// For example, a module at position 3 named M yields "3:M : " followed by the text
				// from getDataTypeDisplayName.
				int containerID = Helpers.getModulePosition(profibusModule);
				return String.format("%s:%s : %s", containerID, profibusModule.getName(), getDataTypeDisplayName((IMAbstractVariable)element));
			} else if (ProfibusPackage.eINSTANCE.getProfibusIOPoint().isInstance(pm)) {
				ProfibusIOPoint profibusIOPoint = (ProfibusIOPoint)pm;
				ProfibusModule profibusModule = (ProfibusModule)profibusIOPoint.getParent();
				int index = 0;
				String name = "";
				// The index is the point's position in its module's input or output list. It is
				// printed only for array modules, as in InputData[2] followed by the type.
				if (profibusIOPoint.isInput()) {
					name = "InputData";
					index = profibusModule.getInputs().indexOf(profibusIOPoint);
				} else  {
					name = "OutputData";
					index = profibusModule.getOutputs().indexOf(profibusIOPoint);
				}
				if (profibusModule.getModuleDefinition().isArray()) {
					return String.format("%s[%s] : %s", name, index, getDataTypeDisplayName((IMAbstractVariable)element));
				} else {
					return String.format("%s : %s", name, getDataTypeDisplayName((IMAbstractVariable)element));
				}
			}
		} else if  (element instanceof FakeProfibusModule) {
		    FakeProfibusModule fakeProfibusModule                    = (FakeProfibusModule) element;
		    ProfibusModule module = fakeProfibusModule.getProfibusModule();
		    int    containerID      = Helpers.getModulePosition(module);
		    if(ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(module)) {
		    	// Failsafe wrappers show only their position and display name, with no data type.
		    	return String.format("%s:%s", containerID, module.getDisplayName());
		    } else { 
		    	// Non-failsafe wrappers use the DP module name. A definition with safety type FS
		    	// prefixes the data type with SAFE and no space, so a type T becomes SAFET.
		    	String safe = "";
		    	if(module.getModuleDefinition().getSafetyType().equals("FS"))
		    		safe = "SAFE";
		    	return String.format("%s:%s : %s%s", containerID, module.getModuleDefinition().getDpModuleName(), safe, module.getModuleDefinition().getDataType());
		    }
		}
		// Returned for anything not matched above, including an IMVariable that is neither a
		// module nor an IO point.
		return "????";
	}

    @Override
    public StyledString getStyledText(Object element) {
    	// Wrappers are never highlighted and skip the mapper lookup.
    	if (element instanceof FakeProfibusModule) {
            return new StyledString(getTranslatedText(element));
    	}
    	
    	// Anything other than a wrapper must be an IMAbstractVariable, or this assertion fails.
    	Assert.isTrue(element instanceof IMAbstractVariable);
		IMAbstractVariable iMAbstractVariable = (IMAbstractVariable)element;
		String displayName = getTranslatedText(element);	
		// This is resolved through the project's mapper on every label request.
		boolean isMapped = checkForMappings(iMAbstractVariable);
		
		// Mapped inputs get the MAPPED_AND_ENABLED background and mapped non-inputs get
		// MAPPED_AND_DISABLED. Unmapped elements fall through to a plain label.
		if (iMAbstractVariable.isInput()) {
			if (isMapped) {
				return new StyledString(displayName, 
						new StyledString.Styler() {
					public void applyStyles(TextStyle textStyle) {
						textStyle.background = MAPPED_AND_ENABLED;
					}
				});
			}
		} else {
			if (isMapped) {
				return new StyledString(displayName, 
						new StyledString.Styler() {
					public void applyStyles(TextStyle textStyle) {
						textStyle.background = MAPPED_AND_DISABLED;
					}
				});
			}
		}
		return new StyledString(displayName);
    }
    
    /**
     * Goes from the interface's project to its IPasProject, gets that project's mapper, and asks
     * whether the interface's link is mapped.
     */
    private boolean checkForMappings (final IMInterface imInterface) {
    	Project project = imInterface.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		final IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isMapped(imInterface.getLink());
    }
    
	/**
	 * Arrays render as a bounded ARRAY of the safety-prefixed element type. User-defined types
	 * render as their own name with no SAFE prefix, and elementary types go through createNameFor.
	 */
	public String getDataTypeDisplayName(IMAbstractVariable imInterface) {
		String result = "ERROR-CREATING DATATYPE NAME";
		if(imInterface.getDatatype() instanceof IfaceDataTypeArray) {  
			IfaceDataTypeArray arrayDT = (IfaceDataTypeArray) imInterface.getDatatype();
			String name = createNameFor(imInterface.getSafetytype(), arrayDT.getArrayType());
			int size = ArrayIndexVarProxiesFactory.getArraySize(imInterface);
			// An array size of zero gives only the element type name, with no bounds.
			if (size == 0) {
				return name;
			}
			int startIndex = DatatypeUtilities.getStartIndexFromArrayString(arrayDT);
			// The upper bound is startIndex + size - 1, so start 1 and size 4 give "ARRAY [1..4]
			// OF" followed by the element name.
			result = String.format("ARRAY [" + startIndex + "..%s] OF %s", (startIndex + size - 1), name);
		} else if( imInterface.getDatatype() instanceof IfaceDataTypeUserDefined) {
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) imInterface.getDatatype();
			result = dataTypeUserDefined.getName(); 
		} else {
			// Elementary DataTypes goes here	
			result = createNameFor (imInterface.getSafetytype(), imInterface.getDatatype());
		}
		return result;
	}
    
	/**
	 * Safety type SAFE adds a SAFE prefix, with no separator, to the library's datatype string.
	 * Any other safety type leaves the string unchanged.
	 */
	private static String createNameFor(final Safetytype safetytype, final AIfaceDataType dataType) {
		if (safetytype == Safetytype.SAFE) {
			return "SAFE" + DatatypeUtilities.getStringForDatatype(dataType);
		} else {
			return DatatypeUtilities.getStringForDatatype(dataType);
		}
	}
	  
	  /**
	   * Both overloads treat output elements, whether proxies or variables, as data sinks.
	   */
	  protected final boolean isDataSink(final ArrayIndexVarProxy   aivp)  {
	    return aivp.isOutput();
	  }
	  
	  protected final boolean isDataSink(final IMAbstractVariable   imav)  {
	    return imav.isOutput();
	  }
}
