/*
 * Relays workbench part events of a split editor to the two editors inside it. Each IPartListener
 * method passes forward a method reference that names which listener method to call. Forward drops
 * events about other parts and calls each contained editor's own listener with that editor as the
 * part.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The contained editors of a split editor are no parts of the workbench page: the page tells only
 * the split editor of its activation, closing and so on. This listener hands each event of the
 * split editor on to the part listener of each contained editor (its IPartListener adapter), with
 * the contained editor as the part.
 */
public class ForwardingPartListener implements IPartListener {

	private final IWorkbenchPart _splitEditor;

	/**
	 * Always two entries; either may be null.
	 */
	private final IEditorPart[] _editors;

	public ForwardingPartListener(IWorkbenchPart splitEditor, IEditorPart editorOne, IEditorPart editorTwo) {
		_splitEditor = splitEditor;
		_editors = new IEditorPart[] { editorOne, editorTwo };
	}

	private interface Event {
		void send(IPartListener listener, IWorkbenchPart part);
	}

	private void forward(IWorkbenchPart part, Event event) {
		// Events about any other part are dropped, so this listener can sit on a page that reports
		// every part.
		if (part != _splitEditor) {
			return;
		}
		for (IEditorPart editor : _editors) {
			// Editors that are null or offer no IPartListener adapter are skipped.
			IPartListener listener = editor == null ? null : editor.getAdapter(IPartListener.class);
			if (listener != null) {
				event.send(listener, editor);
			}
		}
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
		forward(part, IPartListener::partActivated);
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
		forward(part, IPartListener::partBroughtToTop);
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		forward(part, IPartListener::partClosed);
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
		forward(part, IPartListener::partDeactivated);
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
		forward(part, IPartListener::partOpened);
	}
}
