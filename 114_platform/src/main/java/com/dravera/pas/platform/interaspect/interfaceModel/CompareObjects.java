/*
 * Holds the local, remote and base versions for a three-way compare; doMerge hands them to EMF
 * Compare in that order, then saves the local one.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * Comparable objects: local, remote and base.
 *
 */
public class CompareObjects<T>  {
	T _local;
	T _remote;
	T _base;
	
	public CompareObjects(final T l, final T r, final T b) {
		this._local = l;
		this._remote = r;
		this._base = b;
	}
	
	public T getLocal() {
		return this._local;
	}
	
	public T getRemote() {
		return this._remote;
	}
	
	public T getBase() {
		return this._base;
	}
}
