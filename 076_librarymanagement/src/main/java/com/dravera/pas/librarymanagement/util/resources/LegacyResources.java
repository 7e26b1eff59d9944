/*
 * Fills a map that the caller passes in with display texts for diagnostic messages and corrective
 * actions. There is one static method per language, German and English. Both methods write the
 * same 105 keys: 35 with the MSG_PFB_ prefix and 70 with the ACT_PFB_ prefix. So a lookup of any
 * of these keys finds a text in a map filled by either method. Neither method clears or reads the
 * map; each puts every pair, replacing any value already stored under that key. The class has no
 * fields and no required call order, but when both methods fill one map, the later call's language
 * wins for every key.
 */
package com.dravera.pas.librarymanagement.util.resources;

import java.util.Map;

/**
 * Has only static fill methods and no instance state, so an instance adds nothing and callers use
 * the class name directly.
 */
public class LegacyResources {

	/**
	 * Adds the German texts with one put per key, 105 in all, on the given map. A null map throws
	 * a NullPointerException at the first put. A map that does not support put, such as one from
	 * Map.of, throws on the first put, so nothing is added. Example: on an empty HashMap the size
	 * afterwards is 105, and get("MSG_PFB_7") returns "Datenrahmen ist ungültig.".
	 */
	public static void addGermanTexts(Map<String, String> result) 
	{
		// Message numbers 1 to 35 follow the alphabetical order of these German texts, from
		// "Analoger" to "Zustimmungsschalter", not any grouping by device. The English method
		// reuses the same numbers, so its texts are not in alphabetical order.
		result.put("MSG_PFB_1", "Analoger Eingangswert 0 oder 1 ist nicht gültig.");
        result.put("MSG_PFB_2", "Analoger Eingangswert ist nicht gültig.");
        result.put("MSG_PFB_3", "Analoger Eingangswert liegt außerhalb der Grenzen der Bereichsüberwachung.");
        result.put("MSG_PFB_4", "Analoger Eingangswert liegt außerhalb des zulässigen Bereichs.");
        result.put("MSG_PFB_5", "Beim Setzen des Zählers ist ein Fehler aufgetreten.");
        result.put("MSG_PFB_6", "Bewegung wurde erkannt, obwohl Stillstand erwartet wird.");
        result.put("MSG_PFB_7", "Datenrahmen ist ungültig.");
        result.put("MSG_PFB_8", "Ein Ausgangssignal des Lichtvorhangs hat nicht oder zu spät gewechselt.");
        result.put("MSG_PFB_9", "Ein Eingangssignal ist nicht gültig.");
        result.put("MSG_PFB_10", "Ein Kontakt hat nicht oder zu spät geschaltet.");
        // MSG_PFB_11 and MSG_PFB_12 cover the two opposite selector switch faults, no contact
        // closed and several closed. The condition in parentheses is the only thing that tells the
        // two texts apart.
        result.put("MSG_PFB_11", "Eingangssignale am Betriebsartenwahlschalter sind fehlerhaft (alle Kontakte offen).");
        result.put("MSG_PFB_12", "Eingangssignale am Betriebsartenwahlschalter sind fehlerhaft (mehrere Kontakte geschlossen).");
        result.put("MSG_PFB_13", "Eingangswert des Absolutwertgebers fehlt.");
        result.put("MSG_PFB_14", "Funktionstest muss ausgeführt werden.");
        result.put("MSG_PFB_15", "Fußschalter ist quittierbereit.");
        result.put("MSG_PFB_16", "Fußschalter muss betätigt werden.");
        // TRUE is part of the text itself. Like every value here, the string is stored exactly as
        // written, with no placeholders or format markers, so callers can show it unchanged.
        result.put("MSG_PFB_17", "Kein oder nur ein Eingangssignal ist TRUE.");
        result.put("MSG_PFB_18", "Lichtvorhang ist quittierbereit.");
        result.put("MSG_PFB_19", "Lichtvorhang wurde unterbrochen.");
        result.put("MSG_PFB_20", "Not-Halt-Taster ist quittierbereit.");
        result.put("MSG_PFB_21", "Not-Halt-Taster wurde betätigt.");
        result.put("MSG_PFB_22", "Parametrierung ist ungültig.");
        result.put("MSG_PFB_23", "PSSu-Modul meldet einen Fehler.");
        result.put("MSG_PFB_24", "Rückführkreisüberwachung meldet einen Fehler.");
        result.put("MSG_PFB_25", "Schutzeinrichtung ist quittierbereit.");
        result.put("MSG_PFB_26", "Schutztür ist quittierbereit.");
        result.put("MSG_PFB_27", "Schutztür wurde geöffnet.");
        result.put("MSG_PFB_28", "Stillstand wurde erkannt, obwohl Bewegung erwartet wird.");
        result.put("MSG_PFB_29", "Zähler ist bereit für das Setzen.");
        result.put("MSG_PFB_30", "Zählermodul ist quittierbereit.");
        result.put("MSG_PFB_31", "Zu skalierender Wert liegt außerhalb des Wertebereichs.");
        result.put("MSG_PFB_32", "Zulässige Differenz zwischen den analogen Eingangswerten (Toleranz) wurde überschritten.");
        result.put("MSG_PFB_33", "Zulässige Differenz zwischen den Zählerwerten (Toleranz) wurde überschritten.");
        result.put("MSG_PFB_34", "Zustimmungsschalter ist nicht betätigt oder ist durchgedrückt.");
        // Last message key. Any new message key must be added in both methods, or a map filled by
        // the other language will lack it.
        result.put("MSG_PFB_35", "Zustimmungsschalter ist quittierbereit.");		
		
        // Action keys are put in ascending string order of the key, where "ACT_PFB_10" sorts
        // before "ACT_PFB_2", except that this ACT_PFB_16 entry comes first. Insertion order
        // matters only for a map that keeps it, as a LinkedHashMap does. The numbers 1 to 70
        // follow the alphabetical order of the German action texts, which is why the two
        // "Schwellenwert" entries are 15 and 16.
        result.put("ACT_PFB_16", "Schwellenwert und Überwachungszeit für Stillstandserkennung so parametrieren, dass der Normalbetrieb keine Störung verursacht, aber Fehler erkannt werden.");
        // The only action that refers the reader to an outside contact instead of a step on the
        // machine. The English ACT_PFB_1 names the same contact, so the two texts must be changed
        // together.
        result.put("ACT_PFB_1", "Bitte Kontakt mit Valdero aufnehmen.");
        // Nothing in this file pairs an action with a message. MSG and ACT keys are independent,
        // so ACT_PFB_10 is not tied to MSG_PFB_10 by anything here.
        result.put("ACT_PFB_10", "In der Diagnoseliste die Systemmeldungen auswerten und die Störungen beheben.");
        result.put("ACT_PFB_11", "Lichtvorhang freimachen und ggf. quittieren.");
        result.put("ACT_PFB_12", "Not-Halt-Taster entriegeln und ggf. quittieren.");
        result.put("ACT_PFB_13", "Quittierungstaster betätigen.");
        result.put("ACT_PFB_14", "Schutztür schließen und ggf. quittieren.");
        result.put("ACT_PFB_15", "Schwellenwert und Überwachungszeit für Fahrbefehlerkennung so parametrieren, dass der Normalbetrieb keine Störung verursacht, aber Fehler erkannt werden.");
        result.put("ACT_PFB_17", "Sicherstellen, dass das Signal für Fahrbefehl-/Stillstandserkennung fehlerfrei ist.");
        // ACT_PFB_18 and ACT_PFB_19 hold the same text, here and in the English method. They stay
        // separate keys, so editing one text leaves the other as it is.
        result.put("ACT_PFB_18", "Sicherstellen, dass der Absolutwertgeber fehlerfrei funktioniert.");
        result.put("ACT_PFB_19", "Sicherstellen, dass der Absolutwertgeber fehlerfrei funktioniert.");
        // Actions 2 to 7 all start with "Funktionstest ausführen" and differ only in the device
        // named in parentheses. The alphabetical numbering is what places them together.
        result.put("ACT_PFB_2", "Funktionstest ausführen (Fußschalter betätigen, ggf. quittieren).");
        result.put("ACT_PFB_20", "Sicherstellen, dass der Aktor fehlerfrei funktioniert.");
        result.put("ACT_PFB_21", "Sicherstellen, dass der analoge Eingangswert im zulässigen Bereich liegt.");
        result.put("ACT_PFB_22", "Sicherstellen, dass der Betriebsartenwahlschalter entsprechend der Konfiguration und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_23", "Sicherstellen, dass der Fußschalter entsprechend der Konfiguration und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_24", "Sicherstellen, dass der Lichtvorhang entsprechend der Konfiguration und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_25", "Sicherstellen, dass der Lichtvorhang fehlerfrei funktioniert.");
        result.put("ACT_PFB_26", "Sicherstellen, dass der Not-Halt-Taster entsprechend der Konfiguration und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_27", "Sicherstellen, dass der Rückführkreis entsprechend der Parametrierung und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_28", "Sicherstellen, dass der Sensor fehlerfrei funktioniert.");
        result.put("ACT_PFB_29", "Sicherstellen, dass der zu skalierende Wert innerhalb des Wertebereichs liegt.");
        // The tab before this value, and before actions 4 to 9, is only whitespace in the argument
        // list and is not part of the stored string.
        result.put("ACT_PFB_3",	 "Funktionstest ausführen (Lichtvorhang unterbrechen und wieder freimachen, ggf. quittieren).");
        result.put("ACT_PFB_30", "Sicherstellen, dass der Zustimmungsschalter entsprechend der Konfiguration und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_31", "Sicherstellen, dass die Kontakte der Schutzeinrichtung fehlerfrei funktionieren.");
        result.put("ACT_PFB_32", "Sicherstellen, dass die Kontakte der Schutztür fehlerfrei funktionieren.");
        result.put("ACT_PFB_33", "Sicherstellen, dass die Kontakte des Fußschalters fehlerfrei funktionieren.");
        result.put("ACT_PFB_34", "Sicherstellen, dass die Kontakte des Not-Halt-Tasters fehlerfrei funktionieren.");
        result.put("ACT_PFB_35", "Sicherstellen, dass die Kontakte des Quittierungstasters fehlerfrei funktionieren.");
        result.put("ACT_PFB_36", "Sicherstellen, dass die Kontakte des Zustimmungsschalters fehlerfrei funktionieren.");
        result.put("ACT_PFB_37", "Sicherstellen, dass die Parametrierung den Vorgaben in der Dokumentation des Bausteins entspricht.");
        result.put("ACT_PFB_38", "Sicherstellen, dass die Schalterkontakte fehlerfrei funktionieren.");
        result.put("ACT_PFB_39", "Sicherstellen, dass die Schutztür entsprechend der Parametrierung und dem Schaltplan verdrahtet ist.");
        result.put("ACT_PFB_4",	 "Funktionstest ausführen (Not-Halt-Taster betätigen, entriegeln und ggf. quittieren).");
        result.put("ACT_PFB_40", "Sicherstellen, dass die Sensoren fehlerfrei funktionieren.");
        result.put("ACT_PFB_41", "Sicherstellen, dass die Verdrahtung der Eingänge von dem Betriebsartenwahlschalter fehlerfrei ist.");
        result.put("ACT_PFB_42", "Sicherstellen, dass die Verdrahtung der Schutzeinrichtung fehlerfrei ist.");
        result.put("ACT_PFB_43", "Sicherstellen, dass die Verdrahtung der Schutztür fehlerfrei ist.");
        result.put("ACT_PFB_44", "Sicherstellen, dass die Verdrahtung der Sensoren fehlerfrei ist.");
        result.put("ACT_PFB_45", "Sicherstellen, dass die Verdrahtung des Fußschalters fehlerfrei ist.");
        result.put("ACT_PFB_46", "Sicherstellen, dass die Verdrahtung des Lichtvorhangs fehlerfrei ist.");
        result.put("ACT_PFB_47", "Sicherstellen, dass die Verdrahtung des Not-Halt-Tasters fehlerfrei ist.");
        result.put("ACT_PFB_48", "Sicherstellen, dass die Verdrahtung des Rückführkreises fehlerfrei ist.");
        result.put("ACT_PFB_49", "Sicherstellen, dass die Verdrahtung des Sensors fehlerfrei ist.");
        result.put("ACT_PFB_5",	 "Funktionstest ausführen (Schutzeinrichtung auslösen, entriegeln und ggf. quittieren).");
        result.put("ACT_PFB_50", "Sicherstellen, dass die Verdrahtung des Zähler-Moduls fehlerfrei ist.");
        result.put("ACT_PFB_51", "Sicherstellen, dass die Verdrahtung des Zustimmungsschalters fehlerfrei ist.");
        result.put("ACT_PFB_52", "Sicherstellen, dass die Werte aller Eingangsparameter zulässig sind.");
        result.put("ACT_PFB_53", "Sicherstellen, dass in der Parametrierung des Rückführkreises die tatsächliche Reaktionszeit des Aktors berücksichtigt ist.");
        result.put("ACT_PFB_54", "Sicherstellen, dass in der Verdrahtung der Schutztür keine Unterbrechungen vorhanden sind.");
        result.put("ACT_PFB_55", "Sicherstellen, dass in der Verdrahtung der Testtakte keine Querschlüsse vorhanden sind.");
        result.put("ACT_PFB_56", "Sicherstellen, dass in der Verdrahtung des Absolutwertgebers keine Unterbrechungen vorhanden sind.");
        result.put("ACT_PFB_57", "Sicherstellen, dass in der Verdrahtung des Lichtvorhangs keine Unterbrechungen vorhanden sind.");
        result.put("ACT_PFB_58", "Sicherstellen, dass in der Verdrahtung des Not-Halt-Tasters keine Unterbrechungen vorhanden sind.");
        result.put("ACT_PFB_59", "Sicherstellen, dass in der Verdrahtung des Quittierungstasters keine Unterbrechungen vorhanden sind.");
        result.put("ACT_PFB_6",	 "Funktionstest ausführen (Schutztür öffnen und wieder schließen, ggf. quittieren).");
        result.put("ACT_PFB_60", "Sicherstellen, dass in der Verdrahtung des Zustimmungsschalters keine Unterbrechungen vorhanden sind.");
        // Actions 61 to 67 each ask for a check that input LEDs change. Only action 65 uses the
        // singular, LED and Eingang, and its English text keeps the singular as well.
        result.put("ACT_PFB_61", "Sicherstellen, dass sich beim Betätigen der Schutzeinrichtung der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_62", "Sicherstellen, dass sich beim Betätigen der Schutztür der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_63", "Sicherstellen, dass sich beim Betätigen des Fußschalters der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_64", "Sicherstellen, dass sich beim Betätigen des Not-Halt-Tasters der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_65", "Sicherstellen, dass sich beim Betätigen des Quittierungstasters der Zustand der LED an dem Eingang ändert.");
        result.put("ACT_PFB_66", "Sicherstellen, dass sich beim Betätigen des Zustimmungsschalters der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_67", "Sicherstellen, dass sich beim Unterbrechen des Lichtvorhangs der Zustand der LEDs an den Eingängen ändert.");
        result.put("ACT_PFB_68", "Toleranz und Toleranzzeit so parametrieren, dass der Normalbetrieb keine Störung verursacht, aber Fehler erkannt werden.");
        // Both this action and MSG_PFB_29 concern setting the counter, but as with every other
        // pair, no code here links them.
        result.put("ACT_PFB_69", "Zähler setzen.");
        result.put("ACT_PFB_7",	 "Funktionstest ausführen (Zustimmungsschalter betätigen, ggf. quittieren).");
        result.put("ACT_PFB_70", "Zustimmungsschalter betätigen (nicht durchdrücken).");
        result.put("ACT_PFB_8",	 "Fußschalter betätigen.");
        // Last put of the German method. After it, the map holds all 105 keys with German values,
        // and any earlier value under those keys has been replaced.
        result.put("ACT_PFB_9",	 "Grenzen für die Bereichsüberwachung so parametrieren, dass der Normalbetrieb keine Störung verursacht, aber Fehler erkannt werden.");

	}

