package muc.ble.hrm;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

/**
 * Höhe über NN aus einer SRTM-Kachel (.hgt) im Verzeichnis base_dir: 1201x1201 (SRTM3) oder
 * 3601x3601 (SRTM1) vorzeichenbehaftete 16-Bit-Werte, big endian, Zeilen von Nord nach Süd.
 */
public class GPS_SrtmData {
	private final String base_dir;

	public GPS_SrtmData(String base_dir) {
		this.base_dir = base_dir;
	}

	/** Kachelname der südwestlichen Ecke, z.B. lon 11.5, lat 48.25 → "N48E011.hgt" */
	public static String getName(double lon, double lat) {
		int la = (int) Math.floor(lat);
		int lo = (int) Math.floor(lon);
		return String.format(Locale.US, "%s%02d%s%03d.hgt", la < 0 ? "S" : "N", Math.abs(la), lo < 0 ? "W" : "E", Math.abs(lo));
	}

	/** Höhe in m (-32768 = Lücke in den Daten); wirft, wenn die Kachel fehlt */
	public int load(double lon, double lat, GPS_Srtm.OnProgressListener listener) throws Exception {
		File kachel = new File(base_dir, getName(lon, lat));
		int n = (kachel.length() == 3601L * 3601 * 2) ? 3600 : 1200;
		int zeile = n - (int) Math.round(n * (lat - Math.floor(lat)));
		int spalte = (int) Math.round(n * (lon - Math.floor(lon)));
		RandomAccessFile raf = new RandomAccessFile(kachel, "r");
		try {
			raf.seek(((long) zeile * (n + 1) + spalte) * 2);
			return raf.readShort();
		} finally {
			raf.close();
		}
	}
}
