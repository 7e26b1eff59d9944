/*
 * Supplies a list of prefixed resource key names.
 */
package com.dravera.pas.motion.unitwizard.gui.keys;

import java.util.List;

public interface IKeyProvider {
public List<String> getKeys();
}
