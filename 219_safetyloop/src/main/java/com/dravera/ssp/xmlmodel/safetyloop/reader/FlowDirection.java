/*
 * Selects the consumption or the production id map inside DataFlowIdMapper.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

enum FlowDirection
{
    cons, prod
}
