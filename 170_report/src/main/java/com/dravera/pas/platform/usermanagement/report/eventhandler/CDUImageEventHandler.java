package com.dravera.pas.platform.usermanagement.report.eventhandler;

import com.dravera.pas.platform.usermanagement.gui.Activator;
import com.dravera.pas.platform.usermanagement.report.internal.resources.Messages;

import java.io.ByteArrayOutputStream;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * Class that handles custom images.
 */
public class CDUImageEventHandler implements IImageEventHandler {

	/**
	 * Called when the image is created, sets background color to transparent
	 * and clears the alternative text
	 */
	public void onCreate(IImageInstance imageInstance, IReportContext reportContext)
			throws ScriptException {
		// Runs when the image instance is created, before onRender supplies its data, so both
		// settings apply to the generated image too.
		imageInstance.getStyle().setBackgroundColor("Transparent");
		imageInstance.setAltText("");
		
	}

	/**
	 * triggered on page break
	 */
	public void onPageBreak(IImageInstance imageInstance, IReportContext reportContext)
			throws ScriptException {
		//empty implementation
	}

	/**
	 * triggered on prepare
	 */
	public void onPrepare(IImage image, IReportContext reportContext)
			throws ScriptException {
		//empty implementation
	}

	/**
	 * triggered when the image is rendered
	 */
	public void onRender(IImageInstance image, IReportContext reportContext)
			throws ScriptException {
		// Generate the image, and use it to replace the default image
		image.setData(generateImage(image.getName()));
		
	}
	
	/**
	 * generates image based on the value
	 * @param imageName name of the image element
	 * @return the image encoded as PNG
	 */
	public static byte[] generateImage(String imageName) {
		Image image;
		
		// Matching is case-insensitive and on the whole element name; the first matching branch
		// wins.
		if(imageName.equalsIgnoreCase(Messages.value_1001)) {
			image = Activator.getDefault().getImageRegistry().get("1.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1002)) {
			image = Activator.getDefault().getImageRegistry().get("2.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1003)) {
			image = Activator.getDefault().getImageRegistry().get("3.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1004)) {
			image = Activator.getDefault().getImageRegistry().get("4.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1005)) {
			image =  Activator.getDefault().getImageRegistry().get("5.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1006)) {
			image =  Activator.getDefault().getImageRegistry().get("6.png");
		}
		else if (imageName.equalsIgnoreCase(Messages.value_1007)) {
			image =  Activator.getDefault().getImageRegistry().get("7.png");  
		}
		else {
			// Any unmatched name, including one that differs only by extra characters, falls back
			// to the same image as the first branch.
			image = Activator.getDefault().getImageRegistry().get("1.png");
		}
				
		// A registry image is converted to PNG bytes because the report engine takes raw encoded
		// data rather than an SWT image.
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.data = new ImageData[] {image.getImageData()};
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		imageLoader.save(oStream, SWT.IMAGE_PNG);
		return oStream.toByteArray();
	}

}
