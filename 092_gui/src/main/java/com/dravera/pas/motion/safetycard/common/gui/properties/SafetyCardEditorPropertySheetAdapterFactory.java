/*
 * Gives the two safety card editor wrappers a ProjectTreePropertySheetPage when the
 * IPropertySheetPage adapter is requested, so the properties view can show content while those
 * editors are active.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.common.gui.properties.ProjectTreePropertySheetPage;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Supports the property view for the SafetyCardEditor.
 */
public class SafetyCardEditorPropertySheetAdapterFactory implements IAdapterFactory {

	@Override
	@SuppressWarnings( { "unchecked" })
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Any other adaptable object or adapter type yields null; a matching request gets a new
		// page on every call.
		if ((adaptableObject instanceof SafetyCardEditorWrapper || adaptableObject instanceof Sx6CardEditorWrapper)
				&& adapterType == IPropertySheetPage.class) {
			return (T) new ProjectTreePropertySheetPage();
		}
		return null;
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class[] { ProjectTreePropertySheetPage.class };
	}
}
