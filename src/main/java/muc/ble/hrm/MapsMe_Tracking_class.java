/*
 * Holds one recorded track point per entry in the static TRACKING array, the shared store that the
 * details screen reads. muc_write_Lati_Longi_ArrayData_to_TrackingClassArray fills that array from
 * parallel lists kept in a_MainActivity and MapsMe_Display_previous_GPS_Tracking, so those lists
 * must be loaded before it is called. fromMWMPoint later finds an entry again by the id that
 * toMWM_Point passed to the map. Each id is the entry's index as text, which ties a point on the
 * map back to its array slot.
 */
package muc.ble.hrm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Comparator;

import muc.ble.hrm.mapswithme_api.MWMPoint;

public class MapsMe_Tracking_class
{
	public static MapsMe_Tracking_class[] TRACKING = new MapsMe_Tracking_class[0];
	static
	{
		// Сортировка массива в порядке name
		Arrays.sort(TRACKING, new TrackingComparator());
	}

	private String id;
	private MWMPoint.Style style;
	private String name;
	private double lat;
	private double lon;
	private String countryCode;
	private int population;
	/**
	 * Elevation in metres. A negative value marks an uncorrected height, which the details screen
	 * shows with a warning, and a freshly created entry starts at -9999.
	 */
	private int elevation;
	private String timeZone;
	private String altNames;
	private int GPS_time_minutes;
	/**
	 * Distance as an integer; the details screen divides it by 1000 to print kilometres with three
	 * decimals.
	 */
	private int GPS_km;
	private int GPS_km_pro_h;
	private int BPM;
	private String GeoData;


	public MapsMe_Tracking_class(String id, MWMPoint.Style style, String name, double lat, double lon, String countryCode,
				  int population, int elevation, String timeZone, String altNames,
								 int GPS_time_minutes,int GPS_km,int GPS_km_pro_h,int BPM,String GeoData)
	{
		this.id = id;
		this.style = style;
		this.name = name;
		this.lat = lat;
		this.lon = lon;
		this.countryCode = countryCode;
		this.population = population;
		this.elevation = elevation;
		this.timeZone = timeZone;
		this.altNames = altNames;
		this.GPS_time_minutes = GPS_time_minutes;
		this.GPS_km = GPS_km;
		this.GPS_km_pro_h = GPS_km_pro_h;
		this.BPM = BPM;
		this.GeoData = GeoData;
	}


	@Override public String toString()
	{
		return name;
	}

	/**
	 * Carries the id into the map point so fromMWMPoint can match the map's response back to this
	 * entry.
	 */
	public MWMPoint toMWM_Point()
	{
		return new MWMPoint(lat, lon, name, id, style);
	}

	public String getId()
	{
		return id;
	}

	public MWMPoint.Style getStyle() {
		return style;
	}

