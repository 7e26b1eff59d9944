package com.dravera.pas.diag.ui.aspect.propertiesview;

import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * Base of the property sections of diagnostics (the diagnostic editor's tabs and the quick view of
 * the diagram editor).
 */
public abstract class AbstractDiagnosticPropertySection extends AbstractPropertySection {
}
