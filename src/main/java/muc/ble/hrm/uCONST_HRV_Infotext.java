/*
 * Holds two fixed explanatory texts about heart rate variability, one German and one English, as
 * public static string constants that other code reads directly. Nothing here is computed. Each
 * constant is built from concatenated literals, so the compiler joins them into one compile-time
 * constant, and line breaks come only from the embedded \n escapes.
 */
package muc.ble.hrm;

/**
 * Has only static fields, so the class is used by name and never needs an instance.
 */
public class uCONST_HRV_Infotext 
{
    /**
     * The German text writes umlauts and sharp s as Unicode escape sequences, so the literal stays
     * plain ASCII whatever the source file encoding is. Adjacent literals are joined with no
     * separator, so a segment that ends without a space or \n runs straight into the next one;
     * keep this in mind when editing single pieces. The text closes with a source line and a note
     * that the app does not replace a medical diagnosis.
     */
    public static final String HRV_INFOTEXT_DEU=
    		"Als Herzfrequenz- oder Herzratenvariabilit\u00e4t" +
    		"(auch HRV genannt) wird die F\u00e4higkeit eines Organismus" +
    		"(Mensch, S\u00e4ugetier) bezeichnet, die Frequenz des Herzrhythmus zu ver\u00e4ndern.\n" +
    		"Auch im Ruhezustand treten spontan Ver\u00e4nderungen des zeitlichen Abstandes zwischen zwei Herzschl\u00e4gen auf.\n" +
    		"\u00dcber autonome physiologische Regulierungs-Mechanismen passt ein gesunder Organismus die Herzschlagrate best\u00e4ndig momentanen Erfordernissen an.\n" +
    		"K\u00f6rperliche Beanspruchung oder psychische Belastung hat deswegen bekanntlich in der Regel eine Erh\u00f6hung der Herzfrequenz zur Folge, die bei Entlastung und Entspannung normalerweise wieder zur\u00fcckgeht.\n" +
    		"Dabei zeigt sich eine h\u00f6here Anpassungsf\u00e4higkeit an Belastungen in einer gr\u00f6\u00dferen Variabilit\u00e4t der Herzfrequenz.\n" +
    		"Unter chronischer Stressbelastung ist beides dagegen wegen der best\u00e4ndig hohen Anspannung mehr oder weniger eingeschr\u00e4nkt und infolgedessen reduziert.\n" +
    		"Bereits im dritten Jahrhundert erkannte der chinesische Arzt Wang Shu-he, dass ein variabler Herzschlag ein Zeichen f\u00fcr Gesundheit sei.\n" +
    		"Aktuell existiert ein breites Forschungsspektrum zur Herzfrequenzvariabilit\u00e4t, das vorwiegend auf drei Bereiche konzentriert ist:\n" +
    		"1. Klinischer Bereich. \n" +
    		"2. Rehabilitative Medizin. \n" +
    		"3. Stressmedizin und Psychophysiologie. \n" +
    		"Der Abstand zwischen zwei Herzschl\u00e4gen wird meistens als die Zeit zwischen dem Beginn " +
    		"zweier Kontraktionen der Herzkammern definiert.\n" +
    		"Dieser Beginn der Kammerkontraktion erscheint im EKG als so genannte RR - Zacke.\n" +
    		"Der Abstand zwischen zwei RR - Zacken wird daher als RR - Intervall bezeichnet.\n" +
    		"Das RR - Intervall l\u00e4sst sich als Kehrwert in die Herzfrequenz umrechnen " +
    		"(60 Herzschl\u00e4ge per Minute entsprechen 1000 Millisekunden RR - Abstand).\n " +
    		"Die RR - Intervalle sind im Regelfall nicht gleich lang, sondern unterliegen Schwankungen. " +
    		"Die Quantifizierung dieser Schwankungen bezeichnet man als Herzratenvariabilit\u00e4t.\n" +
    		"Etwas zur Physiologie der Herzratenvariabilit\u00e4t.\n" +
    		"Ein Herzschlag wird beim gesunden Menschen durch einen Impuls des Sinus-Knotens als zentralem Taktgeber " +
    		"des autonomen Erregungssystems des Herzens ausgel\u00f6st. \n" +
    		"Dieses steht seinerseits unter dem Einfluss des \u00fcbergeordneten vegetativen Nervensystems, " +
    		"wobei \u00fcber den Sympathikus ein aktivierender Einfluss ausge\u00fcbt wird, " +
    		"der unter anderem eine Erh\u00f6hung der Herzfrequenz zur Folge hat.\n" +
    		"K\u00f6rperliche und psychische Belastungen gehen mit einer Steigerung der Aktivit\u00e4t des Sympathikus einher, parallel zu der vom Vagus regulierte K\u00f6rperfunktionen reduziert werden.\n" +
    		"\u00c4u\u00dfere Einfl\u00fcsse und psychische Vorg\u00e4nge" +
    		"(wie zum Beispiel Gedanken) oder mechanische Abl\u00e4ufe" +
    		"(wie zum Beispiel Atmung) greifen dabei komplex ineinander und k\u00f6nnen sich dabei unterschiedlich auf den Herzschlag " +
    		"und somit auf die Herzratenvariabilit\u00e4t auswirken." +
    		"Quelle: Herzratenvariabilit\u00e4t, HRV aus Wikipedia.\n" +
    		"Diese App behandelt ein Gesundheitsthema und ersetzt keine Arztdiagnose.\n" +
    		"Bitte hierzu die Wikipedia-Hinweise zu Gesundheitsthemen beachten!";
    /**
     * This is a much shorter English text with the definition, a source line and the same kind of
     * note. Each sentence ends with \n except the last, so the text ends without a trailing
     * newline.
     */
    public static final String HRV_INFOTEXT_EN=
    		"Heart rate variability (also called HRV) is the physiological phenomenon of variation in the time interval between heartbeats.\n"+
    		"It is measured by the variation in the beat-to-beat interval. \n"+
    		"A reduction of HRV has been reported in several cardiovascular and noncardiovascular diseases. \n"+
    		"Source: Heart rate variability, from Wikipedia.\n"+
    		"This App is about a health issue and does not replace medical diagnosis.\n"+
    		"Please note the Wikipedia concerning health issues!";

}
