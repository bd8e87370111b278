/*
 * Converts point positions between geographic degrees-minutes-seconds, transverse Mercator grid
 * coordinates on two sets of ellipsoid constants, a two-zone Gauss grid and geocentric Cartesian
 * X, Y, Z, and shifts between datums. Each public method reads an input object and writes its
 * results into an output object supplied by the caller, returning nothing. Forward projections
 * turn degrees, minutes and seconds plus the nord/est flags into signed decimal degrees, pick a
 * zone, apply series expansions and round to whole metres. Inverse projections remove the false
 * offsets, recover latitude with a series, then split the result back into degrees, minutes and
 * seconds, moving the sign into the flags. The only instance state is func, which the projection
 * methods share, so the methods need no particular call order.
 */
package renvomex.nimble.coordconvert;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.rint;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.tan;

import renvomex.nimble.coordconvert.mathematics.MathFunctions;
import renvomex.nimble.coordconvert.system.GeoDatum;
import renvomex.nimble.coordconvert.table.TableCorrection;

/**
 * Holds no per-call state, so one instance can serve many conversions in turn.
 */
public class ConversionEngine {

    /**
     * Helper for the trigonometric and hyperbolic functions used by the projections; it is
     * assigned only in the constructor.
     */
    MathFunctions func;

    public ConversionEngine() {
        func = new MathFunctions();
    }

    /**
     * Inverts a Gauss grid point: only gbin.E and gbin.N are read, and the decimal-degree Latitude
     * and Longitude are written to geomario.
     */
    public void converti_Gauss2Mario(GlobalCoordinates gbin, GlobalCoordinates geomario) {

        double lambda, xi, v, y0, y;
        double a1, b1, b2, b4, b6;
        double c, lambda0, x, ep2;
        a1 = 6367654.50006;
        b1 = 0.0000089979410021;
        b2 = 0.14493007050;
        b4 = 0.00021385080;
        b6 = 0.0000004322000;
        ep2 = 0.006768170197;
        c = 6399936.608;
        // The easting picks the zone, for example E = 1600000 is below 2000000, so the first
        // lambda0 and y0 = 1500000 apply and y = 100000 / 0.9996 ≈ 100040 m.
        if (gbin.E < 2000000) {
            lambda0 = -3.4523333333333337;
            y0 = 1500000.0;
        } else {
            lambda0 = +2.547666666666668;
            y0 = 2520000.0;
        }
        // cartesiane E,N rispetto a meridiano centrale
        x = gbin.N / 0.9996;
        // Dividing by 0.9996 undoes the scale factor that mario2gauss_gamma multiplies in, so x
        // and y are unscaled metres.
        y = (gbin.E - y0) / 0.9996;

        // The series gives the latitude in degrees, and pi/180 turns it into radians for the Math
        // trigonometric calls that follow.
        xi = 0.017453292519943295 * (b1 * x +
                b2 * Math.sin(2 * x / a1) +
                b4 * Math.sin(4 * x / a1) +
                b6 * Math.sin(6 * x / a1));

        v = sqrt(1 + ep2 * pow(cos(xi), 2));

        // lambda is a radian offset from the zone's central meridian; only after it is converted
        // to degrees is lambda0 added to give the absolute longitude.
        lambda = atan(v * func.HSin(y / c) / cos(xi));
        geomario.Latitude = 57.29577951308232 * atan(tan(xi) * cos(v * lambda));
        geomario.Longitude = 57.29577951308232 * lambda + lambda0;

    }

