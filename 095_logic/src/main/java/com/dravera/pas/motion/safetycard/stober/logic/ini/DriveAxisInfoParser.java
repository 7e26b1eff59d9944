/*
 * Collects per-axis settings from a drive section into a map from axis number to AxisInfo. Every
 * entry parser shares one working map. parse clears that map, fills it from the section's keys and
 * returns a copy, so each result is independent of later calls.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DriveAxisInfoParser {
	private Map<Integer, AxisInfo> _workMap;
	private List<AEntryParser> _entryParsers;

	public DriveAxisInfoParser() {
		_workMap = new HashMap<>();
		_entryParsers = new ArrayList<>();
		// The list order sets precedence when more than one pattern could match a key.
		_entryParsers.add(new AxisNameParser(_workMap));
		_entryParsers.add(new MPolesParser(_workMap));
		_entryParsers.add(new MBrakeParser(_workMap));
		_entryParsers.add(new MTypeParser(_workMap));
		_entryParsers.add(new PosUnitNumeratorParser(_workMap));
		_entryParsers.add(new PosUnitDenominatorParser(_workMap));
		_entryParsers.add(new PosUnitNameParser(_workMap));
		_entryParsers.add(new PosUnitDecimalParser(_workMap));
	}

	public Map<Integer, AxisInfo> parse(final BasicDriveSectionData driveSectionData) throws ValidationException {
		// Clearing drops the previous section's axes; keys that match no parser are ignored.
		_workMap.clear();

		final Map<String, String> driveSection = driveSectionData.getSectionData();
		final Map<String, String> sectionMap = driveSection.entrySet().stream()
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

		// each entry is handled by the first parser whose key pattern matches
		for (final Map.Entry<String, String> entry : sectionMap.entrySet()) {
			for (final AEntryParser parser : _entryParsers) {
				if (parser.parse(entry.getKey(), entry.getValue())) {
					break;
				}
			}
		}

		// return a copy of the working map
		return new HashMap<>(_workMap);
	}
}
