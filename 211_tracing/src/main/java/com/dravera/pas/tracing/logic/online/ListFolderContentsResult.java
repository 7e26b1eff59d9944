/*
 * The result of a folder listing. The controller fills the entry list in answer order. When the
 * device reports the folder empty, the controller moves that status and step into the warning
 * fields and sets the status to OK.
 */
package com.dravera.pas.tracing.logic.online;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to listing a folder of a device's trace folder: the result, its entries, and the
 * status and step of a listing that found nothing (a warning, not an error).
 */
public class ListFolderContentsResult extends GenericTraceOperationResult {

	private final List<FileInfoObject> _fileInfoObjects = new ArrayList<FileInfoObject>();

	private int _warningStatus;

	private int _warningStep;

	public ListFolderContentsResult(final String deviceName, final boolean isFSResource) {
		super(deviceName, isFSResource);
	}

	/**
	 * The live list; the controller adds to it directly.
	 */
	public List<FileInfoObject> getListFileInfoObjects() {
		return _fileInfoObjects;
	}

	public int getWarningStatus() {
		return _warningStatus;
	}

	public void setWarningStatus(final int warningStatus) {
		_warningStatus = warningStatus;
	}

	public int getWarningStep() {
		return _warningStep;
	}

	public void setWarningStep(final int warningStep) {
		_warningStep = warningStep;
	}
}