    /**
     * Forward Gauss projection from decimal latm and lonm: writes N and E rounded to metres and
     * the angle gamma in degrees into gauss.
     */
    public void mario2gauss_gamma(double latm, double lonm, GlobalCoordinates gauss) {
        double longr;
        double l, f, v1, v, x;
        double xi, B, y0, y;

        // The longitude is shifted by a fixed offset before the zone test, so the threshold of 12
        // and the meridians 9 and 15 apply to the shifted value.
        longr = lonm + 12.0 + 0.45 + 0.35 / 150.0;

        // Example: longr = 10 gives l = 1° = 0.01745 rad and y0 = 1500000; longr = 13 gives l =
        // -2° measured from 15 and y0 = 2520000.
        if (longr < 12) {
            l = (longr - 9) * 0.017453292519943295;
            y0 = 1500000.0;
        } else {
            l = (longr - 15) * 0.017453292519943295;
            y0 = 2520000.0;
        }
        f = latm * 0.017453292519943295;

  /* Coeff. sviluppo ellissoidico */
        double a1 = 6367654.50006;
        double a2 = 16107.03468;
        double a4 = 16.97621;
        double a6 = 0.02227;
        double c = 6399936.608;

        // e is the square root of the constant that converti_Gauss2Mario uses as ep2, so squaring
        // e*cos inside pow brings it back.
        double e = Math.sqrt(0.006768170197);

        v1 = sqrt(1. + (pow((e*cos(f)),2.)));

        xi = atan(tan(f) / cos(v1*l));
       /*  ascissa gaussiana */
        B = a1 * xi - a2*sin(2.*xi) + a4*sin(4.*xi) - a6*sin(6.*xi);
        x = B;
      /*    y gaussiana */

        v = sqrt(1 + (pow((e*cos(xi)),2.)));
        y = c*func.AsinHm(cos(xi)*tan(l) / v);

        // rint rounds to the nearest whole metre, with halves going to the even value, after the
        // 0.9996 scale factor is applied.
        gauss.N = rint(0.9996*x);
        gauss.E = rint(0.9996*y + y0);
        gauss.gamma = 57.29577951308232 * atan(v*tan(xi)*func.HTan(y / c));
    }

//*   "ed50_ita"
//*                                 ksgn = -1  ITA>ED50
//*                                 ksgn =  1  ED50>ITA

    public void ed50_ita(int ksgn, GlobalCoordinates ed50it, GlobalCoordinates crd_out) {
        // lmm is added to the input longitude when ksgn is 1 and subtracted from the output when
        // ksgn is -1, so the table lookup always works on longitudes shifted by lmm.
        double lmm = 12.45233333;
        TableCorrection tbl = new TableCorrection();
        GeoDatum geoin = new GeoDatum();
        GeoDatum geoout = new GeoDatum();
        // j1 carries the east/west flag as a sign, so a west longitude enters the computation as a
        // negative value.
        int j1 = 1;
        if (!ed50it.est) {
            j1 = -1;
        }
        geoin.fi = ed50it.latit_gr + (ed50it.latit_pr + ed50it.latit_sec / 60.) / 60.;
        if (ksgn == -1) {
            geoin.lambda = j1 * (ed50it.longit_gr + (ed50it.longit_pr + ed50it.longit_sec / 60.) / 60.);
        } else {
            geoin.lambda = lmm + j1 * (ed50it.longit_gr + (ed50it.longit_pr + ed50it.longit_sec / 60.) / 60.);
        }
        // Example: fi = 41.9 and lambda = 12.5 give j_lat = 6 and i_lon = 6; the cast truncates
        // toward zero, so only whole-degree cells with indices 1 to 12 reach the table.
        int i_lon = (int) (geoin.lambda) - 6;
        int j_lat = (int) (geoin.fi) - 35;
        if (i_lon < 1 || i_lon > 12 || j_lat < 1 || j_lat > 12) {
            datum2(ksgn, geoin, geoout);
        } else {
            double sec_lat = tbl.M_DLAT(i_lon, j_lat);
            double sec_lon = tbl.M_DLON(i_lon, j_lat);
            // A cell whose tabulated shift is zero or negative is treated as having no data, and
            // the point falls back to the translation model in datum2, the same as a point outside
            // the grid.
            if (sec_lat <= 0. || sec_lon <= 0.) {
                datum2(ksgn, geoin, geoout);
            } else {
                // The table values are seconds of arc, so dividing by 3600 gives degrees; ksgn
                // adds them for one direction and subtracts them for the other.
                geoout.fi = geoin.fi + ksgn * sec_lat / 3600.;
                geoout.lambda = geoin.lambda + ksgn * sec_lon / 3600.;
            }
        }
        if (ksgn == -1) {
            geoout.lambda = geoout.lambda - lmm;
        }
        // * Conversione da gradi decimali a gradi sessagesimali
        geoout.fi = abs(geoout.fi);
        // Example: fi = 41.5125 gives 41°, then 0.5125 * 60 = 30.75 so 30', then 0.75 * 60 = 45".
        crd_out.latit_gr = (int) (geoout.fi);
        crd_out.latit_pr = (int) ((geoout.fi - crd_out.latit_gr) * 60.);
        crd_out.latit_sec = ((geoout.fi - crd_out.latit_gr) * 60. - crd_out.latit_pr) * 60.;

        // Floating-point remainders can make the seconds come out at 60, so they are carried into
        // the minutes and, if needed, into the degrees.
        if (crd_out.latit_sec >= 60.) {
            crd_out.latit_sec = 0.;
            crd_out.latit_pr = crd_out.latit_pr + 1;
            if (crd_out.latit_pr >= 60.) {
                crd_out.latit_pr = 0.;
                crd_out.latit_gr = crd_out.latit_gr + 1;
            }
        }
        // The sign of the longitude moves into est before abs removes it, and this is the same
        // convention that j1 reads on input.
        crd_out.est = true;
        if (geoout.lambda < 0.) {
            crd_out.est = false;
        }
        geoout.lambda = abs(geoout.lambda);
        crd_out.longit_gr = (int) geoout.lambda;
        crd_out.longit_pr = (int) ((geoout.lambda - crd_out.longit_gr) * 60.0);
        crd_out.longit_sec = ((geoout.lambda - crd_out.longit_gr) * 60. - crd_out.longit_pr) * 60.;

        if (crd_out.longit_sec >= 60.) {
            crd_out.longit_sec = 0.;
            crd_out.longit_pr = crd_out.longit_pr + 1;
            if (crd_out.longit_pr >= 60.0) {
                crd_out.longit_pr = 0.;
                crd_out.longit_gr = crd_out.longit_gr + 1;
            }
        }
    }

