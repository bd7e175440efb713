/*
 * Fixed table of capitals turned into map points: each entry becomes an MWMPoint carrying its id,
 * and fromMWMPoint maps a point back to its entry by comparing that id. The static block sorts
 * CAPITALS by name once, when the class loads. Population and elevation are 0 for every entry.
 */
package muc.ble.hrm;

import java.util.Arrays;
import java.util.Comparator;

import muc.ble.hrm.mapswithme_api.MWMPoint;

/**
 * Hauptstädte für die Karte (Knopf "alle"): Vorlage von MapsMe_Tracking_class, ohne GPS-Werte.
 * Die id ist der Index als Text.
 */
public class MapsMe_City_class
{
	/**
	 * The ids must be unique, because the lookup returns the first entry whose id matches. The
	 * array is public and not final, so other code can replace it.
	 */
	public static MapsMe_City_class[] CAPITALS = {
		new MapsMe_City_class("0", MWMPoint.Style.PlacemarkBlue, "Berlin", 52.5200, 13.4050, "DE", 0, 0, "Europe/Berlin", ""),
		new MapsMe_City_class("1", MWMPoint.Style.PlacemarkBlue, "Lisbon", 38.7223, -9.1393, "PT", 0, 0, "Europe/Lisbon", "Lisboa"),
		new MapsMe_City_class("2", MWMPoint.Style.PlacemarkBlue, "London", 51.5074, -0.1278, "GB", 0, 0, "Europe/London", ""),
		new MapsMe_City_class("3", MWMPoint.Style.PlacemarkBlue, "Madrid", 40.4168, -3.7038, "ES", 0, 0, "Europe/Madrid", ""),
		new MapsMe_City_class("4", MWMPoint.Style.PlacemarkBlue, "Paris", 48.8566, 2.3522, "FR", 0, 0, "Europe/Paris", ""),
		new MapsMe_City_class("5", MWMPoint.Style.PlacemarkBlue, "Rome", 41.9028, 12.4964, "IT", 0, 0, "Europe/Rome", "Roma"),
		new MapsMe_City_class("6", MWMPoint.Style.PlacemarkBlue, "Washington", 38.9072, -77.0369, "US", 0, 0, "America/New_York", ""),
	};
	/**
	 * Sorting uses case-sensitive String.compareTo. The entries are already listed in alphabetical
	 * order, so each id still equals its index after sorting. If a city is inserted out of order,
	 * indices shift but ids do not, and the lookup still works because it goes by id.
	 */
	static
	{
		// nach Namen sortieren
		Arrays.sort(CAPITALS, new CityComparator());
	}

	private String id;
	private MWMPoint.Style style;
	private String name;
	private double lat;
	private double lon;
	private String countryCode;
	private int population;
	private int elevation;
	private String timeZone;
	private String altNames;

	public MapsMe_City_class(String id, MWMPoint.Style style, String name, double lat, double lon, String countryCode,
				  int population, int elevation, String timeZone, String altNames)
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
	}

	@Override public String toString()
	{
		return name;
	}

	public MWMPoint toMWMPoint()
	{
		// The id travels with the point, and it is the only field fromMWMPoint uses to find the
		// city again.
		return new MWMPoint(lat, lon, name, id, style);
	}

	public String getId() { return id; }
	public MWMPoint.Style getStyle() { return style; }
	public String getName() { return name; }
	public double getLat() { return lat; }
	public double getLon() { return lon; }
	public String getCountryCode() { return countryCode; }
	public int getPopulation() { return population; }
	public int getElevation() { return elevation; }
	public String getTimeZone() { return timeZone; }
	public String getAltNames() { return altNames; }

	/** die Stadt mit der id des Punkts, sonst null */
	public static MapsMe_City_class fromMWMPoint(MWMPoint point)
	{
		// Linear search over CAPITALS. A point with a null id, or an id not in the table, yields
		// null.
		String id = point.getId();
		if(id != null)
		{
			for(MapsMe_City_class city: CAPITALS)
			{
				if(city.getId().equals(id))
					return city;
			}
		}
		return null;
	}

	private static class CityComparator implements Comparator<MapsMe_City_class>
	{
		@Override
		public int compare(MapsMe_City_class object1, MapsMe_City_class object2)
		{
			// String.compareTo orders by UTF-16 code, so uppercase letters sort before lowercase
			// ones.
			return object1.getName().compareTo(object2.getName());
		}
	}
}
