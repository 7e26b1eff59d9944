// Stand-in for org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.listener;

import org.eclipse.emf.common.notify.Notification;

/**
 * Told of the changes of the model elements it listens to.
 */
public interface NotificationListener {

	void notifyChanged(Notification notification);
}
