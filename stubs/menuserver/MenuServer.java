/*
 * Stand-in for the menu service, which can't be had here: a small HTTP server on localhost that
 * answers GET /canteens/{canteenId}/days/{yyyy-MM-dd}/meals with a JSON array of the meals that
 * its data file lists for that canteen and day, and [] when it lists none. Used by the tests and
 * the start command ("java menuserver.MenuServer [port] [data file]").
 *
 * Data file (default: menu.txt beside this class on the class path): one meal a line,
 * "canteenId day json", where day is a date (2024-05-06) or a weekday (MONDAY); # starts a comment.
 */
package menuserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

public final class MenuServer {
    private final HttpServer server;
    private final List<String[]> meals = new ArrayList<>();

    private MenuServer(int port, String data) throws IOException {
        for (String line : data.split("\n")) {
            String[] fields = line.trim().split(" ", 3);
            if (fields.length == 3 && !fields[0].startsWith("#")) {
                meals.add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/canteens/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: any free one) with the data file from the class path. */
    public static MenuServer start(int port) throws IOException {
        try (InputStream in = MenuServer.class.getResourceAsStream("menu.txt")) {
            return new MenuServer(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // /canteens/{canteenId}/days/{date}/meals
        String[] parts = exchange.getRequestURI().getPath().split("/");
        LocalDate date = null;
        if (parts.length == 6 && parts[3].equals("days") && parts[5].equals("meals")) {
            try {
                date = LocalDate.parse(parts[4]);
            } catch (DateTimeParseException e) {
                date = null;
            }
        }
        if (date == null || !exchange.getRequestMethod().equals("GET")) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        StringBuilder body = new StringBuilder("[");
        for (String[] meal : meals) {
            boolean sameDay = meal[1].equals(date.toString()) || meal[1].equalsIgnoreCase(date.getDayOfWeek().name());
            if (meal[0].equals(parts[2]) && sameDay) {
                body.append(body.length() > 1 ? "," : "").append(meal[2]);
            }
        }
        send(exchange, 200, body.append("]").toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8321;
        MenuServer server = args.length > 1
                ? new MenuServer(port, new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8))
                : start(port);
        System.out.println("Menu server at " + server.baseUrl());
    }
}
