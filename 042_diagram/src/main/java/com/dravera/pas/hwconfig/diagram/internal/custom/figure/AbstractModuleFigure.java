/*
 * Base draw2d rectangle figure for modules: it stacks its children top to bottom with no spacing,
 * no outline and zero line width, then calls the abstract createContents so that subclasses can
 * add their children. Because createContents runs inside this constructor, a subclass's own field
 * initialisers have not run yet when it is called. createBasicModuleFigure is the shared content
 * builder for a Module element. It adds an invisible spacer as wide as the module image, then the
 * module image at its native pixel size, then, if the module has a base module, the base module's
 * image with a tooltip.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import com.dravera.pas.hwconfig.diagram.hover.TooltipFigureFactory;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractModuleFigure extends RectangleFigure {

	public AbstractModuleFigure() {
		FlowLayout layoutThis = new FlowLayout();
		layoutThis.setStretchMinorAxis(false);
		layoutThis.setMinorAlignment(1);
		layoutThis.setMajorAlignment(1);
		layoutThis.setMajorSpacing(0);
		layoutThis.setMinorSpacing(0);
		// Vertical flow means children appear in add order, so the spacer sits above the module
		// image, which sits above any base module image.
		layoutThis.setHorizontal(false);
		this.setLayoutManager(layoutThis);
		setOutline(false);
		setLineWidth(0);
		// Called last, so the layout manager is already in place when subclasses add children.
		createContents();
	}

	/*
	 * this method should be overwritten in the implementation...
	 */
	abstract public void createContents();
	
	/**
	 * Does nothing for a null element or one that is not a Module, leaving the figure empty.
	 */
	public void createBasicModuleFigure(EObject element) {
		// this is a normal module: only create the module image...
		if (element != null
				&& HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
			String moduleImage = ((Module) element).getMetaData()
					.getModuleImage();
			Image img = HwconfigImageUtils.getInstance().getImage(moduleImage);
			ScalableImageFigure figure = new ScalableImageFigure(img);
			// Aspect ratio is off, and the preferred size below is the image's own pixel size, so
			// the image is drawn unscaled.
			figure.setMaintainAspectRatio(false);
			figure.setAntiAlias(false);
			int w = img.getImageData().width;
			int h = img.getImageData().height;

			// The spacer takes the module image's width, for example 40 wide gives a 40x30 spacer.
			RectangleFigure rectangleFigure = createBufferingRectangle(w);

			add(rectangleFigure, null);

			figure.setPreferredImageSize(w, h);
			add(figure, null);
			
			final Display display = Display.getDefault();
			
			Color white = new Color(display, new RGB(255, 255, 255));
			// White background fill behind the stacked images.
			this.setBackgroundColor(white);

			// check if module contains a base module
			BaseModule baseModule = ((Module) element).getBaseModule();
			if (baseModule != null) {
				Image bimg = HwconfigImageUtils.getInstance().getImage(
						baseModule.getBaseModuleImage());
				ScalableImageFigure bfigure = new ScalableImageFigure(bimg);
				bfigure.setMaintainAspectRatio(false);
				bfigure.setAntiAlias(false);

				// w and h are reused here and now hold the base module image's own dimensions.
				w = bimg.getImageData().width;
				h = bimg.getImageData().height;
				bfigure.setPreferredImageSize(w, h);

				TooltipFigureFactory tooltipFigureFactory = new TooltipFigureFactory();
				// Tooltip text is "name : partNumber" of the base module.
				IFigure toolTip = tooltipFigureFactory
						.getTooltipFigure(baseModule.getBaseModuleName() + " : "
								+ baseModule.getBaseModulePartNumber());
				bfigure.setToolTip(toolTip);
				Object layoutData = null;
				add(bfigure, layoutData);
			}
		}
	}

	protected RectangleFigure createBufferingRectangle(int w) {

		RectangleFigure rectangleFigure = new RectangleFigure();
		// Fixed height of 30 pixels and the caller's width; the figure is also hidden and takes no
		// keyboard focus.
		rectangleFigure.setSize(w, 30);
		rectangleFigure.setFocusTraversable(false);
		rectangleFigure.setVisible(false);

		return rectangleFigure;
	}
	/**
	 * Returned by the useLocalCoordinates override; false by default, so children use the parent's
	 * coordinate system unless a subclass enables it.
	 */
	private boolean myUseLocalCoordinates = false;

	protected boolean useLocalCoordinates() {
		return myUseLocalCoordinates;
	}

	protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
		myUseLocalCoordinates = useLocalCoordinates;
	}
}
