/*
 * Checks CoordConvert's conversions and ConversionUtility's degree and Cartesian helpers against
 * fixed reference points, with one test per pair of coordinate systems. Test inputs are built by
 * geo, from signed decimal degrees, or by grid, from easting, northing and zone. Results are read
 * back by assertGeo, from the degree/minute/second fields and the hemisphere flags, and by
 * assertGrid, from E, N and Fuso. Each tolerance follows the class comment: a tight one when only
 * the projection changes, a looser one when the datum changes.
 */
package renvomex.nimble.coordconvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Expected figures come from ../shared/reference-points.md (PROJ, independent of this code), with
 * its tolerances: 1 m for a projection within one datum, 15 m or 0.0002 degrees across datums.
 */
public class CoordConvertTest {

    static final int GAUSS_BOAGA = 0, ROMA_40 = 1, ED_50 = 2, UTM_ED50 = 3, WGS84 = 4, UTM_WGS84 = 5,
            ED_50_UTM_FUSO_32 = 6;
    /**
     * Roma 40 longitudes in these tests are measured from this meridian, so each expected Roma 40
     * longitude is the Greenwich value minus this constant, e.g. 7.7680557 - 12.4523333 =
     * -4.6842776.
     */
    static final double MONTE_MARIO = 12.4523333;
    /**
     * PROJECTION_DEG, 0.00001 degrees, is about 1.1 m of latitude, which matches the 1 m
     * projection tolerance.
     */
    static final double PROJECTION_M = 1, DATUM_M = 15, DATUM_DEG = 0.0002, PROJECTION_DEG = 0.00001;

    private final CoordConvert conv = new CoordConvert();
    private final ConversionUtility cu = new ConversionUtility();

    /** A geographic point from signed decimal degrees, as magnitudes with nord and est. */
    private GlobalCoordinates geo(double lat, double lon) {
        // The magnitudes go into Latitude and Longitude and the signs into the flags;
        // decimale2gradi then fills the degree/minute/second fields, so the point exists in both
        // forms.
        GlobalCoordinates g = new GlobalCoordinates();
        g.Latitude = Math.abs(lat);
        g.Longitude = Math.abs(lon);
        // A latitude of exactly 0 counts as north, and a longitude of 0 counts as east.
        g.nord = lat >= 0;
        g.est = lon >= 0;
        cu.decimale2gradi(g);
        return g;
    }

    private static GlobalCoordinates grid(double e, double n, int fuso) {
        GlobalCoordinates g = new GlobalCoordinates();
        g.E = e;
        g.N = n;
        g.Fuso = fuso;
        return g;
    }

    /** Checks the degrees/minutes/seconds fields and the nord and est flags, as signed degrees. */
    static void assertGeo(double lat, double lon, GlobalCoordinates g, double tolerance) {
        // Rebuilds decimal degrees from the three fields, e.g. 45 + 4/60 + 50.69/3600 =
        // 45.0807472, and applies the sign from nord and est. The decimal Latitude and Longitude
        // fields are not consulted here.
        double la = g.latit_gr + g.latit_pr / 60 + g.latit_sec / 3600;
        double lo = g.longit_gr + g.longit_pr / 60 + g.longit_sec / 3600;
        assertEquals("latitude", lat, g.nord ? la : -la, tolerance);
        assertEquals("longitude", lon, g.est ? lo : -lo, tolerance);
    }

    static void assertGrid(double e, double n, int fuso, GlobalCoordinates g, double metres) {
        assertEquals("E", e, g.E, metres);
        assertEquals("N", n, g.N, metres);
        // A zone of 0 skips the Fuso check; the Gauss-Boaga expectations pass 0.
        if (fuso != 0)
            assertEquals("Fuso", fuso, g.Fuso);
    }

