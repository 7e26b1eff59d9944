/*
 * Holds the code and data document of one channel, each with its name and path. setDocData fills
 * each kind once; later calls for that kind are refused.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * The online change binaries of one channel of a resource: one code document and one data
 * document, each with its file name and path.
 */
public class OC_ChannelInfo {

	/**
	 * Fixed at construction; the documents can be set later.
	 */
	private final int _channel;
	private String _codeDocName;
	private String _codeDocPath;
	private String _dataDocName;
	private String _dataDocPath;

	/**
	 * @param channel the channel number (1 for channel A, 2 for channel B)
	 */
	public OC_ChannelInfo(int channel) {
		_channel = channel;
	}

	/**
	 * Files a binary as the channel's code or data document.
	 *
	 * @return false if the channel already holds a document of that kind, which is then kept
	 */
	public boolean setDocData(String docName, String docPath, boolean isCodeDoc) {
		if (isCodeDoc) {
			// The slot counts as taken once a non-null name is stored; a call with a null name
			// leaves it open for the next one.
			if (_codeDocName != null) {
				return false;
			}
			_codeDocName = docName;
			_codeDocPath = docPath;
		} else {
			if (_dataDocName != null) {
				return false;
			}
			_dataDocName = docName;
			_dataDocPath = docPath;
		}
		return true;
	}

	/**
	 * The number given to the constructor, e.g. 1 for channel A.
	 */
	public int get_channel() {
		return _channel;
	}

	public String getCodeDocName() {
		return _codeDocName;
	}

	public String getCodeDocPath() {
		return _codeDocPath;
	}

	public String getDataDocName() {
		return _dataDocName;
	}

	public String getDataDocPath() {
		return _dataDocPath;
	}
}
