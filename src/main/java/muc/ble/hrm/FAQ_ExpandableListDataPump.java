/*
 * Builds the frequently-asked-questions content as an ordered map from question text to answer
 * lines, choosing German or English text from the static flag FAQ_MainActivity.DEUTSCH at the
 * moment of the call. The single static method fills the map one entry at a time, using the two
 * public static fields faq and faq_answer as scratch holders for the current question and its
 * answer list. Each entry is made by pointing faq_answer at a new list, setting faq, adding one
 * answer string and putting the pair into the map. The map is returned to the caller, and the two
 * fields keep whatever the last step left in them.
 */
package muc.ble.hrm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no instance state; all content is produced by the static method, and the only fields are
 * the two static scratch holders declared at the bottom.
 */
public class FAQ_ExpandableListDataPump {
    /**
     * Returns a freshly built map on every call, so a caller that switches DEUTSCH and calls again
     * gets the other language's entries; no map is cached between calls. Every value list holds
     * exactly one string, and the German branch yields 28 entries against 18 in the English
     * branch, so entries of the two languages cannot be paired by position.
     */
    public static LinkedHashMap<String, List<String>> getData_HashMap()
    {

        // LinkedHashMap keeps insertion order, which makes the order of the put calls below the
        // order in which questions come out when the map is iterated; a plain HashMap would not
        // keep that order. Iterating keySet() gives the questions first to last, starting with the
        // important-hint entry.
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        // Both scratch fields are reset at the start of each call; without the new list on the
        // next line, the first answer would be added to whatever list the static field still held
        // from before.
        faq = "";
        faq_answer = new ArrayList<>();

        // Read once per call, so the flag decides the language of the whole returned map; one
        // result never mixes German and English entries.
        if(FAQ_MainActivity.DEUTSCH) {
            faq = "Wichtiger Hinweis!";
            // The answer strings contain non-ASCII characters such as umlauts, arrows and the euro
            // sign, so the source must be compiled with the same character encoding the file was
            // saved in, or the displayed text comes out garbled.
            faq_answer.add("abhängig von der Android-Version\nmüssen die jeweiligen, notwendigen Berechtigungen in der Systemeinstellung für die App aktiviert werden. Zum Beispiel, um Benachrichtigungen (Notifications) und Töne während des Betriebes zu erhalten.");
            // Keys are the full question strings, so two questions with identical text collapse
            // into one entry: put replaces the earlier value but keeps the earlier position. For
            // example, putting "HRV: LF" twice would leave one "HRV: LF" entry in its first slot
            // holding the second answer.
            expandableListDetail.put(faq, faq_answer);

            // A new list is needed before each entry because the map stores the list object
            // itself, not a copy of its contents; adding the next answer to the previous list
            // would make the earlier question show both answers.
            faq_answer = new ArrayList<>();
            faq = "Was ist neu?";
            // The whole release history is one string with embedded line breaks, so it becomes a
            // single answer element under this question rather than one element per version.
            faq_answer.add("ab V3.xx:\n• Adaption an Android-Version 10\nV2.3.5:\n• Fehlerkorrektur Statistik-Modul \"Zonen\"\nV2.3.4:\n• Ablaufdatum für kostenlose Lizenz verlängert auf 31.12.2029\n• Fehlerkorrekturen(bug fixes)\nV2.3.3:\n• Fehlerkorrektur: BPM/RR-Daten-Exportfunktion ab Android 8.0\nV2.3.2:\n• Fehlerkorrektur: Absturz wg.Fehler in Android 8.0\nV2.2.9:\n• Ablaufdatum für kostenlose Lizenz verlängert auf 31.12.2019\nV2.2.8:\n• Datenschutz-Grundverordnung/DS-GVO\nV2.2.1:\n• Anzeigegeschwindigkeit nun auch für Smartphones ohne Menü-Taste möglich\n⇒berühre dazu den Bildschirm, um ins Geschwindigkeit-Menü zu gelangen\n• Anpassung für Android 7\n• Fehlerkorrekturen(bug fixes)\nV2.2.0:\n• Bildschirm (screenshot) abspeichern:\nfür Statistik, Poincaré Plot, QR-Code\n⇒berühre dazu den Bildschirm.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Datenschutz-Grundverord./DS-GVO";
            // The privacy statement is built by joining literal pieces with +, yielding one string
            // and therefore one answer element, however many lines it spans.
            faq_answer.add("Datenschutzerklärung:\nDie Nutzung der App ist generell \nohne Registrierung möglich.\n" +
                    "Es werden grundsätzlich KEINE Daten ins Netz (Cloud oder irgendwelche Server)  übertragen.\n" +
                    "Wir halten uns an die Regelungen der ab 25.5.2018 geltenden EU-Datenschutz-Grundverordnung (DSGVO) und die jeweils geltenden nationalen Vorschriften.\n" +
                    "Die verantwortliche Stelle für die Datenverarbeitung auf dieser App ist:\n" +
                    "Beispiel-Software\nMusterweg 1\n" +
                    "12345 Beispielstadt\nWiderruf Ihrer Einwilligung zur Datenverarbeitung:\n" +
                    "Nicht relevant, da die Daten nur lokal auf Ihrem persönlichen Endgerät gespeichert werden.\nEs werden keine Daten ins Netz übertragen.\n"+
                    "Als Betroffener steht Ihnen im Falle eines datenschutzrechtlichen Verstoßes ein Beschwerderecht bei der zuständigen Aufsichtsbehörde zu.\n"+
                    "Zuständige Aufsichtsbehörde bezüglich datenschutzrechtlicher Fragen ist der Landesdatenschutzbeauftragte des Bundeslandes, in dem sich der Sitz unseres Unternehmens befindet.\n"+
                    "Der folgende Link stellt eine Liste der Datenschutzbeauftragten sowie deren Kontaktdaten bereit:\n"+
                    "https://www.bfdi.bund.de/DE/Infothek/Anschriften_Links/anschriften_links-node.html.\n"+
                    "Recht auf Datenübertragbarkeit\n" +
                    "Nicht relevant, da die Daten nur lokal auf Ihrem persönlichen Endgerät gespeichert werden.\nEs werden keine Daten ins Netz übertragen.\n" +
                    "Recht auf Auskunft, Berichtigung, Sperrung, Löschung\n" +
                    "Nicht relevant, da die Daten nur lokal auf Ihrem persönlichen Endgerät gespeichert werden.\n"+
                    "Datenschutzbeauftragter:\n" +
                    "Dipl.-Ing.(Univ.) Max Mustermann\n" +
                    "Musterweg 1\n" +
                    "12345 Beispielstadt\n" +
                    "Telefon: 0000-0000000\n" +
                    "E-Mail: contact@vendor.example\n");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "wie/wann wird die Anzeige der HRV-Daten gestartet?";
            // The quoted parameter name is not fixed text; it is whatever uCONST.DEorEN returns
            // for the key "deactivate_HRV", obtained during each call and spliced between the
            // quote marks.
            faq_answer.add("nach ca. 10 Herzschlägen, d.h. im eingeschwungenen Zustand. Voraussetzung: BLE-Sensor sendet HRV-Daten und der Parameter '"+uCONST.DEorEN("deactivate_HRV")+"' = NEIN");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "wie wird die Speicherung der BPM-Daten aktiviert?";
            // Same splicing for the key "record_BPMs_into_file", placed on its own line after the
            // colon and line break.
            faq_answer.add("mit dem Parameter:\n"+uCONST.DEorEN("record_BPMs_into_file"));
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "wie wird die Speicherung der HRV-Daten aktiviert?";
            // Uses the same key as the BPM entry above, so the HRV answer names the same parameter
            // as the BPM answer.
            faq_answer.add("mit demselben Parameter wie Speicherung der BPM-Daten.\n"+uCONST.DEorEN("record_BPMs_into_file"));
            expandableListDetail.put(faq, faq_answer);


            faq_answer = new ArrayList<>();
            faq = "Datenschutz/Internet?";
            faq_answer.add("es werden keine Daten ins Internet gesendet. Übrigens ist auch keine Registrierung nötig.");
            expandableListDetail.put(faq, faq_answer);


            faq_answer = new ArrayList<>();
            faq = "wieviel kosten die einzelnen Funktionen?";
            faq_answer.add("z.B. Funktion 0: 3,50€\nvor dem Freischalten der Funktion wird der jeweilige Preis in der Landeswährung angezeigt.\nEin evtl. Kauf muss natürlich bestätigt werden, sonst wird der Kaufvorgang abgebrochen und es wird natürlich kein Kauf durchgeführt.\nEine Übersicht aller Funktionen ist wegen der großen Anzahl der verschiedenen Landeswährungen(>100 Länder) nicht möglich.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "was hat es mit GPS auf sich, was wird gespeichert, wo abrufbar, exportierbar?";
            faq_answer.add("die GPS-Funktion ist keine eigenständige Funktion und kostet nichts zusätzlich.\nmögliche Nutzung:\nI) als GPS-Tracking, d.h. normale Strecken-/Geschwindigkeitsmessung und Aufzeichnug/Speicherung des zurückgelegten Weges. Ist auch ohne Herzschlag-Messung möglich, aber nicht exportierbar.\n\nII) GPS-Tracking mit Herzschlag-Messung:\nhier werden in den BPM-Dateien zusätzlich die GPS-Werte abgespeichert, die exportiert werden können.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "wie interpretiere ich den grossen/kleinen HRV-Kreis/-Ring";
            faq_answer.add("kleiner Kreis: RMSSD aktuell\ngroßer Kreis: RMSSD total");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "wann gibt es das naechste Update und mit welchen Verbesserungen";
            faq_answer.add("generell wird ständig an Verbesserungen/Erweiterungen gearbeitet.\nnächstes Update:\nu.a. mit Conconi-Test(bereits zu 90% fertig, Test läuft).");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Nutzung bereits gekaufter Leistungsmerkmale auf einem anderen oder neuem Smartphone möglich?";
            faq_answer.add("ja, benutzen Sie dasselbe Googlekonto!");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Kontakt zum Sensor/Brustgurt reißt manchmal kurzzeitig ab. Sporadisch werden manchmal unrealistische Höchstwerte angezeigt:";
            faq_answer.add("der HRM/HRV-Monitor kann eigentlich auch nur anzeigen, was vom Sensor geliefert wird");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Bei größeren Ausschlägen der Herzfrequenz→Anzeige außerhalb Koordinatensystem";
            faq_answer.add("aktivieren von Parameter 'auto-adjust for coordinates'");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Wieviele Stunden bzw. Datensätze können aufgezeichnet und abgespeichert werden? ";
            faq_answer.add("kein Limit");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Anzeige der Statistik BPM pro Vitalzone?\nRuhezone, Gesundheitszone, Fettverbrennungszone, Aerobe Zone, Anaerobe Zone, ...";
            faq_answer.add("bereits relisiert");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "sind alle Parameter Profil-spezifisch.";
            faq_answer.add("ja");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            // The count of 20 data records in the answer is display text only; nothing in this
            // method enforces or reads that number.
            faq = "App speichert die letzten 10 Datensätze für den Datenexport. Könnten mehr Datensätze bereitgestellt werden?";
            faq_answer.add("ja, die Anzahl wurde von 10 auf 20 Datensätze erhöht");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Vergleichbarkeit von HRV-Ergebnissen.";
            // Two literals joined with +, again forming a single answer element.
            faq_answer.add("Vergleich von HRV-Parametern ist nur bei zeitgleicher Analysedauer sinnvoll!\nHRV aus " +
                    "Langzeit-Aufzeichnungen über 24h bitte nicht mit Kurzzeit-Aufzeichnung von z. B. 5 Minuten vergleichen!");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            // This and the following single-measure definitions exist only in the German branch;
            // the English branch keeps just the combined spectral-analysis entry.
            faq = "HRV: SDNN[in ms]";
            faq_answer.add("Standardabweichung aller RR-Intervalle einer Messung (Gesamtvariabilität)\n");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: SD1[ms] in Poincaré plot";
            faq_answer.add("Standardabweichung der orthogonalen Abstände der RRi/(RRi+1)–Punkte zum Querdurchmesser der Ellipse.\nBreite der Punktwolke sensitiver zu schnellen, höher frequenten Änderungen der Herzfrequenz.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: SD2[in ms] in Poincaré plot";
            faq_answer.add("Standardabweichung der orthogonalen Abstände der RRi/(RRi+1)-Punkte zum Längsdurchmesser der Ellipse.\nLänge der Punktwolke, quantifiziert die Langzeit-HRV.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: PNN50[in %]";
            faq_answer.add("pNN50: Prozentsatz aufeinanderfolgender RR-Intervalle, die mehr als 50 ms voneinander abweichen.\nEin hoher pNN50 Wert bedeutet hohe spontane Änderungen.\n Einheit: [%]");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: RMSSD[in ms]";
            faq_answer.add("Quadratwurzel des Mittelwertes der Summe der quadrierten Differenzen aller sukzessiven RR-Intervalle. (Er drückt aus, wie stark sich die Herzfrequenz von einem Herzschlag zum nächsten ändert.)");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            // The key contains a line break, so one key spans two lines of text; the English
            // branch has a similar key, but the two cannot meet in one map because only one branch
            // runs per call.
            faq = "HRV: TP, LF, HF, LF/HF\nSpektral-Analyse via Fast Fourier Transformation.";
            faq_answer.add("TP: Gesamtspektrum (Gesamtleistungsdichtespektrum). Varianz aller RR-Intervalle <= 0,4Hz");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: LF";
            faq_answer.add("Low Frequency Power(=LF): Leistungsdichtespektrum bezieht sich auf den Frequenzbereich von 0,05 - 0,15 Hz, daran ist sowohl der Sympathikus als auch der Parasympathikus beteiligt, wobei der Anteil des Sympathikus überwiegt. Bei Langzeit - Aufzeichnungen gibt dieser Bereich Information über die sympathische Aktivität. Einheit: [ms 2]");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: HF";
            faq_answer.add("High Frequency Power(=HF): Leistungsdichtespektrum bezieht sich auf den Frequenzbereich von 0,15 – 0,40 Hz, zeigt ausschließlich den parasympathischen bestimmten Stimmungsanteil Atmungsband. Einheit: [ms 2]");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "HRV: LF/HF";
            faq_answer.add("Prozentualer Anteil von LF zu HF\nQuotient aus LF und HF(=LF/HF) als Wert des Zusammenspiels von Parasympathikus (HF) und Sympathikus (LF)\n- sympatho-vagale Balance\n- LF/HF ⇑ = Sympathikus ⇑ \n- LF/HF ⇓ = Parasympathikus ⇑");
            expandableListDetail.put(faq, faq_answer);

            // Leaves faq_answer pointing at a new empty list that is not put into the map, so
            // after the call the field no longer refers to any value inside the returned map; faq
            // still holds the last German question.
            faq_answer = new ArrayList<>();

        }
        else
        {

            // The English branch starts from the empty list created before the if, so its first
            // entry needs no new list of its own.
            faq = "Important hint!";
            faq_answer.add("Depending on the Android version the necessary permissions must be activated in the system settings for the app. e.g. for receiving notifications and tones during operation.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "What's new?";
            // Like its German counterpart, a single string carrying the whole release history.
            faq_answer.add("from V3.xx:\n• Adaption to Android-Version 10\nV2.3.5:\n• error correction statistics module \"Zones\"\nV2.3.4:\n• free license extended until 2029/12/31\n• some error corrections(bug fixes)\nV2.3.3:\n• error correction: BPM/RR-Data-export function >=Android 8.0\nV2.3.2:\n• error correction, bug in Android 8.0(Android 8 onwards affected)\nV2.2.9:\n• free license extended until 31.12.2019\nV2.2.8:\n• Privacy Policy/DS-GVO\nV2.2.1:\nV2.2.1:\n• speed control for display of curves now possible also for smartphones without menue-key\n⇒touch the screen for entering speed control\n• adaptions for android 7\n• bug fixes\nV2.2.0:\n• screenshot saving\nfor statistics, Poincaré Plot, QR-Code\n⇒touch the screen");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Privacy Policy/DS-GVO";
            // Joined literal pieces again form a single answer element.
            faq_answer.add("Privacy Policy:\n" +
                    "Use of the app is generally without registration.\nNO data are transferred to the network (cloud or any servers).\n" +
                    "We comply with the regulations of the EU General Data Protection Regulation (DSGVO) applicable from May 5, 2018 and the applicable national regulations.\n" +
                    "Responsible for data processing on this app is:\nBeispiel-Software\nMusterweg 1\n12345 Beispielstadt\n" +
                    "Name and Address of the controller:\n" +
                    "Dipl.-Ing. (Univ.) Max Mustermann\n" +
                    "Musterweg 1\n" +
                    "D-12345 Beispielstadt\n" +
                    "E-Mail: contact@vendor.example\n");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "how and when display of HRV data is started?";
            // Uses the same uCONST.DEorEN lookup as the German branch, so the spliced parameter
            // name comes from the same call whichever branch runs.
            faq_answer.add("after ca. 10 BPMs, i.e. in steady state. prerequisite: BLE-sensor is sending HRV data and parameter '"+uCONST.DEorEN("deactivate_HRV")+"' = NO");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "how saving of BPM data is activated?";
            faq_answer.add("set parameter:\n"+uCONST.DEorEN("record_BPMs_into_file"));
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "how saving of HRV data is activated?";
            // Same key as the BPM entry, keeping both answers pointed at one parameter.
            faq_answer.add("with same paramte as for saving of BPM data.\n"+uCONST.DEorEN("record_BPMs_into_file"));
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "data privacy /Internet?";
            faq_answer.add("no transfer of data to internet is done, furthermore no registration/login required.");
            expandableListDetail.put(faq, faq_answer);


            faq_answer = new ArrayList<>();
            faq = "price of individual features?";
            // Four joined literals, forming one answer element.
            faq_answer.add("(e.g. Feature 0: € 3.50.\n" +
                    " Before release of a features the respective price is displayed in the national currency.\n" +
                    "A possible purchase must be confirmed, otherwise the purchase process is canceled and of course no purchase is carried out.\n" +
                    "An overview of all features is not possible due to the large number of different national currencies (> 100 countries).");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "GPS stuff, where retrievable, exportable?";
            faq_answer.add("The GPS function is a chargeless addon function.\n" +
                    "you could use it:\n I) as GPS tracking, that means normal distance/speed measurement and recording in the map, possible without heart beat measurement, but not exportable.\n" +
                    "\nII) GPS tracking with heart rate measurement: \nHere the GPS values are also stored in the BPM files additioally, which can be exported in the normal way.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "meaning of large/small HRV cycle/-ring";
            faq_answer.add("small cycle: RMSSD actual\nlarge cycle: RMSSD total");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "next update of App, which enhancements?";
            faq_answer.add("continuous working on improvements/enhancements.\nNext update:\ne.g. Conconi test(already 90% done, test phase running).");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Usage of previous buyed features on further or new smartphones possible?";
            faq_answer.add("yes, use the same Google account!");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "How much hours / data records are saved? ";
            faq_answer.add("no limit");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Display of statistics BPM pro fitness zone?\nresting zone, health zone, fat burning zone, aerobic zone, anaerobic zone, ...";
            faq_answer.add("already realised");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "are all parameters profil individual?";
            faq_answer.add("yes");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "App is saving last 10 data files for data export, would be more files possible?";
            faq_answer.add("yes, from 10 to 20 files enhanced");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            faq = "Comparison of HRV measurements.";
            faq_answer.add("Comparison of HRV parameters may only be performed with equal analysis time.\n" +
                    "Don't compare long term measurements with short term recordings.");
            expandableListDetail.put(faq, faq_answer);

            faq_answer = new ArrayList<>();
            // The only spectral-analysis entry in the English branch; its answer carries just the
            // LF/HF direction lines, not the separate TP, LF and HF definitions of the German
            // branch.
            faq = "HRV: TP, LF, HF, LF/HF\nspectral analysis via Fast Fourier Transformation.";
            faq_answer.add("- LF/HF ⇑ = Sympathicus ⇑ \n - LF/HF ⇓ = Parasympathicus ⇑");
            expandableListDetail.put(faq, faq_answer);

            // As at the end of the German branch, the field is left on a new empty list that the
            // returned map does not contain.
            faq_answer = new ArrayList<>();
        }

        // The returned map and its lists are not referenced by the static fields afterwards,
        // because both branches end by moving faq_answer to a new list; changing the fields later
        // does not alter the map's values.
        return expandableListDetail;
    }

    /**
     * Scratch holder for the question being added; public and static, so its value is shared by
     * every caller and outlives each call, ending as the last question put into the map.
     */
    public static String faq = "";

    /**
     * Scratch holder for the answer list being filled; it is reassigned to a new list before each
     * entry, and between a put and the next reassignment it is the same object as the value just
     * stored, so adding to it then would change that entry.
     */
    public static List<String> faq_answer = new ArrayList<>();
}
