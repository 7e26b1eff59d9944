/*
 * A ParameterMapHolder that also records which EditorType edits it.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface ParameterEditor extends ParameterMapHolder {

	EditorType getEditorType();

	void setEditorType(EditorType value);

}
