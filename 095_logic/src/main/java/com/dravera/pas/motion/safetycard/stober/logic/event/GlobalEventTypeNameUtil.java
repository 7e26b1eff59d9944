package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ini.FromPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Utility class that provides the global event type name of a project. The name is
 * determined once per project from its INI file in {@link #init(StoberProjectManager)}
 * and looked up afterwards.
 *
 */
public class GlobalEventTypeNameUtil {

  private static GlobalEventTypeNameUtil _instance;

  private GlobalEventTypeNameUtil() {
  }

  public static GlobalEventTypeNameUtil getInstance() {
    if (_instance == null) {
      synchronized (GlobalEventTypeNameUtil.class) {
        if (_instance == null) {
          _instance = new GlobalEventTypeNameUtil();
        }
      }
    }
    return _instance;
  }

  /**
   * Global event type name per registered {@link StoberProjectManager}
   */
  private Map<StoberProjectManager, String> _stoberProjectMananager2GlobalEventTypeNameMap = Collections.synchronizedMap(new HashMap<>());

  /**
   * Registers a {@link StoberProjectManager}. Calls to the getGlobalEventTypeName methods
   * after a call to this method will return the determined value for it.
   */
  public void init(StoberProjectManager spm) {
    // "Global" wins when both keys exist under Event; if neither exists, nothing is registered and
    // lookups fall back to "Global" with an error log.
    WriteToPASmotion writeToPasMotion = spm.getProgramArguments().getWriteToPASmotion();
    String event = writeToPasMotion.get("Event", "Global");
    if (event != null) {
      _stoberProjectMananager2GlobalEventTypeNameMap.put(spm, "Global");
    } else {
      event = writeToPasMotion.get("Event", "Name");
      if (event != null) {
        _stoberProjectMananager2GlobalEventTypeNameMap.put(spm, "Name");
      } else {
        MotionLogger.logWarning("Failed to init global event type name util");
      }
    }
  }

  public String getGlobalEventTypeName(StoberProjectManager stoberProjectManager) {
    String getn = _stoberProjectMananager2GlobalEventTypeNameMap.get(stoberProjectManager);

    if (getn == null) {
      // use default value
      MotionLogger.logError("%s: no entry for %s; using default value".formatted(GlobalEventTypeNameUtil.class.getSimpleName(), stoberProjectManager.getStoberProject().getDisplayName()), "com.dravera.pas.motion.safetycard.stober.logic");
      // The default keeps callers working when init was never called or found no key.
      getn = "Global";
    }
    return getn;
  }

  public String getGlobalEventTypeName(FromPASmotion fromPasMotion) {
    // Linear search comparing each registered manager's FromPASmotion; the first match wins.
    Iterator<Map.Entry<StoberProjectManager, String>> iterator = _stoberProjectMananager2GlobalEventTypeNameMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<StoberProjectManager, String> entry = iterator.next();
      if (Objects.equals(entry.getKey().getProgramArguments().getFromPASmotion(), fromPasMotion)) {
        return entry.getValue();
      }
    }
    // use default value
    MotionLogger.logError("%s: no entry for %s; using default value".formatted(GlobalEventTypeNameUtil.class.getSimpleName(), fromPasMotion), "com.dravera.pas.motion.safetycard.stober.logic");
    return "Global";
  }

  public void remove(StoberProjectManager spm) {
    try {
      // Removing an unregistered manager has no effect.
      _stoberProjectMananager2GlobalEventTypeNameMap.remove(spm);
    } catch (Exception ex) {
      MotionLogger.logError(ex);
    }
  }
}
