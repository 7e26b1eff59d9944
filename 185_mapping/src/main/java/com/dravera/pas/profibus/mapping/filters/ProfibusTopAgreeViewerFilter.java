/*
 * Decides which elements appear on the standard side of the agree mapping view, mirroring the
 * safe-side filter. Profibus modules with aspect ID 12 pass only when they are standard inputs of
 * BOOL data type, and any other Profibus module is hidden. Wrapper nodes are hidden for failsafe
 * modules and are otherwise judged by the module they wrap.
 */
package com.dravera.pas.profibus.mapping.filters;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profibus.mapping.cnf.provider.FakeProfibusModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;

public class ProfibusTopAgreeViewerFilter extends AbstractMappingCommonViewerFilter{

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if(element instanceof EObject && ProfibusPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()) && element instanceof ProfibusIMVariable){
			ProfibusIMVariable imInterface = (ProfibusIMVariable)element;
			if(imInterface.getAspectID() == 12 && ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(imInterface)){
				ProfibusModule profibusModule = (ProfibusModule)imInterface;
				if(imInterface.getSafetytype() == Safetytype.STANDARD && imInterface.isInput() && ("BOOL").equals(profibusModule.getModuleDefinition().getDataType())){
					return true;
				}
				return false;
			}
		}

		
		if(ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(element))
			return false;
		
		if(element instanceof FakeProfibusModule){
			FakeProfibusModule fakeProfibusModule = (FakeProfibusModule)element;
			if(ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(fakeProfibusModule.getProfibusModule())){
				return false;
			}
			// Recursing on the wrapped module applies these same rules to it, so a wrapper is
			// shown only when its module would pass the module test above.
			return select(viewer, parentElement, fakeProfibusModule.getProfibusModule()); 
		}

		return true;
	}
}
