/*
 * Builds the styled table label for an ICMInterface. The label is its display name after the first
 * dot, followed by " : ". When the contained domain object is a POU marker, the label also gets
 * the datatype, with a SAFE prefix for safe variables of non-user-defined types. User-mapped POU
 * marker variables get a background colour: one colour for inputs and another for outputs.
 * Elements that are not an ICMInterface get a null label.
 */
package com.dravera.pas.iec1131.gui.provider;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Label provider for the mapping labels of interface variables. It shows the name and
 * datatype of a variable and highlights variables that have been mapped by the user.
 */
public class RuntimeProgramLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {
	
	@Override
	public Image getImage(Object element) {
		return super.getImage(element);
	}
	


	/**
	 * @param element
	 * @return The display string
	 */
	public StyledString getStyledText(Object element){
		
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)){
			
			IMInterface imInterface = ((ICMInterface)element).getContainedDomainObject();
			
			ICMInterface icmInteface = (ICMInterface)element;
			
			StringBuilder name = new StringBuilder();
			
			String displayName = icmInteface.getDisplayName();			
			
			// The text up to and including the first dot is dropped, so "Main.Speed" becomes
			// "Speed". With no dot, indexOf gives -1 and the whole name is kept.
			name.append(displayName.substring(displayName.indexOf('.') + 1, displayName.length()));
			
			name.append(" ");
			
			name.append(":");
			
			name.append(" ");
			
			// Only POU marker variables get a datatype and highlighting; any other variable shows
			// just "name : ".
			if(ProgPackage.eINSTANCE.getPOUMarker().isInstance(imInterface)){	
				
				AIfaceDataType datatype = icmInteface.getDatatype();
				
				Safetytype safetytype = icmInteface.getSafetytype(); 
				
				// The SAFE prefix is added only for types that are not user-defined, and it is
				// joined to the datatype string with no space.
				if(!(datatype instanceof IfaceDataTypeUserDefined)){
					if(safetytype == Safetytype.SAFE ){
						name.append("SAFE");
					}					 
				}	
				
				name.append(DatatypeUtilities.getStringForDatatype(datatype));
				
				boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(imInterface);

				// A mapped input is shown with MAPPED_AND_DISABLED and a mapped output with
				// MAPPED_AND_ENABLED.
				if(icmInteface.isInput()){
					if(isUserMapped){
						
							return new StyledString(name.toString(), new 
									StyledString.Styler() {

								public void applyStyles(TextStyle textStyle) {
									textStyle.background=  MAPPED_AND_DISABLED;
								}
							});
					}					
				}else{
					if(isUserMapped){
						return new StyledString(name.toString(), new StyledString.Styler() {

							public void applyStyles(TextStyle textStyle) {
								textStyle.background= MAPPED_AND_ENABLED;								
							}
						});
					}					
				}
				
			}				
					// Variables that are unmapped or not POU markers get the plain, unstyled
					// label.
					return new StyledString(name.toString());				
		}
		return null;			
	}
}
