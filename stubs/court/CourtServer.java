/*
 * Stand-in for the court's web servers (courtview, www and elegalix, and the fixed address of
 * the judgement search), which can't be reached here. Every run and test points the JVM's proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort) at this one server on loopback, so each page the app
 * reads with jsoup arrives here with its full address; it answers by path, building each page
 * from the records in stubs/records.txt and the request's parameters. Pages that only a WebView
 * shows are never fetched and get no handler.
 */
package court;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CourtServer {
    private static final String NOT_IN_SESSION = "Court NOT in session!";

    private final List<String[]> records = new ArrayList<>();

    private CourtServer(List<String> lines) {
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                records.add(line.split("\\|", -1));
            }
        }
    }

    /**
     * Starts the server on the proxy port unless it is up already: Robolectric's sandboxes each
     * have their own copy of this class, while the port is the JVM's.
     */
    public static void start() throws IOException {
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException alreadyUp) {
            return;
        }
        CourtServer court = new CourtServer(Files.readAllLines(Paths.get("stubs/records.txt")));
        server.createContext("/courtview/", exchange -> court.answer(exchange, court.courtView(exchange)));
        server.createContext("/service/", exchange -> court.answer(exchange, court.judges(exchange)));
        server.createContext("/casestatus/", exchange -> court.answer(exchange, court.caseStatus(exchange)));
        server.createContext("/elegalix/WebCaseSearch.do", exchange -> court.answer(exchange, court.judgements(exchange)));
        server.start();
    }

    private void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = (body == null ? "<html><body>Not found</body></html>" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The display board of one bench: headings, a row per court, and a closing row. */
    private String courtView(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String bench = path.endsWith("/CourtViewAllahabad.do") ? "A" : path.endsWith("/CourtViewLucknow.do") ? "L" : null;
        if (bench == null) {
            return null;
        }
        StringBuilder page = new StringBuilder("<table><tr><th>Court No.</th><th>Serial No.</th><th>List Type</th></tr>");
        int courts = 0, inSession = 0;
        for (String[] court : find("court", bench)) {
            page.append(row(court[2], court[3], court[4]));
            courts++;
            if (!court[3].equals(NOT_IN_SESSION)) {
                inSession++;
            }
        }
        page.append(row("Courts: " + courts, "In session: " + inSession, ""));
        return html(page.append("</table>"));
    }

    /** The judges' page, an h4 per judge naming a profile page, or one judge's profile. */
    private String judges(HttpExchange exchange) {
        String page = exchange.getRequestURI().getPath().substring("/service/".length());
        StringBuilder body = new StringBuilder();
        for (String[] judge : find("judge")) {
            if (page.isEmpty()) {
                body.append("<h4 onclick=\"showProfile('").append(judge[1]).append("')\">").append(esc(judge[2])).append("</h4>");
            } else if (page.equals(judge[1])) {
                return html(body.append("<h1>").append(esc(judge[2])).append("</h1><p>").append(esc(judge[3])).append("</p>"));
            }
        }
        return page.isEmpty() ? html(body) : null;
    }

    /** caseDetailA.jsp?eid=hex of "type/number/year", or caseDetailL.jsp?type=&num=&year=. */
    private String caseStatus(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        if (path.equals("/casestatus/caseDetailA.jsp")) {
            String eid = query.getOrDefault("eid", "");
            StringBuilder decoded = new StringBuilder();
            for (int i = 0; i + 1 < eid.length(); i += 2) {
                decoded.append((char) Integer.parseInt(eid.substring(i, i + 2), 16));
            }
            String[] parts = decoded.toString().split("/", -1);
            return parts.length == 3 ? casePage("A", parts[0], parts[1], parts[2]) : casePage("A", decoded.toString(), "", "");
        }
        if (path.equals("/casestatus/caseDetailL.jsp")) {
            return casePage("L", query.get("type"), query.get("num"), query.get("year"));
        }
        return null;
    }

    private String casePage(String bench, String type, String number, String year) {
        List<String[]> found = find("case", bench, type, number, year);
        if (found.isEmpty()) {
            return html(new StringBuilder("<table>").append(row("Case not found"))
                    .append(row(type + "/" + number + "/" + year)).append("</table>"));
        }
        String[] c = found.get(0);
        String status = c[5];
        StringBuilder page = new StringBuilder("<table>").append(row(status))
                .append(row(type + " No. " + number + " of " + year)).append("<tr><th>Particulars</th><th>Details</th></tr>");
        String[] labels = {"Petitioner", "Respondent", "Petitioner Counsel", "Respondent Counsel", "Category",
                "Date of Filing", "Last Listed on"};
        for (int i = 0; i < labels.length; i++) {
            page.append(row(labels[i], c[6 + i]));
        }
        if (status.equals("Pending") || status.equals("Recalled")) {
            page.append(row("Next Date", c[13]));
        } else if (status.equals("Case Number Changed")) {
            page.append(row(c[13], "New Case Number"));
        }
        return html(page.append("</table>"));
    }

    /**
     * WebCaseSearch.do: four tables, the fourth a heading row and a row per judgement (number,
     * date, and two links); a case without judgements gets no link at all.
     */
    private String judgements(HttpExchange exchange) {
        Map<String, String> query = query(exchange);
        String bench = query.get("highCourtBenchCode"), type = query.get("caseTypeCode");
        String number = query.get("caseNumber"), year = query.get("caseYear");
        StringBuilder page = new StringBuilder("<table>").append(row("Judgement Search")).append("</table><table>")
                .append(row("Bench", "A".equals(bench) ? "Allahabad" : "Lucknow")).append("</table><table>")
                .append(row("Case", type + " No. " + number + " of " + year))
                .append("</table><table><tr><th>No.</th><th>Judgement Date</th><th>Judgement</th></tr>");
        int n = 0;
        for (String[] judgement : find("judgement", bench, type, number, year)) {
            String link = "/elegalix/WebShowJudgment.do?judgmentID=" + judgement[6];
            page.append("<tr><td>").append(++n).append("</td><td>").append(esc(judgement[5])).append("</td><td><a href=\"")
                    .append(link).append("\">Judgement</a> <a href=\"").append(link).append("&amp;view=text\">View</a></td></tr>");
        }
        if (n == 0) {
            page.append(row("", "No judgement found", ""));
        }
        return html(page.append("</table>"));
    }

    /** The records of a kind whose next fields equal the given keys. */
    private List<String[]> find(String kind, String... keys) {
        List<String[]> found = new ArrayList<>();
        for (String[] record : records) {
            boolean match = record[0].equals(kind);
            for (int i = 0; match && i < keys.length; i++) {
                match = record[i + 1].equals(keys[i]);
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String row(String... cells) {
        StringBuilder row = new StringBuilder("<tr>");
        for (String cell : cells) {
            row.append("<td>").append(esc(cell)).append("</td>");
        }
        return row.append("</tr>").toString();
    }

    private static String html(StringBuilder body) {
        return "<html><body>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
