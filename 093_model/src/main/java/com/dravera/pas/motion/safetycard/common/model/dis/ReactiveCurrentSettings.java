/*
 * Reactive current settings combine ICRC, ParameterEditor and IAxisRelatedElement and add no
 * members.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface ReactiveCurrentSettings extends ICRC, ParameterEditor,
		IAxisRelatedElement {

}
