/*
 * Stand-in for the map container of the Google Maps cn1lib (MapContainer, package
 * com.codename1.googlemaps), which the app's build had under the name d.b.k.d_2. That library is
 * not served by the package registry (and its map tiles come from the network, which this machine
 * does not reach), so this small class replaces it with the members the app calls. It keeps the
 * camera position, the zoom level and the markers it is given, and shows them on a plain plane (a
 * grid, no map tiles): each marker is a button (its icon and text) placed where its position falls
 * around the camera position at that zoom (Web Mercator, 256-pixel tiles, as map tiles are), and
 * tapping it calls the marker's listener, as tapping a marker does on the real map.
 * Types are the renamed Codename One classes: d.b.x.q = Container, d.b.x.f = Button,
 * d.b.o.c_2 = Coord, d.b.o.m.MapProvider = MapProvider, d.b.x.v = EncodedImage,
 * d.b.x.k1.b_2 = ActionListener (H = actionPerformed), d.b.x.k1.a_2 = ActionEvent,
 * d.b.x.z = Graphics, d.b.x.l1.b_2 = Dimension, d.b.x.n1.Layout = Layout.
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
        final d.b.x.f button;

        Marker(d.b.x.v icon, d.b.o.c_2 location, String text, String longText, d.b.x.k1.b_2 onClick) {
            this.icon = icon;
            this.location = location;
            this.text = text;
            this.longText = longText;
            this.onClick = onClick;
            this.button = new d.b.x.f(text == null ? "" : text);
            if (icon != null) {
                button.r(icon);
            }
            button.m6("Label");
            button.y7(e -> {
                if (onClick != null) {
                    onClick.H(new d.b.x.k1.a_2(this));
                }
            });
        }
    }

    /**
     * The provider is only kept and handed back by getProvider(); nothing here draws tiles from
     * it. MapContainer uses its MapProvider for the map it shows where no native map exists.
     */
    private final d.b.o.m.MapProvider provider;
    private final List<Marker> markers = new ArrayList<>();
    private d.b.o.c_2 cameraPosition;
    /**
     * Zoom changes only through n9, and the camera moves only through l9 and n9. No drag or pinch
     * is handled, unlike the real map, which the user can pan and zoom.
     */
    private int zoom = 5;

    /** MapContainer(MapProvider). */
    public d_2(d.b.o.m.MapProvider provider) {
        this.provider = provider;
        H8(new PlaneLayout());
        l1().z0(0xeef3e8);
        l1().F0(255);
    }

    /** MapContainer() with no tile provider. */
    public d_2() {
        this(null);
    }

    /** addMarker(EncodedImage icon, Coord location, String text, String longText, ActionListener onClick). */
    public Object Z8(d.b.x.v icon, d.b.o.c_2 location, String text, String longText, d.b.x.k1.b_2 onClick) {
        Marker marker = new Marker(icon, location, text, longText, onClick);
        markers.add(marker);
        Q6(marker.button);
        x8();
        return marker;
    }

    /** getZoom(). */
    public int i9() {
        return zoom;
    }

    /** setCameraPosition(Coord). */
    public void l9(d.b.o.c_2 position) {
        cameraPosition = position;
        x8();
    }

    /** zoom(Coord center, int zoom). */
    public void n9(d.b.o.c_2 center, int zoom) {
        cameraPosition = center;
        this.zoom = zoom;
        x8();
    }

    /** clearMapLayers(): removes every marker. */
    public void clearMarkers() {
        // Only markers are removed, since this class keeps no paths or other layers;
        // clearMapLayers on MapContainer clears those as well.
        for (Marker m : markers) {
            m.button.X4();
        }
        markers.clear();
        x8();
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

    /** World pixel x, y of a position at the current zoom (Web Mercator, 256-pixel tiles). */
    private double[] pixel(d.b.o.c_2 c) {
        double scale = 256 * Math.pow(2, zoom);
        double lat = Math.max(-85, Math.min(85, c.getLatitude()));
        double x = (c.getLongitude() + 180) / 360 * scale;
        double s = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
        return new double[] {x, y};
    }

    /** The plane: a grid line every 64 pixels and a cross at the camera position. */
    @Override
    public void paint(d.b.x.z g) {
        int x0 = E2(), y0 = F2(), w = D2(), h = A1();
        g.e0(0xeef3e8);
        g.y(x0, y0, w, h);
        g.e0(0xd5dccb);
        for (int x = 0; x < w; x += 64) {
            g.l(x0 + x, y0, x0 + x, y0 + h);
        }
        for (int y = 0; y < h; y += 64) {
            g.l(x0, y0 + y, x0 + w, y0 + y);
        }
        g.e0(0x8a9a7a);
        g.l(x0 + w / 2 - 8, y0 + h / 2, x0 + w / 2 + 8, y0 + h / 2);
        g.l(x0 + w / 2, y0 + h / 2 - 8, x0 + w / 2, y0 + h / 2 + 8);
        super.paint(g);
    }

    /** Places each marker's button with its bottom centre on the marker's position. */
    private final class PlaneLayout extends d.b.x.n1.Layout {
        @Override
        public void layoutContainer(d.b.x.q parent) {
            int w = parent.getLayoutWidth(), h = parent.getLayoutHeight();
            double[] center = cameraPosition == null ? null : pixel(cameraPosition);
            for (Marker m : markers) {
                d.b.x.f b = m.button;
                int bw = b.e2(), bh = b.a2();
                int x = w / 2, y = h / 2;
                if (center != null && m.location != null) {
                    double[] p = pixel(m.location);
                    x = (int) Math.round(w / 2.0 + p[0] - center[0]);
                    y = (int) Math.round(h / 2.0 + p[1] - center[1]);
                }
                b.r6(x - bw / 2);
                b.setY(y - bh);
                b.q6(bw);
                b.A5(bh);
            }
        }

        @Override
        public d.b.x.l1.b_2 getPreferredSize(d.b.x.q parent) {
            return new d.b.x.l1.b_2(d.b.x.t.e0().X(), d.b.x.t.e0().V() * 2 / 3);
        }
    }
}