	/**
	 * Adds the English texts under the same 105 keys as addGermanTexts, so a caller can fill each
	 * map with one language using either method. Example: calling addGermanTexts and then this
	 * method on one map leaves the size at 105 and every value English, so get("MSG_PFB_22")
	 * returns "Parameter setting is invalid."; the reverse order leaves every value German. A null
	 * or unmodifiable map fails on the first put, as in the German method.
	 */
	public static void addEnglishTexts(Map<String, String> result) 
	{
		//Messages
        result.put("MSG_PFB_1", "Analogue input value 0 or 1 is invalid.");
        // Each English message keeps the number of its German counterpart, so MSG_PFB_2 here means
        // the same as MSG_PFB_2 in German. The order is therefore alphabetical by the German
        // wording, not the English.
        result.put("MSG_PFB_2", "Analogue input value is invalid.");
        result.put("MSG_PFB_3", "Analogue input value is outside the limits for range monitoring.");
        result.put("MSG_PFB_4", "Analogue input value is outside the permitted range.");
        result.put("MSG_PFB_5", "An error occurred while setting the counter.");
        result.put("MSG_PFB_6", "Standstill is expected, but movement has been detected.");
        result.put("MSG_PFB_7", "Data frame is invalid.");
        result.put("MSG_PFB_8", "An output signal on the light curtain failed to change or changed too late.");
        result.put("MSG_PFB_9", "An input signal is invalid.");
        result.put("MSG_PFB_10", "A contact failed to switch or switched too late.");
        result.put("MSG_PFB_11", "Input signals at the operating mode selector switch are faulty (all contacts open).");
        result.put("MSG_PFB_12", "Input signals at the operating mode selector switch are faulty (several contacts closed).");
        result.put("MSG_PFB_13", "Input value from absolute encoder is missing.");
        result.put("MSG_PFB_14", "Function test must be performed.");
        result.put("MSG_PFB_15", "Foot switch is ready for reset.");
        result.put("MSG_PFB_16", "Foot switch must be operated.");
        result.put("MSG_PFB_17", "No input signal or only one input signal is TRUE.");
        result.put("MSG_PFB_18", "Light curtain is ready for reset.");
        result.put("MSG_PFB_19", "Light curtain was interrupted.");
        result.put("MSG_PFB_20", "E-STOP pushbutton is ready for reset.");
        result.put("MSG_PFB_21", "E-STOP pushbutton has been operated.");
        result.put("MSG_PFB_22", "Parameter setting is invalid.");
        result.put("MSG_PFB_23", "PSSu module is registering an error.");
        result.put("MSG_PFB_24", "Feedback loop monitoring is registering an error.");
        result.put("MSG_PFB_25", "Safety device is ready for reset.");
        result.put("MSG_PFB_26", "Safety gate is ready for reset.");
        result.put("MSG_PFB_27", "Safety gate was opened.");
        result.put("MSG_PFB_28", "Movement is expected, but standstill has been detected.");
        result.put("MSG_PFB_29", "Counter is ready to set.");
        result.put("MSG_PFB_30", "Counter module is ready for reset.");
        result.put("MSG_PFB_31", "Value to be scaled is outside the value range.");
        result.put("MSG_PFB_32", "Permitted difference between the analogue input values (tolerance) has been exceeded.");
        result.put("MSG_PFB_33", "Permitted difference between the counter values (tolerance) has been exceeded.");
        // "fully depressed" is the pressed-through state that MSG_PFB_34 reports alongside the
        // not-operated state. ACT_PFB_70 tells the operator to avoid it.
        result.put("MSG_PFB_34", "Enable switch has not been operated or is fully depressed.");
        result.put("MSG_PFB_35", "Enable switch is ready for reset.");
        
        //Actions
        result.put("ACT_PFB_16", "Set the threshold value and monitoring time for standstill detection in such a way that normal operation will not cause disruption, but errors will be detected.");
        // Same outside contact as the German ACT_PFB_1. Switching language only changes which
        // method fills the map, so both texts must name the same contact.
        result.put("ACT_PFB_1", "Please contact Valdero.");
        result.put("ACT_PFB_10", "Evaluate the system messages in the diagnostic list and rectify the faults.");
        result.put("ACT_PFB_11", "Clear the light curtain and reset if necessary.");
        result.put("ACT_PFB_12", "Release the E-STOP pushbutton and reset if necessary.");
        result.put("ACT_PFB_13", "Press the reset button.");
        result.put("ACT_PFB_14", "Close the safety gate and reset if necessary.");
        result.put("ACT_PFB_15", "Set the threshold value and monitoring time for travel command detection in such a way that normal operation will not cause disruption, but errors will be detected.");
        result.put("ACT_PFB_17", "Ensure that the signal for travel command/standstill detection is error-free.");
        // Same text as ACT_PFB_19, as with the two matching entries in the German method.
        result.put("ACT_PFB_18", "Ensure that the absolute encoder operates correctly.");
        result.put("ACT_PFB_19", "Ensure that the absolute encoder operates correctly.");
        result.put("ACT_PFB_2", "Perform a function test (operate foot switch, reset if necessary).");
        result.put("ACT_PFB_20", "Ensure that the actuator operates correctly.");
        result.put("ACT_PFB_21", "Ensure that the analogue input value is within the permitted range.");
        result.put("ACT_PFB_22", "Ensure that the operating mode selector switch is wired in accordance with the configuration and circuit diagram.");
        result.put("ACT_PFB_23", "Ensure that the foot switch is wired in accordance with the configuration and circuit diagram.");
        result.put("ACT_PFB_24", "Ensure that the light curtain is wired in accordance with the configuration and circuit diagram.");
        result.put("ACT_PFB_25", "Ensure that the light curtain operates correctly.");
        result.put("ACT_PFB_26", "Ensure that the E-STOP pushbutton is wired in accordance with the configuration and circuit diagram.");
        result.put("ACT_PFB_27", "Ensure that the feedback loop is wired in accordance with the parameter settings and circuit diagram.");
        result.put("ACT_PFB_28", "Ensure that the sensor operates correctly.");
        result.put("ACT_PFB_29", "Ensure that the value to be scaled is within the value range.");
        result.put("ACT_PFB_3",	 "Perform a function test (interrupt light curtain and then clear it, reset if necessary).");
        result.put("ACT_PFB_30", "Ensure that the enable switch is wired in accordance with the configuration and circuit diagram.");
        result.put("ACT_PFB_31", "Ensure that the contacts on the safety device operate correctly.");
        result.put("ACT_PFB_32", "Ensure that the contacts on the safety gate operate correctly.");
        result.put("ACT_PFB_33", "Ensure that the contacts on the foot switch operate correctly.");
        result.put("ACT_PFB_34", "Ensure that the contacts on the E-STOP pushbutton operate correctly.");
        result.put("ACT_PFB_35", "Ensure that the contacts on the reset button operate correctly.");
        result.put("ACT_PFB_36", "Ensure that the enable switch contacts operate correctly.");
        // The apostrophe in "block’s" is a typographic, non-ASCII character, like the umlauts and
        // ß in the German texts. The compiler must read the source in the encoding the file was
        // saved in, or these characters come out garbled in the stored strings.
        result.put("ACT_PFB_37", "Ensure that the parameter settings match the specifications in the block’s documentation.");
        result.put("ACT_PFB_38", "Ensure that the switch contacts operate correctly.");
        result.put("ACT_PFB_39", "Ensure that the safety gate is wired in accordance with the parameter settings and circuit diagram.");
        result.put("ACT_PFB_4",	 "Perform a function test (operate E-STOP pushbutton, release and reset if necessary).");
        result.put("ACT_PFB_40", "Ensure that the sensors operate correctly.");
        result.put("ACT_PFB_41", "Ensure that the inputs of the operating mode selector switch are wired correctly.");
        result.put("ACT_PFB_42", "Ensure the safety device is wired correctly.");
        result.put("ACT_PFB_43", "Ensure the safety gate is wired correctly.");
        result.put("ACT_PFB_44", "Ensure the sensors are wired correctly.");
        result.put("ACT_PFB_45", "Ensure the foot switch device is wired correctly.");
        result.put("ACT_PFB_46", "Ensure that the light curtain is wired correctly.");
        result.put("ACT_PFB_47", "Ensure that the E-STOP pushbutton is wired correctly.");
        result.put("ACT_PFB_48", "Ensure that the feedback loop is wired correctly.");
        result.put("ACT_PFB_49", "Ensure that the sensor is wired correctly.");
        result.put("ACT_PFB_5",	 "Perform a function test (trigger safety device, release it and reset if necessary).");
        result.put("ACT_PFB_50", "Ensure that the counter module is wired correctly.");
        result.put("ACT_PFB_51", "Ensure that the enable switch is wired correctly.");
        result.put("ACT_PFB_52", "Ensure that all the input parameter values are permitted.");
        result.put("ACT_PFB_53", "Ensure that the feedback loop parameter setting takes into account the actual reaction time of the actuator.");
        result.put("ACT_PFB_54", "Ensure that there are no open circuits in the safety gate wiring.");
        result.put("ACT_PFB_55", "Ensure that there are no shorts between contacts in the test pulse wiring.");
        result.put("ACT_PFB_56", "Ensure that there are no open circuits in the absolute encoder wiring.");
        result.put("ACT_PFB_57", "Ensure that there are no open circuits in the light curtain wiring.");
        result.put("ACT_PFB_58", "Ensure that there are no open circuits in the E-STOP pushbutton wiring.");
        result.put("ACT_PFB_59", "Ensure that there are no open circuits in the reset button wiring.");
        result.put("ACT_PFB_6",	 "Perform a function test (open safety gate and then close it again, reset if necessary).");
        result.put("ACT_PFB_60", "Ensure that there are no open circuits in the enable switch wiring.");
        result.put("ACT_PFB_61", "Ensure that the status of the LEDs on the inputs changes when the safety device is operated.");
        result.put("ACT_PFB_62", "Ensure that the status of the LEDs on the inputs changes when the safety gate is operated.");
        result.put("ACT_PFB_63", "Ensure that the status of the LEDs on the inputs changes when the foot switch is operated.");
        result.put("ACT_PFB_64", "Ensure that the status of the LEDs on the inputs changes when the E-STOP pushbutton is operated.");
        result.put("ACT_PFB_65", "Ensure that the status of the LED on the input changes when the reset button is operated.");
        result.put("ACT_PFB_66", "Ensure that the status of the LEDs on the inputs changes when the enable switch is operated.");
        result.put("ACT_PFB_67", "Ensure that the status of the LEDs on the inputs changes when the light curtain is interrupted.");
        result.put("ACT_PFB_68", "Set the tolerance and tolerance time in such a way that normal operation will not cause disruption, but errors will be detected.");
        result.put("ACT_PFB_69", "Set counter.");
        result.put("ACT_PFB_7",	 "Perform a function test (operate enable switch, reset if necessary).");
        // The parenthesis separates the correct action from the fully depressed state, which
        // MSG_PFB_34 reports as a fault just like not operating the switch.
        result.put("ACT_PFB_70", "Operate the enable switch (do not depress fully).");
        result.put("ACT_PFB_8",	 "Operate foot switch.");
        // Final put. With it the English method has written the same 105 keys as the German one,
        // 35 messages and 70 actions, and any earlier value under those keys has been replaced.
        result.put("ACT_PFB_9",	 "Set the limits for range monitoring in such a way that normal operation will not cause disruption, but errors will be detected.");
	}

}