    @Test
    public void generalConvertTakesWgs84ToEachType() {
        // P1 goes to all seven types. Each output is checked with the tolerance for its path: 1e-9
        // for WGS84 to itself, the projection tolerance for WGS84 UTM, and the datum tolerances
        // everywhere else.
        GlobalCoordinates p1 = geo(45.0807472, 7.7676578);
        GlobalCoordinates[] out = new GlobalCoordinates[7];
        for (int type = 0; type < 7; type++) {
            out[type] = new GlobalCoordinates();
            assertTrue("type " + type, conv.generalConvert(WGS84, p1, type, out[type]));
        }
        assertGrid(1403034.8, 4992678.8, 0, out[GAUSS_BOAGA], DATUM_M);
        assertGeo(45.0800912, 7.7680557 - MONTE_MARIO, out[ROMA_40], DATUM_DEG);
        assertGeo(45.0816989, 7.7687342, out[ED_50], DATUM_DEG);
        // Also requires the decimal Latitude field of the ED50 result to be filled, not only the
        // degree fields.
        assertEquals(45.0816989, out[ED_50].Latitude, DATUM_DEG);
        assertGrid(403090.9, 4992856.6, 32, out[UTM_ED50], DATUM_M);
        assertGeo(45.0807472, 7.7676578, out[WGS84], 1e-9);
        assertGrid(403009.1, 4992659.1, 32, out[UTM_WGS84], PROJECTION_M);
        assertGrid(403090.9, 4992856.6, 32, out[ED_50_UTM_FUSO_32], DATUM_M);
    }

    @Test
    public void generalConvertRefusesUnknownTypesAndInvalidResults() {
        // An unknown source type and an unknown target type must both make generalConvert return
        // false.
        assertFalse(conv.generalConvert(7, geo(45, 7), WGS84, new GlobalCoordinates()));
        assertFalse(conv.generalConvert(WGS84, geo(45, 7), 9, new GlobalCoordinates()));

        GlobalCoordinates bad = new GlobalCoordinates();
        // Only the degree fields are set, with a latitude of 95, which is beyond 90. The
        // conversion must fail and leave every field of out at zero.
        bad.latit_gr = 95;
        bad.longit_gr = 7;
        GlobalCoordinates out = new GlobalCoordinates();
        assertFalse(conv.generalConvert(WGS84, bad, WGS84, out));
        assertEquals(0, out.latit_gr, 0);
        assertEquals(0, out.longit_gr, 0);
        assertEquals(0, out.Latitude, 0);
        assertEquals(0, out.Longitude, 0);
    }

    @Test
    public void gaussBoagaAndRoma40InBothZones() {
        GlobalCoordinates rm40 = new GlobalCoordinates();
        // Eastings near 1.4 million and 2.5 million give one point in each Gauss-Boaga zone,
        // checked in both directions.
        conv.GB_2_RM40(grid(1403034.8, 4992678.8, 0), rm40);
        assertGeo(45.0800912, 7.7680557 - MONTE_MARIO, rm40, DATUM_DEG);
        conv.GB_2_RM40(grid(2491143.3, 4079397.5, 0), rm40);
        assertGeo(36.8594620, 14.6762895 - MONTE_MARIO, rm40, DATUM_DEG);

        GlobalCoordinates gb = new GlobalCoordinates();
        conv.RM40_2_GB(geo(45.0800912, 7.7680557 - MONTE_MARIO), gb);
        assertGrid(1403034.8, 4992678.8, 0, gb, DATUM_M);
        // Grid convergence in degrees, from the textbook series on the Hayford ellipsoid (meridian 9).
        assertEquals(-0.87240, gb.gamma, 0.001);
        conv.RM40_2_GB(geo(36.8594620, 14.6762895 - MONTE_MARIO), gb);
        assertGrid(2491143.3, 4079397.5, 0, gb, DATUM_M);
    }

    @Test
    public void roma40AndEd50ByTableOrDatum2() {
        GlobalCoordinates ed50 = new GlobalCoordinates();
        // Two Roma 40 points go to ED50, and the expected ED50 points come back to the same Roma
        // 40 input within the datum tolerance.
        conv.GeoRM40_2_ED50(geo(39.5, 12.5 - MONTE_MARIO), ed50);
        assertGeo(39.5016599, 12.5007244, ed50, DATUM_DEG);
        conv.GeoRM40_2_ED50(geo(45.0, 9.0 - MONTE_MARIO), ed50);
        assertGeo(45.0016048, 9.0006995, ed50, DATUM_DEG);

        GlobalCoordinates rm40 = new GlobalCoordinates();
        conv.GeoED50_2_RM40(geo(45.0016048, 9.0006995), rm40);
        assertGeo(45.0, 9.0 - MONTE_MARIO, rm40, DATUM_DEG);
        conv.GeoED50_2_RM40(geo(39.5016599, 12.5007244), rm40);
        assertGeo(39.5, 12.5 - MONTE_MARIO, rm40, DATUM_DEG);
    }

