/*
 * Decides whether a diagram module edit part or a bare Module passes an Eclipse expression
 * property test. The result is true only when the module is in the active project, its project
 * passes the "EDIT_FS_ST_PROJECT" feature expression, and it is an IO module with one of two
 * listed product class codes. test unwraps the receiver to a Module, and isActiveAndEnabled
 * applies the checks. The property, args and expectedValue arguments are not consulted.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Tests if selected {@link Module} is a IOModule and active.
 * 
 */
public class IsEFAIModulePropertyTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		boolean enabled = false;
		// Edit parts are resolved to their semantic element; a receiver of any other type yields
		// false.
		if (receiver instanceof AbstractModuleEditPart) {
			AbstractModuleEditPart editPart = (AbstractModuleEditPart) receiver;
			if (editPart.resolveSemanticElement() instanceof Module) {
				Module module = (Module) editPart.resolveSemanticElement();
				enabled = isActiveAndEnabled(module);
			}

		} else if (HwconfigPackage.eINSTANCE.getModule().isInstance(receiver)) {
			// The receiver passed an EMF metadata instance check, so the cast holds for any Module
			// subtype.
			Module module = (Module) receiver;
			enabled = isActiveAndEnabled(module);
		}

		return enabled;
	}

	private boolean isActiveAndEnabled(Module module) {
		
		// A null module, such as an unresolved semantic element, returns false.
		if(module != null){	
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(module);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
			boolean inActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(module);
			
			if(!inActiveProject) {
				return false;
			}
			else if(inActiveProject && !isEnable) {
				return false;
			}
			else {
				
				// Only IO modules with one of the two product class codes qualify; any other
				// module falls through to false.
				if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)){
					
					if ("312260".equals(module.getProductClass()) || "312265".equals(module.getProductClass())){ //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
					
				}
				
			}
	
		}
		return false;

	}
	
}
