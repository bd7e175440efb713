/*
 * Holds the app's help text in English and German as static strings and makes it available through
 * two parallel lookup arrays. Each topic is written once per language in a package-visible field,
 * built from literal sentences joined by the private lineBreak and paragraphBreak constants. The
 * two public arrays then list those fields in the same topic order, so one index selects the same
 * topic in either language. A separate pair of five-slot string arrays is indexed by the
 * ID_StartLink constants. Everything is set up once by the class's static initialization, in
 * declaration order, and no method is involved.
 */
package muc.ble.hrm;

/**
 * Holds only static data and declares no methods or constructor, so callers read the fields
 * directly from the class and never need an instance.
 */
public class y_Manual_CONST_Infotext {

    // --- private / protected ------------------------------
    private static final String paragraphBreak = "\n\n";
    /**
     * lineBreak ends one line and paragraphBreak, being two of the same character, also leaves one
     * empty line. Both are private static final fields set from literals, so they are compile-time
     * constants and every concatenation below that uses them is folded into one string when
     * compiled.
     */
    private static final String lineBreak = "\n";

    // not translated:
    static String MainScrollText_DE_ID_Unknown = "?";
    /**
     * Together with the German field declared just above, this is the "?" text placed in the last
     * slot, index 10, of each language array. It is marked as not translated because both
     * languages show the same character.
     */
    static String MainScrollText_EN_ID_Unknown = "?";

    // --- translated / MainScrollText -----------------------
    static String MainScrollText_EN_ID_MainActivity=
            "BLE Heart Rate Monitor&Recorder connects your smartphone to heart rate measuring devices using BLE and allows you to display and record your heart rate data on your smartphone." +
            "\n*) MORE INFO by touch to bordered icon ranges" +
            "\n" +
            "\nlegend:" +
            "\nBPM:  beats per minute." +
            "\nHRM:  Heart Rate Monitor." +
            "\nHRV:  Heart Rate Variability." +
            "\nBLE-Device:  BLE capable device e.g. chest strap or pulse watch with/without HRV support." +
            "\nSI = stress index." +
            "\nBLE:  Bluetooth Low Energy = Bluetooth 4.0 = Bluetooth Smart." +
            lineBreak;
    
    /**
     * In both MainActivity texts each segment starts with a newline instead of ending with one.
     * The segment holding only "\n", followed by "\nLegende:", therefore leaves exactly one empty
     * line above the legend, and the closing lineBreak adds a final newline after the last legend
     * entry.
     */
    static String MainScrollText_DE_ID_MainActivity=
            "Der Herzschlag-Monitor&Rekorder verbindet Ihr Smartphone mit Pulsmessgeräten auf Basis von BLE und ermöglicht es Ihnen, Ihre Herzschlagkurve auf Ihrem Smartphone anzuzeigen und zu speichern." +
            "\n*) MEHR INFORMATION durch klick auf die umrandeten Symbolfelder" +
            "\n" +
            "\nLegende:" +
            "\nBPM:  beats per minute = Herzschläge pro Minute = Puls." +
            "\nHRM:  Heart Rate Monitor = Herzschlag-Anzeige." +
            "\nHRV:  Heart Rate Variability = Herzschlag-Variabilität." +
            "\nBLE-Device:  BLE-fähiges Gerät wie z.B. Brustgurt oder Pulsuhr mit/ohne HRV-Unterstützung." +
            "\nSI = Stress-Index." +
            "\nBLE:  Bluetooth Low Energy = Bluetooth 4.0 = Bluetooth Smart." + lineBreak;

    static String MainScrollText_EN_ID_DrawCurve =
            "tone bar: mode heart rate measurement: switch on/off tones" + lineBreak +
            lineBreak +
            "1) mode display: change display speed of curves:" + lineBreak +
            "2) show HRV data On/Off" + lineBreak +
            "3) display buttons On/Off:" + lineBreak +
            " add further display elements for sub menues" + lineBreak +
            lineBreak +
            "4) additional icons:" + lineBreak +
            "  a)\u2192icon: tone ON/OFF for heartrate dependant tone frequency, average of max/minBPM value is corresponding to 440Hz(chamber pitch)." + lineBreak +
            "  b)\u2192icon: tone ON/OFF for HRV dependant tone frequency (delta to average HRV)." + lineBreak +
            "  c)\u2192icon: goto user manual." + lineBreak +
            "  d)\u2192icon: lock/unlock display." + lineBreak;

