/*
 * Marker type for executions, extended by IMExecution and taken by the IMVisitor execution
 * callbacks.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface IMAbstractExecution extends IMInterface {
}
