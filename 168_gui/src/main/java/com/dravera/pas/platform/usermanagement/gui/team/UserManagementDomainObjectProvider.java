/*
 * Tells InterAspect which repository changes belong to user management. Only a changed file named
 * exactly usermanagement.platformxmi is recognised, and it is shown under the editor title text
 * with the user management editor icon. Lookup from project resources contributes nothing.
 */
package com.dravera.pas.platform.usermanagement.gui.team;

import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.usermanagement.gui.Activator;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * The Provider for domain model objects needed by InterAspect.
 */
public class UserManagementDomainObjectProvider extends AModelObjectProvider {

	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
		// No model objects are built from workspace resources, so user management appears only
		// through matching repository paths.
		return Collections.emptyMap();
	}
	
	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
		// This is a case-sensitive exact name comparison, and any other file name makes the method
		// return null.
		if (originalData.resourceName.equals("usermanagement.platformxmi")){ // $NON-NLS-1$
			FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject("usermanagement.platformxmi", FilenameDiscernableDomainObject.CompareType.EQUALS, UserManagementGUIMessages.EDITOR_COMPOSITE_TITLETEXT, FilenameDiscernableDomainObject.Depth.SRC, 
					Activator.getDefault().getImageRegistry().getDescriptor("UserManagementEditorIcon.png"));  //$NON-NLS-1$
			// The result holds the file-name match outcome together with an empty set.
			return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());
		}
		return null;
	
	}

}
