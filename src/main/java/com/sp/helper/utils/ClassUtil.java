package com.sp.helper.utils;

/**
 * Looks up a class by name, for screens another module owns.
 */
public class ClassUtil {

    /**
     * @return the class, or null when it is not in the app
     */
    public static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            L.e("ClassUtil", "no class " + name);
            return null;
        }
    }
}
