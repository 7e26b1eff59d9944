/*
 * Validates proposed object names in two separate steps. isName1131RuleCompliant checks characters
 * and underscores itself, and isName1131SyntaxCompliant compares the name against reserved words
 * gathered from providers contributed to an extension point. Both return a translated message for
 * the first problem found and null for a valid name. Providers are created and asked anew on every
 * syntax check, by reflection on a method named getAllSyntax rather than through a shared
 * interface.
 */
package com.dravera.pas.platform.logic.validation;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.internal.PASMessages;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * Checks names of project objects against the IEC 61131 rules for identifiers and against the
 * reserved words that the language editors contribute.
 */
public class NamingObjectsValidator {

	/**
	 * The name of the method that the contributed syntax providers answer with their keywords.
	 */
	private static final String GET_ALL_SYNTAX = "getAllSyntax"; //$NON-NLS-1$

	/**
	 * Created on the first call to getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NamingObjectsValidator.class);
		}
		return logger;
	}

	/**
	 * @param proposedName the name to check
	 * @return the error message if the name is not a valid IEC 61131 identifier, null otherwise
	 */
	public static String isName1131RuleCompliant(String proposedName) {
		if (proposedName == null || proposedName.length() == 0) {
			return PASMessages.NAMING_VALIDATE_CANNOT_BE_BLANK;
		}
		// the first character must not be a digit
		if (Character.isDigit(proposedName.charAt(0))) {
			return PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT;
		}
		for (int i = 0; i < proposedName.length(); i++) {
			char c = proposedName.charAt(i);
			// This pass rejects characters that cannot be part of a Unicode identifier, such as a
			// space or "-"; letters such as "é" pass here and are caught by the pattern below.
			if (!Character.isUnicodeIdentifierPart(c) || Character.isWhitespace(c)) {
				return NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, String.valueOf(c));
			}
			// "a__b" fails at the second underscore and "ab_" at the last one; a leading
			// underscore, as in "_ab", passes.
			if (c == '_' && i > 0) {
				// two underscores in a row are not allowed
				if (proposedName.charAt(i - 1) == '_') {
					return PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE;
				}
				// nor is a trailing underscore
				if (i == proposedName.length() - 1) {
					return PASMessages.NAMING_VALIDATE_END_UNDERLINE;
				}
			}
		}
		// a lone underscore is not a name
		if (proposedName.equals("_")) { //$NON-NLS-1$
			// "_" gets through the loop because the underscore checks start at the second
			// character, so it needs this separate case.
			return PASMessages.NAMING_VALIDATE_FOLLOW_WITH;
		}
		// only letters, digits and underscores
		Matcher matcher = Pattern.compile("[^\\w]").matcher(proposedName); //$NON-NLS-1$
		if (matcher.find()) {
			return NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, matcher.group());
		}
		return null;
	}

	/**
	 * @param proposedName the name to check
	 * @return the error message if the name is an IEC 61131 reserved word, null otherwise
	 */
	public static String isName1131SyntaxCompliant(String proposedName) {
		// The reserved words are gathered again on every call, and letter case is ignored, so a
		// name that differs from a reserved word only in case is rejected too.
		for (String reserved : getAll61131Syntax()) {
			// A null name equals no reserved word and passes.
			if (reserved.equalsIgnoreCase(proposedName)) {
				return NLS.bind(PASMessages.NAMING_VALIDATE_SYNTAX, proposedName);
			}
		}
		return null;
	}

	/**
	 * @return the reserved words of all contributed syntax providers; empty when there is no
	 *         extension registry or no provider
	 */
	private static List<String> getAll61131Syntax() {
		List<String> allSyntax = new ArrayList<String>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return allSyntax;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.IEC1131_NAME_VALIDATION_PROVIDER);
		if (extensionPoint == null) {
			return allSyntax;
		}
		for (IConfigurationElement element : extensionPoint.getConfigurationElements()) {
			Collection<String> providedSyntax = getProvidedSyntax(element);
			if (providedSyntax != null) {
				allSyntax.addAll(providedSyntax);
			}
		}
		return allSyntax;
	}

	/**
	 * Creates the contributed provider and asks it for its keywords; a provider that fails is
	 * logged and delivers none.
	 */
	@SuppressWarnings("unchecked")
	private static Collection<String> getProvidedSyntax(IConfigurationElement element) {
		// Elements without a class attribute are skipped instead of failing when the provider is
		// created.
		if (element.getAttribute(IExtensionIDs.ATTR_CLASS) == null) {
			return null;
		}
		try {
			Object provider = element.createExecutableExtension(IExtensionIDs.ATTR_CLASS);
			// The provider only needs a public no-argument getAllSyntax; the cast checks only that
			// the result is a Collection.
			return (Collection<String>) provider.getClass().getMethod(GET_ALL_SYNTAX).invoke(provider);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		} catch (NoSuchMethodException e) {
			ExceptionLogger.logException(e);
		} catch (IllegalAccessException e) {
			ExceptionLogger.logException(e);
		} catch (InvocationTargetException e) {
			// The provider's own exception is logged instead of the reflective wrapper.
			ExceptionLogger.logException(e.getCause());
		}
		return null;
	}

}
