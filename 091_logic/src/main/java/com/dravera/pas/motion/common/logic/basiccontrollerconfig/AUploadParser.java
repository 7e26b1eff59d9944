package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

/**
 * Abstract class to parse data from controller.
 */
public abstract class AUploadParser implements IBasicCommandResponseParser {
	/**
	 * Will be returned as result from indexOf methods which return an int.
	 */
	protected static final int NOT_FOUND = -1;

	/**
	 * Local reference to object to save parsed data in.
	 */
	protected BasicControllerConfiguration _config;

	/**
	 * Default constructor.
	 * @param config config file to save data in.
	 */
	public AUploadParser(final BasicControllerConfiguration config) {
		// The reference is kept, not copied, so parseData writes straight into the caller's
		// configuration object.
		_config = config;
	}

	/**
	 * Read the data from the controller and parse it.
	 * @param data response from controller.
	 */
	public abstract void parseData(final String data);
	
	/**
	 * Not used in this case.
	 */
	public void setStatus(final ConnectionState status) {
		// do nothing
	}

	/**
	 * Return config file with parsed data.
	 */
	public Object getParsedResult() {
		// This returns the same object passed to the constructor, filled in by whatever parseData
		// ran before.
		return _config;
	}

}
