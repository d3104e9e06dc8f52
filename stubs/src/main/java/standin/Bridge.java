package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the native platform: the one Java entry of the C bridge. A native method
 * com.x.Foo.bar0(args) is handled by the static method standin.Foo.bar0(self, args), where self
 * is the wrapper (or its Class for a static native).
 */
public final class Bridge {

    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();

    private static final java.util.List<String> PRIMITIVES =
            java.util.List.of("boolean", "byte", "char", "short", "int", "long", "float", "double", "void");

    private Bridge() {
    }

    public static Object invoke(Object self, String cls, String method, String sig, Object[] args) throws Throwable {
        Method m = METHODS.computeIfAbsent(cls + '.' + method + sig, k -> find(cls, method, sig));
        if (m == null) {
            throw new UnsupportedOperationException("stand-in: " + cls + "." + method + " is not provided");
        }
        Object[] all = new Object[args.length + 1];
        all[0] = self;
        System.arraycopy(args, 0, all, 1, args.length);
        try {
            return m.invoke(null, all);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The handler of a native: by name and arity, and by the descriptor where several match. */
    private static Method find(String cls, String method, String sig) {
        Class<?> handler;
        try {
            handler = Class.forName("standin." + cls.substring(cls.lastIndexOf('.') + 1));
        } catch (ClassNotFoundException e) {
            return null;
        }
        String params = sig.substring(1, sig.indexOf(')'));
        Method found = null;
        for (Method m : handler.getMethods()) {
            if (!m.getName().equals(method) || !Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            StringBuilder d = new StringBuilder();
            Class<?>[] types = m.getParameterTypes();
            for (int i = 1; i < types.length; i++) {
                d.append(descriptor(types[i]));
            }
            if (d.toString().equals(params)) {
                return m;
            }
            if (found == null && erase(d.toString()).equals(erase(params))) {
                found = m;
            }
        }
        return found;
    }

    /** A descriptor with every object type, the project's among them, as plain L. */
    private static String erase(String d) {
        return d.replaceAll("L[^;]*;", "L").replaceAll("\\[+L", "L").replaceAll("\\[+[ZBCSIJFD]", "L");
    }

    private static String descriptor(Class<?> c) {
        if (c.isArray()) {
            return c.getName().replace('.', '/');
        }
        if (c.isPrimitive()) {
            return String.valueOf("ZBCSIJFDV".charAt(PRIMITIVES.indexOf(c.getName())));
        }
        return "L" + c.getName().replace('.', '/') + ";";
    }
}
