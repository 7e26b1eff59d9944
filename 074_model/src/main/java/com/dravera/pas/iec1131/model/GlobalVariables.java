package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;

/**
 * A representation of the model object '<em><b>GlobalVariables</b></em>'.
 */
public interface GlobalVariables extends POU, HalPouSource {
} // GlobalVariables
