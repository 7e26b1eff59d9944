/*
 * Shows a pop-up message area over the shell of a diagram editor and hides it again on its own.
 * showMessage picks the diagram edit part, then showErrorMessage rebuilds the area through
 * initErrMsg, sets its text and makes it visible on the UI thread. A 5000 ms timer then hides it
 * unless the mouse is over the text. The timer, the mouse listener and hideMessage all share
 * _errorShowing and _messageAreaInFocus, and while a message is showing, new messages are ignored.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.utils;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.jface.dialogs.ControlAnimator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class PlatformMessageHandler {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static PlatformMessageHandler _mInstance = null;

	private PlatformImageAndMessageArea _messageArea;

	private ControlAnimator _animator; 

	/**
	 * True from the moment the area is shown until the timer, a mouse exit or hideMessage hides
	 * it; showErrorMessage does nothing while it is true.
	 */
	private boolean _errorShowing = false;
	/**
	 * Set when the mouse enters the text and cleared when it leaves; while it is set, the timer
	 * does not hide the area.
	 */
	private boolean _messageAreaInFocus = false;

	/**
	 * Replaced on every showMessage call; its root figure decides where the area is placed.
	 */
	private DiagramEditPart _dep;

	private PlatformMessageHandler(){

	}

	public static PlatformMessageHandler getInstance() {
		if(_mInstance == null) {
			_mInstance = new PlatformMessageHandler();
		}
		return _mInstance;
	}

	public void showMessage(DiagramEditPart page, String message) {
		if(page == null) {
			// With no page given, the active editor must be a DiagramEditor, or this cast throws.
			DiagramEditor pmultiEditor = (DiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			_dep = pmultiEditor.getDiagramEditPart();
			
		} else {
			_dep = page;
		}
		showErrorMessage(message);

	}

	public void hideMessage() {
		if(_errorShowing) {
			setMessageAreaVisible(false);
			_errorShowing = false;
		}
	}

	/**
	 * Builds a new area and animator on every call; the earlier area is disposed here.
	 */
	private void initErrMsg() {
		Shell shell = ((RenderedDiagramRootEditPart)_dep.getParent()).getViewer().getControl().getShell();
		Display display = shell.getDisplay();
		// Disposing the old area also runs its dispose listener, which frees the colour and font
		// made for it.
		if(_messageArea != null && !_messageArea.isDisposed()) {
			_messageArea.dispose();
		}
		_messageArea = new PlatformImageAndMessageArea(shell, SWT.WRAP | SWT.READ_ONLY);
		final Color background = new Color(display, 252, 222, 56);
		_messageArea.setBackground(background);
		final Font font = new Font(shell.getDisplay(), new FontData("Helvetica", 8, SWT.NORMAL));
		_messageArea.setFont(font);
		// The colour and font belong to this area alone, so they are released only when the area
		// itself is disposed.
		_messageArea.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				background.dispose();
				font.dispose();
			}
		});
		_messageArea.setText("This is a very long test error message from sam for the page");
		_messageArea.setImage(display.getSystemImage(SWT.ICON_WARNING));
		_animator = new ControlAnimator(_messageArea);
		_animator.setVisible(false);
		_messageArea.setVisible(false);
		// Leaving the text hides the area at once; entering it thickens the border, which stays
		// thick until the area is rebuilt.
		_messageArea.setMessageMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseExit(MouseEvent e) {
				if(!_messageArea.isDisposed()) {
					_messageAreaInFocus = false;
					setMessageAreaVisible(false);
					_errorShowing = false;
				}
			}

			@Override
			public void mouseEnter(MouseEvent e) {
				_messageAreaInFocus  = true;
				_messageArea.setBoldBorder(true);
				_messageArea.redraw();
			}
		});
	}

	private void setMessageAreaVisible(boolean visible) {
		if(!_messageArea.isDisposed()) {
			if(visible) {
				// moveAbove(null) puts the area on top of its siblings so the diagram control does
				// not cover it; this is done again after the bounds change.
				_messageArea.moveAbove(null);
			}
			
			_animator.setVisible(visible);
			_messageArea.setVisible(visible);

			// The area's left edge sits at the horizontal centre of the root figure and 11 px
			// below its top, in absolute coordinates, with a width of 280.
			IFigure fig = ((RenderedDiagramRootEditPart)_dep.getParent()).getFigure();
			Rectangle bounds = fig.getBounds().getCopy();
			fig.translateToAbsolute(bounds);
			FontMetrics fontMet = FigureUtilities.getFontMetrics(_messageArea.getFont());
			int charWidth = fontMet.getAverageCharWidth();
			int charHeight = fontMet.getHeight();
			int descent = fontMet.getDescent();
			int textWidth = _messageArea.getText().length()*charWidth;
			// Example: 40 characters at an average width of 6 give 240 px, ceil(240/170) = 2, plus
			// 1 makes 3 rows; with a height of 14 and a descent of 3, the total is 51.
			int rows = ((int) Math.ceil(textWidth/170.0))+1;
			int totalHeigth = rows* (charHeight+descent);

			_messageArea.setBounds(bounds.x + bounds.width / 2, bounds.y + 11, 280, totalHeigth);

			setMessageLayoutData();
			
			if(visible) {
				_messageArea.moveAbove(null);
			}
		}
	}

	private void setMessageLayoutData() {
		if(_messageArea == null) {
			return;
		}
		FormData messageAreaData = new FormData();
		messageAreaData.bottom = new FormAttachment(100,0);
		_messageArea.setLayoutData(messageAreaData);
	}

	private void showErrorMessage(String message) {
		if(!_errorShowing) {
			initErrMsg();
			_messageArea.setText(message);
			// syncExec runs this on the UI thread and waits; the area may be disposed before the
			// runnable runs, hence the check.
			_dep.getViewer().getControl().getDisplay().syncExec(new Runnable() {
				public void run() {
					if(!_messageArea.isDisposed()) {
						setMessageAreaVisible(true);
						_errorShowing = true;
						_messageArea.moveAbove(null);
						_dep.getViewer().getControl().getDisplay().timerExec(5000, new Runnable() {
							public void run() {
								// hide after 5 Seconds - if there's not a hover over the message area
								if(!_messageArea.isDisposed() && !_messageAreaInFocus) {
									setMessageAreaVisible(false);
									_errorShowing = false;
								}
							}
						});
					}
				}
			});
		}
	}
}
