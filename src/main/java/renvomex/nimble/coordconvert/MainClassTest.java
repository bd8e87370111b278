/*
 * Takes one hard-coded WGS84 point given in degrees, minutes and seconds and passes it through
 * generalConvert to each target type code from 0 to 6 in turn. Each pass prints every grid and
 * geographic field of the result. The int constants serve as the type codes and also as indexes
 * into StrNimbleCoordinateType.
 */
package renvomex.nimble.coordconvert;

public class MainClassTest 
{
	/**
	 * -1 lies outside both the loop range and the label array, so this code is never converted or
	 * printed here.
	 */
	public static final int UNDEFINED_COORD_TYPE = -1;
	public static final int GAUSS_BOAGA = 0;
	public static final int ROMA_40 = 1;
	public static final int ED_50 = 2;
	public static final int UTM_ED50 = 3;
	public static final int WGS84 = 4;
	public static final int UTM_WGS84 = 5;
	public static final int ED_50_UTM_FUSO_32 = 6;
	
	/**
	 * Entry i labels type code i, so the order must match the constants. For example, index 3
	 * prints "ED50 UTM" for UTM_ED50.
	 */
	public static final String[] StrNimbleCoordinateType = {"G. BOAGA", "ROMA 40", "ED 50", "ED50 UTM", "WGS84","WGS84 UTM", "ED50 UTM(32)"};
	
	public static void main(String[] args) 
	{
		CoordConvert cordconv = new CoordConvert();
		
		ConversionUtility cu = new ConversionUtility();
		
		// Seleziona Coordinate
		GlobalCoordinates inCoord = new GlobalCoordinates();
		
		inCoord.latit_gr = 45; //WGS
		inCoord.latit_pr = 4;
		inCoord.latit_sec = 50.69;
		
		inCoord.longit_gr = 7; //WGS
		inCoord.longit_pr = 46;
		inCoord.longit_sec = 3.568;		
		
		int inCoordType = WGS84;
		
		// Runs once, after the degree, minute and second fields are set and before any conversion
		// reads inCoord.
		cu.gradi2decimale(inCoord);
		
		int indexCoord;
		// The bound is inclusive and uses the highest code, 6, which is also the last valid label
		// index.
		for (indexCoord = 0; indexCoord <= ED_50_UTM_FUSO_32; indexCoord++)
		{
			// A new output object on each pass keeps fields written for one target from showing up
			// in the next printout.
			GlobalCoordinates outCoord = new GlobalCoordinates();
			
			System.out.println("COORDINATE TIPO: " + StrNimbleCoordinateType[indexCoord]);
			
			cordconv.generalConvert(inCoordType, inCoord, indexCoord, outCoord);
			
			System.out.println("Coordinate Piane");
			System.out.println("N = " + outCoord.N);
			System.out.println("E = " + outCoord.E);
			System.out.println("ZONE = " + outCoord.Fuso);
			System.out.println("GAMMA = " + outCoord.gamma);
			
			System.out.println("Coordinate Sferiche");
			
			System.out.println(outCoord.latit_gr);
			System.out.println(outCoord.latit_pr);
			System.out.println(outCoord.latit_sec);
			
			System.out.println(outCoord.longit_gr);
			System.out.println(outCoord.longit_pr);
			System.out.println(outCoord.longit_sec);			
			
			System.out.println("Latitude = " + outCoord.Latitude);
			System.out.println("Longitude = " + outCoord.Longitude);
			
			System.out.println("EST = " + outCoord.est);
			
			System.out.println("");
			
			outCoord = null;
		}		
		
	}
}