    /*
      DATUM2 converte coordinate geodetiche da GEO_IN a GEO_OUT
      tramite una traslazione dx dy dz tra i datum Roma 40 ed ED50.

      KSGN =  1 trasformazione diretta
             -1 trasformazione inversa
    */
    private void datum2(int ksgn, GeoDatum geo_in, GeoDatum geo_out) {

        // Shifts a latitude and longitude in decimal degrees by a geocentric translation, using
        // the prime-vertical radius rn and the meridian radius rm at the point.
        double pi, a_int, rf_int, f_int, e2_int, b_int, sfi, clambda, slambda, cfi;
        double fi_rad, dfi, lambda_rad, dlambda, dx, dy, dz, da, df;
        double dx_rm40, dy_rm40, dz_rm40, dx_ed50, dy_ed50, dz_ed50;
        double rm;
        double rn;
        double bda;
        double h;
        pi = 3.141592654;
        // With height h fixed at 0, the denominators rm + h and rn + h reduce to the radii alone.
        h = 0.;
// ellissoide internazionale
        a_int = 6378388.;
        rf_int = 297.;
// datum Roma 40
        dx_rm40 = -225.0;
        dy_rm40 = -65.0;
        dz_rm40 = 9.;
// datum ED50
        dx_ed50 = -87.0;
        dy_ed50 = -98.0;
        dz_ed50 = -121.0;

        f_int = 1. / rf_int;
        e2_int = 2. * f_int - f_int * f_int;
        b_int = a_int * (1. - f_int);
        geo_out.lambda = geo_in.lambda;
        geo_out.fi = geo_in.fi;

        fi_rad = pi * geo_out.fi / 180.;
        lambda_rad = pi * geo_out.lambda / 180.;
        // For ksgn = 1: dx = -225 + 87 = -138, dy = -65 + 98 = 33, dz = 9 + 121 = 130 metres; ksgn
        // = -1 negates all three.
        dx = ksgn * dx_rm40 - ksgn * dx_ed50;
        dy = ksgn * dy_rm40 - ksgn * dy_ed50;
        dz = ksgn * dz_rm40 - ksgn * dz_ed50;
        bda = 1. - f_int;
        da = a_int - a_int;
        df = f_int - f_int;

        sfi = Math.sin(fi_rad);
        cfi = Math.cos(fi_rad);
        slambda = Math.sin(lambda_rad);
        clambda = Math.cos(lambda_rad);
        // rn and rm depend only on latitude, so they are computed once from sfi before the two
        // increments.
        rn = a_int / Math.sqrt(1. - e2_int * sfi * sfi);
        rm = a_int * (1. - e2_int) / Math.pow((1. - e2_int * sfi * sfi), 1.5);
        // dfi and dlambda come out in radians and are added to the radian input before the
        // conversion back to degrees.
        dfi = (-dx * sfi * clambda - dy * sfi * slambda + dz * cfi + da * rn * e2_int * sfi * cfi / a_int + df * (rm / bda + rn * bda) * sfi * cfi) / (rm + h);
        dlambda = (-dx * slambda + dy * clambda) / ((rn + h) * cfi);
        fi_rad = fi_rad + dfi;
        lambda_rad = lambda_rad + dlambda;
        geo_out.fi = 180. * fi_rad / pi;
        geo_out.lambda = 180. * lambda_rad / pi;
    } //   Fine funz. DATUM2 */

// Funzione "utmgeo": converte coordinate UTM (ED50) in coordinate
// geografiche in gradi sessagesimali.