    /**
     * German counterpart of the drawing-screen help, kept at index 1 of Array_MainScrollText_DE to
     * match the English entry. A lineBreak on its own between groups leaves an empty line before
     * item 1) and before item 4).
     */
    static String MainScrollText_DE_ID_DrawCurve =
            "Tonleiste: im Modus Herzschlag-Messung: Töne ein-/ausschalten." + lineBreak +
            lineBreak +
            "1) im Modus Anzeige: Geschwindigkeit ändern:" + lineBreak +
            "2) ein-/auschalten der HRV-Anzeige." + lineBreak +
            "3) Display-Knopfleiste:" + lineBreak +
            " hinzuschalten weiterer Display-Elemente mit weiteren Untermenüs." + lineBreak +
            lineBreak +
            " 4) zusätzliche Symbole:" + lineBreak +
            " a)→Symbol: Ton EIN/AUS für Herzschlag-abhängige Tonhöhe,wobei der eingestellte Durchschnitt-min/maxBPM-Wert 440Hz(Kammerton) entspricht." + lineBreak +
            " b)→Symbol: Ton EIN/AUS für HRV-abhängige Tonhöhe (Delta zu Durchschnitts-HRV)." + lineBreak +
            " c)→Symbol: Aufruf der Bedienungsanleitung." + lineBreak +
            " d→Symbol: Displaysperre ein/aus:" + lineBreak;

