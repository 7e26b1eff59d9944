// Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Lists the editors with unsaved changes and asks whether to save them; OK (return code 0) means
 * save.
 */
public class SaveAllDirtyEditorsDialog extends ListDialog {

	public SaveAllDirtyEditorsDialog(Shell parent) {
		super(parent);
		setTitle(WorkbenchMessages.EditorManager_saveResourcesTitle);
		setMessage(WorkbenchMessages.EditorManager_saveResourcesMessage);
		setContentProvider(ArrayContentProvider.getInstance());
		setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IEditorPart) element).getTitle();
			}

			@Override
			public Image getImage(Object element) {
				return ((IEditorPart) element).getTitleImage();
			}
		});
		setInput(getDirtyEditors());
	}

	/**
	 * The editors of all workbench windows that have unsaved changes.
	 */
	public static IEditorPart[] getDirtyEditors() {
		List<IEditorPart> dirty = new ArrayList<IEditorPart>();
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorPart editor : page.getDirtyEditors()) {
					if (!dirty.contains(editor)) {
						dirty.add(editor);
					}
				}
			}
		}
		return dirty.toArray(new IEditorPart[dirty.size()]);
	}
}
