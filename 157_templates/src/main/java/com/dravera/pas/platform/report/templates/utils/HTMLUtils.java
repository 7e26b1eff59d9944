/*
 * Reads, rewrites and clears the inline CSS style attribute of jsoup elements. Updates and
 * removals parse the attribute into a map with getStyleProperties, change that map and write it
 * back as "key:value" pairs joined by semicolons. It also supplies pretty-printing output
 * settings.
 */
package com.dravera.pas.platform.report.templates.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HTMLUtils {

	public static Map<String, String> getStyleProperties(Element element) {
		Map<String, String> styleProps = new HashMap<String, String>();
		if (element != null) {
			if (element.hasAttr("style")) {
				String attrValue = element.attr("style");
				// For "color: red; margin:0;" the tokens are "color: red", " margin:0" and nothing
				// after the final semicolon, giving {color=red, margin=0}.
				String[] tokens = attrValue.split(";");
				for (String token : tokens) {
					// split only at the first colon so values like URLs stay intact
					String[] keyValuePair = token.split(":", 2);
					// Tokens without a colon are dropped, and a repeated key keeps its last value.
					if (keyValuePair.length > 1) {
						styleProps.put(keyValuePair[0].trim(), keyValuePair[1].trim());
					}
				}
			}
		}
		return styleProps;
	}

	public static Document.OutputSettings documentSettings() {
		Document.OutputSettings settings = new Document.OutputSettings();
		// Output is indented four spaces per level and encoded as UTF-8.
		settings.indentAmount(4);
		settings.prettyPrint(true);
		settings.charset("UTF-8");
		return settings;
	}

	/**
	 * 
	 * @param element  - element to update the style attribute
	 * @param property - style property
	 * @param value    - property value
	 */
	public static void updateStyleProperty(Element element, String property, String value) {
		// The element must not be null here, unlike in getStyleProperties.
		Map<String, String> styleProps = getStyleProperties(element);
		// update properties
		styleProps.put(property, value);
		// The map is a HashMap, so the rebuilt style may list properties in a different order than
		// before.
		StringBuilder styleBuilder = new StringBuilder();
		Set<Map.Entry<String, String>> entrySet = styleProps.entrySet();
		Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			styleBuilder.append(entry.getKey() + ":" + entry.getValue());
			if (iterator.hasNext()) {
				styleBuilder.append(";");
			}
		}
		element.attr("style", styleBuilder.toString());
	}

	public static void removeStyleProperty(Element element, String property) {
		// Removing the last property leaves an empty style attribute rather than removing it.
		Map<String, String> styleProps = getStyleProperties(element);
		// remove property
		styleProps.remove(property);
		StringBuilder styleBuilder = new StringBuilder();
		Set<Map.Entry<String, String>> entrySet = styleProps.entrySet();
		Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			styleBuilder.append(entry.getKey() + ":" + entry.getValue());
			if (iterator.hasNext()) {
				styleBuilder.append(";");
			}
		}
		element.attr("style", styleBuilder.toString());

	}

	public static void removeStyleAttribute(Element element) {
		if (element == null)
			return;
		element.removeAttr("style");
	}

}