    /**
     * The histogram and stress-index explanation is display text only, and nothing in this class
     * computes a histogram or an SI value. A single paragraphBreak separates the histogram
     * sentences from the SI block, and every other sentence ends with lineBreak, so the text also
     * ends with a newline.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRV_Histogramm =
            "In the span of HRV histogram is shown, in the form of a percentage distribution of the intervals duration." + lineBreak +
            "The span of the histogram is the difference between the maximum and minimum interval duration." + lineBreak +
            "The best case would be on either side of a histogram in which the normocard area is a wide area covered with a clear main level of performance in the middle and even big regulatory regions." + lineBreak +
            "The histogram is therefore a graph of the HRV in its purest form." + paragraphBreak +
            "Stress index (SI) after Baevsky:" + lineBreak +
            "The stress index, also called tension index, comes from theRussian space medicine and goes to Prof. Roman M. Baevsky back." + lineBreak +
            "Often used in competitive sports medicine,Applied Physiology, space exploration and in clinical practice." + lineBreak +
            "Because of its quality, it also enjoys in short-term measurementsincreasingly popular." + lineBreak +
            "Basically, it is a mathematical description of the histogram." + lineBreak +
            "The SI value fluctuates within the standard between 50 and 150 units, increasing at emotional and / or physical stress."  + lineBreak +
            "The stress index reacts extremely sensitively to stressors, but can alsoIn consequence of organic pathologies (for example, diabetes) to be significantly increased." + lineBreak;

    /**
     * Uses paragraphBreak twice, after the sentence about the optimal histogram and after the
     * "Reinstform" sentence, so the German text shows two empty-line gaps where the English one
     * has a single gap. It is stored at index 8 of the German array.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRV_Histogramm =
            "Im Histogramm wird die Spannweite(SW) der HRV dargestellt, in Form einer prozentualen Verteilung der Intervalldauer." + lineBreak +
            "Die Spannweite SW ist also als Differenz der maximalen und minimalen Intervalldauer zu verstehen." + lineBreak +
            "Der Optimalfall wäre ein Histogramm, in dem der normokarde Bereich  breitflächig abgedeckt wird, mit einem klaren Hauptleistungsniveau in der Mitte und gleichmäßig großen Regulationsbereichen beidseits." + paragraphBreak +
            "Das Histogramm ist somit eine graphische Darstellung der HRV in Reinstform." + paragraphBreak +
            "Stressindex(SI) nach Baevsky:" + lineBreak +
            "Der Stressindex, auch Anspannungsindex genannt, stammt aus der russischen Weltraummedizin und geht auf Prof. Roman M. Baevsky zurück." + lineBreak +
            "Er erfuhr eine breite Verwendung in der Leistungssportmedizin, Arbeitsphysiologie, Weltraumforschung sowie in  der klinischen Praxis. " + lineBreak +
            "Aufgrund seiner Qualtität erfreut er sich auch in Kurzzeitmessungen zunehmender Beliebtheit. " + lineBreak +
            "Im Grunde handelt es sich um eine mathematische Beschreibung des Histogramms." + lineBreak +
            "Der SI-Wert schwankt innerhalb der Norm zwischen 50 und 150 Rechnungseinheiten. Bei emotionalem Stress und/oder physischer Belastung erhöhen sich die SI-Werte auf 600-700 Einheiten, im Vorinfarktzustand sogar auf 900-1100 Einheiten. " + lineBreak +
            "Der Stressindex reagiert äußerst feinfühlig auf Stressoren, kann jedoch auch in Folge organischer Pathologien (z.B. Diabetes) deutlich erhöht sein." + lineBreak;

    /**
     * Starts with paragraphBreak, so the text is "\n\nVisualisierung der Gesundheits-Zonen\n": two
     * leading newlines, which leave an empty line above the heading, then one trailing newline.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRM_Zonenbalken =
            paragraphBreak +
            "Visualisierung der Gesundheits-Zonen" + lineBreak;

    /**
     * Same structure as the German zone text, yielding "\n\nVisualization of the health zones\n".
     * It sits at index 3 in the English array, the same slot the German version uses.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRM_Zonenbalken =
            paragraphBreak +
            "Visualization of the health zones" + lineBreak;

    /**
     * Opens with paragraphBreak and puts a second paragraphBreak after the heading, so the heading
     * stands between empty lines. Each of the five explanatory sentences then ends with lineBreak,
     * including the last one.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRM_Conconi =
            paragraphBreak +
            "Conconi test:" + paragraphBreak +
            "The Conconi Test is a sports medicine test intended to measure an individual's maximum anaerobic and aerobic threshold heart rates (AT)." + lineBreak +
            "The test measures a person's heart rates at different loads (e.g. running and every 200 m increasing speed of 0.5 km/h)." + lineBreak +
            "The points are plotted on a graph with heart rate on one axis and power (or some correlated measurement such as running speed) on the other axis; the graph's deflection point indicates the aerobic threshold." + lineBreak +
            "The heart rate increases (approximately) linearly up to the deflection point, where the heart rate reaches AT (also known as LT, lactate threshold)." + lineBreak +
            "The test continues for a while, under increasing load, until the subject has gone well past the anaerobic threshold." + lineBreak;

    /**
     * The lineBreak that stands alone before "Durchführung" adds an empty line, which sets that
     * word apart as a sub-heading above the step-by-step description. This is the longest German
     * text and is stored at index 2.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRM_Conconi =
            paragraphBreak +
            "Conconi-Test:" + paragraphBreak +

            "Der Conconi-Test ist eine Methode, um für das Ausdauertraining die individuelle Herzfrequenz und Belastungsintensität im Sinne physikalischer Leistung – gemessen an der Trainingsgeschwindigkeit – an der anaeroben Schwelle festzustellen." + lineBreak +
            "Üblich sind Untersuchungen auf dem Laufband, auf dem Fahrrad-Ergometer oder im Feldtest." + lineBreak +
            "Dieser Test stellt eine einfache, aber bedingt taugliche Möglichkeit dar, die anaerobe Schwelle (Abbruch der linearen Beziehung von Leistung und Herzfrequenz) als Indiz für die Ausdauerleistungsfähigkeit zu bestimmen. Die erreichte Bewegungsgeschwindigkeit wird ins Verhältnis zur jeweils gemessenen Herzfrequenz gesetzt." + lineBreak +
            "Der Test wurde von dem italienischen Biochemiker und Amateur-Radrennfahrer Francesco Conconi entwickelt und stellt eine Beziehung zwischen Belastungsintensität und Pulsfrequenz her." + lineBreak +
            lineBreak +
            "Durchführung" + lineBreak +
            "Grundlegend für die Durchführung ist ein gleichmäßiges, schrittweises Erhöhen der Belastungsstufen." + lineBreak +
            "Das Tempo ist zu Beginn langsam und entspannt und wird in jeder Stufe erhöht (z. B. beim Laufen alle 200 Meter um 0,5 km/h oder beim Radfahren alle zwei Minuten um jeweils 1 km/h oder am Ergometer um 20 Watt." + lineBreak +
            "Bei dem Ergometer-Test ist es wichtig, dass die Arbeit - das Produkt aus Leistung und Zeit - konstant bleibt." + lineBreak +
            "Daraus leitet sich die Marschtabelle für den Ergometer-Test ab." +
            "Die Herzfrequenz wird kontinuierlich gemessen und in jeder Stufe aufgezeichnet." + lineBreak +
            "Erst wenn der Proband seine Leistung nicht mehr erhöhen kann, wird der Test abgebrochen." + lineBreak;

    /**
     * Ends with lineBreak followed by another lineBreak, so the text closes with an empty line.
     * The same double lineBreak before the last sentence sets that warning apart from the rest.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRM_Cooper =
            paragraphBreak +
            "Cooper-Test:" + paragraphBreak +

            "Das Ziel dieses Tests ist es, so weit wie möglich in genau 12 Minuten zu laufen." + lineBreak +
            "Die zurückgelegte Strecke wird dann eine grobe Schätzung Ihrer Fitness ergeben. Versuchen Sie, in einer konstanten Geschwindigkeit zu laufen. Wenn Sie müde werden, verlangsamen Sie oder gehen für eine Weile." + paragraphBreak +
            "Der Cooper-Test ist nicht sehr hilfreich, um sich mit anderen zu vergleichen. Verwenden Sie ihn stattdessen, um Ihren eigenen Fortschritt zu messen. " + paragraphBreak +
            "Führen Sie den Test regelmässig durch, um einen Überblick über Ihren Fitness-Zustand zu erhalten." + lineBreak +
            "Der Cooper-Test ist nur für trainierte Personen empfohlen, weil er Ihre maximale Anstrengung erfordert." + lineBreak +
            lineBreak +
            "Wenn Sie nicht völlig fit fühlen, führen Sie den Test nicht durch." + lineBreak +
            lineBreak;

    /**
     * English counterpart at index 9. It uses paragraphBreak between most sentences, so it has
     * more empty lines than the German text, which joins its later sentences with lineBreak. Like
     * the German text, it ends with two newlines.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRM_Cooper =
            paragraphBreak +
            "Cooper test:" + paragraphBreak +
            "The aim of this test is to run as far as possible in exactly 12 minutes." + lineBreak +
            "The distance covered will then give a rough estimate of your fitness. Try to run in a constant speed. If you get too tired, slow down or walk for a while." + paragraphBreak +
            "The Cooper Test is not very useful to compare yourself with others. Instead, use it to measure your own progress. " + paragraphBreak +
            "Run the test periodically to keep track of your condition. " + paragraphBreak +
            "Who can do the test?" + lineBreak +
            "The Cooper Test is only recommended for trained persons because it demands your maximum effort." + paragraphBreak +
            "If you are not fit, don’t run the test." + lineBreak +
            lineBreak;


    /**
     * Starts with a single lineBreak and, unlike most texts here, has no trailing newline after
     * "eine Seite vor/zurück". The spaces inside the arrow and "+" lines are part of the intended
     * alignment, so editing them changes how the rows line up.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRM_Whole_Curve =
            lineBreak +
            "Überblick über die Gesamt-Kurve der gespeicherten Herzschläge:" + lineBreak +
            lineBreak +
            "Ansicht von Teil-Bereichen der gespeicherten Puls-Werte, mit normaler Amplitude" + lineBreak +
            lineBreak +
            "VOR-/ZURÜCK-blättern:" + lineBreak +
            "  ⇐⇐   Anfang der Aufzeichnung" + lineBreak +
            "  ⇒⇐   Mitte  der Aufzeichnung" + lineBreak +
            "  ⇒⇒   Ende   der Aufzeichnung" + lineBreak +
            lineBreak +
            "        +        Zoom/vergrößern" + lineBreak +
            lineBreak +
            "  wischen nach links/rechts:" + lineBreak +
            "      eine Seite vor/zurück"
            ;

    /**
     * English counterpart at index 6. It matches the German text row for row, including the
     * leading newline, the padded arrow rows and the missing trailing newline.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRM_Whole_Curve =
            lineBreak +
            "overview of whole curve of all stored heart rates:" + lineBreak +
            lineBreak +
            "section view of recorded heart rate values with normal amplitude" + lineBreak +
            lineBreak +
            "scroll FORWARD/BACKWARD:" + lineBreak +
            "  ⇐⇐   begin of recorded curve" + lineBreak +
            "  ⇒⇐   middle of recorded curve" + lineBreak +
            "  ⇒⇒   end of recorded curve" + lineBreak +
            lineBreak +
            "        +        Zoom" + lineBreak +
            lineBreak +
            "  swipe to left/right:" + lineBreak +
            "   one page forward/backward"
            ;

    /**
     * Identical to the unzoomed German overview except for the 'ZOOMED' wording. It has no "+"
     * zoom line, and no empty line before the swipe hint, so the arrow rows run straight into it.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRM_Whole_Curve_zoomed =
            lineBreak +
            "Überblick über die Gesamt-Kurve der gespeicherten Herzschläge:" + lineBreak +
            lineBreak +
            "Ansicht von Teil-Bereichen der gespeicherten Puls-Werte mit 'ZOOMED' Amplitude" + lineBreak +
            lineBreak +
            "VOR-/ZURÜCK-blättern:" + lineBreak +
            "  ⇐⇐   Anfang der Aufzeichnung" + lineBreak +
            "  ⇒⇐   Mitte  der Aufzeichnung" + lineBreak +
            "  ⇒⇒   Ende   der Aufzeichnung" + lineBreak +
            "  wischen nach links/rechts:" + lineBreak +
            "      eine Seite vor/zurück";

    /**
     * English zoomed variant at index 5, directly before the unzoomed one at index 6. The two
     * differ only in the amplitude wording, the missing "+ Zoom" row and the missing empty line
     * before the swipe hint.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRM_Whole_Curve_zoomed =
            lineBreak +
            "overview of whole curve of all stored heart rates:" + lineBreak +
            lineBreak +
            "section view of recorded heart rate values with ZOOMED amplitude" + lineBreak +
            lineBreak +
            "scroll FORWARD/BACKWARD:" + lineBreak +
            "  ⇐⇐   begin of recorded curve" + lineBreak +
            "  ⇒⇐   middle of recorded curve" + lineBreak +
            "  ⇒⇒   end of recorded curve" + lineBreak +
            "  swipe to left/right:" + lineBreak +
            "   one page forward/backward";

    /**
     * Describes the three example figures: left, center and right. Each figure heading is preceded
     * by a paragraphBreak, and the English text ends with a lineBreak after the last description.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRV_Poincare =
            "The Poincaré plot(Skatterogramm) reflects the RR intervals in a coordinate system." + lineBreak +
            "Ideally Poincaré plot a eliptoide distribution." + lineBreak +
            "Under orthostasis(upright posture) is a shift towards the origin recognizable." + lineBreak +
            "Orthostatic adaptation or orthostatic response is defined as the ability of the human body to adapt the blood pressure and the circulatory system to the upright position.)" + paragraphBreak +
            "figure left:" + lineBreak +
            "normal distribution:. red: resting, blue: orthostasis" + paragraphBreak +
            "figure: center:" + lineBreak +
            "chaotic distribution, maybe caused by premature beats, movement, etc)," + paragraphBreak +
            "figure right:" + lineBreak +
            "highly compact distribution with greatly reduced HRV" + lineBreak;

    /**
     * Has two more sentences than the English version, explaining that each pair of successive RR
     * intervals forms one xy point. It ends without a trailing newline.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRV_Poincare =
            "Der Poincaré–Plot(Skatterogramm) bildet die RR–Intervalle in einem Koordinatensystem ab." + lineBreak +
            "Abwechselnd wird einem RR–Wert auf der Abszisse ein RR–Wert auf der Ordinate zugeordnet." + lineBreak +
            "Zwei sequenzielle RR–Intervalle stellen somit ein xy–Wertepaar dar." + lineBreak +
            "Optimalerweise weist der Poincaré–Plot eine eliptoide Verteilung auf." + lineBreak +
            "Unter Orthostase(aufrechte Körperhaltung) sollte eine Verschiebung in Richtung Koordinatenursprung erkennbar werden" + lineBreak +
            "Als orthostatische Anpassung bezeichnet man die Fähigkeit des menschlichen Körpers, den Blutdruck und somit das Kreislaufsystem an die aufrechte Lage anzupassen.)" + paragraphBreak +
            "Abbildung links:" + lineBreak +
            "Normalverteilung: rot: Ruhe, blau: Orthostase" + paragraphBreak +
            "Abbildung mittig:" + lineBreak +
            "zeigt eine chaotische Verteilung, verursacht etwa durch Extrasystolen, Bewegung, etc), " + paragraphBreak +
            "Abbildung rechts:" + lineBreak +
            "hochkompakte Verteilung mit stark reduzierter HRV";

    /**
     * A paragraphBreak separates the two sentences about what the rhythmogram shows from the
     * limits on its use. The last two sentences are joined by plain concatenation, with no
     * separator between them.
     */
    static String MainScrollText_EN_ID_DrawCurve_HRV_Rhythmogramm =
            "The Rhythmogram is a functional analysis of the autonomic nervous system and is a simple, side-effect free method that detects the state of the autonomic nervous system and about the ability to regulate the body." + lineBreak +
            "The state of the autonomic nervous system is very important because all of our bodily functions such as Heartbeat, blood pressure, respiration, body temperature, metabolism, excretion, sweat production, detoxification, sexual function, and much more, controls." + paragraphBreak +
            "In case of severe arrhythmia or presence of a cardiac pacemaker, the measurement position of the investigation has changed so that no statements about the function of the autonomic nervous system can be made." +
            "Also under certain drugs that affect the heart rhythm, such as ß-Blocker, the informational value of is limited." + lineBreak;

