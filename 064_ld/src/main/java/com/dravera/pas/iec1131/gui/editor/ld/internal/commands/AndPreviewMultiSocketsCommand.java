/*
 * Builds one AndPreviewCommand per given socket, all sharing the same target, source and
 * direction, added in list order; an empty list yields no sub-commands.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;

import java.util.List;

public class AndPreviewMultiSocketsCommand extends CompoundCommand {

	public AndPreviewMultiSocketsCommand(List<ProxySocket> andThis, ProxySocket newTarget,
			ProxySocket newSource, AndDirection direction)
	{
		for (ProxySocket s : andThis)
		{
			addCommand(new AndPreviewCommand(s, newTarget, newSource, direction));
		}
	}
	
}
