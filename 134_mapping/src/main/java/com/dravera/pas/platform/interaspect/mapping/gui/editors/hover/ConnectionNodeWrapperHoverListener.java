/*
 * Shows a popup next to the cursor when the pointer is over a tree item whose data is a
 * ConnectionNodeWrapper. The popup's text is the opposite link's user-program namespace, and its
 * info text is the generated namespace name. handleEvent first closes any earlier popup, then
 * finds the item at the event point and opens a new popup only if that namespace is non-empty and
 * not already in currentlyShowing. The popup's label listeners empty the list again, and leaving
 * the tree or turning the mouse wheel closes the popup.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors.hover;

import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ConnectionNodeWrapperHoverListener implements Listener {

	private final Display	display;

	private final Tree		tree;

	/**
	 * Holds the namespaces whose popup is open, so repeated events over the same item do not stack
	 * popups. Entries are removed when the label loses focus or is disposed.
	 */
	final List<String>		currentlyShowing	= new ArrayList<String>();

	private PopupDialog		popup;

	public ConnectionNodeWrapperHoverListener(Display display, Tree tree) {
		this.tree = tree;
		this.display = display;
		// The hover handler never sees the pointer leave the tree, so the popup is closed here
		// instead.
		tree.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseExit(MouseEvent e) {
				if (popup != null) {
					popup.close();
				}
			}
		});
		tree.addMouseWheelListener(new MouseWheelListener() {
			@Override
			public void mouseScrolled(MouseEvent e) {
				if (popup != null) {
					popup.close();
				}
			}
		});
	}

	@Override
	public void handleEvent(Event event) {
		// disposed?
		if (display.isDisposed() || tree == null) {
			return;
		}

		// Closing disposes the popup's shell and its label. The label's dispose listener then
		// removes its namespace from currentlyShowing, so the item under the pointer can get a
		// fresh popup below.
		if (popup != null) {
			popup.close();
		}

		TreeItem treeItem = tree.getItem(new Point(event.x, event.y));
		if (treeItem == null) {
			return;
		}

		if (!(treeItem.getData() instanceof ConnectionNodeWrapper)) {
			return;
		}

		final ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) treeItem.getData();
		final IPasProject project = connectionNodeWrapper.getProject();
		Link oppositeLink = connectionNodeWrapper.getOppositeLink();

		LinkResolverService service = LinkResolverService.getInstance();
		final String userProgramNamespace = service.getDisplayableFormat(project,
				ILinkResolver.DisplayFormat.USER_PRG, oppositeLink);
		String pasNamespace = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME,
				oppositeLink);
		// A null or empty user-program namespace ends the method with no popup. pasNamespace is
		// only passed as the info text and may be null.
		if (userProgramNamespace != null && !userProgramNamespace.isEmpty()) {
			// already opened?
			if (currentlyShowing.contains(userProgramNamespace)) {
				return;
			}
			currentlyShowing.add(userProgramNamespace);
			// create the popup

			popup = new PopupDialog(display.getActiveShell(), 4, false, false, false,
					false, false, null, pasNamespace) {

				private static final int CURSOR_SIZE = 15;

				@Override
				protected Point getInitialLocation(Point initialSize) {
					Display display = getShell().getDisplay();
					Point location = display.getCursorLocation();
					// Offsets the popup 15 pixels right and down from the cursor, e.g. cursor
					// (100, 200) gives (115, 215), so it does not sit under the pointer.
					location.x += CURSOR_SIZE;
					location.y += CURSOR_SIZE;
					return location;
				}

				@Override
				protected Control createDialogArea(Composite parent) {
					final Label label = new Label(parent, SWT.WRAP);
					// The label shows the namespace as formatted by NamingObjectsUtil for this
					// project, while the raw string stays the key in currentlyShowing.
					String userPrgNamespc = NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(project, userProgramNamespace);
					label.setText(userPrgNamespc);
					label.addFocusListener(new FocusAdapter() {
						public void focusLost(FocusEvent event) {
							// cleanup the currently showing variable
							currentlyShowing.remove(userProgramNamespace);
							close();
						}
					});
					label.addDisposeListener(new DisposeListener() {
						@Override
						public void widgetDisposed(DisposeEvent e) {
							// cleanup the currently showing variable
							currentlyShowing.remove(userProgramNamespace);
						}
					});
					final GridData gd = new GridData(1809);
					gd.horizontalIndent = 1;
					gd.verticalIndent = 1;
					label.setLayoutData(gd);
					return label;
				}
			};
			popup.open();
		}
	}

}
