/*
 * Holds a snapshot of one INI drive section as raw strings, with getters that look up fixed keys
 * and return null when a key is absent. Equality and hashing cover the section name and every
 * key/value pair. Two sections with the same content therefore compare equal whatever the order of
 * their entries.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.ini4j.Profile;

public class BasicDriveSectionData {
	protected String _sectionName;
	private final HashMap<String, String> _sectionData;

	/**
	 * Copies every entry, so later edits to the ini4j section do not reach this object.
	 */
	public BasicDriveSectionData(final Profile.Section section) {
		_sectionName = section.getName();
		_sectionData = new HashMap<>(section.size());

		for (final Map.Entry<String, String> entry : section.entrySet()) {
			_sectionData.put(entry.getKey(), entry.getValue());
		}
	}

	public String getSectionName() {
		return _sectionName;
	}

	public String getDriveName() {
		return _sectionData.get("DriveName"); //$NON-NLS-1$
	}

	public String getModuleName() {
		return _sectionData.get("ModuleName"); //$NON-NLS-1$
	}

	public String getDriveStatus() {
		return _sectionData.get("DriveStatus"); //$NON-NLS-1$
	}

	public String getTcpPort() {
		return _sectionData.get("DriveTcpPort"); //$NON-NLS-1$
	}

	public String getDriveType() {
		return _sectionData.get("DriveType"); //$NON-NLS-1$
	}

	public String getSafetyCardReadOnly() {
		return _sectionData.get("SafetyCardReadOnly"); //$NON-NLS-1$
	}

	public String getSafetyCardXMLFilePath() {
		return _sectionData.get("SafetyCardXMLFilePath"); //$NON-NLS-1$
	}

	public String getFsoeSlaveAddress() {
		return _sectionData.get("FSoE_SlaveAddr"); //$NON-NLS-1$
	}

	/**
	 * Returns the internal map itself, so changes made through it alter later equals and hashCode
	 * results.
	 */
	public Map<String, String> getSectionData() {
		return _sectionData;
	}

	public String getDCSDriveID() {
		return getSafetyCardXMLFilePath();
	}

	public String getAxisCount() {
		return _sectionData.get("AxisCount"); //$NON-NLS-1$
	}

	public String getSafetyCardType() {
		return _sectionData.get("SafetyCardType"); //$NON-NLS-1$
	}

	public String getSyncFlag() {
		return _sectionData.get("SyncFlag"); //$NON-NLS-1$
	}

	@Override
	public int hashCode() {
		int hash = 17;
		hash = hash * 73 + _sectionName.hashCode();

		final Set<String> keys = _sectionData.keySet();
		final ArrayList<String> keyList = new ArrayList<>(keys.size());
		keyList.addAll(keys);
		// Sorting makes the hash independent of HashMap iteration order, matching equals, which
		// ignores order; the multiply-and-add arithmetic wraps on int overflow.
		Collections.sort(keyList);
		for (final String key : keyList) {
			final String value = _sectionData.get(key);
			hash = hash * 73 + key.hashCode();
			hash = hash * 73 + value.hashCode();
		}

		return hash;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BasicDriveSectionData other = (BasicDriveSectionData) obj;
		// important to first check the number of entries!
		if (other._sectionData.size() != _sectionData.size()) {
			return false;
		}
		if (!Objects.equals(_sectionName, other._sectionName)) {
			return false;
		}
		// With the sizes already equal, finding each own key in the other map with an equal value
		// proves both maps hold the same entries, so no reverse pass is needed.
		for (final Map.Entry<String, String> entry : _sectionData.entrySet()) {
			final String key = entry.getKey();
			if (!other._sectionData.keySet().contains(key)) {
				return false;
			}
			final String otherValue = other._sectionData.get(key);
			if (!Objects.equals(entry.getValue(), otherValue)) {
				return false;
			}
		}

		return true;
	}
}
