/*
 * Demo client of the platform stand-in (stubs/, not part of the SDK): its client code, the RSA key
 * pair made once for it, the service codes granted to it and the settings the stand-in sends it.
 */
package platform;

import com.cyvofen.medical.sdk.entity.SDKSettings;

public class DemoClient {

    public static final String CODE = "DEMO-CLIENT-01";

    /** Base64 PKCS#8 private key: the clientSecret a caller passes to init. */
    public static final String PRIVATE_KEY = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDhYH9bKUTVkYYLFjjXu6OplBRkWuBatjAH1lOn"
            + "yZMpP9RkkYf7hmg4ez2/F+u1fB28leGwQTDLvxylfGYqgd75HiliXyKLiKBTI3Csp1VSitSIUEx8m3lpe3NIM9bH"
            + "x986Q21/fu4H7LFjDX8Vhj2Nw5WjkK17uiBGblgqptlmJE/vXOVX+Ya+rhuud6QoTqKgKHpENPJ9AKrPvAefSw7y"
            + "8ykrccTzcD5HJFAWPoMq92ffWAljazRljJFdn1G11X13SD7p/HHCTD5q7QmFnZpf1R+6ag1dhgS54M2tNpqAUtdF"
            + "7mTpT/fGTZeF65Jl/h1oFSQ4fQOYQrFGPMmnMosjAgMBAAECggEAMCfBLoZD2eotHONTo+zIzGwCa2rrcxZobtRB"
            + "raEpW2/y/sYFqx2N2Tuj9teymmV5qRjRTyqutWoRQd6xqbV0IgBq0UUIiY3Yy8rPwWRDm85kGPgnT5yctYgWGsBQ"
            + "zQEM1lMf61UAoRrW0BZLKBs1vbujln5MQxqC2Oms1vgtjWAgOW/N+ng2KAdjXCC+6+Os9yL79lIVOMnwbT/mpfcS"
            + "hcsLZ1PwSGNvGQUG9n5Y5xLoOhtLCa4tfTyBHnmp3cwEfqcwM+i6M63OuVAzodYt42PDYjc3rrdZzwQteBy/n/CJ"
            + "wExBO0gO7VbE0M6C7qE2Q45znEQ0C6RR5Fog/3LdkQKBgQDyhK3Gdbpm7VcBEuwQHJ2YYcZdG0IXZqzmSo3QvFwj"
            + "YfxXi811HphvVNF/+Eb5MqXUkoRuwWcYKa8tDbbA8VXJWdBu1+fLNqRfXuXUeuZYDBiYhbNiuwQVVqdcpQLjYOZP"
            + "WlRcNhxZuDuWseWpDfkz7EmLU6i6vZIf7tzh2JZA+wKBgQDt5+CVZk+RA6RNBPTFVw52cFR9/jkoXeEU/kXtgXpm"
            + "wGByjSvEz4c2nUY3lR89YT3J+w+VfwVQVFNy/if/QRwUqtQjc75JC4S57sdU41cewjOQqHHRtEbgFDqe+Alz3qYI"
            + "aGSkNqR3lTJXRbYry6rNkk4uWksOQ5DSHqVVV05V+QKBgQDgmb4ymZ+LaW11Yifb+BSAJrVGT1NTRtUD5rIWSgvu"
            + "/PVtwt0CBdbY7K2lnbNlYOGx0Av0YwtullRVHmlNoXR4qMRfk3dpfW6XoNSrhzLDAljZEKIE4vyyInGXXH8jQ/+o"
            + "KBkO2VJCSVxugM0YVwefbcrizRTr9VtaVaadRzBIdwKBgQCRARkA1pg+khKtowyxz0sQY40MMkySTw4mpojmp1l8"
            + "kVr31xXLYpZOcnPe4vRkjAWGO5EXFJGfkZY/a6vjR8Me0bR1W1Gq4etnDKPQGLT8GXAmhpTBNXlRkOLeC95vElDu"
            + "pPpaoLeD75r8WJAdh4i2vasLU5uVuRbnCyjIqGsluQKBgQCa4f0tvjeG3oQvsWICzm8FahbLsn5NIMWw+RuvtOJ3"
            + "mlxOW5XmK70r6cesLa4v9J537qsO/MNdHIXjJhCf4P2jP0otNNjr061NBvukwUSn1LjMdQ8nmFcIUWimUbflZ6wp"
            + "OzzRRdP3hGB11s2INTJv8gh0a2+pHBhsK0KvLZOCow==";

    /** Base64 X.509 public key, known only to the stand-in. */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4WB/WylE1ZGGCxY417ujqZQUZFrgWrYwB9ZTp8mTKT/U"
            + "ZJGH+4ZoOHs9vxfrtXwdvJXhsEEwy78cpXxmKoHe+R4pYl8ii4igUyNwrKdVUorUiFBMfJt5aXtzSDPWx8ffOkNt"
            + "f37uB+yxYw1/FYY9jcOVo5Cte7ogRm5YKqbZZiRP71zlV/mGvq4brnekKE6ioCh6RDTyfQCqz7wHn0sO8vMpK3HE"
            + "83A+RyRQFj6DKvdn31gJY2s0ZYyRXZ9RtdV9d0g+6fxxwkw+au0JhZ2aX9UfumoNXYYEueDNrTaagFLXRe5k6U/3"
            + "xk2XheuSZf4daBUkOH0DmEKxRjzJpzKLIwIDAQAB";

    /** Granted four-digit service codes; 9102 (electronic invoice) is left out. */
    public static final String[] SERV_CODES = {
            "1001", "1002", "1003", "1004", "1005", "1006", "1007", "1099", "1101", "1102", "1103", "1199",
            "2101", "2102", "2201", "2301", "2302", "2303", "2304", "2305", "2306", "2307", "2401", "2402",
            "2501", "2502", "2701", "2703", "2704", "2705", "2706", "2707", "3000", "9101"};

    public static SDKSettings settings() {
        SDKSettings settings = new SDKSettings();
        settings.setDataZip(true);
        settings.setDataEncrypt(true);
        settings.setValidServCodes(SERV_CODES);
        return settings;
    }
}
