/*
 * A callback with no arguments, for code that waits for the AST sync.
 */
package com.dravera.pas.iec1131.logic.compiler.access;

/**
 * Told when the SyncManager has brought the AST of a project up to date with its POUs.
 */
public interface ISyncManagerListener {

	void syncWithAST();
}