    @Test
    public void gaussBoagaAndEd50() {
        GlobalCoordinates ed50 = new GlobalCoordinates();
        conv.GB_2_ED50(grid(1403034.8, 4992678.8, 0), ed50);
        assertGeo(45.0816989, 7.7687342, ed50, DATUM_DEG);

        GlobalCoordinates gb = new GlobalCoordinates();
        conv.ED50_2_GB(geo(36.8611864, 14.6770723), gb);
        assertGrid(2491143.3, 4079397.5, 0, gb, DATUM_M);
    }

    @Test
    public void ed50AndEd50Utm() {
        GlobalCoordinates utm = new GlobalCoordinates();
        // With false, the zone comes from the longitude, and 14.677 E lies in zone 33. With true,
        // zone 32 is forced, and the point sits about 5.7 degrees east of the zone 32 meridian,
        // which is why its easting exceeds 1,000,000.
        conv.Geo_2_Utm(geo(36.8611864, 14.6770723), false, utm);
        assertGrid(471213.7, 4079588.6, 33, utm, PROJECTION_M);
        conv.Geo_2_Utm(geo(36.8611864, 14.6770723), true, utm);
        assertGrid(1006296.4, 4094614.9, 32, utm, PROJECTION_M);

        GlobalCoordinates ed50 = new GlobalCoordinates();
        conv.Utm_2_Geo(grid(403090.9, 4992856.6, 32), ed50);
        assertGeo(45.0816989, 7.7687342, ed50, PROJECTION_DEG);
    }

    @Test
    public void ed50AndWgs84ThroughCartesian() {
        GlobalCoordinates wgs = new GlobalCoordinates();
        // ED50 and WGS84 are converted both ways through the Cartesian methods, using one point at
        // 48 N 2 E and P1.
        conv.ED50_2_WGS84(geo(48.0, 2.0), wgs);
        assertGeo(47.9990621, 1.9987403, wgs, DATUM_DEG);

        GlobalCoordinates ed50 = new GlobalCoordinates();
        conv.WGS84_2_ED50(geo(45.0807472, 7.7676578), ed50);
        assertGeo(45.0816989, 7.7687342, ed50, DATUM_DEG);
    }

    @Test
    public void ed50AndWgs84ThroughPolynomial() {
        GlobalCoordinates wgs = new GlobalCoordinates();
        conv.ED50_2_WGS84_1(geo(52.0, 10.0), wgs);
        // These compare the decimal fields directly. 1/111000 degree is about 1 m of latitude.
        // 1/68000 is about 1 m of longitude at 52 degrees, since cos 52 × 111 km ≈ 68 km, and
        // 2/78000 is about 2 m at 45 degrees.
        assertEquals(51.9992635, wgs.Latitude, 1 / 111000.);
        assertEquals(9.9988434, wgs.Longitude, 1 / 68000.);

        GlobalCoordinates ed50 = new GlobalCoordinates();
        conv.WGS84_2_ED50_1(geo(45.0807472, 7.7676578), ed50);
        assertEquals(45.0816989, ed50.Latitude, 2 / 111000.);
        assertEquals(7.7687342, ed50.Longitude, 2 / 78000.);
    }

