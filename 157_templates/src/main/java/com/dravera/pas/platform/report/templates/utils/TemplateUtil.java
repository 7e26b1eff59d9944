/*
 * Static helpers for report templates. getDefaultTemplate chooses a template from the workbench
 * preferences and falls back to the standard one. getSize and getUnit split a CSS length, and
 * getHeightInPixels turns a Size into pixels. convertBlockToInlineCSS parses block HTML with
 * jsoup, matches each style sheet rule's selectors through select, merges the declarations that
 * parseDeclarations reads, and writes the result back as style attributes.
 */
package com.dravera.pas.platform.report.templates.utils;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.constants.ReportConstants;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.events.TemplateManager;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

/**
 * Helpers around report templates: the default template, block sizes written as CSS lengths
 * ("1.5in") and the template style sheet put inline into block HTML.
 */
public class TemplateUtil {

	/**
	 * Qualifier of the workbench preference store, where the preference pages keep the name of the
	 * default template.
	 */
	private static final String WORKBENCH_PREFERENCE_QUALIFIER = "org.eclipse.ui"; //$NON-NLS-1$

	/** A CSS length: a number and an optional unit, e.g. "1.5in", "2 cm" or "20". */
	private static final Pattern LENGTH = Pattern.compile("\\s*([-+]?(?:\\d+\\.?\\d*|\\.\\d+))\\s*([a-zA-Z%]*)\\s*"); //$NON-NLS-1$

	/** One style rule: selectors and the declarations between the braces. */
	private static final Pattern CSS_RULE = Pattern.compile("([^{}]+)\\{([^{}]*)\\}"); //$NON-NLS-1$

	private static final Pattern CSS_COMMENT = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * The class only holds static helpers, so the constructor is private.
	 */
	private TemplateUtil() {
	}

	/**
	 * The template the user marked as default in the preferences; the standard template when none
	 * is marked, the marked one no longer exists, or no preference service runs.
	 */
	public static ITemplate getDefaultTemplate() {
		TemplateManager templateManager = TemplateManager.getTemplateManager();
		ITemplate template = null;
		// This is null when no Eclipse preference service runs, and then only the standard
		// template can be returned.
		IPreferencesService preferences = Platform.getPreferencesService();
		if (preferences != null) {
			// The "" default turns a missing preference into an empty name, which the next check
			// skips.
			String templateName = preferences.getString(WORKBENCH_PREFERENCE_QUALIFIER,
					ReportConstants.DEFAULT_REPORT_TEMPLATE, "", null); //$NON-NLS-1$
			if (!templateName.isEmpty()) {
				template = templateManager.getTmplate(templateName);
			}
		}
		// The fallback also covers a preferred name whose template no longer exists. The result is
		// still null if the standard template is missing too.
		if (template == null) {
			template = templateManager.getTmplate(ReportConstants.DEFAULT_PILZ_TEMPLATE);
		}
		return template;
	}

	/**
	 * A standard template ships with the program; templates the user creates are stored as
	 * custom*.template and may be edited or deleted.
	 */
	public static boolean isStandardTemplate(ITemplate template) {
		// A null template, or one without a file, counts as not standard.
		if (template == null || template.getFile() == null) {
			return false;
		}
		// The lower-cased file name is compared, so the prefix matches in any letter case.
		return !template.getFile().getName().toLowerCase().startsWith(IProperties.CUSTOM_TEMPLATE_NAME_PREFIX);
	}

	/**
	 * @return the unit names of all scales ("cm", "in", "mm"), in the order of
	 *         {@link PrintConstants.Scale}
	 */
	public static String[] getAllUnits() {
		PrintConstants.Scale[] scales = PrintConstants.Scale.values();
		String[] units = new String[scales.length];
		for (int i = 0; i < scales.length; i++) {
			// The units are in the same order as Scale.values(), so index i of this array belongs
			// to scale i.
			units[i] = scales[i].getUnit();
		}
		return units;
	}

	/**
	 * @return the size in pixels, truncated; 0 for no size
	 */
	public static int getHeightInPixels(Size size) {
		// A missing size or scale gives 0 instead of failing.
		if (size == null || size.getScale() == null) {
			return 0;
		}
		// The product is truncated, not rounded: 1.5 units at 40 pixels per unit give 60, and 59.9
		// pixels would give 59.
		return (int) (size.getValue() * size.getScale().getPixels());
	}

	/**
	 * @return the number of a CSS length such as "1.5in" (1.5), or 0 if the text is no length
	 */
	public static float getSize(String length) {
		// Null is matched as "", which the pattern rejects because it needs a digit, so the result
		// is 0.
		Matcher matcher = LENGTH.matcher(length == null ? "" : length); //$NON-NLS-1$
		// matches() needs the whole text to be one length: "1.5in" gives 1.5, ".5" gives 0.5, "-2
		// cm" gives -2, but "1.5in;" or "abc" give 0.
		if (!matcher.matches()) {
			return 0;
		}
		return Float.parseFloat(matcher.group(1));
	}

