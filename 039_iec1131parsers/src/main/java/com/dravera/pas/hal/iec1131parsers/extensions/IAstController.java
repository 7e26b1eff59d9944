/*
 * Lets any node reach the whole parsed tree: through its Start it finds the controller, asks
 * getAstRoot for the shared aspect, and calls update after a change so the checks catch up.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;

/**
 * Keeps a parsed tree and brings its checks up to date after a change. A tree knows its controller
 * (see {@link Start#setAstController(IAstController)}), so any node can find it.
 */
public interface IAstController
{
    /**
     * The root of the tree: the aspect holding the elements (and the library elements) of all
     * sources, inside the {@link Start} that knows this controller.
     */
    PAspect getAstRoot();

    void update();
}
