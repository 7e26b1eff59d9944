package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A class to validate a library element and collect details of the problems it finds.
 * 
 */
public class LibraryElementValidator {
	
	/** We use this value
	 * <li>to ensure all author fields in embedded diagnostic and POU elements are set correctly</li>
	 * <li>to determine if block authors are correct</li>
	 */
	private static final String PILZ_AUTHOR = "Pilz GmbH & Co. KG";
	
	/**
	 * Container class for an element and any associated problems
	 */
	public static class ElementProblem {
		public LibraryElement element;
		public boolean badDiagnosticAuthor;
		public String badDiagnosticAuthorName;
		public boolean badPOUAuthor;
		public String badPOUAuthorName;
		public boolean badElementLocationType;
		public boolean userDefinedElement;
		public boolean knownMiscategory; // known element with a wrong element location

		public ElementProblem(LibraryElement element) {
			this.element = element;
		}

		/**
		 * Lists only the flags that are set, separated by commas, e.g. "X - [POU author \"a\",
		 * User defined element]".
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(element.getElementName());
			sb.append(" - [");
			boolean comma = false;
			if (badDiagnosticAuthor) {
				sb.append("diagnostic author \"");
				sb.append(badDiagnosticAuthorName);
				sb.append("\"");
				comma = true;
			}
			if (badPOUAuthor) {
				sb.append(comma ? ", " : "");
				sb.append("POU author \"");
				sb.append(badPOUAuthorName);
				sb.append("\"");
				comma = true;
			}
			if (badElementLocationType) {
				sb.append(comma ? ", " : "");
				sb.append("Element location / type mismatch");
				comma = true;
			}
			if (userDefinedElement) {
				sb.append(comma ? ", " : "");
				sb.append("User defined element");
				comma = true;
			}
			if (knownMiscategory) {
				sb.append(comma ? ", " : "");
				sb.append("Wrong element location type");
				comma = true;
			}
			sb.append("]");
			return sb.toString();
		}
	}
	
	/**
	 * Used when parsing System Blocks in order to find bad author fields and location problems.<br>
	 * 
	 * @param e
	 * @return details of any problems discovered in the element
	 */
	public static ElementProblem validatePilzBlock(LibraryElement e) {
		
		// Starts with no problem object; each check creates one only when it finds a problem, so
		// null means the element passed every check.
		ElementProblem ep = null;
		ep = checkRegressions(e, ep);
		ep = checkElementLocation(e, ep);
		ep = checkDiagnostics(e, ep);
		ep = checkPOUs(e, ep);
		
		return ep;
	}

	/**
	 * Ensures that a valid ElementProblem exists in the given ElementProblem<br>
	 * 
	 * @param e - the element
	 * @param ep - the ElementProblem (maybe null)
	 * @return a non-null ElementProblem<br>
	 */
	private static ElementProblem ensureElementProblem(LibraryElement e, ElementProblem ep) {
		if (ep == null)
			ep = new ElementProblem(e);
		return ep;
	}
	
	/**
	 * Work-out if we have regression(s).
	 * 
	 * @param e
	 * @param ep
	 * @return an updated ElementProblem
	 */
	private static ElementProblem checkRegressions(LibraryElement e, ElementProblem ep) {
		final String name = e.getElementName();
		// These two blocks must sit under the burner management location, whatever their location
		// type says.
		if (name.equals("FS_BurnerManagementSystem") || name.equals("FS_BurnerManagementSystem_PLC")) {
			final String elementLocation = e.getElementlocation();
			if (!ElementLocationType.BURNER_MANAGEMENT_BLOCKS.getLiteral().equals(elementLocation)) {
				ep = ensureElementProblem(e, ep);
				ep.knownMiscategory = true;
			}
		}
		return ep;
	}

	/**
	 * Work-out if the Element Location and Location Type are consistent, or whether the location type is USER_DEFINED.
	 * 
	 * @param e
	 * @param ep
	 * @return an updated ElementProblem
	 */
	private static ElementProblem checkElementLocation(LibraryElement e, ElementProblem ep) {
		final String elementLocation = e.getElementlocation();
		final ElementLocationType elementLocationType = e.getElementLocationType();
		// A mismatch is reported only when both type and location are set and the type is not
		// UNDEFINED.
		if (elementLocationType != null && elementLocation != null && elementLocationType != ElementLocationType.UNDEFINED
				&& !elementLocationType.getLiteral().equals(elementLocation)) {
			ep = ensureElementProblem(e, ep);
			ep.badElementLocationType = true;
		}
		
		// User defined location is reported independently of the mismatch check, so both flags can
		// be set.
		if (ElementLocationType.USER_DEFINED.getLiteral().equals(elementLocation)) {
			ep = ensureElementProblem(e, ep);
			ep.userDefinedElement = true;
		}
		return ep;
	}

