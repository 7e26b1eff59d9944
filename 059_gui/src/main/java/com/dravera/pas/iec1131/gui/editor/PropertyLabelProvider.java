package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider whose text is the name of the POU open in the active 1131 text editor, whatever
 * element is passed.
 */
public class PropertyLabelProvider extends DecoratingLabelProvider {

	public PropertyLabelProvider() {
		super(new AdapterFactoryLabelProvider(Activator.getInstance().getAdapterFactory()), null);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// the label is the name of the POU in the active text editor
		String name = "";
		// Assumes an active workbench window and page; without them this line throws
		// NullPointerException.
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
				.getActivePage();
		// Any other active editor gives an empty label.
		if (page.getActiveEditor() instanceof A1131TextEditor) {
			A1131TextEditor editor = ((A1131TextEditor) page.getActiveEditor());
			POU pou = (POU) editor.getPOU();
			name = pou.getName();			
		}
		return name;
	}

	/**
	 * Unwraps the given object from an IStructuredSelection object. If the
	 * given object is not an IStructuredSelection object, the given object
	 * itself will be returned. Furthermore if the given object is a struture
	 * without any elements, <code>null</code> will be returned.
	 * 
	 * @param element
	 *            The object to unwrap.
	 * @return Object
	 */
	private Object unwrap(Object element) {
		// Recurses, so nested selections are unwrapped down to a non-selection element, or null
		// when empty.
		if (element instanceof IStructuredSelection) {
			return unwrap(((IStructuredSelection) element).getFirstElement());
		}
		return element;
	}

}
