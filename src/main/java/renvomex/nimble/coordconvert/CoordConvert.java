/*
 * Converts one point between the coordinate systems named in CoordinateTypes, using integer codes
 * for the source and the target. generalConvert picks a ConvertFrom method by source code, that
 * method picks a chain of pairwise steps by target code, and a successful result is then
 * range-checked by validateGeoCoord. Geographic chains pass through ED50: Gauss-Boaga reaches it
 * through Roma 40, and WGS84 through Cartesian coordinates. Grid outputs are projected from the
 * last geographic point. Every step reads and writes GlobalCoordinates objects, which keep
 * magnitudes plus nord/est flags, and hands the numeric work to the engine and utility fields.
 */
package renvomex.nimble.coordconvert;

public class CoordConvert {
	/**
	 * Single helper instances used by every conversion of this object; all numeric work below is
	 * delegated to these two.
	 */
	ConversionUtility utility = new ConversionUtility();
	ConversionEngine engine = new ConversionEngine();
	
	
	//**************************************************************************************************
	//			FUNZIONI DI CONVERSIONE ESPOSTE
	//**************************************************************************************************
		
	public void GB_2_RM40(GlobalCoordinates gb, GlobalCoordinates rm40)
	{
		engine.converti_Gauss2Mario(gb, rm40);
		// The engine may leave a signed longitude. It is stored as a magnitude with est carrying
		// the sign, so -0.5 becomes 0.5 with est false, before decimale2gradi runs.
		rm40.est = true;
		if (rm40.Longitude<0)
		{
			rm40.Longitude = -rm40.Longitude;
			rm40.est = false;
		}
		utility.decimale2gradi(rm40);
	}
	public void RM40_2_GB(GlobalCoordinates rm40,GlobalCoordinates gboaga)
	{			
		// Rebuilds decimal degrees from the d/m/s fields, so 41° 54' 36" gives 41 + 0.9 + 0.01 =
		// 41.91. Degrees use their magnitude, only est restores a sign, and nord is not read.
		double latm = Math.abs(rm40.latit_gr) + rm40.latit_pr/60. + rm40.latit_sec/3600.;
		double lonm = Math.abs(rm40.longit_gr) + rm40.longit_pr/60. + rm40.longit_sec/3600.;
		if (rm40.est == false)
			lonm = -lonm;
			
		engine.mario2gauss_gamma(latm, lonm, gboaga);
	}
	
	
	public void GB_2_ED50(GlobalCoordinates gbin,GlobalCoordinates ed50)
	{
		// Chains through a scratch Roma 40 point: GB_2_RM40 fills it, then GeoRM40_2_ED50 reads
		// it.
		GlobalCoordinates rm40 = new GlobalCoordinates();		
		GB_2_RM40(gbin,rm40);
		GeoRM40_2_ED50(rm40,ed50);
	}
		
	public void GeoRM40_2_ED50(GlobalCoordinates georm40, GlobalCoordinates geoed50){
		// ed50_ita also serves GeoED50_2_RM40, which passes ksgn -1; this argument is the only
		// difference between the two calls.
		int ksgn = 1;
		engine.ed50_ita(ksgn, georm40, geoed50);
		utility.gradi2decimale(geoed50);
	}
	
	public void GeoED50_2_RM40(GlobalCoordinates geoed50, GlobalCoordinates rm40)
	{
		int ksgn = -1;
		engine.ed50_ita(ksgn,geoed50,rm40);
		utility.gradi2decimale(rm40);
	}
	
	public void ED50_2_GB(GlobalCoordinates ed50,GlobalCoordinates gb)
	{
		GlobalCoordinates rm40 = new GlobalCoordinates();
		GeoED50_2_RM40(ed50,rm40);
		// RM40_2_GB takes its input from the d/m/s fields and est of the scratch point, not from
		// its decimal values.
		RM40_2_GB(rm40,gb);
		rm40 = null;	
	}

	public void Utm_2_Geo(GlobalCoordinates utm_in,GlobalCoordinates geo_o)
	{
		engine.utmgeo(utm_in, geo_o);
		utility.gradi2decimale(geo_o);
	}
	
