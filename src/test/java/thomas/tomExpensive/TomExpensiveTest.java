/*
 * Runs StandInServer on the built classes with scripted console input, then waits for each
 * expected text in the captured standard output.
 */
package thomas.tomExpensive;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.junit.Test;

public class TomExpensiveTest {

    private void console(String lines, String... expected) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Input is set before main so its Scanner reads these lines; an empty string ends the
        // console loop at once.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true));
        standin.StandInServer.main(new String[] {"target/classes"});
        for (String text : expected) {
            // Polls up to 99 times at 99 ms, about ten seconds, because asynchronous output can
            // arrive after main has returned.
            for (int i = 0; i < 99 && !out.toString().contains(text); i++) {
                Thread.sleep(99);
            }
            assertTrue(out.toString(), out.toString().contains(text));
        }
        System.setOut(stdout);
    }

    @Test
    public void start() throws Exception {
        console("", "TomExpensive v1.0.0");
    }

    @Test
    public void repair() throws Exception {
        console("repair\n", "Only players can use this command.");
    }

    @Test
    public void usage() throws Exception {
        console("tomexpensive\n", "/tomexpensive");
    }

    @Test
    public void updateCheck() throws Exception {
        // The file: base gives the info line, while the second base leads the same check to its
        // warning line.
        System.setProperty("tomexpensive.modrinth", "file:stubs/modrinth/v2");
        console("", "new version is out: 1.1.0 (this server runs 1.0.0)");
        System.setProperty("tomexpensive.modrinth", "http://127.0.0.1:9/v2");
        console("", "[WARNING] [TomExpensive] Could not check for updates");
    }
}