	/**
	 * @return the unit of a CSS length such as "1.5in" ("in"); the default height unit when the
	 *         length names none
	 */
	public static String getUnit(String length) {
		Matcher matcher = LENGTH.matcher(length == null ? "" : length); //$NON-NLS-1$
		// Both "20" (no unit) and text that is no length at all get the default height unit. A
		// unit that is present comes back as written, e.g. "IN" stays upper case.
		if (!matcher.matches() || matcher.group(2).isEmpty()) {
			return ReportConstants.DEFAULT_HEIGHT_UNITS.getUnit();
		}
		return matcher.group(2);
	}

	/**
	 * Puts the rules of the style sheet into the style attributes of the HTML elements they
	 * select, since the report engine does not read the template's style sheet. Rules apply in
	 * their order; a style the element already has inline wins. Selectors the HTML parser cannot
	 * evaluate (pseudo classes such as :hover) are left out.
	 * 
	 * @param css
	 *            style sheet of the template
	 * @param html
	 *            content of a block
	 * @return the block content with the styles inline
	 */
	public static String convertBlockToInlineCSS(String css, String html) {
		// Null or empty HTML, or a blank style sheet, returns the HTML unchanged.
		if (html == null || html.isEmpty() || css == null || css.trim().isEmpty()) {
			return html;
		}
		// The fragment is wrapped in a body, and only the body's inner HTML is returned at the
		// end.
		Document document = Jsoup.parseBodyFragment(html);
		// Without pretty printing, jsoup adds no line breaks or indentation to the returned HTML.
		document.outputSettings().prettyPrint(false);

		// These maps are keyed by identity, so two elements with the same tag and content keep
		// separate styles.
		Map<Element, Map<String, String>> inlineStyles = new IdentityHashMap<Element, Map<String, String>>();
		Map<Element, Map<String, String>> ruleStyles = new IdentityHashMap<Element, Map<String, String>>();

		// Comments are removed before rules are matched, so braces inside a comment cannot split a
		// rule. For ".note { font-style: italic; }", group 1 is ".note " and group 2 is "
		// font-style: italic; ".
		Matcher rule = CSS_RULE.matcher(CSS_COMMENT.matcher(css).replaceAll("")); //$NON-NLS-1$
		while (rule.find()) {
			Map<String, String> declarations = parseDeclarations(rule.group(2));
			// A rule with no usable declaration is skipped.
			if (declarations.isEmpty()) {
				continue;
			}
			// A selector list like "h1, p.note" is applied as "h1" and "p.note" separately.
			for (String selector : rule.group(1).split(",")) { //$NON-NLS-1$
				Elements elements = select(document.body(), selector.trim());
				for (Element element : elements) {
					// An element's own inline style is read the first time a rule hits it. Style
					// attributes change only after all rules, so this is always the original
					// style.
					if (!inlineStyles.containsKey(element)) {
						inlineStyles.put(element, HTMLUtils.getStyleProperties(element));
						ruleStyles.put(element, new LinkedHashMap<String, String>());
					}
					// A later rule overwrites an earlier one's property, so sheet order decides,
					// not selector specificity: "p{color:red} .note{color:blue}" leaves blue.
					ruleStyles.get(element).putAll(declarations);
				}
			}
		}

		for (Map.Entry<Element, Map<String, String>> entry : ruleStyles.entrySet()) {
			Map<String, String> style = entry.getValue();
			// The inline properties are applied last and win, so style="color:green" keeps green
			// against any rule.
			style.putAll(inlineStyles.get(entry.getKey()));
			StringBuilder styleText = new StringBuilder();
			for (Map.Entry<String, String> property : style.entrySet()) {
				// Properties are joined with ';' and no trailing one, e.g.
				// "font-style:italic;color:green".
				if (styleText.length() > 0) {
					styleText.append(';');
				}
				styleText.append(property.getKey()).append(':').append(property.getValue());
			}
			// Only elements that some rule selected are rewritten; all others keep their style
			// attribute as it was.
			entry.getKey().attr("style", styleText.toString()); //$NON-NLS-1$
		}
		return document.body().html();
	}

	private static Elements select(Element root, String selector) {
		// Empty selectors, from "a,,b" or a trailing comma, and any selector with ':' (pseudo
		// classes or pseudo elements) select nothing.
		if (selector.isEmpty() || selector.indexOf(':') >= 0) {
			return new Elements();
		}
		try {
			return root.select(selector);
		} catch (Selector.SelectorParseException e) {
			return new Elements();
		}
	}

	private static Map<String, String> parseDeclarations(String block) {
		Map<String, String> declarations = new LinkedHashMap<String, String>();
		for (String declaration : block.split(";")) { //$NON-NLS-1$
			// The split stops at the first ':', so in "content: a:b" the value stays "a:b".
			String[] keyValue = declaration.split(":", 2); //$NON-NLS-1$
			// Declarations with an empty name or value are dropped, so "Color: Red; ; margin:"
			// keeps only color.
			if (keyValue.length == 2 && !keyValue[0].trim().isEmpty() && !keyValue[1].trim().isEmpty()) {
				// Property names are lower-cased and values keep their case. A property repeated
				// in one block keeps its last value.
				declarations.put(keyValue[0].trim().toLowerCase(), keyValue[1].trim());
			}
		}
		return declarations;
	}
}