	/**
	 * Fix POU and Diagnostic author fields.
	 * 
	 * @param e
	 */
	public static void fixPilzAuthorFields(LibraryElement e) {
		
		// Ensure all Diagnostic and POU author fields contain PILZ_AUTHOR
		for (EObject o : e.getContent()) {
			final EClass clazz = o.eClass();
			// Both diagnostic items and programs are rewritten here, unlike checkPOUs which only
			// looks at the first program.
			if ("com.dravera.pas.diagnostic.model.DiagnosticItem".equals(clazz.getInstanceTypeName())
					|| "com.dravera.pas.iec1131.model.Program".equals(clazz.getInstanceTypeName())) {
				final EStructuralFeature feature = clazz.getEStructuralFeature("author");
				final String author = (String)o.eGet(feature);
				// A null author is invalid and is also overwritten.
				if (!isValidPilzAuthor(author))
					o.eSet(feature, PILZ_AUTHOR);
			}
		}
	}
	
	/**
	 * For elements that should be authored by Pilz (e.g. System blocks and Diagnostic Items) the value of the
	 * author field should be "Pilz GmbH & Co. KG".<br>
	 * This method checks the supplied author against this value.
	 * 
	 * @param author
	 * @return true if the supplied author string is from valid author
	 */
	private static boolean isValidPilzAuthor(String author) {
		if (author != null && author.equals(PILZ_AUTHOR))
			return true;
		return false;
	}
	
	/**
	 * Work-out if any embedded Diagnostic Items have a bad author field.
	 * 
	 * @param e
	 * @param ep
	 * @return an updated ElementProblem
	 */
	private static ElementProblem checkDiagnostics(LibraryElement e, ElementProblem ep) {
		// Remember what kind of element this is - internal and user visible elements are treated differently
		final boolean userVisible = LibraryElementUtils.isUserVisibleElement(e.getElementName());

		// Check all Diagnostic author fields for PILZ_AUTHOR
		for (EObject o : e.getContent()) {
			final EClass clazz = o.eClass();
			if ("com.dravera.pas.diagnostic.model.DiagnosticItem".equals(clazz.getInstanceTypeName()))
				try {
					final EStructuralFeature feature = clazz.getEStructuralFeature("author");
					final String author = (String)o.eGet(feature);
					// Hidden internal elements are never flagged, though their content is still
					// scanned.
					if (userVisible && !isValidPilzAuthor(author)) {
						ep = ensureElementProblem(e, ep);
						ep.badDiagnosticAuthor = true;
						ep.badDiagnosticAuthorName = author;
					}
				} catch (Exception ignore) {
					// Ignore
				}
		}
		return ep;
	}
	
	/**
	 * Work-out if any embedded POUs have a bad author field.
	 * 
	 * @param e
	 * @param ep
	 * @return an updated ElementProblem
	 */
	private static ElementProblem checkPOUs(LibraryElement e, ElementProblem ep) {
		// Remember what kind of element this is - internal and user visible elements are treated differently
		final boolean userVisible = LibraryElementUtils.isUserVisibleElement(e.getElementName());
		
		// Check the POU author field for PILZ_AUTHOR
		for (EObject o : e.getContent()) {
			final EClass clazz = o.eClass();
			if ("com.dravera.pas.iec1131.model.Program".equals(clazz.getInstanceTypeName())) {
				
				try {
					final EStructuralFeature feature = clazz.getEStructuralFeature("author");
					final String author = (String)o.eGet(feature);
					if (userVisible && !isValidPilzAuthor(author)) {
						ep = ensureElementProblem(e, ep);
						ep.badPOUAuthor = true;
						ep.badPOUAuthorName = author;
					}
				} catch (Exception ignore) {
					// Ignore
				}
				
				// Only the first embedded POU is checked.
				break;
			}
		}
		return ep;
	}
}
