/*
 * Enables pasting only when the receiver is a TRRootContainer and the project manager's clipboard
 * holds trace rules whose object types MetaDataReader allows to be copied.
 */
package com.dravera.pas.tracing.gui.copynpaste;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class HasCopyOfTraceRuleInClipboardTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean valid = false;
		IProjectManager pm = PlatformLogicPlugin.getProjectManager();
		Collection<?> clipboardContents = pm.getClipboard();

		if (clipboardContents == null || clipboardContents.isEmpty() || !(receiver instanceof TRRootContainer)) {
			return valid;
		} else {
			List<TraceRule> selectedNodes = new ArrayList<TraceRule>();
			// Clipboard objects that are not TraceRule instances are dropped here, so they neither
			// enable nor block the paste.
			clipboardContents.stream().filter(o -> o instanceof TraceRule).map(o -> (TraceRule) o).forEach(s -> selectedNodes.add(s));

			// valid starts false and only a TraceRule can set it, so a clipboard without trace
			// rules yields false; the first rule whose type cannot be copied returns false at
			// once.
			for (PBaseObject o : selectedNodes) {
				valid = MetaDataReader.INSTANCE.canBeCopied(o.getObjectType());
				if (valid == false) {
					return valid;
				}
			}
			return valid;
		}
	}

}