    public void utmgeo(GlobalCoordinates utm, GlobalCoordinates geo_o) {

        double e, y0, y;
        double a1;
        double b1, b2, b4, b6, omega0, longi, lambda, fi, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        int emi;
        double lat;
        a1 = 6367654.50006;
        b1 = 0.0000089979410021;
        b2 = 0.14493007050;
        b4 = 0.00021385080;
        b6 = 0.0000004322000;
        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399936.608;
        e = 0.006768170197;

        // emi is 1 for the southern hemisphere and selects the false-northing removal below.
        emi = 0;
        if (!utm.nord) {
            emi = 1;
        }
        x = utm.N / m0;

// emisfero sud

        if (emi == 1) {
            // Southern northings carry the 10,000,000 m offset, which is subtracted before
            // scaling, so x becomes negative.
            x = (utm.N - x0) / m0;
        }
        y = (utm.E - y0) / m0;

        // The same latitude series as in converti_Gauss2Mario; csi stays in degrees here and goes
        // straight to the func helpers.
        t1 = b1 * x;
        t2 = b2 * Math.sin((2.0 * x) / a1);
        t3 = b4 * Math.sin((4.0 * x) / a1);
        t4 = b6 * Math.sin((6.0 * x) / a1);
        csi = t1 + t2 + t3 + t4;

        v = Math.sqrt(1 + e * Math.pow(func.Dcosd(csi), 2.0));
        lambda = func.Datand(v * func.HSin(y / c) / func.Dcosd(csi));
        fi = func.Datand(func.Dtand(csi) * func.Dcosd(v * lambda));
        geo_o.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * Math.pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        // Scale factor at the point: for lambda = 3° and fi = 45°, rlambda² = 0.002742, cos² = 0.5
        // and eta2 = 0.003384, giving m ≈ 0.9996 * 1.000688 ≈ 1.000288.
        geo_o.m = m0 * (1. + rlambda * rlambda * Math.pow(func.Dcosd(fi), 2.0) * (1 + eta2) / 2.0);
        // The latitude sign is dropped here; the hemisphere is taken from the input flag instead.
        lat = abs(fi);
        geo_o.latit_gr = (int) (lat);
        geo_o.latit_pr = (int) ((lat - geo_o.latit_gr) * 60.0);
        geo_o.latit_sec = ((lat - geo_o.latit_gr) * 60.0 - geo_o.latit_pr) * 60.0;

        geo_o.nord = true;
        if (emi == 1) {
            geo_o.nord = false;
        }
        // Central meridian of the zone: Fuso 32 gives 6 * 32 - 183 = 9°, which is added back to
        // the offset lambda.
        omega0 = 6.0 * utm.Fuso - 183;
        longi = lambda + omega0;

        geo_o.est = true;
        if (longi < 0.0) {
            geo_o.est = false;
        }
        longi = abs(longi);
        geo_o.longit_gr = (int) longi;
        geo_o.longit_pr = (int) ((longi - geo_o.longit_gr) * 60.);
        geo_o.longit_sec = ((longi - geo_o.longit_gr) * 60. - geo_o.longit_pr) * 60.;

    } //   fine FUNZIONE UTMGEO */

// Funzione "geoutm": converte coordinate geografiche nel sistema di
//    " riferimento ED50 " in
// coordinate UTM*     (Universali Trasverse di Mercatore).
    public void geoutm(GlobalCoordinates geo, GlobalCoordinates utm_o) {
        double e, y0, y;
        double a2, a4, a6;
        double b1, omega0, longi, lambda, fi, v1, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        double lat;

        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399936.608;
        e = 0.006768170197;

        a2 = 16107.03468;
        a4 = 16.97621;
        a6 = 0.022270;
        b1 = 0.0000089979410021;
        // Example: 45° 30' 36" gives 45 + (30 + 0.6) / 60 = 45.51°.
        lat = geo.latit_gr + (geo.latit_pr + geo.latit_sec / 60.) / 60.0;
        if (!geo.nord) {
            lat = -lat;
        }
        fi = lat;
        longi = geo.longit_gr + (geo.longit_pr + geo.longit_sec / 60.) / 60.0;
        if (!geo.est) {
            longi = -longi;
        }
        // Zone from longitude: 12.5° gives (192.5 / 6) = 32.08, which truncates to 32, so Fuso =
        // 33 and lambda = 12.5 - 15 = -2.5°; -3° gives 29.5, so Fuso = 30 and lambda = 0.
        utm_o.Fuso = 1 + ((int) ((longi + 180.0) / 6.0));
        omega0 = 6.0 * utm_o.Fuso - 183;
        lambda = longi - omega0;

        v1 = Math.sqrt(1. + e * Math.pow(func.Dcosd(fi), 2.0));
        // csi is the latitude adjusted by the longitude offset, and every later term is built from
        // it.
        csi = func.Datan2d(func.Dtand(fi), func.Dcosd(v1 * lambda));
        v = Math.sqrt(1. + e * Math.pow(func.Dcosd(csi), 2.0));

        // t1 divides by b1, the inverse of the b1 * x step in utmgeo, so this series turns csi in
        // degrees into an arc length in metres.
        t1 = csi / b1;
        t2 = -a2 * func.Dsind(2.0 * csi);
        t3 = a4 * func.Dsind(4.0 * csi);
        t4 = -a6 * func.Dsind(6.0 * csi);
        x = t1 + t2 + t3 + t4;
        y = c * func.Dasinh(func.Dcosd(csi) * func.Dtand(lambda) / v);
        utm_o.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * Math.pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        utm_o.m = m0 * (1. + rlambda * rlambda * Math.pow(func.Dcosd(fi), 2.0) * (1 + eta2) / 2.0);

        utm_o.N = rint(m0 * x);
// rientra nel semipiano sud
        if (!geo.nord) {
            // South of the equator the 10,000,000 m false northing is added so that northings stay
            // positive.
            utm_o.N = rint(m0 * x + x0);
        }

        utm_o.E = rint(m0 * y + y0);

    } //   fine FUNZIONE GEOUTM */