    @Test
    public void wgs84AndWgs84Utm() {
        GlobalCoordinates utm = new GlobalCoordinates();
        conv.Geo_2_Utm_WGS84(geo(45.0807472, 7.7676578), utm);
        assertGrid(403009.1, 4992659.1, 32, utm, PROJECTION_M);
        // Grid convergence in degrees, from the textbook series at P1 and P2 (zone 32, meridian 9).
        assertEquals(-0.87269, utm.gamma, 0.001);
        // The fixed variant keeps P2 in zone 32, as Geo_2_Utm does with true, and the positive
        // convergence reflects the point's position east of that zone's meridian.
        conv.Geo_2_Utm_WGS84_fixed(geo(36.8601136, 14.6762564), utm, 32);
        assertGrid(1006208.2, 4094424.3, 32, utm, PROJECTION_M);
        assertEquals(3.41222, utm.gamma, 0.001);

        GlobalCoordinates wgs = new GlobalCoordinates();
        conv.Utm_2_Geo_WGS84(grid(471141.8, 4079403.4, 33), wgs);
        assertGeo(36.8601136, 14.6762564, wgs, PROJECTION_DEG);
    }

    @Test
    public void decimalAndDegreesMinutesSeconds() {
        GlobalCoordinates g = new GlobalCoordinates();
        g.Latitude = 45.0807472;
        g.Longitude = -3.7038;
        // Minutes and seconds stay positive and the sign sits on the degrees field: -3.7038 gives
        // -3 degrees, 0.7038 × 60 = 42.228 gives 42 minutes, and 0.228 × 60 = 13.68 seconds.
        cu.decimale2gradi(g);
        assertEquals(45, g.latit_gr, 0);
        assertEquals(4, g.latit_pr, 0);
        assertEquals(50.69, g.latit_sec, 0.001);
        assertEquals(-3, g.longit_gr, 0);
        assertEquals(42, g.longit_pr, 0);
        assertEquals(13.68, g.longit_sec, 0.001);

        g.Latitude = 0;
        g.Longitude = 0;
        cu.gradi2decimale(g);
        assertEquals(45.0807472, g.Latitude, 1e-7);
        assertEquals(-3.7038, g.Longitude, 1e-7);

        // With a whole-degree part of 0, the degrees field cannot hold the sign, so this round
        // trip checks that -0.5 and -0.01 still come back negative.
        g.Latitude = -0.5;
        g.Longitude = -0.01;
        cu.decimale2gradi(g);
        g.Latitude = 0;
        g.Longitude = 0;
        cu.gradi2decimale(g);
        assertEquals(-0.5, g.Latitude, 1e-7);
        assertEquals(-0.01, g.Longitude, 1e-7);
    }

    @Test
    public void geographicAndCartesian() {
        // These are the WGS84 semi-major and semi-minor axes in metres.
        double a = 6378137, b = 6356752.314;
        CartesianCoordinates cart = new CartesianCoordinates();
        cu.GEOtoCART(a, b, geo(45.0, 7.5), cart);
        assertEquals(4478942.263, cart.X, 0.01);
        assertEquals(589663.935, cart.Y, 0.01);
        assertEquals(4487348.409, cart.Z, 0.01);

        // Negating X and Z while keeping Y moves the point to latitude 45 south, at longitude 180
        // - 7.5 = 172.5 east. CARTtoGEO reports the magnitudes and sets the flags to match.
        cart.X = -cart.X;
        cart.Z = -cart.Z;
        GlobalCoordinates g = new GlobalCoordinates();
        cu.CARTtoGEO(a, b, cart, g);
        assertEquals(45.0, g.Latitude, 1e-7);
        assertFalse(g.nord);
        assertEquals(180 - 7.5, g.Longitude, 1e-7);
        assertTrue(g.est);

        GlobalCoordinates southWest = geo(-45.0, -7.5);
        cu.GEOtoCART(a, b, southWest, cart);
        // A second call with the same objects must give the same figures, so the result must not
        // depend on an earlier call.
        cu.GEOtoCART(a, b, southWest, cart);
        assertEquals(-589663.935, cart.Y, 0.01);
        assertEquals(-4487348.409, cart.Z, 0.01);
    }

