// Stands in for Amazon S3 (path-style ListObjects v1 and GetObject) serving a folder as the bucket
// BuildConfig.BUCKET_NAME, and for Cognito Identity (GetId, GetCredentialsForIdentity), from which
// AmazonHelper's CognitoCachingCredentialsProvider gets credentials.
package standin;

import com.evtanor.mobox.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class S3StandIn {

    /**
     * S3 returns at most this many keys and common prefixes in one page.
     */
    private static final int MAX_KEYS = 1000;
    private static final DateTimeFormatter ISO8601 =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private S3StandIn() {
    }

    /**
     * Serves the bucket at /&lt;bucket&gt;/ and Cognito Identity at /cognito on the given server.
     */
    public static void register(HttpServer server, File bucket) {
        server.createContext("/" + BuildConfig.BUCKET_NAME, exchange -> {
            try {
                handleS3(exchange, bucket);
            } finally {
                exchange.close();
            }
        });
        server.createContext("/cognito", exchange -> {
            try {
                handleCognito(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    private static void handleS3(HttpExchange exchange, File bucket) throws IOException {
        // Path-style: /<bucket>/ lists, /<bucket>/<key> gets an object.
        String path = exchange.getRequestURI().getPath();
        String key = path.length() > BuildConfig.BUCKET_NAME.length() + 2
                ? path.substring(BuildConfig.BUCKET_NAME.length() + 2) : "";
        // Only GET is served here; any other method answers 405, whereas S3 also accepts methods
        // such as PUT, HEAD and DELETE on objects.
        if (!"GET".equals(exchange.getRequestMethod())) {
            sendError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        } else if (key.isEmpty()) {
            listObjects(exchange, bucket, StandInServer.query(exchange.getRequestURI().getRawQuery()));
        } else {
            getObject(exchange, bucket, key);
        }
    }

    private static void listObjects(HttpExchange exchange, File bucket, Map<String, String> query) throws IOException {
        String prefix = query.getOrDefault("prefix", "");
        String delimiter = query.getOrDefault("delimiter", "");
        String marker = query.getOrDefault("marker", "");
        int maxKeys = Math.min(MAX_KEYS, Integer.parseInt(query.getOrDefault("max-keys", "" + MAX_KEYS)));

        TreeMap<String, File> objects = new TreeMap<>();
        Path root = bucket.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(Files::isRegularFile).forEach(p ->
                    objects.put(root.relativize(p).toString().replace(File.separatorChar, '/'), p.toFile()));
        }

        StringBuilder contents = new StringBuilder();
        StringBuilder commonPrefixes = new StringBuilder();
        String last = null; // the last key or common prefix on this page
        int count = 0;
        boolean truncated = false;
        for (Map.Entry<String, File> object : objects.tailMap(marker, false).entrySet()) {
            String key = object.getKey();
            if (!key.startsWith(prefix)) {
                continue;
            }
            // With a delimiter, keys holding it after the prefix roll up into one common prefix,
            // which counts as one entry and is not repeated after the marker.
            int at = delimiter.isEmpty() ? -1 : key.indexOf(delimiter, prefix.length());
            String entry = at < 0 ? key : key.substring(0, at + delimiter.length());
            if (entry.equals(last) || entry.compareTo(marker) <= 0) {
                continue;
            }
            if (count == maxKeys) {
                truncated = true;
                break;
            }
            count++;
            last = entry;
            if (at < 0) {
                File file = object.getValue();
                contents.append("<Contents><Key>").append(xml(key)).append("</Key><LastModified>")
                        .append(ISO8601.format(Instant.ofEpochMilli(file.lastModified())))
                        .append("</LastModified><ETag>&quot;").append(md5(file)).append("&quot;</ETag><Size>")
                        .append(file.length()).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
            } else {
                commonPrefixes.append("<CommonPrefixes><Prefix>").append(xml(entry)).append("</Prefix></CommonPrefixes>");
            }
        }

        // The bucket's Name comes before the Contents: the SDK gives each summary that name.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + "<Name>" + BuildConfig.BUCKET_NAME + "</Name><Prefix>" + xml(prefix) + "</Prefix>"
                + "<Marker>" + xml(marker) + "</Marker>"
                + (truncated ? "<NextMarker>" + xml(last) + "</NextMarker>" : "")
                + "<MaxKeys>" + maxKeys + "</MaxKeys>"
                + (delimiter.isEmpty() ? "" : "<Delimiter>" + xml(delimiter) + "</Delimiter>")
                + "<IsTruncated>" + truncated + "</IsTruncated>"
                + contents + commonPrefixes + "</ListBucketResult>";
        StandInServer.send(exchange, 200, "application/xml", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void getObject(HttpExchange exchange, File bucket, String key) throws IOException {
        File file = new File(bucket, key);
        // A key is a file path under the folder here, so a key naming a folder, or one whose ..
        // parts lead outside the folder, answers NoSuchKey; in S3 such keys are plain names.
        if (!file.isFile() || !file.getCanonicalPath().startsWith(bucket.getCanonicalPath() + File.separator)) {
            sendError(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        // A Range (bytes=a-b, bytes=a- or bytes=-n) answers 206 with Content-Range, as when
        // TransferUtility resumes a download.
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher != null && matcher.matches() && !(matcher.group(1) + matcher.group(2)).isEmpty()) {
            if (matcher.group(1).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(matcher.group(2)));
            } else {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                sendError(exchange, 416, "InvalidRange", "The requested range is not satisfiable");
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        byte[] bytes = new byte[(int) (end - start + 1)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            in.readFully(bytes);
        }
        // The SDK checks a whole object's bytes against the ETag as its MD5.
        exchange.getResponseHeaders().set("ETag", "\"" + md5(file) + "\"");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String type = URLConnection.guessContentTypeFromName(file.getName());
        StandInServer.send(exchange, status, type != null ? type : "application/octet-stream", bytes);
    }

    /**
     * Answers any identity pool: GetId gives a fixed identity, GetCredentialsForIdentity
     * credentials for an hour. The S3 stand-in does not check signatures.
     */
    private static void handleCognito(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        String identityId = "\"IdentityId\":\"" + BuildConfig.REGION + ":00000000-0000-0000-0000-000000000000\"";
        String body;
        if (target.endsWith(".GetId")) {
            body = "{" + identityId + "}";
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            body = "{" + identityId + ",\"Credentials\":{\"AccessKeyId\":\"STANDINACCESSKEY\",\"SecretKey\":\"standin\","
                    + "\"SessionToken\":\"standin\",\"Expiration\":" + (System.currentTimeMillis() / 1000 + 3600) + "}}";
        } else {
            StandInServer.send(exchange, 400, "application/x-amz-json-1.1", ("{\"__type\":\"InvalidParameterException\","
                    + "\"message\":\"Unsupported operation " + target + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.send(exchange, 200, "application/x-amz-json-1.1", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(File file) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void sendError(HttpExchange exchange, int status, String code, String message) throws IOException {
        // RequestId is the fixed text standin and no HostId is sent, whereas S3 gives each request
        // its own ids.
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><Resource>" + xml(exchange.getRequestURI().getPath())
                + "</Resource><RequestId>standin</RequestId></Error>";
        StandInServer.send(exchange, status, "application/xml", body.getBytes(StandardCharsets.UTF_8));
    }
}
