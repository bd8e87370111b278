/*
 * Holds two public, freely mutable double fields, fi and lambda, with no methods or checks and
 * default values of 0.0.
 */
package renvomex.nimble.coordconvert.system;

//Costanti, coefficienti e strutture                                     
//===========================================================================

public class GeoDatum {

  /*Geographic Datum */
  //===========================================================================
  public double fi;
  public double lambda;
}
