/*
 * Opens a standalone SWT window for checking how several ladder figures render and lay out,
 * outside the editor. The run method creates the display and a 640 by 480 shell, then builds the
 * figure tree in createDiagram. It then runs the event loop until the shell is closed.
 * createDiagram fills one root figure with bordered containers, a label, two contact figures and a
 * compare contact figure, each given a bounds rectangle. A LightweightSystem then hosts the root
 * on a double-buffered canvas.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class TestFigure{
	
	/**
	 * Entry point; everything happens inside run on the calling thread, which becomes the SWT UI
	 * thread.
	 */
	public static void main(String[] args){
		TestFigure e2 = new TestFigure();
		e2.run();
	}
	
	private void run() {
		Display disp = new Display();
		Shell shell = new Shell(disp);
		shell.setSize(640,480);
		shell.setText("Test Figure");
		
		// A single-column grid with FILL_BOTH on the canvas lets the diagram take the whole client
		// area as the shell is resized.
		shell.setLayout(new GridLayout());
		Canvas canvas = createDiagram(shell);
		canvas.setLayoutData(new GridData(GridData.FILL_BOTH));
		Display display = shell.getDisplay();

		shell.open();
		// Reads and dispatches events, sleeping when the queue is empty, until the user closes the
		// shell.
		while (!shell.isDisposed()) {
			while (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	private Canvas createDiagram(Composite parent){
		Figure contents = new Figure();
		Figure figureO = new Figure();
		figureO.setBackgroundColor(ColorConstants.red);
		figureO.setBorder(new LineBorder(3));
		contents.add(figureO,new Rectangle(new Point(200,200),new Dimension(100,100)));
		figureO.setPreferredSize(100,30);
		contents.setFont(parent.getFont());
		
		
		// Under XYLayout the Rectangle passed to add is the child's location and size in the
		// parent, e.g. (100,100) with size 400 by 100.
		XYLayout xyl = new XYLayout();
		
		contents.setLayoutManager(xyl);
		
		Figure figureOuter = new Figure();
		
		figureOuter.setBorder(new LineBorder(1));
		FlowLayout fl = new FlowLayout();
		// Children of the outer box flow from its top-left corner rather than being centred.
		fl.setMajorAlignment(FlowLayout.ALIGN_LEFTTOP);
		figureOuter.setLayoutManager(fl);
		figureOuter.setForegroundColor(ColorConstants.green);
		
		Figure figureInner = new RectangleFigure();
		
		figureInner.setPreferredSize(100,30);
		
		// The true argument makes the toolbar layout horizontal, so children of the inner
		// rectangle sit side by side.
		ToolbarLayout tbl = new ToolbarLayout(true);
		
		figureInner.setLayoutManager(tbl);
		figureInner.setBorder(new LineBorder(1));
		figureInner.setForegroundColor(ColorConstants.red);
		
		figureOuter.add(figureInner,BorderLayout.CENTER);
		
		contents.add(figureOuter,new Rectangle(new Point(100,100),new Dimension(400,100)));
		
		Figure uContactContainer = new Figure();
		uContactContainer.setLayoutManager(new StackLayout());
		Label varNameO = new Label();
		varNameO.setText("ssss");
		varNameO.setBorder(new LineBorder(1));
		varNameO.setBackgroundColor(ColorConstants.green);
		varNameO.setForegroundColor(ColorConstants.blue);
		varNameO.setPreferredSize(40,20);
		// Without opaque the green background would not be filled behind the label text.
		varNameO.setOpaque(true);
		uContactContainer.add(varNameO);
		figureInner.add(varNameO);
		
		
		
		
		ContactFigure nonInverseContact = new ContactFigure();
		nonInverseContact.setBackgroundColor(ColorConstants.red);
		// The var container returned here is handed straight back to the same contact through
		// addWatchedVarLabel.
		Figure watchedVarLabel = nonInverseContact.getVarContainer(true);
		
		nonInverseContact.setFont(SWTConstants.SMALL_FONT);
		nonInverseContact.addWatchedVarLabel(watchedVarLabel);
		contents.add(nonInverseContact,new Rectangle(new Point(100,0),new Dimension(160,80)));
		
		
		ContactFigure nonInverseContact2 = new ContactFigure();
		nonInverseContact.getVarContainer(true);
		
		nonInverseContact.setFont(SWTConstants.SMALL_FONT);
		contents.add(nonInverseContact2,new Rectangle(new Point(300,0),new Dimension(160,80)));
		
		CompareContactFigure ccf = new CompareContactFigure();
		Figure watchedVarLabelTop = ccf.getVarContainer(true);
		// The compare contact is asked for a container with both true and false, and both are
		// registered on it.
		Figure watchedVarLabelBot = ccf.getVarContainer(false);
		ccf.addWatchedVarLabel(watchedVarLabelTop);
		ccf.addWatchedVarLabel(watchedVarLabelBot);
		contents.add(ccf,new Rectangle(new Point(0,0),new Dimension(80,160)));
		
		// Double buffering paints each frame offscreen before showing it, so redraws do not
		// flicker.
		Canvas canvas   = new Canvas(parent, SWT.DOUBLE_BUFFERED);
		canvas.setBackground(ColorConstants.white);
		// The LightweightSystem connects the SWT canvas to the draw2d figure tree, forwarding
		// paint and mouse events to the root set as contents.
		LightweightSystem lws = new LightweightSystem(canvas);
		lws.setContents(contents);
		return canvas;
	}
	
	
}
