package renvomex.nimble.coordconvert;

public class ConversionUtility 
{
  // funziona
public void decimale2gradi(GlobalCoordinates globCoord)
{
    
    // Degrees keep the sign; minutes and seconds come from the absolute remainder. Below one
    // degree the sign moves to the minutes, or to the seconds when the minutes are zero too.
    globCoord.latit_gr = (int) globCoord.Latitude;
    globCoord.latit_pr = (int) (60*Math.abs(globCoord.Latitude - globCoord.latit_gr));
    globCoord.latit_sec = 60*(60*Math.abs(globCoord.Latitude - globCoord.latit_gr) - globCoord.latit_pr);
    if(globCoord.Latitude < 0 && globCoord.latit_gr == 0)
    {
        if(globCoord.latit_pr > 0) globCoord.latit_pr = -globCoord.latit_pr;
        else globCoord.latit_sec = -globCoord.latit_sec;
    }
    
    globCoord.longit_gr = (int) globCoord.Longitude;
    globCoord.longit_pr = (int) (60*Math.abs(globCoord.Longitude - globCoord.longit_gr));
    globCoord.longit_sec = 60*(60*Math.abs(globCoord.Longitude - globCoord.longit_gr) - globCoord.longit_pr);
    if(globCoord.Longitude < 0 && globCoord.longit_gr == 0)
    {
        if(globCoord.longit_pr > 0) globCoord.longit_pr = -globCoord.longit_pr;
        else globCoord.longit_sec = -globCoord.longit_sec;
    }
    

}

// funziona
public void gradi2decimale(GlobalCoordinates globCoord)
{
      globCoord.Latitude = Math.abs(globCoord.latit_gr) + (Math.abs(globCoord.latit_pr) / 60.0) +  (Math.abs(globCoord.latit_sec) / 3600.0);
      globCoord.Longitude = Math.abs(globCoord.longit_gr) + (Math.abs(globCoord.longit_pr) / 60.0) +  (Math.abs(globCoord.longit_sec) / 3600.0); 
     if(globCoord.latit_gr < 0 || globCoord.latit_pr < 0 || globCoord.latit_sec < 0) globCoord.Latitude = -globCoord.Latitude;
     if(globCoord.longit_gr < 0 || globCoord.longit_pr < 0 || globCoord.longit_sec < 0) globCoord.Longitude =  -globCoord.Longitude; 
    
}
public void CARTtoGEO(double semiMajorAxis, double semiMinorAxis, CartesianCoordinates cart, GlobalCoordinates geoout)
{
    double e2, v,fi,fiv,app;


    // Starting at -1 makes the loop run at least once; it stops when latitude moves less than 4e-8
    // radians.
    fiv=-1.0; //funziona
    fi=0.0;
    // First eccentricity squared; a=6378137, b=6356752.314 gives about 0.00669438.
    e2=((semiMajorAxis*semiMajorAxis)-(semiMinorAxis*semiMinorAxis))/(semiMajorAxis*semiMajorAxis);
    // calcolo iterativo della latitudine fino a convergenza
    while(Math.abs(fi-fiv) > 0.00000004 )
      {
       app=fi;
       // Prime vertical radius at the current latitude estimate.
       v=semiMajorAxis/Math.sqrt(1 - (e2*Math.pow(Math.sin(fi),2)));
       fi = Math.atan( (cart.Z + ((e2*v*Math.sin(fi))) )/Math.sqrt((cart.X * cart.X) + (cart.Y * cart.Y)) );
       fiv=app;
      }
    geoout.Latitude =fi*180/Math.PI;
    // atan only covers -90..90, so the X<0 quadrants are shifted by 180 below.
    geoout.Longitude = (180/Math.PI) * Math.atan(cart.Y/cart.X);

    // mettendo valori assoluti in gradi e primi, 
    // bisogna considerare l'informazione est, ovest, nord, sud

   if (cart.X < 0 && cart.Y >= 0 ) geoout.Longitude = geoout.Longitude + 180;
   else   if (cart.X < 0 && cart.Y < 0 ) geoout.Longitude = geoout.Longitude - 180;

   // Output keeps magnitudes only; the hemisphere goes into est and nord.
   if(geoout.Longitude < 0)
   {
    geoout.Longitude=-geoout.Longitude;
    geoout.est=false; // è ovest
   }
   else
   {
    geoout.est=true;
   }
   if(geoout.Latitude < 0)
   {
    geoout.Latitude=-geoout.Latitude;
    geoout.nord=false; // è sud
   }
   else
   {
    geoout.nord=true;
   }
}

//funziona con -ovest e sud
public void GEOtoCART(double semiMajorAxis, double semiMinorAxis,GlobalCoordinates geo, CartesianCoordinates cartout)
{
   // The sign is applied to local copies, so geo keeps its magnitudes and can be passed again.
   double lat = geo.Latitude, lon = geo.Longitude;
   if(geo.est ==false) lon= -lon;
   if(geo.nord ==false) lat=-lat;
   double v,h,fi,la;
   double e2;
   // With zero height the result lies on the ellipsoid surface.
   h=0.0; // prova
   fi = lat*Math.PI/180;
   la = lon*Math.PI/180;
   e2=((semiMajorAxis*semiMajorAxis)-(semiMinorAxis*semiMinorAxis))/(semiMajorAxis*semiMajorAxis);
   v=semiMajorAxis/Math.sqrt(1 - (e2*Math.pow(Math.sin(fi),2)));
   cartout.X =(v+h) * Math.cos(fi) * Math.cos(la);
   cartout.Y =(v+h) * Math.cos(fi) *Math.sin(la);
   cartout.Z=((1-e2)*v+h) * Math.sin(fi);
  }
    
  
}
