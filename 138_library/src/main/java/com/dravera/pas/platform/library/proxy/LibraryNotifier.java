/*
 * Passes each onUseElement call on to every registered listener. Listeners come from addListener
 * and, on the first notification, from the library listener extension point.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.List;

public class LibraryNotifier implements ILibraryListener
{
   public static String EXT_LIBRARY_LISTENER = "com.dravera.pas.platform.library.model.libraryListener";
   private List<ILibraryListener> _listeners = new ArrayList<ILibraryListener>();
   /**
    * Not synchronized, so extension listeners load once on the first notification.
    */
   private boolean _extensionPointListenersAdded = false;
   
   public void onUseElement(String elementPath)
   {
      // Extension listeners are loaded lazily here, not at construction.
      addExtensionPointListeners();
      for (ILibraryListener listener : _listeners)
      {
         listener.onUseElement(elementPath);
      }
   }
   
   public synchronized void addListener(ILibraryListener listener) {
      // A listener already present is not added a second time.
      if (!_listeners.contains(listener))
         _listeners.add(listener);
   }
   
   public synchronized void removeListener(ILibraryListener listener) {
      if (_listeners.contains(listener))
         _listeners.remove(listener);
   }
   
   private void addExtensionPointListeners()
   {
      if (_extensionPointListenersAdded)
         return;
      
      List<ILibraryListener> listeners = new ExtensionHelper<ILibraryListener>(EXT_LIBRARY_LISTENER).getList();
      synchronized (this)
      {
         // Extension listeners are appended without the duplicate check that addListener does.
         _listeners.addAll(listeners);
      }
      
      _extensionPointListenersAdded = true;
   }
}