    /**
     * Follows the same steps as geoutm, but the zone is fixed at 32, so lambda is measured from 9°
     * whatever the input longitude.
     */
    public void geoutm32(GlobalCoordinates geo, GlobalCoordinates utm_o) {
        double e, y0, y;
        double a2, a4, a6;
        double b1, omega0, longi, lambda, fi, v1, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        double lat;

        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399936.608;
        e = 0.006768170197;

        a2 = 16107.03468;
        a4 = 16.97621;
        a6 = 0.022270;
        b1 = 0.0000089979410021;
        lat = geo.latit_gr + (geo.latit_pr + geo.latit_sec / 60.) / 60.0;
        if (!geo.nord) {
            lat = -lat;
        }
        fi = lat;
        longi = geo.longit_gr + (geo.longit_pr + geo.longit_sec / 60.) / 60.0;
        if (!geo.est) {
            longi = -longi;
        }

// FUSO fisso
        utm_o.Fuso = 32;
        // With Fuso = 32 this gives omega0 = 9, so a point at 12.5° gets lambda = 3.5°.
        omega0 = 6.0 * utm_o.Fuso - 183;
        lambda = longi - omega0;

        v1 = Math.sqrt(1. + e * Math.pow(func.Dcosd(fi), 2.0));
        csi = func.Datan2d(func.Dtand(fi), func.Dcosd(v1 * lambda));
        v = Math.sqrt(1. + e * Math.pow(func.Dcosd(csi), 2.0));

        t1 = csi / b1;
        t2 = -a2 * func.Dsind(2.0 * csi);
        t3 = a4 * func.Dsind(4.0 * csi);
        t4 = -a6 * func.Dsind(6.0 * csi);
        x = t1 + t2 + t3 + t4;
        y = c * func.Dasinh(func.Dcosd(csi) * func.Dtand(lambda) / v);
        utm_o.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * Math.pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        utm_o.m = m0 * (1. + rlambda * rlambda * Math.pow(func.Dcosd(fi), 2.0) * (1 + eta2) / 2.0);

        utm_o.N = rint(m0 * x);

// rientra nel semipiano sud
        if (!geo.nord) {
            utm_o.N = rint(m0 * x + x0);
        }

        utm_o.E = rint(m0 * y + y0);

    } //   fine FUNZIONE GEOUTM32 */

// Sviluppo polinomiale da coordinate geografiche ED50 a WGS84.

