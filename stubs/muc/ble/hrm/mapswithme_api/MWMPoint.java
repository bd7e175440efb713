// Stand-in for the MAPS.ME client library (api-android), which the app carries as package
// muc.ble.hrm.mapswithme_api and which no registry serves: a point to show on the map. Only the
// members the app calls.
package muc.ble.hrm.mapswithme_api;

import java.io.Serializable;

public final class MWMPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	/** how the maps app draws the point; the name is the value of the request URL's "s=" */
	public enum Style {
		PlacemarkBlue("placemark-blue");

		private final String name;

		Style(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private final double lat;
	private final double lon;
	private final String name;
	private final String id;
	private final Style style;

	public MWMPoint(double lat, double lon, String name, String id, Style style) {
		this.lat = lat;
		this.lon = lon;
		this.name = name;
		this.id = id;
		this.style = style;
	}

	public double getLat() { return lat; }
	public double getLon() { return lon; }
	public String getName() { return name; }
	public String getId() { return id; }
	public Style getStyle() { return style; }
}
