/*
 * Contract for a link: its displayed text and the action run on click.
 */
package com.dravera.pas.motion.common.gui.hyperlinks;

public interface IHyperLinkMotionTask {

    public String getLinkText();

    public void executeTask();
}
