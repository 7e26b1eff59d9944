package com.dravera.pas.iec1131.logic.refactoring;

import java.util.Set;

/**
 * An editor with graphical parts (LD rungs, SFC elements) that a rename changed and that it draws
 * again.
 */
public interface IRefactorLogicListener {

	<T> void handleRefreshGraphicalEditorParts(Set<T> partsToRefresh);
}
