/*
 * Hands out increasing int values from several threads without locking. After Integer.MAX_VALUE
 * the next value wraps to Integer.MIN_VALUE.
 */
package com.dravera.pas.platform.communication.service;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread safe counter, e.g. for numbering the instances of a class.
 */
public class Counter {

	private final AtomicInteger _value = new AtomicInteger(0);

	/**
	 * @return the new value; the first call returns 1
	 */
	public int increment() {
		return _value.incrementAndGet();
	}
}
