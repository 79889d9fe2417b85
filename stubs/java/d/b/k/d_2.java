/*
 * Stand-in for the map container of the Google Maps cn1lib (MapContainer, package
 * com.codename1.googlemaps), which the app's build had under the name d.b.k.d_2. That library is
 * not served by the package registry, so this small class replaces it with the members the app
 * calls: it is a blank container that keeps the camera position, the zoom level and the markers it
 * is given (no map tiles are drawn). Types are the renamed Codename One classes:
 * d.b.x.q = Container, d.b.o.c_2 = Coord, d.b.o.m.MapProvider = MapProvider,
 * d.b.x.v = EncodedImage, d.b.x.k1.b_2 = ActionListener.
 */
package d.b.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 extends d.b.x.q {

    /** One marker as it was added: icon, position, texts and click listener. */
    public static final class Marker {
        public final d.b.x.v icon;
        public final d.b.o.c_2 location;
        public final String text;
        public final String longText;
        public final d.b.x.k1.b_2 onClick;

        Marker(d.b.x.v icon, d.b.o.c_2 location, String text, String longText, d.b.x.k1.b_2 onClick) {
            this.icon = icon;
            this.location = location;
            this.text = text;
            this.longText = longText;
            this.onClick = onClick;
        }
    }

    private final d.b.o.m.MapProvider provider;
    private final List<Marker> markers = new ArrayList<>();
    private d.b.o.c_2 cameraPosition;
    private int zoom = 5;

    /** MapContainer(MapProvider). */
    public d_2(d.b.o.m.MapProvider provider) {
        this.provider = provider;
    }

    /** MapContainer() with no tile provider. */
    public d_2() {
        this(null);
    }

    /** addMarker(EncodedImage icon, Coord location, String text, String longText, ActionListener onClick). */
    public Object Z8(d.b.x.v icon, d.b.o.c_2 location, String text, String longText, d.b.x.k1.b_2 onClick) {
        Marker marker = new Marker(icon, location, text, longText, onClick);
        markers.add(marker);
        return marker;
    }

    /** getZoom(). */
    public int i9() {
        return zoom;
    }

    /** setCameraPosition(Coord). */
    public void l9(d.b.o.c_2 position) {
        cameraPosition = position;
    }

    /** zoom(Coord center, int zoom). */
    public void n9(d.b.o.c_2 center, int zoom) {
        cameraPosition = center;
        this.zoom = zoom;
    }

    /** clearMapLayers(): removes every marker. */
    public void clearMarkers() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public d.b.o.c_2 getCameraPosition() {
        return cameraPosition;
    }

    public d.b.o.m.MapProvider getProvider() {
        return provider;
    }
}
