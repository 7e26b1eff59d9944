/*
 * Produces the labels for the ICM tree. Plain text and images come from AbstractICMLabelProvider,
 * while getStyledText builds "display name : data type" for ICMInterfaces that wrap an
 * EthipIMVariable. It also colours the background of mapped EthipIOPoints.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import static com.dravera.pas.ethip.edit.EthipEditUtil.getDataTypeDisplayName;

import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
* This class is responsible for the labels shown in the CMN view.
*/
public class EthipICMCommonViewerLabelProvider extends AbstractICMLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider
{

	@Override
	public String getText(Object element) {
		return super.getText(element);		
	}

	@Override
	public Image getImage(Object element) {			
		return super.getImage(element);
	}

	@Override
	public StyledString getStyledText(Object element) {
		
		// Only an ICMInterface whose contained object is an EthipIMVariable gets a styled label;
		// every other element returns null.
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)
			&& EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(((ICMInterface)element).getContainedDomainObject()))
		{						
			final EthipIMVariable ethipIMVariable = (EthipIMVariable)((ICMInterface)element).getContainedDomainObject();
		
			// For example, a variable named Speed whose data type display name is INT yields
			// "Speed : INT".
			String displayName =  ethipIMVariable.getDisplayName() + " : " + getDataTypeDisplayName((ICMInterface)element); 
			
			IMInterface imvar = ((ICMInterface)element).getContainedDomainObject();
			
			if(EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(imvar) )
			{
				// The mapping state is asked of the variable itself, not of its wrapping
				// ICMInterface.
				boolean isMapped = ICMMappingUtils.isIMInterfaceMapped(ethipIMVariable);
			
				if(ethipIMVariable instanceof EthipIOPoint)
				{
					EthipIOPoint iopoint = (EthipIOPoint)ethipIMVariable;
					// A mapped input gets the MAPPED_AND_ENABLED background and a mapped output
					// gets MAPPED_AND_DISABLED; unmapped points and variables that are not IO
					// points fall through to the unstyled label.
					if(iopoint.isInput())
					{
						if(isMapped)
						{
							return new StyledString(displayName,new StyledString.Styler() {
								@Override
								public void applyStyles(TextStyle textStyle) {
									textStyle.background = MAPPED_AND_ENABLED;
								}
							});				
						}
					}
					else
					{
						if(isMapped)
						{
							return new StyledString(displayName,new StyledString.Styler() {
								@Override
								public void applyStyles(TextStyle textStyle) {
									textStyle.background = MAPPED_AND_DISABLED;
								}
							});				
						}							
					}					
				}
			}
					
			
			// Reached for every variable that was not styled above; it has the same text but no
			// background.
			return new StyledString(displayName);
		}
		
		return null;
	}	
}
