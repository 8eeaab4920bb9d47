package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request's parameters: the query string plus a form-urlencoded or multipart body. Text parts
 * become fields, parts with a file name become files. Unknown parameters are simply never read.
 */
public class Req {
    /** Thrown by handlers; becomes {"status":status,"msg":msg}. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public final String path;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Req(String path, String query, String contentType, InputStream body) throws IOException {
        this.path = path;
        parseForm(query);
        byte[] data = readAll(body);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(data, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (data.length > 0) {
            parseForm(new String(data, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] data, String boundary) {
        // ISO-8859-1 keeps one char per byte, so offsets in the string are offsets in the data.
        String all = new String(data, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int headStart = pos + delimiter.length();
            if (all.startsWith("--", headStart)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = all.substring(headStart, headEnd);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = new byte[next - headEnd - 4];
            System.arraycopy(data, headEnd + 4, value, 0, value.length);
            if (head.contains("filename=")) {
                files.put(name, value);
                fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    /** The field, or null when absent or empty. */
    public String s(String key) {
        String v = fields.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    public String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    /** A required field: its absence is an error answer, as a real server gives. */
    public String need(String key) {
        String v = s(key);
        if (v == null) {
            throw new Fail(1, "缺少参数 " + key);
        }
        return v;
    }

    public int i(String key, int def) {
        String v = s(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数格式错误 " + key);
        }
    }

    public double d(String key, double def) {
        String v = s(key);
        try {
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数格式错误 " + key);
        }
    }

    public byte[] file(String key) {
        return files.get(key);
    }
}