    @Test
    public void westAndSouthKeepTheirHemispheres() {
        GlobalCoordinates ed50 = new GlobalCoordinates();
        // Madrid, in zone 30 west of Greenwich, must keep its negative longitude through each
        // route between the ED50 and WGS84 types.
        assertTrue(conv.generalConvert(UTM_ED50, grid(440399.55, 4474464.79, 30), ED_50, ed50));
        assertGeo(40.4179806, -3.7024946, ed50, PROJECTION_DEG);

        GlobalCoordinates madrid = new GlobalCoordinates();
        madrid.Latitude = 40.4168;
        madrid.Longitude = -3.7038;
        assertTrue(conv.generalConvert(WGS84, madrid, ED_50, ed50));
        assertGeo(40.4179806, -3.7024946, ed50, DATUM_DEG);
        GlobalCoordinates utm = new GlobalCoordinates();
        assertTrue(conv.generalConvert(WGS84, madrid, UTM_ED50, utm));
        assertGrid(440399.5, 4474464.8, 30, utm, DATUM_M);
        GlobalCoordinates wgs = new GlobalCoordinates();
        assertTrue(conv.generalConvert(UTM_WGS84, grid(440290.5, 4474257.4, 30), WGS84, wgs));
        assertGeo(40.4168, -3.7038, wgs, PROJECTION_DEG);
        utm = new GlobalCoordinates();
        assertTrue(conv.generalConvert(UTM_WGS84, grid(440290.5, 4474257.4, 30), UTM_ED50, utm));
        assertGrid(440399.5, 4474464.8, 30, utm, DATUM_M);
        GlobalCoordinates buenosAires = grid(373317.5, 6170036.2, 21);
        // The southern hemisphere is given to Utm_2_Geo_WGS84 only through nord on the grid input.
        buenosAires.nord = false;
        wgs = new GlobalCoordinates();
        conv.Utm_2_Geo_WGS84(buenosAires, wgs);
        assertGeo(-34.6037, -58.3816, wgs, PROJECTION_DEG);

        GlobalCoordinates sydney = geo(-33.8688, 151.2093);
        utm = new GlobalCoordinates();
        assertTrue(conv.generalConvert(WGS84, sydney, UTM_WGS84, utm));
        assertGrid(334368.6, 6250948.3, 56, utm, PROJECTION_M);
        utm = new GlobalCoordinates();
        conv.Geo_2_Utm_WGS84_fixed(sydney, utm, 56);
        assertGrid(334368.6, 6250948.3, 56, utm, PROJECTION_M);
        utm = new GlobalCoordinates();
        // For Sydney, the ED50 UTM result must carry nord false, and converting that result back
        // to WGS84 must return the starting point.
        assertTrue(conv.generalConvert(WGS84, sydney, UTM_ED50, utm));
        assertFalse(utm.nord);
        GlobalCoordinates roundTrip = new GlobalCoordinates();
        assertTrue(conv.generalConvert(UTM_ED50, utm, WGS84, roundTrip));
        assertGeo(-33.8688, 151.2093, roundTrip, DATUM_DEG);
        GlobalCoordinates same = new GlobalCoordinates();
        assertTrue(conv.generalConvert(WGS84, geo(-33.8688, 151.2093), WGS84, same));
        assertGeo(-33.8688, 151.2093, same, PROJECTION_DEG);
        // Only the decimal fields are set here, with a negative longitude. Converting each
        // geographic type to itself must still produce matching degree fields and flags.
        for (int type : new int[] {ROMA_40, ED_50, WGS84}) {
            GlobalCoordinates turin = new GlobalCoordinates();
            turin.Latitude = 45.0800912;
            turin.Longitude = -4.6842776;
            same = new GlobalCoordinates();
            assertTrue(conv.generalConvert(type, turin, type, same));
            assertGeo(45.0800912, -4.6842776, same, PROJECTION_DEG);
        }

        utm = new GlobalCoordinates();
        // East of Greenwich the UTM result must set est, and converting that result back must give
        // P1 again.
        assertTrue(conv.generalConvert(WGS84, geo(45.0807472, 7.7676578), UTM_WGS84, utm));
        assertTrue(utm.est);
        GlobalCoordinates back = new GlobalCoordinates();
        assertTrue(conv.generalConvert(UTM_WGS84, utm, WGS84, back));
        assertGeo(45.0807472, 7.7676578, back, PROJECTION_DEG);
    }
}
