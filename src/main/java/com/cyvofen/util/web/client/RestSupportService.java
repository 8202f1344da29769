/*
 * Sends HTTP requests through one shared Apache HttpClient and turns the replies into strings or
 * objects parsed with fastjson. JSON calls pass from the object overload, which serialises the
 * request, through the string overload and the body-reading overload down to httpPost with a
 * string body. Form calls copy their map and go through httpPost with a parameter map. The body
 * readers throw IllegalStateException on a null or non-200 reply and otherwise read the whole
 * body, and the typed overloads turn an empty body into null.
 */
package com.cyvofen.util.web.client;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public abstract class RestSupportService {

    /**
     * 使用 http post 方式的web服务请求
     * @param url
     * @param reqObject
     * @param <T>
     * @return
     */
    public static <T> T postForEntity(String url, Object reqObject, Class<T> responseType) throws IOException {
        // The null headers argument resolves to the Object overload, since reqObject is typed
        // Object.
        return postForEntity(url, reqObject, responseType, null);
    }

    /**
     * 使用 http post 方式的web服务请求
     * @param url
     * @param reqObject
     * @param <T>
     * @param headerParamMap 头部参数map
     * @return
     */
    public static <T> T postForEntity(String url, Object reqObject, Class<T> responseType, Map<String, String> headerParamMap) throws IOException {
        String reqJsonString = null;
        // A null request object leaves the JSON string null, so the POST is sent with no body at
        // all.
        if (null != reqObject) {
            reqJsonString = JSON.toJSONString(reqObject);
        }
        return postForEntity(url, reqJsonString, responseType, headerParamMap);
    }

    /**
     * 使用 http post 方式的web服务请求
     * @param url
     * @param reqJsonString
     * @param responseType
     * @return
     * @throws IOException
     */
    protected <T> T postForEntity(String url, String reqJsonString, Class<T> responseType) throws IOException {
        // Because reqJsonString is a String, this resolves to the static string overload, not back
        // to itself.
        return postForEntity(url, reqJsonString, responseType, null);
    }

    /**
     * 使用 http post 方式的web服务请求
     * @param url
     * @param reqJsonString
     * @param responseType
     * @param headerParamMap 头部参数map
     * @return
     * @throws IOException
     */
    public static <T> T postForEntity(String url, String reqJsonString, Class<T> responseType, Map<String, String> headerParamMap) throws IllegalStateException, IOException {

        String bodyStr = postForEntity(url, reqJsonString, headerParamMap);

        // An empty or null body gives null instead of being passed to the JSON parser.
        if (null != bodyStr && !"".equals(bodyStr)) {
            return JSON.parseObject(bodyStr, responseType);
        } else {
            return null;
        }
    }

    public static String postForEntity(String url, String reqJsonString, Map<String, String> headerParamMap) throws IOException {
        HttpResponse response = httpPost(url, headerParamMap, reqJsonString);
        // 如果有错误
        if (null == response) {
            // 抛出 状态异常
            throw new IllegalStateException("REST调用得到了空的结果");
        }
        // Any status other than 200 fails, including 201 or 204; the body is consumed first so the
        // shared client can reuse the connection.
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            EntityUtils.consume(response.getEntity());
            // 抛出 状态异常
            throw new IllegalStateException("REST调用失败：" + response.getStatusLine().getReasonPhrase());
        }
        // The whole body is read as UTF-8 unless the reply names its charset; an empty body gives "".
        return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
    }

    /**
     * 使用 http post 方式的web服务请求
     * @param url
     * @param headerParamMap 头部参数map
     * @param postParamMap post参数
     * @return
     * @throws IOException
     */
    protected String postForEntity(String url, Map<String, String> headerParamMap, Map<String, String> postParamMap) throws IOException {
        //参数组装
        Map<String, Object> postParameters = new HashMap<>();
        if (null != postParamMap) {
            // The header map and form values arrive as String, but httpPost takes Object values,
            // so they are copied into a new map.
            postParamMap.forEach(postParameters::put);
        }
        // The form httpPost returns null when execute throws IOException, which the check below
        // turns into IllegalStateException.
        HttpResponse response = httpPost(url, headerParamMap, postParameters);
        // 如果有错误
        if (null == response) {
            // 抛出 状态异常
            throw new IllegalStateException("REST调用得到了空的结果");
        }
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            EntityUtils.consume(response.getEntity());
            // 抛出 状态异常
            throw new IllegalStateException("REST调用失败：" + response.getStatusLine().getReasonPhrase());
        }
        return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
    }

    /**
     * Read timeout is 60000 ms (60 s) and connect timeout 90000 ms (90 s); config sits above
     * httpClient so it is already built when the client initialiser runs.
     */
    private static final RequestConfig config = RequestConfig.custom().setSocketTimeout(60000)
            .setConnectTimeout(90000).build();

    /**
     * One client serves every request in the process, so all calls share its connections and
     * timeouts.
     */
    private static final HttpClient httpClient = HttpClients.custom().setDefaultRequestConfig(config).build();

    // for http Get
    public static HttpResponse httpGet(String url, Map<String, String> headers) {
        HttpGet get = new HttpGet(url);
        // These defaults come first so that a caller header with the same name replaces them
        // through setHeader.
        get.setHeader("Content-type", "application/x-www-form-urlencoded; charset=utf-8");
        get.setHeader("Accept", "application/json");

        if (null != headers) {
            for (String key : headers.keySet()) {
                get.setHeader(key, headers.get(key));
            }
        }

        HttpResponse response = null;
        try {
            // On IOException the trace is printed and null is returned, so callers must check for
            // null.
            response = httpClient.execute(get);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return response;
    }

    // for http Post
    public static HttpResponse httpPost(String url, Map<String, String> headers, Map<String, Object> params) {
        // 创建httpPost
        HttpPost post = new HttpPost(url);
        post.setHeader("Content-type", "application/x-www-form-urlencoded; charset=utf-8");
        post.setHeader("Accept", "application/json");

        if (null != headers) {
            for (String key : headers.keySet()) {
                post.setHeader(key, headers.get(key));
            }
        }

        List<NameValuePair> list = new ArrayList<NameValuePair>();
        if (null != params) {
            for (String key : params.keySet()) {
                // Each value becomes text through toString, so an Integer 5 is sent as "5".
                list.add(new BasicNameValuePair(key, params.get(key).toString()));
            }
        }

        HttpResponse response = null;
        try {
            // Pairs are form-encoded as UTF-8, so {a=1, b="x y"} gives a=1&b=x+y, in the HashMap's
            // iteration order.
            post.setEntity(new UrlEncodedFormEntity(list, StandardCharsets.UTF_8));
            response = httpClient.execute(post);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return response;
    }

    // for http Post
    public static HttpResponse httpPost(String url, Map<String, String> headers, String reqString) {
        // 创建httpPost
        HttpPost post = new HttpPost(url);
        // 发送json数据需要设置contentType
        post.setHeader("Content-type", "application/json; charset=utf-8");
        post.setHeader("Accept", "application/json");

        if (null != headers) {
            for (String key : headers.keySet()) {
                post.setHeader(key, headers.get(key));
            }
        }

        HttpResponse response = null;
        try {

            // With a null string no entity is set and the POST body is empty.
            if (null != reqString) {
                post.setEntity(new StringEntity(reqString, StandardCharsets.UTF_8));
            }
            response = httpClient.execute(post);
        } catch (IOException e) {
            // An IOException becomes a 502 reply whose reason phrase is the exception message, so
            // the body reader throws with that message instead of getting null.
            response = new BasicHttpResponse(HttpVersion.HTTP_1_1, HttpStatus.SC_BAD_GATEWAY, e.getMessage());
            e.printStackTrace();

        }
        return response;
    }
}
