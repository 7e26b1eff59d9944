// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.internal.l10n.EMFUIPropertiesMessages of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.properties.internal.l10n;

/**
 * Texts of GMF's EMF property pages.
 */
public final class EMFUIPropertiesMessages {

	/**
	 * Fixed English; GMF loads it from its messages bundle.
	 */
	public static String PropertyPageViewAction_tooltip = "Show the Properties view"; //$NON-NLS-1$

	private EMFUIPropertiesMessages() {
	}
}
