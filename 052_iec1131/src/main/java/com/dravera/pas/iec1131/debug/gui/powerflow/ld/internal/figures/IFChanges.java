/*
 * Opens an SWT window that draws a function-block figure with Draw2d, to check how socket figures
 * and a rounded call-block frame line up. main places a top label above a BorderLayout row of
 * input sockets, a black body and output sockets. It stacks that group over the frame in a root
 * container. XStackLayout sets the frame's real bounds from the left, right, topLabel and
 * callBlock static fields that main assigns, so those must be set before the root container is
 * first laid out. The other static helpers fill a two-column grid with socket figures in other
 * variants.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceVarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class IFChanges {
  /**
   * Figures shared between main, which builds them, and XStackLayout, which reads their bounds
   * during layout.
   */
  private static Figure       canvas;
  private static RectangleFigure box;
  private static ULabel topLabel;
  private static RectangleFigure left;
  private static RectangleFigure right;
  private static RoundedRectangle callBlock;
  /**
   * Row height hint, in pixels, for both labels that addInterfaceFigure adds.
   */
  private static final int HEIGHT = 20;
  /**
   * Paired by index with interfaceNames; both hold 8 entries, so addInterfaceFigure accepts only
   * indexes 0 to 7.
   */
  private static final String [] varNames = new String [] {"Kearney" ,"Trimble", "O'Driscoll","D'Arcy","O'Connell","TonerTonerTonerTonerToner", "Henry", "Heaslip"};
  private static final String [] interfaceNames = new String [] {"Brown" ,"Nowell", "BurrellBurrellBurrellBurrellBurrell", "Twelvetrees", "May", "Farrell", "Care", "Marler"};
  public static void main(String[] args) {
    Shell shell = new Shell();
    shell.setLayout( new GridLayout( 1, false ) );
    // The lightweight system paints Draw2d figures onto the shell and routes its events to them.
    LightweightSystem lws = new LightweightSystem( shell );
    canvas = new Figure();
    canvas.setLayoutManager( new XYLayout() );
    lws.setContents( canvas );
    RectangleFigure rootContainer  = new RectangleFigure();

    rootContainer.setLayoutManager(new XStackLayout());

    Figure containerFig = new Figure();
    RectangleFigure containerFig2 = new RectangleFigure();
    
    canvas.add(rootContainer);
    // A width and height of -1 in an XYLayout constraint tell the layout to use the root
    // container's preferred size, placed at (20, 20).
    canvas.getLayoutManager().setConstraint(rootContainer, new Rectangle(20, 20, -1, -1));
    
    // Black, borderless body of the block; its 150-pixel preferred height fixes the height of the
    // centre row.
    box = new RectangleFigure();
    box.setPreferredSize(50, 150);
    box.setBackgroundColor(ColorConstants.black);
    box.setOpaque(true);
    box.setOutline(false);
    topLabel = new ULabel();
    topLabel.setText("fb1");
    topLabel.setBackgroundColor(ColorConstants.cyan);
    topLabel.setForegroundColor(ColorConstants.darkBlue);

    // One column with no spacing or margins stacks the top label directly on the socket row with
    // no gap.
    org.eclipse.draw2d.GridLayout gl  = new org.eclipse.draw2d.GridLayout(1, false);
    ToolbarLayout tl  = new ToolbarLayout();
    tl.setMinorAlignment(0);
    gl.verticalSpacing = 0;
    gl.horizontalSpacing = 0;
    gl.marginHeight = 0;
    gl.marginWidth = 0;
    containerFig.setLayoutManager(gl);
    // MarginBorder insets are top, left, bottom, right, so this leaves only a 20-pixel gap under
    // the socket row.
    containerFig.setBorder(new MarginBorder(0, 0, 20 , 0));
    containerFig2.setLayoutManager(new BorderLayout());
    
    left = new RectangleFigure();
    left.setOpaque(false);
    left.setOutline(false);
    left.setLayoutManager(new ToolbarLayout(false));
    containerFig2.add(left, BorderLayout.LEFT);
    // The EN input is added to left first, and XStackLayout reads it as left's first child to find
    // the frame's left edge.
    InterfaceFigure ifg = new InterfaceFigure(InterfaceFigure.SocketType.INPUT, true);
    ifg.setTextToInterfaceLabel("EN");
    ifg.resizeExtendedLineFigureWidth(100);
    left.add(ifg);
    InterfaceFigure ifg3 = new InterfaceFigure(InterfaceFigure.SocketType.INPUT, false);
    ifg3.setTextToInterfaceLabel("input0");
    ifg3.setPrimeObjectName("myVar1");
    // The width hint applies only to this input's prime label; the output ifg4 gets no matching
    // hint.
    ifg3.setPrimeLabelWidthHint(150);
    left.add(ifg3);
    
    
    containerFig2.add(box, BorderLayout.CENTER);
    
    right = new RectangleFigure();
    // Right column gets a fixed preferred size and, like left, a vertical toolbar layout for its
    // sockets.
    right.setPreferredSize(100, 150);
    right.setLayoutManager(new ToolbarLayout(false));
    right.setOpaque(false);
    right.setOutline(false);
    containerFig2.add(right, BorderLayout.RIGHT);
    // ENO must stay right's first child, because XStackLayout takes the frame's right edge from
    // it.
    InterfaceFigure ifg2 = new InterfaceFigure(InterfaceFigure.SocketType.OUTPUT, true);
    ifg2.setTextToInterfaceLabel("ENO");
    ifg2.resizeExtendedLineFigureWidth(100);
    right.add(ifg2);
    InterfaceFigure ifg4 = new InterfaceFigure(InterfaceFigure.SocketType.OUTPUT, false);
    ifg4.setTextToInterfaceLabel("output000");
    ifg4.setPrimeObjectName("myVar22");
    right.add(ifg4);
    
    
    
    containerFig.add(topLabel);
    containerFig.add(containerFig2);
    
    
    // The 200x200 preferred size only feeds StackLayout's size calculation; XStackLayout replaces
    // these bounds on every layout pass.
    callBlock = new RoundedRectangle();
    callBlock.setOpaque(false);
    callBlock.setCornerDimensions(new Dimension(20,20));
    callBlock.setAntialias(SWT.ON);
    callBlock.setOutline(true);
    callBlock.setPreferredSize(200, 200);
    callBlock.setForegroundColor(ColorConstants.green);
    callBlock.setLineWidth(2);
    // Draw2d paints children in the order they were added, so the frame is drawn first and the
    // block group paints over it.
    rootContainer.add(callBlock);
    rootContainer.add(containerFig);

    
    shell.setSize( 500, 500 );
    shell.open();
    shell.setText("IFChanges Layout Example");
    Display display = Display.getDefault();
    // Standard SWT event loop: it dispatches pending events and sleeps when none are queued, until
    // the shell is closed.
    while (!shell.isDisposed()) {
      if (!display.readAndDispatch())
        display.sleep();
    }
  }
  
  /**
   * Lays out a two-column grid with 10 pixels between columns and no other spacing. The grid fills
   * row by row, so EN and ENO form the first row and input0 and output000 the second. Each
   * variable socket gets a value figure placed in the container returned by getVarContainer(true).
   */
  private static void testInterfaceFigurePF(RectangleFigure containerFig) {
    org.eclipse.draw2d.GridLayout layout = new org.eclipse.draw2d.GridLayout(2, false);
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 0;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    containerFig.setLayoutManager(layout);
    containerFig.setOutline(false);
    
    InterfaceFigurePF ifg = new InterfaceFigurePF(InterfaceFigure.SocketType.INPUT, true);
    ifg.setTextToInterfaceLabel("EN");
    ifg.resizeExtendedLineFigureWidth(100);
    containerFig.add(ifg);
    InterfaceFigurePF ifg2 = new InterfaceFigurePF(InterfaceFigure.SocketType.OUTPUT, true);
    ifg2.setTextToInterfaceLabel("ENO");
    ifg2.resizeExtendedLineFigureWidth(100);
    containerFig.add(ifg2);
    
    InterfaceFigurePF ifg3 = new InterfaceFigurePF(InterfaceFigure.SocketType.INPUT, false);
    ifg3.setTextToInterfaceLabel("input0");
    ifg3.setPrimeObjectName("myVar1");
    LDLabelDataContainer primeArea = ifg3.getVarContainer(true);
    // The value figure is built with colour info from powerflowValueLDColorInfo and a size
    // argument of 50; a StackLayout lets its text fill it.
    InterfaceVarValueFigure valueFig = new InterfaceVarValueFigure(SWTConstants.powerflowValueLDColorInfo, 50);
    valueFig.setLayoutManager(new StackLayout());
    valueFig.setVarValue("INT#22");
    primeArea.add(valueFig);
    containerFig.add(ifg3);
    InterfaceFigurePF ifg4 = new InterfaceFigurePF(InterfaceFigure.SocketType.OUTPUT, false);
    ifg4.setTextToInterfaceLabel("output000");
    ifg4.setPrimeObjectName("myVar22");
    LDLabelDataContainer primeArea2 = ifg4.getVarContainer(true);
    InterfaceVarValueFigure valueFig2 = new InterfaceVarValueFigure(SWTConstants.powerflowValueLDColorInfo, 50);
    valueFig2.setLayoutManager(new StackLayout());
    valueFig2.setVarValue("INT#322");
    primeArea2.add(valueFig2);
    containerFig.add(ifg4);
  }
  
  /**
   * Same grid and the same four sockets as testInterfaceFigurePF, but built from InterfaceFigure,
   * with no value figures and with a 150-pixel hint on input0's prime label.
   */
  private static void testInterfaceFigure(RectangleFigure containerFig) {
    org.eclipse.draw2d.GridLayout layout = new org.eclipse.draw2d.GridLayout(2, false);
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 0;
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    containerFig.setLayoutManager(layout);
    containerFig.setOutline(false);
    
    InterfaceFigure ifg = new InterfaceFigure(InterfaceFigure.SocketType.INPUT, true);
    ifg.setTextToInterfaceLabel("EN");
    ifg.resizeExtendedLineFigureWidth(100);
    containerFig.add(ifg);
    InterfaceFigure ifg2 = new InterfaceFigure(InterfaceFigure.SocketType.OUTPUT, true);
    ifg2.setTextToInterfaceLabel("ENO");
    ifg2.resizeExtendedLineFigureWidth(100);
    containerFig.add(ifg2);
    
    InterfaceFigure ifg3 = new InterfaceFigure(InterfaceFigure.SocketType.INPUT, false);
    ifg3.setTextToInterfaceLabel("input0");
    ifg3.setPrimeObjectName("myVar1");
    ifg3.setPrimeLabelWidthHint(150);
    containerFig.add(ifg3);
    InterfaceFigure ifg4 = new InterfaceFigure(InterfaceFigure.SocketType.OUTPUT, false);
    ifg4.setTextToInterfaceLabel("output000");
    ifg4.setPrimeObjectName("myVar22");
    containerFig.add(ifg4);
  }
  
  /**
   * Adds four children per call in this order: variable label, a 5x2 stub rectangle, a 12x12
   * ellipse and the interface label. Only the two labels get GridData; both index the name arrays
   * with the same index.
   */
  private static void addInterfaceFigure(RectangleFigure container, int index) {
    Label varLabel = new Label(varNames[index]);
    // Six pixels of padding on each side separate the label text from its neighbours.
    varLabel.setBorder(new MarginBorder(0,6,0,6));
    
    
    RectangleFigure rectangle = new RectangleFigure();
    rectangle.setPreferredSize(5, 2);
    
    
    Ellipse ellipse = new Ellipse();
    Dimension size = new Dimension(12, 12);
    ellipse.setSize(size);
    
    Label interfaceLabel = new Label(interfaceNames[index]);
    interfaceLabel.setBorder(new MarginBorder(0,6,0,6));
    
    
    GridData varGridData = new GridData();
    varGridData.heightHint = HEIGHT;
    varGridData.horizontalAlignment = 128;    
    GridData interfaceGridData = new GridData();
    interfaceGridData.heightHint = HEIGHT;
    interfaceGridData.horizontalAlignment = 32;
    

    
    container.add(varLabel, varGridData);
    container.add(rectangle);
    container.add(ellipse);
    container.add(interfaceLabel, interfaceGridData);
  }
  /**
   * ToolbarLayout subclass whose layout passes straight to the superclass.
   */
  private static class FToolbarLayout extends ToolbarLayout {
    public FToolbarLayout(boolean isHorizontal) {
      super(isHorizontal);
    }
    
    public void layout(IFigure parent) {
      super.layout(parent);
    }
  }
  
  
  
  /**
   * Stack layout that places the call block frame between the EN and ENO sockets, just below the top label.
   */
  private static class XStackLayout extends StackLayout {
    /**
     * super.layout first sizes every child to the full client area. The frame is then moved to
     * span from the EN socket's offset point to the ENO socket's offset point, starting just under
     * the top label.
     */
    public void layout(IFigure figure) {
      super.layout(figure);
      
      // The frame is 10 pixels taller than the left column's preferred height; a 60-pixel column
      // gives a 70-pixel frame.
      int height = (left.getPreferredSize().height()) + 10;
      
      Rectangle rec = left.getBounds().getCopy();
      left.translateToAbsolute(rec);
      Rectangle rec2 = right.getBounds().getCopy();
      right.translateToAbsolute(rec2);
      // Casts the first child of each column, so each column must hold an InterfaceFigure as its
      // first child, or the cast or get(0) throws.
      InterfaceFigure ifgLeft = (InterfaceFigure)left.getChildren().get(0);
      // The left edge is the EN socket's x plus the offset from getWidthWithHalfCircleOffset. For
      // example, x = 20 with offset 90 gives 110; ENO ending at 400 with offset 90 gives x2 = 310,
      // so width is 200.
      int x = ifgLeft.getBounds().x() + ifgLeft.getEllipseWithLine().getWidthWithHalfCircleOffset();
      InterfaceFigure ifgRight = (InterfaceFigure)right.getChildren().get(0);
      int x2 = ifgRight.getBounds().getRight().x() - ifgRight.getEllipseWithLine().getWidthWithHalfCircleOffset();
      int width = x2 - x;
      
      // Two pixels below the label's bottom edge, so the frame's top line does not cover the
      // label.
      int y = topLabel.getBounds().getBottom().y() + 2;
      callBlock.setBounds(new Rectangle(x, y, width, height));
    }
  }
}
