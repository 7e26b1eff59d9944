/*
 * Base for link tasks that holds the link text given at construction, leaving executeTask to
 * subclasses.
 */
package com.dravera.pas.motion.common.gui.hyperlinks;

public abstract class AMotionHyperLinkTask implements
        IHyperLinkMotionTask {
    
    private String _linkText;

    public AMotionHyperLinkTask(String linkText) {

        _linkText = linkText;
    }

    public String getLinkText() {

        return _linkText;
    }

}
