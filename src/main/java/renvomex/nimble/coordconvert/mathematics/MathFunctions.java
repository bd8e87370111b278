package renvomex.nimble.coordconvert.mathematics;

//Costanti, coefficienti e strutture                                     
//===========================================================================  
public class MathFunctions {

    //Dichiarazioni funzioni  
    //===========================================================================  

    /** Seno iperbolico */
    public double HSin(double arg){
        // Becomes infinite once |arg| exceeds about 709.8, where Math.exp overflows.
        return (Math.exp(arg)-Math.exp(- arg))/2;
    }

    /** Tangente iperbolica */
    public double HTan(double arg){
        // For |arg| above about 710 both terms overflow to infinity and the ratio is NaN, not plus
        // or minus one.
        return (Math.exp(arg) - Math.exp(-arg)) / (Math.exp(arg) + Math.exp(-arg));
    }

    /** Arco seno iperbolico */
    public double AsinHm(double x){
        return Math.log(x + Math.sqrt(x * x + 1));
    }

    /** Coseno di un angolo espresso in gradi */
    public double Dcosd(double fi){
        return Math.cos(DEG_TO_RAD * fi);
    }

    /** Tangente di un angolo espresso in gradi */
    public double Dtand(double fi){
        return Math.tan(DEG_TO_RAD * fi);
    }

    /** Arco tangente di un numero, risultato in gradi */
    public double Datand(double arg){
        return RAD_TO_DEG * Math.atan(arg);
    }

    /** Seno di un angolo espresso in gradi */
    public double Dsind(double fi){
        return Math.sin(DEG_TO_RAD * fi);
    }

    /** Arco tangente di arg1/arg2 con quadrante, risultato in gradi */
    public double Datan2d(double arg1, double arg2){
        return RAD_TO_DEG * Math.atan2(arg1, arg2);
    }

    /** Arco seno iperbolico */
    public double Dasinh(double arg){
        return Math.log(arg + Math.sqrt(arg * arg + 1));
    }

    /**
     * Degrees per radian, 180/pi to about ten significant digits, so results differ slightly from
     * Math.toDegrees.
     */
    private final double RAD_TO_DEG = 57.29577951;
    /**
     * Radians per degree, pi/180 to about ten significant digits.
     */
    private final double DEG_TO_RAD = 0.0174532925;
}