    /**
     * German counterpart at index 7. It uses the same paragraphBreak position as the English text,
     * but it puts a lineBreak between its last two sentences and has no trailing newline.
     */
    static String MainScrollText_DE_ID_DrawCurve_HRV_Rhythmogramm =
            "Das Rhythmogramm ist eine Funktionsanalyse des vegetativen Nervensystems und ist eine einfache, nebenwirkungsfreie Methode, die den Zustand des vegetativen Nervensystems und darüber die Regulationsfähigkeit des Körpers erfasst." + lineBreak +
            "Der Zustand des vegetativen Nervensystems ist sehr wichtig, weil es alle unsere Körperfunktionen wie z.B. Herzschlag, Blutdruck, Atmung, Körpertemperatur, Stoffwechsel, Ausscheidung, Schweißproduktion, Entgiftung, Sexualfunktion und vieles mehr, steuert. " + paragraphBreak +
            "Bei schweren Herzrhythmusstörungen oder Vorhandensein eines Herzschrittmachers ist die Messlage der Untersuchung so verändert, dass kaum Aussagen über die Funktion des vegetativen Nervensystems gemacht werden können." + lineBreak +
            "Auch unter bestimmten Medikamenten, die den Herzrhythmus beeinflussen, wie z.B. ß-Blocker ist die Aussagefähigkeit eingeschränkt.";


