package g;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * HTTP client replacement: builds an API interface whose methods carry g.t.d_2 (GET, relative
 * URL) and g.t.p (query) annotations. Bodies are JSON, read with Gson.
 */
public class q {
    public static final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T a(String baseUrl, Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> call(baseUrl + url(method, args),
                        ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]));
    }

    static String url(Method method, Object[] args) throws Exception {
        StringBuilder url = new StringBuilder(method.getAnnotation(g.t.d_2.class).value());
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof g.t.p && args[i] != null) {
                    char last = url.charAt(url.length() - 1);
                    url.append(last == '?' || last == '&' ? "" : url.indexOf("?") < 0 ? "?" : "&");
                    url.append(URLEncoder.encode(((g.t.p) annotation).value(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                }
            }
        }
        return url.toString();
    }

    static <T> b_2<T> call(String url, Type bodyType) {
        return new b_2<T>() {
            @Override
            public void a(d_2<T> callback) {
                Handler main = new Handler(Looper.getMainLooper());
                b_2<T> call = this;
                new Thread(() -> {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        int code = connection.getResponseCode();
                        T body = null;
                        if (code >= 200 && code < 300) {
                            try (InputStream in = connection.getInputStream()) {
                                body = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), bodyType);
                            }
                        }
                        n<T> response = new n<>(code, body);
                        main.post(() -> callback.a(call, response));
                    } catch (Exception e) {
                        main.post(() -> callback.a(call, e));
                    }
                }).start();
            }
        };
    }
}
