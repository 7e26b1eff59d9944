/*
 * Implements IFrontendInputData with no state of its own beyond a fixed serialVersionUID.
 */
package com.dravera.ssp.compiler.frontend2.controllers;

import com.dravera.ssp.compiler.frontend.interfaces.IFrontendInputData;

public class Frontend2InputData implements IFrontendInputData {

    private static final long serialVersionUID = -5705960362337190638L;

}