    // order of StartInternetLink_DE[] values is depends on ID values strings
    public static final String[] StartInternetLink_DE =
            {
                    "",  // ID_StartLink_HISTO
                    "",  // ID_StartLink_RHTHMO
                    "",  // ID_StartLink_POINCARE
                    "",  // ID_StartLink_unknown1
                    "",  // ID_StartLink_unknown2
            };
    /**
     * English link slots, paired with StartInternetLink_DE and indexed by the ID_StartLink
     * constants below. Both arrays have exactly five elements, so any index from 0 to 4 is valid
     * and any higher constant would throw ArrayIndexOutOfBoundsException until both arrays are
     * extended.
     */
    public static final String[] StartInternetLink_EN =
            {
                    "",
                    "",
                    "",
                    "",
                    "",
            };
    /**
     * The ID_StartLink values are consecutive array indexes that start at 0. Each one must stay in
     * step with the position of its entry in both StartInternetLink arrays, as the comment on the
     * German array notes.
     */
    public static final int ID_StartLink_HISTO = 0;
    public static final int ID_StartLink_RHTHMO = 1;
    public static final int ID_StartLink_POINCARE = 2;
    /**
     * Slots 3 and 4 have no named topic yet, but they keep both link arrays at length five, so
     * these two constants remain valid indexes.
     */
    public static final int ID_StartLink_unknown1 = 3;
    public static final int ID_StartLink_unknown2 = 4;

