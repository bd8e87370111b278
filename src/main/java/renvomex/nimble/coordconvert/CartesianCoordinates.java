package renvomex.nimble.coordconvert;

//il lettore deve anche dare l'informazione se le latitudini sono nord o sud e

//la specifica delle loungitudini per ovest o est.


public class CartesianCoordinates
{
    /**
     * Same length unit as the semi-axes passed to ConversionUtility.
     */
    public double X=0.0;
    public double Y=0.0;
    public double Z=0.0;
}
