package com.dravera.pas.platform.gmf.runtime.diagram.ui.utils;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;

/**
 * Message area with a drawn border, used for displaying error messages
 * and other text.
 */
public class PlatformImageAndMessageArea extends Composite {

	/**
	 * Read by the constructor's grid margins, the layout's bounds and, as the literal 4 in
	 * computeSize, the size calculation; change all three together.
	 */
	private int BORDER_MARGIN = 2; //2 pixel border margin

	private ControlDecoration messageField;
	private Composite container;

	/**
	 * @param parent
	 * @param style
	 */
	public PlatformImageAndMessageArea(Composite parent, int style) {
		super(parent, style);
		// The container sits inset inside this composite so that the hand-drawn border around it
		// stays visible.
		container = new Composite(this, style);

		//init layout, which is to be applied to the container
		GridLayout glayout = new GridLayout();
		glayout.numColumns=2;
		glayout.marginWidth = 0;
		glayout.marginHeight = 0;
		glayout.marginTop = BORDER_MARGIN;
		glayout.marginBottom = BORDER_MARGIN;
		container.setLayout(glayout);

		//create the image control decoration message area
		messageField = new ControlDecoration(new Text(container,style),
				8|style);

		// Called only after messageField exists, because the overridden setFont forwards to the
		// Text.
		setFont(JFaceResources.getDialogFont());

		GridData gd = new GridData(GridData.FILL,GridData.FILL,true,true);

		//apply a gridData to the message control, based on the control's default line height
		int lineHeight = ((Text)messageField.getControl()).getLineHeight();
		// A wrapping message reserves two lines, e.g. a 15-pixel line height gives a 30-pixel
		// height hint; otherwise one line.
		if(( style & SWT.WRAP) > 0) {
			gd.heightHint = 2*lineHeight;
		}
		else {
			gd.heightHint = lineHeight;
		}

		messageField.getControl().setLayoutData(gd);

		//the border is drawn by hand on every paint event
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				onPaint(e);
			}
		});

		setLayout(new Layout() {
			public void layout(Composite parent, boolean changed) {
				Rectangle carea = getClientArea();

				// Leaves a BORDER_MARGIN gap on each side for the border, e.g. a 100x40 client
				// area gives a 96x36 container at offset (2,2).
				container.setBounds(carea.x+BORDER_MARGIN,carea.y+BORDER_MARGIN,
						carea.width-2*BORDER_MARGIN,
						carea.height - 2*BORDER_MARGIN);
			}

			public Point computeSize(Composite parent, int wHint, int hHint,
					boolean changed) {
				Point size = container.computeSize(wHint,hHint,changed);
				// Adds 2*BORDER_MARGIN on each axis so the preferred size matches the inset
				// applied in layout.
				size.x += 4;
				size.y += 4;
				return size;
			}
		});
		// Starts hidden; the owner decides when to show it.
		setVisible(false);
	}

	/** if the background color changes then also update the text */
	public void setBackground(Color bg) {
		super.setBackground(bg);
		messageField.getControl().setBackground(bg);
		container.setBackground(bg);
	}

	public void setText(String text) {
		((Text)messageField.getControl()).setText(text);
	}

	public String getText() {
		return ((Text)messageField.getControl()).getText();
	}

	/**
	 * Does nothing; the message area shows no icon.
	 * 
	 * @param image
	 */
	public void setImage(Image image) {}

	/**
	 * if set, a second, thicker border is drawn
	 */
	private boolean _boldBorder = false;

	/** 
	 * called every time a "paint" event occurs, in order to draw the border
	 * @param e
	 */
	private void onPaint(PaintEvent e) {
		Rectangle carea = getClientArea();
		e.gc.setForeground(getForeground());
		// Rounded outline open at the bottom: the top corners are cut by two pixels and the last
		// column and row are width-1 and height-1.
		e.gc.drawPolyline(new int[] {
				carea.x,carea.y+carea.height-1, // bottomleft
				carea.x,carea.y+2,
				carea.x+2,carea.y,
				carea.x+carea.width-3,carea.y, // topright
				carea.x+carea.width-1,carea.y+2,
				carea.x+carea.width-1,carea.y+carea.height-1});
		if(_boldBorder) {
			// Second polyline one pixel inside the first, also closing the bottom edge, so a
			// hovered area looks thicker.
			e.gc.drawPolyline(new int[] {
					carea.x+1,carea.y+carea.height-1, // bottomleft
					carea.x+1,carea.y+2,
					carea.x+2,carea.y+1,
					carea.x+carea.width-3,carea.y+1, // topright
					carea.x+carea.width-2,carea.y+2,
					carea.x+carea.width-2,carea.y+carea.height-2,
					carea.x+1,carea.y+carea.height-2,
					carea.x+1,carea.y+carea.height-1,
					carea.x+carea.width-2,carea.y+carea.height-1,
			});
		}
	}

	public void setFont(Font font) {
		super.setFont(font);
		((Text)messageField.getControl()).setFont(font);
	}
 
	public void setBoldBorder(boolean bold) {
		_boldBorder = bold;
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		((Text)messageField.getControl()).setToolTipText(text);
	}

	public void setMessageMouseTrackListener(MouseTrackListener listener) {
		messageField.getControl().addMouseTrackListener(listener);
	}

}
