/*
 * Gives header labels and images by delegating to the EMF item providers from the diagram editor
 * plugin's adapter factory. It does so only for objects whose EClass belongs to the hwconfig
 * package. Non-EObjects, null and objects from any other package get null text and image.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

public class HwconfigLabelHeaderProvider extends AdapterFactoryLabelProvider
		implements ILabelHeaderProvider {

	/**
	 * Constructor
	 */
	public HwconfigLabelHeaderProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance()
				.getItemProvidersAdapterFactory());
	}

	public Image getImage(Object object) {
		if (EcorePackage.eINSTANCE.getEObject().isInstance(object)) {
			EObject eObj = (EObject) object;
			// The check compares the exact package instance, so a class defined in another EMF
			// package is refused even if it extends a hwconfig type.
			if (HwconfigPackage.eINSTANCE.equals(eObj.eClass().getEPackage())) {
				return super.getImage(object);
			}
		}
		return null;
	}

	public String getText(Object object) {
		if (EcorePackage.eINSTANCE.getEObject().isInstance(object)) {
			EObject eObj = (EObject) object;
			if (HwconfigPackage.eINSTANCE.equals(eObj.eClass().getEPackage())) {
				return super.getText(object);
			}
		}
		return null;
	}
}