	public void Geo_2_Utm(GlobalCoordinates  geo, boolean fix32, GlobalCoordinates utm)
	{
		// nord is copied before the engine runs; fix32 chooses geoutm32 over geoutm.
		utm.nord = geo.nord;
		if (!fix32)
			engine.geoutm(geo,utm);
		else
			engine.geoutm32(geo, utm);
	}
	
	public void ED50_2_WGS84(GlobalCoordinates ed50, GlobalCoordinates wgs84_o)
	{
		// Scratch Cartesian points: carts holds the ED50 form built from the input, cartt the
		// WGS84 form converted from it.
		CartesianCoordinates cartt = new CartesianCoordinates();
		CartesianCoordinates carts = new CartesianCoordinates();
		
		// Semi-major (a) and semi-minor (b) axes in metres of the WGS84 ellipsoid and of the
		// ellipsoid used for ED50.
		double aWGS84 = 6378137.0;
		double bWGS84 = 6356752.314;
		double aED50 = 6378388.0;
		double bED50 = 6356912.000;
		
		
			
		// G E O G R A F I C HE  -->  C A R T E S I A N E  ( ED50 )
		utility.GEOtoCART(aED50, bED50, ed50, carts);
				
		// CONVERSIONE C A R TESIANE  ( ED50 -->   WGS84 )
		engine.CARTED50toCARTWGS84(carts, cartt);
			
		// C A R T E S I A N E   WGS84 --> G E O G R A F I C HE  ( WGS84 )
		utility.CARTtoGEO(aWGS84, bWGS84, cartt, wgs84_o);
			
		// Latitude is clamped to [-90, 90], and a longitude above 360 loses one turn, so 365
		// becomes 5.
		if (wgs84_o.Latitude > 90.)
			wgs84_o.Latitude = 90.0;
		else if (wgs84_o.Latitude < -90.)
			wgs84_o.Latitude = -90.0;
	
		if (wgs84_o.Longitude > 360.)
			wgs84_o.Longitude = wgs84_o.Longitude - 360.;
	
		// CARTtoGEO has already set nord and est from the signs and returned magnitudes, so the
		// flags are changed here only for a value that is still negative or above 180.
		if (wgs84_o.Latitude < 0)
		{
			wgs84_o.Latitude = -wgs84_o.Latitude;
			wgs84_o.nord = false;
		}
	
		// Longitudes in (180, 360] fold to a western magnitude, so 350 becomes 10 with est false.
		if (wgs84_o.Longitude > 180.)
		{
			wgs84_o.Longitude = 360.-wgs84_o.Longitude;
			wgs84_o.est = false;
		}
		
		// Runs last, so it sees the final magnitudes and flags.
		utility.decimale2gradi(wgs84_o);
		
		cartt = null;
		carts = null;
	}
	
	
	public void ED50_2_WGS84_1(GlobalCoordinates ed50, GlobalCoordinates wgs84_o)
	{
		// Uses the engine's ed50_wgs84 shift instead of the Cartesian steps; wgs only receives
		// that shift.
		GlobalCoordinates wgs = new GlobalCoordinates();		
		double latWGS;
		double lonWGS;
		
		double latED = Math.abs(ed50.latit_gr) + ed50.latit_pr/60. + ed50.latit_sec/3600.;
		double lonED = Math.abs(ed50.longit_gr) + ed50.longit_pr/60. + ed50.longit_sec/3600.;
		
		// Southern latitudes become negative, while western longitudes become 360 - lon, so 10 W
		// gives 350 and the value stays in [0, 360).
		if (ed50.nord == false)
			latED = -latED;
		if (ed50.est == false)
			lonED = 360.- lonED;
		
		engine.ed50_wgs84(latED, lonED, wgs);
		
		// The engine's Latitude and Longitude are added as arc seconds, so a shift of 3.6 adds
		// 0.001 degree.
		latWGS = latED + wgs.Latitude/3600.;
		lonWGS = lonED + wgs.Longitude/3600.;
		
		// Same clamp, wrap and fold as ED50_2_WGS84, but both flags are set in every branch.
		if (latWGS > 90.)
			latWGS = 90.0;
		else if (latWGS < -90.)
			latWGS = -90.0;
	
		if (lonWGS > 360.)
			lonWGS = lonWGS - 360.;
	
		if (latWGS < 0)
		{
			latWGS = -latWGS;
			wgs84_o.nord = false;
		}
		else 
			wgs84_o.nord = true;
	
		if (lonWGS > 180.)
		{
			lonWGS = 360.0 - lonWGS;
			wgs84_o.est = false;
		}
		else
			wgs84_o.est = true;
	
		wgs84_o.Latitude = latWGS;
		wgs84_o.Longitude = lonWGS;
		
		utility.decimale2gradi(wgs84_o);
		
		wgs = null;
	}
	
	
	public void WGS84_2_ED50(GlobalCoordinates wgs84, GlobalCoordinates ed50_o)
	{
		// Scratch Cartesian points: carts holds the WGS84 form, cartt the ED50 form.
		CartesianCoordinates cartt = new CartesianCoordinates();
		CartesianCoordinates carts = new CartesianCoordinates();
		
		double aWGS84 = 6378137.000;
		double bWGS84 = 6356752.314;
		double aED50 = 6378388.000;
		double bED50 = 6356912.000;
		
		// G E O G R A F I C HE  -->  C A R T E S I A N E  ( WGS84 )
		utility.GEOtoCART(aWGS84, bWGS84, wgs84, carts);
		
		
		// CONVERSIONE C A R TESIANE (WGS84  -->   ED50 )
		engine.CARTWGS84toCARTED50(carts, cartt);
		
		
		// C A R T E S I A N E   ED50 --> G E O G R A F I C HE  ( ED50 )
		utility.CARTtoGEO(aED50, bED50, cartt, ed50_o);
		
		// Both values lose one turn if above 360; a negative latitude or a longitude above 180 is
		// then folded with its flag.
		if (ed50_o.Latitude > 360.)
			ed50_o.Latitude = ed50_o.Latitude - 360.;
		if (ed50_o.Longitude > 360.)
			ed50_o.Longitude = ed50_o.Longitude - 360.;

		// As in ED50_2_WGS84, CARTtoGEO has already set nord and est.
		if (ed50_o.Latitude < 0)
		{
			ed50_o.Latitude = -ed50_o.Latitude;
			ed50_o.nord = false;
		}

		if (ed50_o.Longitude > 180.)
		{
			ed50_o.Longitude = 360. - ed50_o.Longitude;
			ed50_o.est = false;
		}
		
		utility.decimale2gradi(ed50_o);
		
		cartt = null;
		carts = null;
	}



