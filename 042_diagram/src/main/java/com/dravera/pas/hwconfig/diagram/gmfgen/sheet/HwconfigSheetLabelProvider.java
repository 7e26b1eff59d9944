package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

/**
 * The title of the property sheet for a hardware configuration element: its label and image, for
 * an element, its view or its edit part.
 * 
 * @generated
 */
public class HwconfigSheetLabelProvider extends AdapterFactoryLabelProvider {

	/**
	 * @generated
	 */
	public HwconfigSheetLabelProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());
	}

	/**
	 * @generated
	 */
	@Override
	public String getText(Object element) {
		Object selected = unwrap(element);
		return selected == null ? "" : super.getText(selected); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	@Override
	public Image getImage(Object element) {
		Object selected = unwrap(element);
		return selected == null ? null : super.getImage(selected);
	}

	/**
	 * @generated
	 */
	private Object unwrap(Object element) {
		if (element instanceof IStructuredSelection) {
			return unwrap(((IStructuredSelection) element).getFirstElement());
		}
		if (element instanceof EditPart) {
			return unwrap(((EditPart) element).getModel());
		}
		if (element instanceof View) {
			return ((View) element).getElement();
		}
		return element;
	}
}
