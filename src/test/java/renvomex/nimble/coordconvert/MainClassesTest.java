package renvomex.nimble.coordconvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Runs each console program and reads one figure of its last section against the reference points. */
public class MainClassesTest {

    private static String run(Runnable program) {
        PrintStream saved = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            program.run();
        } finally {
            System.setOut(saved);
        }
        return captured.toString();
    }

    /** The number after the first "label = " that follows the section title. */
    private static double figure(String output, String section, String label) {
        int start = output.indexOf(section);
        assertTrue(section, start >= 0);
        int at = output.indexOf(label + " = ", start) + label.length() + 3;
        return Double.parseDouble(output.substring(at, output.indexOf('\n', at)).trim());
    }

    @Test
    public void mainClassTestConvertsTurinToEveryType() {
        String out = run(() -> MainClassTest.main(new String[0]));
        // ED50 UTM zone 32 of P1, through a datum change: 15 m.
        assertEquals(403090.9, figure(out, "COORDINATE TIPO: ED50 UTM(32)", "E"), 15);
    }

    @Test
    public void mainClassTest1RunsEveryRoutine() {
        String out = run(() -> MainClassTest1.main(new String[0]));
        // WGS84 UTM zone 33 of P2, a projection within WGS84: 1 m.
        assertEquals(4079403.4, figure(out, "Coordinate UTM WGS84 (Geo_2_UtmWGS84)", "N"), 1);
    }
}