    public void ed50_wgs84(double ed50lat, double ed50lon, GlobalCoordinates wgs) {

        // Maps ED50 decimal latitude and longitude through a two-variable polynomial, and the two
        // sums are written into wgs as computed, with no further scaling.
        double k;
        double[] u, v;
        u = new double[10];
        v = new double[10];

        // Example: ed50lat = 45 gives u[1] = 0.05235988 * -7 ≈ -0.3665, and ed50lon = 10 gives
        // v[1] = 0.
        k = 0.05235988;
        u[1] = k * (ed50lat - 52);
        v[1] = k * (ed50lon - 10);

        // Index i holds the i-th power of the scaled offset, up to the ninth, which is the highest
        // power the polynomials use.
        for (int i = 2; i < 10; i++) {
            u[i] = Math.pow(u[1], i);
            v[i] = Math.pow(v[1], i);
        }

        wgs.Latitude = -2.65261 + 2.06392000 * u[1] + 0.77921000 * v[1] + 0.26743000 * u[2] + 0.10706000 * u[1] * v[1] + 0.76407000 * u[3] - 0.95430000 * u[2] * v[1] + 0.17197000 * u[4] + 1.04974000 * u[4] * v[1] - 0.22899000 * u[5] * v[2] - 0.05401000 * v[8] - 0.78909000 * u[9] - 0.10572000 * u[2] * v[7] + 0.05283000 * u[1] * v[9] + 0.02445000 * u[3] * v[9];

        wgs.Longitude = -4.1344700 - 1.5057200 * u[1] + 1.9407500 * v[1] - 1.3760000 * u[2] + 1.9842500 * u[1] * v[1] + 0.3006800 * v[2] - 2.31939000 * u[3] - 1.70401000 * u[4] - 5.48711000 * u[1] * v[3] + 7.41956000 * u[5] - 1.61351000 * u[2] * v[3] + 5.92923000 * u[1] * v[4] - 1.97974000 * v[5] + 1.57701000 * u[6] - 6.52522000 * u[3] * v[3] + 16.85976000 * u[2] * v[4] - 1.79701000 * u[1] * v[5] - 3.08344000 * u[7] - 14.32516000 * u[6] * v[1] + 4.49096000 * u[4] * v[4] + 9.98750000 * u[8] * v[1] + 7.80215000 * u[7] * v[2] - 2.26917000 * u[2] * v[7] + 0.16438000 * v[9] - 17.45428000 * u[4] * v[6] - 8.25844000 * u[9] * v[2] + 5.28734000 * u[8] * v[3] + 8.87141000 * u[5] * v[7] - 3.48015000 * u[9] * v[4] + 0.71041000 * u[4] * v[9];
    }

    /*   Funzione "geoutm_wgs84": converte coordinate geografiche nel sistema di
     *   " riferimento WGS84 " in
     * coordinate UTM*  (Universali Trasverse di Mercatore).*/
    public void geoutm_wgs84(GlobalCoordinates geo, GlobalCoordinates wgs84) {
        // Follows the same steps as geoutm, with a different set of ellipsoid constants in c, e,
        // a2, a4, a6 and b1.
        double e, y0, y;
        double a2, a4, a6;
        double b1, omega0, longi, lambda, fi, v1, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        double lat;

        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399593.626;
        e = 0.006739496742;
        a2 = 16038.50833;
        a4 = 16.83220;
        a6 = 0.021800;
        b1 = 0.0000089982311911;
        lat = geo.latit_gr + (geo.latit_pr + geo.latit_sec / 60.) / 60.0;
        if (!geo.nord) {
            lat = -lat;
        }
        fi = lat;
        longi = geo.longit_gr + (geo.longit_pr + geo.longit_sec / 60.) / 60.0;
        if (!geo.est) {
            longi = -longi;
        }
        // The zone is derived from the longitude exactly as in geoutm, for example -3° gives Fuso
        // 30.
        wgs84.Fuso = 1 + (int) ((longi + 180.0) / 6.0);
        omega0 = 6.0 * wgs84.Fuso - 183;
        lambda = longi - omega0;
        v1 = sqrt(1. + e * pow(func.Dcosd(fi), 2.0));
        csi = func.Datan2d(func.Dtand(fi), func.Dcosd(v1 * lambda));
        v = sqrt(1. + e * pow(func.Dcosd(csi), 2.0));
        t1 = csi / b1;
        t2 = -a2 * func.Dsind(2.0 * csi);
        t3 = a4 * func.Dsind(4.0 * csi);
        t4 = -a6 * func.Dsind(6.0 * csi);
        x = t1 + t2 + t3 + t4;
        y = c * func.Dasinh(func.Dcosd(csi) * func.Dtand(lambda) / v);
        wgs84.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        wgs84.m = m0 * (1. + (rlambda*rlambda) * pow(func.Dcosd(fi), 2.0) * (1+eta2) / 2.0);
        wgs84.N = rint(m0 * x);
        if (!wgs84.nord) {
            wgs84.N = rint(m0 * x + x0);
        }
        wgs84.E = rint(m0 * y + y0);
    }

