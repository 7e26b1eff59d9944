/*
 * Maps a resource key name to its display text.
 */
package com.dravera.pas.motion.unitwizard.gui.keys;

public interface IKeyRetriever {
public String getResource(String key);
}