    /**
     * Lists the eleven English texts in topic order, indexes 0 to 10 as noted beside each entry.
     * This order is not the order in which the fields are declared. The array can only name fields
     * declared above it, because naming a later static field in an initializer is an illegal
     * forward reference. Each slot stores the string reference present when the class was
     * initialized, so reassigning a field later leaves the array unchanged. final fixes only the
     * array reference, not its elements.
     */
    public static final String[]  Array_MainScrollText_EN =
            {
                    MainScrollText_EN_ID_MainActivity,              //0
                    MainScrollText_EN_ID_DrawCurve,                 //1
                    MainScrollText_EN_ID_DrawCurve_HRM_Conconi,     //2
                    MainScrollText_EN_ID_DrawCurve_HRM_Zonenbalken, //3
                    MainScrollText_EN_ID_DrawCurve_HRV_Poincare,    //4
                    MainScrollText_EN_ID_DrawCurve_HRM_Whole_Curve_zoomed, //5
                    MainScrollText_EN_ID_DrawCurve_HRM_Whole_Curve, //6
                    MainScrollText_EN_ID_DrawCurve_HRV_Rhythmogramm,//7
                    MainScrollText_EN_ID_DrawCurve_HRV_Histogramm,  //8
                    MainScrollText_EN_ID_DrawCurve_HRM_Cooper,      //9
                    MainScrollText_EN_ID_Unknown                    //10
            };
    /**
     * German array with the same eleven slots in the same order as Array_MainScrollText_EN, so one
     * topic index gives the matching text in either language. A new topic has to be inserted at
     * the same position in both arrays, or every later index will point to a different topic in
     * one language.
     */
    public static final String[]  Array_MainScrollText_DE =
            {
                    MainScrollText_DE_ID_MainActivity,              //0
                    MainScrollText_DE_ID_DrawCurve,                 //1
                    MainScrollText_DE_ID_DrawCurve_HRM_Conconi,     //2
                    MainScrollText_DE_ID_DrawCurve_HRM_Zonenbalken, //3
                    MainScrollText_DE_ID_DrawCurve_HRV_Poincare,    //4
                    MainScrollText_DE_ID_DrawCurve_HRM_Whole_Curve_zoomed, //5
                    MainScrollText_DE_ID_DrawCurve_HRM_Whole_Curve, //6
                    MainScrollText_DE_ID_DrawCurve_HRV_Rhythmogramm,//7
                    MainScrollText_DE_ID_DrawCurve_HRV_Histogramm,  //8
                    MainScrollText_DE_ID_DrawCurve_HRM_Cooper,      //9
                    MainScrollText_DE_ID_Unknown                    //10
            };
}
