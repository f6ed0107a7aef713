// Part of the stand-ins for the app's two servers (its own backend and the challan service):
// reads their data files from stubs/data (on the test classpath as /stubdata/).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

final class StubData {
    private StubData() {
    }

    static JsonObject load(String name) {
        try (InputStream in = open(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + name, e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = StubData.class.getResourceAsStream("/stubdata/" + name);
        return in != null ? in : new FileInputStream("stubs/data/" + name);
    }

    /** Registration numbers are matched without spaces and without regard to case. */
    static String normalize(String number) {
        return number == null ? "" : number.replace(" ", "").toUpperCase();
    }
}