	public void WGS84_2_ED50_1(GlobalCoordinates wgs84, GlobalCoordinates ed50_o)
	{
		GlobalCoordinates ed = new GlobalCoordinates();
		double latWGS = Math.abs(wgs84.latit_gr) + wgs84.latit_pr/60. + wgs84.latit_sec/3600.;
		double lonWGS = Math.abs(wgs84.longit_gr) + wgs84.longit_pr/60. + wgs84.longit_sec/3600.;
		
		double latED;
		double lonED;
		
		if (wgs84.nord == false)
			latWGS = -latWGS;
		if (wgs84.est == false)
			lonWGS = 360.- lonWGS;
		
		engine.ed50_wgs84(latWGS, lonWGS, ed);
		
		// Same shift as ED50_2_WGS84_1, but computed at the WGS84 point and subtracted, so 3.6
		// seconds removes 0.001 degree.
		latED = latWGS - ed.Latitude/3600.;
		lonED = lonWGS - ed.Longitude/3600.;
		
		if (latED > 360.)
			latED = latED - 360.;
		if (lonED > 360.)
			lonED = lonED - 360.;

		// Both flags are rewritten in every branch, so earlier values in ed50_o do not survive.
		if (latED < 0)
		{
			latED = -latED;
			ed50_o.nord = false;
		}
		else 
			ed50_o.nord = true;

		if (lonED > 180.)
		{
			lonED = 360. - lonED;
			ed50_o.est = false;
		}
		else
			ed50_o.est = true;

		
		ed50_o.Latitude = latED;
		ed50_o.Longitude = lonED;
		
		utility.decimale2gradi(ed50_o);
		
		ed = null;
	}
	
	
	public void Geo_2_Utm_WGS84(GlobalCoordinates geo, GlobalCoordinates utm)
	{
		// nord and est follow the input's; nord is set before the engine, which reads it to
		// choose the false northing.
		utm.nord = geo.nord;
		utm.est = geo.est;
		
		engine.geoutm_wgs84(geo, utm);

	}
	
	
	public void Utm_2_Geo_WGS84(GlobalCoordinates utm, GlobalCoordinates wgs)
	{
		// gradi2decimale runs on the engine's geographic result before it is returned to callers.
		engine.utmgeo_wgs84(utm, wgs);
		
		utility.gradi2decimale(wgs);
	}	
	
	
	public void Geo_2_Utm_WGS84_fixed(GlobalCoordinates geo, GlobalCoordinates utm, int fixedZone)
	{
		// Only nord is copied; the zone comes from fixedZone, and gradi2decimale then runs on the
		// grid result.
		utm.nord = geo.nord;
			
		engine.geoutm_wgs84_fixedZone(geo, utm, fixedZone);
		
		utility.gradi2decimale(utm);
	}
	
	
	public boolean ConvertFromGB(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{
		// Scratch points for two-step chains; inter_data1 holds the WGS84 point that feeds the
		// WGS84 UTM projection.
		GlobalCoordinates inter_data = new GlobalCoordinates();
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;
		
		// An unknown target code leaves out_data untouched and returns false.
		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA:
				// Identity copies only the grid fields and flags; the other fields of out_data
				// keep their previous values.
				out_data.E = in_data.E;
				out_data.N = in_data.N;
				out_data.Fuso = in_data.Fuso;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
				break;

			case CoordinateTypes.ROMA_40: 
				GB_2_RM40(in_data,out_data);
				// Geographic targets get a final gradi2decimale after their chain; grid targets do
				// not.
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.ED_50:
				GB_2_ED50(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;

			case CoordinateTypes.WGS84:
				GB_2_ED50(in_data,inter_data);
				ED50_2_WGS84(inter_data,out_data);		
				utility.gradi2decimale(out_data);
				break;

			case CoordinateTypes.ED_50_UTM_FUSO_32:
				GB_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,true,out_data);
				break;

			case CoordinateTypes.UTM_ED50:
				GB_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,false,out_data);
				break;

			case CoordinateTypes.UTM_WGS84:
				GB_2_ED50(in_data,inter_data);
				ED50_2_WGS84(inter_data,inter_data1);
				Geo_2_Utm_WGS84(inter_data1,out_data);
				break;
			
		 	default:
		 		status = false;
		}
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	public boolean ConvertFromRM40(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{
		GlobalCoordinates inter_data = new GlobalCoordinates();
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;

		// Input may be d/m/s or decimal. If Latitude or Longitude is zero, the d/m/s fields are
		// taken as input; otherwise the decimal values are used, and a negative longitude is
		// stored as a magnitude with est false, so -3.5 becomes 3.5. This changes the caller's
		// in_data, and a positive longitude leaves est as it was.
		if ((in_data.Latitude == 0) || (in_data.Longitude == 0))
			utility.gradi2decimale(in_data);
		else
		{
			if (in_data.Longitude < 0)
			{
				in_data.est = false;
				in_data.Longitude = -in_data.Longitude;
			}
			utility.decimale2gradi(in_data);
		}
		
		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA: 
				// RM40_2_GB reads the d/m/s fields and est, not Latitude or Longitude.
				RM40_2_GB(in_data,out_data);
				break;
				 
			case CoordinateTypes.ROMA_40: 
				// Identity conversion copies the decimal and d/m/s values and the hemisphere flags.
				out_data.Latitude = in_data.Latitude;
			 	out_data.latit_gr = in_data.latit_gr;
			 	out_data.latit_pr = in_data.latit_pr;
			 	out_data.latit_sec = in_data.latit_sec;
			 	out_data.Longitude = in_data.Longitude;
			 	out_data.longit_gr = in_data.longit_gr;
			 	out_data.longit_pr = in_data.longit_pr;
			 	out_data.longit_sec = in_data.longit_sec;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
				break;
				 	
			case CoordinateTypes.ED_50:
			 	GeoRM40_2_ED50(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.WGS84:
				GeoRM40_2_ED50(in_data,inter_data);
				ED50_2_WGS84(inter_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.ED_50_UTM_FUSO_32:
				GeoRM40_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,true,out_data);
				break;
			
			case CoordinateTypes.UTM_ED50: 
				GeoRM40_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,false,out_data);
				break;
			
			case CoordinateTypes.UTM_WGS84:
				GeoRM40_2_ED50(in_data,inter_data);
				ED50_2_WGS84(inter_data,inter_data1);
				Geo_2_Utm_WGS84(inter_data1,out_data);
				break;

			default:
		 		status = false;
		}
		
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	
	public boolean ConvertFromUTM(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{
		GlobalCoordinates inter_data = new GlobalCoordinates();		
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;

		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA: 
				// Utm_2_Geo yields the ED50 geographic point that every non-identity target here
				// starts from.
				Utm_2_Geo(in_data,inter_data);
				ED50_2_GB(inter_data,out_data);
			 	break;
				 
			case CoordinateTypes.ROMA_40: 
				Utm_2_Geo(in_data,inter_data);
				GeoED50_2_RM40(inter_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			 	
			case CoordinateTypes.ED_50:
				Utm_2_Geo(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.WGS84:
				Utm_2_Geo(in_data,inter_data);
				ED50_2_WGS84(inter_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.ED_50_UTM_FUSO_32:
				Utm_2_Geo(in_data,inter_data);
				Geo_2_Utm(inter_data,true,out_data);
				break;
			
			case CoordinateTypes.UTM_ED50: 
				out_data.E = in_data.E;
				out_data.N = in_data.N;
				out_data.Fuso = in_data.Fuso;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
				break;
			
			case CoordinateTypes.UTM_WGS84:
				Utm_2_Geo(in_data,inter_data);
				ED50_2_WGS84(inter_data,inter_data1);
				Geo_2_Utm_WGS84(inter_data1,out_data);
				break;

			default:
		 		status = false;
		}
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	public boolean ConvertFromED50(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{
		GlobalCoordinates inter_data = new GlobalCoordinates();
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;
		
		// Same input normalisation as ConvertFromRM40: zero Latitude or Longitude means d/m/s
		// input, otherwise decimal input with negative longitude folded into est.
		if ((in_data.Latitude == 0) || (in_data.Longitude == 0))
			utility.gradi2decimale(in_data);
		else
		{
			if (in_data.Longitude < 0)
			{
				in_data.est = false;
				in_data.Longitude = -in_data.Longitude;
			}
			utility.decimale2gradi(in_data);
		}
		
		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA: 
				ED50_2_GB(in_data,out_data);
				break;

			case CoordinateTypes.ROMA_40: 
				GeoED50_2_RM40(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;				 
			
			case CoordinateTypes.ED_50: 
				out_data.Latitude = in_data.Latitude;
			 	out_data.latit_gr = in_data.latit_gr;
			 	out_data.latit_pr = in_data.latit_pr;
			 	out_data.latit_sec = in_data.latit_sec;
			 	out_data.Longitude = in_data.Longitude;
			 	out_data.longit_gr = in_data.longit_gr;
			 	out_data.longit_pr = in_data.longit_pr;
			 	out_data.longit_sec = in_data.longit_sec;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
				break;
				 	
			case CoordinateTypes.UTM_ED50: 
				Geo_2_Utm(in_data,false,out_data);
				break;

			case CoordinateTypes.WGS84: 
				ED50_2_WGS84(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;

			case CoordinateTypes.UTM_WGS84:
				ED50_2_WGS84(in_data,inter_data);
				Geo_2_Utm_WGS84(inter_data,out_data);
				break;

			case CoordinateTypes.ED_50_UTM_FUSO_32: 
				Geo_2_Utm(in_data,true,out_data);
				break;

			default:
		 		status = false;
		}
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	public boolean ConvertFromWGS(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{
		// Targets other than the identity and the WGS84 grid first reach ED50 through the
		// Cartesian WGS84_2_ED50, not the _1 variant.
		GlobalCoordinates inter_data = new GlobalCoordinates();
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;
		
		if ((in_data.Latitude == 0) || (in_data.Longitude == 0))
			utility.gradi2decimale(in_data);
		else
		{
			if (in_data.Longitude < 0)
			{
				in_data.est = false;
				in_data.Longitude = -in_data.Longitude;
			}
			utility.decimale2gradi(in_data);
		}
		
		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA: 
				// After the Cartesian step, the ED50 point follows the same paths as in
				// ConvertFromED50.
				WGS84_2_ED50(in_data,inter_data);
				ED50_2_GB(inter_data,out_data);
				break;

			case CoordinateTypes.ROMA_40: 
				WGS84_2_ED50(in_data,inter_data);
				GeoED50_2_RM40(inter_data,out_data);
				utility.gradi2decimale(out_data);
				break;
			
			case CoordinateTypes.ED_50: 
				WGS84_2_ED50(in_data,out_data);
				utility.gradi2decimale(out_data);
				break;

			case CoordinateTypes.UTM_ED50: 
				WGS84_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,false,out_data);
				break;

			case CoordinateTypes.WGS84: 
				out_data.Latitude = in_data.Latitude;
			 	out_data.latit_gr = in_data.latit_gr;
			 	out_data.latit_pr = in_data.latit_pr;
			 	out_data.latit_sec = in_data.latit_sec;
			 	out_data.Longitude = in_data.Longitude;
			 	out_data.longit_gr = in_data.longit_gr;
			 	out_data.longit_pr = in_data.longit_pr;
			 	out_data.longit_sec = in_data.longit_sec;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
				break;

			case CoordinateTypes.UTM_WGS84:
				Geo_2_Utm_WGS84(in_data,out_data);
				break;

			case CoordinateTypes.ED_50_UTM_FUSO_32: 
				WGS84_2_ED50(in_data,inter_data);
				Geo_2_Utm(inter_data,true,out_data);
				break;

			default:
		 		status = false;
		}
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	public boolean ConvertFromWGSUTM(int CoordType,GlobalCoordinates in_data,GlobalCoordinates out_data)
	{	
		GlobalCoordinates inter_data = new GlobalCoordinates();
		GlobalCoordinates inter_data1 = new GlobalCoordinates();
		boolean status = true;
		
		// Utm_2_Geo_WGS84 gives the WGS84 point; ED50-based targets then take WGS84_2_ED50, with
		// inter_data1 holding the ED50 point.
		switch(CoordType)
		{
			case CoordinateTypes.GAUSS_BOAGA: 
				Utm_2_Geo_WGS84(in_data,inter_data);
				WGS84_2_ED50(inter_data,inter_data1);
				ED50_2_GB(inter_data1,out_data);
				break;
				 
			case CoordinateTypes.ROMA_40: 
				Utm_2_Geo_WGS84(in_data, inter_data);
				WGS84_2_ED50(inter_data, inter_data1);
				GeoED50_2_RM40(inter_data1,out_data);
				utility.gradi2decimale(out_data);
			 	break;
			
			case CoordinateTypes.ED_50: 
				Utm_2_Geo_WGS84(in_data, inter_data);
				WGS84_2_ED50(inter_data, out_data);
				utility.gradi2decimale(out_data);
			 	break;
				 	
			case CoordinateTypes.UTM_ED50: 
				Utm_2_Geo_WGS84(in_data, inter_data);
				WGS84_2_ED50(inter_data, inter_data1);
				Geo_2_Utm(inter_data1,false,out_data);
				break;
				 
			case CoordinateTypes.WGS84: 
				Utm_2_Geo_WGS84(in_data, out_data);
				utility.gradi2decimale(out_data);
			 	break;
				 	
			case CoordinateTypes.UTM_WGS84: 
				out_data.E = in_data.E;
				out_data.N = in_data.N;
				out_data.Fuso = in_data.Fuso;
				out_data.est = in_data.est;
				out_data.nord = in_data.nord;
			 	break;

			case CoordinateTypes.ED_50_UTM_FUSO_32: 
				Utm_2_Geo_WGS84(in_data,inter_data);
				WGS84_2_ED50(inter_data,inter_data1);
				Geo_2_Utm(inter_data1,true,out_data);
			 	break;
			
			default:
		 		status = false;
		}
		inter_data = null;
		inter_data1 = null;
		return status;
	}
	
	
	public  boolean generalConvert(int inCoordType,GlobalCoordinates in_data,int outCoordType,GlobalCoordinates out_data)			
	{
		boolean status = false;
		
		// The fixed zone 32 source shares ConvertFromUTM with the UTM ED50 source. out_data is
		// checked only when the conversion reported success.
		switch(inCoordType)
		 {
		 	case CoordinateTypes.GAUSS_BOAGA:
		 		status = ConvertFromGB(outCoordType,in_data,out_data);
		 		break;
		 		
		 	case CoordinateTypes.ROMA_40: 
		 		status = ConvertFromRM40(outCoordType,in_data,out_data);
		 		break;
		 	
		 	case CoordinateTypes.ED_50:  
		 		status = ConvertFromED50(outCoordType,in_data,out_data);
		 		break;
		 		
		 	case CoordinateTypes.UTM_ED50: 
		 		status = ConvertFromUTM(outCoordType,in_data,out_data);
		 		break;
		 		
		 	case CoordinateTypes.WGS84:
		 		status = ConvertFromWGS(outCoordType,in_data,out_data);
		 		break;
		 	
		 	case CoordinateTypes.UTM_WGS84:
				status = ConvertFromWGSUTM(outCoordType,in_data,out_data);
		 		break;
		 		
		 	case CoordinateTypes.ED_50_UTM_FUSO_32: 
		 		status = ConvertFromUTM(outCoordType,in_data,out_data);
		 		break;
		 	
		 	default:
		 		status = false;
		 }
		 if (status == false)
			 return false;
		 else
			 return validateGeoCoord(out_data, outCoordType);
	}
	
	private boolean validateGeoCoord(GlobalCoordinates coordData, int coordType)
	{
		// Geographic targets are checked on their d/m/s fields: latitude degrees in [0, 90],
		// longitude degrees in [0, 180], and minutes and seconds in [0, 60], so 91° fails. Any
		// other code, Gauss-Boaga included, is checked as a grid point with E and N in [0,
		// 45000000] and Fuso in [0, 60]. A failed check zeroes the checked fields and returns
		// false.
		if ((coordType == CoordinateTypes.ROMA_40)||(coordType == CoordinateTypes.ED_50)||(coordType == CoordinateTypes.WGS84))
		{
			if ((coordData.latit_gr < 0) || (coordData.latit_gr > 90) ||
				(coordData.latit_pr < 0) || (coordData.latit_pr > 60) ||
				(coordData.latit_sec < 0) || (coordData.latit_sec > 60) ||
				(coordData.longit_gr < 0) || (coordData.longit_gr > 180) ||			
				(coordData.longit_pr < 0) || (coordData.longit_pr > 60) ||
				(coordData.longit_sec < 0) || (coordData.longit_sec > 60))
			{
				coordData.latit_gr = 0;      /* GR x LATITUDINE            */
				coordData.latit_pr = 0;      /* ' LATITUDINE               */
				coordData.latit_sec = 0;     /* "LATITUDINE                */
				coordData.longit_gr = 0;     /* GR x LONGITUDINE           */
				coordData.longit_pr = 0;    /* ' LONGITUDINE                */
				coordData.longit_sec = 0;    /* "  LONGITUDINE              */
				coordData.Latitude = 0;
				coordData.Longitude = 0;
				return false;
			}
			else
				return true;
		}
		else
		{
			if ((coordData.E < 0) || (coordData.E > 45000000) ||
					(coordData.N < 0) || (coordData.N > 45000000) ||
					(coordData.Fuso < 0) || (coordData.Fuso > 60))
					{
						coordData.N = 0;           /* NORD UTM                   */
						coordData.E = 0;           /* EST UTM                    */
						coordData.Fuso = 0;        /* FUSO UTM                   */
						return false;
					}
					else
						return true;
		}
	}
	
	//**************************************************************************************************
	
	private interface CoordinateTypes
	{
		/**
		 * Codes passed as inCoordType and outCoordType; a code not matched by a switch makes the
		 * conversion return false.
		 */
		int UNDEFINED_COORD_TYPE = -1;
		int GAUSS_BOAGA = 0;
		int ROMA_40 = 1;
		int ED_50 = 2;
		int UTM_ED50 = 3;
		int WGS84 = 4;
		int UTM_WGS84 = 5;
		int ED_50_UTM_FUSO_32 = 6;
		
		/**
		 * Labels are offset by one from the codes, with index 0 being UNDEFINED, so code c has its
		 * label at c + 1: WGS84 = 4 gives index 5.
		 */
		String[] StrNimbleCoordinateType = 
			{"UNDEFINED","G. BOAGA","ROMA 40","ED 50","ED50 UTM","WGS84","WGS84 UTM","ED50 UTM(32)"};
		
	}
}
