/*
 * Base for exporters that turn one motion device into text: subclasses build the text in
 * getContent, and exportToFile saves it under the file name given to the constructor, through
 * FileHelper.
 */
package com.dravera.pas.motion.common.logic.exporters;

import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;
import java.net.URISyntaxException;

public abstract class ADeviceExporter {

	protected String _fileName = "";
	protected MotionDevice _device;

	public ADeviceExporter(String filename, MotionDevice device) {

		_fileName = filename;
		_device = device;

	}

	public abstract String getContent() throws URISyntaxException, IOException;

	public void exportToFile() throws IOException, URISyntaxException {

		// getContent is evaluated before saveFile is called, so if it throws, nothing is saved.
		FileHelper.getInstance().saveFile(_fileName, getContent());

	}

}
