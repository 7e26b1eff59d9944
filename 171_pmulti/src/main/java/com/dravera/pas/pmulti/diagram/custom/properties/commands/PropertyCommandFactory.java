/*
 * Single-method factory: each call to create yields the command a widget fills with parameters and
 * then executes.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.commands;

/**
 * Makes the command a property widget runs on each user change; a new command each time, so that
 * every change is its own undoable operation.
 */
public interface PropertyCommandFactory {

	AbstractMultiTransactionalCommand create();
}
