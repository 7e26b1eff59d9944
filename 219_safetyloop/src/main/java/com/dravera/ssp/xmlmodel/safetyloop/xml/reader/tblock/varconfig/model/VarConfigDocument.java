package com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.varconfig.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;

/**
 * The document of a T-Block variable configuration: one section per T-Block, filled by the handlers of the
 * TBlockVarConfigProvider.
 */
public class VarConfigDocument extends DocumentModel {
}
