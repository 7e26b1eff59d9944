/*
 * Checks that PlatformPropertiesSorter moves the entry whose description is the localized
 * comment-feature label ahead of another entry. It sorts an array of two proxy entries in place
 * and compares the result by identity.
 */
package com.dravera.pas.platform.gui.internal.properties;

import static org.junit.Assert.assertArrayEquals;

import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import java.lang.reflect.Proxy;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.junit.Test;

/**
 * The property sheet hands the sorter its entries and shows them in the order the array then has.
 */
public class PlatformPropertiesSorterTest {

	@Test
	public void putsTheCommentFirstAmongTwoEntries() {
		IPropertySheetEntry other = entry("Other");
		// The description comes from the edit plug-in's resource for that key rather than a fixed
		// text.
		IPropertySheetEntry comment = entry(FrameworkEditPlugin.INSTANCE.getString("_UI_PVersionObject_comment_feature", true));
		IPropertySheetEntry[] entries = { other, comment };

		new PlatformPropertiesSorter().sort(entries);

		assertArrayEquals(new IPropertySheetEntry[] { comment, other }, entries);
	}

	/** An entry with the given description; its other methods return null or false. */
	private static IPropertySheetEntry entry(String description) {
		return (IPropertySheetEntry) Proxy.newProxyInstance(IPropertySheetEntry.class.getClassLoader(),
				new Class<?>[] { IPropertySheetEntry.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDescription":
						return description;
					case "toString":
						return description;
					case "equals":
						// Identity equality keeps the two proxies distinct when assertArrayEquals
						// compares them.
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					default:
						// Methods with a boolean return type get FALSE, because returning null
						// from a proxy for a primitive result throws a NullPointerException.
						return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
	}
}
