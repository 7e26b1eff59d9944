package com.dravera.pas.motion.safetycard.common.model.dis3;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * @model
 * @generated
 */
public interface DIS3SafetyCard extends SafetyCard {

} // DIS3SafetyCard
