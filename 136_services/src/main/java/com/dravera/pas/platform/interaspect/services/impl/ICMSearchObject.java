/*
 * Holds search criteria keyed by criterion id and tests interfaces against all of them.
 * addSearchCriteria checks the type of each value, so matches can compare and cast without further
 * checks. An object with no criteria matches every interface.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The criteria of a search in the interface connection model (see
 * IAMServicesController#searchInterfaceModel). An interface is found if it meets every criterion
 * added.
 */
public class ICMSearchObject {

	/** Criterion: the interface name equals the value (a String). */
	public static final int INTERFACE_NAME = 100;

	/** Criterion: the aspect id equals the value (an Integer). */
	public static final int ASPECT_ID = 101;

	/**
	 * Insertion order is kept, so criteria are checked in the order they were first added; a
	 * repeated key keeps its place but takes the new value.
	 */
	private final Map<Integer, Object> _criteria = new LinkedHashMap<Integer, Object>();

	/**
	 * Adds a criterion; a second value for the same criterion replaces the first.
	 *
	 * @param criterion {@link #INTERFACE_NAME} or {@link #ASPECT_ID}
	 * @param value the value the interface must have
	 */
	public void addSearchCriteria(int criterion, Object value) {
		// A null value fails the instanceof check, so no null is ever stored.
		switch (criterion) {
		case INTERFACE_NAME:
			if (!(value instanceof String)) {
				throw new IllegalArgumentException("The interface name criterion takes a String: " + value);
			}
			break;
		case ASPECT_ID:
			if (!(value instanceof Integer)) {
				throw new IllegalArgumentException("The aspect id criterion takes an Integer: " + value);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown search criterion: " + criterion);
		}
		_criteria.put(criterion, value);
	}

	/**
	 * @return true if the interface meets every criterion
	 */
	public boolean matches(IMInterface imInterface) {
		for (Map.Entry<Integer, Object> criterion : _criteria.entrySet()) {
			switch (criterion.getKey()) {
			case INTERFACE_NAME:
				// The stored String's equals is called, so an interface with a null name simply
				// fails to match.
				if (!criterion.getValue().equals(imInterface.getInterfaceName())) {
					return false;
				}
				break;
			case ASPECT_ID:
				// The stored Integer is unboxed and compared with the interface's aspect id.
				if (((Integer) criterion.getValue()).intValue() != imInterface.getAspectID()) {
					return false;
				}
				break;
			default:
				// Cannot be reached through addSearchCriteria, which rejects unknown ids.
				return false;
			}
		}
		// Also reached when no criterion was added.
		return true;
	}
}
