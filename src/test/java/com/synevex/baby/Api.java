/*
 * Runs ApiServer inside the test JVM and copies System.out into an in-memory buffer, so tests can
 * read the codes the server prints. STORE is one temporary JSON file shared by every start, so
 * users and payments persist across restarts within one run. start() without settings reuses a
 * running server, while start(settings) always replaces it.
 */
package com.synevex.baby;

import apistandin.ApiServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The API stand-in, run in the tests' process on the port the app's setting names, with its store
 * in a temporary file. What it prints is kept, so a test can read the "SMS" codes.
 */
public final class Api {
    public static final Path STORE;
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    private static ApiServer server;

    static {
        try {
            // Created once per JVM in a new temporary directory. If creation fails, the static
            // initializer throws and the class can't be used.
            STORE = Files.createTempDirectory("api").resolve("store.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        PrintStream out = System.out;
        // Every byte still reaches the original console first. The copy is synchronized on CONSOLE
        // because code() may read it while other threads print, and autoflush flushes on each
        // println.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (CONSOLE) {
                    CONSOLE.write(b);
                }
            }
        }, true));
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            start(new Properties());
        }
    }

    /** Starts it anew with these settings over its own, until it is stopped. */
    public static synchronized void start(Properties settings) throws IOException {
        stop();
        // store.file is always overwritten, so the server always uses STORE.
        settings.setProperty("store.file", STORE.toString());
        server = ApiServer.start(settings);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The last code the stand-in "sent" to this phone. */
    public static String code(String phone) {
        String console;
        synchronized (CONSOLE) {
            console = new String(CONSOLE.toByteArray(), StandardCharsets.UTF_8);
        }
        // The phone is put into the regex unescaped, so it should be plain digits. The loop keeps
        // the last match, so a newer code replaces an older one, and null means none was printed.
        Matcher codes = Pattern.compile("\\[SMS to " + phone + "\\] \\S+ (\\d{6})").matcher(console);
        String code = null;
        while (codes.find()) {
            code = codes.group(1);
        }
        return code;
    }

    public static JsonObject store() throws IOException {
        return JsonParser.parseString(Files.readString(STORE)).getAsJsonObject();
    }

    /** Marks the user paid until the given time, as a payment notice would. */
    public static void makePaid(String phone, String endTime) throws IOException {
        JsonObject store = store();
        store.getAsJsonArray("users").forEach(user -> {
            if (user.getAsJsonObject().get("userPhone").getAsString().equals(phone)) {
                user.getAsJsonObject().addProperty("isPay", true);
                user.getAsJsonObject().addProperty("endTime", endTime);
            }
        });
        Files.writeString(STORE, store.toString());
    }
}