	public String getName() {
		return name;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public int getPopulation() {
		return population;
	}

	public int getElevation() {
		return elevation;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public String getAltNames() {
		return altNames;
	}

	public int getGPS_time_minutes() {
		return GPS_time_minutes;
	}

	public int getGPS_km() {
		return GPS_km;
	}

	public int getGPS_km_pro_h() {
		return GPS_km_pro_h;
	}

	public int getBPM() {
		return BPM;
	}

	public String getGeoData() {
		return GeoData;
	}

	/**
	 * Linear search over TRACKING that compares ids with equals. It returns null for a point
	 * without an id or when no entry matches, and the first match wins if ids repeat.
	 */
	public static MapsMe_Tracking_class fromMWMPoint(MWMPoint point)
	{
		String id = point.getId();
		if(id != null)
		{
			for(MapsMe_Tracking_class tracking: MapsMe_Tracking_class.TRACKING)
			{
				if(tracking.getId().equals(id))
					return tracking;
			}
		}
		return null;
	}

	/**
	 * Returns a status text beginning with "GOOD:" on success, or the exception text if any step
	 * throws. After an exception, earlier entries are already updated and later ones keep their
	 * old values.
	 */
	public static String muc_write_Lati_Longi_ArrayData_to_TrackingClassArray()
	{
		String zurueck = "";
		int GeoId_Height = -9999;
		SharedPreferences mPrefs2 = PreferenceManager.getDefaultSharedPreferences(MapsMe_MainActivity_Tracking_City_List.mein_Context);
		// -9999 is both the default and the value meaning that no GeoId height has been
		// configured.
		GeoId_Height = (int) mPrefs2.getFloat("GeoId_Height",-9999);
		try
		{
			// The array is rebuilt with placeholder entries only when it is empty or its length
			// differs from the latitude list; otherwise the existing objects are overwritten in
			// place.
			if((TRACKING.length == 0)||
					(TRACKING.length != a_MainActivity.doubleArrayList_Latitude.size()))
			{
				TRACKING = new MapsMe_Tracking_class[a_MainActivity.doubleArrayList_Latitude.size()];
				for(int i = 0;i < TRACKING.length;i++)
				{
					TRACKING[i] = new MapsMe_Tracking_class(
							""+i,
							MWMPoint.Style.PlacemarkBlue,
							"",
							0,
							0,
							"",
							0,
							-9999,
							"",
							"",
							0,
							0,
							0,
							0,
							"");
				}
				zurueck += "GOOD: TRACKING array with\n length = "+TRACKING.length+" created";
			}
			else
			{
				zurueck += "GOOD: TRACKING array with\n length = "+TRACKING.length+" already available";
			}
			for(int i = 0;i < a_MainActivity.doubleArrayList_Latitude.size();i++)
			{
				TRACKING[i].id =""+i;
				// Default name, padded with leading spaces; it is replaced further down when a
				// GeoData text exists.
				TRACKING[i].name = "                              "+i+". Location";
				TRACKING[i].lat = a_MainActivity.doubleArrayList_Latitude.get(i);
				TRACKING[i].lon = a_MainActivity.doubleArrayList_Longitude.get(i);

				// without GeoId the elevation is stored negated to mark it as imprecise
				if(GeoId_Height !=-9999)
				TRACKING[i].elevation =
						a_MainActivity.integerArrayList_Elevation.get(i) - GeoId_Height;
				else
				TRACKING[i].elevation =
						a_MainActivity.integerArrayList_Elevation.get(i) * (-1);

				// Example: a raw height of 520 with a GeoId height of 48 gives 472, and without a
				// GeoId it gives -520. Any SRTM result other than -32768 then replaces either
				// value, so the correction and the negative marker remain only when the lookup
				// returns -32768. A new GPS_Srtm is created for each point.
				GPS_Srtm myGPS_Srtm_00 = new GPS_Srtm(z_Konstanten.PATH_NAME_COMPLETE);
				int srtm_Hoehe = myGPS_Srtm_00.get_SRTM_Data(TRACKING[i].lon, TRACKING[i].lat);
				if(srtm_Hoehe != -32768)
				{
					TRACKING[i].elevation = srtm_Hoehe;
				}

				TRACKING[i].GPS_time_minutes = a_MainActivity.integerArrayList_GPS_time_minutes.get(i);
				TRACKING[i].GPS_km = a_MainActivity.integerArrayList_GPS_km.get(i);
				TRACKING[i].GPS_km_pro_h =
						a_MainActivity.integerArrayList_GPS_km_pro_h.get(i);
				// An empty pulse list yields 0 for every point. A non-empty list shorter than the
				// latitude list throws, which ends the loop through the catch below.
				if(a_MainActivity.integerArrayList_BPM.isEmpty()) TRACKING[i].BPM = 0;
				else
					TRACKING[i].BPM = a_MainActivity.integerArrayList_BPM.get(i);
				TRACKING[i].GeoData = MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData.get(i);
				// A non-empty GeoData text replaces the default name; for example, index 3 with
				// "Park" gives "3 -  Park".
				if(!TRACKING[i].GeoData.equalsIgnoreCase(""))
					TRACKING[i].name =
							i + " -  "+TRACKING[i].GeoData;
			}
		}
		catch(Exception e)
		{
			zurueck = "Exception in:\nmuc_write_Lati_Longi_ArrayData_to_TrackingClassArray\n"+e;
		}
		return zurueck;
	}

	/**
	 * Orders entries by name using String.compareTo, so the order is case-sensitive and a null
	 * name throws.
	 */
	private static class TrackingComparator implements Comparator<MapsMe_Tracking_class>
	{

		@Override
		public int compare(MapsMe_Tracking_class object1, MapsMe_Tracking_class object2)
		{
			return object1.getName().compareTo(object2.getName());
		}
	}
}
