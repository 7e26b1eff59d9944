package com.dravera.pas.motion.safetycard.stober.gui.utils;

import com.dravera.pas.motion.safetycard.stober.logic.exception.DriveSectionProcessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used for creating a readable String, informing the user about the
 * result of drive section process operations (e.g. delete, download, reset
 * safety functions) from a list of DriveSectionProcessExceptions.
 * 
 */
public class DriveSectionProcessExceptionListMessageUtil {

	/**
	 * list containing the DriveSectionProcessExceptions
	 */
	private List<DriveSectionProcessException> _driveSectionProcessExceptionList = null;

	/**
	 * Constructor.
	 * 
	 * @param driveSectionProcessExceptionList
	 *            the list containing the DriveSectionProcessExceptions.
	 */
	public DriveSectionProcessExceptionListMessageUtil(List<DriveSectionProcessException> driveSectionProcessExceptionList) {
		// The list is stored by reference, so changes the caller makes to it later show up in
		// every message built afterwards.
		_driveSectionProcessExceptionList = driveSectionProcessExceptionList;
	}

	/**
	 * Creates a String list where each String contains information about the
	 * DriveSectionProcessException.
	 * 
	 * @return the String list.
	 */
	public List<String> createInfoStringList() {
		// Order follows the list's iteration order, one entry per exception, and a null list
		// throws here.
		List<String> result = new ArrayList<>(_driveSectionProcessExceptionList.size());

		for (DriveSectionProcessException dspe : _driveSectionProcessExceptionList) {
			String info = dspe.createInfoString();
			result.add(info);
		}

		return result;
	}

	/**
	 * Creates a String containing information from the
	 * DriveSectionProcessException list.
	 * 
	 * @return the String.
	 */
	public String createInfoString() {
		StringBuilder sb = new StringBuilder();
		List<String> infoList = createInfoStringList();

		if (infoList.size() > 0) {
			for (String info : infoList) {
				// Each entry is preceded by a line separator, so two infos give "\nA\nB" and an
				// empty list gives "".
				sb.append(System.lineSeparator());
				sb.append(info);
			}
		}

		return sb.toString();
	}

	/**
	 * Creates a message for a dialog.
	 * 
	 * @param firstLine
	 *            the first line of the message.
	 * @param lastLine
	 *            the last line of the message.
	 * @return a String containing the whole message text.
	 */
	public String createDialogMessage(String firstLine, String lastLine) {
		// Because the info string already starts with a separator, one entry yields firstLine, a
		// blank line, the entry, a blank line, then lastLine.
		StringBuilder sb = new StringBuilder(firstLine);
		sb.append(System.lineSeparator());

		sb.append(createInfoString());
		sb.append(System.lineSeparator());
		sb.append(System.lineSeparator());

		sb.append(lastLine);

		return sb.toString();
	}
}
