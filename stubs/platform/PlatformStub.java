/*
 * Stand-in for the remote supervision platform (stubs/, not the real service): a small HTTP server on
 * the port of the debug URL, with only the endpoints the SDK calls. Every answer is computed from the
 * request: signatures and tokens are checked with the client's public key, data is validated with
 * ServiceData, and accepted records are kept in memory for queries.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.bean.ServiceData;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseResult;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.InitResponse;
import com.cyvofen.medical.sdk.entity.internal.Request;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.util.AESUtil;
import com.cyvofen.medical.sdk.util.ZipUtil;
import com.cyvofen.util.Result;
import com.cyvofen.util.StringUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.junit.rules.ExternalResource;

public class PlatformStub extends ExternalResource {

    private static final Result Client_Auth_Error = new Result(100201, "接入端认证失败");

    private static final List<String> QUERY_CODES = Arrays.asList(ServiceData.ServCode_Query_MedicalInfo_V1,
            ServiceData.ServCode_Query_RecordResult_V1, ServiceData.ServCode_Query_RecordNursingResult_V1);

    /** clientCode -> Base64 X.509 public key of each known client. */
    private final Map<String, String> clients = Collections.singletonMap(DemoClient.CODE, DemoClient.PUBLIC_KEY);

    /** clientCode -> the client's current AES key, replaced at every init. */
    private final Map<String, String> aesKeys = new HashMap<>();

    /** unifiedOrgCode -> the records accepted for it. */
    private final Map<String, List<SuperviseResult>> accepted = new HashMap<>();

    private HttpServer server;

    private String basePath;

    public static void main(String[] args) throws IOException {
        new PlatformStub().before();
        System.out.println("platform stand-in listening at "
                + ClientConfig.getPropValue("xk.config.sdk.server.urls.base.debug") + " (Ctrl+C stops it)");
    }

    /** Starts on the host and port of the SDK's debug URL; as a JUnit class rule, for the tests' run. */
    @Override
    protected void before() throws IOException {
        URL url = new URL(ClientConfig.getPropValue("xk.config.sdk.server.urls.base.debug"));
        basePath = url.getPath();
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(basePath, this::exchange);
        server.start();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String[] path = Arrays.stream(exchange.getRequestURI().getPath().substring(basePath.length()).split("/"))
                .filter(s -> !s.isEmpty()).toArray(String[]::new);
        Response answer;
        try {
            answer = route(path, read(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("token"));
        } catch (Exception e) {
            answer = new Response();
            answer.setResult(Response.OTHER_ERROR, e);
        }
        // Each test class starts its own stand-in on the same port, so no kept-alive connection may outlive one.
        exchange.getResponseHeaders().set("Connection", "close");
        if (null == answer) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private Response route(String[] path, String body, String token) throws Exception {
        String name = path.length > 0 ? path[0] : "";
        if (path.length == 1 && name.equals("initSupervise")) {
            return initSupervise(JSON.parseObject(body, Request.class));
        } else if (path.length == 2 && name.equals("init")) {
            return initClient(path[1], token);
        } else if (path.length == 3 && name.equals("do")) {
            return doClientServ(path[1], path[2], token, body);
        } else if ((path.length == 2 && name.equals("do"))
                || (path.length == 1 && Arrays.asList("doQuery", "doProcess", "doUnified").contains(name))) {
            return doService(JSON.parseObject(body, ServiceRequest.class));
        }
        return null;
    }

    /** initSupervise: Request JSON signed with the private key; answers the new AES key and the settings. */
    private Response initSupervise(Request request) throws Exception {
        String publicKey = clients.get(request.getClientCode());
        if (null == publicKey || !signValid(request, publicKey)) {
            return failure(Client_Auth_Error);
        }
        InitResponse response = new InitResponse();
        response.setSuccess();
        response.setAesKey(rsaEncrypt(newAesKey(request.getClientCode()), publicKey));
        response.setSettings(DemoClient.settings());
        return response;
    }

    /** init/{clientCode}: token = RSA(private, clientCode|time); answers the new AES key in retData. */
    private Response initClient(String clientCode, String token) throws Exception {
        if (!tokenValid(clientCode, token, clientCode)) {
            return failure(Client_Auth_Error);
        }
        Response response = new Response().setSuccess();
        response.setRetData(rsaEncrypt(newAesKey(clientCode), clients.get(clientCode)));
        response.setDataEncrypt(true);
        return response;
    }

    /** do/{servCode}/{clientCode}: token = RSA(private, aesKey|time), body = AES(zip(data)). */
    private Response doClientServ(String servCode, String clientCode, String token, String body) throws Exception {
        String aesKey = aesKeys.get(clientCode);
        if (null == aesKey || !tokenValid(clientCode, token, aesKey)) {
            return failure(Client_Auth_Error);
        }
        String data = StringUtils.isEmpty(body) ? null : ZipUtil.unCompress(AESUtil.decrypt(body, aesKey));
        return new Response().setResponse(handle(servCode, data)).zipAndEncrypt(aesKey);
    }

    /** do/{servCode}, doQuery, doProcess, doUnified: ServiceRequest JSON, data zipped and encrypted as its flags say. */
    private Response doService(ServiceRequest request) throws Exception {
        String publicKey = clients.get(request.getClientCode());
        String aesKey = aesKeys.get(request.getClientCode());
        if (null == publicKey || null == aesKey || !signValid(request, publicKey)
                || !aesKey.equals(rsaDecrypt(request.getAesKey(), publicKey))) {
            return failure(Client_Auth_Error);
        }
        boolean zip = request.isDataZip();
        boolean encrypt = request.isDataEncrypt();
        request.decryptAndUnzip(aesKey);
        if (request.isDataEncrypt() || request.isDataZip()) {
            return failure(Response.Data_Decrypt_Error);
        }
        Response response = new Response().setResponse(handle(request.getServCode(), request.getData()));
        if (zip) {
            response.zipData();
        }
        return encrypt ? response.encryptData(aesKey) : response;
    }

    /** A query answers the stored results of the org; other data is validated, stored and acknowledged. */
    private Response handle(String servCode, String data) {
        JSONObject json = StringUtils.isEmpty(data) ? new JSONObject() : JSON.parseObject(data);
        List<SuperviseResult> orgResults = accepted.computeIfAbsent(json.getString("unifiedOrgCode"), k -> new ArrayList<>());
        Response response = new Response().setSuccess();
        if (QUERY_CODES.contains(servCode)) {
            JSONArray servCodes = json.getJSONArray("servCodeList");
            response.setRetData(JSON.toJSONString(orgResults.stream()
                    .filter(r -> null == servCodes || servCodes.contains(r.getServCode()))
                    .collect(Collectors.toList())));
            return response;
        }
        Response verdict = ServiceData.validateData(servCode, data);
        if (!verdict.success()) {
            return verdict;
        }
        Object payload = ServiceData.getServiceData(servCode, data).getData();
        SuperviseResult result = new SuperviseResult();
        result.setServCode(servCode);
        result.setDataKey(payload instanceof ServiceData ? ((ServiceData) payload).getDataKey() : String.valueOf(data).hashCode() + "");
        orgResults.add(result);
        response.setRetData(JSON.toJSONString(result));
        return response;
    }

    /** checkSign must decrypt with the public key to clientCode|checkTime. */
    private static boolean signValid(Request request, String publicKey) {
        return (request.getClientCode() + "|" + request.getCheckTime()).equals(rsaDecrypt(request.getCheckSign(), publicKey));
    }

    /** The token must decrypt with the public key to key|epoch second, at most five minutes off. */
    private boolean tokenValid(String clientCode, String token, String key) {
        try {
            String[] parts = rsaDecrypt(token, clients.get(clientCode)).split("\\|");
            return parts.length == 2 && parts[0].equals(key) && parts[1].matches("\\d+")
                    && Math.abs(Instant.now().getEpochSecond() - Long.parseLong(parts[1])) <= 300;
        } catch (Exception e) {
            return false;
        }
    }

    private String newAesKey(String clientCode) {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        aesKeys.put(clientCode, Base64.encodeBase64String(key));
        return aesKeys.get(clientCode);
    }

    private static Response failure(Result result) {
        Response response = new Response();
        response.setResult(result);
        return response;
    }

    private static String rsaEncrypt(String data, String publicKey) throws Exception {
        return Base64.encodeBase64String(rsa(Cipher.ENCRYPT_MODE, publicKey).doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** Null when the text does not decrypt with the public key. */
    private static String rsaDecrypt(String data, String publicKey) {
        try {
            return new String(rsa(Cipher.DECRYPT_MODE, publicKey).doFinal(Base64.decodeBase64(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher rsa(int mode, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(publicKey))));
        return cipher;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
