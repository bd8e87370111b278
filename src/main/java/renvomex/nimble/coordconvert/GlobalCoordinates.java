/*
 * Mutable point holder with d/m/s and decimal geographic fields, nord/est hemisphere flags, and N,
 * E, Fuso grid values; numbers start at zero and flags true.
 */
package renvomex.nimble.coordconvert;

public class GlobalCoordinates {

	public double latit_gr= 0.0;			
	public double latit_pr= 0.0;       	
	public double latit_sec= 0.0;      
	public double longit_gr= 0.0;      
	public double longit_pr= 0.0;
	public double longit_sec= 0.0;
	public boolean est=true;
	public boolean nord=true;
	public double Latitude = 0.0;
	public double Longitude = 0.0;
	public double N= 0.0;                  
	public double E= 0.0;    
	public int Fuso= 0;
	public double gamma = 0.0;
	public double m = 0.0;
	
}
