/*
 * Stores one WizardData per module id as XMI text in a section of the plug-in's dialog settings.
 * Saving puts the object in a temporary XMI resource and serializes it to a UTF-8 string. Loading
 * parses that string into a fresh resource and returns its first root object. The caller always
 * gets data: missing, unreadable or wrongly typed text yields new, empty data.
 */
package com.dravera.pas.hwconfig.diagram.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * The unit wizard data of each KFEI module, kept in the plug-in's dialog settings by module id.
 */
public class UnitWizardState {

	/**
	 * Name of the dialog settings section; getSection creates it on first use.
	 */
	private static final String SECTION = "UnitWizard"; //$NON-NLS-1$

	/**
	 * @return the data saved for the module, or new data
	 */
	public WizardData loadSavedState(String moduleId) {
		String saved = getSection().get(moduleId);
		if (saved != null) {
			// The URI only names the in-memory resource; the content comes from the stream below,
			// not from that location.
			Resource resource = new XMIResourceImpl(URI.createURI("unitwizard.xmi")); //$NON-NLS-1$
			try {
				resource.load(new ByteArrayInputStream(saved.getBytes(StandardCharsets.UTF_8)), null);
				// Text that loads but whose first root is not WizardData falls through to new
				// data.
				if (!resource.getContents().isEmpty() && resource.getContents().get(0) instanceof WizardData) {
					return (WizardData) resource.getContents().get(0);
				}
			} catch (IOException e) {
				// A failed load is logged, not thrown, and the caller gets new data.
				ExceptionLogger.logException(e);
			}
		}
		return ModelFactory.eINSTANCE.createWizardData();
	}

	/**
	 * Saves the data of the module.
	 */
	public void saveNewState(String moduleId, WizardData wizardData) {
		Resource resource = new XMIResourceImpl(URI.createURI("unitwizard.xmi")); //$NON-NLS-1$
		// The object must be in a resource's contents for the resource to serialize it.
		resource.getContents().add(wizardData);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, null);
			getSection().put(moduleId, new String(out.toByteArray(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Runs whether or not the save succeeded, so the temporary resource never keeps the
			// wizard data.
			resource.getContents().remove(wizardData);
		}
	}

	private IDialogSettings getSection() {
		IDialogSettings settings = HwconfigDiagramEditorPlugin.getInstance().getDialogSettings();
		IDialogSettings section = settings.getSection(SECTION);
		if (section == null) {
			section = settings.addNewSection(SECTION);
		}
		return section;
	}
}
