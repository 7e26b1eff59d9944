/*
 * Builds SWT GridData and GridLayout objects and adjusts the ones already attached to widgets. The
 * factory methods return new objects that the caller must install. The setGridData* methods reuse
 * a control's existing GridData through createGridData, so fields set earlier are kept, and then
 * reattach it. The setGridLayout* methods reuse a composite's GridLayout the same way but only
 * return it. Only removeGridLayoutLeftMargin triggers a layout pass itself; every other change
 * shows on the next layout.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.controls.DriveInputField;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;

public abstract class LayoutUtils{
	
	/*
	 * Defaults
	 */
	public final static int DEFAULT_MARGIN = 6;
	public final static int DEFAULT_SPACING = 6;
	/**
	 * Margin used on all four sides by createDefaultGroupGridLayout, compared with DEFAULT_MARGIN
	 * for plain composites.
	 */
	public final static int GROUPBOX_MARGIN = 12;
	
	
	public static GridData getFilledGridData(){
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}
	
	/**
	 * With grabExcess false the control still fills its cell, but the cell does not grow when the
	 * parent has spare room.
	 */
	public static GridData getFilledGridData(boolean grabExcess){
		return new GridData(SWT.FILL, SWT.FILL, grabExcess, grabExcess);
	}
	
	public static GridData getRightCenterGridData(){
		return new GridData(SWT.RIGHT, SWT.CENTER, false, false);
	}
	
	public static GridData getLeftCenterGridData(){
		return new GridData(SWT.LEFT, SWT.CENTER, false, false);
	}
	
	public static GridData getFillCenterGrabHorizontalGridData(){
		return new GridData(SWT.FILL, SWT.CENTER, true, false);
	}
	
	public static GridData getFillFillGrabHorizontalGridData(){
		return new GridData(SWT.FILL, SWT.FILL, true, false);
	}
	
	/**
	 * The default constructor leaves vertical alignment at GridData's default, centered, and the
	 * control does not grab vertical space.
	 */
	public static GridData getFillHorizontalOnly(){
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		return gridData;
	}
	
	public static GridData getFillCenterGrabVerticalGridData(){
		return new GridData(SWT.FILL, SWT.CENTER, false, true);
	}
	
	public static GridData getFillCenterGrabBothGridData(){
		return new GridData(SWT.FILL, SWT.CENTER, true, true);
	}
	
	public static GridData getFillBothGrabBothGridData(){
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}
	
	public static GridData getFillTopGrabBothGridData(){
		return new GridData(SWT.FILL, SWT.BEGINNING, true, true);
	}
	
	public static GridData getRightFillGrabBothGridData(){
		return new GridData(SWT.RIGHT, SWT.FILL, true, true);
	}

	public static void setControlsGridDataFilled(Control control) {
		setControlsGridDataFilled(control, true);
	}
	
	public static void setControlsGridDataFilled(Control control, boolean grabExcessSpace) {
		// Replaces any existing layout data rather than editing it, unlike the setGridData*
		// methods.
		GridData GD = getFilledGridData(grabExcessSpace);
		control.setLayoutData(GD);
	}
	
	/**
	 * The columns are not of equal width, and any layout or layout data already on the composite
	 * is replaced.
	 */
	public static void setCompositeGridLayoutAndGridDataToFilledCenter(Composite comp, int numCols) {
		comp.setLayout(new GridLayout(numCols, false));
		comp.setLayoutData(getFillCenterGrabBothGridData());
	}
	
	public static void setCompositeGridLayoutAndGridDataToRightFill(Composite comp, int numCols ){
		comp.setLayout(new GridLayout(numCols, false ));
		comp.setLayoutData(getRightFillGrabBothGridData());
	}
	
	public static void setCompositeGridLayoutAndGridDataToFilled(Composite comp, int numCols) {
		comp.setLayout(new GridLayout(numCols, false));
		comp.setLayoutData(getFillBothGrabBothGridData());
	}
	
	public static void setCompositeGridLayoutAndGridDataToFilledTop(Composite comp, int numCols) {
		comp.setLayout(new GridLayout(numCols, false));
		comp.setLayoutData(getFillTopGrabBothGridData());
	}
	
	public static GridLayout createGridLayoutWithZeroMargins(){
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		return gridLayout;
	}
	
	public static void removeGridLayoutLeftMargin(Composite c){
		// Only a GridLayout is changed; a missing layout or a different layout is left alone. The
		// relayout applies the new margin at once.
		Layout l = c.getLayout();
		if (l != null){
			if (l instanceof GridLayout) {
				GridLayout gl = (GridLayout) l;
				gl.marginLeft = -4;
				c.layout();
			}
		}
	}
	
	public static void setTextGridData(final DriveInputField dif, int widthHint){
		// A fresh GridData is made on each call, so earlier layout data on the text widget is
		// discarded. The text is sized by widthHint but does not grab extra space.
		GridData textGD = new GridData(SWT.FILL, SWT.FILL,false, false);
		textGD.widthHint = widthHint;
		Text txt = dif.getValue();
		// The DriveInputField's text widget may be absent or already disposed, and then nothing is
		// set.
		if ((txt == null) || (txt.isDisposed())){
			/* no op*/
		} else {
			txt.setLayoutData(textGD);
		}
	}
	
	public static void setGridDataVerticalIndent(Composite composite,int verticalIndent){
		if ((composite == null) || (composite.isDisposed())){
			/* no op*/
		} else {
			// Existing GridData is edited in place, so spans, hints and other fields are kept.
			// setLayoutData is still needed for the case where a new GridData was created.
			GridData gd = createGridData(composite);
			gd.verticalIndent = verticalIndent;
	  		composite.setLayoutData(gd);
		}
	}
	
	public static void setGridDataHorizontalIndent(Composite composite,int horizontalIndent){
		if ((composite == null) || (composite.isDisposed())){
			/* no op*/
		} else {
			GridData gd = createGridData(composite);
			gd.horizontalIndent = horizontalIndent;
	  		composite.setLayoutData(gd);
		}
	}
	
	public static void setGridDataHorizontalAlignment(Composite composite,int horizontalAlignment){
		if ((composite == null) || (composite.isDisposed())){
			/* no op*/
		} else {
			GridData gd = createGridData(composite);
			gd.horizontalAlignment = horizontalAlignment;
	  		composite.setLayoutData(gd);
		}
	}
	
	public static void setGridDataWidthHint(Control control,int widthHint){
		if ((control == null) || (control.isDisposed())){
			/* no op*/
		} else {
			GridData gd = createGridData(control);
			gd.widthHint = widthHint;
	  		control.setLayoutData(gd);
		}
	}
	
	/**
	 * Sets the height hint of the composite's GridData.
	 * @param composite
	 * @param heightHint
	 */
	public static void setGridDataHeightHint(Composite composite,int heightHint){
		if ((composite == null) || (composite.isDisposed())){
			/* no op*/
		} else {
			GridData gd = createGridData(composite);
			gd.heightHint = heightHint;
	  		composite.setLayoutData(gd);
		}
	}
	
	public static void setGridDataHorizontalSpan(Composite composite,int horzSpan){
		if ((composite == null) || (composite.isDisposed())){
			/* no op*/
		} else {
			GridData gd = createGridData(composite);
			gd.horizontalSpan = horzSpan;
	  		composite.setLayoutData(gd);
		}
	}
	
	public static GridLayout setGridLayoutHorizontalSpacing(Composite composite,int horzSpacing){
		// There is no null or disposed check here. If the composite has a GridLayout it is changed
		// in place. Otherwise the returned new GridLayout is not installed, and the caller must
		// pass it to setLayout for the spacing to apply.
		GridLayout gl = createGridLayout(composite);
		gl.horizontalSpacing = horzSpacing;
		return gl;
	}
	
	public static GridLayout setGridLayoutVerticalSpacing(Composite composite,int vertSpacing){
		GridLayout gl = createGridLayout(composite);
		gl.verticalSpacing = vertSpacing;
		return gl;
	}
	
	public static GridLayout setGridLayoutNumColumns(Composite composite, int numColumns){
		GridLayout gl = createGridLayout(composite);
		gl.numColumns = numColumns;
		return gl;
	}
	
	private static GridData createGridData(Control control){
		GridData gd = new GridData();
		// Layout data that is missing or is not a GridData yields a new default GridData; an
		// existing GridData is returned as the same object.
		if ((control.getLayoutData() == null) || (!(control.getLayoutData() instanceof GridData))){
			/* create new */
		} else {
			gd = (GridData) control.getLayoutData();
		}
		return gd;
	}
	
	private static GridLayout createGridLayout(Composite composite){
		GridLayout gl = new GridLayout();
		if ((composite.getLayout() == null)  || (!(composite.getLayout() instanceof GridLayout))){
			/* create new */
		} else {
			gl = (GridLayout)composite.getLayout();
		}
		return gl;
	}
	
	public static GridLayout createGridLayout(int cols, boolean equalWidth, int marginTop, int marginBottom, int marginLeft, int marginRight, int horizontalSpacing, int verticalSpacing  ){
		 // marginWidth and marginHeight keep GridLayout's default of 5, and SWT adds them to
		 // marginTop, marginBottom, marginLeft and marginRight.
		 GridLayout gd = new GridLayout( cols, equalWidth);
		 gd.horizontalSpacing = horizontalSpacing;
		 gd.verticalSpacing = verticalSpacing;
		 gd.marginTop = marginTop;
		 gd.marginBottom = marginBottom;
		 gd.marginLeft = marginLeft;
		 gd.marginRight = marginRight;
		 return gd;
	}
	
	public static GridLayout createDefaultGridLayout(int cols, boolean equalWidth){
		 // With DEFAULT_MARGIN at 6, each side ends up 5 + 6 = 11 pixels from the composite's
		 // edge, with 6 pixels between cells.
		 return LayoutUtils.createGridLayout(cols, equalWidth, LayoutUtils.DEFAULT_MARGIN, LayoutUtils.DEFAULT_MARGIN, LayoutUtils.DEFAULT_MARGIN, LayoutUtils.DEFAULT_MARGIN, LayoutUtils.DEFAULT_SPACING, LayoutUtils.DEFAULT_SPACING);
	}
		
	public static GridLayout createDefaultGroupGridLayout(int cols, boolean equalWidth){
		 // Group boxes get 5 + 12 = 17 pixels on each side and the same 6-pixel cell spacing.
		 return LayoutUtils.createGridLayout(cols, equalWidth, LayoutUtils.GROUPBOX_MARGIN, LayoutUtils.GROUPBOX_MARGIN, LayoutUtils.GROUPBOX_MARGIN, LayoutUtils.GROUPBOX_MARGIN, LayoutUtils.DEFAULT_SPACING, LayoutUtils.DEFAULT_SPACING);
	}

}
