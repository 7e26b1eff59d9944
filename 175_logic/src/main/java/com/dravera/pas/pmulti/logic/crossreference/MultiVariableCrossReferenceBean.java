/*
 * Wraps one found object, typed only as Object, in a final field that the getter returns
 * unchanged.
 */
package com.dravera.pas.pmulti.logic.crossreference;

/**
 * One result of a pmulti variable cross reference: the object found.
 */
public class MultiVariableCrossReferenceBean {

	private final Object _object;

	public MultiVariableCrossReferenceBean(Object object) {
		_object = object;
	}

	public Object getObject() {
		return _object;
	}

}
