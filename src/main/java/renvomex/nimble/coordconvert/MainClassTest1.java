/*
 * Runs a fixed set of conversions on hard-coded sample points and prints each result to the
 * console. It first builds six inputs. Three are in grid form: cinGB with N and E only, and two
 * UTM points that carry zone 33. Three are in degrees, minutes and seconds: Roma 40, ED50 and
 * WGS84. ConvertFromGB, ConvertFromUTM and ConvertFromWGS are each then called with the seven
 * MainClassTest codes in order 0 to 6, followed by one call to each direct pairwise method. Every
 * call writes into the same cout object.
 */
package renvomex.nimble.coordconvert;

public class MainClassTest1 
{

	public static void main(String[] args) {
				
		// One converter instance serves every call below, with both the generic target-code
		// methods and the direct pairwise ones.
		CoordConvert cordconv = new CoordConvert();
		
		ConversionUtility cu = new ConversionUtility();
		
		// cout is shared by all calls and never reset. A field that a conversion does not set
		// would still print the value left by an earlier call, so each block should be read only
		// for the fields its target fills.
		GlobalCoordinates cout	  = new GlobalCoordinates();		
		GlobalCoordinates cinGB	  = new GlobalCoordinates();
		GlobalCoordinates cinRM40 = new GlobalCoordinates();		
		GlobalCoordinates cinED50 = new GlobalCoordinates();
		GlobalCoordinates cinUTMED50 = new GlobalCoordinates();
		GlobalCoordinates cinWGS84 = new GlobalCoordinates();
		GlobalCoordinates cinUTMWGS84 = new GlobalCoordinates();
		
		// Only N and E are set; no Fuso is given for the Gauss-Boaga input, unlike the two UTM
		// inputs below.
		cinGB.N = 4079398.94;
		cinGB.E = 2491145.27;
		
		// Geographic inputs are given in sexagesimal parts: degrees and minutes as whole numbers,
		// seconds with a fraction.
		cinRM40.latit_gr = 36;
		cinRM40.latit_pr = 51;
		cinRM40.latit_sec = 34.11;
		cinRM40.longit_gr = 2;
		cinRM40.longit_pr = 13;
		cinRM40.longit_sec = 26.323;
		// est is set on the geographic inputs only; the grid inputs keep the default true.
		cinRM40.est = true;
		
		cinED50.latit_gr = 36;
		cinED50.latit_pr = 51;
		cinED50.latit_sec = 40.44;
		
		cinED50.longit_gr = 14;
		cinED50.longit_pr = 40;
		cinED50.longit_sec = 36.983;	
		cinED50.est = true;
		
		// UTM inputs carry their zone in Fuso next to N and E. Both UTM samples here use zone 33.
		cinUTMED50.N = 4079593.84;
		cinUTMED50.E = 471201.97;
		cinUTMED50.Fuso = 33;
		
		cinWGS84.latit_gr = 36;
		cinWGS84.latit_pr = 51;
		cinWGS84.latit_sec = 36.409;
		
		cinWGS84.longit_gr = 14;
		cinWGS84.longit_pr = 40;
		cinWGS84.longit_sec = 34.523;	
		cinWGS84.est = true;
		
		cinUTMWGS84.N = 4079403.4;
		cinUTMWGS84.E = 471141.84;
		cinUTMWGS84.Fuso = 33;
		
		// Only the three geographic inputs go through gradi2decimale. The grid inputs have no
		// degree fields set, so they are skipped. These calls must come before the conversions
		// that read these objects.
		cu.gradi2decimale(cinRM40);
		cu.gradi2decimale(cinED50);
		cu.gradi2decimale(cinWGS84);
		
		// The first argument is the target type, one of the MainClassTest constants. GAUSS_BOAGA
		// converts the input to its own type.
		cordconv.ConvertFromGB(MainClassTest.GAUSS_BOAGA, cinGB, cout);
		
		System.out.println("ConvertFromDFL");
		System.out.println("Coordinate Gauss Boaga");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		System.out.println("");
		
		// For a geographic target, the block prints the sexagesimal parts, then Latitude and
		// Longitude, then est. Grid targets print N, E and, for UTM types, Fuso.
		cordconv.ConvertFromGB(MainClassTest.ROMA_40, cinGB, cout);
		
		System.out.println("Coordinate ROMA 40");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		cordconv.ConvertFromGB(MainClassTest.ED_50, cinGB, cout);
		
		System.out.println("Coordinate ED 50");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		
		System.out.println("");
		
		
		
		// UTM targets also print Fuso, so the zone chosen for the result can be checked against
		// the input point.
		cordconv.ConvertFromGB(MainClassTest.UTM_ED50, cinGB, cout);
		
		System.out.println("Coordinate ED50 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
		cordconv.ConvertFromGB(MainClassTest.WGS84, cinGB, cout);
		
		System.out.println("Coordinate WGS 84");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");			
				
		cordconv.ConvertFromGB(MainClassTest.UTM_WGS84, cinGB, cout);
		
		System.out.println("Coordinate WGS 84 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");	
		
		
		
		// Code 6 names a fixed zone in its label, "ED50 UTM(32)", unlike code 3. The printed Fuso
		// shows which zone the result carries.
		cordconv.ConvertFromGB(MainClassTest.ED_50_UTM_FUSO_32, cinGB, cout);
		
		System.out.println("Coordinate UTM32");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
		// The same seven targets in the same order, now starting from the ED50 UTM zone 33 input,
		// so each block can be compared with the matching one from the Gauss-Boaga run.
		cordconv.ConvertFromUTM(MainClassTest.GAUSS_BOAGA, cinUTMED50, cout);
		
		System.out.println("ConvertFromUTM");		
		System.out.println("Coordinate Gauss Boaga");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		System.out.println("");
		
		cordconv.ConvertFromUTM(MainClassTest.ROMA_40, cinUTMED50, cout);
		
		System.out.println("Coordinate ROMA 40");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		cordconv.ConvertFromUTM(MainClassTest.ED_50, cinUTMED50, cout);
		
		System.out.println("Coordinate ED 50");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		
		System.out.println("");
		
		
		
		// Converting UTM ED50 to its own type should return the input N and E, which gives a check
		// on the round trip.
		cordconv.ConvertFromUTM(MainClassTest.UTM_ED50, cinUTMED50, cout);
		
		System.out.println("Coordinate ED50 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
		cordconv.ConvertFromUTM(MainClassTest.WGS84, cinUTMED50, cout);
		
		System.out.println("Coordinate WGS 84");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");			
				
		cordconv.ConvertFromUTM(MainClassTest.UTM_WGS84, cinUTMED50, cout);
		
		System.out.println("Coordinate WGS 84 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");	
		
		
		
		cordconv.ConvertFromUTM(MainClassTest.ED_50_UTM_FUSO_32, cinUTMED50, cout);
		
		System.out.println("Coordinate UTM32");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
		// The third run starts from the WGS84 geographic input, with the target codes again in
		// order 0 to 6.
		cordconv.ConvertFromWGS(MainClassTest.GAUSS_BOAGA, cinWGS84, cout);
		
		System.out.println("ConvertFromWGS");		
		System.out.println("Coordinate Gauss Boaga");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		System.out.println("");
		
		cordconv.ConvertFromWGS(MainClassTest.ROMA_40, cinWGS84, cout);
		
		System.out.println("Coordinate ROMA 40");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		cordconv.ConvertFromWGS(MainClassTest.ED_50, cinWGS84, cout);
		
		System.out.println("Coordinate ED 50");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		
		System.out.println("");
		
		
		
		cordconv.ConvertFromWGS(MainClassTest.UTM_ED50, cinWGS84, cout);
		
		System.out.println("Coordinate ED50 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
		// Here the target equals the source type, so the printed degrees, minutes and seconds can
		// be compared directly with those set on cinWGS84.
		cordconv.ConvertFromWGS(MainClassTest.WGS84, cinWGS84, cout);
		
		System.out.println("Coordinate WGS 84");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");			
				
		cordconv.ConvertFromWGS(MainClassTest.UTM_WGS84, cinWGS84, cout);
		
		System.out.println("Coordinate WGS 84 UTM");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");	
		
		
		
		cordconv.ConvertFromWGS(MainClassTest.ED_50_UTM_FUSO_32, cinWGS84, cout);
		
		System.out.println("Coordinate UTM32");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println(cout.Fuso);
		System.out.println("");
		
        // From here on, the methods each handle one fixed pair of systems and take no target code;
        // each reads one prepared input and writes into cout.
        cordconv.GB_2_RM40( cinGB, cout);
		
		System.out.println("Coordinate RM40 (GB_2_RM40)");		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);		
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
        // Takes the Roma 40 geographic input, the reverse of the GB_2_RM40 call just above.
        cordconv.RM40_2_GB( cinRM40, cout);
		
		System.out.println("Coordinate GB (RM40_2_GB)");
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		System.out.println("");
		
		// This call and the next form a pair between Roma 40 and ED50 geographic coordinates, each
		// fed by its own sample input.
		cordconv.GeoRM40_2_ED50(cinRM40, cout);
	    
		System.out.println("Coordinate ED50 (GeoRM40_2_ED50)");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
	    
	    cordconv.GeoED50_2_RM40(cinED50, cout);
	    
	    System.out.println("Coordinate RM40 (GeoED50_2_RM40)");
	    System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		// Geo_2_Utm is the only call here with a boolean argument, and it is passed false. Its
		// effect is decided inside CoordConvert; the printed Fuso shows the zone it produced.
		cordconv.Geo_2_Utm(cinED50, false, cout);
		
		System.out.println("Coordinate UTMED50 (Geo_2_Utm)");		
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println("Fuso = "+ cout.Fuso);		
		System.out.println("");
		
		// This reverses the previous call, using the separate ED50 UTM sample, so its output can
		// be compared with the values set on cinED50.
		cordconv.Utm_2_Geo(cinUTMED50, cout);
		
		System.out.println("Coordinate ED50 (Utm_2_Geo)");
		
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		// This call and the next form a pair between ED50 and WGS84 geographic coordinates. Each
		// takes its own input, so the results can be compared with the other sample instead of
		// chained.
		cordconv.ED50_2_WGS84(cinED50, cout);
				
		System.out.println("Coordinate WGS 84 (ED50_2_WGS84)");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		cordconv.WGS84_2_ED50(cinWGS84, cout);
		
		System.out.println("Coordinate ED50 (WGS 84_2_ED50)");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		// WGS84 UTM to geographic, using the zone 33 input. The printed parts can be compared with
		// those set on cinWGS84.
		cordconv.Utm_2_Geo_WGS84(cinUTMWGS84, cout);
		
		System.out.println("Coordinate WGS 84 (Utm_2_GeoWGS84)");
		System.out.println(cout.latit_gr);
		System.out.println(cout.latit_pr);
		System.out.println(cout.latit_sec);
		
		System.out.println(cout.longit_gr);
		System.out.println(cout.longit_pr);
		System.out.println(cout.longit_sec);
		
		System.out.println("Latitude = " + cout.Latitude);
		System.out.println("Longitude = " +cout.Longitude);
		
		System.out.println("EST = " + cout.est);
		System.out.println("");
		
		// Unlike Geo_2_Utm, this method takes no boolean flag. The printed Fuso can be compared
		// with the zone 33 set on cinUTMWGS84.
		cordconv.Geo_2_Utm_WGS84(cinWGS84, cout);
				
		System.out.println("Coordinate UTM WGS84 (Geo_2_UtmWGS84)");		
		System.out.println("N = " + cout.N);
		System.out.println("E = " + cout.E);
		
		System.out.println("Fuso = "+ cout.Fuso);		
		System.out.println("");
	}

}
