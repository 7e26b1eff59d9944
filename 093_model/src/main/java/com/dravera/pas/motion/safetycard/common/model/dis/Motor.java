/*
 * Motor combines ICRC, ParameterEditor and IAxisRelatedElement and adds no members.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface Motor extends ICRC, ParameterEditor, IAxisRelatedElement {

}
