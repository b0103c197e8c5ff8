package d.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Analytics stand-in (not the real kit): starts kits and hands them out by class. */
public class f_2 {
    public static f_2 l_2;
    public final AtomicBoolean i_3 = new AtomicBoolean();
    public final Map<Class<?>, Object> kits = new HashMap<>();

    public static synchronized f_2 a(Context context, Object kit) {
        if (l_2 == null) {
            l_2 = new f_2();
        }
        l_2.kits.put(kit.getClass(), kit);
        l_2.i_3.set(true);
        return l_2;
    }

    public static <T> T a(Class<T> kit) {
        return kit.cast(l_2.kits.get(kit));
    }
}
