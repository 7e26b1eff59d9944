package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Optional;

/**
 * Records one name clash found while pasting, the user's chosen resolution and, for a rename, the
 * old and new name.
 */
public class NameCollisionDetail {
	/**
	 * CopyNPaste has a copiedNode that is being pasted (copiedNode) into a
	 * parent node.
	 *
	 * Ideally, the list of siblings of the copied node's new location should not
	 * have the same copiedNode's name. However, if that is the case then the
	 * preExistingClashingNode will have the information of the clashing node.
	 */

	private PBaseObject copiedNode;
	/**
	 * Empty when no sibling in the destination already has the copied node's name.
	 */
	private Optional<PBaseObject> preExistingClashingNode;

	/**
	 * This enum is used to capture the user's input on how the name clash
	 * should be resolved.
	 */
	public enum CollisionResolution {
		UNDEFINED,
		DO_NOT_PASTE,
		RENAME_PASTED,
		DELETE_PRE_EXISTING,
		ABORT
	}

	private CollisionResolution collisionResolution;

	/**
	 * Identifies if the clashing-named node is the top level node of the paste.
	 * Paste will always add a top level node, but other nodes may also have a
	 * name clash with nodes in the destination.
	 */
	private boolean isTopLevelNode;

	/**
	 * Keeps the old and the new name of the renamed node.
	 */
	private Pair<String> oldNewName;

	public NameCollisionDetail(PBaseObject copiedNode,
			Optional<PBaseObject> preExistingClashingNode, boolean isTopLevelNode) {
		this.copiedNode = copiedNode;
		this.preExistingClashingNode = preExistingClashingNode;
		// Every detail starts as UNDEFINED until a resolution is set explicitly.
		this.collisionResolution = CollisionResolution.UNDEFINED;
		this.isTopLevelNode = isTopLevelNode;
	}

	public PBaseObject getCopiedNode() {
		return this.copiedNode;
	}

	public CollisionResolution getCollisionResolution() {
		return this.collisionResolution;
	}

	public boolean isTopLevelNode() {
		return this.isTopLevelNode;
	}

	public Optional<PBaseObject> getPreExistingClashingNode() {
		return this.preExistingClashingNode;
	}

	/**
	 * Null until setOldAndNewName is called, so callers must check before reading it.
	 */
	public Pair<String> getOldNewName() {
		return this.oldNewName;
	}

	public void setCollisionResolution(CollisionResolution collisionResolution) {
		this.collisionResolution = collisionResolution;
	}

	/**
	 * Each call replaces the stored pair rather than adding to it.
	 */
	public void setOldAndNewName(String oldName, String newName) {
		this.oldNewName = new Pair<>(oldName, newName);
	}
}
