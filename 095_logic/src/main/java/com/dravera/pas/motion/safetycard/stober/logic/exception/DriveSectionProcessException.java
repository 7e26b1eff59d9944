/*
 * Checked exception that ties an error message to the drive section it came from and renders a
 * one-line report whose prefix names that section. createInfoString joins the prefix from
 * createInfoStringPrefix with the localized message. The prefix falls back from drive name to
 * section name as less of the section data is usable.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

public class DriveSectionProcessException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * May be null, in which case the prefix is the unknown-section text.
	 */
	private final DriveSectionData _driveSectionData;

	public DriveSectionProcessException(final String msg, final DriveSectionData driveSectionData) {
		super(msg);
		_driveSectionData = driveSectionData;
	}

	public DriveSectionProcessException(final String msg, final DriveSectionData driveSectionData, final Throwable throwable) {
		super(msg, throwable);
		_driveSectionData = driveSectionData;
	}

	public DriveSectionData getDriveSectionData() {
		return _driveSectionData;
	}

	/**
	 * Result has the form "prefix: message", for example "Drive A: port missing" for a valid
	 * section whose drive name is Drive A.
	 */
	public String createInfoString() {
		final String prefix = createInfoStringPrefix();
		final String info = ResourceStringFormatter.formatResource("{0}: {1}",
				new String[] { prefix, getLocalizedMessage() });
		return info;
	}

	protected String createInfoStringPrefix() {
		String rslt;
		if (_driveSectionData != null) {
			if (_driveSectionData.isValid()) {
				rslt = _driveSectionData.getDriveName();
			} else {
				// For an invalid section, a non-blank drive name is used; otherwise the section
				// name is shown with the drive type label if the label is non-blank, else alone.
				final String name = _driveSectionData.getDriveName();
				final String label = _driveSectionData.getDriveTypeLabel();
				if (name != null && !name.isBlank()) {
					rslt = name;
				} else if (label != null && !label.isBlank()) {
					rslt = ResourceStringFormatter.formatResource(Messages
							.DriveSectionProcessException_CreateInfoStringPrefix_SectionName_DriveLabel, new String[] {
									_driveSectionData.getSectionName(), label });
				} else {
					rslt = ResourceStringFormatter.formatResource(
							Messages.DriveSectionProcessException_CreateInfoStringPrefix_SectionName,
							_driveSectionData.getSectionName());
				}
			}
		} else {
			rslt = Messages.DriveSectionProcessException_CreateInfoStringPrefix_Unknown;
		}
		return rslt;
	}
}
