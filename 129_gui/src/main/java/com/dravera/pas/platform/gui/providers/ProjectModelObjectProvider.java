/*
 * Gives changed repository paths that no model object type supports a project-level display
 * object. The object is named after the project folder in the path and drawn with the inactive
 * project icon. Supported paths get null.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectProvider;

import java.util.Collections;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Provides a displayable project object for changed repository paths that are
 * not supported model object resources.
 */
public class ProjectModelObjectProvider extends AModelObjectProvider {

	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {

		boolean isSupportedModelObjectResource = ModelObjectProvider.getInstance().isSupportedModelObjectResource(originalData.getFullResourcePath());

		if (!isSupportedModelObjectResource) {

			String displayName = getProjectName(originalData.getFullResourcePath());
			ImageDescriptor image = PlatformUIPlugin.getImageDescriptor("/icons/full/obj16/InactiveProject.gif");
			FilenameDiscernableDomainObject projectIdentifier = new FilenameDiscernableDomainObject(originalData.resourceName,
					FilenameDiscernableDomainObject.CompareType.CONTAINS, displayName,
					FilenameDiscernableDomainObject.Depth.SRC, image);
			// Every path in the same project yields the same unique key, the project name.
			projectIdentifier.setUniqueKeySupplier(cData -> displayName);

			return new DomainMatchResult(projectIdentifier.match(originalData), Collections.emptySet());
		}

		return null;
	}

	private String getProjectName(String fullResourceName) {

		String[] parts = fullResourceName.split("/");
		// The last src segment wins, and the loop stops at index 1 so parts[i-1] stays in range;
		// a/P/src/b.x gives P.
		for (int i = parts.length-1; i >= 1; --i) {
			if ("src".equals(parts[i])) {
				return parts[i-1];
			}
		}
		// Without a src segment the parent folder is used: a/b/c.txt gives b, while a single
		// segment such as c.txt is returned whole.
		int return_index = parts.length - 2;
		return return_index >= 0 ? parts[return_index] : parts[0];
	}
}
