// Start of the phone stand-in (stubs/, see README): starts the promo server stand-in on 127.0.0.1,
// points the app's server setting at it, launches the app on the Phone under Robolectric, and
// reads commands from standard input: tap <id name> [n], back, wait <seconds>, shot <file.png>,
// quit. After each command it prints the screen.
package standin;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        HttpServer server = PromoServer.start(Paths.get("stubs/promo-records.json"), 0);
        System.setProperty("sdk.base.url", PromoServer.baseUrl(server));
        Phone phone = new Phone();
        phone.launch();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] word = line.trim().split("\\s+");
            try {
                switch (word[0]) {
                    case "tap":
                        if (!phone.tap(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 1)) {
                            System.out.println("no such view shows: " + word[1]);
                        }
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.pass(Duration.ofMillis((long) (Double.parseDouble(word[1]) * 1000)));
                        break;
                    case "shot":
                        phone.shot(word[1]);
                        System.out.println("saved " + word[1]);
                        break;
                    case "quit":
                        server.stop(0);
                        return;
                    case "":
                        continue;
                    default:
                        System.out.println("commands: tap <id name> [n], back, wait <seconds>, shot <file.png>, quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("could not do that: " + e);
            }
            System.out.print(phone.screen());
        }
        server.stop(0);
    }
}
