/*
 * Integration tests of RestSupportService against an in-process JDK HttpServer started once for
 * the class. The handler echoes the request's method, Content-type, token header, body and client
 * port as JSON, so each test checks what the client sent by parsing that echo. Paths choose
 * special answers: /fail gives 500 and /blank an empty 200. The tests cover a JSON post with
 * headers, a form post, GET, a null body, an empty answer, non-200 errors, and reuse of one
 * connection across calls, including after an error.
 */
package com.cyvofen.util.web.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class RestSupportServiceTest {

    private static HttpServer server;

    private static String url;

    /** Echoes method, content type, token header, body and client port as JSON; /fail answers 500, /blank nothing. */
    @BeforeClass
    public static void startEchoServer() throws IOException {
        // Port 0 lets the OS pick a free port, and url is built from the port actually bound, so
        // runs never depend on a fixed port being free.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject echo = new JSONObject();
            echo.put("method", exchange.getRequestMethod());
            echo.put("contentType", exchange.getRequestHeaders().getFirst("Content-type"));
            echo.put("token", exchange.getRequestHeaders().getFirst("token"));
            // The \A delimiter makes the whole body one token. An empty body has no token, hence
            // the "" fallback that postWithoutBodySendsNoEntity checks.
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            echo.put("body", body.hasNext() ? body.next() : "");
            // The client's source port identifies its TCP connection; the reuse test compares it
            // across calls.
            echo.put("port", exchange.getRemoteAddress().getPort());
            if (exchange.getRequestURI().getPath().startsWith("/blank")) {
                // A length of -1 sends headers with no body at all, the answer that
                // blankAnswerGivesNull expects to become null.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            byte[] bytes = echo.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/fail") ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopEchoServer() {
        server.stop(0);
    }

    @Test
    public void jsonPostSendsTheObjectAndParsesTheAnswer() throws IOException {
        JSONObject echo = RestSupportService.postForEntity(url + "/json", Collections.singletonMap("name", "张三"),
                JSONObject.class, Collections.singletonMap("token", "T1"));
        assertEquals("POST", echo.getString("method"));
        assertTrue(echo.getString("contentType").startsWith("application/json"));
        assertEquals("T1", echo.getString("token"));
        assertEquals("张三", JSON.parseObject(echo.getString("body")).getString("name"));
    }

    @Test
    public void callsReuseOneConnectionAfterSuccessAndFailure() throws IOException {
        JSONObject first = RestSupportService.postForEntity(url + "/json", "{}", JSONObject.class, null);
        try {
            RestSupportService.postForEntity(url + "/fail", "{}", JSONObject.class, null);
            // Reached only if the 500 answer did not raise IllegalStateException.
            fail();
        } catch (IllegalStateException expected) {
        }
        JSONObject second = RestSupportService.postForEntity(url + "/json", "{}", JSONObject.class, null);
        // An equal source port on the first and third call means one pooled connection served
        // both. The failing middle call therefore has to leave that connection reusable.
        assertEquals(first.getIntValue("port"), second.getIntValue("port"));
    }

    @Test
    public void blankAnswerGivesNull() throws IOException {
        assertNull(RestSupportService.postForEntity(url + "/blank", "{}", JSONObject.class, null));
    }

    @Test
    public void postWithoutBodySendsNoEntity() throws IOException {
        // The cast selects the String overload. A null body must send no entity, which the echo
        // shows as an empty body.
        JSONObject echo = RestSupportService.postForEntity(url + "/empty", (String) null, JSONObject.class, null);
        assertEquals("", echo.getString("body"));
    }

    @Test
    public void formPostSendsTheParameters() throws IOException {
        // The form variant is an instance method, reached through an empty anonymous subclass.
        // Headers are null, and the parameters are form-encoded, so the space in "a b" arrives as
        // "+".
        String answer = new RestSupportService() { }.postForEntity(url + "/form", (Map<String, String>) null, Collections.singletonMap("code", "a b"));
        JSONObject echo = JSON.parseObject(answer);
        assertTrue(echo.getString("contentType").startsWith("application/x-www-form-urlencoded"));
        assertEquals("code=a+b", echo.getString("body"));
    }

    @Test
    public void getAnswersTheResponse() throws IOException {
        org.apache.http.HttpResponse response = RestSupportService.httpGet(url + "/get", Collections.singletonMap("token", "T2"));
        assertEquals(200, response.getStatusLine().getStatusCode());
        // The \Z delimiter reads up to the end of input, taking the whole JSON answer as one
        // token.
        JSONObject echo = JSON.parseObject(new Scanner(response.getEntity().getContent(), "UTF-8").useDelimiter("\\Z").next());
        assertEquals("GET", echo.getString("method"));
        assertEquals("T2", echo.getString("token"));
    }

    @Test(expected = IllegalStateException.class)
    public void non200AnswerRaisesIllegalState() throws IOException {
        RestSupportService.postForEntity(url + "/fail", "{}", JSONObject.class, null);
    }
}