    /**
     * Follows the same steps as geoutm_wgs84, with the zone supplied by the caller and the decimal
     * Latitude and Longitude of geo preferred over its degrees, minutes and seconds.
     */
    public void geoutm_wgs84_fixedZone(GlobalCoordinates geo, GlobalCoordinates wgs84, int fixedZone) {
        double e, y0, y;
        double a2, a4, a6;
        double b1, omega0, longi, lambda, fi, v1, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        double lat;

        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399593.626;
        e = 0.006739496742;
        a2 = 16038.50833;
        a4 = 16.83220;
        a6 = 0.021800;
        b1 = 0.0000089982311911;
        // se i valori decimali mancano, si ricavano da gradi, primi e secondi
        if (geo.Latitude == 0) {
            // A decimal value of exactly zero counts as missing and is replaced from the degrees,
            // minutes and seconds, and the computed value is stored back into geo, so the input
            // object changes.
            geo.Latitude = geo.latit_gr + (geo.latit_pr + geo.latit_sec / 60.) / 60.0;
        }
        if (geo.Longitude == 0) {
            geo.Longitude = geo.longit_gr + (geo.longit_pr + geo.longit_sec / 60.) / 60.0;
        }
        lat = geo.Latitude;
        longi = geo.Longitude;
        if (!geo.nord) {
            lat = -lat;
        }
        fi = lat;
        if (!geo.est) {
            longi = -longi;
        }
        // fixedZone is used unchecked, so lambda can be many degrees wide when the point lies far
        // from that zone's meridian.
        wgs84.Fuso = fixedZone;
        omega0 = 6.0 * wgs84.Fuso - 183;
        lambda = longi - omega0;
        v1 = sqrt(1. + e * pow(func.Dcosd(fi), 2.0));
        csi = func.Datan2d(func.Dtand(fi), func.Dcosd(v1 * lambda));
        v = sqrt(1. + e * pow(func.Dcosd(csi), 2.0));
        t1 = csi / b1;
        t2 = -a2 * func.Dsind(2.0 * csi);
        t3 = a4 * func.Dsind(4.0 * csi);
        t4 = -a6 * func.Dsind(6.0 * csi);
        x = t1 + t2 + t3 + t4;
        y = c * func.Dasinh(func.Dcosd(csi) * func.Dtand(lambda) / v);
        wgs84.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        wgs84.m = m0 * (1. + (rlambda*rlambda) * pow(func.Dcosd(fi), 2.0) * (1+eta2) / 2.0);
        wgs84.N = rint(m0 * x);
        if (!wgs84.nord) {
            wgs84.N = rint(m0 * x + x0);
        }
        wgs84.E = rint(m0 * y + y0);
    }

