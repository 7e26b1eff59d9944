/*
 * A callback with one method, which receives the renamed or deleted project node as a plain
 * object.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

/**
 * Told when a node of the project (a program or type page, say) was renamed or deleted, so that
 * an editor showing it follows (renames itself or closes).
 */
public interface IProjectNodeDeleteListener {

	void update(Object object);
}
