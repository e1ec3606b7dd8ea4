package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in back end (see StandInServer): one request, its body read as JSON, as a
 * form or as multipart fields and files, whichever its content type says.
 */
final class Req {

    final String path;
    Map<String, Object> json = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Req(String path, String query, String contentType, byte[] body) {
        this.path = path;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (query != null) {
            readForm(query);
        }
        if (type.startsWith("multipart/form-data")) {
            readMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
            Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (o instanceof Map) {
                json = (Map<String, Object>) o;
            }
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * A request field: from the JSON "body" object, the top of the JSON, or the form fields;
     * null when it was not sent.
     */
    @SuppressWarnings("unchecked")
    String p(String name) {
        Object body = json.get("body");
        if (body instanceof Map && ((Map<String, Object>) body).containsKey(name)) {
            return str(((Map<String, Object>) body).get(name));
        }
        if (json.containsKey(name)) {
            return str(json.get(name));
        }
        return form.get(name);
    }

    /**
     * A field that must be there and not be empty.
     */
    String need(String name) {
        String v = p(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Missing(name);
        }
        return v.trim();
    }

    int num(String name, int def) {
        String v = p(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Object raw(String name) {
        Object body = json.get("body");
        if (body instanceof Map && ((Map<?, ?>) body).containsKey(name)) {
            return ((Map<?, ?>) body).get(name);
        }
        return json.get(name);
    }

    private static String str(Object o) {
        return o == null ? null : o instanceof java.math.BigDecimal
                ? ((java.math.BigDecimal) o).toPlainString() : o.toString();
    }

    private void readForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headerEnd + 4, next - 2 - (headerEnd + 4));
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename != null) {
                files.put(name, content.toByteArray());
                form.put(name, filename);
            } else if (name != null) {
                form.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        int k = headers.indexOf(" " + key + "=\"");
        if (k < 0) {
            k = headers.indexOf(";" + key + "=\"");
        }
        if (k < 0) {
            return null;
        }
        int from = k + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int a = from; a <= data.length - pattern.length; a++) {
            for (int b = 0; b < pattern.length; b++) {
                if (data[a + b] != pattern[b]) {
                    continue outer;
                }
            }
            return a;
        }
        return -1;
    }

    /**
     * A required field was not sent: the route answers with its failure status.
     */
    static final class Missing extends RuntimeException {
        Missing(String name) {
            super("missing " + name);
        }
    }
}