    /**
     * Inverse of the ellipsoid-constant set used by geoutm_wgs84: reads N, E, nord and Fuso from
     * utm and writes degrees, minutes and seconds, est, gamma and m into wgs.
     */
    public void utmgeo_wgs84(GlobalCoordinates utm, GlobalCoordinates wgs) {
        double e, y0, y;
        double a1;
        double b1, b2, b4, b6, omega0, longi, lambda, fi, v, csi, x, x0, m0, c;
        double eta2, rlambda;
        double t1, t2, t3, t4;
        double lat;
        a1 = 6367449.14596;
        b1 = 0.0000089982311911;
        b2 = 0.14431813260;
        b4 = 0.00021204880;
        b6 = 0.00000042670;
        x0 = 10000000.0;
        y0 = 500000.0;
        m0 = 0.9996;
        c = 6399593.626;
        e = 0.006739496742;
        x = utm.N / m0;
        // emisfero sud
        if (!utm.nord) {
            // As in utmgeo, southern northings have the 10,000,000 m false northing removed before
            // scaling.
            x = (utm.N - x0) / m0;
        }
        y = (utm.E - y0) / m0;
        t1 = b1 * x;
        t2 = b2 * Math.sin(2.0 * x / a1);
        t3 = b4 * Math.sin(4.0 * x / a1);
        t4 = b6 * Math.sin(6.0 * x / a1);
        csi = t1 + t2 + t3 + t4;
        v = Math.sqrt(1.0 + e * Math.pow(func.Dcosd(csi), 2.0));
        lambda = func.Datand(v * func.HSin(y / c) / func.Dcosd(csi));
        fi = func.Datand(func.Dtand(csi) * func.Dcosd(v * lambda));
        wgs.gamma = func.Datand(v * func.Dtand(csi) * func.HTan(y / c));
        eta2 = e * Math.pow(func.Dcosd(fi), 2.0);
        rlambda = 0.01745329252 * lambda;
        wgs.m = m0 * (1. + rlambda * rlambda * Math.pow(func.Dcosd(fi), 2.0) * (1 + eta2) / 2.0);
        lat = abs(fi);
        wgs.latit_gr = (int) (lat);
        wgs.latit_pr = (int) ((lat - wgs.latit_gr) * 60.0);
        wgs.latit_sec = ((lat - wgs.latit_gr) * 60.0 - wgs.latit_pr) * 60.0;
        // The hemisphere is copied from the input; east follows the sign of the longitude,
        // which abs then removes.
        wgs.nord = utm.nord;
        // Fuso must already be set in utm, because it alone fixes the central meridian added back
        // to lambda.
        omega0 = 6.0 * utm.Fuso - 183;
        longi = lambda + omega0;
        wgs.est = longi >= 0.0;
        longi = abs(longi);
        wgs.longit_gr = (int) longi;
        wgs.longit_pr = (int) ((longi - wgs.longit_gr) * 60.0);
        wgs.longit_sec = ((longi - wgs.longit_gr) * 60.0 - wgs.longit_pr) * 60.0;

    }

// Funzione che trasforma dal sistema ED50 al WGS84, entrambi in coordinate cartesiane geocentriche X, Y Z.*
    public void CARTED50toCARTWGS84(CartesianCoordinates cartin, CartesianCoordinates cartout) {

        // Applies a shift, a scale and a rotation about Z to geocentric metres; Rx and Ry are
        // zero, so only the Rz terms mix X and Y.
        double ds, dx, dy, dz, Rx, Ry, Rz, M;

        //PER CONVERTIRE DA ED50 A WGS84
        ds = -1.2;
        dx = -89.5;
        dy = -93.8;
        dz = -123.1;
        Rx = 0.00;
        Ry = 0.00;
        Rz = -7.563093425304434e-07;
        
        // With ds = -1.2 ppm, M = 1 / 0.9999988 ≈ 1.0000012, the reciprocal of the factor used in
        // CARTWGS84toCARTED50.
        M = 1 / (1 + ds * 0.000001);

        //rispetto al WGS84* 
        cartout.X = M * (cartin.X - Rz * cartin.Y + Rx * cartin.Z) + dx;
        cartout.Y = M * (Rz * cartin.X + cartin.Y - Rx * cartin.Z) + dy;
        cartout.Z = M * (-Ry * cartin.X + Rx * cartin.Y + cartin.Z) + dz;

    }

// Funzione che trasforma dal sistema WGS84 al ED50, entrambi in coordinate cartesiane geocentriche X, Y Z.*
    public void CARTWGS84toCARTED50(CartesianCoordinates cartin, CartesianCoordinates cartout) {

        // Uses the same formula as CARTED50toCARTWGS84, with the translations and Rz sign reversed
        // and M applied directly.
        double ds, dx, dy, dz, Rx, Ry, Rz, M;

        //PER CONVERTIRE DA WGS84 a ED50
        ds = -1.2;
        dx = 89.5;
        dy = 93.8;
        dz = 123.1;
        Rx = 0.00;
        Ry = 0.00;
        Rz = 7.563093425308761e-07;

        // With ds = -1.2 ppm, M = 0.9999988, so scaling by M is followed by adding 89.5, 93.8 and
        // 123.1 metres.
        M = 1 + ds * 0.000001;

        // The rotation and scale act on the input first and the translation is added last, the
        // same order as the forward transform.
        cartout.X = M * (cartin.X - Rz * cartin.Y + Rx * cartin.Z) + dx;
        cartout.Y = M * (Rz * cartin.X + cartin.Y - Rx * cartin.Z) + dy;
        cartout.Z = M * (-Ry * cartin.X + Rx * cartin.Y + cartin.Z) + dz;

    }
}
